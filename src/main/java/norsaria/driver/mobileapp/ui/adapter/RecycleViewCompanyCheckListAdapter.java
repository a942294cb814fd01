/*
 * Shows company items as check boxes in a RecyclerView, and ticking a box writes the state
 * straight into that item's is_show field. The adapter keeps its own list of items. The
 * constructor, setList, addItem and clearItem change that list, and none of them calls a notify
 * method, so the caller must refresh the view afterwards. Each holder receives the click listener
 * and the share-company flag when it is created, and that flag decides how the row is labelled.
 */
package norsaria.driver.mobileapp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import java.util.ArrayList;

import norsaria.driver.mobileapp.R;
import norsaria.driver.mobileapp.appmain.AppCore;
import norsaria.driver.mobileapp.object.ObjCompanyList;
import norsaria.driver.mobileapp.tsutility.TsUtil;
import norsaria.driver.mobileapp.ui.base.BaseActivity;
import norsaria.driver.mobileapp.ui.base.BaseAdapter;
import norsaria.driver.mobileapp.ui.base.BaseViewHolder;

public class RecycleViewCompanyCheckListAdapter extends BaseAdapter<BaseViewHolder>
{
    /**
     * Taken only by addItem, clearItem and getItemAt; the other methods that read or replace the
     * list do not lock it.
     */
    final private Object m_lock_data_list = new Object();
    private ArrayList<ObjCompanyList.Item> m_data_list = new ArrayList<>();
    private OnEntryClickListener m_entry_click_listener = null;
    /**
     * Fixed in the constructor and passed to every holder; when true, rows may show the level-1
     * company name in front of the company name.
     */
    private boolean isShareCompany = false;

    private BaseActivity m_base_activity = null;

    public interface OnEntryClickListener
    {
        void onEntryClick(View _v, int _view_type, int _position);
    }

    public RecycleViewCompanyCheckListAdapter(BaseActivity _activity, ArrayList<ObjCompanyList.Item> _dataset, Boolean _is_share_company)
    {
        m_base_activity = _activity;

        m_data_list.clear();
        isShareCompany = _is_share_company;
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
     * Returns the adapter's own list rather than a copy, so callers can read the is_show values
     * set by the check boxes.
     */
    public ArrayList<ObjCompanyList.Item> getList()
    {
        return m_data_list;
    }

    public void setList(ArrayList<ObjCompanyList.Item> _dataset)
    {
        if(null != _dataset)
        {
            m_data_list.clear();
            m_data_list.addAll(_dataset);
        }
    }

    /**
     * Holders pick up the listener only when they are created, so set it before the list is first
     * laid out.
     */
    public void setOnEntryClickListener(OnEntryClickListener _listener)
    {
        m_entry_click_listener = _listener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_check_key_value, parent, false);
        RecyclerItemViewHolder vh = new RecyclerItemViewHolder(v, viewType, m_entry_click_listener, isShareCompany);
        return vh;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position)
    {
        // Uses the holder's live adapter position and skips binding when it is negative, because
        // the holder then has no row.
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
        private CheckBox m_chk_value = null;
        private boolean isShareCompany = false;

        public RecyclerItemViewHolder(View _v, int _view_type, OnEntryClickListener _listener, boolean _is_share_company)
        {
            super(_v, _view_type);

            m_entry_click_listener = _listener;
            if(null != m_entry_click_listener)
            {
                _v.setOnClickListener(this);
            }

            m_chk_value 	= _v.findViewById(R.id.chk_value);
            isShareCompany = _is_share_company;
        }

        @Override
        public void onBindData(Object _obj)
        {
            ObjCompanyList.Item item = (ObjCompanyList.Item)_obj;
            if ( item == null || AppCore.getInstance() == null)
            {
                return;
            }

            // In share mode with a non-empty level-1 name the label reads like "North/Depot".
            // Otherwise it is the name with the number in brackets, like "Depot(12)".
            if (isShareCompany && !TsUtil.isEmptyString(item.company_level_1_name))
            {
                m_chk_value.setText(item.company_level_1_name + "/" + item.company_name);
            }
            else
            {
                m_chk_value.setText(item.company_name + "(" + item.company_num + ")");
            }

            // Clearing the old listener first stops setChecked from firing the listener left from
            // the item this recycled view showed before. That listener would otherwise overwrite
            // the previous item's is_show.
            m_chk_value.setOnCheckedChangeListener(null);
            m_chk_value.setChecked(item.is_show);
            m_chk_value.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
            {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
                {
                    // The listener holds this row's item, so the check state is kept on the data
                    // and survives view recycling.
                    item.is_show = isChecked;
                }
            });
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
