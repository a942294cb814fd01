/*
 * Adapts order receipt items to rows showing the total amount, the card name and the transaction
 * type. Rows use the key/value item layout and reuse a ViewHolder kept in each row's tag. One
 * constructor takes only the context and list and sets the extra fields to false and null; the
 * other also takes an AppCore and a size flag. Each item's nid serves as its row id.
 */
package norsaria.driver.mobileapp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import norsaria.driver.mobileapp.R;
import norsaria.driver.mobileapp.appmain.AppCore;
import norsaria.driver.mobileapp.object.ObjOrderReceipt;

public class DlgReceiptSelectListAdapter extends BaseAdapter {
    private final Context m_context;
    /**
     * The caller's list is kept as passed, without a copy.
     */
    private final List<ObjOrderReceipt.Item> m_items;
    private boolean m_is_size;
    private AppCore m_app_core;

    public DlgReceiptSelectListAdapter(Context context, List<ObjOrderReceipt.Item> items) {
        // These two fields are not final, so this constructor sets them explicitly to false and
        // null.
        m_is_size = false;
        m_app_core = null;

        m_context = context;
        m_items = items;
    }

    // 생성자
    public DlgReceiptSelectListAdapter(Context context, List<ObjOrderReceipt.Item> items, AppCore _app_core, boolean _isSize) {
        m_context = context;
        m_items = items;

        // The core and the size flag are stored exactly as given, including a null core.
        m_app_core = _app_core;
        m_is_size = _isSize;
    }

    @Override
    public int getCount() {
        return m_items.size();
    }

    @Override
    public ObjOrderReceipt.Item getItem(int position) {
        return m_items.get(position);
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public long getItemId(int position) {
        ObjOrderReceipt.Item item = getItem(position);
        // nid is the stable row id. The result is -1 only when the list holds null at this
        // position, since an out-of-range index makes get throw first.
        return (item != null)?item.nid:-1;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;

        // A row is inflated only when none is passed in for recycling. Otherwise the holder on the
        // recycled row's tag supplies the text view.
        if(null == convertView) {
            // new
            convertView = View.inflate(m_context, R.layout.list_item_key_value, null);

            holder = new ViewHolder();
            holder.layout_list_item = (LinearLayout) convertView.findViewById(R.id.layout_list_item);
            holder.tvw_value = (TextView) convertView.findViewById(R.id.tvw_value);
            convertView.setTag(holder);
        }
        else {
            // recycle view
            holder = (ViewHolder) convertView.getTag();
        }

        // get data
        ObjOrderReceipt.Item item = getItem(i);
        // The amount is concatenated as stored. Example: amount 5000, card C and type T give "5000
        // (C ) - T".
        holder.tvw_value.setText(item.res_total_amount+ " (" + item.card_name + " ) - " + item.res_tran_type);

        return convertView;
    }

    public class ViewHolder {
        private LinearLayout layout_list_item;
        public TextView tvw_value;
    }


}
