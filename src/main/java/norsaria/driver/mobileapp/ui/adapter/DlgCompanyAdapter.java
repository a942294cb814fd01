/*
 * Adapts a list of Company.CompanyItem entries to rows that show only the company name. Rows use
 * the key/value item layout, and a ViewHolder stored in each row's tag lets recycled rows skip the
 * view lookups. The company id serves as the row id.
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
import norsaria.driver.mobileapp.model.Company;

public class DlgCompanyAdapter extends BaseAdapter {

    private final Context m_context;
    /**
     * The caller's list is used directly, without a copy.
     */
    private final List<Company.CompanyItem> m_items;

    public DlgCompanyAdapter(Context context, List<Company.CompanyItem> items) {
        m_context = context;
        m_items = items;
    }

    @Override
    public int getCount() {
        return m_items.size();
    }

    @Override
    public Company.CompanyItem getItem(int i) {
        return m_items.get(i);
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public long getItemId(int i) {
        Company.CompanyItem item = getItem(i);
        // The row id is getCompanyId, which fits hasStableIds returning true. The result is -1
        // only when the list holds null at this position; an out-of-range index makes get throw
        // instead.
        return (item != null)?item.getCompanyId():-1;
    }

    public class ViewHolder {
        private LinearLayout layout_list_item;
        public TextView tvw_value;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;

        // No recycled row is available, so a new one is inflated and its text view is cached in a
        // holder on the row's tag.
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

        Company.CompanyItem item = getItem(i);
        // Only the company name is shown, and it overwrites whatever text a recycled row held
        // before.
        holder.tvw_value.setText(item.getCompanyName());

        return convertView;
    }
}
