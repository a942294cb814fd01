/*
 * Adapts a list of division payment items to compact rows showing the formatted request amount
 * followed by the card name in parentheses. It uses the small key/value item layout, and a
 * ViewHolder kept in each row's tag makes recycled rows skip the view lookups. Each item's nid
 * serves as its row id.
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
import norsaria.driver.mobileapp.object.ObjOrderDivisionPayList;
import norsaria.driver.mobileapp.tsutility.TsUtil;

public class DlgDivisionPayObjectPairAdapter extends BaseAdapter {
    private final Context m_context;
    /**
     * The caller's list is kept as passed, so it must not change without the owner calling
     * notifyDataSetChanged.
     */
    private final List<ObjOrderDivisionPayList.Item> m_items;

    public DlgDivisionPayObjectPairAdapter(Context context, List<ObjOrderDivisionPayList.Item> items) {
        this.m_context = context;
        this.m_items = items;
    }

    @Override
    public int getCount() {
        return m_items.size();
    }

    @Override
    public ObjOrderDivisionPayList.Item getItem(int position) {
        return m_items.get(position);
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public long getItemId(int position) {
        ObjOrderDivisionPayList.Item item = getItem(position);
        // nid is the stable row id. The result is -1 only when the list stores null at this
        // position, since get throws for an out-of-range index.
        return (item != null)?item.nid:-1;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;

        // Rows here use the smaller layout variant. A new row is inflated only when none is
        // offered for recycling.
        if(null == convertView) {
            // new
            convertView = View.inflate(m_context, R.layout.list_item_small_key_value, null);

            holder = new ViewHolder();
            holder.layout_list_item = (LinearLayout) convertView.findViewById(R.id.layout_list_item);
            holder.tvw_value = (TextView) convertView.findViewById(R.id.tvw_value);
            convertView.setTag(holder);
        }
        else {
            // recycle view
            holder = (ViewHolder) convertView.getTag();
        }

        // Example: if the amount formats to X and the card name is C, the row reads "X ( C )".
        ObjOrderDivisionPayList.Item item = getItem(i);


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
