/*
 * Abstract RecyclerView adapter that keeps a key-deduplicated, lock-guarded list and renders each
 * item as one line of text. Subclasses supply getKey for identity and getLabel for the text, and
 * may supply getSortOrder. addItem, delItem and sort report through changed(), which notifies
 * directly on the main thread. Row taps reach the entry-click listener. Each holder copies that
 * listener when it is created, so it must be set before rows are built.
 */
package norsaria.driver.mobileapp.ui.adapter;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import norsaria.driver.mobileapp.R;
import norsaria.driver.mobileapp.ui.base.BaseAdapter;
import norsaria.driver.mobileapp.ui.base.BaseViewHolder;

/**
 * One-line rows keyed by an id, for the older map and chat screens. Adding an item whose key is
 * already listed replaces it in place. Changes made off the main thread send no notify; they set
 * the data-change flag, which the caller reads, refreshes and clears.
 */
public abstract class RecycleViewKeyListAdapter<T> extends BaseAdapter<RecycleViewKeyListAdapter.ItemViewHolder>
{
    public interface OnEntryClickListener
    {
        /**
         * The position comes from getAdapterPosition and can be -1 while the row is being removed.
         */
        void onEntryClick(View _v, int _view_type, int _position);
    }

    /**
     * Guards every add, delete, clear, sort and positional read of m_data_list; getItemCount reads
     * the size without it.
     */
    private final Object m_lock_data_list = new Object();
    private final ArrayList<T> m_data_list = new ArrayList<>();
    private OnEntryClickListener m_entry_click_listener = null;
    /**
     * Set only by changed(), and only from a non-main thread; nothing in this class resets it.
     */
    private boolean m_is_data_change = false;

    protected RecycleViewKeyListAdapter(ArrayList<T> _dataset)
    {
        if (null != _dataset) m_data_list.addAll(_dataset);
    }

    protected abstract long getKey(T _item);

    protected abstract String getLabel(T _item);

    /**
     * The order sort() uses; null keeps the order of arrival.
     */
    protected Comparator<T> getSortOrder()
    {
        return null;
    }

    public boolean isDataChange() { return m_is_data_change; }
    public void setDataChange(boolean _is) { m_is_data_change = _is; }

    public void setOnEntryClickListener(OnEntryClickListener _listener)
    {
        m_entry_click_listener = _listener;
    }

    /**
     * Returns true when the item was appended, and false when an item with the same key was
     * overwritten in place. Example: with keys [5, 9], adding key 9 replaces index 1 and notifies
     * only that row.
     */
    public boolean addItem(T _item)
    {
        synchronized (m_lock_data_list)
        {
            for (int i = 0; i < m_data_list.size(); i++)
            {
                if (getKey(m_data_list.get(i)) == getKey(_item))
                {
                    m_data_list.set(i, _item);
                    changed(i);
                    return false;
                }
            }
            m_data_list.add(_item);
            changed(-1);
            return true;
        }
    }

    /**
     * Removes the first item with the key; an unknown key changes nothing and sends no notify.
     */
    public void delItem(long _key)
    {
        synchronized (m_lock_data_list)
        {
            for (int i = 0; i < m_data_list.size(); i++)
            {
                if (getKey(m_data_list.get(i)) == _key)
                {
                    m_data_list.remove(i);
                    changed(-1);
                    return;
                }
            }
        }
    }

    /**
     * Neither notifies nor sets the change flag.
     */
    public void clearItem()
    {
        synchronized (m_lock_data_list)
        {
            m_data_list.clear();
        }
    }

    public T getItem(int _position)
    {
        return getItemAt(_position);
    }

    public T getItemAt(int _position)
    {
        synchronized (m_lock_data_list)
        {
            // An out-of-range position gives null instead of throwing, so a bind that races a
            // removal draws nothing.
            return (0 <= _position && _position < m_data_list.size()) ? m_data_list.get(_position) : null;
        }
    }

    public void sort()
    {
        Comparator<T> order = getSortOrder();
        if (null == order) return;
        synchronized (m_lock_data_list)
        {
            Collections.sort(m_data_list, order);
        }
        // Sorting can move every row, so the change is reported as -1, which means a full refresh.
        changed(-1);
    }

    private void changed(int _position)
    {
        // Adapter notifications are made only on the main thread; from any other thread the change
        // is only recorded in the flag.
        if (Looper.myLooper() != Looper.getMainLooper())
        {
            setDataChange(true);
        }
        else if (0 <= _position)
        {
            // A position of 0 or more comes only from an in-place replace, so only that row is
            // rebound; adds, removals and sorts pass -1.
            notifyItemChanged(_position);
        }
        else
        {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount()
    {
        return m_data_list.size();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup _parent, int _view_type)
    {
        View v = LayoutInflater.from(_parent.getContext()).inflate(R.layout.list_item_key_value, _parent, false);
        return new ItemViewHolder(v, _view_type, m_entry_click_listener);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder _holder, int _position)
    {
        T item = getItemAt(_position);
        // A null item, from a list that shrank since layout, leaves the holder showing its
        // previous text.
        if (null != item) _holder.bindData(getLabel(item));
    }

    public static class ItemViewHolder extends BaseViewHolder
    {
        private final TextView m_tvw_value;
        private final OnEntryClickListener m_listener;

        public ItemViewHolder(View _v, int _view_type, OnEntryClickListener _listener)
        {
            super(_v, _view_type);
            m_tvw_value = _v.findViewById(R.id.tvw_value);
            m_listener = _listener;
            if (null != m_listener) _v.setOnClickListener(this);
        }

        @Override
        public void onBindData(Object _obj)
        {
            m_tvw_value.setText((String) _obj);
        }

        @Override
        public void onClick(View v)
        {
            if (null != m_listener) m_listener.onEntryClick(v, getViewType(), getAdapterPosition());
        }
    }
}
