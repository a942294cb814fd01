/*
 * Adapts driver search results to rows that read name(number). The adapter keeps its own
 * ArrayList, filled from the constructor's list and then changed by addItem and clear. Callers
 * still need notifyDataSetChanged after changing the items so the list widget redraws. Rows reuse
 * a ViewHolder stored in each row's tag.
 */
package norsaria.driver.mobileapp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import norsaria.driver.mobileapp.R;
import norsaria.driver.mobileapp.object.ObjDriverFindList;

public class DlgDriverSelectListAdapter extends BaseAdapter {
    /**
     * addItem synchronizes on this lock object around the append.
     */
    private final Object m_lock_data_list = new Object();
    private final Context m_context;

    /**
     * The adapter owns this list. The list-taking constructor copies the given entries into it, so
     * later changes to the caller's list do not show here.
     */
    private ArrayList<ObjDriverFindList.Item> m_data_list = new ArrayList<>();


    // 생성자
    public DlgDriverSelectListAdapter(Context context) {
        m_context = context;
    }

    // 생성자
    public DlgDriverSelectListAdapter(Context context, List<ObjDriverFindList.Item> dataset) {
        m_context = context;

        // A null dataset leaves the list empty instead of failing in addAll.
        if (dataset != null) {
            m_data_list.addAll(dataset);
        }
    }

    public void addItem(ObjDriverFindList.Item _new_item) {
        synchronized (m_lock_data_list) {
            // Appends at the end, so the new driver becomes the last row once the view refreshes.
            m_data_list.add(_new_item);
        }
    }

    public void clear() {
        // Removes every item. The widget shows an empty list only after notifyDataSetChanged.
        m_data_list.clear();
    }

    @Override
    public int getCount() {
        return m_data_list.size();
    }

    @Override
    public ObjDriverFindList.Item getItem(int position) {
        return m_data_list.get(position);
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public long getItemId(int position) {
        ObjDriverFindList.Item item = getItem(position);
        // driver_id is the stable row id. The result is -1 only when a null entry sits at this
        // position.
        return (item != null)?item.driver_id:-1;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;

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

        // Example: a driver named A with number 12 appears as "A(12)", with no space before the
        // parenthesis.
        ObjDriverFindList.Item item = getItem(i);


        // text
        holder.tvw_value.setText(item.driver_name + "(" + item.driver_num +")");

        return convertView;
    }

    public class ViewHolder {
        private LinearLayout layout_list_item;
        public TextView tvw_value;
    }

}
