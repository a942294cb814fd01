/*
 * Holds orders for a RecyclerView in two structures: a list that sets the row order and a
 * ContainerOrder that looks orders up by order_id. Both are filled and emptied together under one
 * lock. onCreateViewHolder inflates a row layout for each view type. onViewAttachedToWindow
 * applies the text size and color from the AppDoc settings, and the nested holder's onBindData
 * fills the row from one ObjOrder. That fill covers the fast-delivery countdown, the address
 * chosen by mAddressViewType, and costs shown in thousands. Row clicks go to the listener that was
 * set before the holders were built.
 */
package norsaria.driver.mobileapp.ui.adapter;

import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import norsaria.driver.mobileapp.R;
import norsaria.driver.mobileapp.appmain.AppCore;
import norsaria.driver.mobileapp.appmain.AppDoc;
import norsaria.driver.mobileapp.manager.ContainerOrder;
import norsaria.driver.mobileapp.object.ObjOrder;
import norsaria.driver.mobileapp.tsutility.TsUtil;
import norsaria.driver.mobileapp.ui.base.BaseActivity;
import norsaria.driver.mobileapp.ui.base.BaseAdapter;
import norsaria.driver.mobileapp.ui.base.BaseViewHolder;

/**
 * 완료 주문목록 아답터
 */
public class RecycleViewOrderDoneAdapter extends BaseAdapter<RecycleViewOrderDoneAdapter.RecyclerItemViewHolder>
{
    /**
     * getItemViewType returns TYPE_ITEM only for a stored order with a non-zero order_id; any
     * other position gets TYPE_FOOTER, and onBindViewHolder leaves such rows unbound.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;

    /**
     * The list and the map are changed as a pair under this lock, so an order added or removed
     * through these methods is in both or in neither.
     */
    private final Object m_lock_data_list = new Object();
    /**
     * Gives the on-screen order: addItem inserts at index 0, sort reorders it, and adapter
     * positions index straight into it.
     */
    private ArrayList<ObjOrder> m_data_list = new ArrayList<>();
    /**
     * Keyed by order_id and holding the same ObjOrder objects as the list, so addItem and delItem
     * can find an existing order without scanning the list.
     */
    private ContainerOrder m_data_map = new ContainerOrder();

    private BaseActivity m_base_activity;
    private OnEntryClickListener m_entry_click_listener = null;

    public interface OnEntryClickListener
    {
        void onEntryClick(View v, int viewType, int position);
    }

    /**
     * 생성자
     * @param items current data item list
     */
    public RecycleViewOrderDoneAdapter(BaseActivity _activity, ArrayList<ObjOrder> items)
    {
        m_base_activity = _activity;

        m_data_list.clear();
        m_data_map.clear();

        // A null list leaves the adapter empty rather than failing.
        if(items != null)
        {
            m_data_list.addAll(items);
            m_data_map.addAll(items);
        }
    }

    /**
     * Looks the order up by order_id in the map; the list position plays no part.
     */
    public ObjOrder getItem(long key)
    {
        synchronized (m_lock_data_list) {
            return m_data_map.get(key);
        }
    }

    /**
     * Returns null for a negative index or one past the end instead of throwing, which is how
     * getItemViewType turns an out-of-range position into TYPE_FOOTER.
     */
    public ObjOrder getItemAt(int index) {
        if( m_data_list == null)
            return null;

        if( index < 0)
            return null;

        synchronized (m_lock_data_list) {
            if( index >= m_data_list.size())
                return null;

            return m_data_list.get(index);
        }
    }

    /**
     * Replaces the whole contents but sends no change notification, so the caller has to refresh
     * the RecyclerView itself.
     */
    public void setItemList(ArrayList<ObjOrder> items)
    {
        synchronized (m_lock_data_list) {
            m_data_list.clear();
            m_data_map.clear();
            if (items != null) {
                m_data_list.addAll(items);
                m_data_map.addAll(items);
            }
        }
    }

    @Override
    public RecycleViewOrderDoneAdapter.RecyclerItemViewHolder onCreateViewHolder(final ViewGroup parent, int viewType)
    {
        View v = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.rv_item_main_order_done, parent, false);

        return new RecyclerItemViewHolder(v, viewType, m_entry_click_listener);
    }

    /**
     * Runs each time a row is attached, so a changed text-size or color setting reaches recycled
     * rows as they scroll back in.
     */
    @Override
    public void onViewAttachedToWindow(RecycleViewOrderDoneAdapter.RecyclerItemViewHolder holder)
    {
        super.onViewAttachedToWindow(holder);
        if(AppCore.getInstance() != null) {
            int order_done_text_ize = AppCore.getInstance().getAppDoc().mOrderDoneTextSize;
            // Zero or a negative size keeps the sizes from the layout; a positive value is applied
            // in dip to the listed text views.
            if(order_done_text_ize > 0) {
                holder.m_tvw_left_0.setTextSize(TypedValue.COMPLEX_UNIT_DIP, order_done_text_ize);
                holder.m_tvw_head.setTextSize(TypedValue.COMPLEX_UNIT_DIP, order_done_text_ize);
                holder.m_tvw_body_0.setTextSize(TypedValue.COMPLEX_UNIT_DIP, order_done_text_ize);
                holder.m_tvw_body_1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, order_done_text_ize);
                holder.m_tvw_body_2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, order_done_text_ize);
                holder.m_tvw_state_name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, order_done_text_ize);
                holder.m_tvw_pay_type.setTextSize(TypedValue.COMPLEX_UNIT_DIP, order_done_text_ize);
                holder.m_tvw_customer_cost.setTextSize(TypedValue.COMPLEX_UNIT_DIP, order_done_text_ize);
                holder.m_tvw_shop_cost.setTextSize(TypedValue.COMPLEX_UNIT_DIP, order_done_text_ize);
                holder.m_tvw_order_date_4.setTextSize(TypedValue.COMPLEX_UNIT_DIP, order_done_text_ize);
                holder.m_tvw_order_date_6.setTextSize(TypedValue.COMPLEX_UNIT_DIP, order_done_text_ize);
            }

            int tab_text_color = AppCore.getInstance().getAppDoc().mMainTabTextColor;
            // A color of 0 keeps the layout colors; the state name and pay type views are not
            // recolored here.
            if(tab_text_color != 0){
                holder.m_tvw_head.setTextColor(tab_text_color);
                holder.m_tvw_body_0.setTextColor(tab_text_color);
                holder.m_tvw_body_1.setTextColor(tab_text_color);
                holder.m_tvw_body_2.setTextColor(tab_text_color);
                holder.m_tvw_customer_cost.setTextColor(tab_text_color);
                holder.m_tvw_left_0.setTextColor(tab_text_color);
                holder.m_tvw_shop_cost.setTextColor(tab_text_color);
                holder.m_tvw_order_date_4.setTextColor(tab_text_color);
                holder.m_tvw_order_date_6.setTextColor(tab_text_color);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecycleViewOrderDoneAdapter.RecyclerItemViewHolder holder, int position)
    {
        if (holder.getViewType() == TYPE_ITEM) {
            // Uses the holder's current adapter position rather than the position argument; it is
            // -1 when the holder is not placed in the list, and then nothing is bound.
            int adapterPos = holder.getAdapterPosition();
            if (adapterPos < 0) return;

            ObjOrder data = m_data_list.get(adapterPos);
            holder.bindData(data);
        }
    }

    @Override
    public int getItemCount()
    {
        return m_data_list.size();
    }

    @Override
    public int getItemViewType(int position)
    {
        ObjOrder data = getItemAt(position);
        // An order whose order_id is 0 is treated as a footer even though it sits in the list.
        if (data != null && 0 != data.order_id) {
            return TYPE_ITEM;
        } else {
            return TYPE_FOOTER;
        }
    }

    /**
     * Expects a non-null item. If an order with the same order_id is already held, its fields are
     * overwritten and its row is refreshed, and the method returns false. Otherwise the item goes
     * to the top of the list and the method returns true.
     */
    public boolean addItem(ObjOrder _new_item)
    {
        synchronized (m_lock_data_list) {

            ObjOrder data = m_data_map.get(_new_item.order_id);
            if(data != null){
                data.setData(_new_item);

                // The same stored object is searched for in the list so its row position can be
                // passed to notifyItemChanged, with the new item as the payload.
                int nCheckPos = m_data_list.indexOf(data);
                if (-1 < nCheckPos) {
                    ObjOrder data_cp = m_data_list.get(nCheckPos);
                    data_cp.setData(_new_item);
                    notifyItemChanged(nCheckPos, _new_item);
                }
                return false;
            }

            // New orders go at index 0, so the newest insert is shown first until sort is called.
            m_data_list.add(0, _new_item);
            m_data_map.add(_new_item);

            notifyItemInserted(0);

            return true;
        }
    }

    /**
     * Empties both structures without notifying the RecyclerView.
     */
    public void clearItem()
    {
        synchronized (m_lock_data_list) {
            m_data_list.clear();
            m_data_map.clear();
        }
    }

    public boolean delItem(ObjOrder _del_item)
    {
        synchronized (m_lock_data_list) {

            // Finds the stored order by the item's order_id, but the list search below uses the
            // passed object.
            ObjOrder cur_order = m_data_map.get(_del_item.order_id);

            if (null != cur_order) {
                // The map entry is dropped before the list search, so if the passed object is not
                // found in the list the method returns false with the order already gone from the
                // map.
                m_data_map.remove(_del_item.order_id);

                int nCheckPos = m_data_list.indexOf(_del_item);
                if (-1 < nCheckPos) {
                    m_data_list.remove(_del_item);
                    notifyItemRemoved(nCheckPos);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same as the object version, but it searches the list for the stored object found by id.
     */
    public boolean delItem(long _order_id) {
        synchronized (m_lock_data_list) {

            ObjOrder cur_order = m_data_map.get(_order_id);

            if (null != cur_order) {
                m_data_map.remove(_order_id);

                int nCheckPos = m_data_list.indexOf(cur_order);
                if (-1 < nCheckPos) {
                    m_data_list.remove(cur_order);
                    notifyItemRemoved(nCheckPos);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Holders only register themselves for clicks if a listener exists when they are created, so
     * this must be called before the first rows are built.
     */
    public void setOnEntryClickListener(final OnEntryClickListener clickListener) {
        m_entry_click_listener = clickListener;
    }

    /**
     * Reorders the list in place without notifying the RecyclerView, so the caller must refresh
     * the rows.
     */
    public void sort(Comparator<ObjOrder> compare) {
        synchronized (m_lock_data_list) {
            if(m_data_list.size() > 0) Collections.sort(m_data_list, compare);
        }
    }

    public static class RecyclerItemViewHolder extends BaseViewHolder implements View.OnClickListener
    {
        private TextView m_tvw_head;
        private TextView m_tvw_body_0;
        private TextView m_tvw_body_1;
        private TextView m_tvw_body_2;
        private LinearLayout m_lay_state_background;
        private TextView m_tvw_state_name;
        private LinearLayout m_lay_pay_type_background;
        private TextView m_tvw_pay_type;
        private TextView m_tvw_customer_cost;
        private TextView m_tvw_shop_cost;
        private TextView m_tvw_order_date_4;
        private TextView m_tvw_order_date_6;
        private TextView m_tvw_left_0;
        private TextView m_tvw_recv_driver_cash;
        private ImageView ivw_order_responsibility_call;

        private OnEntryClickListener m_entry_click_listener;

        public RecyclerItemViewHolder(View _v, int _viewType, OnEntryClickListener _clickListener)
        {
            super(_v, _viewType);

            m_entry_click_listener = _clickListener;
            // With no listener at creation the row view gets no click handler at all, and a
            // listener set later does not reach this holder.
            if(null != _clickListener) {
                _v.setOnClickListener(this);
            }

            m_tvw_left_0 = (TextView)_v.findViewById(R.id.tvw_left_0);
            m_tvw_pay_type = (TextView)_v.findViewById(R.id.tvw_pay_type);

            m_tvw_head = (TextView)_v.findViewById(R.id.tvw_head);
            m_tvw_body_0 = (TextView)_v.findViewById(R.id.tvw_body_0);
            m_tvw_body_1 = (TextView)_v.findViewById(R.id.tvw_body_1);
            m_tvw_body_2 = (TextView)_v.findViewById(R.id.tvw_body_2);

            m_lay_state_background = (LinearLayout)_v.findViewById(R.id.lay_state_background);
            m_tvw_state_name = (TextView)_v.findViewById(R.id.tvw_state_name);
            m_lay_pay_type_background = (LinearLayout)_v.findViewById(R.id.lay_pay_type_background);
            m_tvw_pay_type = (TextView)_v.findViewById(R.id.tvw_pay_type);
            m_tvw_customer_cost = (TextView)_v.findViewById(R.id.tvw_customer_cost);
            m_tvw_shop_cost = (TextView)_v.findViewById(R.id.tvw_shop_cost);
            m_tvw_order_date_4 = (TextView)_v.findViewById(R.id.tvw_order_date_4);
            m_tvw_order_date_6 = (TextView)_v.findViewById(R.id.tvw_order_date_6);
            m_tvw_recv_driver_cash = (TextView)_v.findViewById(R.id.tvw_recv_driver_cash);

            ivw_order_responsibility_call = (ImageView)_v.findViewById(R.id.ivw_order_responsibility_call);
        }

        @Override
        public void onBindData(Object _item)
        {
            ObjOrder data = (ObjOrder)_item;

            // A null order leaves the row as it was, and so does a missing AppCore or AppDoc, so a
            // recycled row then keeps the previous order's values.
            if(data != null) {
                if(AppCore.getInstance() == null) return;
                AppDoc tDoc = AppCore.getInstance().getAppDoc();
                if(tDoc == null) return;

                m_tvw_pay_type.setText(ObjOrder.getCustPayTypeName(data.customer_pay_type_cd));
                m_tvw_pay_type.setBackgroundResource(ObjOrder.getCustomerPayTypeBottomDrawableID(tDoc.mSkin, data.customer_pay_type_cd));

                m_lay_state_background.setBackgroundResource(ObjOrder.getStateColorID(data.state_cd));
                m_tvw_state_name.setText(getContext().getString(ObjOrder.getStateStringId(data.state_cd)));

                // Shows the icon only when the order's extra_flag has the responsibility-call bit
                // set.
                if((data.extra_flag & ObjOrder.EXTRA_FLAG.EXTRA_INFO_FLAG_RESPONSIBILITY_CALL.getValue()) > 0){
                    ivw_order_responsibility_call.setVisibility(View.VISIBLE);
                }else{
                    ivw_order_responsibility_call.setVisibility(View.GONE);
                }

                String timeString = "";
                int remainFast = 0;

                // For a fast-delivery order, the minutes between date_2 and date_6 are taken from
                // shop_cost_fast_time. For example, with date_2 at 1000 s, date_6 at 2800 s and a
                // fast time of 40, that is (2800-1000)/60 = 30 used, so 10 minutes remain. A late
                // order gives a negative remainder, which is still shown.
                if ((data.extra_flag & ObjOrder.EXTRA_FLAG.EXTRA_INFO_FLAG_FAST_DELIVERY.getValue()) > 0) {
                    int expireTIme = (data.date_6_ticks_sec - data.date_2_ticks_sec) / 60;
                    remainFast = data.shop_cost_fast_time - expireTIme;

                    // With a custom tab text color set, the countdown is plain text; otherwise it
                    // is wrapped in a red font tag for Html.fromHtml.
                    if(tDoc.mMainTabTextColor != 0)
                        timeString = String.format(" (긴급 잔여 %d분)", remainFast);
                    else
                        timeString = String.format("<font color='#FF5A5A'> (긴급 잔여 %d분)</font>", remainFast);
                }

                // The departure name is passed through Html.fromHtml along with the countdown, so
                // any markup in it is rendered.
                m_tvw_head.setText(Html.fromHtml(timeString + data.dpt_locate_name));

                String addressText;
                addressText = data.arv_locate_address;

                // Address type 2 appends a non-empty alternative address after " / ". Type 1 uses
                // the alternative address alone when it is not empty. Any other value keeps the
                // arrival address.
                int iAddressType = AppCore.getInstance().getAppDoc().mAddressViewType;
                if(2 == iAddressType){
                    if(!TsUtil.isEmptyString(data.arv_locate_alternative_address))
                        addressText = addressText + " / " + data.arv_locate_alternative_address;
                }else{
                    if(1 == iAddressType){
                        if(!data.arv_locate_alternative_address.equals("")){
                            addressText = data.arv_locate_alternative_address;
                        }
                    }
                }

                // The memo is always appended after a space, whichever address was chosen.
                addressText = addressText + " " + data.arv_locate_memo;

                m_tvw_body_0.setText(addressText);

                //수수료(배달비)
                int nShopCost = data.shop_cost - data.shop_cost_company_take_amount - data.driver_shop_cost_discount_amount;

                // The cost to the driver is shop_cost minus the company take and the driver
                // discount, shown as thousands and one truncated hundreds digit. For example, 5000
                // - 1000 - 500 = 3500 gives "3.5", and 12750 gives "12.7".
                String shopCostAndSupportShopCost = String.format("%d.%d", nShopCost / 1000, (nShopCost % 1000) / 100);

                String shopCostAttribute = "";
                String supportShopCostAttribute = "";
                String fastShopCostAttribute = "";

                // Both branches build the same text of base cost, support bonus, fast bonus and
                // pay type. The custom-color branch adds no font tags, so the row's set text color
                // applies.
                if(tDoc.mMainTabTextColor != 0) {
                    shopCostAttribute = " (" + ObjOrder.getShopPayTypeName(data.shop_cost_pay_type_cd) + ")";

                    int supportShopCost = data.shop_cost_company_support_amount;

                    if (supportShopCost > 0) {
                        supportShopCostAttribute = String.format("+%d.%d", supportShopCost / 1000, (data.shop_cost_company_support_amount % 1000) / 100);
                    }

                    // The fast-delivery bonus is added only while time remains; an expired or
                    // non-fast order shows no bonus.
                    if (remainFast > 0) {
                        fastShopCostAttribute = String.format("+%d.%d", data.shop_cost_fast_amount / 1000, (data.shop_cost_fast_amount % 1000) / 100);
                    }

                    String html = shopCostAndSupportShopCost + supportShopCostAttribute + fastShopCostAttribute + shopCostAttribute;
                    m_tvw_shop_cost.setText(Html.fromHtml(html));
                }else{
                    // Without a custom color, the pay type is red, the company support amount is
                    // blue and the fast bonus is green.
                    shopCostAttribute = " (" + ObjOrder.getShopPayTypeName(data.shop_cost_pay_type_cd) + ")";
                    shopCostAttribute = "<font color='#FF5A5A'>" +shopCostAttribute+"</font>";

                    int supportShopCost = data.shop_cost_company_support_amount;

                    if(supportShopCost > 0 ){
                        supportShopCostAttribute = String.format("+%d.%d", supportShopCost / 1000, (data.shop_cost_company_support_amount % 1000) / 100);
                        supportShopCostAttribute = "<font color='#2478FF'>"+supportShopCostAttribute+"</font>";
                    }

                    if(remainFast > 0){
                        fastShopCostAttribute = String.format("+%d.%d", data.shop_cost_fast_amount / 1000, (data.shop_cost_fast_amount % 1000) / 100);
                        fastShopCostAttribute = "<font color='#2F9D27'>"+fastShopCostAttribute+"</font>";
                    }

                    String html = shopCostAndSupportShopCost + supportShopCostAttribute + fastShopCostAttribute + shopCostAttribute;
                    m_tvw_shop_cost.setText(Html.fromHtml(html));
                }

                // The second counts are cast to long before multiplying by 1000 so the millisecond
                // value cannot overflow int.
                long date_4 = (long)data.date_4_ticks_sec * 1000;
                long date_6 = (long)data.date_6_ticks_sec * 1000;
                m_tvw_order_date_4.setText(TsUtil.getTimeStampToDateTime(date_4));
                m_tvw_order_date_6.setText(TsUtil.getTimeStampToDateTime(date_6));

                String strdriverCostString = "수수료: " +TsUtil.formatMoney(data.driver_order_fee);
                m_tvw_body_1.setText(strdriverCostString);

                m_tvw_left_0.setText(data.order_num);
                m_tvw_body_2.setText(data.customer_pay_step_memo);

                // The customer cost is shown only when this option bit is set in AppDoc.mOption,
                // in the same thousands format as the shop cost and colored by pay type.
                if((tDoc.mOption & 0x100000) > 0) { //기사앱에서 운임보기 기능 사용시
                    String customerCost = String.format("%d.%d", data.customer_cost / 1000, (data.customer_cost % 1000) / 100);
                    m_tvw_customer_cost.setText(customerCost);
                    m_tvw_customer_cost.setTextColor(ObjOrder.getCustomerCostColor(data.customer_pay_type_cd));
                    m_tvw_customer_cost.setVisibility(View.VISIBLE);
                }else{
                    m_tvw_customer_cost.setVisibility(View.GONE);
                }

                // The cash badge shows only for a cash order with a positive customer cost whose
                // driver_order_flag has the cash-received bit set.
                boolean isRecvDriverCash = false;
                if(data.customer_cost > 0) {
                    if(ObjOrder.CUSTOMER_PAY_TYPE.CASH.getValue() == data.customer_pay_type_cd){
                        if((data.driver_order_flag & ObjOrder.DRIVER_ORDER_FLAG.CASH_ORDER_RECV_DIRVER_CASH.getValue()) > 0){
                            isRecvDriverCash = true;
                        }
                    }
                }

                if(isRecvDriverCash){
                    m_tvw_recv_driver_cash.setVisibility(View.VISIBLE);
                }else{
                    m_tvw_recv_driver_cash.setVisibility(View.GONE);
                }
            }
        }

        /**
         * Reports the holder's view type and current adapter position; the position can be -1 if
         * the row is being removed when clicked.
         */
        @Override
        public void onClick(View v)
        {
            if(null != m_entry_click_listener) {
                m_entry_click_listener.onEntryClick(v, getViewType(), getAdapterPosition());
            }
        }
    }
}
