/*
 * Shows one delivery order, or the driver's running orders, on a map with shop, customer and
 * route-stop markers, straight connecting lines and a line from the driver's position, and drives
 * the accept, assign-countdown and run-request actions for the order held in mMapViewOrder.
 * onCreate reads the intent extras, and initView wires the views, builds the MapView and starts a
 * watchdog timer. refreshOverlaysAsync then runs refreshMapData, which rebuilds marker and line
 * records in seven ConcurrentHashMaps, followed by refreshMapOverlays, which turns records flagged
 * for update into map POIs and polylines and posts the info panel and camera move to the UI
 * thread. GPS events and location callbacks feed onMyPointChanged, and sync-socket packets can end
 * the screen when the shown order changes or is removed. Until cameraFitted becomes true every
 * drawn point is also added to mapBounds for the first camera fit, and the watchdog only counts
 * down once that fit is done and an assign order is pending.
 */
package norsaria.driver.mobileapp.ui.map;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

import net.daum.mf.map.api.CameraUpdateFactory;
import net.daum.mf.map.api.MapPOIItem;
import net.daum.mf.map.api.MapPoint;
import net.daum.mf.map.api.MapPointBounds;
import net.daum.mf.map.api.MapPolyline;
import net.daum.mf.map.api.MapView;

import norsaria.driver.mobileapp.R;
import norsaria.driver.mobileapp.custom.CustomDialogListener;
import norsaria.driver.mobileapp.event.IAppNotify;
import norsaria.driver.mobileapp.manager.ContainerOrderPool;
import norsaria.driver.mobileapp.manager.SoundManager;
import norsaria.driver.mobileapp.object.ObjLoginInfoHttp;
import norsaria.driver.mobileapp.object.ObjMapMakerDaumList;
import norsaria.driver.mobileapp.object.ObjOrder;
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
 * Registered with the MapView as map-event and POI listener in createMapView. Most map callbacks
 * below are empty; the ones that act are the three-argument callout-balloon touch and
 * onCurrentLocationUpdate.
 */
public class DaumMapBoundsViewActivity extends BaseActivity implements
        View.OnClickListener,
        MapView.MapViewEventListener,
        MapView.POIItemEventListener,
        MapView.CurrentLocationEventListener {

    /**
     * Created in createMapView, torn down and set to null in onStop, and rebuilt in onRestart;
     * refreshMapData and refreshMapOverlays return early while it is null.
     */
    private MapView mapView = null;
    private FloatingActionButton viewMapButton = null;
    private FloatingActionButton zoomInButton = null;
    private FloatingActionButton zoomOutButton = null;
    private TextView waitMessageView = null;
    private Button orderAcceptButton = null;
    private Button dptButton = null;
    private Button arvButton = null;
    private Button autoMoveButton = null;
    private ViewGroup mapContainer = null;
    /**
     * Points collected while cameraFitted is false: shop and customer points, route-stop points
     * and both ends of the driver line. The first UI pass of refreshMapOverlays fits the camera to
     * it with 200 padding, but only when orderId is 0; once cameraFitted is true nothing more is
     * added.
     */
    private MapPointBounds mapBounds = new MapPointBounds();
    private LinearLayout orderInfoLayout = null;
    private TextView dptNameView = null;
    private TextView arvNameView = null;
    private TextView costView = null;

    // 주문 관련
    private ObjOrder displayedOrder = null;
    /**
     * Driver position, seeded from the location service in initView and createMapView and replaced
     * by onMyPointChanged. refreshMapData, showOrderOverlay, showRouteOverlay and
     * showMyLocationMarker return without work while it is null.
     */
    private MapPoint currentPoint = null;
    private boolean mapFollowing = false;
    /**
     * Read from the flag_order_type extra, default 0. A value of 0 shows mMapViewOrder with the
     * accept flow, -1 closes the screen on the first data pass, and any other value shows that
     * pool order (when positive) plus the other running orders.
     */
    private long orderId = 0;
    /**
     * A value of 1 selects showRouteOverlay for the multi-stop route list. It is only read from
     * the intent when mOrderLocateRouteList exists, so it stays 0 otherwise.
     */
    private int routeMode = 0;
    /**
     * Shop (dpt) and customer (arv) coordinates that the dpt and arv buttons center on.
     * refreshMapData sets them from mMapViewOrder, and the overlay builders overwrite them with
     * the order or stop they end up showing. X is longitude, Y latitude.
     */
    private double dptCryptY=0, dptCryptX=0, arvCryptY=0, arvCryptX=0;
    /**
     * False until the first UI-thread pass of refreshMapOverlays that has a driver position. While
     * it is false, points go into mapBounds, the camera moves at zoom 3 or fits the bounds, and
     * the watchdog stays idle.
     */
    private boolean cameraFitted = false;
    /**
     * Whether the camera follows the driver on each refresh. It is kept in step with
     * mMapAutoMoveBlock, where 0 means follow and 1 means fixed.
     */
    private boolean autoMoveEnabled = true;
    /**
     * Timer thread that ticks every 990 ms from initView until stopWatchDogTimer. Its task calls
     * onWatchDogTick only when both cameraFitted and assignPending are true.
     */
    private Timer watchDogTimer = null;
    private TimerTask watchDogTask = null;
    /**
     * Set by refreshMapData once the shown order is in assign state and still has a remaining
     * count. Nothing here sets it back to false, so the countdown runs until the screen closes or
     * the timer is stopped.
     */
    private boolean assignPending = false;
    /**
     * From the key_is_map extra. When true, accept-state orders get no accept button, and closing
     * does not reopen OrderBaechaActivity.
     */
    private boolean openedFromMap = false;

    /**
     * Order entries keyed by order id, route entries by route_id. The driver maps below use the
     * fixed key 1.
     */
    private ConcurrentHashMap<Long, ObjMapMakerDaumList.markerItem> dptMarkerItems = new ConcurrentHashMap<>();
    /**
     * Customer markers keyed by order id. showOrderOverlay and addConfirmedOrderMarkers share this
     * map, so an order already placed by showOrderOverlay keeps its selected label when the
     * confirmed markers are added afterwards.
     */
    private ConcurrentHashMap<Long, ObjMapMakerDaumList.markerItem> arvMarkerItems = new ConcurrentHashMap<>();
    /**
     * Shop-to-customer lines keyed by order id, colored by the order's state_cd.
     */
    private ConcurrentHashMap<Long, ObjMapMakerDaumList.polyItem>   dptPolyItems   = new ConcurrentHashMap<>();
    /**
     * Route-stop markers, with their shop-to-stop lines in the next map, keyed by route_id widened
     * to long. Records are reused across refreshes so that the old POI can be removed before the
     * new one is added.
     */
    private ConcurrentHashMap<Long, ObjMapMakerDaumList.markerItem> routeMarkerItems = new ConcurrentHashMap<>();
    private ConcurrentHashMap<Long, ObjMapMakerDaumList.polyItem>   routePolyItems   = new ConcurrentHashMap<>();
    /**
     * The driver marker and the driver line live under the fixed key 1, so each setDriverMarker or
     * drawDriverRoute call replaces the previous one. clearMarkerUpdateFlags does not touch these
     * two maps.
     */
    private ConcurrentHashMap<Integer, ObjMapMakerDaumList.markerItem> driverMarkerItems = new ConcurrentHashMap<>();
    private ConcurrentHashMap<Integer, ObjMapMakerDaumList.polyItem>   driverPolyItems   = new ConcurrentHashMap<>();

    private boolean paused = false;
    /**
     * Blocks a second accept action while one is under way. startBaechaFlow and runOrderRequest
     * set it; onResume or a failed assign-request send clears it.
     */
    private boolean actionInProgress = false;
    /**
     * Guards refreshMapOverlays. The check-and-set runs under synchronized(this), so two worker
     * threads do not walk the record maps together. A call that finds it set returns at once and
     * skips the camera pass as well.
     */
    private volatile boolean overlaysRefreshing = false;

    /**
     * Builds the records for one order: a shop marker, a customer marker, a shop-to-customer line
     * and a driver line, and adds their points to mapBounds before the first fit. Only records
     * change here; refreshMapOverlays draws them later. Returns at once when the order or the
     * driver position is null.
     */
    private void showOrderOverlay(ObjOrder orderItem) {
        if (orderItem == null || currentPoint == null) {
            return;
        }

        // The map SDK takes latitude then longitude, so every MapPoint below is built with the Y
        // value first. X is longitude.
        double myLocateX     = currentPoint.getMapPointGeoCoord().longitude;
        double myLocateY     = currentPoint.getMapPointGeoCoord().latitude;
        String name = orderItem.shop_name;
        double orderLocateX  = orderItem.dpt_locate_crypt_x;
        double orderLocateY  = orderItem.dpt_locate_crypt_y;
        // The customer label falls back from the address to the place name when the address is
        // empty.
        String customerLocateName = orderItem.arv_locate_address;
        if(TsUtil.isEmptyString(customerLocateName)) {
            customerLocateName = orderItem.arv_locate_name;
        }

        // mAddressViewType picks the label form: 2 appends the alternative address, 1 replaces the
        // label with it, and any other value keeps the address. Example: address A and alternative
        // B give "A / B" for 2 and "B" for 1; with no alternative, both keep A.
        if(2 == getAppCore().getAppDoc().mAddressViewType){
            if(!TsUtil.isEmptyString(orderItem.arv_locate_alternative_address)){
                customerLocateName += " / " + orderItem.arv_locate_alternative_address;
            }
        }else if(1 == getAppCore().getAppDoc().mAddressViewType){
            if(!TsUtil.isEmptyString(orderItem.arv_locate_alternative_address)){
                customerLocateName = orderItem.arv_locate_alternative_address;
            }
        }
        double customerLocateX   = orderItem.arv_locate_crypt_x;
        double customerLocateY   = orderItem.arv_locate_crypt_y;

        // Label rules by orderId. The selected order (orderId > 0 and matching) gets the choice
        // prefix and visible labels, and so does any order when orderId is 0 or below. Other
        // orders on a selected-order screen get hidden labels. Example: with orderId 42, order 42
        // is labeled and order 43 is not.
        boolean isDisplayMarker = false;
        // 선택 주문은 배대지 정보 표시
        if( 0 < orderId && orderId == orderItem.order_id) {
            isDisplayMarker = true;
            name = getString(R.string.choice) + ")" + name;
            customerLocateName = getString(R.string.choice) + ")" + customerLocateName;
        }else if( 0 < orderId ) {
            isDisplayMarker = false;
        }else {
            isDisplayMarker = true;
            name = getString(R.string.choice) + ")" + name;
            customerLocateName = getString(R.string.choice) + ")" + customerLocateName;
        }

        MapPoint orderStartPoint = null;
        // No shop marker is made for STATE_5 orders or for non-positive shop coordinates.
        // orderStartPoint then stays null, which also leaves out the shop-to-customer line and the
        // shop point in mapBounds.
        if(null != dptMarkerItems && ObjOrder.ORDER_STATE.STATE_5.ordinal() != orderItem.state_cd && 0 < orderLocateX && 0 < orderLocateY) {
            orderStartPoint = MapPoint.mapPointWithGeoCoord(orderLocateY, orderLocateX);
            // The marker bitmap is drawn from an inflated layout. Bit 0x80000 of mOption hides the
            // label even on a marker that would otherwise show it.
            LayoutInflater dottedInflater = LayoutInflater.from(getAppCore().getAppCurrentActivity());
            View dottedMarker = dottedInflater.inflate(R.layout.layout_marker_new, null);
            ImageView dottedMarkerImage = (ImageView) dottedMarker.findViewById(R.id.ivw_marker);
            TextView dottedmarkerNmae = (TextView) dottedMarker.findViewById(R.id.tvw_marker);
            dottedmarkerNmae.setText(Html.fromHtml(name));
            dottedMarkerImage.setImageResource(R.drawable.ic_maker_shop);

            if(isDisplayMarker) {
                if((getAppCore().getAppDoc().mOption&0x80000) > 0) {
                    dottedmarkerNmae.setVisibility(View.GONE);
                }else {
                    dottedmarkerNmae.setVisibility(View.VISIBLE);
                }
            }else {
                dottedmarkerNmae.setVisibility(View.GONE);
            }
            Bitmap bitmap = createBitmapFromView(dottedMarker);
            // 아이디에 해당하는 데이터가 없으면 신규로 생성
            ObjMapMakerDaumList.markerItem item = dptMarkerItems.get(orderItem.order_id);
            if( null == item ){
                item = new ObjMapMakerDaumList.markerItem();
                dptMarkerItems.put(orderItem.order_id, item);
            }
            if( null != item ) {
                item.locate_x = orderLocateX;
                item.locate_y = orderLocateY;
                item.bitmap = bitmap;
                item.marker_name = name;
                // Flags the record for the next refreshMapOverlays pass; without the flag, the new
                // bitmap and position are not drawn.
                item.setShowUpdate(true);
            }
        }
        MapPoint customerEndPoint = null;
        // The customer marker has no state check, so STATE_5 orders still get it.
        if(null != arvMarkerItems && 0 < customerLocateX && 0 < customerLocateY) {
            customerEndPoint = MapPoint.mapPointWithGeoCoord(customerLocateY, customerLocateX);
            LayoutInflater customerInflater = LayoutInflater.from(getAppCore().getAppCurrentActivity());
            View customerMarker = customerInflater.inflate(R.layout.layout_marker_new, null);
            ImageView customerMarkerImage = (ImageView) customerMarker.findViewById(R.id.ivw_marker);
            TextView customermarkerNmae = (TextView) customerMarker.findViewById(R.id.tvw_marker);
            customermarkerNmae.setText(Html.fromHtml(customerLocateName));
            customerMarkerImage.setImageResource(R.drawable.ic_maker_customer);
            if(isDisplayMarker) {
                if((getAppCore().getAppDoc().mOption&0x80000) > 0) {
                    customermarkerNmae.setVisibility(View.GONE);
                }else {
                    customermarkerNmae.setVisibility(View.VISIBLE);
                }
            }else {
                customermarkerNmae.setVisibility(View.GONE);
            }

            Bitmap bitmap = createBitmapFromView(customerMarker);
            // 아이디에 해당하는 데이터가 없으면 신규로 생성
            ObjMapMakerDaumList.markerItem item = arvMarkerItems.get(orderItem.order_id);
            if( null == item ){
                item = new ObjMapMakerDaumList.markerItem();
                arvMarkerItems.put(orderItem.order_id, item);
            }
            if( null != item  ) {
                item.locate_x = customerLocateX;
                item.locate_y = customerLocateY;
                item.bitmap = bitmap;
                item.marker_name = customerLocateName;
                item.setShowUpdate(true);
            }
        }

        // The line needs both ends. Its state_cd picks the color through
        // ObjOrder.getLineStateColor.
        if (null != orderStartPoint && null != customerEndPoint) {
            if (null != dptPolyItems) {
                // 아이디에 해당하는 데이터가 없으면 신규로 생성
                ObjMapMakerDaumList.polyItem item = dptPolyItems.get(orderItem.order_id);
                if (null == item) {
                    item = new ObjMapMakerDaumList.polyItem();
                    dptPolyItems.put(orderItem.order_id, item);
                }
                if (null != item) {
                    item.start_point = orderStartPoint;
                    item.end_point = customerEndPoint;
                    item.state_cd = orderItem.state_cd;
                    item.setShowUpdate(true);
                }
            }
        }

        // Bounds grow only before the first fit. For a STATE_5 order only the customer point is
        // added.
        if (!cameraFitted) {
            if(ObjOrder.ORDER_STATE.STATE_5.ordinal() != orderItem.state_cd) {
                if (orderStartPoint != null) {
                    mapBounds.add(orderStartPoint);
                }
            }
            if (customerEndPoint != null) {
                mapBounds.add(customerEndPoint);
            }
        }

        // 경로 그리기
        if( 0 < orderId && orderId == orderItem.order_id ) {
            // Driver line for the selected order, or for every order when orderId is 0. It goes to
            // the customer for STATE_5 and to the shop otherwise, and uses state code 7. Both the
            // driver and shop longitudes must be positive even when the customer is the target.
            // The driver line has one record, so the last order shown here decides its target.
            if( 0 < myLocateX && 0 < orderLocateX ) {
                if (ObjOrder.ORDER_STATE.STATE_5.ordinal() == orderItem.state_cd) {
                    drawDriverRoute(7, myLocateY, myLocateX, customerLocateY, customerLocateX);
                } else {
                    drawDriverRoute(7, myLocateY, myLocateX, orderLocateY, orderLocateX);
                }
            }
        }else if( 0 == orderId && 0 < myLocateX && 0 < orderLocateX ) {
            if( ObjOrder.ORDER_STATE.STATE_5.ordinal() == orderItem.state_cd ) {
                drawDriverRoute(7, myLocateY, myLocateX, customerLocateY, customerLocateX);
            }else {
                drawDriverRoute(7, myLocateY, myLocateX, orderLocateY, orderLocateX);
            }
        }

        // Operator precedence reads this as (selected order) or (orderId <= 0). The info panel and
        // the dpt/arv buttons then follow the selected order, or the last order passed in when
        // orderId is 0 or below.
        if( 0 < orderId && orderId == orderItem.order_id || 0 >= orderId ) {
            displayedOrder = orderItem;
            dptCryptY = orderLocateY;
            dptCryptX = orderLocateX;
            arvCryptY = customerLocateY;
            arvCryptX = customerLocateX;
        }
    }

    /**
     * Multi-stop variant used when routeMode is 1. It makes one shop marker for the order, then
     * one marker and one shop-to-stop line for each entry of mOrderLocateRouteList whose
     * route_state_cd is not 3. Returns at once when the order or the driver position is null.
     */
    private void showRouteOverlay(ObjOrder orderItem) {
        if(orderItem == null || currentPoint == null) {
            return;
        }

        double myLocateX = currentPoint.getMapPointGeoCoord().longitude;
        double myLocateY = currentPoint.getMapPointGeoCoord().latitude;
        String dptShopName = orderItem.shop_name;
        double dptOrderLocateX = orderItem.dpt_locate_crypt_x;
        double dptOrderLocateY = orderItem.dpt_locate_crypt_y;
        MapPoint orderStartPoint = null;
        MapPoint customerEndPoint = null;

        // 결제지
        if (null != dptMarkerItems && 0 < dptOrderLocateX && 0 < dptOrderLocateY) {
            orderStartPoint = MapPoint.mapPointWithGeoCoord(dptOrderLocateY, dptOrderLocateX);
            LayoutInflater dottedInflater = LayoutInflater.from(getAppCore().getAppCurrentActivity());
            View dottedMarker = dottedInflater.inflate(R.layout.layout_marker_new, null);
            ImageView dottedMarkerImage = (ImageView) dottedMarker.findViewById(R.id.ivw_marker);
            TextView dottedmarkerNmae = (TextView) dottedMarker.findViewById(R.id.tvw_marker);
            dottedmarkerNmae.setText(Html.fromHtml(dptShopName));
            dottedMarkerImage.setImageResource(R.drawable.ic_maker_shop);

            // 가맹점 마커 표시 옵션
            if( ObjOrder.ORDER_STATE.STATE_5.ordinal() > orderItem.state_cd ) {
                if ((getAppCore().getAppDoc().mOption&0x80000) > 0) {
                    dottedmarkerNmae.setVisibility(View.GONE);
                } else {
                    dottedmarkerNmae.setVisibility(View.VISIBLE);
                }
            }else {
                dottedmarkerNmae.setVisibility(View.GONE);
            }

            Bitmap bitmap = createBitmapFromView(dottedMarker);
            // 아이디에 해당하는 데이터가 없으면 신규로 생성
            ObjMapMakerDaumList.markerItem item = dptMarkerItems.get(orderItem.order_id);
            if (null == item) {
                item = new ObjMapMakerDaumList.markerItem();
                dptMarkerItems.put(orderItem.order_id, item);
            }
            if (null != item) {
                item.locate_x = dptOrderLocateX;
                item.locate_y = dptOrderLocateY;
                item.bitmap = bitmap;
                item.marker_name = dptShopName;
                item.setShowUpdate(true);
            }
        }

        // 배송지
        if( null != routeMarkerItems && null != getAppCore().getAppDoc().mOrderLocateRouteList ) {
            // True until the first stop that gets the driver line; only that stop feeds the driver
            // line, displayedOrder and the dpt/arv targets. Example: for a STATE_5 order with
            // stops in states 3, 1 and 2, the first stop is skipped because its state is 3, and
            // the line goes to the second.
            boolean routeItem = true;
            for (ObjOrderLocateRouteList.Item item : getAppCore().getAppDoc().mOrderLocateRouteList.getList()) {
                if (item == null) {
                    continue;
                }

                String customerLocateName = item.route_arv_locate_address;
                if(TsUtil.isEmptyString(customerLocateName)) {
                    customerLocateName = item.route_arv_locate_name;
                }

                if(2 == getAppCore().getAppDoc().mAddressViewType) {
                    if(!TsUtil.isEmptyString(item.route_arv_locate_alternative_address)){
                        customerLocateName += " / " + item.route_arv_locate_alternative_address;
                    }
                }else if(1 == getAppCore().getAppDoc().mAddressViewType) {
                    if(!TsUtil.isEmptyString(item.route_arv_locate_alternative_address)){
                        customerLocateName = item.route_arv_locate_alternative_address;
                    }
                }
                double customerLocateX = item.route_arv_locate_crypt_x;
                double customerLocateY = item.route_arv_locate_crypt_y;
                // Stops with route_state_cd 3 are skipped before any marker or line is made. The
                // driver line is drawn only when the order itself is STATE_5.
                int orderState = item.route_state_cd;

                // 경로 그리기
                if (3 != orderState) {
                    if (0 < myLocateX && 0 < customerLocateX) {
                        if (3 != orderState && routeItem && ObjOrder.ORDER_STATE.STATE_5.ordinal() == orderItem.state_cd) {
                            drawDriverRoute(7, myLocateY, myLocateX, customerLocateY, customerLocateX);
                            routeItem = false;
                            displayedOrder = orderItem;
                            dptCryptY = dptOrderLocateY;
                            dptCryptX = dptOrderLocateX;
                            arvCryptY = customerLocateY;
                            arvCryptX = customerLocateX;
                        }
                    }
                } else {
                    continue;
                }

               // customerEndPoint is reassigned for each stop, so the line built below ends at the
               // current stop.
               if (0 < customerLocateX && 0 < customerLocateY) {
                    customerEndPoint = MapPoint.mapPointWithGeoCoord(customerLocateY, customerLocateX);
                    LayoutInflater customerInflater = LayoutInflater.from(getAppCore().getAppCurrentActivity());
                    View customerMarker = customerInflater.inflate(R.layout.layout_marker_new, null);
                    ImageView customerMarkerImage = (ImageView) customerMarker.findViewById(R.id.ivw_marker);
                    TextView customermarkerNmae = (TextView) customerMarker.findViewById(R.id.tvw_marker);
                    customermarkerNmae.setText(Html.fromHtml(customerLocateName));
                    customerMarkerImage.setImageResource(3 != item.route_state_cd ? R.drawable.ic_maker_customer : R.drawable.ic_maker_done);     // 배송지

                    // 배송지 마커 표시 옵션
                    if( 3 != item.route_state_cd ) {
                        if ((getAppCore().getAppDoc().mOption&0x80000) > 0) {
                            customermarkerNmae.setVisibility(View.GONE);
                        } else {
                            customermarkerNmae.setVisibility(View.VISIBLE);
                        }
                    }else {
                        customermarkerNmae.setVisibility(View.GONE);
                    }

                    Bitmap bitmap = createBitmapFromView(customerMarker);
                    // 아이디에 해당하는 데이터가 없으면 신규로 생성
                    ObjMapMakerDaumList.markerItem routeItem2 = routeMarkerItems.get((long) item.route_id);
                    if (null == routeItem2) {
                        routeItem2 = new ObjMapMakerDaumList.markerItem();
                        routeMarkerItems.put((long) item.route_id, routeItem2);
                    }
                    if (null != routeItem2) {
                        routeItem2.locate_x = customerLocateX;
                        routeItem2.locate_y = customerLocateY;
                        routeItem2.bitmap = bitmap;
                        routeItem2.marker_name = customerLocateName;
                        routeItem2.setShowUpdate(true);
                    }

                    // A line needs the shop point, so stops of an order without shop coordinates
                    // get a marker but no line, and they add nothing to mapBounds.
                    if (null != orderStartPoint && null != customerEndPoint) {
                        if (null != routePolyItems) {
                            // 아이디에 해당하는 데이터가 없으면 신규로 생성
                            ObjMapMakerDaumList.polyItem polyItem = routePolyItems.get((long) item.route_id);
                            if (null == polyItem) {
                                polyItem = new ObjMapMakerDaumList.polyItem();
                                routePolyItems.put((long) item.route_id, polyItem);
                            }
                            if (null != polyItem) {
                                polyItem.start_point = orderStartPoint;
                                polyItem.end_point = customerEndPoint;
                                polyItem.state_cd = item.route_state_cd; //반드시 item 사용할 것
                                polyItem.setShowUpdate(true);
                            }

                            // Bounds are extended only when the line exists. The shop point is
                            // added once per stop and is left out for STATE_5 orders.
                            if (!cameraFitted) {
                                if(ObjOrder.ORDER_STATE.STATE_5.ordinal() != orderItem.state_cd) {
                                    // 결제지를 추가한다.
                                    if (orderStartPoint != null) {
                                        mapBounds.add(orderStartPoint);
                                    }
                                }
                                // 배송지를 추가한다.
                                mapBounds.add(customerEndPoint);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Places the driver marker at currentPoint when its longitude is positive; setDriverMarker
     * checks the latitude.
     */
    private void showMyLocationMarker() {
        if(currentPoint == null) {
            return;
        }

        double locateX = currentPoint.getMapPointGeoCoord().longitude;
        double locateY = currentPoint.getMapPointGeoCoord().latitude;

        String marker_name = "내위치";
        if (0 < locateX) {
            setDriverMarker(marker_name, locateX, locateY);
        }
    }

    /**
     * Updates the driver marker record under key 1 and moves the start of an existing driver line
     * to the new position. The line is re-flagged only when it already has an end point, so a GPS
     * update drags the line's start along while its target stays fixed. Non-positive coordinates
     * leave everything unchanged.
     */
    private void setDriverMarker(String markerName, double dLongitude, double dLatitude) {
        if (0 < dLongitude && 0 < dLatitude) {
            // 기사아이콘
            if (null == driverMarkerItems) {
                return;
            }

            int markerImageId = R.drawable.ic_maker_my_loc;

            LayoutInflater inflater = LayoutInflater.from(this);
            View dottedMarker = inflater.inflate(R.layout.layout_marker_new, null);
            ImageView dottedMarkerImage = (ImageView) dottedMarker.findViewById(R.id.ivw_marker);
            TextView dottedmarkerNmae = (TextView) dottedMarker.findViewById(R.id.tvw_marker);
            dottedmarkerNmae.setText(Html.fromHtml(markerName));
            dottedMarkerImage.setImageResource(markerImageId);
            Bitmap bitmap = createBitmapFromView(dottedMarker);
            // 아이디에 해당하는 데이터가 없으면 신규로 생성
            ObjMapMakerDaumList.markerItem item = driverMarkerItems.get(1);
            if (null == item) {
                item = new ObjMapMakerDaumList.markerItem();
                driverMarkerItems.put(1, item);
            }
            if (null != item) {
                item.marker_name = markerName;
                item.marker_type = ObjMapMakerDaumList.MARKER_TYPE.DRIVER;
                item.locate_y = dLatitude;
                item.locate_x = dLongitude;
                item.bitmap = bitmap;
                item.setShowUpdate(true);
            }

            // Only drawDriverRoute creates the driver line record. Before that, this lookup
            // returns null and only the marker changes.
            ObjMapMakerDaumList.polyItem polyItem = driverPolyItems.get(1);
            if (null != polyItem) {
                polyItem.start_point = MapPoint.mapPointWithGeoCoord(dLatitude, dLongitude);
                if( !cameraFitted ) {
                    mapBounds.add(polyItem.start_point);
                }
                if( null != polyItem.end_point ) {
                    polyItem.setShowUpdate(true);
                }
            }
        }
    }

    /**
     * Adds customer markers for confirmed orders in mRecvOrderPool. It iterates a copy of the pool
     * list, so pool changes during the loop do not affect it. Labels drawn into the bitmap get a
     * state prefix, and orders with a non-positive customer longitude get no marker.
     */
    private void addConfirmedOrderMarkers() {
        ContainerOrderPool pool = getAppCore().getAppDoc().mRecvOrderPool;
        if(pool == null) {
            return;
        }

        ArrayList<ObjOrder> lst = null;
        if(pool.getList() != null) {
            lst = new ArrayList<ObjOrder>(pool.getList());
        }

        if(lst == null) {
            return;
        }

        for(ObjOrder order : lst) {
            if(order != null) {
                if (!order.isConfimOrder()) {
                    continue;
                }

                if (null != arvMarkerItems) {
                    ObjMapMakerDaumList.markerItem marker = arvMarkerItems.get(order.order_id);
                    // A marker that already exists keeps its icon and label, so the selected
                    // order keeps its own. It is only marked to show again.
                    if (marker == null) {
                        String dotString;
                        String customerLocateName = order.arv_locate_address;
                        if(TsUtil.isEmptyString(customerLocateName)) {
                            customerLocateName = order.arv_locate_name;
                        }

                        if(2 == getAppCore().getAppDoc().mAddressViewType) {
                            if(!TsUtil.isEmptyString(order.arv_locate_alternative_address)){
                                // Here type 2 joins the two parts with a single space, not the " /
                                // " used by the other label builders.
                                customerLocateName += " " + order.arv_locate_alternative_address;
                            }
                        }else if(1 == getAppCore().getAppDoc().mAddressViewType) {
                            if(!TsUtil.isEmptyString(order.arv_locate_alternative_address)){
                                customerLocateName = order.arv_locate_alternative_address;
                            }
                        }

                        double orderLocateX = order.arv_locate_crypt_x;
                        double orderLocateY = order.arv_locate_crypt_y;

                        int resource;
                        // The icon and prefix come from the state: STATE_5 gets the state_5 icon
                        // and text, and any other confirmed state gets the state_4 ones. The
                        // prefix is drawn into the bitmap, while marker_name keeps the bare name.
                        if (0 < orderLocateX) {
                            if(ObjOrder.ORDER_STATE.STATE_5.ordinal() == order.state_cd) {
                                resource = R.drawable.ic_maker_customer_state_5;
                                dotString = getString(R.string.state_5) + ")" + customerLocateName;
                            }else {
                                resource = R.drawable.ic_maker_customer_state_4;
                                dotString = getString(R.string.state_4) + ")" + customerLocateName;
                            }

                            // Icon
                            LayoutInflater inflater = LayoutInflater.from(getAppCore().getAppCurrentActivity());
                            View dottedMarker = inflater.inflate(R.layout.layout_marker_new, null);
                            ImageView dottedMarkerImage = (ImageView) dottedMarker.findViewById(R.id.ivw_marker);
                            TextView dottedmarkerNmae = (TextView) dottedMarker.findViewById(R.id.tvw_marker);
                            dottedmarkerNmae.setText(Html.fromHtml(dotString));
                            dottedMarkerImage.setImageResource(resource);

                            Bitmap bitmap = createBitmapFromView(dottedMarker);

                            // 아이디에 해당하는 데이터가 없으면 신규로 생성
                            marker = new ObjMapMakerDaumList.markerItem();
                            arvMarkerItems.put(order.order_id, marker);
                            marker.locate_x = orderLocateX;
                            marker.locate_y = orderLocateY;
                            marker.bitmap = bitmap;
                            marker.marker_name = customerLocateName;
                        }

                        // marker is still null when the longitude was not positive, since nothing
                        // was created or stored.
                        if(null != marker) {
                            marker.setShowUpdate(true);
                        }
                    } else {
                        marker.setShowUpdate(true);
                    }
                }
            }
        }
    }

    /**
     * Empties the shared pack list under its lock. For a bound order (bind_order_id > 0) it then
     * pushes every accept-state pool order with the same bind id, including the order itself when
     * it is in accept state. Returns true for any bound order, even when nothing was pushed; the
     * pack list is cleared in both cases.
     */
    private boolean collectBoundOrders(ObjOrder order) {
        synchronized (getAppCore().getAppDoc().mLockOrderPackList)  {
            getAppCore().getAppDoc().mOrderPackList.clear();
        }

        if(0 < order.bind_order_id){
            // 묶음운송 여부
            for( ObjOrder item : getAppCore().getAppDoc().mRecvOrderPool.getList() ){
                if( order.bind_order_id == item.bind_order_id) {
                    if (item.isAcceptOrder()) {
                        getAppCore().getAppDoc().pushPackOrder(item);
                    }
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Resets the show/update flags of every record in the five order and route maps before
     * refreshMapData rebuilds them. Records that the builders touch again are set back to true;
     * the rest keep whatever setShowUpdate(false) leaves, which refreshMapOverlays then reads. The
     * driver maps are left out.
     */
    private void clearMarkerUpdateFlags() {
        for (ObjMapMakerDaumList.markerItem marker : dptMarkerItems.values()) {
            if(marker != null) {
                marker.setShowUpdate(false);
            }
        }
        for (ObjMapMakerDaumList.markerItem marker : arvMarkerItems.values()) {
            if(marker != null) {
                marker.setShowUpdate(false);
            }
        }
        for (ObjMapMakerDaumList.polyItem poly : dptPolyItems.values()) {
            if(poly != null) {
                poly.setShowUpdate(false);
            }
        }
        for (ObjMapMakerDaumList.markerItem route : routeMarkerItems.values()) {
            if(route != null) {
                route.setShowUpdate(false);
            }
        }
        for (ObjMapMakerDaumList.polyItem routePoly : routePolyItems.values()) {
            if(routePoly != null) {
                routePoly.setShowUpdate(false);
            }
        }
    }

    /**
     * Needs mapContainer, so initView looks it up first; onRestart also calls this after onStop
     * dropped the view. The new view gets this activity as map and POI listener, starts with no
     * items, seeds currentPoint from the location service and triggers a full refresh.
     */
    private void createMapView() {
        if (this.mapContainer == null) {
            return;
        }

        // Turns on the SDK's persistent tile cache before the view is built.
        MapView.setMapTilePersistentCacheEnabled(true);

        this.mapView = new MapView(this);
        this.mapContainer.addView(this.mapView);

        if (this.mapView != null) {
            this.mapView.setMapViewEventListener(this);
            this.mapView.setPOIItemEventListener(this);
            this.mapView.setMapType(MapView.MapType.Standard);

            this.mapView.removeAllPOIItems();
            this.mapView.removeAllPolylines();

            LocationService.GpsItem gpsItem = getAppCore().getLocationService().getGpsItem();
            if (gpsItem != null && 0 < gpsItem.crypt_x && 0 < gpsItem.crypt_y) {
                this.currentPoint = MapPoint.mapPointWithGeoCoord(gpsItem.crypt_y, gpsItem.crypt_x);
            }

            refreshOverlaysAsync();
        }
    }

    /**
     * Uses the custom toolbar title view and back button instead of the action bar's own title,
     * logo and up arrow. The back button goes through onClick to closeAndReturn.
     */
    private void setupToolbar() {
        // 타이틀바
        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayUseLogoEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);

            TextView tiltleTextView = (TextView)toolbar.findViewById(R.id.toolbar_title);
            tiltleTextView.setText(R.string.title_activity_customer_locate_map_view);

            LinearLayout backButton = (LinearLayout)toolbar.findViewById(R.id.toolbar_btn_back);
            backButton.setOnClickListener(this);
        }
    }

    /**
     * Accept-button rule: the screen must be the orderId 0 screen and have an mMapViewOrder. On
     * that screen an assign-state order qualifies, and an accept-state order qualifies only when
     * the screen was not opened from the map.
     */
    private boolean shouldShowAcceptButton() {
        if (0 != orderId) {
            return false;
        }

        ObjOrder order = getAppCore().getAppDoc().mMapViewOrder;
        if (order == null) {
            return false;
        }
        if (order.isAcceptOrder() && !openedFromMap) {
            return true;
        }
        if (order.isAssignOrder()) {
            return true;
        }
        return false;
    }

    /**
     * Acts on mMapViewOrder. A state that is neither accept nor assign shows the state-changed
     * toast. Accept orders must pass the running-count and click-lock checks before going to
     * runOrderRequest or startBaechaFlow; assign orders close the screen with a result.
     */
    private void onOrderAcceptClicked() {
        ObjOrder order = getAppCore().getAppDoc().mMapViewOrder;
        if (order == null) {
            return;
        }
        if (!order.isAcceptOrder() && !order.isAssignOrder()) {
            getAppCore().showToast(getString(R.string.order_state_changed_fail));
            return;
        }
        // Running-count limit: a positive order_max_running_count blocks the accept when it is at
        // or below the number of pool orders in STATE_3, STATE_4 and STATE_5 together. Example: a
        // limit of 3 with counts 1, 1 and 1 gives 3 <= 3, so the toast shows and nothing is sent.
        if (order.isAcceptOrder()) {
            // 진행중 오더 개수 점검
            if (getAppCore().getAppDoc().mLoginInfoHttp.order_max_running_count > 0 &&
                    getAppCore().getAppDoc().mLoginInfoHttp.order_max_running_count <=
                    getAppCore().getAppDoc().mRecvOrderPool.getCount(ObjOrder.ORDER_STATE.STATE_3.ordinal()) +
                    getAppCore().getAppDoc().mRecvOrderPool.getCount(ObjOrder.ORDER_STATE.STATE_4.ordinal()) +
                    getAppCore().getAppDoc().mRecvOrderPool.getCount(ObjOrder.ORDER_STATE.STATE_5.ordinal())) {
                getAppCore().showToast(getString(R.string.fail_order_running_count_max));
                return;
            }
            // Click lock: remain_sec is the lock length minus the seconds since date_2_ticks_sec.
            // Example: a 30 s lock and an order stamped 12 s ago give remain_sec 18, which the
            // toast shows; at 30 s or more the check passes.
            if (getAppCore().getAppDoc().mLoginInfoHttp.order_click_lock_sec > 0) {
                int origin_sec = TsUtil.getCurrentTimeStampSecond() - order.date_2_ticks_sec;
                int remain_sec = getAppCore().getAppDoc().mLoginInfoHttp.order_click_lock_sec - origin_sec;
                if (remain_sec > 0) {
                    String format = String.format(getString(R.string.fail_order_click_lock), remain_sec);
                    getAppCore().showToast(format);
                    return;
                }
            }
            // collectBoundOrders refills the pack list before either path runs, and its result
            // decides whether the run request uses the bind id.
            boolean is_bind_order = collectBoundOrders(order);
            // Direct run needs both the company's DIRECT_RUN_ABLE flag and bit 0x100 of mOption.
            // With either one missing, the order goes through startBaechaFlow.
            int option_value = getAppCore().getAppDoc().mOption;

            // 운행하기
            if((getAppCore().getAppDoc().mLoginInfoHttp.company_driver_config_flag&ObjLoginInfoHttp.DRIVER_COMPANY_CONFIG_FLAG.DIRECT_RUN_ABLE.getValue()) > 0
                    && (option_value&0x100) > 0) {
                runOrderRequest(order, is_bind_order);
            }else{
                // 오퍼배차
                startBaechaFlow(order, is_bind_order);
            }
        } else if (order.isAssignOrder()) {
            // Assign orders are not sent from here. The result is RESULT_OK once mOrderRemainCount
            // has run out and RESULT_CANCELED otherwise; then closeAndReturn may reopen
            // OrderBaechaActivity.
            if (getAppCore().getAppDoc().mOrderRemainCount <= 0) {
                setResult(RESULT_OK);
            } else {
                setResult(RESULT_CANCELED);
            }
            closeAndReturn();
        }
    }

    /**
     * Order matters: currentPoint is seeded first and mapContainer is looked up before
     * createMapView. The final refresh runs only if the first fit has not happened yet, and
     * overlaysRefreshing keeps it from overlapping the overlay pass started by createMapView.
     */
    private void initView() {
        if(getAppCore().getLocationService() != null) {
            LocationService.GpsItem gpsItem = getAppCore().getLocationService().getGpsItem();
            if (gpsItem != null && 0 < gpsItem.crypt_x && 0 < gpsItem.crypt_y) {
                this.currentPoint = MapPoint.mapPointWithGeoCoord(gpsItem.crypt_y, gpsItem.crypt_x);
            }
        }

        this.mapContainer = (ViewGroup)findViewById(R.id.map_view);
        createMapView();
        this.viewMapButton = (FloatingActionButton)findViewById(R.id.button_view_map);
        this.zoomInButton = (FloatingActionButton)findViewById(R.id.button_view_map_zoom_in);
        this.zoomOutButton = (FloatingActionButton)findViewById(R.id.button_view_map_zoom_out);

        this.viewMapButton.setOnClickListener(this);
        this.zoomInButton.setOnClickListener(this);
        this.zoomOutButton.setOnClickListener(this);

        this.waitMessageView = (TextView)findViewById(R.id.tvw_wait_message);

        this.orderAcceptButton = (Button)findViewById(R.id.btn_order_accept);
        this.dptButton = (Button)findViewById(R.id.btn_map_dpt);
        this.arvButton = (Button)findViewById(R.id.btn_map_arv);
        this.autoMoveButton = (Button)findViewById(R.id.btn_auto_move);
        this.orderInfoLayout = (LinearLayout)findViewById(R.id.lay_order_info);
        this.dptNameView = (TextView)findViewById(R.id.tvw_order_dpt_name);
        this.arvNameView = (TextView)findViewById(R.id.tvw_order_arv_name);
        this.costView = (TextView)findViewById(R.id.tvw_order_cost);

        // Close 버튼
        findViewById(R.id.btn_close).setOnClickListener(this);

        this.orderAcceptButton.setOnClickListener(this);
        this.dptButton.setOnClickListener(this);
        this.arvButton.setOnClickListener(this);
        this.autoMoveButton.setOnClickListener(this);

        // WatchDog
        if(this.watchDogTimer == null){
            // The TimerTask runs on the Timer's own thread, so onWatchDogTick posts its UI work
            // through runOnUiThread.
            this.watchDogTimer = new Timer();
            this.watchDogTask = new TimerTask() {
                @Override
                public void run() {
                    // 카메라 초기 이동 후 배차 대기 중일 때만 실행함
                    if(cameraFitted && assignPending) {
                        onWatchDogTick();
                    }
                }
            };
            // 990ms 단위로 실행
            this.watchDogTimer.schedule(watchDogTask, 990, 990);
        }

        // mMapAutoMoveBlock <= 0 means auto follow and any positive value means fixed; the button
        // text mirrors the setting.
        if(getAppCore().getAppDoc().mMapAutoMoveBlock <= 0){
            this.autoMoveEnabled = true;
            this.autoMoveButton.setText(getString(R.string.text_auto));
        }else{
            this.autoMoveEnabled = false;
            this.autoMoveButton.setText(getString(R.string.text_sudong));
        }

        // Everything order-specific starts hidden. onResume, which runs after onCreate, shows the
        // allowed buttons through updateButtonsVisibility.
        this.waitMessageView.setVisibility(View.GONE);
        this.orderAcceptButton.setVisibility(View.GONE);
        this.dptButton.setVisibility(View.GONE);
        this.arvButton.setVisibility(View.GONE);
        if (!cameraFitted && mapView != null) {
            refreshOverlaysAsync();
        }
    }

    /**
     * Flips following, stores 0 (follow) or 1 (fixed) in mMapAutoMoveBlock, writes it out through
     * writeMapAutoMove and shows the matching message box.
     */
    private void toggleAutoMove() {
        autoMoveEnabled = !autoMoveEnabled;
        String toast;
        if(autoMoveEnabled){
            autoMoveButton.setText(getString(R.string.text_auto));
            toast = getAppCore().getAppCurrentActivity().getString(R.string.text_map_auto_move);
        }else{
            autoMoveButton.setText(getAppCore().getAppCurrentActivity().getString(R.string.text_sudong));
            toast = getAppCore().getAppCurrentActivity().getString(R.string.text_map_auto_unmove);
        }
        getAppCore().getAppDoc().mMapAutoMoveBlock = autoMoveEnabled ? 0 : 1;
        getAppCore().getDevice().writeMapAutoMove(getAppCore().getAppDoc().mMapAutoMoveBlock);
        getAppCore().getAppCurrentActivity().showMessageBox(toast);
    }

    /**
     * Centers on the driver when both coordinates are positive; without a driver position the map
     * does not move.
     */
    private void onMyLocationClicked() {
        if(this.getAppCore() == null) {
            finish();
            return;
        }

        double locateX = 0;
        double locateY = 0;

        // 현재 위치를 표시한다
        if(currentPoint != null) {
            locateX = currentPoint.getMapPointGeoCoord().longitude;
            locateY = currentPoint.getMapPointGeoCoord().latitude;
        }

        if(0 < locateX && 0 < locateY) {
            controlMapMove(locateX, locateY);
        }

        this.mapFollowing = !this.mapFollowing;
    }

    /**
     * 0 selects the shop coordinates and any other value the customer ones. Non-positive
     * coordinates leave the map where it is.
     */
    private void moveToOrderPoint(int orderState) {
        double lon = 0d;
        double lat = 0d;

        if(orderState == 0) {
            lon = dptCryptX;
            lat = dptCryptY;
        }else {
            lon = arvCryptX;
            lat = arvCryptY;
        }

        if(lon > 0 && lat > 0){
            controlMapMove(lon, lat);
        }
    }

    /**
     * Reopens OrderBaechaActivity with key_is_map set when the screen was not opened from the map
     * and the pending baecha order is in assign state. The screen finishes in every case.
     */
    private void closeAndReturn() {
        if(getAppCore() != null && getAppCore().getAppDoc() != null) {
            if(!openedFromMap
                && getAppCore().getAppDoc().getBaechaOrder() != null
                && getAppCore().getAppDoc().getBaechaOrder().isAssignOrder()){
                Intent intent = new Intent(DaumMapBoundsViewActivity.this, OrderBaechaActivity.class);
                intent.putExtra(getString(R.string.key_is_map), true);
                startActivityWithFadeInOut(intent);
            }
        }

        finish();
    }

    /**
     * Handles sync-socket packets while the screen is visible. Three of the handled commands can
     * end the screen with RESULT_FIRST_USER after stopping the watchdog and clearing mMapViewOrder
     * and the baecha order. One opens OrderBaechaActivity and one shows the alive toast.
     */
    private void onSyncPacket(Object arg) {
        if (null == arg) {
            return;
        }

        PK_BASE_SYNC pk_base = (PK_BASE_SYNC) arg;
        switch (pk_base.getHeadCmd()) {
            case 1201: {
                ProtocolSyncDriverApp.PK_SERVER_BAECHA_ASSIGN pk = (ProtocolSyncDriverApp.PK_SERVER_BAECHA_ASSIGN) pk_base;
                // 배차요청 중
                if (getAppCore().getAppDoc().getBaechaOrder() != null) {
                    // Ends the screen only when the assign packet is for the pending baecha order
                    // and carries a state above STATE_3; other packets of this command are
                    // ignored.
                    if(pk.m_order_id == getAppCore().getAppDoc().getBaechaOrder().order_id && ObjOrder.ORDER_STATE.STATE_3.ordinal() < pk.m_state_cd){
                        stopWatchDogTimer();
                        getAppCore().getAppDoc().mMapViewOrder = null;
                        getAppCore().getAppDoc().setBaechaOrder(null, 0);
                        setResult(RESULT_FIRST_USER);
                        finish();
                    }
                }
            }
            break;
            case 1212: {
                // Hides the loading view. If a baecha order is pending, it then sets the countdown
                // and hands over to OrderBaechaActivity.
                displayLoading(false, false);
                // 배차요청 중
                if (getAppCore().getAppDoc().getBaechaOrder() != null) {
                    // The countdown is 10 when mLoginInfoHttp is null. Otherwise it is
                    // driver_baecha_hold_sec from the socket login info, and a value of 0 or less
                    // is replaced by 10.
                    getAppCore().getAppDoc().mOrderRemainCount = (getAppCore().getAppDoc().mLoginInfoHttp == null) ? 10 : getAppCore().getAppDoc().mLoginInfoSyncSocket.driver_baecha_hold_sec;
                    if (getAppCore().getAppDoc().mOrderRemainCount <= 0) {
                        getAppCore().getAppDoc().mOrderRemainCount = 10;
                    }
                    Intent intent = new Intent(DaumMapBoundsViewActivity.this, OrderBaechaActivity.class);
                    startActivityWithFadeInOut(intent);
                    finish();
                }
            }
            break;
            case 1102:
                ProtocolSyncDriverApp.PK_ORDER_DEL pk = (ProtocolSyncDriverApp.PK_ORDER_DEL) pk_base;
                ObjOrder mapOrder = getAppCore().getAppDoc().mMapViewOrder;
                // Only a delete for the order on screen ends the screen; deletes for other orders
                // are ignored.
                if (mapOrder != null && pk.m_order_id == mapOrder.order_id) {
                    stopWatchDogTimer();
                    getAppCore().getAppDoc().mMapViewOrder = null;
                    getAppCore().getAppDoc().setBaechaOrder(null, 0);

                    setResult(RESULT_FIRST_USER);
                    finish();
                }
                break;
            case 1101:
                // mapOrder was declared in the case above. The cases of a switch share one scope,
                // so here it is only assigned.
                mapOrder = getAppCore().getAppDoc().mMapViewOrder;

                if (mapOrder != null){
                    ProtocolSyncDriverApp.PK_ORDER_ADD pk_add = (ProtocolSyncDriverApp.PK_ORDER_ADD) pk_base;
                    // Ends the screen when the add packet is for the order on screen and its state
                    // differs from the one held, so any state change on the shown order closes the
                    // map.
                    if (pk_add.m_order_id == mapOrder.order_id && mapOrder.state_cd != pk_add.m_state_cd) {
                        stopWatchDogTimer();
                        getAppCore().getAppDoc().mMapViewOrder = null;
                        getAppCore().getAppDoc().setBaechaOrder(null, 0);

                        setResult(RESULT_FIRST_USER);
                        finish();
                    }
                }
                break;
            case 7001:
                getAppCore().showRecvAliveToast();
                break;
        }
    }

    /**
     * Only the DRIVER_LOGIN_INFO reply does anything, and what it does is hide the loading view.
     */
    private void onWebJson(Object arg) {
        if (arg == null) {
            return;
        }

        ProtocolHttpRest http_json = (ProtocolHttpRest)arg;
        switch (http_json.getProcName()) {
            case DRIVER_LOGIN_INFO:
                displayLoading(false);
                break;
            default:
                break;
        }
    }

    /**
     * Runs on the Timer thread once per tick, after the first fit, while an assign order is
     * pending. It lowers the shared mOrderRemainCount by one. Going below 0 clamps the count to 0
     * and closes with RESULT_OK; otherwise the counting sound plays and the accept button shows
     * the seconds left. Example: from 2 the ticks show 1, then 0, and the third tick closes, about
     * 3 s later.
     */
    private void onWatchDogTick() {
        getAppCore().getAppDoc().mOrderRemainCount--;
        if(getAppCore().getAppDoc().mOrderRemainCount < 0) {
            getAppCore().getAppDoc().mOrderRemainCount = 0;
            runOnUiThread(new Runnable() {
                public void run() {
                    if(getAppCore() == null) {
                        return;
                    }

                    if(getAppCore().getAppCurrentActivity() == null) {
                        return;
                    }

                    // These checks read the app's current activity, so the UI work is skipped
                    // while whichever screen is in front is finishing.
                    if(getAppCore().getAppCurrentActivity().isFinishing() == true) {
                        return;
                    }

                    // Stops the timer before closing, so no further tick lowers the count.
                    if(isStartWatchDogTimer()) {
                        stopWatchDogTimer();
                    }
                    setResult(RESULT_OK);
                    closeAndReturn();
                }
            });
        } else {
            runOnUiThread(new Runnable() {
                public void run() {
                    if(getAppCore() == null) {
                        return;
                    }

                    if(getAppCore().getAppCurrentActivity() == null) {
                        return;
                    }

                    if(getAppCore().getAppCurrentActivity().isFinishing() == true) {
                        return;
                    }

                    getAppCore().playSound(SoundManager.SOUND_TYPE.Counting);
                    if(orderAcceptButton != null) {
                        orderAcceptButton.setText(String.format("%s [%d초]", getString(R.string.button_order_run), getAppCore().getAppDoc().mOrderRemainCount));
                    }
                }
            });
        }
    }

    /**
     * actionInProgress is cleared in onResume or when the send fails.
     */
    private void startBaechaFlow(ObjOrder order, boolean is_bind_order) {
        // 중복 호출 방지
        if(actionInProgress) return;
        actionInProgress = true;

        // 배차요청
        if (getAppCore().getAppDoc().getBaechaOrder() != null) {
            // Any earlier pending baecha order is dropped before a new request is made.
            getAppCore().getAppDoc().setBaechaOrder(null, 0);
        }

        // With the company's USE_DRIVER_ORDER_ASSIGN_REQUEST flag, a PK_DRIVER_BAECHA_REQ is sent
        // and the screen stays open. On success the order is stored as the pending baecha order
        // with 3, which the onSyncPacket branch that opens OrderBaechaActivity requires. A failed
        // send clears actionInProgress so the button works again.
        if((getAppCore().getAppDoc().mLoginInfoHttp.company_driver_config_flag&ObjLoginInfoHttp.DRIVER_COMPANY_CONFIG_FLAG.USE_DRIVER_ORDER_ASSIGN_REQUEST.getValue()) > 0) {
            // 주문배차명령(클라이언트->서버:배차명령)
            ProtocolSyncDriverApp.PK_DRIVER_BAECHA_REQ pk_req = new ProtocolSyncDriverApp.PK_DRIVER_BAECHA_REQ(order.order_id, getAppCore().getAppDoc().mLoginInfoHttp.driver_key, 2);
            if(!getAppCore().getSyncServer().sendPacketToSocketServer(pk_req)) {
                actionInProgress = false;
                displayLoading(false);
                return;
            } else {
                getAppCore().getAppDoc().setBaechaOrder(order, 3);
            }
        }else{
                // Without that flag, the order is stored with 0, OrderBaechaActivity opens at once
                // from the current activity, and this screen finishes. REORDER_VIEW_FIX or bit
                // 0x40 of mOption marks the order as a reorder; otherwise it is marked to play a
                // sound.
                getAppCore().getAppDoc().setBaechaOrder(order, 0);
                Intent intent = new Intent(getAppCore().getAppCurrentActivity(), OrderBaechaActivity.class);
                getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(intent);
                int option_value = getAppCore().getAppDoc().mOption;
                if((getAppCore().getAppDoc().mLoginInfoHttp.company_driver_config_flag&ObjLoginInfoHttp.DRIVER_COMPANY_CONFIG_FLAG.REORDER_VIEW_FIX.getValue()) > 0)
                {
                    order.m_is_reorder = true;
                }else if((option_value&0x40) > 0)
                {
                    order.m_is_reorder = true;
                }else{
                    order.m_is_sound_play = true;
                }
                finish();
        }
    }

    /**
     * Run path: shows the loading view, clears any pending baecha order, records a run request
     * with 7 and sends PK_ORDER_RUN_REQ. The request carries the bind id for a bound order and the
     * order id otherwise. A failed send only hides the loading view; in both cases the next main
     * screen is set to ORDER_LIST and this screen finishes.
     */
    private void runOrderRequest(ObjOrder order, boolean isBound) {
        // 중복 호출 방지
        if(actionInProgress) return;
        actionInProgress = true;

        getAppCore().getAppCurrentActivity().displayLoading(true, false);

        getAppCore().getAppDoc().setBaechaOrder(null, 0);

        // 운행요청
        if (isBound) {
            getAppCore().getAppDoc().addOrderRunReuqest(order.bind_order_id, 7);
            ProtocolSyncDriverApp.PK_ORDER_RUN_REQ pk_order_run_req = new ProtocolSyncDriverApp.PK_ORDER_RUN_REQ(order.bind_order_id, getAppCore().getAppDoc().mLoginInfoHttp.driver_key, 7);
            if (!getAppCore().getSyncServer().sendPacketToSocketServer(pk_order_run_req)) {
                displayLoading(false);
            }
        } else {
            getAppCore().getAppDoc().addOrderRunReuqest(order.order_id, 7);
            ProtocolSyncDriverApp.PK_ORDER_RUN_REQ pk_order_run_req = new ProtocolSyncDriverApp.PK_ORDER_RUN_REQ(order.order_id, getAppCore().getAppDoc().mLoginInfoHttp.driver_key, 7);
            if (!getAppCore().getSyncServer().sendPacketToSocketServer(pk_order_run_req)) {
                displayLoading(false);
            }
        }

        getAppCore().getAppDoc().pushNextMainScreenMode(MainActivity.SCREEN_MODE.ORDER_LIST);
        finish();
    }

    /**
     * Turns flagged records into map objects in this order: driver markers, shop markers, customer
     * markers, driver line, shop-to-customer lines, route-stop markers and route lines. For each
     * record with isUpdate(), the old POI or polyline is removed and a new one is added when
     * isShow() is true; records without the update flag keep what is already on the map. The info
     * panel and camera work are then posted to the UI thread.
     */
    private void refreshMapOverlays() {
        if(this.mapView == null) {
            return;
        }
        try {
            synchronized (this) {
                if (overlaysRefreshing) return;
                overlaysRefreshing = true;
            }
            if (null != driverMarkerItems) {
                // Each map is iterated through a copy of its values, so builders writing to the
                // ConcurrentHashMap at the same time do not disturb the loop.
                java.util.List<ObjMapMakerDaumList.markerItem> arrayList = new ArrayList<ObjMapMakerDaumList.markerItem>(driverMarkerItems.values());
                for (ObjMapMakerDaumList.markerItem item : arrayList) {
                    if (null == item) {
                        continue;
                    }
                    MapPOIItem marker = item.marker;
                    if (!item.isUpdate()) {
                        continue;
                    }

                    if (marker != null) {
                        this.mapView.removePOIItem(marker);
                        item.marker = null;
                    }

                    if ( item.isShow() ) {
                        MapPoint point = MapPoint.mapPointWithGeoCoord(item.locate_y, item.locate_x);
                        marker = new MapPOIItem();
                        item.marker = marker;
                        marker.setMapPoint(point);
                        // A driver record without a name falls back to the fixed default label.
                        if (item.marker_name == null) {
                            item.marker_name = "내위치";
                        }
                        marker.setItemName(item.marker_name);
                        marker.setCustomImageBitmap(item.bitmap);
                        marker.setMarkerType(MapPOIItem.MarkerType.CustomImage);
                        marker.setCustomImageAutoscale(false);
                        this.mapView.addPOIItem(marker);
                    }
                }
            }

            // Order
            if (null != dptMarkerItems) {
                java.util.List<ObjMapMakerDaumList.markerItem> arrayList = new ArrayList<ObjMapMakerDaumList.markerItem>(dptMarkerItems.values());
                for (ObjMapMakerDaumList.markerItem item : arrayList) {
                    if (null == item) {
                        continue;
                    }
                    MapPOIItem marker = item.marker;
                    if (!item.isUpdate()) {
                        continue;
                    }
                    if (marker != null) {
                        this.mapView.removePOIItem(marker);
                        item.marker = null;
                    }

                    if ( item.isShow() ) {
                        MapPoint point = MapPoint.mapPointWithGeoCoord(item.locate_y, item.locate_x);
                        marker = new MapPOIItem();
                        item.marker = marker;
                        marker.setMapPoint(point);
                        marker.setItemName(item.marker_name);
                        marker.setCustomImageBitmap(item.bitmap);
                        marker.setMarkerType(MapPOIItem.MarkerType.CustomImage);
                        marker.setCustomImageAutoscale(false);     // hdpi, xhdpi 등 안드로이드 플랫폼의 스케일링 방식을 사용할 지 여부
                        this.mapView.addPOIItem(marker);
                    }
                }
            }

            // Customer
            if (null != arvMarkerItems) {
                java.util.List<ObjMapMakerDaumList.markerItem> arrayList = new ArrayList<ObjMapMakerDaumList.markerItem>(arvMarkerItems.values());
                for (ObjMapMakerDaumList.markerItem item : arrayList) {
                    if (null == item) {
                        continue;
                    }
                    MapPOIItem marker = item.marker;
                    if (!item.isUpdate()) {
                        continue;
                    }
                    if (marker != null) {
                        this.mapView.removePOIItem(marker);
                        item.marker = null;
                    }

                    if ( item.isShow() ) {
                        MapPoint point = MapPoint.mapPointWithGeoCoord(item.locate_y, item.locate_x);
                        marker = new MapPOIItem();
                        item.marker = marker;
                        marker.setMapPoint(point);
                        marker.setItemName(item.marker_name);
                        marker.setCustomImageBitmap(item.bitmap);
                        marker.setMarkerType(MapPOIItem.MarkerType.CustomImage);
                        marker.setCustomImageAutoscale(false);     // hdpi, xhdpi 등 안드로이드 플랫폼의 스케일링 방식을 사용할 지 여부
                        this.mapView.addPOIItem(marker);
                    }
                }
            }

            // 내 위치 & 목적지 고객지
            if (null != driverPolyItems) {
                java.util.List<ObjMapMakerDaumList.polyItem> arrayList = new ArrayList<ObjMapMakerDaumList.polyItem>(driverPolyItems.values());
                for (ObjMapMakerDaumList.polyItem item : arrayList) {
                    if (null == item) {
                        continue;
                    }
                    if (!item.isUpdate()) {
                        continue;
                    }
                    if (item.path != null) {
                        this.mapView.removePolyline(item.path);
                        item.path = null;
                    }

                    if ( item.isShow() ) {
                        item.path = new MapPolyline();
                        item.path.addPoint(item.start_point);
                        item.path.addPoint(item.end_point);
                        // The line color depends only on state_cd; the driver line always carries
                        // 7, as set by drawDriverRoute.
                        item.path.setLineColor(ObjOrder.getLineStateColor(this, item.state_cd));

                        this.mapView.addPolyline(item.path);
                    }
                }
            }

            // 콜정보-> 결제지 노선 표시
            if (null != dptPolyItems) {
                java.util.List<ObjMapMakerDaumList.polyItem> arrayList = new ArrayList<ObjMapMakerDaumList.polyItem>(dptPolyItems.values());
                for (ObjMapMakerDaumList.polyItem item : arrayList) {
                    if (null == item) {
                        continue;
                    }
                    if (!item.isUpdate()) {
                        continue;
                    }
                    if (item.path != null) {
                        this.mapView.removePolyline(item.path);
                        item.path = null;
                    }

                    if ( item.isShow() ) {
                        item.path = new MapPolyline();
                        item.path.addPoint(item.start_point);
                        item.path.addPoint(item.end_point);
                        item.path.setLineColor(ObjOrder.getLineStateColor(this, item.state_cd));

                        this.mapView.addPolyline(item.path);
                    }
                }
            }

            // 콜정보-> 배송지 노선 표시
            if (null != routeMarkerItems) {
                java.util.List<ObjMapMakerDaumList.markerItem> arrayList = new ArrayList<ObjMapMakerDaumList.markerItem>(routeMarkerItems.values());
                for (ObjMapMakerDaumList.markerItem rounte : arrayList) {
                    if (null == rounte) {
                        continue;
                    }
                    MapPOIItem marker = rounte.marker;
                    if (!rounte.isUpdate()) {
                        continue;
                    }

                    if (marker != null) {
                        this.mapView.removePOIItem(marker);
                        rounte.marker = null;
                    }

                    if ( rounte.isShow() ) {
                        MapPoint point = MapPoint.mapPointWithGeoCoord(rounte.locate_y, rounte.locate_x);
                        marker = new MapPOIItem();
                        rounte.marker = marker;
                        marker.setMapPoint(point);
                        marker.setItemName(rounte.marker_name);
                        marker.setCustomImageBitmap(rounte.bitmap);
                        marker.setMarkerType(MapPOIItem.MarkerType.CustomImage);
                        marker.setCustomImageAutoscale(false);     // hdpi, xhdpi 등 안드로이드 플랫폼의 스케일링 방식을 사용할 지 여부
                        this.mapView.addPOIItem(marker);
                    }
                }
            }

            if (null != routePolyItems) {
                java.util.List<ObjMapMakerDaumList.polyItem> arrayList = new ArrayList<ObjMapMakerDaumList.polyItem>(routePolyItems.values());
                for (ObjMapMakerDaumList.polyItem routePoly : arrayList) {
                    if (null == routePoly) {
                        continue;
                    }

                    if (!routePoly.isUpdate()) {
                        continue;
                    }
                    if (routePoly.path != null) {
                        this.mapView.removePolyline(routePoly.path);
                        routePoly.path = null;
                    }

                    if ( routePoly.isShow() ) {
                        routePoly.path = new MapPolyline();
                        routePoly.path.addPoint(routePoly.start_point);
                        routePoly.path.addPoint(routePoly.end_point);
                        routePoly.path.setLineColor(ObjOrder.getLineStateColor(this, routePoly.state_cd));

                        this.mapView.addPolyline(routePoly.path);
                    }
                }
            }
        } catch (Exception e) {
            // An exception clears the guard so that later refreshes are not locked out; the UI
            // pass below still gets posted.
            overlaysRefreshing = false;
        }

        // UI 업데이트는 반드시 Main Thread에서
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The info panel reflects displayedOrder as the builders left it.
                    updateOrderInfoPanel();

                    if (currentPoint != null) {
                        double locateX = currentPoint.getMapPointGeoCoord().longitude;
                        double locateY = currentPoint.getMapPointGeoCoord().latitude;
                        // Zoom 3 is used for the first move. After the fit the current zoom is
                        // kept, so follow moves do not reset the user's zoom.
                        int zoomLevel = 3;
                        if (cameraFitted) {
                            zoomLevel = mapView.getZoomLevel();
                        }

                        // The camera moves when following is on or the first fit is still pending.
                        // The bounds fit happens once, on the first pass and only on the orderId 0
                        // screen; every other move centers on the driver.
                        if ((autoMoveEnabled) || (!cameraFitted)) {
                            if (mapBounds != null && 0L == orderId && !cameraFitted) {
                                // 특정 영역(Bound)로 이동한다
                                mapView.moveCamera(CameraUpdateFactory.newMapPointBounds(mapBounds, 200));
                            } else {
                                if (0 < locateX) {
                                    controlMapMoveAndZoomLevel(locateX, locateY, zoomLevel);
                                }
                            }
                        }
                        // Set even when following is off, so later passes neither grow mapBounds
                        // nor fit again. This is also what lets the watchdog start ticking.
                        cameraFitted = true;
                    }
                } catch (Exception e) {
                }
            }
        });
        // The guard is released right after the UI work is posted, not after that work runs.
        overlaysRefreshing = false;
    }

    /**
     * Only ever shows buttons: the accept button per shouldShowAcceptButton, and the dpt/arv
     * buttons when orderId is 0 or more. initView does the hiding.
     */
    private void updateButtonsVisibility() {
        if (orderAcceptButton != null && shouldShowAcceptButton()) {
            this.orderAcceptButton.setVisibility(View.VISIBLE);
        }

        if (dptButton != null && arvButton != null && 0 <= orderId) {
            this.dptButton.setVisibility(View.VISIBLE);
            this.arvButton.setVisibility(View.VISIBLE);
        }
    }

    // 메인 스레드에서 호출되면 별도 스레드에서 지도 데이터와 오버레이를 갱신한다
    private void refreshOverlaysAsync() {
        if(Looper.myLooper() == Looper.getMainLooper()) {
            new Thread(new Runnable() {
                public void run() {
                    refreshMapData();
                    refreshMapOverlays();
                }
            }).start();
        } else {
            // Off the main thread the work runs inline on the calling thread, so a worker that
            // calls this does not start another thread.
            refreshMapData();
            refreshMapOverlays();
        }
    }

    /*
     * GPS 좌표 갱신 시 (이벤트 콜백) 호출
     */
    private void onMyPointChanged(MapPoint newPoint) {
        // After the first fit, a new position only updates the driver record and then redraws
        // flagged records. Before the first fit, the full data pass runs so the bounds include
        // everything. From the main thread the work moves to a new thread, where the nested
        // refreshOverlaysAsync then runs inline.
        if(null == newPoint) {
            return;
        }

        this.currentPoint = newPoint;

        if(Looper.myLooper() == Looper.getMainLooper()) {
            new Thread(new Runnable() {
                public void run() {
                    if (cameraFitted) {
                        showMyLocationMarker();
                        refreshMapOverlays();
                    } else {
                        refreshOverlaysAsync();
                    }
                }
            }).start();
        } else {
            if (cameraFitted) {
                showMyLocationMarker();
                refreshMapOverlays();
            } else {
                refreshOverlaysAsync();
            }
        }
    }

    // 내 위치 -> 목적지까지의 Route 그리기
    private void drawDriverRoute( int state_cd, double my_y, double my_x, double y, double x) {
        // Nothing is drawn unless all four coordinates are positive. The single record under key 1
        // gets the new ends and state code, so the latest call decides the driver line; both ends
        // join mapBounds before the first fit.
        if(0 < my_y && 0 < my_x && 0 < y && 0 < x ) {
            if (null != driverPolyItems) {
                // 시작좌표
                MapPoint myPoint = MapPoint.mapPointWithGeoCoord(my_y, my_x);
                // 도착좌표
                MapPoint point = MapPoint.mapPointWithGeoCoord( y, x);

                // 아이템이 없으면 신규로 생성한다
                ObjMapMakerDaumList.polyItem polyItem = driverPolyItems.get(1);
                if (null == polyItem) {
                    polyItem = new ObjMapMakerDaumList.polyItem();
                    driverPolyItems.put(1, polyItem);
                }
                if (null != polyItem) {
                    polyItem.start_point = myPoint;
                    polyItem.end_point = point;
                    polyItem.state_cd = state_cd;
                    polyItem.setShowUpdate(true);
                }
                if (!cameraFitted) {
                    mapBounds.add(myPoint);
                    mapBounds.add(point);
                }
            }
        }
    }

    /**
     * Runs on the UI thread from refreshMapOverlays and fills the three panel lines for
     * displayedOrder. With no displayed order, the panel is left as it is.
     */
    private void updateOrderInfoPanel() {
        ObjOrder ord = this.displayedOrder;
        if(ord == null) {
            return;
        }

        double locateX = this.currentPoint.getMapPointGeoCoord().longitude;
        double locateY = this.currentPoint.getMapPointGeoCoord().latitude;
        String customerLocateName = ord.arv_locate_address;
        if(TsUtil.isEmptyString(customerLocateName)) {
            customerLocateName = ord.arv_locate_name;
        }

        if(2 == getAppCore().getAppDoc().mAddressViewType){
            if(!TsUtil.isEmptyString(ord.arv_locate_alternative_address)){
                customerLocateName += " / " + ord.arv_locate_alternative_address;
            }
        }else if(1 == getAppCore().getAppDoc().mAddressViewType){
            if(!TsUtil.isEmptyString(ord.arv_locate_alternative_address)){
                customerLocateName = ord.arv_locate_alternative_address;
            }
        }

        orderInfoLayout.setVisibility(View.VISIBLE);

        dptNameView.setText(String.format("[%s] [%s/%s]", ord.shop_name, ord.dpt_locate_name, ObjOrder.getShopPayTypeName(ord.shop_cost_pay_type_cd)));
        arvNameView.setText(String.format("[%s] [%s]", customerLocateName, ord.arv_locate_memo));

        String msg = "";
        // Distance text: accept and assign orders use my_distance, and STATE_5 orders use the
        // straight distance from the driver to the customer. Other orders use order_distance when
        // it is positive, else the shop-to-customer distance. A distance of 0, or coordinates that
        // are not all positive, leave the text empty.
        if(ord.isAcceptOrder() || ord.isAssignOrder()) {
            msg = TsUtil.formatDistance(ord.my_distance);
        } else {
            if(ObjOrder.ORDER_STATE.STATE_5.ordinal() == ord.state_cd) {
                if(0 < ord.arv_locate_crypt_x && 0 < ord.arv_locate_crypt_y) {
                    float disatnce =  TsUtil.getComparePositionRange(locateX, locateY, ord.arv_locate_crypt_x, ord.arv_locate_crypt_y);
                    if(0 < disatnce) {
                        msg = TsUtil.formatDistance(disatnce);
                    } else {
                        msg = "";
                    }
                }
            } else {
                if(0 < ord.order_distance) {
                    msg = TsUtil.formatDistance(ord.order_distance);
                } else {
                    if(0 < ord.dpt_locate_crypt_x && 0 < ord.dpt_locate_crypt_y
                            && 0 < ord.arv_locate_crypt_x && 0 < ord.arv_locate_crypt_y) {
                        float disatnce =  TsUtil.getComparePositionRange(ord.dpt_locate_crypt_x, ord.dpt_locate_crypt_y, ord.arv_locate_crypt_x, ord.arv_locate_crypt_y);
                        if(0 < disatnce) {
                            msg = TsUtil.formatDistance(disatnce);
                        } else {
                            msg = "";
                        }
                    }
                }
            }
        }
        // The second amount is the driver's shop payout: shop_cost minus the company take and the
        // driver discount. Example: 5000 - 500 - 300 = 4200, printed with locale grouping such as
        // 4,200.
        costView.setText(String.format("[%,d원] [%,d원] [%s]", ord.customer_cost, (ord.shop_cost - ord.shop_cost_company_take_amount)-ord.driver_shop_cost_discount_amount, msg));
    }

    /**
     * Rebuilds the records for the current screen mode. It needs the app alive, a driver position
     * and a MapView. When orderId is 0 or more it also needs mMapViewOrder, and a null one ends
     * the pass.
     */
    private void refreshMapData() {
        if(!checkAppLife()) {
            return;
        }

        if(this.currentPoint == null) { // 내위치가 없으면 실행하지 않는다.
            return;
        }

        if(this.mapView == null) { //MapView 가 생성되지 않았을 경우 실행하지 않는다.
            return;
        }

        ObjOrder displayOrder = getAppCore().getAppDoc().mMapViewOrder;

        if( 0 <= orderId && displayOrder == null) {
            return;
        }

        // The button targets start from mMapViewOrder; the overlay builders may replace them with
        // the order or stop they show.
        if(displayOrder != null) {
            dptCryptY = displayOrder.dpt_locate_crypt_y;
            dptCryptX = displayOrder.dpt_locate_crypt_x;
            arvCryptY = displayOrder.arv_locate_crypt_y;
            arvCryptX = displayOrder.arv_locate_crypt_x;
        }
        // 객체 클리어
        clearMarkerUpdateFlags();

        // 현재 위치를 표시한다
        showMyLocationMarker();

        // -1 finishes here, after the flags were cleared and the driver marker was rebuilt.
        if (-1 == orderId) {
            finish();
            return;

        } else if (0 == orderId) {
            if (null != displayOrder) {
                // Accept orders get one overlay chosen by routeMode, then the confirmed orders'
                // customer markers.
                if (displayOrder.isAcceptOrder()) {
                    if (1 == routeMode) {
                        showRouteOverlay(displayOrder);
                    } else {
                        showOrderOverlay(displayOrder);
                    }
                    addConfirmedOrderMarkers();
                }
                else if (displayOrder.isAssignOrder()) {
                    // 배차카운트 초과: 즉시 종료
                    if (getAppCore().getAppDoc().mOrderRemainCount <= 0) {
                        // An assign order whose count has run out closes the screen right away
                        // through closeAndReturn.
                        closeAndReturn();
                        return;
                    }
                    // From here the watchdog can tick, once cameraFitted is also true.
                    assignPending = true;


                    if (1 == routeMode) {
                        showRouteOverlay(displayOrder);
                    } else {
                        // Without route mode, a pack of bound orders, when present, is drawn order
                        // by order, so displayedOrder and the driver line end on the last one;
                        // otherwise only the assign order is drawn.
                        if (getAppCore().getAppDoc().isHaveMapPackOrder() == true) {
                            for (ObjOrder item : getAppCore().getAppDoc().getMapPackOrderList()) {
                                if (null == item) {
                                    continue;
                                }
                                showOrderOverlay(item);
                            }
                        } else {
                            showOrderOverlay(displayOrder);
                        }
                    }
                    addConfirmedOrderMarkers();
                }
                else {
                    if (1 == routeMode) {
                        showRouteOverlay(displayOrder);
                    } else {
                        showOrderOverlay(displayOrder);
                    }
                }
                // Buttons are only touched on the main thread. From a worker thread, the usual
                // caller, this step is skipped, and updateButtonsVisibility shows them.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    this.dptButton.setVisibility(View.VISIBLE);
                    this.arvButton.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                this.dptButton.setVisibility(View.VISIBLE);
                this.arvButton.setVisibility(View.VISIBLE);
            }

            ArrayList<ObjOrder> lst = null;
            ContainerOrderPool pool = getAppCore().getAppDoc().mRecvOrderPool;
            // A positive orderId draws that pool order first, with its labels and driver line; the
            // loop then adds every other running order with hidden labels. An orderId below -1
            // draws only the running orders.
            if(0 < orderId) {
                ObjOrder item = pool.get(orderId);
                showOrderOverlay(item);
            }


            if(pool == null) {
                return;
            }

            if(pool.getList() != null) {
                lst = new ArrayList<ObjOrder>(pool.getList());
            }

            if(lst == null) {
                return;
            }

            for(ObjOrder order : lst) {
                if(order == null) {
                    continue;
                }

                if (!order.isRunningOrder()) {
                    continue;
                }

                if (orderId == order.order_id) {
                    continue;
                }

                showOrderOverlay(order);
            }
        }
    }

    /**
     * x is longitude and y latitude; the move is animated.
     */
    public void controlMapMove(double x, double y) {
        if(this.mapView != null) {
            this.mapView.setMapCenterPoint(MapPoint.mapPointWithGeoCoord(y, x), true);
        }
    }

    public void controlMapMoveAndZoomLevel(double x, double y, int zoomLevel){
        if(this.mapView != null) {
            this.mapView.setMapCenterPointAndZoomLevel(MapPoint.mapPointWithGeoCoord(y, x), zoomLevel, true);
        }
    }

    /**
     * Renders a detached view to a bitmap at its natural size: the view is measured with
     * UNSPECIFIED specs, laid out at 0,0 and drawn into an ARGB_8888 bitmap. A view that measures
     * 0 wide or 0 high makes Bitmap.createBitmap throw.
     */
    public Bitmap createBitmapFromView(View v) {
        v.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        v.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        Bitmap returnedBitmap = Bitmap.createBitmap(v.getMeasuredWidth(), v.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
        v.draw(canvas);
        return returnedBitmap;
    }

    /**
     * True from initView until stopWatchDogTimer clears the timer.
     */
    public boolean isStartWatchDogTimer() {
        return this.watchDogTimer != null;
    }

    /**
     * Applies the same reopen rule as closeAndReturn, then the default back handling. An exception
     * in the check is swallowed so that back still works.
     */
    @Override
    public void onBackPressed() {
        // 시스템 뒤로가기도 closeAndReturn과 동일 처리
        try {
            if(getAppCore() != null && getAppCore().getAppDoc() != null) {
                if(!openedFromMap
                    && getAppCore().getAppDoc().getBaechaOrder() != null
                    && getAppCore().getAppDoc().getBaechaOrder().isAssignOrder()){
                    Intent intent = new Intent(DaumMapBoundsViewActivity.this, OrderBaechaActivity.class);
                    intent.putExtra(getString(R.string.key_is_map), true);
                    startActivityWithFadeInOut(intent);
                }
            }
        } catch (Exception ignored) { }
        super.onBackPressed();
    }

    @Override
    public void onCalloutBalloonOfPOIItemTouched(MapView arg0, MapPOIItem arg1) {
    }

    /**
     * Call-connect prompt for a touched callout balloon, used only when the shown order's state is
     * at least STATE_3. POI tag 0 uses the customer's number and tag 1 the shop's; other tags do
     * nothing. An empty number shows a toast; otherwise a confirm dialog dials on OK.
     */
    @Override
    public void onCalloutBalloonOfPOIItemTouched(MapView arg0, MapPOIItem arg1, MapPOIItem.CalloutBalloonButtonType arg2) {
        //Maker Type
        ObjOrder order = getAppCore().getAppDoc().mMapViewOrder;
        if(order == null || order.state_cd < ObjOrder.ORDER_STATE.STATE_3.ordinal()) {
            return;
        }

        String message = "";
        String tel_num = "";
        boolean use = false;

        int nType = arg1.getTag();
        switch (nType) {
            case 0://고객번호
            {
                message = "[" + order.customer_name + "] 고객님께 전화 연결 하시겠습니까?";
                use = true;
                tel_num = order.arv_person_tel_num;
            }
            break;
            case 1://가맹점번호
            {
                message = "[" + order.shop_name + "] 가맹점에 전화 연결 하시겠습니까?";
                use = true;
                tel_num = order.call_num;
            }
            break;
            default: {

            }
            return;
        }

        if(use) {
            if(TsUtil.isEmptyString(tel_num)) {
                getAppCore().showToast(getString(R.string.fail_empty_call_num));
                return;
            } else {
                final String telNum = tel_num;
                showMessageBox(getString(R.string.connect_call),
                                message, getString(R.string.cancel), getString(R.string.ok), new CustomDialogListener() {
                                @Override
                                public void onOkClickListener() {
                                actionDial(telNum);

                                }
                                @Override
                                public void onCancelClickListener() {

                                }
                                @Override
                                public void onCenterClickListener() {
                                }
                });
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The dpt and arv buttons pass 0 and 1 to moveToOrderPoint; close and toolbar back share
        // closeAndReturn.
        switch (v.getId()) {
            case R.id.button_view_map:
                onMyLocationClicked();
                break;
            case R.id.button_view_map_zoom_in:
                if(this.mapView != null) {
                    this.mapView.zoomIn(true);
                }
                break;
            case R.id.button_view_map_zoom_out:
                if(mapView != null) {
                    this.mapView.zoomOut(false);
                }
                break;
            case R.id.btn_order_accept:
                onOrderAcceptClicked();
                break;
            case R.id.btn_close:
            case R.id.toolbar_btn_back:
                closeAndReturn();
                break;
            case R.id.btn_map_dpt:
                moveToOrderPoint(0);
                break;
            case R.id.btn_map_arv:
                moveToOrderPoint(1);
                break;
            case R.id.btn_auto_move:
                toggleAutoMove();
                break;
        }
    }

    /**
     * The intent extras must be read before initView, whose refresh reads orderId and routeMode.
     * The screen is kept on while it is open.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daum_map_view);

        if(!checkAppLife()) {
            checkAppErrorExit();
            return;
        }

        Intent intent = getIntent();
        if( null != intent ) {
            this.orderId = intent.getLongExtra(getString(R.string.flag_order_type), 0);
            this.openedFromMap = intent.getBooleanExtra(getString(R.string.key_is_map), false);
            // routeMode stays 0 when there is no route list, so showRouteOverlay is not chosen in
            // that case.
            if(getAppCore().getAppDoc().mOrderLocateRouteList != null) {
            this.routeMode = intent.getIntExtra(getString(R.string.key_order_route), 0);
            }
        }

        setupToolbar();
        initView();

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onCurrentLocationDeviceHeadingUpdate(MapView mapView, float v) {

    }

    /**
     * Repeated fixes at exactly the same latitude and longitude are dropped. A new fix goes
     * through onMyPointChanged, which also returns on a null point.
     */
    @Override
    public void onCurrentLocationUpdate(MapView mapView, MapPoint mapPoint, float v) {
        if(this.mapView == null) {
            return;
        }

        if (mapPoint != null && currentPoint != null &&
                mapPoint.getMapPointGeoCoord().latitude == currentPoint.getMapPointGeoCoord().latitude &&
                mapPoint.getMapPointGeoCoord().longitude == currentPoint.getMapPointGeoCoord().longitude) {
            // 위치가 동일하면 여기서 멈춤
            return;
        }

        // 위치 정보 갱신
        onMyPointChanged(mapPoint);
    }

    @Override
    public void onCurrentLocationUpdateFailed(MapView mapView) {

    }

    @Override
    public void onCurrentLocationUpdateCancelled(MapView mapView) {

    }

    /**
     * Stops the watchdog so its thread does not keep ticking after the screen is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        stopWatchDogTimer();
    }

    @Override
    public void onDraggablePOIItemMoved(MapView arg0, MapPOIItem arg1, MapPoint arg2) {
        // 마커가 드래그로 이동됐을때 호출됨
    }

    @Override
    public void onMapViewCenterPointMoved(MapView arg0, MapPoint arg1) {
        // 지도의 중심이 변경됐을때
    }

    @Override
    public void onMapViewDoubleTapped(MapView arg0, MapPoint arg1) {
        // 지도 위를 double-tap 했을때 호출됨
    }

    @Override
    public void onMapViewDragEnded(MapView arg0, MapPoint arg1) {
        // 지도 위를 drag 하다가 뗐을때
    }

    @Override
    public void onMapViewDragStarted(MapView arg0, MapPoint arg1) {
        // 지도 위를 drag 하기 시작했을때
    }

    @Override
    public void onMapViewInitialized(MapView arg0) {

    }

    @Override
    public void onMapViewLongPressed(MapView arg0, MapPoint arg1) {

    }

    @Override
    public void onMapViewMoveFinished(MapView arg0, MapPoint arg1) {
        // 지도 이동이 완료되었을때
    }

    @Override
    public void onMapViewSingleTapped(MapView arg0, MapPoint arg1) {
        // 지도 위를 single-tap 했을때 호출됨
    }

    @Override
    public void onMapViewZoomLevelChanged(MapView arg0, int arg1) {
        // 지도 zoomLevel 이 변화할때 호출됨
    }

    @Override
    public void onPause() {
        super.onPause();
        this.paused = true;
    }

    @Override
    public void onPOIItemSelected(MapView arg0, MapPOIItem arg1) {

    }

    /**
     * Handled only while the screen is visible and the app is running; everything else goes to
     * BaseActivity. GPS_UPDATE with positive coordinates asks the location service for another
     * update and feeds the point to onMyPointChanged.
     */
    @Override
    public void onRecvControllerEvent(IAppNotify.APP_NOTIFY cmdArg, Object arg) {
        if(getAppCore() == null || getAppCore().isAppExit() == true) {
            super.onRecvControllerEvent(cmdArg, arg);
            return;
        }

        if(this.isActivityVisible()) {
            switch (cmdArg) {
                case SYNC_SOCKET_RECV_PACKET:
                    onSyncPacket(arg);
                    break;
                case WEB_RECV_JSON:
                    onWebJson(arg);
                    break;
                case GPS_UPDATE: {
                    LocationService.GpsItem gpsItem = getAppCore().getLocationService().getGpsItem();
                    if(gpsItem != null) {
                        if((0 < gpsItem.crypt_x) && (0 < gpsItem.crypt_y)) {
                            //현재 위치를 다시 한번 요청한다
                            getAppCore().getLocationService().requestLocationUpdate(false);
                            onMyPointChanged(MapPoint.mapPointWithGeoCoord(gpsItem.crypt_y, gpsItem.crypt_x));
                        }
                    }
                }
                break;
                default:
                    super.onRecvControllerEvent(cmdArg, arg);
                    break;
            }
        }else {
            super.onRecvControllerEvent(cmdArg, arg);
        }
    }

    /**
     * onStop dropped the MapView, so it is rebuilt here, which also triggers a full refresh.
     */
    @Override
    public void onRestart() {
        super.onRestart();

        if(this.mapView == null) {
            createMapView();
        }
    }

    /**
     * Clears actionInProgress so the accept button works again after returning from another
     * screen, then shows the allowed buttons.
     */
    @Override
    public void onResume() {
        super.onResume();

        if(!checkAppLife()) {
            checkAppErrorExit();
            return;
        }

        this.paused = false;
        actionInProgress = false;
        updateButtonsVisibility();
    }

    /**
     * Removes every POI and polyline, detaches the view, then nulls mapView so that refreshes
     * return early until onRestart rebuilds it.
     */
    @Override
    public void onStop() {
        super.onStop();
        if(this.mapView != null){
            this.mapView.removeAllPOIItems();
            this.mapView.removeAllPolylines();
            this.mapView.onSurfaceDestroyed();

            if(this.mapContainer != null) {
                this.mapContainer.removeView (this.mapView);
            }
        }
        this.mapView = null;
    }

    /**
     * Cancels the task and the timer and nulls both; a second call finds both null and does
     * nothing.
     */
    public void stopWatchDogTimer() {
        if(this.watchDogTask != null) {
            this.watchDogTask.cancel();
            this.watchDogTask = null;
        }

        if(this.watchDogTimer != null) {
            this.watchDogTimer.cancel();
            this.watchDogTimer = null;
        }
    }
}
