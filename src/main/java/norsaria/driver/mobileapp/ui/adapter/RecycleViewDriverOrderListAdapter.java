/*
 * Shows the driver's orders in a RecyclerView and keeps them in two structures: a list that sets
 * the row order and a ContainerOrder map keyed by order_id for lookups. addItem, both delItem
 * methods and clearItem update the list and the map together under one lock, while sort only
 * reorders the list. On the main thread, a change makes the matching notify call at once. On any
 * other thread, only a change flag is set; the caller reads it through isDataChange or
 * getDataChange and resets it with setDataChange. Each row shows the minutes left against the
 * shop's requested time, the order state, and the departure and arrival places.
 */
package norsaria.driver.mobileapp.ui.adapter;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import norsaria.driver.mobileapp.R;
import norsaria.driver.mobileapp.appmain.AppCore;
import norsaria.driver.mobileapp.manager.ContainerOrder;
import norsaria.driver.mobileapp.object.ObjOrder;
import norsaria.driver.mobileapp.tsutility.TsUtil;
import norsaria.driver.mobileapp.ui.base.BaseActivity;
import norsaria.driver.mobileapp.ui.base.BaseAdapter;
import norsaria.driver.mobileapp.ui.base.BaseViewHolder;

public class RecycleViewDriverOrderListAdapter extends BaseAdapter<RecycleViewDriverOrderListAdapter.RecyclerItemViewHolder>
{
    final private Object m_lock_data_list = new Object();
    private ArrayList<ObjOrder> m_data_list = new ArrayList<>();
    /**
     * Holds the same orders as m_data_list, keyed by order_id; addItem and both delItem methods
     * update it together with the list.
     */
    private ContainerOrder m_data_map = new ContainerOrder();
    private OnEntryClickListener m_entry_click_listener = null;

    private BaseActivity m_base_activity = null;

    /**
     * Set to true when the list changes off the main thread and no notify call was made; it
     * returns to false only through setDataChange.
     */
    private boolean m_is_sort = false;
    public boolean isDataChange() { return m_is_sort; }
    public boolean getDataChange() { return m_is_sort; }
    public void setDataChange(boolean _is) { m_is_sort = _is; }

    /**
     * A row is a footer when getItemAt returns null or the order's id is 0; both types inflate the
     * same layout.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;

    public interface OnEntryClickListener
    {
        void onEntryClick(View _v, int _view_type, int _position);
    }

    public RecycleViewDriverOrderListAdapter(BaseActivity _activity, ArrayList<ObjOrder> _dataset)
    {
        m_base_activity = _activity;

        m_data_list.clear();
        m_data_map.clear();

        if(null != _dataset)
        {
            m_data_list.addAll(_dataset);
            m_data_map.addAll(_dataset);
        }
    }

    // return: true-신규 주문, false-주문 데이터 업데이트
    public boolean addItem(ObjOrder _new_item)
    {
        // An order whose order_id is already stored is merged into the stored object with setData,
        // and the method returns false. Only an unknown id appends a new row and returns true.
        synchronized (m_lock_data_list)
        {
            // 현재 데이터가 존재하는지 확인한다.
            ObjOrder _old_info = m_data_map.get(_new_item.order_id);
            if(null != _old_info)
            {
                _old_info.setData(_new_item);

                // 현재 데이터가 존재하면 강제로 갱신한다.
                int idx = m_data_list.indexOf(_old_info);
                // When the stored object is not found in the list, its data is still merged but no
                // row is refreshed and no flag is set.
                if(-1 < idx)
                {
                    ObjOrder _obj = m_data_list.get(idx);
                    _obj.setData(_new_item);

                    // 메인 스레드가 아니면 UI 를 직접 갱신하지 않고 변경 표시만 한다.
                    if (Looper.myLooper() == Looper.getMainLooper())
                    {
                        // The new item is passed as the change payload for this row.
                        notifyItemChanged(idx, _new_item);
                    }
                    else
                    {
                        setDataChange(true);
                    }
                }

                return false;
            }

            // 맨 아랫부분에 추가한다.
            m_data_list.add(m_data_list.size(), _new_item);
            m_data_map.add(_new_item);

            // 메인 스레드가 아니면 UI 를 직접 갱신하지 않고 변경 표시만 한다.
            if (Looper.myLooper() == Looper.getMainLooper())
            {
                // The new row is the last one, so its index is size - 1 after the append.
                notifyItemInserted(m_data_list.size() - 1);
            }
            else
            {
                setDataChange(true);
            }
            return true;
        }
    }

    /**
     * Empties both structures without notifying, so the caller must refresh the view.
     */
    public void clearItem()
    {
        synchronized(m_lock_data_list)
        {
            m_data_list.clear();
            m_data_map.clear();
        }
    }

    /**
     * Removes the order with this id from the map and, if found, from the list. The row index is
     * read before removal so that notifyItemRemoved reports where the row was.
     */
    public void delItem(long _order_id)
    {
        synchronized(m_lock_data_list)
        {
            ObjOrder _old_info = m_data_map.get(_order_id);
            if(null != _old_info)
            {
                m_data_map.remove(_order_id);

                int nOldIndex = m_data_list.indexOf(_old_info);
                if(-1 < nOldIndex)
                {
                    m_data_list.remove(_old_info);

                    // 메인 스레드가 아니면 UI 를 직접 갱신하지 않고 변경 표시만 한다.
                    if (Looper.myLooper() == Looper.getMainLooper())
                    {
                        notifyItemRemoved(nOldIndex);
                    }
                    else
                    {
                        setDataChange(true);
                    }
                }
            }
        }
    }

    public ObjOrder getItem(long _order_id)
    {
        synchronized (m_lock_data_list)
        {
            return m_data_map.get(_order_id);
        }
    }

    /**
     * Returns null for a negative index or one at or past the end, so getItemViewType can treat a
     * missing row as a footer.
     */
    public ObjOrder getItemAt(int _index)
    {
        if(null == m_data_list)
        {
            return null;
        }

        if(0 > _index)
        {
            return null;
        }

        synchronized (m_lock_data_list)
        {
            try
            {
                if(_index >= m_data_list.size() || 0 > _index)
                {
                    return null;
                }

                return m_data_list.get(_index);
            }
            catch (ArrayIndexOutOfBoundsException _e)
            {
                return null;
            }
        }
    }

    @Override
    public int getItemCount()
    {
        synchronized (m_lock_data_list)
        {
            return m_data_list.size();
        }
    }

    @Override
    public int getItemViewType(int position)
    {
        // For example, an order with id 0 or a position past the end gives TYPE_FOOTER, and any
        // other order gives TYPE_ITEM.
        ObjOrder _obj = getItemAt(position);
        if(null == _obj || 0 == _obj.order_id)
        {
            return TYPE_FOOTER;
        }

        return TYPE_ITEM;
    }

    public void setOnEntryClickListener(OnEntryClickListener _listener)
    {
        m_entry_click_listener = _listener;
    }

    @Override
    public RecyclerItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View v = null;
        RecyclerItemViewHolder vh = null;

        v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_driver_order_list, parent, false);
        vh = new RecyclerItemViewHolder(v, viewType, m_entry_click_listener);

        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerItemViewHolder holder, int position)
    {
        // Footer holders are never bound, so they keep the inflated layout unchanged.
        if(TYPE_ITEM == holder.getViewType())
        {
            // Uses the live adapter position; a negative value means the holder no longer maps to
            // a row.
            int nAdapterPosition = holder.getAdapterPosition();
            if(nAdapterPosition < 0)
            {
                return;
            }

            ObjOrder _item = getItemAt(nAdapterPosition);
            holder.bindData(_item);
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerItemViewHolder holder)
    {
        super.onViewAttachedToWindow(holder);
    }

    public static class RecyclerItemViewHolder extends BaseViewHolder
    {
        private OnEntryClickListener    m_entry_click_listener = null;

        private LinearLayout        m_lay_order_item        = null;

        private TextView 			m_tvw_residual_time		= null;
        private TextView 			m_tvw_shop_req_time		= null;
        private TextView			m_tvw_state_name		= null;
        private TextView 			m_tvw_dpt_name			= null;
        private TextView 			m_tvw_arv_name			= null;

        public RecyclerItemViewHolder(View _v, int _view_type, OnEntryClickListener _listener)
        {
            super(_v, _view_type);

            m_entry_click_listener = _listener;
            // The root view is clickable only when a listener exists at creation, but the order
            // layout gets this holder as its click listener in every case. onClick then ignores
            // the click when there is no listener.
            if(null != m_entry_click_listener)
            {
                _v.setOnClickListener(this);
            }

            m_lay_order_item        = (LinearLayout)_v.findViewById(R.id.lay_order_item);

            m_tvw_residual_time     = _v.findViewById(R.id.tvw_residual_time);
            m_tvw_shop_req_time     = _v.findViewById(R.id.tvw_shop_req_time);
            m_tvw_state_name		= _v.findViewById(R.id.tvw_state_name);
            m_tvw_dpt_name			= _v.findViewById(R.id.tvw_dpt_name);
            m_tvw_arv_name			= _v.findViewById(R.id.tvw_arv_name);

            m_lay_order_item.setOnClickListener(this);
        }

        @Override
        public void onBindData(Object _obj)
        {
            ObjOrder _order_info = (ObjOrder)_obj;
            if ( _order_info == null || AppCore.getInstance() == null)
            {
                return;
            }

            int nCurrentTime = TsUtil.getCurrentTimeStampSecond();
            String strTimeText = "";

            // State codes are compared with ORDER_STATE ordinals, so the enum order must match the
            // codes an order carries.
            if (ObjOrder.ORDER_STATE.STATE_6.ordinal() == _order_info.state_cd
                || ObjOrder.ORDER_STATE.STATE_7.ordinal() == _order_info.state_cd)
            {
                strTimeText = "□";
            }
            else
            {
                int offset_time = 0;

                // Without a positive date_2_ticks_sec there is no start time to count from, so the
                // placeholder is shown instead.
                if(0 < _order_info.date_2_ticks_sec)
                {
                    // 남은 시간(분) = 요청 시간 - 경과 시간(분)
                    int nTerminalTime = nCurrentTime - _order_info.date_2_ticks_sec;
                    // Integer division drops partial minutes, so 119 seconds count as 1 minute.
                    nTerminalTime /= 60;
                    offset_time = _order_info.shop_request_time - nTerminalTime;

                    // For example, a request time of 30 with 1500 seconds elapsed gives 25 minutes
                    // and an offset of 5, shown as "05". An offset of -170 is clamped to "-99",
                    // while offsets from 0 down to -99 are shown as they are.
                    if(10 <= offset_time)
                    {
                        strTimeText = String.valueOf(offset_time);
                    }
                    else if(0 < offset_time)
                    {
                        strTimeText = "0" + String.valueOf(offset_time);
                    }
                    else if(-100 >= offset_time)
                    {
                        strTimeText = "-99";
                    }
                    else
                    {
                        strTimeText = String.valueOf(offset_time);
                    }
                }
                else
                {
                    strTimeText = "□";
                }

            }
            m_tvw_residual_time.setText(strTimeText);

            // A negative request time hides both time views. The else branch makes them visible
            // again, which a recycled holder needs after showing such an order.
            if(0 > _order_info.shop_request_time)
            {
                m_tvw_shop_req_time.setText("");

                m_tvw_shop_req_time.setVisibility(View.GONE);
                m_tvw_residual_time.setVisibility(View.GONE);
            }
            else
            {
                m_tvw_shop_req_time.setText(String.valueOf(_order_info.shop_request_time));

                m_tvw_shop_req_time.setVisibility(View.VISIBLE);
                m_tvw_residual_time.setVisibility(View.VISIBLE);
            }

            m_tvw_state_name.setBackgroundResource(ObjOrder.getStateDrawableID(_order_info.state_cd));
            String _strst = getContext().getString(ObjOrder.getStateStringId(_order_info.state_cd));
            m_tvw_state_name.setText(_strst);

            m_tvw_dpt_name.setText(_order_info.dpt_locate_name);

            AppCore _core = AppCore.getInstance();
            if(null != _core)
            {
                if(15 != _core.getAppDoc().mSkin)
                {
                    int nSkin = _core.getAppDoc().mSkin;
                }

                // Passes the app-wide address view type, the arrival address and its alternative
                // to TsUtil.getLocateAddress, then puts the arrival name and a space in front of
                // the result.
                int nAddressViewType = _core.getAppDoc().mAddressViewType;
                String _tmp_str_addr = TsUtil.getLocateAddress(nAddressViewType, _order_info.arv_locate_address, _order_info.arv_locate_alternative_address);

                String strText = _order_info.arv_locate_name + " " + _tmp_str_addr;
                m_tvw_arv_name.setText(strText);
            }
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

    /**
     * Reorders only the list, since the map needs no change. No notify call is made, so the caller
     * must refresh the view.
     */
    public void sort(Comparator<ObjOrder> _compare)
    {
        synchronized(m_lock_data_list)
        {
            if(m_data_list.size() > 0)
            {
                Collections.sort(m_data_list, _compare);
            }
        }
    }

    public void delItem(ObjOrder _order_info)
    {
        synchronized(m_lock_data_list)
        {
            // The map is looked up by order_id, and the list removal uses the stored entry found
            // there, so a different instance with the same order_id still removes the row.
            ObjOrder _old_info = m_data_map.get(_order_info.order_id);
            if(null != _old_info)
            {
                m_data_map.remove(_order_info.order_id);

                // The index is taken before removal so that notifyItemRemoved can report the row's
                // old place.
                int nOldIndex = m_data_list.indexOf(_old_info);
                if(-1 < nOldIndex)
                {
                    m_data_list.remove(_old_info);

                    // 메인 스레드가 아니면 UI 를 직접 갱신하지 않고 변경 표시만 한다.
                    if (Looper.myLooper() == Looper.getMainLooper())
                    {
                        notifyItemRemoved(nOldIndex);
                    }
                    else
                    {
                        setDataChange(true);
                    }
                }
            }
        }
    }
}
