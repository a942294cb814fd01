/*
 * A RecyclerView adapter that shows an order's route stops, one row per item, each row with a
 * status hint and an arrival address line. The adapter keeps its own item list. onCreateViewHolder
 * inflates a row and gives the holder the click listener set at that moment. onBindViewHolder
 * passes the item at the holder's adapter position to bindData, and onViewAttachedToWindow calls
 * attached so the holder can apply the configured text size. Call setOnEntryClickListener before
 * rows are created, because each holder keeps the listener it was built with.
 */
package norsaria.driver.mobileapp.ui.adapter;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import norsaria.driver.mobileapp.R;
import norsaria.driver.mobileapp.appmain.AppCore;
import norsaria.driver.mobileapp.object.ObjOrderLocateRouteList;
import norsaria.driver.mobileapp.tsutility.TsUtil;
import norsaria.driver.mobileapp.ui.base.BaseActivity;
import norsaria.driver.mobileapp.ui.base.BaseAdapter;
import norsaria.driver.mobileapp.ui.base.BaseViewHolder;

public class RecycleViewOrderLocateRouteAdapter extends BaseAdapter<BaseViewHolder> {
    private BaseActivity m_base_activity;
    /**
     * Only addItem, clearItem and getItemAt hold this lock while they read or change the list.
     */
    private final Object m_lock_data_list = new Object();
    private ArrayList<ObjOrderLocateRouteList.Item> m_data_list = new ArrayList<>();
    private OnEntryClickListener m_entry_click_listener = null;

    public RecycleViewOrderLocateRouteAdapter(BaseActivity _activity, ArrayList<ObjOrderLocateRouteList.Item> dataset) {
        m_base_activity = _activity;

        // The caller's items are copied into this adapter's own list, so later changes to the
        // caller's list are not seen here; a null dataset leaves the list empty.
        m_data_list.clear();
        if (dataset != null)
            m_data_list.addAll(dataset);
    }

    public interface OnEntryClickListener {
        void onEntryClick(final View _view, int _view_type, int _position);
    }

    public static class RecyclerItemViewHolder extends BaseViewHolder {
        private OnEntryClickListener m_entry_click_listener;
        public TextView m_tvw_hint;
        public TextView m_tvw_body;
        public TextView m_tvw_copy;
        public TextView m_tvw_done;

        public RecyclerItemViewHolder(View _v, int _viewType, OnEntryClickListener _clickListener) {
            super(_v, _viewType);
            m_entry_click_listener = _clickListener;
            // The whole row is clickable only when a listener exists, but the copy and done views
            // are always wired; onClick then does nothing without a listener.
            if (_clickListener != null)
                _v.setOnClickListener(this);

            m_tvw_hint = _v.findViewById(R.id.tvw_hint);
            m_tvw_body = _v.findViewById(R.id.tvw_body);
            m_tvw_copy = _v.findViewById(R.id.tvw_arrive_copy);
            m_tvw_done = _v.findViewById(R.id.tvw_arrive_done);

            m_tvw_copy.setOnClickListener(this);
            m_tvw_done.setOnClickListener(this);
        }

        @Override
        public void onAttached() {
            // With no AppCore instance, or a size of zero or less, the text size from the layout
            // is kept; a positive size is applied in dip units.
            if (AppCore.getInstance() == null) {
                return;
            }

            int detail_text_size = AppCore.getInstance().getAppDoc().mDetailTextSize;
            if (detail_text_size > 0) {
                m_tvw_hint.setTextSize(TypedValue.COMPLEX_UNIT_DIP, detail_text_size);
                m_tvw_body.setTextSize(TypedValue.COMPLEX_UNIT_DIP, detail_text_size);
            }
        }

        @Override
        public void onBindData(Object _item) {
            ObjOrderLocateRouteList.Item data_item = (ObjOrderLocateRouteList.Item) _item;
            if (data_item == null)
                return;

            if (AppCore.getInstance() == null)
                return;


            m_tvw_hint.setVisibility(View.VISIBLE);
            // Order state 2, 3 and 4 show the pick-up-before hint, 5 shows the done button, and 6
            // shows the done hint; any other code hides both views.
            switch (data_item.order_state_cd) {
                case 2: case 3: case 4:
                    m_tvw_hint.setHint(getContext().getString(R.string.hint_pick_up_before));
                    m_tvw_done.setVisibility(View.GONE);
                    break;

                case 5: // 진행 중
                    m_tvw_hint.setHint(getContext().getString(R.string.hint_progress));
                    m_tvw_done.setVisibility(View.VISIBLE);
                    break;

                case 6: // 완료
                    m_tvw_hint.setHint(getContext().getString(R.string.hint_done));
                    m_tvw_done.setVisibility(View.GONE);
                    break;

                default:
                    m_tvw_hint.setVisibility(View.GONE);
                    m_tvw_done.setVisibility(View.GONE);
                    break;
            }

            // A route state of 3 overrides the order state. For example, order state 5 with route
            // state 3 shows the done hint and hides the done button.
            if (3 == data_item.route_state_cd) {
                m_tvw_hint.setHint(getContext().getString(R.string.hint_done));
                m_tvw_done.setVisibility(View.GONE);
            }


            String arrive_address = "";
            // Any address view type other than 1 or 2 shows the plain address.
            switch ( AppCore.getInstance().getAppDoc().mAddressViewType ) {
                case 0: /* 일반 */
                default:
                    arrive_address = data_item.route_arv_locate_address;
                    break;

                case 1: /* 대체주소 */
                    // If the alternative address is empty, the plain address is shown.
                    if (data_item.route_arv_locate_alternative_address.equals(""))
                        arrive_address = data_item.route_arv_locate_address;
                    else
                        arrive_address = data_item.route_arv_locate_alternative_address;
                    break;

                case 2: /* 일반/대체주소 모두 */
                    // When both are shown, the text is "plain / alternative", or only the plain
                    // address if the alternative is empty.
                    arrive_address = TsUtil.isEmptyString(data_item.route_arv_locate_alternative_address) ? data_item.route_arv_locate_address : data_item.route_arv_locate_address + " / " + data_item.route_arv_locate_alternative_address;
                    break;
            }

            // The address and memo are joined with a space. If both are empty, the result " "
            // trims to "", so the location name is shown instead.
            StringBuilder str_body_address = new StringBuilder();
            str_body_address.append(arrive_address);
            str_body_address.append(" ");
            str_body_address.append(data_item.route_arv_locate_memo);
            String body_address = str_body_address.toString();
            if (body_address.trim().equals(""))
                body_address = data_item.route_arv_locate_name;

            m_tvw_body.setText(body_address);
        }

        @Override
        public void onClick(final View _v) {
            // The layout position is reported, and it can differ from the adapter position while
            // list changes are still pending.
            if (m_entry_click_listener != null)
                m_entry_click_listener.onEntryClick(_v, getViewType(), getLayoutPosition());
        }
    }

    public void addItem(ObjOrderLocateRouteList.Item _new_item) {
        synchronized (m_lock_data_list) {
            m_data_list.add(_new_item);
        }
    }

    public  void clearItem() {
        synchronized (m_lock_data_list) {
            m_data_list.clear();
        }
    }

    public ObjOrderLocateRouteList.Item getItemAt(int _position) {
        if (m_data_list == null)
            return null;
        synchronized (m_lock_data_list) {
            // Positions at or past the end of the list return null instead of throwing.
            if (_position >= m_data_list.size())
                return null;

            return m_data_list.get(_position);
        }
    }

    @Override
    public int getItemCount() { return m_data_list.size(); }

    public void setOnEntryClickListener(RecycleViewOrderLocateRouteAdapter.OnEntryClickListener _listener) { m_entry_click_listener = _listener; }

    @Override
    public void onBindViewHolder(BaseViewHolder _holder, int _position) {
        // The holder's current adapter position is used instead of the passed position. A negative
        // value means the holder has no position, so binding is skipped.
        int position = _holder.getAdapterPosition();
        if (position < 0)
            return;

        ((BaseViewHolder) _holder).bindData(m_data_list.get(position));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup _parent, int _viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        View v = LayoutInflater.from(_parent.getContext()).inflate(R.layout.rv_item_order_locate_route_list, _parent, false);
        RecyclerItemViewHolder vh = new RecyclerItemViewHolder(v, _viewType, m_entry_click_listener);
        return vh;
    }

    @Override
    public void onViewAttachedToWindow (BaseViewHolder _holder) {
        super.onViewAttachedToWindow(_holder);
        int position = _holder.getAdapterPosition();
        // Holders with no valid adapter position are not given the attached call.
        if (position < 0)
            return;

        _holder.attached();
    }
}
