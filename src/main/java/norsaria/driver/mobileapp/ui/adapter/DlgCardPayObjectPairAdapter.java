/*
 * Adapts a list of card payment approval items to single-line rows for a list widget. Each row
 * shows the formatted request amount followed by the card name in parentheses. Rows use the
 * key/value item layout and are reused through a ViewHolder kept in each row's tag.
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
import norsaria.driver.mobileapp.object.ObjOrderCardPayApprovalList;
import norsaria.driver.mobileapp.tsutility.TsUtil;

public class DlgCardPayObjectPairAdapter extends BaseAdapter {
    private final Context m_context;
    /**
     * The list is kept as the caller passed it. Later changes to it appear once the owner calls
     * notifyDataSetChanged.
     */
    private final List<ObjOrderCardPayApprovalList.Item> m_items;

    public DlgCardPayObjectPairAdapter(Context context, List<ObjOrderCardPayApprovalList.Item> items) {
        this.m_context = context;
        this.m_items = items;
    }

    @Override
    public int getCount() {
        return m_items.size();
    }

    @Override
    public ObjOrderCardPayApprovalList.Item getItem(int position) {
        return m_items.get(position);
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public long getItemId(int position) {
        ObjOrderCardPayApprovalList.Item item = getItem(position);
        // The item's nid is the row id, which matches hasStableIds returning true. The result is
        // -1 only when the list holds null at this position, since List.get throws for an
        // out-of-range index.
        return (item != null)?item.nid:-1;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;

        // A null convertView means there is no row to recycle, so one is inflated and its views
        // are looked up once. A recycled row reuses the holder stored in its tag.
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

        // Example: if TsUtil.formatMoney turns the amount into X and the card name is C, the row
        // reads "X ( C )".
        ObjOrderCardPayApprovalList.Item item = getItem(i);


        // text
        // 금액 ( 카드명 )
        holder.tvw_value.setText(TsUtil.formatMoney(item.pay_request_amount) + " ( "+ item.card_name + " )");

        return convertView;
    }

    public class ViewHolder {
        private LinearLayout layout_list_item;
        public TextView tvw_value;
    }

}
