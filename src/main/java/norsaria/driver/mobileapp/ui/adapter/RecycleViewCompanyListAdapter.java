/*
 * Shows company items as single text rows in a RecyclerView, each reading as the company name
 * followed by its number in brackets. The adapter keeps its own list of items. The constructor,
 * setList, addItem and clearItem change that list without calling any notify method, so the caller
 * must refresh the view afterwards. A row click goes to the listener the holder got at creation,
 * with the view, its view type and its adapter position.
 */
package norsaria.driver.mobileapp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import norsaria.driver.mobileapp.R;
import norsaria.driver.mobileapp.appmain.AppCore;
import norsaria.driver.mobileapp.object.ObjCompanyList;
import norsaria.driver.mobileapp.ui.base.BaseActivity;
import norsaria.driver.mobileapp.ui.base.BaseAdapter;
import norsaria.driver.mobileapp.ui.base.BaseViewHolder;

public class RecycleViewCompanyListAdapter extends BaseAdapter<BaseViewHolder>
{
    /**
     * Taken only by addItem, clearItem and getItemAt.
     */
    final private Object m_lock_data_list = new Object();
    private ArrayList<ObjCompanyList.Item> m_data_list = new ArrayList<>();
    private OnEntryClickListener m_entry_click_listener = null;

    private BaseActivity m_base_activity = null;

    public interface OnEntryClickListener
    {
        void onEntryClick(View _v, int _view_type, int _position);
    }

    public RecycleViewCompanyListAdapter(BaseActivity _activity, ArrayList<ObjCompanyList.Item> _dataset)
    {
        m_base_activity = _activity;

        m_data_list.clear();
        if(null != _dataset)
        {
            m_data_list.addAll(_dataset);
        }
    }

    public void addItem(ObjCompanyList.Item _new_item)
    {
        synchronized (m_lock_data_list)
        {
            m_data_list.add(_new_item);
        }
    }

    public void clearItem()
    {
        synchronized(m_lock_data_list)
        {
            m_data_list.clear();
        }
    }

    /**
     * Returns null for an index at or past the end of the list instead of throwing.
     */
    public ObjCompanyList.Item getItemAt(int _index)
    {
        if(null == m_data_list)
        {
            return null;
        }

        synchronized (m_lock_data_list)
        {
            if(_index >= m_data_list.size())
            {
                return null;
            }

            return m_data_list.get(_index);
        }
    }

    @Override
    public int getItemCount()
    {
        return m_data_list.size();
    }

    /**
     * Hands out the adapter's own list rather than a copy, so changes made through it change the
     * rows.
     */
    public ArrayList<ObjCompanyList.Item> getList()
    {
        return m_data_list;
    }

    /**
     * Null input is ignored and the current rows are kept; otherwise the rows are replaced by the
     * given items.
     */
    public void setList(ArrayList<ObjCompanyList.Item> _dataset)
    {
        if(null != _dataset)
        {
            m_data_list.clear();
            m_data_list.addAll(_dataset);
        }
    }

    /**
     * Only holders created after this call get the listener, so set it before the first layout.
     */
    public void setOnEntryClickListener(OnEntryClickListener _listener)
    {
        m_entry_click_listener = _listener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_key_value, parent, false);
        RecyclerItemViewHolder vh = new RecyclerItemViewHolder(v, viewType, m_entry_click_listener);
        return vh;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position)
    {
        // The holder's live adapter position is used, and binding is skipped when it is negative
        // because the holder no longer maps to a row.
        int nAdapterPosition = holder.getAdapterPosition();
        if(nAdapterPosition < 0)
        {
            return;
        }

        ObjCompanyList.Item _item = m_data_list.get(nAdapterPosition);
        holder.bindData(_item);
    }

    public static class RecyclerItemViewHolder extends BaseViewHolder
    {
        private OnEntryClickListener    m_entry_click_listener = null;
        private TextView m_tvw_value		= null;

        public RecyclerItemViewHolder(View _v, int _view_type, OnEntryClickListener _listener)
        {
            super(_v, _view_type);

            m_entry_click_listener = _listener;
            // Without a listener at creation time, the row is left non-clickable.
            if(null != m_entry_click_listener)
            {
                _v.setOnClickListener(this);
            }

            m_tvw_value = _v.findViewById(R.id.tvw_value);
        }

        @Override
        public void onBindData(Object _obj)
        {
            ObjCompanyList.Item item = (ObjCompanyList.Item)_obj;
            if ( item == null || AppCore.getInstance() == null)
            {
                return;
            }

            // For a company named Depot with number 12, the row reads "Depot(12)".
            String strInfo = item.company_name + "(" + item.company_num + ")";
            m_tvw_value.setText(strInfo);
        }

        @Override
        public void onClick(View v)
        {
            if(null != m_entry_click_listener)
            {
                m_entry_click_listener.onEntryClick(v, getViewType(), getAdapterPosition());
            }
        }
    }
}
