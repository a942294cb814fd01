/*
 * Shows a driver's running orders in a RecyclerView, one card per ObjOrder, and lets callers add,
 * update, remove, look up and sort those orders while keeping the on-screen list in step. Each
 * order is held twice: m_data_list gives the display order that positions and binding use, and
 * m_data_map gives lookup by order_id. The set, add, clear and delete methods change both
 * containers under m_lock_data_list. getItemViewType picks one of two row layouts from an AppDoc
 * option bit, onCreateViewHolder inflates it, and RecyclerItemViewHolder fills the card from the
 * order plus settings read from AppCore's AppDoc. Row and map taps go to an OnEntryClickListener,
 * which each holder captures when it is created.
 */
package norsaria.driver.mobileapp.ui.adapter;

import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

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

public class RecycleViewOrderRunAdapter extends BaseAdapter<BaseViewHolder>
{
	/**
	 * Guards m_data_list and m_data_map together, so that inside each synchronized block a lookup
	 * by id and the matching list position agree.
	 */
	private final Object m_lock_data_list = new Object();
	/**
	 * Display order; an index here is the adapter position, and new orders enter at index 0.
	 */
	private ArrayList<ObjOrder> m_data_list = new ArrayList<ObjOrder>();				
	/**
	 * Lookup by order_id; it is filled with the same ObjOrder instances as m_data_list, so indexOf
	 * on an object taken from here finds its row.
	 */
	private ContainerOrder m_data_map = new ContainerOrder();
	/**
	 * Each holder copies this in onCreateViewHolder, so setting it later reaches only holders
	 * created afterwards.
	 */
	private OnEntryClickListener m_entry_click_listener = null;
	private BaseActivity m_base_activity = null;
	
	/**
	 * Only stored and returned by setblink/isblink; the bind code below decides blinking from the
	 * order's flags instead.
	 */
	private boolean m_is_blink_start = false;
	
	/**
	 * getItemViewType also returns 0 for a missing or id-less item, and onCreateViewHolder
	 * inflates the standard row for that value.
	 */
	private static final int TYPE_ITEM = 10;
	private static final int TYPE_ITEM_CHANGE_MAP = 20; // 지도변경버튼 추가
	
	/**
	 * Copies the caller's orders into both containers; a null dataset leaves the adapter empty.
	 */
	public RecycleViewOrderRunAdapter(final BaseActivity _activity, final ArrayList<ObjOrder> dataset)
	{
		m_base_activity = _activity;
		m_data_list.clear();
		m_data_map.clear();
		if ( null != dataset )
		{
			m_data_list.addAll(dataset);
			m_data_map.addAll(dataset);
		}
	}
	
	public void setblink(final boolean _flag)
	{
		m_is_blink_start = _flag;
	}

	public boolean isblink()
	{
		return m_is_blink_start;
	}
	
	/**
	 * Replaces the whole data set under the lock but sends no notify call, so the caller must
	 * refresh the RecyclerView itself; a null list simply empties the adapter.
	 */
	public void setItemList(final ArrayList<ObjOrder> _dataset)
	{
		synchronized(m_lock_data_list)
		{
			m_data_list.clear();
			m_data_map.clear();
			if ( null != _dataset )
			{
				m_data_list.addAll(_dataset);
				m_data_map.addAll(_dataset);
			}
		}
	}
		
	// Create new views (invoked by the layout manager)
	@Override
	public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		// create a new view
		View v = null;
		
		// TYPE_ITEM_CHANGE_MAP gets its own layout; every other value, including 0, uses the
		// standard order-run row.
		if(viewType == TYPE_ITEM_CHANGE_MAP) {
			v = LayoutInflater.from(parent.getContext())
					.inflate(R.layout.rv_item_main_order_run_change_map, parent, false);
		}else {
			v = LayoutInflater.from(parent.getContext())
					.inflate(R.layout.rv_item_main_order_run, parent, false);
		}
		
		RecyclerItemViewHolder vh = new RecyclerItemViewHolder(v, viewType, m_entry_click_listener);
		return vh;
	}
		
	// Replace the contents of a view (invoked by the layout manager)
	@Override
	public void onBindViewHolder(BaseViewHolder holder, int position)
	{
		// Uses the holder's current adapter position rather than the position argument, and skips
		// binding when the holder has no position (RecyclerView.NO_POSITION is -1).
		int pos = holder.getAdapterPosition();
		if ( 0 > pos)
			return;
		
		ObjOrder item = m_data_list.get(pos);
		
		holder.bindData(item);
	}

	// Return the size of your dataset (invoked by the layout manager)
	@Override
	public int getItemCount()
	{
		return m_data_list.size();
	}
	
	/**
	 * Inserts an unknown order at the top and returns true; for an order_id already present it
	 * copies the new data into the stored object, sends a change with the new item as payload and
	 * returns false. Example: adding id 7 to [5, 3] gives [7, 5, 3] and notifyItemInserted(0).
	 * _new_item must not be null.
	 */
	public boolean addItem(final ObjOrder _new_item)
	{
		synchronized(m_lock_data_list)
		{
			// 이미 같은 키가 있으면 추가하지 않음
			ObjOrder old_data_temp = m_data_map.get(_new_item.order_id);
			if (null == old_data_temp)
			{
				// 추가된 아이템은 top는 0	
				m_data_list.add(0, _new_item);
				m_data_map.add(_new_item);
				
				notifyItemInserted(0);
				
				return true;			
			}
			else
			{
				// 이미 아이템이 있으면 아이템의 데이터를 갱신한다.
				old_data_temp.setData(_new_item);
				int pos = m_data_list.indexOf(old_data_temp);
				// Present in the map but not found in the list: no change is announced.
				if ( 0 > pos )
					return false;
				m_data_list.get(pos).setData(_new_item);
				{
					notifyItemChanged(pos, _new_item);
				}
			}
		}	
		return false;
	}
	
	/**
	 * Empties both containers without notifying; the caller has to refresh the view.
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
	 * Drops the map entry first, then finds the row by the stored object and announces removal at
	 * that index, so the rows below shift up by one. Returns false when the id is unknown.
	 */
	public boolean delItem(final long _key)
	{
		synchronized(m_lock_data_list)
		{
			ObjOrder old_data_temp = m_data_map.get(_key);
			
			if ( null != old_data_temp )
			{
				m_data_map.remove(_key);
				int pos = m_data_list.indexOf(old_data_temp);
				
				if ( 0 > pos )
					return false;
				
				m_data_list.remove(old_data_temp);
				notifyItemRemoved(pos);
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Works like the id overload, but the row is searched with indexOf on the passed object, so it
	 * is found when that object is the stored one or ObjOrder.equals matches it.
	 */
	public boolean delItem(final ObjOrder _del_item)
	{
		synchronized(m_lock_data_list)
		{
			ObjOrder old_data_temp = m_data_map.get(_del_item.order_id);
			if ( null != old_data_temp )
			{
				m_data_map.remove(_del_item.order_id);
				int pos = m_data_list.indexOf(_del_item);
				if ( 0 > pos )
					return false;
				
				m_data_list.remove(_del_item);				
				notifyItemRemoved(pos);
				return true;
			}
		}
		return false;
	}
	
	
	/**
	 * Re-binds the row of an order whose fields were changed in place, passing the stored item as
	 * payload; unknown ids are ignored.
	 */
	public void updateNotifyItemChanged(final long _order_id)
	{
		synchronized(m_lock_data_list)
		{
			ObjOrder old_data_temp = m_data_map.get(_order_id);
			if ( old_data_temp != null )
			{
				int pos = m_data_list.indexOf(old_data_temp);
				if ( 0 <= pos )
					notifyItemChanged(pos, old_data_temp);
			}
		}
	}
	
	/**
	 * Map lookup; null when no order has this id.
	 */
	public ObjOrder getItem(final long _order_id)
	{
		synchronized(m_lock_data_list)
		{
			ObjOrder old_data_temp = m_data_map.get(_order_id);
			return old_data_temp;
		}		
	}
	
	/**
	 * Returns null for a negative or out-of-range position instead of throwing, which lets
	 * getItemViewType treat such slots as type 0.
	 */
	public ObjOrder getItemAt(final int _pos)
	{
		ObjOrder return_item = null;
		
		ArrayList<ObjOrder> target_list = m_data_list;
		if ( null == target_list )
			return return_item;
		
		if ( 0 > _pos )
			return return_item;
		
		synchronized(m_lock_data_list)
		{
			if ( _pos >= target_list.size() )
				return return_item;
			return_item = target_list.get(_pos);
		}
		return return_item;
	}
	
	/**
	 * Reorders the list only; the map is keyed by id and needs no change. No notify is sent here.
	 */
	public void sort(Comparator<ObjOrder> _compare)
	{
		synchronized(m_lock_data_list)
		{
			if ( 0 < m_data_list.size() )
				Collections.sort(m_data_list, _compare);
		}		
	}
	
	/* 클릭 리스너 설정*/
	public void setOnEntryClickListener(final OnEntryClickListener _listener)
	{
		m_entry_click_listener = _listener;
	}
	
	// 리스너 이벤트 인터페이스 * 
	public interface OnEntryClickListener
	{
		/**
		 * _viewType is the holder's view type; _adapter_position may be -1 when the holder has
		 * lost its position.
		 */
		void onEntryClick(View v, int _viewType, int _adapter_position);
	}
	
	/**
	 * Example: an order with order_id 42 while bit 0x8000000 of AppDoc.mOption is set returns
	 * TYPE_ITEM_CHANGE_MAP (20); with the bit clear, or with no AppCore instance, it returns
	 * TYPE_ITEM (10); a null item or order_id 0 returns 0.
	 */
	@Override
	public int getItemViewType(int position) {
		int viewType = 0;

		ObjOrder _item = this.getItemAt(position);

		if ( null != _item )
		{
			if ( 0 != _item.order_id )
			{
				if(AppCore.getInstance() != null) {
					AppDoc doc = AppCore.getInstance().getAppDoc();
					// 지도변경 옵션
					if(doc != null && (doc.mOption & 0x8000000) > 0) {
						viewType = TYPE_ITEM_CHANGE_MAP;
					}else {
						viewType = TYPE_ITEM;
					}
				}else {
					viewType = TYPE_ITEM;
				}
			}
		}
		return viewType;
	}
	
	/**
	 * Runs the base attach handling first, then calls the holder's attached().
	 */
	@Override
	public void onViewAttachedToWindow(BaseViewHolder holder) {		
		super.onViewAttachedToWindow(holder);
		
		holder.attached();
	}

	
	// Provide a reference to the views for each data item
	// Complex data items may need more than one view per item, and
	// you provide access to all the views for a data item in a view
	// holder
	public static class RecyclerItemViewHolder extends BaseViewHolder
	{
		public OnEntryClickListener m_entry_click_listener;
		public LinearLayout m_lay_item;					// 아이템 바탕화면 레이아웃
		public TextView m_tvw_residual_time;			// 잔여시간(남은시간,누른시간)
		public ImageView m_ivw_food_type;				// 음식종류 아이콘
		public TextView m_tvw_head;						// 헤드라인
		public TextView m_tvw_body_0;					// 바디라인0
		public TextView m_tvw_body_1;					// 바디라인1
		public TextView m_tvw_body_3;					// 바디라인3
		public LinearLayout m_lay_map;			// 지도레이아웃
		private ImageView ivw_order_responsibility_call;				// 책임콜 아이콘
		public TextView m_tvw_map;						// 지도보기
		public TextView m_tvw_state_name;				// 가게요청시간 및 현재 상태
		public LinearLayout m_lay_pay_type_background; // 결제유형, 배경이미지 변경을 위해 필요
		public TextView m_tvw_pay_type;                 // 결제유형
		public TextView m_tvw_distance;                 // 거리
		public View m_view_shop_request_memo;
		public TextView m_tvw_shop_request_memo;        // 요청메모
		public TextView m_tvw_customer_cost;            // 고객부담비용
		public TextView m_tvw_shop_cost;                // 가게부담비용
		public View m_vw_shop_cost_line;                // 가게부담비용 가로선
		public CardView m_card_view;					// 카드뷰
		/**
		 * Holds the state_cd of the last bound order; each bind overwrites it.
		 */
		public int m_order_state = 0;					// 주문상태 기본값 0
		public TextView m_tvw_recv_driver_cash;               // 요금수령 계좌번호에 고객 연락처가 아닌 배차매니저 번호일 경우
		
		/**
		 * The root view gets the click listener only when one was given, but lay_map always routes
		 * to onClick, which checks for null. The row and the map area report through the same
		 * listener and are told apart by the View argument.
		 */
		public RecyclerItemViewHolder(View view, int _view_type, final OnEntryClickListener _clickListener)
		{
			super(view, _view_type);
			m_entry_click_listener = _clickListener;
			if ( null != m_entry_click_listener )
				view.setOnClickListener(this);
			
			m_card_view = (CardView)view.findViewById(R.id.card_view);
			m_lay_item = (LinearLayout)view.findViewById(R.id.lay_order_item);
			m_tvw_residual_time = (TextView)view.findViewById(R.id.tvw_residual_time);
			m_ivw_food_type = (ImageView)view.findViewById(R.id.ivw_food_type);
			m_tvw_head = (TextView)view.findViewById(R.id.tvw_head);
			m_tvw_body_0 = (TextView)view.findViewById(R.id.tvw_body_0);
			m_tvw_body_1 = (TextView)view.findViewById(R.id.tvw_body_1);
			m_tvw_body_3 = (TextView)view.findViewById(R.id.tvw_body_3);
			m_tvw_state_name = (TextView)view.findViewById(R.id.tvw_state_name);
			m_lay_pay_type_background= (LinearLayout)view.findViewById(R.id.lay_pay_type_background);
			m_tvw_pay_type = 	(TextView)view.findViewById(R.id.tvw_pay_type);
			m_tvw_distance = (TextView)view.findViewById(R.id.tvw_order_distance);
			m_view_shop_request_memo = (View)view.findViewById(R.id.view_shop_request_memo);
			m_tvw_shop_request_memo = (TextView)view.findViewById(R.id.tvw_shop_request_memo);
			m_tvw_customer_cost = (TextView)view.findViewById(R.id.tvw_customer_cost);
			m_tvw_shop_cost = (TextView)view.findViewById(R.id.tvw_shop_cost);
			m_vw_shop_cost_line = (View)view.findViewById(R.id.vw_shop_cost_line);
			m_tvw_recv_driver_cash = (TextView)view.findViewById(R.id.tvw_recv_driver_cash);
			
			ivw_order_responsibility_call = (ImageView)view.findViewById(R.id.ivw_order_responsibility_call);
			
			m_lay_map = (LinearLayout)view.findViewById(R.id.lay_map);
			m_tvw_map = (TextView)view.findViewById(R.id.tvw_map);
			m_lay_map.setOnClickListener(this);
		}
		
		/**
		 * Applies the user's text size in dip when mOrderRunTextSize is positive, and the main tab
		 * text colour when mMainTabTextColor is non-zero; a value of zero keeps the layout's own
		 * size or colour. Example: a size of 18 sets every listed TextView to 18dip.
		 */
		@Override
		public void onAttached()
		{
			int order_run_text_size = 0;
 			if(AppCore.getInstance() != null) {
 				order_run_text_size = AppCore.getInstance().getAppDoc().mOrderRunTextSize;
 			}
 			
 			if ( 0 < order_run_text_size ) {
 				m_tvw_residual_time.setTextSize(TypedValue.COMPLEX_UNIT_DIP, order_run_text_size);
 				m_tvw_head.setTextSize(TypedValue.COMPLEX_UNIT_DIP, order_run_text_size);
 				m_tvw_body_0.setTextSize(TypedValue.COMPLEX_UNIT_DIP, order_run_text_size);
 				m_tvw_body_1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, order_run_text_size);
 				m_tvw_body_3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, order_run_text_size);
 				m_tvw_map.setTextSize(TypedValue.COMPLEX_UNIT_DIP, order_run_text_size);
 				m_tvw_state_name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, order_run_text_size);
 				m_tvw_pay_type.setTextSize(TypedValue.COMPLEX_UNIT_DIP, order_run_text_size);
 				m_tvw_distance.setTextSize(TypedValue.COMPLEX_UNIT_DIP, order_run_text_size);
 				m_tvw_shop_request_memo.setTextSize(TypedValue.COMPLEX_UNIT_DIP, order_run_text_size);
				m_tvw_shop_cost.setTextSize(TypedValue.COMPLEX_UNIT_DIP, order_run_text_size);
				m_tvw_customer_cost.setTextSize(TypedValue.COMPLEX_UNIT_DIP, order_run_text_size);
 			}

 			// do/while(false) acts as a breakable block: the break skips the colour step when no
 			// colour is set.
 			do 
 			{
 				int main_tab_text_color = 0; 
 				if(AppCore.getInstance() != null) {
 					main_tab_text_color = AppCore.getInstance().getAppDoc().mMainTabTextColor;
 				}
 				
 				if ( 0 == main_tab_text_color )
 					break;

 				m_tvw_head.setTextColor(main_tab_text_color);
 				m_tvw_body_0.setTextColor(main_tab_text_color);
 				m_tvw_body_1.setTextColor(main_tab_text_color);
 				m_tvw_body_3.setTextColor(main_tab_text_color);
 				m_tvw_residual_time.setTextColor(main_tab_text_color);
				m_tvw_shop_cost.setTextColor(main_tab_text_color);
				m_tvw_state_name.setTextColor(main_tab_text_color);
				m_tvw_shop_request_memo.setTextColor(main_tab_text_color);

 			} while (false);

		}

		/**
		 * Returns early for a null item or missing AppDoc, leaving the views as the previous bind
		 * left them.
		 */
		@Override
		public void onBindData(final Object _obj)
		{
			AppDoc doc = null;
			ObjOrder item = (ObjOrder)_obj;
			String order_details = "";
			if ( null == item )
				return;
			
			if(AppCore.getInstance() != null) {
				doc = AppCore.getInstance().getAppDoc();
			}		
			
            if ( null == doc )
                return;

            int date = TsUtil.getCurrentTimeStampSecond();

            // Orders in STATE_6 or STATE_7 show a box symbol instead of times.
            if ((ObjOrder.ORDER_STATE.STATE_6.ordinal() == item.state_cd)
           	|| (ObjOrder.ORDER_STATE.STATE_7.ordinal() == item.state_cd))
   		    {
				order_details = "□";
            } else {
                // Example: shop_request_time 30 and 1500 s since date_2_ticks_sec give past 25 min
                // and residual 5, shown as "05\n(25)"; a residual of 12 shows "12", 0 shows "0",
                // and -3 shows "-3".
                int past_time_min = (int)((date-item.date_2_ticks_sec)/60);
                int residual_time_min = item.shop_request_time - past_time_min;
                // 잔여시간(경과시간)
                order_details = 10 <= residual_time_min ? String.valueOf(residual_time_min)
                        : (0 < residual_time_min ? "0"+String.valueOf(residual_time_min) : String.valueOf(residual_time_min));


              order_details += "\n(" + past_time_min + ")";

			}

            // 가게 요청시간이 음수이면 잔여시간을 숨긴다
			if ( item.shop_request_time < 0)
			{
				m_tvw_residual_time.setText("");
				m_tvw_residual_time.setVisibility(View.GONE);
			} else
            {
				m_tvw_residual_time.setText(order_details);
				m_tvw_residual_time.setVisibility(View.VISIBLE);
			}

			// The map controls are hidden only when both the departure and arrival x values are
			// zero or negative.
			if ( 0.0 >= item.dpt_locate_crypt_x && 0.0 >= item. arv_locate_crypt_x)
			{
				m_lay_map.setVisibility(View.GONE);
				m_tvw_map.setVisibility(View.GONE);
			}
			else
			{
				m_lay_map.setVisibility(View.VISIBLE);
				m_tvw_map.setVisibility(View.VISIBLE);
			}
			
			// The WAIT_STATE_4_CONFIRM flag overrides both the state text and the background;
			// otherwise both come from state_cd, and the background also depends on the skin.
			if ((item.state_flag & ObjOrder.STATE_FLAG.WAIT_STATE_4_CONFIRM.getValue()) > 0)
			{
				m_tvw_state_name.setText(getContext().getString(R.string.state_matching));
				m_lay_item.setBackgroundResource(R.color.order_background_9);
			}
			else
			{
				m_tvw_state_name.setText(getContext().getString(ObjOrder.getStateStringId(item.state_cd)));
				m_lay_item.setBackgroundResource(ObjOrder.getStateBackgroundColor(item.state_cd, doc.mSkin));
			}
			m_tvw_pay_type.setText(ObjOrder.getCustPayTypeName(item.customer_pay_type_cd));
			m_tvw_pay_type.setBackgroundResource(ObjOrder.getCustomerPayTypeBottomDrawableID(doc.mSkin, item.customer_pay_type_cd));
			m_tvw_customer_cost.setBackgroundResource(ObjOrder.getCustomerPayTypeBottomDrawableID(doc.mSkin, item.customer_pay_type_cd));

			// A non-empty distance gets a trailing " / " separator; an empty one is shown as is.
			String text_order_distance = TsUtil.formatDistance(item.order_distance);

			if(!TsUtil.isEmptyString(text_order_distance)){
				text_order_distance += " / ";
			}

			m_tvw_distance.setText(text_order_distance);

			if((item.extra_flag & ObjOrder.EXTRA_FLAG.EXTRA_INFO_FLAG_RESPONSIBILITY_CALL.getValue()) > 0)
			{
				ivw_order_responsibility_call.setVisibility(View.VISIBLE);
			}
			else
			{
				ivw_order_responsibility_call.setVisibility(View.GONE);
			}

			String text_fast_order = "";
			if((item.extra_flag & ObjOrder.EXTRA_FLAG.EXTRA_INFO_FLAG_FAST_DELIVERY.getValue()) > 0)
			{
				// Elapsed minutes since date_2_ticks_sec, stored in past_sec. Example:
				// shop_cost_fast_time 20 after 7 minutes gives the head prefix "급13)".
				int past_sec = (int)((date-item.date_2_ticks_sec)/60);

				// fast 주문 수행은 추가 텍스트 필요
				int tmp = item.shop_cost_fast_time-past_sec;
				text_fast_order = String.format("급%d)", tmp);
			}

			// 출발지 Head Text
			m_tvw_head.setText(text_fast_order + item.dpt_locate_name);

			// 도착지 주소
			String address = item.arv_locate_address;
 			// 0x02 appends the alternative address after the main one, 0x01 replaces the main one
 			// when the alternative is non-empty, and any other value keeps the main address. The
 			// memo is always appended, and a blank result falls back to arv_locate_name.
 			int addressViewType = AppCore.getInstance().getAppDoc().mAddressViewType;
			if(addressViewType == 0x02) {

 				if(!TsUtil.isEmptyString(item.arv_locate_alternative_address)){
 					address = address + " / " + item.arv_locate_alternative_address;
 				}

			}else if(addressViewType == 0x01) {
				if(!item.arv_locate_alternative_address.equals("")) {
					address = item.arv_locate_alternative_address;
				}
			}

			address = address + " " + item.arv_locate_memo;

			
			if(address.trim().equals("")){
				address = item.arv_locate_name;
			}
			m_tvw_body_0.setText(address);
			m_tvw_body_1.setText(item.shop_request_memo);
			
			// 상태값 저장
			m_order_state = item.state_cd;
			
			// 진입이후 시간, 픽업이후 시간
			{
				String text_body_3 = "";
				// Example: a STATE_5 order entered 12 minutes ago and picked up 4 minutes ago
				// shows "진:+12분, 픽:+4분"; a time stamp of 0 leaves its part out.
				if ( ObjOrder.ORDER_STATE.STATE_4.ordinal() <= item.state_cd )
				{
					int tmp = item.date_4_ticks_sec;
					if ( 0 < tmp )
					{
						tmp = (int)((date-tmp)/60);
						text_body_3 = "진:" + "+" + String.valueOf(tmp) + "분";
					}
				}
				if ( ObjOrder.ORDER_STATE.STATE_5.ordinal() <= item.state_cd )
				{
					int tmp = item.date_5_ticks_sec;
					if ( 0 < tmp )
					{
						tmp = (int)((date-tmp)/60);
						text_body_3 = text_body_3 + ", " + "픽:" + "+" + String.valueOf(tmp) + "분";
					}
				}
				
				m_tvw_body_3.setText(text_body_3);
			}
			
			// 팝업 깜빡임 체크로직
			m_card_view.clearAnimation();
			// clearAnimation runs first so that a recycled card does not keep the previous order's
			// blink. The blink starts only for forced orders whose driver confirmation flag is not
			// yet set.
			do 
			{
				if ( 0 >= (item.driver_order_flag & ObjOrder.DRIVER_ORDER_FLAG.IS_FORCED.getValue()) )
					break;
				
				if ( 0 < (item.driver_order_flag & ObjOrder.DRIVER_ORDER_FLAG.IS_FORCED_DRIVER_CONFIRM.getValue()) )
					break;
				
				// Clears the item's own m_is_blink flag; the card animation started below is what
				// shows the blink.
				item.m_is_blink = false; 
				
				// 안드로이드 깜빡임
				Animation startAnimation = AnimationUtils.loadAnimation(this.getContext(), R.anim.blink_infinite);
				m_card_view.startAnimation(startAnimation);
			} while (false);

			
				// 요청메모 추가
				m_tvw_shop_request_memo.setText(item.shop_request_memo);

 				// The memo text and its divider view are shown or hidden together.
 				if(TsUtil.isEmptyString(item.shop_request_memo)) {
					m_view_shop_request_memo.setVisibility(View.GONE);
					m_tvw_shop_request_memo.setVisibility(View.GONE);
 				}else {
					m_view_shop_request_memo.setVisibility(View.VISIBLE);
					m_tvw_shop_request_memo.setVisibility(View.VISIBLE);
				}

				// A result of 0 from getExtraFlagImage means no icon, and the image view is
				// hidden.
				int flag_image = TsUtil.getExtraFlagImage(item.extra_flag);
				if(flag_image != 0) {
 					m_ivw_food_type.setVisibility(View.VISIBLE);
 					m_ivw_food_type.setImageResource(flag_image);
 				}else {
 					m_ivw_food_type.setVisibility(View.GONE);
 				}
				
				// Net shop cost in thousands with one decimal. Example: shop_cost 4000, company
				// take 300 and discount 200 give 3500, shown as "3.5"; 3050 shows "3.0" because
				// only the hundreds digit is kept.
				int calc_amount = item.shop_cost - item.shop_cost_company_take_amount - item.driver_shop_cost_discount_amount;
				String shop_cost_text = String.format("%d.%d", (calc_amount/1000), (calc_amount%1000/100));
				// The parts are joined as HTML so that Html.fromHtml renders the support amount
				// and the pay type name in their own colours.
				String shop_cost_pay_type_view_string = "<font color='#FF5A5A'> (" + ObjOrder.getShopPayTypeName(item.shop_cost_pay_type_cd) + ")</font>";
				String company_support_text = "";
				
				if(item.shop_cost_company_support_amount > 0){
					company_support_text = String.format("<font color='#2478FF'>+%d.%d</font>"
							, (item.shop_cost_company_support_amount/1000), (item.shop_cost_company_support_amount%1000/100));
				}
				
				shop_cost_text = shop_cost_text +  company_support_text + shop_cost_pay_type_view_string;
				
 				m_tvw_shop_cost.setText(Html.fromHtml(shop_cost_text));
 				
 				// 가게부담비용 숨김 옵션
 				if((doc.mOption & 0x10000) <= 0){
 					m_tvw_shop_cost.setVisibility(View.VISIBLE);
 					m_vw_shop_cost_line.setVisibility(View.VISIBLE);
 				}else{
 					m_tvw_shop_cost.setVisibility(View.GONE);
 					m_vw_shop_cost_line.setVisibility(View.GONE);
 				}

 				// 고객부담비용 표시 옵션
 				if((doc.mOption & 0x100000) > 0) {
 					// Same thousands format as the shop cost, e.g. a customer_cost of 12500 shows
 					// "12.5".
 					String customer_cost_text = String.format("%d.%d", (item.customer_cost/1000), (item.customer_cost%1000)/100);
                    m_tvw_customer_cost.setText(customer_cost_text);
                    m_tvw_customer_cost.setVisibility(View.VISIBLE);
 				}else {
 					m_tvw_customer_cost.setVisibility(View.GONE);
 				}

				//부름이면서 현금이라면
                if(item.customer_cost > 0 && ObjOrder.CUSTOMER_PAY_TYPE.CASH.getValue() == item.customer_pay_type_cd) {
                	// The driver-cash notice appears only for cash orders with a positive customer
                	// cost whose driver_order_flag has CASH_ORDER_RECV_DIRVER_CASH set.
                	if( (item.driver_order_flag & ObjOrder.DRIVER_ORDER_FLAG.CASH_ORDER_RECV_DIRVER_CASH.getValue()) > 0) {
                		m_tvw_recv_driver_cash.setVisibility(View.VISIBLE);
                	}else {
                		m_tvw_recv_driver_cash.setVisibility(View.GONE);
                	}
                }else {
                	m_tvw_recv_driver_cash.setVisibility(View.GONE);
                }
		}


		/**
		 * Passes the clicked view, the view type and the current adapter position to the listener;
		 * the position can be -1 if the row was removed meanwhile.
		 */
		@Override
		public void onClick(View v)
		{
			if ( null != m_entry_click_listener )
				m_entry_click_listener.onEntryClick(v, this.getViewType(), this.getAdapterPosition());
		}
	}


}
