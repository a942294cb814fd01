/*
 * Shows delivery orders, the driver's own position or nearby drivers on a Google Map, and lets the
 * driver accept, run or leave an order from it. The long extra read in onCreate picks the mode: -2
 * is the driver's position, -1 is drivers around, 0 is the single order held in the app document's
 * mMapViewOrder, and a positive id is an order list with that order picked. Control runs from
 * onResume's GPS poll through the main-thread uiHandler to refreshMapView, which redraws the
 * markers, lines and info panel. Sync-socket packets can close the screen when the viewed order
 * changes. A Timer started in onMapReady counts down the shared assignment hold time.
 */
package norsaria.driver.mobileapp.ui.map;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import norsaria.driver.mobileapp.R;
import norsaria.driver.mobileapp.custom.CustomDialogListener;
import norsaria.driver.mobileapp.event.IAppNotify;
import norsaria.driver.mobileapp.manager.ContainerOrderPool;
import norsaria.driver.mobileapp.manager.SoundManager;
import norsaria.driver.mobileapp.object.ObjDriverAroundLocateList;
import norsaria.driver.mobileapp.object.ObjLoginInfoHttp;
import norsaria.driver.mobileapp.object.ObjOrder;
import norsaria.driver.mobileapp.object.ObjOrder.ORDER_STATE;
import norsaria.driver.mobileapp.object.ObjOrderLocateRouteList;
import norsaria.driver.mobileapp.protocol_rest.ProtocolHttpRest;
import norsaria.driver.mobileapp.protocol_sync.PK_BASE_SYNC;
import norsaria.driver.mobileapp.protocol_sync.ProtocolSyncDriverApp;
import norsaria.driver.mobileapp.service.LocationService;
import norsaria.driver.mobileapp.tsutility.TsUtil;
import norsaria.driver.mobileapp.ui.main.MainActivity;
import norsaria.driver.mobileapp.ui.OrderBaechaActivity;
import norsaria.driver.mobileapp.ui.base.BaseActivity;

/**
 * Receives the map through onMapReady after initView calls getMapAsync. Drawing runs only from
 * refreshMapView, which returns while googleMap is still null.
 */
public class GoogleMapViewActivity extends BaseActivity implements View.OnClickListener, OnMapReadyCallback
{
	/**
	 * Message codes for uiHandler; each message's what is the ordinal of one of these constants.
	 */
	public enum HANDLER_REQUEST_WHAT
	{
		SET_GPS_LOCATION,
		DISPLAY_LOCATE,
		;

		/**
		 * Cached because values() returns a new array on each call. fromOrdinal throws
		 * ArrayIndexOutOfBoundsException for a what outside 0 to 1.
		 */
		private static HANDLER_REQUEST_WHAT[] cachedValues = HANDLER_REQUEST_WHAT.values();
		public static HANDLER_REQUEST_WHAT fromOrdinal(int value) {
			return cachedValues[value];
		}
	}

	//Google Map 관련 변수
	private GoogleMap googleMap = null;
	private SupportMapFragment mapFragment = null;

	private RelativeLayout mapPlaceLayout = null;

	private FloatingActionButton viewMapButton = null;
	private FloatingActionButton zoomInButton = null;
	private FloatingActionButton zoomOutButton = null;
	/**
	 * Hidden, and mapPlaceLayout shown, on the first refreshMapView pass.
	 */
	private TextView waitMessageView = null;

	private Button acceptButton = null;
	private Button dptButton = null;
	private Button arvButton = null;
	private Button autoMoveButton = null;

	/**
	 * Collects every point drawn in the current pass. removeDriverMarkers replaces it with a fresh
	 * builder, so it is null until the first such call. Drawing code that includes points directly
	 * relies on that call having happened earlier in refreshMapView.
	 */
	private LatLngBounds.Builder boundsBuilder = null;

	private LinearLayout orderInfoLayout = null;
	private TextView dptNameView = null;
	private TextView arvNameView = null;
	private TextView costView = null;

	/**
	 * Local copy of the driver's last usable fix, filled only by updateGpsLocation. crypt_x is
	 * used as longitude and crypt_y as latitude throughout, and the drawing code treats a
	 * non-positive value as no position.
	 */
	private LocationService.GpsItem gpsItem = new LocationService.GpsItem();			// 내위치

	private boolean myLocationFollow = false;

	/**
	 * Display mode read from the intent: -2 driver position, -1 nearby drivers, 0 single order,
	 * positive the id picked in the order list; see refreshMapView.
	 */
	private long orderId = 0L;

	private int routeMode = 0;					//경로 표시 모드 1:경로 목록 표시

	/**
	 * Departure and arrival points used by the dpt and arv buttons. refreshMapView loads them from
	 * mMapViewOrder, and drawOrder or drawRouteOrder may overwrite them with the order they fill
	 * the panel for.
	 */
	private double dptCryptY = 0.0;
	private double dptCryptX = 0.0;
	private double arvCryptY = 0.0;
	private double arvCryptX = 0.0;

	private boolean hasDrawn = false;						// 최초에 한번이라도 그렸는지 확인하여 자동 줌인/아웃 제어를 위해 사용한다

	/**
	 * Loaded in initView from mMapAutoMoveBlock and saved by toggleAutoMove. When false, the
	 * camera is positioned only on the first draw.
	 */
	private boolean autoMoveEnabled = true;		// true:자동 드라이버위치 따라이동 활성화

	/**
	 * Runs countdownTick about every 990 ms on the Timer's own thread. It is created in onMapReady
	 * and torn down only by stopWatchDogTimer.
	 */
	private Timer watchDogTimer = null;
	private TimerTask watchDogTask = null;

	/**
	 * Set in refreshMapView when the viewed order is in assign state. The watchdog task counts
	 * down only while this flag and hasDrawn are both true.
	 */
	private boolean assignWaiting = false;	//건별 배차 가능 최대 접수 대기시간을 표시가 필요한지 여부

	/**
	 * True when the screen is opened with key_is_map. Accept-state orders then keep the accept
	 * button hidden, and leaving does not reopen OrderBaechaActivity.
	 */
	private boolean fromMap = false;

	/**
	 * Created lazily by refreshMapView. addMarker uses it to skip duplicates and
	 * removeDriverMarkers uses it to find driver markers; onDestroy sets it to null.
	 */
	private ArrayList<Marker> markers = null;
	/**
	 * Holds the departure-to-arrival lines; drawRouteLine adds non-single lines only while this
	 * list is non-null.
	 */
	private ArrayList<Polyline> polylines = null;
	/**
	 * The one driver-to-target line. drawRouteLine refuses a new single line while this is set, so
	 * callers remove it first.
	 */
	private Polyline routeLine = null;

	/**
	 * Set by onPause and cleared by onResume; refreshMapView does nothing while it is true.
	 */
	private boolean paused = false;
	/**
	 * Guards requestOrderAssign and requestOrderRun against a second tap before the first request
	 * resolves.
	 */
	private boolean requestPending = false;

	/**
	 * Bound to the main looper, so map and view work requested from other callbacks runs on the UI
	 * thread.
	 */
	private Handler uiHandler = new Handler(Looper.getMainLooper())
	{
		@Override
		public void handleMessage(Message msg)
		{
			// Messages are dropped when the app core or its current activity is missing or
			// finishing.
			if ( getAppCore() == null ) return;
			if ( getAppCore().getAppCurrentActivity() == null ) return;
			if ( getAppCore().getAppCurrentActivity().isFinishing() ) return;

			HANDLER_REQUEST_WHAT request = HANDLER_REQUEST_WHAT.fromOrdinal(msg.what);

			switch (request)
			{
				case SET_GPS_LOCATION: updateGpsLocation(); break;
				case DISPLAY_LOCATE: refreshMapView(); break;
			}

			super.handleMessage(msg);
		}
	};

	/**
	 * Draws one order: the line from the driver to the next stop, the departure-to-arrival line,
	 * the info panel, and the driver, shop and customer markers. When orderId is positive and
	 * names a different order, the order is drawn with hidden labels and leaves the panel alone.
	 * In list mode this runs for the picked order first and then for every other running order.
	 */
	private void drawOrder( ObjOrder order )
	{
		if ( order == null ) return;

		double my_crypt_x = 0;
		double my_crypt_y = 0;
		String shop_name = "";
		double dpt_crypt_x = 0;
		double dpt_crypt_y = 0;
		String arv_name = "";
		double arv_crypt_x = 0;
		double arv_crypt_y = 0;
		boolean showMarkVisible = true;

		my_crypt_x = gpsItem.crypt_x;
		my_crypt_y = gpsItem.crypt_y;

		shop_name = order.shop_name;
		dpt_crypt_x = order.dpt_locate_crypt_x;
		dpt_crypt_y = order.dpt_locate_crypt_y;
		// The arrival label prefers the address over the place name. mAddressViewType 2 then
		// appends the alternative address and 1 replaces the label with it, each only when that
		// alternative is non-empty.
		if ( TsUtil.isEmptyString(order.arv_locate_address) )
		{
			arv_name = order.arv_locate_name;
		}
		else
		{
			arv_name = order.arv_locate_address;
		}
		if ( 2 == getAppCore().getAppDoc().mAddressViewType )
		{//기존 상세주소 병우 표시(도착지만)
			if ( !TsUtil.isEmptyString(order.arv_locate_alternative_address) ) arv_name = arv_name +" "+order.arv_locate_alternative_address;
		}
		else if ( 1 == getAppCore().getAppDoc().mAddressViewType )
		{//대표는 상세주소 치환(출발지/도착지)
			if ( !TsUtil.isEmptyString(order.arv_locate_alternative_address) ) arv_name = order.arv_locate_alternative_address;
		}

		arv_crypt_x = order.arv_locate_crypt_x;
		arv_crypt_y = order.arv_locate_crypt_y;

		// Only the picked order gets the driver line. It targets the arrival in STATE_5 and the
		// departure otherwise, and it is rebuilt each pass by removing the old routeLine first.
		if ( 0 < orderId )
		{
			if ( orderId == order.order_id )
			{
				if ( 0 < my_crypt_x && 0 < dpt_crypt_x )
				{
					if ( routeLine != null )
					{
						routeLine.remove();
						routeLine = null;
					}

					if ( ORDER_STATE.STATE_5.ordinal() == order.state_cd )
					{//픽업 되었을때
						drawRouteLine(7, my_crypt_y, my_crypt_x, arv_crypt_y, arv_crypt_x, true);
					}
					else
					{//그전까지
						drawRouteLine(7, my_crypt_y, my_crypt_x, dpt_crypt_y, dpt_crypt_x, true);
					}
				}
			}
			else
			{//전체 오더 맵뷰
				showMarkVisible = false;
			}
		}

		// Single-order mode also adds the driver's position to the bounds; boundsBuilder was
		// created by the removeDriverMarkers call made earlier in refreshMapView.
		if ( 0L == orderId )
		{
			if ( 0 < my_crypt_x && 0 < dpt_crypt_x )
			{
				boundsBuilder.include(new LatLng(my_crypt_y, my_crypt_x));

				if ( routeLine != null )
				{
					routeLine.remove();
					routeLine = null;
				}

				if ( ORDER_STATE.STATE_5.ordinal() == order.state_cd )
				{//픽업 되었을때
					drawRouteLine(7, my_crypt_y, my_crypt_x, arv_crypt_y, arv_crypt_x, true);
				}
				else
				{//그전까지
					drawRouteLine(7, my_crypt_y, my_crypt_x, dpt_crypt_y, dpt_crypt_x, true);
				}
			}
		}

		// The panel is filled for the picked order, or for any order when orderId is zero or
		// negative. With several pack orders, the last one drawn wins and its points become the
		// dpt and arv targets.
		if ( (0 < orderId && orderId == order.order_id) || 0 >= orderId )
		{
			orderInfoLayout.setVisibility(View.VISIBLE);
			dptNameView.setText(String.format("[%s] [%s/%s]", order.shop_name, order.dpt_locate_name, ObjOrder.getShopPayTypeName(order.shop_cost_pay_type_cd)));
			arvNameView.setText(String.format("[%s] [%s]", arv_name, order.arv_locate_memo));

			String distanceShow = "";

			// Distance choice: accept or assign orders use my_distance, and STATE_5 uses the range
			// from the driver to the arrival. Otherwise order_distance is used when positive, else
			// the range from departure to arrival; a zero or negative range leaves the text empty.
			if ( order.isAcceptOrder() || order.isAssignOrder() )
			{
				distanceShow = TsUtil.formatDistance(order.my_distance);
			}
			else if ( ORDER_STATE.STATE_5.ordinal() == order.state_cd )
			{
				if ( 0 < order.arv_locate_crypt_x
						&&
						0 < order.arv_locate_crypt_y )
				{
					float distance = TsUtil.getComparePositionRange(my_crypt_x, my_crypt_y, order.arv_locate_crypt_x, order.arv_locate_crypt_y);	//m 도착지까지 거리
					if ( 0 < distance ) distanceShow = TsUtil.formatDistance(distance);
				}
			}
			else
			{
				if ( 0 >= order.order_distance )
				{
					if ( 0 < order.dpt_locate_crypt_x
							&&
							0 < order.dpt_locate_crypt_y
							&&
							0 < order.arv_locate_crypt_x
							&&
							0 < order.arv_locate_crypt_y )
					{
						float distance = TsUtil.getComparePositionRange(order.dpt_locate_crypt_x, order.dpt_locate_crypt_y, order.arv_locate_crypt_x, order.arv_locate_crypt_y );	//m
						if ( 0 < distance ) distanceShow = TsUtil.formatDistance(distance);
					}
				}
				else
				{
					distanceShow = TsUtil.formatDistance(order.order_distance);
				}
			}

			// Shows the driver's share: shop_cost minus the company take and the driver discount.
			// For example, 5000 - 500 - 0 gives [4,500원] followed by the distance.
			costView.setText(String.format("[%,d원] [%s]",(order.shop_cost-order.shop_cost_company_take_amount-order.driver_shop_cost_discount_amount),distanceShow));

			dptCryptX = dpt_crypt_x;
			dptCryptY = dpt_crypt_y;
			arvCryptX = arv_crypt_x;
			arvCryptY = arv_crypt_y;
		}

		// Labels of the picked order, or of every order outside list mode, get the choice prefix;
		// other orders in list mode get hidden labels.
		if ( 0 < orderId && orderId == order.order_id )
		{
			shop_name = getString(R.string.choice) + ")" + shop_name;
			arv_name = getString(R.string.choice) + ")" + arv_name;
		}
		else if ( 0 >= orderId )
		{
			shop_name = getString(R.string.choice) + ")" + shop_name;
			arv_name = getString(R.string.choice) + ")" + arv_name;
		}
		else
		{
			showMarkVisible = false;
		}

		// The departure-to-arrival line is drawn only on the pass before hasDrawn is set; later
		// passes just add the two points to the bounds. In STATE_5 the departure is left out of
		// both.
		if ( hasDrawn && 0 < dpt_crypt_x && 0 < arv_crypt_x )
		{
			LatLng dpt = new LatLng(dpt_crypt_y, dpt_crypt_x);
			LatLng arv = new LatLng(arv_crypt_y, arv_crypt_x);
			if ( !(ORDER_STATE.STATE_5.ordinal() == order.state_cd) ) boundsBuilder.include(dpt);	//배달중이면제외
			boundsBuilder.include(arv);
		}
		else
		{
			if ( 0 < dpt_crypt_x && 0 < arv_crypt_x )
			{
				if ( !(ORDER_STATE.STATE_5.ordinal() == order.state_cd) ) drawRouteLine(5, dpt_crypt_y, dpt_crypt_x, arv_crypt_y, arv_crypt_x, false);	//배달중이면제외
			}
		}

		// 내 위치 추가
		if ( 0 < my_crypt_x )
		{
			// The driver label is always shown, while shop and customer labels follow
			// showMarkVisible. After the first order in a pass, addMarker skips this call because
			// the title and type repeat.
			addMarker("내위치", R.drawable.ic_maker_my_loc, my_crypt_x, my_crypt_y, MarkerType.DRIVER, true);
		}

		// 상점 추가
		if ( 0 < dpt_crypt_x && !(ORDER_STATE.STATE_5.ordinal() == order.state_cd) )
		{//배달중이면제외
			// The shop marker is left out once the order is in STATE_5.
			addMarker(shop_name, R.drawable.ic_maker_shop, dpt_crypt_x, dpt_crypt_y, MarkerType.SHOP, showMarkVisible);
		}

		// 고객 추가 - 모두 마커
		if ( 0 < arv_crypt_x )
		{
			addMarker(arv_name, R.drawable.ic_maker_customer, arv_crypt_x, arv_crypt_y, MarkerType.CUSTOMER, showMarkVisible);
		}
	}

	/**
	 * Route-mode variant of drawOrder for orders with several drop-off points held in the app
	 * document's mOrderLocateRouteList. Each list item gets a customer marker, and items with
	 * route_state_cd 3 get no lines. For the first other item with a positive position, and only
	 * while the order is in STATE_5, the driver line points to it and the info panel shows it.
	 */
	private void drawRouteOrder( ObjOrder order )
	{
		if ( order == null ) return;

		double my_crypt_x = 0;
		double my_crypt_y = 0;

		my_crypt_x = gpsItem.crypt_x;
		my_crypt_y = gpsItem.crypt_y;
		double dpt_crypt_x = 0;
		double dpt_crypt_y = 0;

		// 내 위치 추가
		if ( 0 < my_crypt_x )
		{
			addMarker("내위치", R.drawable.ic_maker_my_loc, my_crypt_x, my_crypt_y, MarkerType.DRIVER, false);
		}

		String shop_name = order.shop_name;
		dpt_crypt_x = order.dpt_locate_crypt_x;
		dpt_crypt_y = order.dpt_locate_crypt_y;

		// Before STATE_5 the driver line targets the departure, and the departure joins the
		// bounds. State codes are compared against the ORDER_STATE ordinals.
		if ( 0 < dpt_crypt_x && (ORDER_STATE.STATE_5.ordinal() > order.state_cd) )
		{
			if ( routeLine != null )
			{
				routeLine.remove();
				routeLine = null;
			}

			drawRouteLine(7, my_crypt_y, my_crypt_x, dpt_crypt_y, dpt_crypt_x, true);

			LatLng dpt = new LatLng(dpt_crypt_y, dpt_crypt_x);
			boundsBuilder.include(dpt);
		}

		if ( ORDER_STATE.STATE_5.ordinal() != order.state_cd )
		{//배달중이면제외
			// The shop marker is labelled only before STATE_5. In STATE_5 it is omitted, and in
			// later states it appears without a label.
			addMarker(shop_name, R.drawable.ic_maker_shop, dpt_crypt_x, dpt_crypt_y, MarkerType.SHOP, ORDER_STATE.STATE_5.ordinal() > order.state_cd);
		}

		// 고객 추가 - 모두 마커
		if ( getAppCore().getAppDoc().mOrderLocateRouteList != null )
		{
			boolean drawLine = false;
			String route_arv_name;

			for ( ObjOrderLocateRouteList.Item item : getAppCore().getAppDoc().mOrderLocateRouteList.getList() )
			{
				if ( item == null ) continue;
				if ( TsUtil.isEmptyString(item.route_arv_locate_address) )
				{
					route_arv_name = item.route_arv_locate_name;
				}
				else
				{
					route_arv_name = item.route_arv_locate_address;
				}
				if ( 2 == getAppCore().getAppDoc().mAddressViewType )
				{//기존 상세주소 병우 표시(도착지만)
					if ( !TsUtil.isEmptyString(item.route_arv_locate_alternative_address) ) route_arv_name = route_arv_name +" "+item.route_arv_locate_alternative_address;
				}
				else if ( 1 == getAppCore().getAppDoc().mAddressViewType )
				{//대표는 상세주소 치환(출발지/도착지)
					if ( !TsUtil.isEmptyString(item.route_arv_locate_alternative_address) ) route_arv_name = item.route_arv_locate_alternative_address;
				}

				double arv_crypt_x = item.route_arv_locate_crypt_x;
				double arv_crypt_y = item.route_arv_locate_crypt_y;

				if ( 3 != item.route_state_cd )
				{
					// drawLine sends the driver line and info panel to the first pending stop
					// only; later stops are still marked and added to the bounds.
					if ( 0 < my_crypt_x && 0 < arv_crypt_x && !drawLine )
					{
						if ( ORDER_STATE.STATE_5.ordinal() == (order.state_cd) )
						{
							if ( routeLine != null )
							{
								routeLine.remove();
								routeLine = null;
							}

							drawRouteLine(7, my_crypt_y, my_crypt_x, arv_crypt_y, arv_crypt_x, true);

							if ( (0 < orderId && orderId == order.order_id) || 0 >= orderId )
							{
								orderInfoLayout.setVisibility(View.VISIBLE);
								dptNameView.setText(String.format("[%s] [%s/%s]", order.shop_name, order.dpt_locate_name, ObjOrder.getShopPayTypeName(order.shop_cost_pay_type_cd)));
								arvNameView.setText(String.format("[%s] [%s]", route_arv_name, order.arv_locate_memo));

								String distanceShow = "";

								if ( order.isAcceptOrder() || order.isAssignOrder() )
								{
									distanceShow = TsUtil.formatDistance(order.my_distance);
								}
								else if ( ORDER_STATE.STATE_5.ordinal() == order.state_cd )
								{
									if ( 0 < order.arv_locate_crypt_x
											&&
											0 < order.arv_locate_crypt_y )
									{
										float distance = TsUtil.getComparePositionRange(my_crypt_x, my_crypt_y, order.arv_locate_crypt_x, order.arv_locate_crypt_y);	//m 도착지까지 거리
										if ( 0 < distance ) distanceShow = TsUtil.formatDistance(distance);
									}
								}
								else
								{
									if ( 0 >= order.order_distance )
									{
										if ( 0 < order.dpt_locate_crypt_x
												&&
												0 < order.dpt_locate_crypt_y
												&&
												0 < order.arv_locate_crypt_x
												&&
												0 < order.arv_locate_crypt_y )
										{
											float distance = TsUtil.getComparePositionRange(order.dpt_locate_crypt_x, order.dpt_locate_crypt_y, order.arv_locate_crypt_x, order.arv_locate_crypt_y );	//m
											if ( 0 < distance ) distanceShow = TsUtil.formatDistance(distance);
										}
									}
									else
									{
										distanceShow = TsUtil.formatDistance(order.order_distance);
									}
								}

								// Unlike drawOrder, this panel shows customer_cost before the
								// driver's share.
								costView.setText(String.format("[%,d원] [%,d원] [%s]",order.customer_cost,(order.shop_cost-order.shop_cost_company_take_amount-order.driver_shop_cost_discount_amount),distanceShow));

								dptCryptX = dpt_crypt_x;
								dptCryptY = dpt_crypt_y;
								arvCryptX = arv_crypt_x;
								arvCryptY = arv_crypt_y;
							}

							drawLine = true; // << only once
						}
					}

					// Same first-pass rule as drawOrder: each pending stop's departure-to-arrival
					// line is drawn once, and later passes only widen the bounds.
					if ( hasDrawn && 0 < dpt_crypt_x && 0 < arv_crypt_x )
					{
						LatLng dpt = new LatLng(dpt_crypt_y, dpt_crypt_x);
						LatLng arv = new LatLng(arv_crypt_y, arv_crypt_x);

						if ( !(ORDER_STATE.STATE_5.ordinal() == order.state_cd) ) boundsBuilder.include(dpt);	//배달중이면제외
						boundsBuilder.include(arv);
					}
					else
					{
						if ( 0 < dpt_crypt_x && 0 < arv_crypt_x )
						{
							if ( !(ORDER_STATE.STATE_5.ordinal() == order.state_cd) )
							{
								drawRouteLine(5, dpt_crypt_y, dpt_crypt_x, arv_crypt_y, arv_crypt_x, false);	//배달중이면제외
							}
						}
					}
				}

				// Stops with route_state_cd 3 still get a marker, but with the done icon and no
				// label.
				if ( 0 < arv_crypt_x )
				{
					addMarker(route_arv_name,
							3 != item.route_state_cd ?
									R.drawable.ic_maker_customer
									:
									R.drawable.ic_maker_done,
							arv_crypt_x,
							arv_crypt_y,
							MarkerType.CUSTOMER,
							3 != item.route_state_cd);
				}
			}
		}
	}

	/**
	 * Adds the driver marker and returns its position for the bounds, or null when the held fix
	 * has no positive crypt_x.
	 */
	private LatLng addDriverMarker()
	{
		double my_crypt_x = 0;
		double my_crypt_y = 0;

		my_crypt_x = gpsItem.crypt_x;
		my_crypt_y = gpsItem.crypt_y;

		if ( my_crypt_x > 0 )
		{
			addMarker("내위치", R.drawable.ic_maker_my_loc, my_crypt_x, my_crypt_y, MarkerType.DRIVER, true);

			return new LatLng(my_crypt_y, my_crypt_x);
		}

		return null;
	}

	/**
	 * Renders layout_marker_new into a bitmap icon and adds it to the map. A call whose type and
	 * name match a marker already in markers is ignored. The tag is compared against the ordinal,
	 * which works because each MarkerType code equals its ordinal.
	 */
	private void addMarker( String name, int resId, double crypt_x, double crypt_y, MarkerType iconType, boolean markVisible )
	{
		// 같은 종류와 이름의 마커가 이미 있으면 추가하지 않는다
		if ( markers != null )
		{
			for ( Marker m : markers )
			{
				try
				{
					int iconIndex = Integer.parseInt(m.getTag().toString());

					if ( iconType.ordinal() == iconIndex )
					{
						if ( m.getTitle().equals(name) )
						{
							return;
						}
					}
				}
				catch (NumberFormatException e)
				{
				}
			}
		}

		// A position with a non-positive coordinate on either axis is not drawn.
		if ( crypt_x > 0 && crypt_y > 0 )
		{
			View markerLayout = LayoutInflater.from(this).inflate(R.layout.layout_marker_new, null);
			ImageView icon = (ImageView) markerLayout.findViewById(R.id.ivw_marker);
			TextView title = (TextView) markerLayout.findViewById(R.id.tvw_marker);
			// The name is parsed as HTML for the visible label, while the marker title keeps the
			// raw string used by the duplicate check.
			title.setText(Html.fromHtml(name));
			icon.setImageResource(resId);

			if ( markVisible )
			{
				// Even when the label should show, option bit 0x80000 hides it. Labels therefore
				// appear only if markVisible is true and that bit is clear.
				if ( 0 < (getAppCore().getAppDoc().mOption&0x80000) )
				{
					title.setVisibility(View.GONE);
				}
				else
				{
					title.setVisibility(View.VISIBLE);
				}
			}
			else
			{
				title.setVisibility(View.GONE);
			}

			MarkerOptions item = new MarkerOptions();
			item.position(new LatLng(crypt_y, crypt_x)) .title(name) .icon(BitmapDescriptorFactory.fromBitmap(createBitmapFromView(markerLayout)));
			Marker marker = googleMap.addMarker(item);
			// The tag stores the numeric code as a string; the click listener and the removal and
			// duplicate checks parse it back.
			marker.setTag(""+iconType.getCode());
			if ( markers != null ) markers.add(marker);
		}
	}

	/**
	 * Marker categories stored in each marker's tag; onMarkerClick treats code 0 as the customer
	 * and code 1 as the shop.
	 */
	private static enum MarkerType {
		CUSTOMER(0),
		SHOP(1),
		DRIVER(2),
		DIFFDRIVER(3),
		;

		private int code;

		MarkerType( int code)
		{
			this.code = code;
		}

		private int getCode()
		{
			return this.code;
		}
	}

	/**
	 * Adds a customer marker for each confirmed order in mRecvOrderPool, prefixed with the state_5
	 * string for STATE_5 orders and state_4 otherwise. The loop walks a copy of the pool list, so
	 * changes to that list during the loop do not affect it.
	 */
	private void drawConfirmedOrderMarkers()
	{
		ContainerOrderPool confimedPool = getAppCore().getAppDoc().mRecvOrderPool;

		if ( confimedPool == null ) return;

		ArrayList<ObjOrder> list = null;

		if ( confimedPool.getList() != null )
		{
			list = new ArrayList<ObjOrder>(confimedPool.getList());
		}

		if ( list == null ) return;

		String arv_name = "";
		double arv_crypt_x = 0;
		double arv_crypt_y = 0;
		String markName = "";
		int markIcon = 0;

		for ( ObjOrder order : list )
		{
			if ( order == null ) continue;

			if ( !order.isConfimOrder() ) continue;

			if ( TsUtil.isEmptyString(order.arv_locate_address) )
			{
				arv_name = order.arv_locate_name;
			}
			else
			{
				arv_name = order.arv_locate_address;
			}

			if ( 2 == getAppCore().getAppDoc().mAddressViewType )
			{//기존 상세주소 병우 표시(도착지만)
				if ( !TsUtil.isEmptyString(order.arv_locate_alternative_address) ) arv_name = arv_name +" "+order.arv_locate_alternative_address;
			}
			else if ( 1 == getAppCore().getAppDoc().mAddressViewType )
			{//대표는 상세주소 치환(출발지/도착지)
				if ( !TsUtil.isEmptyString(order.arv_locate_alternative_address) ) arv_name = order.arv_locate_alternative_address;
			}

			arv_crypt_x = order.arv_locate_crypt_x;
			arv_crypt_y = order.arv_locate_crypt_y;

			if ( 0 < arv_crypt_x )
			{
				if ( ORDER_STATE.STATE_5.ordinal() == order.state_cd )
				{
					markName = getString(R.string.state_5) + ")" + arv_name;
					markIcon = R.drawable.ic_maker_customer_state_5;
				}
				else
				{
					markName = getString(R.string.state_4) + ")" + arv_name;
					markIcon = R.drawable.ic_maker_customer_state_4;
				}

				addMarker(markName, markIcon, arv_crypt_x, arv_crypt_y, MarkerType.CUSTOMER, true);
			}
		}
	}

	/**
	 * Rebuilds the app document's pack list for a bundled order. It clears the list under
	 * mLockOrderPackList, then pushes every accept-state pool order sharing fork_order's
	 * bind_order_id, including fork_order if it is in the pool. Returns true when bind_order_id is
	 * positive, which makes requestOrderRun send the bundle id; otherwise the list stays empty and
	 * false is returned.
	 */
	private boolean collectBindOrders( final ObjOrder fork_order )
	{
		synchronized ( getAppCore().getAppDoc().mLockOrderPackList )
		{
			getAppCore().getAppDoc().mOrderPackList.clear();
		}

		if ( 0 < fork_order.bind_order_id )
		{
			for ( ObjOrder order : getAppCore().getAppDoc().mRecvOrderPool.getList() )
			{
				if ( fork_order.bind_order_id == order.bind_order_id && order.isAcceptOrder() )
				{
					getAppCore().getAppDoc().pushPackOrder(order);
				}
			}

			return true;
		}

		return false;
	}

	/**
	 * Hides the stock action bar title and home parts and uses the toolbar's own title view and
	 * back layout; the back layout's click goes through onClick to exitToBaecha.
	 */
	private void setupToolbar()
	{
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		this.setSupportActionBar(toolbar);

		ActionBar actionBar = this.getSupportActionBar();

		if ( actionBar != null )
		{
			actionBar.setDisplayUseLogoEnabled(false);
			actionBar.setDisplayShowTitleEnabled(false);
			actionBar.setDisplayShowHomeEnabled(false);
			actionBar.setDisplayHomeAsUpEnabled(false);

			TextView title = (TextView) toolbar.findViewById(R.id.toolbar_title);
			title.setText(R.string.title_activity_customer_locate_map_view);

			LinearLayout backButton = (LinearLayout) toolbar.findViewById(R.id.toolbar_btn_back);
			backButton.setOnClickListener(this);
		}
	}

	/**
	 * Starts a new bounds collection for the pass and takes the driver's own marker off the map so
	 * it can be placed at the new fix. With no markers list yet, the whole map is cleared instead,
	 * polylines included.
	 */
	private void removeDriverMarkers()
	{
		boundsBuilder = null;
		boundsBuilder = new LatLngBounds.Builder();

		if ( googleMap != null )
		{
			if ( markers == null )
			{
				googleMap.clear();
			}
			else
			{
				Marker removeCandidate = null;

				for ( Marker m : markers )
				{
					try
					{
						int iconIndex = Integer.parseInt(m.getTag().toString());

						// Only DRIVER markers are taken off. Shop, customer and nearby-driver
						// markers stay, and addMarker's duplicate check keeps them from being
						// added twice.
						if ( MarkerType.DRIVER.ordinal() == iconIndex )
						{
							m.remove();
							removeCandidate = m;
						}
					}
					catch (NumberFormatException e)
					{
					}
				}

				if ( removeCandidate != null )
				{
					markers.remove(removeCandidate);
				}
			}
		}
	}

	/**
	 * Handles the accept button for mMapViewOrder. Orders no longer in accept or assign state only
	 * get a failure toast.
	 */
	private void onOrderButtonClick()
	{
		ObjOrder order = getAppCore().getAppDoc().mMapViewOrder;
		if ( order == null ) return;
		if ( !order.isAcceptOrder() && !order.isAssignOrder() )
		{
			getAppCore().showToast(getString(R.string.order_state_changed_fail));
			return;
		}

		if ( order.isAcceptOrder() )
		{//선택 주문 수락 후 자동으로 연이어서 접수가이동
			// The running limit counts orders in STATE_3, STATE_4 and STATE_5. With
			// order_max_running_count 3 and one order in each state, 3 <= 3 blocks the accept.
			if ( 0 < getAppCore().getAppDoc().mLoginInfoHttp.order_max_running_count )
			{
				int proceed_order_count = 0;
				proceed_order_count += getAppCore().getAppDoc().mRecvOrderPool.getCount(ORDER_STATE.STATE_3.ordinal());
				proceed_order_count += getAppCore().getAppDoc().mRecvOrderPool.getCount(ORDER_STATE.STATE_4.ordinal());
				proceed_order_count += getAppCore().getAppDoc().mRecvOrderPool.getCount(ORDER_STATE.STATE_5.ordinal());
				if ( getAppCore().getAppDoc().mLoginInfoHttp.order_max_running_count <= proceed_order_count )
				{
					getAppCore().showToast(getString(R.string.fail_order_running_count_max));
					return;
				}
			}

			// Click lock example: with order_click_lock_sec 10 and 4 seconds since
			// date_2_ticks_sec, remainSec is 6 and the toast shows it. At 10 or more elapsed
			// seconds the accept goes ahead.
			if ( 0 < getAppCore().getAppDoc().mLoginInfoHttp.order_click_lock_sec )
			{//주문 접수이동 연속 클릭 제한 시간
				int elapseSec = (TsUtil.getCurrentTimeStampSecond() - order.date_2_ticks_sec);
				int remainSec = getAppCore().getAppDoc().mLoginInfoHttp.order_click_lock_sec - elapseSec;
				if ( 0 < remainSec )
				{
					getAppCore().showToast(String.format(getString(R.string.fail_order_click_lock),remainSec));
					return;
				}
			}

			// The pack list is built before either request. requestOrderRun is used only when the
			// company flag DIRECT_RUN_ABLE and option bit 0x100 are both set; otherwise
			// requestOrderAssign is used.
			boolean collected = collectBindOrders(order);
			int option = getAppCore().getAppDoc().mOption;

			if ( 0 < (getAppCore().getAppDoc().mLoginInfoHttp.company_driver_config_flag&ObjLoginInfoHttp.DRIVER_COMPANY_CONFIG_FLAG.DIRECT_RUN_ABLE.getValue())
					&&
					0 < (option&0x100) )
			{
				requestOrderRun(order, collected);
			}
			else
			{
				requestOrderAssign(order, collected);
			}
		}
		else if ( order.isAssignOrder() )
		{
			// For an order already in assign state, the button just leaves. The result is
			// RESULT_OK when the hold time has run out and RESULT_CANCELED while seconds remain.
			if ( 0 >= getAppCore().getAppDoc().mOrderRemainCount )
			{
				setResult(Activity.RESULT_OK);
			}
			else
			{
				setResult(Activity.RESULT_CANCELED);
			}

			exitToBaecha();
		}
	}

	/**
	 * Flips camera following and stores it as mMapAutoMoveBlock, 0 for auto and 1 for manual,
	 * writing it to the device so initView restores it next time.
	 */
	private void toggleAutoMove()
	{
		String message = "";

		autoMoveEnabled = !autoMoveEnabled;

		if ( autoMoveEnabled )
		{
			autoMoveButton.setText(getString(R.string.text_auto));
			message = getAppCore().getAppCurrentActivity().getString(R.string.text_map_auto_move);
		}
		else
		{
			autoMoveButton.setText(getAppCore().getAppCurrentActivity().getString(R.string.text_sudong));
			message = getAppCore().getAppCurrentActivity().getString(R.string.text_map_auto_unmove);
		}

		getAppCore().getAppDoc().mMapAutoMoveBlock = autoMoveEnabled ? 0 : 1;
		getAppCore().getDevice().writeMapAutoMove(getAppCore().getAppDoc().mMapAutoMoveBlock);

		getAppCore().getAppCurrentActivity().showMessageBox(message);
	}

	/**
	 * Centres the camera on the held GPS fix at zoom 16 when both coordinates are positive. It
	 * closes the screen if the app core, the location service or its GPS item is missing.
	 */
	private void moveToMyLocation()
	{
		if ( getAppCore() == null )
		{
			finish();
			return;
		}

		if ( getAppCore().getLocationService() == null )
		{
			finish();
			return;
		}

		if ( getAppCore().getLocationService().getGpsItem() == null )
		{
			finish();
			return;
		}

		double my_crypt_x = 0;
		double my_crypt_y = 0;

		my_crypt_x = gpsItem.crypt_x;
		my_crypt_y = gpsItem.crypt_y;

		if ( 0 < my_crypt_x && 0 < my_crypt_y )
		{
			controlMapMove(my_crypt_x, my_crypt_y);
		}

		myLocationFollow = !myLocationFollow;
	}

	/**
	 * Range 0 centres on the departure and any other value on the arrival, using the stored
	 * points. Nothing moves if either coordinate is not positive.
	 */
	private void moveToOrderPoint( int range )
	{
		double center_crypt_x;
		double center_crypt_y;

		if ( 0 == range )
		{//상차지
			center_crypt_x = dptCryptX;
			center_crypt_y = dptCryptY;
		}
		else
		{//하차지
			center_crypt_x = arvCryptX;
			center_crypt_y = arvCryptY;
		}

		if ( 0 < center_crypt_x && 0 < center_crypt_y )
		{
			controlMapMove(center_crypt_x, center_crypt_y);
		}
	}

	/**
	 * Leaves the map. First, when the screen was not opened from the map flow and the app document
	 * holds a baecha order still in assign state, OrderBaechaActivity is reopened with key_is_map
	 * set. onBackPressed applies the same rule.
	 */
	private void exitToBaecha()
	{
		if ( getAppCore() != null )
		{
			if ( getAppCore().getAppDoc() != null )
			{
				if ( !fromMap && getAppCore().getAppDoc().getBaechaOrder() != null && getAppCore().getAppDoc().getBaechaOrder().isAssignOrder() )
				{
					Intent intent = new Intent(this, OrderBaechaActivity.class);
					intent.putExtra(getString(R.string.key_is_map), true);
					this.startActivityWithFadeInOut(intent);
				}
			}
		}

		finish();
	}

	/**
	 * Reacts to sync-socket packets by their head command, casting each packet to the class that
	 * matches its command.
	 */
	private void onSyncPacket(Object obj)
	{
		if (obj == null)
			return;

		PK_BASE_SYNC packet = (PK_BASE_SYNC) obj;

		switch (packet.getHeadCmd()) {
			case 1201: {
				ProtocolSyncDriverApp.PK_SERVER_BAECHA_ASSIGN pk = (ProtocolSyncDriverApp.PK_SERVER_BAECHA_ASSIGN) packet;

				if (getAppCore().getAppDoc().getBaechaOrder() != null) {
					if (pk.m_order_id == getAppCore().getAppDoc().getBaechaOrder().order_id) {
						// The held baecha order's assignment moved past STATE_3. The screen stops
						// the countdown, clears both shared order slots and closes with
						// RESULT_FIRST_USER.
						if (ORDER_STATE.STATE_3.ordinal() < pk.m_state_cd) {//접수
							stopWatchDogTimer();

							getAppCore().getAppDoc().mMapViewOrder = null;
							getAppCore().getAppDoc().setBaechaOrder(null, 0);
							setResult(Activity.RESULT_FIRST_USER);
							finish();
						}
					}
				}
			}
			break;

			case 1101: {
				ObjOrder order = getAppCore().getAppDoc().mMapViewOrder;
				if ( order == null ) return;

				ProtocolSyncDriverApp.PK_ORDER_ADD pk = (ProtocolSyncDriverApp.PK_ORDER_ADD) packet;
				if ( pk.m_order_id != order.order_id ) return;

				// Any state change to the viewed order closes the map the same way.
				if ( order.state_cd != pk.m_state_cd )
				{
					stopWatchDogTimer();

					getAppCore().getAppDoc().mMapViewOrder = null;
					getAppCore().getAppDoc().setBaechaOrder(null, 0);
					setResult(Activity.RESULT_FIRST_USER);
					finish();
				}
			}
			break;

			case 1102: {
				ObjOrder order = getAppCore().getAppDoc().mMapViewOrder;
				if ( order == null ) return;

				ProtocolSyncDriverApp.PK_ORDER_DEL pk = (ProtocolSyncDriverApp.PK_ORDER_DEL) packet;
				// A deletion of the viewed order always closes the map.
				if ( pk.m_order_id != order.order_id ) return;

				{
					stopWatchDogTimer();

					getAppCore().getAppDoc().mMapViewOrder = null;
					getAppCore().getAppDoc().setBaechaOrder(null, 0);
					setResult(Activity.RESULT_FIRST_USER);
					finish();
				}
			}
			break;

			case 7001:
				getAppCore().showRecvAliveToast();
				break;

			case 1212: {
				// Hides the loading view. If a baecha order is held, mOrderRemainCount is set from
				// driver_baecha_hold_sec, or 10 when that is zero or less, and OrderBaechaActivity
				// replaces this screen.
				displayLoading(false, false);

				if ( getAppCore().getAppDoc().getBaechaOrder() != null )
				{
					getAppCore().getAppDoc().mOrderRemainCount = ((getAppCore().getAppDoc().mLoginInfoHttp == null) ? 10 : getAppCore().getAppDoc().mLoginInfoSyncSocket.driver_baecha_hold_sec );

					if ( getAppCore().getAppDoc().mOrderRemainCount <= 0 )
					{
						getAppCore().getAppDoc().mOrderRemainCount = 10;	//안전코드 세팅 오류시...
					}

					Intent intent = new Intent(this, OrderBaechaActivity.class);
					this.startActivityWithFadeInOut(intent);

					finish();
				}

				return;
			}
		}
	}

	/**
	 * The nearby-driver list reply redraws the DIFFDRIVER markers; the login-info reply only hides
	 * the loading view.
	 */
	private void onRestResponse(Object obj)
	{
		if (obj == null)
			return;

		ProtocolHttpRest packet = (ProtocolHttpRest) obj;

		switch (packet.getProcName()) {
			case DRIVER_AROUND_LOCATE_LIST:
				showDriverAround();
				break;

			case DRIVER_LOGIN_INFO:
				displayLoading(false);
				return;
		}
	}

	/**
	 * Runs on the watchdog Timer thread, decrementing the shared mOrderRemainCount once per tick
	 * and posting the UI work to the main thread. Starting at 2, the ticks show 1 and then 0 on
	 * the accept button, each with a counting sound. The next tick drops the count to -1, which is
	 * clamped to 0, stops the timer and leaves with RESULT_OK through exitToBaecha.
	 */
	private void countdownTick()
	{
		getAppCore().getAppDoc().mOrderRemainCount--;

		if ( getAppCore().getAppDoc().mOrderRemainCount < 0 )
		{
			getAppCore().getAppDoc().mOrderRemainCount = 0;

			final Runnable uiRunnable = new Runnable() {
				public void run() {
					// Skipped when the current activity is finishing, so a tick that lands after
					// the screen closes does nothing.
					if (getAppCore() == null) return;
					if (getAppCore().getAppCurrentActivity() == null) return;
					if (getAppCore().getAppCurrentActivity().isFinishing()) return;

					if ( isStartWatchDogTimer() )
					{
						stopWatchDogTimer();
					}
					setResult(Activity.RESULT_OK);
					exitToBaecha();
				}
			};

			this.runOnUiThread(uiRunnable);
		}
		else
		{
			final Runnable uiRunnable = new Runnable() {
				public void run() {
					if (getAppCore() == null) return;
					if (getAppCore().getAppCurrentActivity() == null) return;
					if (getAppCore().getAppCurrentActivity().isFinishing()) return;

					getAppCore().playSound(SoundManager.SOUND_TYPE.Counting);

					if (acceptButton != null) {
						acceptButton.setText(String.format("%s [%d초]", getString(R.string.button_order_run), getAppCore().getAppDoc().mOrderRemainCount));
					}
				}
			};

			this.runOnUiThread(uiRunnable);
		}
	}

	/**
	 * Consumes mDriverAroundList once: the list is set to null after its drivers are marked, so a
	 * later reply without new data draws nothing. The markers use DIFFDRIVER, so two drivers with
	 * the same name share one marker.
	 */
	private void showDriverAround()
	{
		removeDriverMarkers();

		if ( getAppCore().getAppDoc().mDriverAroundList != null )
		{
			for ( ObjDriverAroundLocateList.Item item : getAppCore().getAppDoc().mDriverAroundList.getList() )
			{
				addMarker(item.driver_name, R.drawable.ic_maker_driver, item.req_locate_crypt_x, item.req_locate_crypt_y, MarkerType.DIFFDRIVER, true);
			}
		}

		getAppCore().getAppDoc().mDriverAroundList = null;
	}

	/**
	 * With USE_DRIVER_ORDER_ASSIGN_REQUEST set, this sends a PK_DRIVER_BAECHA_REQ; once the send
	 * succeeds it holds the order as the baecha order with value 3 and waits for a sync packet.
	 * Without the flag, it holds the order with 0, opens OrderBaechaActivity from the current
	 * activity and closes the map.
	 */
	private void requestOrderAssign( final ObjOrder order, final boolean bindOrders )
	{
		// Blocks double sends until onResume clears the flag or the send fails.
		if ( requestPending ) return;

		requestPending = true;

		// Any earlier baecha order is released first, so a failed send leaves none held.
		if ( getAppCore().getAppDoc().getBaechaOrder() != null ) getAppCore().getAppDoc().setBaechaOrder(null, 0);

		if ( 0 < (getAppCore().getAppDoc().mLoginInfoHttp.company_driver_config_flag&ObjLoginInfoHttp.DRIVER_COMPANY_CONFIG_FLAG.USE_DRIVER_ORDER_ASSIGN_REQUEST.getValue()) )
		{//접수 요청 사용중일때만 적용
			ProtocolSyncDriverApp.PK_DRIVER_BAECHA_REQ packet = new ProtocolSyncDriverApp.PK_DRIVER_BAECHA_REQ(order.order_id, getAppCore().getAppDoc().mLoginInfoHttp.driver_key, 3);
			if ( getAppCore().getSyncServer().sendPacketToSocketServer(packet) )
			{
				getAppCore().getAppDoc().setBaechaOrder(order, 3);
			}
			else
			{//전송실패
				requestPending = false;
				displayLoading(false);
			}
		}
		else
		{
			getAppCore().getAppDoc().setBaechaOrder(order, 0);

			Intent intent = new Intent(getAppCore().getAppCurrentActivity(), OrderBaechaActivity.class);
			getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(intent);

			int option = getAppCore().getAppDoc().mOption;

			// Without the request flag, REORDER_VIEW_FIX or option bit 0x40 marks the order as a
			// reorder; otherwise the order is flagged to play its sound.
			if ( 0 < (getAppCore().getAppDoc().mLoginInfoHttp.company_driver_config_flag&ObjLoginInfoHttp.DRIVER_COMPANY_CONFIG_FLAG.REORDER_VIEW_FIX.getValue()) )
			{
				order.m_is_reorder = true;
			}
			else if ( 0 < (option&0x40) )
			{
				order.m_is_reorder = true;
			}
			else
			{
				order.m_is_sound_play = true;
			}

			finish();
		}
	}

	/**
	 * Sends a PK_ORDER_RUN_REQ with value 8 and registers the run request under the same id, the
	 * bind_order_id for a bundle and the order id otherwise. The main screen is told to show the
	 * order list next, and the map closes whether or not the send succeeded.
	 */
	private void requestOrderRun( final ObjOrder order, final boolean bindOrders )
	{
		if ( requestPending ) return;

		requestPending = true;

		displayLoading(true, false);

		getAppCore().getAppDoc().setBaechaOrder(null, 0);

		if ( bindOrders )
		{//요청 목록 설정 묶음
			getAppCore().getAppDoc().addOrderRunReuqest(order.bind_order_id, 8);

			ProtocolSyncDriverApp.PK_ORDER_RUN_REQ packet = new ProtocolSyncDriverApp.PK_ORDER_RUN_REQ(order.bind_order_id, getAppCore().getAppDoc().mLoginInfoHttp.driver_key, 8);
			if ( !getAppCore().getSyncServer().sendPacketToSocketServer(packet) )
			{//전송실패
				displayLoading(false);
			}
		}
		else
		{
			getAppCore().getAppDoc().addOrderRunReuqest(order.order_id, 8);

			ProtocolSyncDriverApp.PK_ORDER_RUN_REQ packet = new ProtocolSyncDriverApp.PK_ORDER_RUN_REQ(order.order_id, getAppCore().getAppDoc().mLoginInfoHttp.driver_key, 8);
			if ( !getAppCore().getSyncServer().sendPacketToSocketServer(packet) )
			{//전송실패
				displayLoading(false);
			}
		}

		getAppCore().getAppDoc().pushNextMainScreenMode(MainActivity.SCREEN_MODE.ORDER_LIST);

		finish();
	}

	/**
	 * Redraws the map for the current mode and moves the camera on the first pass, or on any pass
	 * while auto move is on. It is triggered by DISPLAY_LOCATE from updateGpsLocation and
	 * onMapReady, and does nothing while paused or before the map is ready.
	 */
	private void refreshMapView()
	{
		if ( !checkAppLife() )
		{
			checkAppErrorExit();
			return;
		}
		if (getAppCore() == null)
			return;
		if (getAppCore().getAppDoc() == null)
			return;

		if (paused)
			return;
		if (googleMap == null)
			return;

		ObjOrder order = getAppCore().getAppDoc().mMapViewOrder;
		// Modes 0 and above need mMapViewOrder; modes -1 and -2 draw without it.
		if ( 0 <= orderId && order == null )
		{//선택 주문이지만 선택된 주문이 없음 정상적인 프로세스가 아님
			return;
		}

		if ( markers == null )
		{
			markers = new ArrayList<Marker>();
		}

		if ( polylines == null )
		{
			polylines = new ArrayList<Polyline>();
		}

		// On the first pass, the map replaces the wait message and the three order buttons are
		// hidden until the mode below shows the ones it needs.
		if ( !hasDrawn )
		{
			waitMessageView.setVisibility(View.GONE);
			mapPlaceLayout.setVisibility(View.VISIBLE);

			acceptButton.setVisibility(View.GONE);
			dptButton.setVisibility(View.GONE);
			arvButton.setVisibility(View.GONE);
		}

		if ( order != null )
		{
			dptCryptY = order.dpt_locate_crypt_y;
			dptCryptX = order.dpt_locate_crypt_x;
			arvCryptY = order.arv_locate_crypt_y;
			arvCryptX = order.arv_locate_crypt_x;
		}

		// Driver-position mode redraws only the driver marker each pass.
		if ( -2L == orderId )
		{// 내위치
			removeDriverMarkers();
			LatLng driverLatLng = addDriverMarker();

			if ( driverLatLng != null )
			{
				boundsBuilder.include(driverLatLng);
			}
		}
		else if ( -1L == orderId )
		{// 배차가능기사
			// Nearby-driver mode requests the list once. The reply arrives through onRestResponse,
			// and showDriverAround draws it.
			if ( !hasDrawn )
			{
				removeDriverMarkers();

				getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.DRIVER_AROUND_LOCATE_LIST, null, null, null, false, null);
			}
		}
		else if ( 0L == orderId )
		{// 단건 건별
			removeDriverMarkers();

			if ( order != null )
			{
				if ( order.isAcceptOrder() )
				{
					if ( !fromMap )
					{
						acceptButton.setVisibility(View.VISIBLE);
					}

					if ( 1 == routeMode )
					{
						drawRouteOrder(order);
					}
					else
					{
						drawOrder(order);
					}

					drawConfirmedOrderMarkers();
				}
				else if ( order.isAssignOrder() )
				{
					// An assign-state order whose hold time has already run out leaves at once.
					// Otherwise assignWaiting lets the watchdog start counting.
					if ( 0 >= getAppCore().getAppDoc().mOrderRemainCount )
					{
						exitToBaecha();
						return;
					}

					assignWaiting = true;

					acceptButton.setVisibility(View.VISIBLE);

					if ( 1 == routeMode )
					{
						drawRouteOrder(order);
					}
					else if ( getAppCore().getAppDoc().isHaveMapPackOrder() )
					{
						ArrayList<ObjOrder> list = getAppCore().getAppDoc().getMapPackOrderList();

						for ( ObjOrder pack_order : list )
						{
							drawOrder(pack_order);
						}
					}
					else
					{
						drawOrder(order);
					}

					drawConfirmedOrderMarkers();
				}
				else
				{
					if ( 1 == routeMode )
					{
						drawRouteOrder(order);
					}
					else
					{
						drawOrder(order);
					}
				}

				dptButton.setVisibility(View.VISIBLE);
				arvButton.setVisibility(View.VISIBLE);
			}
		}
		else
		{// 오더 리스트
			removeDriverMarkers();

			dptButton.setVisibility(View.VISIBLE);
			arvButton.setVisibility(View.VISIBLE);

			ContainerOrderPool confimedPool = getAppCore().getAppDoc().mRecvOrderPool;
			ArrayList<ObjOrder> list = null;

			// List mode draws the picked order first; the other running orders follow with hidden
			// labels.
			if ( 0 < orderId )
			{
				drawOrder(confimedPool.get(orderId));
			}

			if ( confimedPool != null )
			{
				if ( confimedPool.getList() != null )
				{
					list = new ArrayList<ObjOrder>(confimedPool.getList());
				}
			}

			if ( list != null )
			{
				for ( ObjOrder search : list )
				{
					if ( search == null ) continue;

					if ( search.isRunningOrder() )
					{
						if ( orderId != search.order_id )
						{
							drawOrder(search);
						}
					}
				}
			}
		}

		{
			double cryptx = gpsItem.crypt_x;
			double crypty = gpsItem.crypt_y;
			// The first pass uses zoom 16; later passes keep the user's current zoom.
			float zoom = 16;

			if ( hasDrawn )
			{
				zoom = googleMap.getCameraPosition().zoom;
			}

			if ( autoMoveEnabled || !hasDrawn )
			{
				// Fitting to the bounds happens only on the first pass in single-order mode. The
				// padding is 30% of the screen width, for example 324 px on a 1080 px wide screen.
				// build() throws when no point was included, and the camera then falls back to the
				// driver's position.
				if ( boundsBuilder != null && 0L == orderId && !hasDrawn )
				{
					try
					{
						LatLngBounds bounds = boundsBuilder.build();
						int w = getResources().getDisplayMetrics().widthPixels;
						int h = getResources().getDisplayMetrics().heightPixels;
						googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, w, h, (int) (w * 0.30)));
					}
					catch ( Exception e )
					{
						if ( 0 < cryptx )
						{
							controlMapMoveAndZoomLevel(cryptx, crypty, zoom);
						}
					}
				}
				else if ( 0 < cryptx )
				{
					// Other modes and later passes centre on the driver when a fix exists.
					controlMapMoveAndZoomLevel(cryptx, crypty, zoom);
				}
			}

			// Set after every pass that gets this far, so later GPS_UPDATE events call
			// updateGpsLocation and the watchdog may count.
			hasDrawn = true;
		}
	}

	/**
	 * Binds the views and click listeners and requests the map asynchronously, so onMapReady runs
	 * later. It also restores the auto-move choice from mMapAutoMoveBlock, where zero or less
	 * means auto.
	 */
	private void initView()
	{
		viewMapButton = (FloatingActionButton) findViewById(R.id.button_view_map);
		zoomInButton = (FloatingActionButton) findViewById(R.id.button_view_map_zoom_in);
		zoomOutButton = (FloatingActionButton) findViewById(R.id.button_view_map_zoom_out);
		viewMapButton.setOnClickListener(GoogleMapViewActivity.this);
		zoomInButton.setOnClickListener(GoogleMapViewActivity.this);
		zoomOutButton.setOnClickListener(GoogleMapViewActivity.this);

		waitMessageView = (TextView) findViewById(R.id.tvw_wait_message);

		mapPlaceLayout = (RelativeLayout) findViewById(R.id.ray_map_place);

		acceptButton = (Button) findViewById(R.id.btn_order_accept);
		dptButton = (Button) findViewById(R.id.btn_map_dpt);
		arvButton = (Button) findViewById(R.id.btn_map_arv);
		autoMoveButton = (Button) findViewById(R.id.btn_auto_move);

		orderInfoLayout = (LinearLayout) findViewById(R.id.lay_order_info);
		dptNameView = (TextView) findViewById(R.id.tvw_order_dpt_name);
		arvNameView = (TextView) findViewById(R.id.tvw_order_arv_name);
		costView = (TextView) findViewById(R.id.tvw_order_cost);

		findViewById(R.id.btn_close).setOnClickListener(this);

		acceptButton.setOnClickListener(this);
		dptButton.setOnClickListener(this);
		arvButton.setOnClickListener(this);
		autoMoveButton.setOnClickListener(this);

		mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map_place);
		mapFragment.getMapAsync(this);

		if ( getAppCore().getAppDoc().mMapAutoMoveBlock <= 0 )
		{
			autoMoveEnabled = true;
			autoMoveButton.setText(getString(R.string.text_auto));
		}
		else
		{
			autoMoveEnabled = false;
			autoMoveButton.setText(getString(R.string.text_sudong));
		}
	}

	/**
	 * When both coordinates of the location service's fix are non-zero, this copies the fix, hides
	 * the loading view and asks for a redraw. Otherwise it asks the service for an update and
	 * polls again in 2 seconds, so the first redraw waits for a usable fix.
	 */
	private void updateGpsLocation()
	{
		LocationService.GpsItem item = getAppCore().getLocationService().getGpsItem();

		if ( item != null &&
				0.0 != item.crypt_x && 0.0 != item.crypt_y
				)
		{
			this.gpsItem.setLocate(item);
			displayLoading(false);
			uiHandler.sendEmptyMessage(HANDLER_REQUEST_WHAT.DISPLAY_LOCATE.ordinal());
		}
		else
		{
			getAppCore().getLocationService().requestLocationUpdate(false);
			uiHandler.sendEmptyMessageDelayed(HANDLER_REQUEST_WHAT.SET_GPS_LOCATION.ordinal(), 2000L);
		}
	}

	/**
	 * Draws a straight two-point line coloured by ObjOrder.getStateRGBColor(clr); callers pass 7
	 * for driver lines and 5 for departure-to-arrival lines. Both ends join the bounds. Nothing is
	 * drawn if any coordinate is not positive or the map is missing.
	 */
	private void drawRouteLine( int clr, double s_y, double s_x, double e_y, double e_x, boolean singleLine )
	{
		if ( routeLine != null && singleLine ) return;

		if (  googleMap != null &&
				0 < s_y && 0 < s_x &&
				0 < e_y && 0 < e_x
				)
		{
			LatLng start = new LatLng(s_y, s_x);
			LatLng end = new LatLng(e_y, e_x);

			if ( boundsBuilder != null )
			{
				boundsBuilder.include(start);
				boundsBuilder.include(end);
			}

			// A single line becomes routeLine. Other lines go to polylines and are not drawn at
			// all while that list is null.
			if ( singleLine )
			{
				routeLine = googleMap.addPolyline(new PolylineOptions().add(start, end).width(5).color( ObjOrder.getStateRGBColor( clr ) ));
			}
			else
			{
				if ( polylines != null )
				{
					polylines.add(googleMap.addPolyline(new PolylineOptions().add(start, end).width(5).color( ObjOrder.getStateRGBColor( clr ) )));
				}
			}
		}
	}

	/**
	 * Centres on the point at a fixed zoom of 16 without animation; non-positive coordinates are
	 * ignored.
	 */
	public void controlMapMove( double centerX, double centerY )
	{
		if ( googleMap != null )
		{
			if ( 0 < centerX && 0 < centerY )
			{
				CameraPosition cameraPos = new CameraPosition.Builder().target(new LatLng(centerY, centerX)).zoom(16).build();
				googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPos));
			}
		}
	}

	/**
	 * Keeps the camera target and applies the given zoom; the zoom buttons use this.
	 */
	public void controlMapMove(CameraPosition camera, float crypt_zoom)
	{
		if ( googleMap != null )
		{
			if ( camera != null )
			{
				CameraPosition cameraPos = new CameraPosition.Builder().target(camera.target).zoom(crypt_zoom).build();
				googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPos));
			}
		}
	}

	/**
	 * Unlike controlMapMove, this does not check the sign of the coordinates.
	 */
	public void controlMapMoveAndZoomLevel( double centerX, double centerY, float crypt_zoom )
	{
		if ( googleMap != null )
		{
			CameraPosition cameraPos = new CameraPosition.Builder().target(new LatLng(centerY, centerX)).zoom(crypt_zoom).build();
			googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPos));
		}
	}

	/**
	 * Measures the view with UNSPECIFIED specs so it takes its wrap-content size, lays it out at
	 * the origin and draws it into an ARGB_8888 bitmap of that size for use as a marker icon.
	 */
	public Bitmap createBitmapFromView(View selectedView){
		selectedView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
		selectedView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		selectedView.layout(0, 0, selectedView.getMeasuredWidth(), selectedView.getMeasuredHeight());
		Bitmap bitmap = Bitmap.createBitmap(selectedView.getMeasuredWidth(), selectedView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		selectedView.layout(selectedView.getLeft(), selectedView.getTop(), selectedView.getRight(), selectedView.getBottom());
		selectedView.draw(canvas);
		return bitmap;
	}

	/**
	 * True from the timer's creation in onMapReady until stopWatchDogTimer runs.
	 */
	public boolean isStartWatchDogTimer()
	{
		return (watchDogTimer != null);
	}

	/**
	 * Same reopen rule as exitToBaecha, but finishing is left to the default back handling.
	 */
	@Override
	public void onBackPressed()
	{
		if ( getAppCore() != null )
		{
			if ( getAppCore().getAppDoc() != null )
			{
				if ( !fromMap && getAppCore().getAppDoc().getBaechaOrder() != null && getAppCore().getAppDoc().getBaechaOrder().isAssignOrder() )
				{
					Intent intent = new Intent(this, OrderBaechaActivity.class);
					intent.putExtra(getString(R.string.key_is_map), true);
					this.startActivityWithFadeInOut(intent);
				}
			}
		}

		super.onBackPressed();
	}

	/**
	 * The zoom buttons step one level within the map's minimum and maximum zoom; the close button
	 * and the toolbar back both go through exitToBaecha.
	 */
	@Override
	public void onClick( View v )
	{
		switch ( v.getId() )
		{
			case R.id.button_view_map_zoom_in:
			{
				if ( googleMap != null )
				{
					if ( googleMap.getMaxZoomLevel() > googleMap.getCameraPosition().zoom )
					{
						controlMapMove(googleMap.getCameraPosition(), googleMap.getCameraPosition().zoom + 1);
					}
				}
			}
			break;

			case R.id.button_view_map_zoom_out:
			{
				if ( googleMap != null )
				{
					if ( googleMap.getMinZoomLevel() < googleMap.getCameraPosition().zoom )
					{
						controlMapMove(googleMap.getCameraPosition(), googleMap.getCameraPosition().zoom - 1);
					}
				}
			}
			break;

			case R.id.button_view_map:
			{
				moveToMyLocation();
			}
			break;

			case R.id.btn_auto_move:
			{
				toggleAutoMove();
			}
			break;

			case R.id.btn_map_dpt:
			{
				moveToOrderPoint(0);
			}
			break;

			case R.id.btn_map_arv:
			{
				moveToOrderPoint(1);
			}
			break;

			case R.id.toolbar_btn_back:
			case R.id.btn_close:
			{
				exitToBaecha();
			}
			break;

			case R.id.btn_order_accept:
			{
				onOrderButtonClick();
			}
			break;

			default:
				break;
		}
	}

	@Override
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_google_map_view);

		if ( !checkAppLife() )
		{
			checkAppErrorExit();
			return;
		}

		// The mode comes from the flag_order_type extra and defaults to 0, a single order. Route
		// mode is read only when a route list exists, so otherwise it stays 0.
		Intent intent = getIntent();

		if (intent != null)
		{
			orderId = intent.getLongExtra(getString(R.string.flag_order_type), 0L);
			fromMap = intent.getBooleanExtra(getString(R.string.key_is_map), false);

			if ( getAppCore().getAppDoc().mOrderLocateRouteList != null )
			{
				routeMode = intent.getIntExtra(getString(R.string.key_order_route), 0);
			}
		}

		setupToolbar();
		initView();

		// Keeps the screen on while the map is shown.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	/**
	 * Clears the map, drops the marker list, stops the countdown and removes queued handler
	 * messages, so no delayed GPS poll or redraw runs after destruction.
	 */
	@Override
	public void onDestroy()
	{
		super.onDestroy();

		if ( googleMap != null )
		{
			googleMap.clear();
			googleMap = null;
		}

		markers = null;

		stopWatchDogTimer();

		uiHandler.removeCallbacksAndMessages(null);
	}

	/**
	 * Stores the map, triggers a first redraw if a fix is already held, and sets up marker taps
	 * for calls. The countdown timer starts only when location permission is granted.
	 */
	@Override
	public void onMapReady(GoogleMap googleMap)
	{
		this.googleMap = googleMap;

		// If no fix is held yet, the first redraw comes later from updateGpsLocation.
		if ( !hasDrawn && 0.0 != gpsItem.crypt_x && 0.0 != gpsItem.crypt_y )
		{
			uiHandler.sendEmptyMessage(HANDLER_REQUEST_WHAT.DISPLAY_LOCATE.ordinal());
		}

		this.googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener()
		{
			@Override
			public boolean onMarkerClick(Marker clickedMarker)
			{
				String tel = "";
				String message = "";
				boolean bTelConnect = false;

				ObjOrder order = getAppCore().getAppDoc().mMapViewOrder;
				if ( order == null ) return false;
				// Taps offer a call only for orders at STATE_3 or later. Returning false keeps the
				// map's default marker behaviour.
				if ( ORDER_STATE.STATE_3.ordinal() > order.state_cd ) return false;

				try
				{
					// Tag 0, CUSTOMER, offers the arrival contact number and tag 1, SHOP, the
					// order's call number; other types do nothing.
					switch (Integer.parseInt(clickedMarker.getTag().toString()))
					{
						case 0:
							message = "[" + order.customer_name + "] 고객님께 전화 연결 하시겠습니까?";
							tel = order.arv_person_tel_num;
							bTelConnect = true;
							break;
						case 1:
							message = "[" + order.shop_name + "] 가맹점에 전화 연결 하시겠습니까?";
							tel = order.call_num;
							bTelConnect = true;
							break;
						default:
							break;
					}
				}
				catch (NumberFormatException e)
				{
					return false;
				}

				if ( bTelConnect )
				{
					if ( !TsUtil.isEmptyString(tel) )
					{
						final String phone = tel;

						// The number is dialled only after the user confirms the dialog.
						showMessageBox(getString(R.string.connect_call), message, getString(R.string.cancel), getString(R.string.ok), new CustomDialogListener() {
							@Override
							public void onOkClickListener()
							{
								actionDial(phone);
							}

							@Override
							public void onCancelClickListener() {
							}

							@Override
							public void onCenterClickListener() {
							}
						});
					}
					else
					{
						getAppCore().showToast(getString(R.string.fail_empty_call_num));
					}
				}

				return false;
			}
		});

		googleMap.getUiSettings().setZoomGesturesEnabled(true);
		googleMap.getUiSettings().setZoomControlsEnabled(false);
		googleMap.getUiSettings().setScrollGesturesEnabled(true);
		googleMap.getUiSettings().setMapToolbarEnabled(false);

		// Without fine or coarse location permission the method ends here, so the watchdog timer
		// is not started.
		if ( ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED )
		{
			return;
		}

		googleMap.setMyLocationEnabled(false);

		// Creates the timer once; the first tick comes 990 ms after scheduling, then one every 990
		// ms.
		if ( watchDogTimer == null )
		{
			watchDogTimer = new Timer();
			watchDogTask = new TimerTask()
			{
				@Override
				public void run()
				{
					if ( hasDrawn && assignWaiting )
					{
						countdownTick();
					}
				}
			};

			watchDogTimer.schedule(watchDogTask, 990L, 990L);
		}
	}

	@Override
	public void onPause()
	{
		super.onPause();

		paused = true;
	}

	/**
	 * Handles events only while this screen is visible and the app is running; otherwise, and for
	 * other notifications, it defers to BaseActivity. GPS updates are ignored until the first
	 * draw, which updateGpsLocation's own polling covers.
	 */
	@Override
	public void onRecvControllerEvent(IAppNotify.APP_NOTIFY notify, Object obj)
	{
		if (getAppCore() == null || getAppCore().isAppExit() || isActivityVisible() == false)
		{
			super.onRecvControllerEvent(notify, obj);
			return;
		}

		switch (notify)
		{
			case SYNC_SOCKET_RECV_PACKET:
				onSyncPacket(obj);
				break;

			case WEB_RECV_JSON:
				onRestResponse(obj);
				break;

			case GPS_UPDATE:
				if ( hasDrawn )
				{
					updateGpsLocation();
				}
				break;

			default:
				super.onRecvControllerEvent(notify, obj);
				break;
		}
	}

	/**
	 * Re-enables drawing and accept requests, then restarts the GPS poll. Removing pending
	 * SET_GPS_LOCATION messages first keeps a single poll chain running.
	 */
	@Override
	public void onResume()
	{
		super.onResume();

		if ( !checkAppLife() )
		{
			checkAppErrorExit();
			return;
		}

		paused = false;

		requestPending = false;

		uiHandler.removeMessages(HANDLER_REQUEST_WHAT.SET_GPS_LOCATION.ordinal());
		uiHandler.sendEmptyMessage(HANDLER_REQUEST_WHAT.SET_GPS_LOCATION.ordinal());
	}

	/**
	 * Cancels the task and the timer and nulls both, so isStartWatchDogTimer reports false and a
	 * later call does nothing.
	 */
	public void stopWatchDogTimer()
	{
		if ( watchDogTask != null )
		{
			watchDogTask.cancel();
			watchDogTask = null;
		}

		if ( watchDogTimer != null )
		{
			watchDogTimer.cancel();
			watchDogTimer = null;
		}
	}
}
