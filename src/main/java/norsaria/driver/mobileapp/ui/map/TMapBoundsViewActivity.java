/*
 * Shows orders on a TMapView. It draws either the order in mMapViewOrder (with its pack orders,
 * route stops or confirmed customer drops) or a chosen order plus the driver's other running
 * orders, together with the driver's own position and a line from it to the next stop. GPS updates
 * and onResume run loadMapOrders, which resets the show-update flag on order and route items,
 * refills the shared ConcurrentHashMaps and appends to the mapPoints bounds list.
 * updateMapOverlays then replaces each flagged item on the map from the UI thread and fits the
 * view once, after which mapCentered is true. The accept button sends a dispatch or run request or
 * returns to OrderBaechaActivity, while a Timer of about one second counts down mOrderRemainCount
 * for a pending assign order. Sync packets close the screen when the shown order is deleted,
 * changes state or moves past STATE_3.
 */
package norsaria.driver.mobileapp.ui.map;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Looper;
import android.text.Html;
import android.util.Log;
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.skt.Tmap.TMapInfo;
import com.skt.Tmap.TMapMarkerItem;
import com.skt.Tmap.TMapPoint;
import com.skt.Tmap.TMapPolyLine;
import com.skt.Tmap.TMapView;
import com.skt.Tmap.poi_item.TMapPOIItem;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

import norsaria.driver.mobileapp.R;
import norsaria.driver.mobileapp.custom.CustomDialogListener;
import norsaria.driver.mobileapp.event.IAppNotify;
import norsaria.driver.mobileapp.manager.ContainerOrderPool;
import norsaria.driver.mobileapp.manager.SoundManager;
import norsaria.driver.mobileapp.object.ObjLoginInfoHttp;
import norsaria.driver.mobileapp.object.ObjMapMakerTList;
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
 * Implements View.OnClickListener, so every button and the toolbar back area go through onClick.
 * State is shared between the UI thread, the Timer thread and short-lived worker threads started
 * by reloadMapData and onGpsUpdated. For that reason the marker and line stores are
 * ConcurrentHashMaps and mapPoints also serves as a lock.
 */
public class TMapBoundsViewActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Created in initView and added to mapContainer; most drawing and movement helpers return
     * early while it is null.
     */
    private TMapView mapView = null;
    private LinearLayout mapContainer = null;
    private FloatingActionButton viewMapButton = null;          // 지도 이동
    private FloatingActionButton zoomInButton = null;          // 지도 줌인
    private FloatingActionButton zoomOutButton = null;          // 지도 줌아웃
    private TextView waitMessageView = null;
    private Button acceptButton = null;                           // 접수 버튼
    private Button dptMapButton = null;                           // 출발지 위치보기 버튼
    private Button arvMapButton = null;                           // 도착지 위치보기 버튼
    private Button autoMoveButton = null;                         // 자동이동 버튼
    /**
     * Points that feed getDisplayTMapInfo for the first fit of the view. They are appended only
     * while mapCentered is false. The list object is also the lock that loadMapOrders holds while
     * adding and that updateMapOverlays holds while reading.
     */
    private ArrayList<TMapPoint> mapPoints = new ArrayList<>();
    private LinearLayout orderInfoLayout = null;
    private TextView dptNameView = null;
    private TextView arvNameView = null;
    private TextView costView = null;

    /**
     * Order whose names, cost and distance fill the bottom panel in updateOrderInfo. It is set by
     * addOrderMarkers or addRouteMarkers, so when several orders qualify, the last one added wins.
     */
    private ObjOrder currentOrder = null;

    /**
     * Last GPS snapshot taken from LocationService in onGpsUpdated; a crypt_x or crypt_y of zero
     * or less is treated as an unknown position throughout this class.
     */
    private LocationService.GpsItem gpsItem = new LocationService.GpsItem();
    private boolean followingLocation = false;
    /**
     * Read from the flag_order_type extra. -1 closes the screen, 0 shows mMapViewOrder and related
     * orders, and a positive value selects that order in mRecvOrderPool along with the other
     * running orders.
     */
    private long targetOrderId = 0;                        // 지정된 주문 번호
    /**
     * A value of 1 makes loadMapOrders use addRouteMarkers instead of addOrderMarkers. It is read
     * from the intent only when mOrderLocateRouteList exists; otherwise it stays 0.
     */
    private int routeMode = 0;
    /**
     * Departure and arrival positions that moveToOrderLocation centers on. They are first copied
     * from mMapViewOrder and then overwritten by the current order or by the stop chosen in route
     * mode.
     */
    private double dptCryptY = 0;
    private double dptCryptX = 0;
    private double arvCryptY = 0;
    private double arvCryptX = 0;
    /**
     * Becomes true after the first updateMapOverlays pass that has a GPS item. From then on no
     * points go into mapPoints, GPS updates redraw only the driver marker and line, and the
     * watchdog task may tick.
     */
    private boolean mapCentered = false;
    /**
     * Mirrors mMapAutoMoveBlock, where 0 or less means automatic. When false, later overlay passes
     * leave the camera where the user put it.
     */
    private boolean autoMoveEnabled = true;
    /**
     * Created once in startWatchDogTimer and nulled by stopWatchDogTimer; isStartWatchDogTimer
     * reports whether one exists.
     */
    private Timer watchDogTimer = null;
    private TimerTask watchDogTask = null;
    /**
     * Set by loadMapOrders only for an assign order that still has a remaining count; together
     * with mapCentered it gates onWatchDogTick.
     */
    private boolean assignPending = false;
    /**
     * Read from the key_is_map extra. When true, an accept order cannot be accepted here, and
     * leaving does not reopen OrderBaechaActivity.
     */
    private boolean openedFromMap = false;

    /**
     * Order layers are keyed by order id, and route layers by route id. Each entry keeps its
     * TMapMarkerItem across reloads.
     */
    private ConcurrentHashMap<Long, ObjMapMakerTList.markerItem> dptMarkers = new ConcurrentHashMap<>(); // 출발지 마커
    private ConcurrentHashMap<Long, ObjMapMakerTList.markerItem> arvMarkers = new ConcurrentHashMap<>(); // 도착지 마커
    private ConcurrentHashMap<Long, ObjMapMakerTList.polyItem> dptPolyItems = new ConcurrentHashMap<>(); // 출발지 ~ 도착지 선
    private ConcurrentHashMap<Long, ObjMapMakerTList.markerItem> routeMarkers = new ConcurrentHashMap<>(); // 경로 배차의 도착지 마커
    private ConcurrentHashMap<Long, ObjMapMakerTList.polyItem> routePolyItems = new ConcurrentHashMap<>(); // 경로 배차의 출발지 ~ 도착지 선
    /**
     * The driver marker and the driver-to-target line always live under key 1, so there is at most
     * one of each.
     */
    private ConcurrentHashMap<Integer, ObjMapMakerTList.markerItem> driverMarkers = new ConcurrentHashMap<>(); // 내 위치
    private ConcurrentHashMap<Integer, ObjMapMakerTList.polyItem> driverPolyItems = new ConcurrentHashMap<>(); // 내 위치 ~ 주문선

    private boolean paused = false;
    private boolean actionInProgress = false;

    // <editor-fold defaultstate="collapsed" desc="액션버튼 표시">

    /**
     * 조건에 맞는 액션버튼을 보여준다.
     */

    private void showActionButtons() {
        // Visibility is only switched on here, and isAcceptable limits that to the targetOrderId 0
        // mode.
        if (acceptButton != null) {
            if (isAcceptable()) {
                acceptButton.setVisibility(View.VISIBLE);
            }
        }
        if (dptMapButton != null && arvMapButton != null) {
            // Any non-negative targetOrderId passes, so both location buttons appear in the
            // mMapViewOrder mode and in the target mode.
            if (0 <= targetOrderId) {
                dptMapButton.setVisibility(View.VISIBLE);
                arvMapButton.setVisibility(View.VISIBLE);
            }
        }
    }

    // </editor-fold>

    /**
     * 맵 정보를 다시 로딩한다.
     */

    private void reloadMapData() {
        // Keeps loadMapOrders off the main thread. A call from the UI thread moves the work to a
        // new thread, while a caller already off it, such as onGpsUpdated's worker, runs it
        // inline. updateMapOverlays posts its own work back to the UI thread.
        if (getMainLooper() == Looper.myLooper()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Holding mapPoints stops getDisplayTMapInfo in updateMapOverlays from reading
                    // the list while loadMapOrders appends to it.
                    synchronized (mapPoints) {
                        loadMapOrders();
                    }
                    updateMapOverlays();
                }
            }).start();
        } else {
            synchronized (mapPoints) {
                loadMapOrders();
            }
            updateMapOverlays();
        }
    }

    /**
     * GPS 위치가 업데이트 되는 상황에 대한 재 설정 처리
     * - 사용자의 위치가 업데이트 되었으므로 모든 지도 정보를 다시 그린다.
     */

    private void onGpsUpdated() {

        // A null snapshot leaves the previous gpsItem in place and skips the redraw entirely.
        LocationService.GpsItem gpsItem = getAppCore().getLocationService().getGpsItem();
        if (gpsItem != null) {
            this.gpsItem = gpsItem;
            // 메인 스레드에서 호출된 경우 별도 스레드에서 지도 정보를 다시 그린다.
            if (getMainLooper() == Looper.myLooper()) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Once the map is centered, only the driver marker and its line move.
                        // Before that, a full reload also gathers the points for the first fit.
                        if (mapCentered) {
                            addMyLocation();
                            updateMapOverlays();
                        }
                        else
                            reloadMapData();
                    }
                }).start();
            } else {
                if (mapCentered) {
                    addMyLocation();
                    updateMapOverlays();
                }
                else
                    reloadMapData();
            }
        }
    }

    /**
     * 사용자 위치에서부터 주문선을 그린다.
     */

    private void setRouteLine(int state_cd, double start_x, double start_y, double end_x, double end_y) {

        // Any coordinate of zero or less means a position is unknown, so no line is drawn. Callers
        // pass the y value first, so the points come out in the same (y, x) order as the marker
        // points.
        if(0.0 >= start_x || 0.0 >= start_y || 0.0 >= end_x || 0.0 >= end_y)
            return;
        if(null != driverPolyItems){
            TMapPoint start_point = new TMapPoint(start_x, start_y);
            TMapPoint end_point = new TMapPoint(end_x, end_y);
            // The single driver line is reused under key 1, and only its end points and state
            // change. Every caller in this class passes state_cd 7.
            ObjMapMakerTList.polyItem poly = driverPolyItems.get(1);
            if(null == poly){
                poly = new ObjMapMakerTList.polyItem();
                driverPolyItems.put(1, poly);
            }
            if(null != poly){
                poly.polyItemId = 1;
                poly.start_point = start_point;
                poly.end_point = end_point;
                poly.state_cd = state_cd;
                poly.setShowUpdate(true);
            }
            // Until the first fit, both ends join the bounds list so the view includes both the
            // driver and the target.
            if(!mapCentered) {
                mapPoints.add(start_point);
                mapPoints.add(end_point);
            }
        }
    }

    /**
     * 화면 하단의 정보 재설정
     */

    private void updateOrderInfo() {

        // Nothing is shown until addOrderMarkers or addRouteMarkers has picked a currentOrder.
        if (null == currentOrder)
            return;
        double start_x = gpsItem.crypt_x;
        double start_y = gpsItem.crypt_y;
        String arv_locate_name;
        // Address text rule, shared with addOrderMarkers and addRouteMarkers: use the address, or
        // the name when the address is empty. View type 2 appends the alternative address after '
        // / ', type 1 replaces the text with it, and any other type keeps it. Example: address 'A'
        // and alternative 'B' give 'A / B' for type 2 and 'B' for type 1.
        if (TsUtil.isEmptyString(currentOrder.arv_locate_address))
            arv_locate_name = currentOrder.arv_locate_name;
        else
            arv_locate_name = currentOrder.arv_locate_address;
        if (2 == getAppCore().getAppDoc().mAddressViewType) {
            if(!TsUtil.isEmptyString(currentOrder.arv_locate_alternative_address))
                arv_locate_name += " / " + currentOrder.arv_locate_alternative_address;
        }
        else if (1 == getAppCore().getAppDoc().mAddressViewType) {
            if(!TsUtil.isEmptyString(currentOrder.arv_locate_alternative_address))
                arv_locate_name = currentOrder.arv_locate_alternative_address;
        }

        orderInfoLayout.setVisibility(View.VISIBLE);
        // The departure line also shows the shop pay type name looked up from
        // shop_cost_pay_type_cd.
        dptNameView.setText(String.format("[%s] [%s/%s]", currentOrder.shop_name, currentOrder.dpt_locate_name, ObjOrder.getShopPayTypeName(currentOrder.shop_cost_pay_type_cd)));
        arvNameView.setText(String.format("[%s] [%s]", arv_locate_name, currentOrder.arv_locate_memo));

        String distance = "";
        // Distance source: accept and assign orders use my_distance as given. A STATE_5 order
        // measures from the driver to the arrival. Other states use order_distance, or the
        // departure-to-arrival range when order_distance is not positive. Missing coordinates or a
        // non-positive range leave the text empty.
        if (!currentOrder.isAcceptOrder() && !currentOrder.isAssignOrder()) {
            if (ObjOrder.ORDER_STATE.STATE_5.ordinal() == currentOrder.state_cd) {
                if(0 < currentOrder.arv_locate_crypt_x && 0 < currentOrder.arv_locate_crypt_y) {
                    float tot = TsUtil.getComparePositionRange(start_x, start_y, currentOrder.arv_locate_crypt_x, currentOrder.arv_locate_crypt_y);
                    if(0 < tot)
                        distance = TsUtil.formatDistance(tot);
                }
            }
            else {
                if(0 < currentOrder.order_distance)
                    distance = TsUtil.formatDistance(currentOrder.order_distance);
                else if(0 < currentOrder.dpt_locate_crypt_x && 0 < currentOrder.dpt_locate_crypt_y
                        && 0 < currentOrder.arv_locate_crypt_x && 0 < currentOrder.arv_locate_crypt_y) {
                    float tot = TsUtil.getComparePositionRange(currentOrder.dpt_locate_crypt_x, currentOrder.dpt_locate_crypt_y, currentOrder.arv_locate_crypt_x, currentOrder.arv_locate_crypt_y);
                    if(0 < tot)
                        distance = TsUtil.formatDistance(tot);
                }
            }
        } else {
            distance = TsUtil.formatDistance(currentOrder.my_distance);
        }

        // The second amount is what the shop pays after the company take and the driver discount.
        // Example: customer_cost 5000, shop_cost 4000, take 500 and discount 300 show '[5,000원]
        // [3,200원] [distance]'.
        costView.setText(String.format("[%,d원] [%,d원] [%s]", currentOrder.customer_cost, currentOrder.shop_cost - currentOrder.shop_cost_company_take_amount - currentOrder.driver_shop_cost_discount_amount, distance));
    }

    /**
     * 지정된 주문 번호에 따라서 지도에 표시할 주문 정보를 설정한다.
     * - -1: 화면을 종료한다.
     * - 0: 지도 주문과 관련 주문을 표시한다.
     * - 그 외: 지정된 주문과 진행중인 주문을 표시한다.
     */

    private void loadMapOrders() {

        // 프로세스 상태 체크 [시작]
        if (!checkAppLife())
            return;
        // 프로세스 상태 체크 [끝]
        if (null == gpsItem)
            return;
        if (null == mapView)
            return;
        // mMapViewOrder is required in both the 0 mode and the positive target mode; only -1 can
        // continue without it.
        ObjOrder order = getAppCore().getAppDoc().mMapViewOrder;
        if (0 <= targetOrderId && null == order)
            return;
        if (null != order){
            // Seeds the location-button targets from mMapViewOrder; addOrderMarkers or
            // addRouteMarkers may replace them below.
            dptCryptY = order.dpt_locate_crypt_y;
            dptCryptX = order.dpt_locate_crypt_x;
            arvCryptY = order.arv_locate_crypt_y;
            arvCryptX = order.arv_locate_crypt_x;
        }
        // Resets the show-update flag on every order and route item before re-adding, so the items
        // flagged again in this pass are the ones meant to show. Driver items are refreshed by
        // addMyLocation instead.
        markAllStale();
        addMyLocation();
        if (-1 == targetOrderId) {
            finish();
        } else if (0 == targetOrderId) {
            if (null != order) {
                // Each branch draws the order in route style when routeMode is 1. Accept and
                // assign orders also get the confirmed customer drops from the pool through
                // addCustomerMarkers.
                if (order.isAcceptOrder()) { // 수락 가능 주문
                    if (1 == routeMode) // 경로 배차
                        addRouteMarkers(order);
                    else
                        addOrderMarkers(order);
                    addCustomerMarkers();
                } else if (order.isAssignOrder()) { // 배차 주문
                    // An assign order with no remaining count is not drawn; the screen goes
                    // straight back through exitToBaecha.
                    if (0 >= getAppCore().getAppDoc().mOrderRemainCount) {
                        exitToBaecha();
                        return;
                    }
                    // Arms the watchdog countdown, although onWatchDogTick still waits for
                    // mapCentered.
                    assignPending = true;
                    if (1 == routeMode) // 경로 배차
                        addRouteMarkers(order);
                    else{   // 묶음 주문이 있으면 함께 보여줌
                        // With a pack list, every pack order gets markers and the last one becomes
                        // currentOrder; otherwise only the assign order is drawn.
                        if(getAppCore().getAppDoc().isHaveMapPackOrder()) {
                            for (ObjOrder packOrder : getAppCore().getAppDoc().getMapPackOrderList())
                                addOrderMarkers(packOrder);
                        }
                        else {
                            addOrderMarkers(order);
                        }
                    }
                    addCustomerMarkers();
                } else {  // 그 외 상태의 주문
                    if (1 == routeMode)
                        addRouteMarkers(order);
                    else
                        addOrderMarkers(order);
                }
                // Button visibility changes only when this runs on the main thread. From
                // reloadMapData's worker it is skipped, and showActionButtons in onResume covers
                // it.
                if(getMainLooper() == Looper.myLooper()){
                    dptMapButton.setVisibility(View.VISIBLE);
                    arvMapButton.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // 특정 주문이 지정된 경우
            if(getMainLooper() == Looper.myLooper()){
                dptMapButton.setVisibility(View.VISIBLE);
                arvMapButton.setVisibility(View.VISIBLE);
            }
            ArrayList<ObjOrder> orderList = null;
            ContainerOrderPool orderPool = getAppCore().getAppDoc().mRecvOrderPool;
            // The target order comes from mRecvOrderPool, not from mMapViewOrder. If the pool does
            // not hold it, addOrderMarkers returns at its null check.
            if (0 < targetOrderId) {
                order = orderPool.get(targetOrderId);
                addOrderMarkers(order);
            }
            if(null != orderPool){
                if(null != orderPool.getList())
                    orderList = new ArrayList<>(orderPool.getList());
                if(null != orderList){
                    for(ObjOrder item: orderList) {
                        if (null == item)
                            continue;
                        if (!item.isRunningOrder())
                            continue;
                        // Other running orders are drawn as background orders with hidden labels.
                        // The target order was already added above and would otherwise be
                        // processed twice.
                        if(targetOrderId == item.order_id)
                            continue;
                        addOrderMarkers(item);
                    }
                }
            }
        }
    }

    /**
     * 화면에 정보표시
     */

    private void addOrderMarkers(ObjOrder order) {
        // Builds or refreshes the departure marker, arrival marker and departure-to-arrival line
        // for one order, keyed by order_id, and may also add the driver line and make the order
        // current. Entries are reused across reloads, so the same TMapMarkerItem is updated rather
        // than replaced.
        if(null == order)
            return;
        if (null == gpsItem)
            return;
        double start_x = gpsItem.crypt_x;
        double start_y = gpsItem.crypt_y;
        TMapPoint dpt_locate_mark_point = null;
        TMapPoint arv_locate_mark_point = null;
        String label = order.shop_name;
        double dpt_locate_crypt_x = order.dpt_locate_crypt_x;
        double dpt_locate_crypt_y = order.dpt_locate_crypt_y;
        String arv_locate_name;
        if(TsUtil.isEmptyString(order.arv_locate_address))
            arv_locate_name = order.arv_locate_name;
        else
            arv_locate_name = order.arv_locate_address;
        if (2 == getAppCore().getAppDoc().mAddressViewType) {
            if(!TsUtil.isEmptyString(order.arv_locate_alternative_address))
                arv_locate_name += " / " + order.arv_locate_alternative_address;
        }
        else if (1 == getAppCore().getAppDoc().mAddressViewType) {
            if(!TsUtil.isEmptyString(order.arv_locate_alternative_address))
                arv_locate_name = order.arv_locate_alternative_address;
        }
        double arv_locate_crypt_x = order.arv_locate_crypt_x;
        double arv_locate_crypt_y = order.arv_locate_crypt_y;
        boolean is_current_order = false;
        // In the positive target mode only the target order is current; in mode 0 every order
        // passed in is current. Current orders get the choice prefix on both labels and may show
        // label text.
        if (0 < targetOrderId) {
            if (targetOrderId == order.order_id) {
                label = getString(R.string.choice) + ")" + label;
                arv_locate_name = getString(R.string.choice) + ")" + arv_locate_name;
                is_current_order = true;
            }
        }
        else {
            is_current_order = true;
            label = getString(R.string.choice) + ")" + label;
            arv_locate_name = getString(R.string.choice) + ")" + arv_locate_name;
        }
        // 1. 출발지 위치 추가
        if (null != dptMarkers && ObjOrder.ORDER_STATE.STATE_5.ordinal() != order.state_cd && 0 < dpt_locate_crypt_x && 0 < dpt_locate_crypt_y) {
            // Points are built as TMapPoint(y, x). STATE_5 orders never reach this block, so they
            // get no departure marker and no departure-to-arrival line.
            dpt_locate_mark_point = new TMapPoint(dpt_locate_crypt_y, dpt_locate_crypt_x);
            // 라벨 설정
            View markerView = LayoutInflater.from(getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_marker_new, null);
            ImageView markerImageView = markerView.findViewById(R.id.ivw_marker);
            TextView markerTextView = markerView.findViewById(R.id.tvw_marker);
            markerTextView.setText(Html.fromHtml(label));
            markerImageView.setImageResource(R.drawable.ic_maker_shop);
            // Label text shows only for current orders and is hidden when bit 0x80000 of mOption
            // is set.
            if (is_current_order) {
                if ((getAppCore().getAppDoc().mOption & 0x80000) > 0)
                    markerTextView.setVisibility(View.GONE);
                else
                    markerTextView.setVisibility(View.VISIBLE);
            }
            else
                markerTextView.setVisibility(View.GONE);
            // The marker icon is the inflated layout rendered to a Bitmap, which updateMapOverlays
            // later sets with setIcon.
            Bitmap bitmap = createBitmapFromView(markerView);
            // 메모리에 마커 정보 저장
            ObjMapMakerTList.markerItem item = dptMarkers.get(order.order_id);
            if (null == item) {
                item = new ObjMapMakerTList.markerItem();
                item.marker = new TMapMarkerItem();
                dptMarkers.put(order.order_id, item);
            }
            if (null != item){
                item.marker_id = order.order_id;
                item.locate_x = dpt_locate_crypt_x;
                item.locate_y = dpt_locate_crypt_y;
                item.bitmap = bitmap;
                item.marker_name = label;
                item.setShowUpdate(true);
            }
        }
        // 2. 도착지 위치 추가
        if (null != arvMarkers && 0 < arv_locate_crypt_x && 0 < arv_locate_crypt_y) {
            // The arrival marker is added in any state, as long as both arrival coordinates are
            // positive.
            arv_locate_mark_point = new TMapPoint(arv_locate_crypt_y, arv_locate_crypt_x);
            // 라벨 설정
            View markerView = LayoutInflater.from(getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_marker_new, null);
            ImageView markerImageView = markerView.findViewById(R.id.ivw_marker);
            TextView markerTextView = markerView.findViewById(R.id.tvw_marker);
            markerTextView.setText(Html.fromHtml(arv_locate_name));
            markerImageView.setImageResource(R.drawable.ic_maker_customer);
            if (is_current_order) {
                if ((getAppCore().getAppDoc().mOption & 0x80000) > 0)
                    markerTextView.setVisibility(View.GONE);
                else
                    markerTextView.setVisibility(View.VISIBLE);
            }
            else
                markerTextView.setVisibility(View.GONE);
            Bitmap bitmap = createBitmapFromView(markerView);
            // 메모리에 마커 정보 저장
            ObjMapMakerTList.markerItem item = arvMarkers.get(order.order_id);
            if (null == item) {
                item = new ObjMapMakerTList.markerItem();
                item.marker = new TMapMarkerItem();
                arvMarkers.put(order.order_id, item);
            }
            if (null != item){
                item.marker_id = order.order_id;
                item.locate_x = arv_locate_crypt_x;
                item.locate_y = arv_locate_crypt_y;
                item.bitmap = bitmap;
                item.marker_name = arv_locate_name;
                item.setShowUpdate(true);
            }
        }
        // 3. 출발지-도착지 선을 긋는다.
        if (null != dpt_locate_mark_point && null != arv_locate_mark_point && null != dptPolyItems) {
            // The line needs both marker points, so it is never made for STATE_5 orders or for
            // orders missing a coordinate.
            ObjMapMakerTList.polyItem item = dptPolyItems.get(order.order_id);
            if (null == item) {
                item = new ObjMapMakerTList.polyItem();
                item.polyItemId = order.order_id;
                dptPolyItems.put(order.order_id, item);
            }
            if(null != item){
                item.start_point = dpt_locate_mark_point;
                item.end_point = arv_locate_mark_point;
                item.state_cd = order.state_cd;
                item.setShowUpdate(true);
            }
        }
        // 4. 영역을 지정한다.
        if (!mapCentered){
            // Before the first fit, the departure point counts toward the bounds only for orders
            // not in STATE_5, and the arrival point only when it exists.
            if (ObjOrder.ORDER_STATE.STATE_5.ordinal() != order.state_cd && null != dpt_locate_mark_point)
                mapPoints.add(dpt_locate_mark_point);
            if (null != arv_locate_mark_point)
                mapPoints.add(arv_locate_mark_point);
        }
        // 5. 사용자 위치에서부터 출발지, 도착지 선을 긋는다.
        if (0 < targetOrderId && targetOrderId == order.order_id) {
            // 1개의 주문만 표시하는 모드
            if (0 < start_x && 0 < dpt_locate_crypt_x) {
                // A STATE_5 order gets the driver line to its arrival, and any other state gets it
                // to the departure. Mode 0 uses the same rule below for every order. The guard
                // checks only the x values.
                if (ObjOrder.ORDER_STATE.STATE_5.ordinal() == order.state_cd){
                    setRouteLine(7, start_y, start_x, arv_locate_crypt_y, arv_locate_crypt_x);
                }
                else
                    setRouteLine(7, start_y, start_x, dpt_locate_crypt_y, dpt_locate_crypt_x);
            }
        } else if (0 == targetOrderId) {
            // 전체 주문모드
            if (0 < start_x && 0 < dpt_locate_crypt_x) {
                if (ObjOrder.ORDER_STATE.STATE_5.ordinal() == order.state_cd){
                    setRouteLine(7, start_y, start_x, arv_locate_crypt_y, arv_locate_crypt_x);
                }
                else
                    setRouteLine(7, start_y, start_x, dpt_locate_crypt_y, dpt_locate_crypt_x);
            }
        }
        // 6. 타겟 주문에 대한 계산
        if ((0 < targetOrderId && targetOrderId == order.order_id) || 0 >= targetOrderId) {
            // Makes this order the one shown in the bottom panel and by the location buttons. In
            // mode 0 this happens for every order passed in, so the last call wins.
            currentOrder = order;
            dptCryptY = dpt_locate_crypt_y;
            dptCryptX = dpt_locate_crypt_x;
            arvCryptY = arv_locate_crypt_y;
            arvCryptX = arv_locate_crypt_x;
        }
    }

    /**
     * Route-mode counterpart of addOrderMarkers. It builds one departure marker for the order,
     * then one arrival marker and one departure-to-stop line per stop in mOrderLocateRouteList,
     * keyed by route_id. The driver line and currentOrder go to the first qualifying stop, and
     * only when the order is in STATE_5.
     */
    private void addRouteMarkers(ObjOrder order) {

        if(null == order)
            return;
        if (null == gpsItem)
            return;
        double start_x = gpsItem.crypt_x;
        double start_y = gpsItem.crypt_y;
        TMapPoint dpt_locate_mark_point = null;
        String label = order.shop_name;
        double dpt_locate_crypt_x = order.dpt_locate_crypt_x;
        double dpt_locate_crypt_y = order.dpt_locate_crypt_y;
        // Becomes true once the first qualifying stop has taken the driver line, so later stops do
        // not overwrite it.
        boolean cal = false;
        // 1. 출발지 위치 추가
        if (null != dptMarkers && 0 < dpt_locate_crypt_x && 0 < dpt_locate_crypt_y) {
            dpt_locate_mark_point = new TMapPoint(dpt_locate_crypt_y, dpt_locate_crypt_x);
            // 라벨 설정
            View markerView = LayoutInflater.from(getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_marker_new, null);
            ImageView markerImageView = markerView.findViewById(R.id.ivw_marker);
            TextView markerTextView = markerView.findViewById(R.id.tvw_marker);
            markerTextView.setText(Html.fromHtml(label));
            markerImageView.setImageResource(R.drawable.ic_maker_shop);
            // Here the label visibility depends on the order state being below STATE_5, not on a
            // target id.
            if (ObjOrder.ORDER_STATE.STATE_5.ordinal() > order.state_cd) {
                if ((getAppCore().getAppDoc().mOption & 0x80000) > 0)
                    markerTextView.setVisibility(View.GONE);
                else
                    markerTextView.setVisibility(View.VISIBLE);
            }
            else
                markerTextView.setVisibility(View.GONE);
            Bitmap bitmap = createBitmapFromView(markerView);
            // 메모리에 마커 정보 저장
            ObjMapMakerTList.markerItem item = dptMarkers.get(order.order_id);
            if (null == item) {
                item = new ObjMapMakerTList.markerItem();
                item.marker = new TMapMarkerItem();
                dptMarkers.put(order.order_id, item);
            }
            if (null != item){
                item.marker_id = order.order_id;
                item.locate_x = dpt_locate_crypt_x;
                item.locate_y = dpt_locate_crypt_y;
                item.bitmap = bitmap;
                item.marker_name = label;
                item.setShowUpdate(true);
            }
        }
        // 2. 도착지 위치 추가
        if (null != routeMarkers && null != getAppCore().getAppDoc().mOrderLocateRouteList) {
            // Stops with route_state_cd 3 are skipped entirely and get no marker, line or driver
            // line.
            for (ObjOrderLocateRouteList.Item item : getAppCore().getAppDoc().mOrderLocateRouteList.getList()) {
                if (null == item)
                    continue;
                String route_arv_locate_name;
                if(TsUtil.isEmptyString(item.route_arv_locate_address))
                    route_arv_locate_name = item.route_arv_locate_name;
                else
                    route_arv_locate_name = item.route_arv_locate_address;
                if (2 == getAppCore().getAppDoc().mAddressViewType) {
                    if(!TsUtil.isEmptyString(item.route_arv_locate_alternative_address))
                        route_arv_locate_name += " / " + item.route_arv_locate_alternative_address;
                }
                else if (1 == getAppCore().getAppDoc().mAddressViewType) {
                    if(!TsUtil.isEmptyString(item.route_arv_locate_alternative_address))
                        route_arv_locate_name = item.route_arv_locate_alternative_address;
                }

                double route_arv_locate_crypt_x = item.route_arv_locate_crypt_x;
                double route_arv_locate_crypt_y = item.route_arv_locate_crypt_y;
                int route_state_cd = item.route_state_cd;

                if (3 != route_state_cd) {
                    // 첫번재 주문의 거리만 선을 긋는다.
                    if (0 < start_x && 0 < route_arv_locate_crypt_x) {
                        // Example: stops with states 3, 1 and 1, with the order in STATE_5. The
                        // first stop is skipped, the second takes the driver line and becomes the
                        // arrival target, and the third gets only its marker and line.
                        if (3 != route_state_cd && !cal && ObjOrder.ORDER_STATE.STATE_5.ordinal() == order.state_cd) {
                            setRouteLine(7, start_y, start_x, route_arv_locate_crypt_y, route_arv_locate_crypt_x);
                            currentOrder = order;
                            dptCryptY = dpt_locate_crypt_y;
                            dptCryptX = dpt_locate_crypt_x;
                            arvCryptY = route_arv_locate_crypt_y;
                            arvCryptX = route_arv_locate_crypt_x;
                            cal = true;
                        }
                    }
                    // A stop without positive coordinates gets neither a marker nor a line.
                    if (0 < route_arv_locate_crypt_x && 0 < route_arv_locate_crypt_y) {
                        TMapPoint arv_locate_mark_point = new TMapPoint(route_arv_locate_crypt_y, route_arv_locate_crypt_x);
                        // 라벨 설정
                        View markerView = LayoutInflater.from(getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_marker_new, null);
                        ImageView markerImageView = markerView.findViewById(R.id.ivw_marker);
                        TextView markerTextView = markerView.findViewById(R.id.tvw_marker);
                        markerTextView.setText(Html.fromHtml(route_arv_locate_name));
                        markerImageView.setImageResource(3 != item.route_state_cd ? R.drawable.ic_maker_customer : R.drawable.ic_maker_done);
                        if (3 != item.route_state_cd) {
                            if ((getAppCore().getAppDoc().mOption & 0x80000) > 0)
                                markerTextView.setVisibility(View.GONE);
                            else
                                markerTextView.setVisibility(View.VISIBLE);
                        }
                        else
                            markerTextView.setVisibility(View.GONE);
                        Bitmap bitmap = createBitmapFromView(markerView);
                        // 메모리에 마커 정보 저장
                        ObjMapMakerTList.markerItem mark = routeMarkers.get((long) item.route_id);
                        if (null == mark) {
                            mark = new ObjMapMakerTList.markerItem();
                            mark.marker = new TMapMarkerItem();
                            routeMarkers.put((long) item.route_id, mark);
                        }
                        if (null != mark){
                            mark.marker_id = item.route_id;
                            mark.locate_x = route_arv_locate_crypt_x;
                            mark.locate_y = route_arv_locate_crypt_y;
                            mark.bitmap = bitmap;
                            mark.marker_name = route_arv_locate_name;
                            mark.setShowUpdate(true);
                        }
                        // The departure-to-stop line and the bounds points both need the departure
                        // point, so an order without positive departure coordinates adds neither.
                        if (null != dpt_locate_mark_point && null != routePolyItems) {
                            ObjMapMakerTList.polyItem poly = routePolyItems.get((long) item.route_id);
                            if (null == poly) {
                                poly = new ObjMapMakerTList.polyItem();
                                routePolyItems.put((long) item.route_id, poly);
                            }
                            if(null != poly){
                                poly.polyItemId = item.route_id;
                                poly.start_point = dpt_locate_mark_point;
                                poly.end_point = arv_locate_mark_point;
                                poly.state_cd = item.route_state_cd;
                                poly.setShowUpdate(true);
                            }
                            if (!mapCentered) {
                                if (ObjOrder.ORDER_STATE.STATE_5.ordinal() != order.state_cd && null != dpt_locate_mark_point)
                                    mapPoints.add(dpt_locate_mark_point);
                                if (null != arv_locate_mark_point)
                                    mapPoints.add(arv_locate_mark_point);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 사용자 위치를 추가한다.
     */

    private void addMyLocation() {
        // The driver marker is skipped when crypt_x is not positive, and addDriverMarker also
        // rejects a y of zero or less.
        if (null == gpsItem)
            return;
        double gps_x = gpsItem.crypt_x;
        double gps_y = gpsItem.crypt_y;
        if (gps_x > 0)
            addDriverMarker("내위치", gps_x, gps_y);
    }

    /**
     * Refreshes the single driver marker under key 1 at the given position. If a driver line
     * already exists, its start moves to the same place.
     */
    private void addDriverMarker(String marker_name, double locate_x, double locate_y) {
        if (0 >= locate_y || 0 >= locate_x)
            return;
        if (null != driverMarkers) {
                // 라벨 설정
                View markerView = LayoutInflater.from(this).inflate(R.layout.layout_marker_new, null);
                ImageView markerImageView = markerView.findViewById(R.id.ivw_marker);
                TextView markerTextView = markerView.findViewById(R.id.tvw_marker);
                markerTextView.setText(Html.fromHtml(marker_name));
                markerImageView.setImageResource(R.drawable.ic_maker_my_loc);
                Bitmap bitmap = createBitmapFromView(markerView);
                // 메모리에 마커 정보 저장
                ObjMapMakerTList.markerItem item = driverMarkers.get(1);
                if (null == item) {
                    item = new ObjMapMakerTList.markerItem();
                    item.marker = new TMapMarkerItem();
                    driverMarkers.put(1, item);
                }
                if (null != item){
                    item.marker_name = marker_name;
                    item.marker_type = ObjMapMakerTList.MARKER_TYPE.DRIVER;
                    item.locate_y = locate_y;
                    item.locate_x = locate_x;
                    item.bitmap = bitmap;
                    item.setShowUpdate(true);
                }
                // 내 위치 선의 시작점 설정
                ObjMapMakerTList.polyItem poly = driverPolyItems.get(1);
                // The line is re-flagged only after setRouteLine has given it an end point. Before
                // the first fit, the new start point also joins the bounds.
                if (null != poly) {
                    poly.start_point = new TMapPoint(locate_y, locate_x);
                    if(!mapCentered)
                        mapPoints.add(poly.start_point);
                    if (null != poly.end_point) {
                        poly.setShowUpdate(true);
                    }
                }

        }
    }

    /**
     * 화면을 초기화한다.
     */

    private void initView() {

        // Order matters here. Views and listeners are wired first, then the map is created and
        // added, and finally startWatchDogTimer also triggers the first GPS draw.
        viewMapButton = findViewById(R.id.button_view_map);
        zoomInButton = findViewById(R.id.button_view_map_zoom_in);
        zoomOutButton = findViewById(R.id.button_view_map_zoom_out);
        viewMapButton.setOnClickListener(this);
        zoomInButton.setOnClickListener(this);
        zoomOutButton.setOnClickListener(this);

        waitMessageView = findViewById(R.id.tvw_wait_message);
        acceptButton = findViewById(R.id.btn_order_accept);
        dptMapButton = findViewById(R.id.btn_map_dpt);
        arvMapButton = findViewById(R.id.btn_map_arv);
        autoMoveButton = findViewById(R.id.btn_auto_move);
        orderInfoLayout = findViewById(R.id.lay_order_info);
        dptNameView = findViewById(R.id.tvw_order_dpt_name);
        arvNameView = findViewById(R.id.tvw_order_arv_name);
        costView = findViewById(R.id.tvw_order_cost);

        findViewById(R.id.btn_close).setOnClickListener(this);
        acceptButton.setOnClickListener(this);
        dptMapButton.setOnClickListener(this);
        arvMapButton.setOnClickListener(this);
        autoMoveButton.setOnClickListener(this);

        mapContainer = findViewById(R.id.map_place);
        mapView = new TMapView(this);
        // The API key is read from resources. The map is built in code and placed into map_place
        // rather than declared in the layout.
        mapView.setSKTMapApiKey(getString(R.string.t_map_key));
        mapContainer.addView(mapView);
        // Restores the saved auto-move choice, so the setting from toggleAutoMove survives
        // restarts.
        if (getAppCore().getAppDoc().mMapAutoMoveBlock <= 0) { // 0이하면 자동
            autoMoveEnabled = true;
            autoMoveButton.setText(getString(R.string.text_auto));
        } else {
            autoMoveEnabled = false;
            autoMoveButton.setText(getString(R.string.text_sudong));
        }

        // Tapping a marker offers a phone call. This applies only to mMapViewOrder once it is at
        // least STATE_3, and only the first marker in the pressed list is used.
        mapView.setOnClickListenerCallBack(new TMapView.OnClickListenerCallback() {
            @Override
            public boolean onPressEvent(ArrayList<TMapMarkerItem> markerlist, ArrayList<TMapPOIItem> poilist, TMapPoint point, PointF pointf) {
                if (null != markerlist && markerlist.size() > 0) {

                    ObjOrder order = getAppCore().getAppDoc().mMapViewOrder;
                    TMapMarkerItem mapMarkerItem = markerlist.get(0);
                    if (null == order || null == mapMarkerItem)
                        return false;

                    if (ObjOrder.ORDER_STATE.STATE_3.ordinal() <= order.state_cd) {
                        // 선택한 마커에 대해서 '전화걸기' 처리한다.
                        String desc = "";
                        String tel = "";
                        boolean isAction = true;
                        try {
                            String id = mapMarkerItem.getID();
                            // Marker IDs carry the suffixes set in updateMapOverlays. 'a'
                            // (arrival) calls the customer's arv_person_tel_num, and 'd'
                            // (departure) calls the shop's call_num. Driver 'my' and route 'r'
                            // markers match neither and do nothing.
                            if (id.contains("a")) {
                                desc = "[" + order.customer_name + "] 고객님께 전화 연결 하시겠습니까?";
                                tel = order.arv_person_tel_num;
                            } else if (id.contains("d")) {
                                desc = "[" + order.shop_name + "] 가맹점에 전화 연결 하시겠습니까?";
                                tel = order.call_num;
                            } else {
                                isAction = false;
                            }

                            if (isAction == true) {
                                // An empty number shows a toast instead of the dialog, and only
                                // the OK button dials.
                                if (false == TsUtil.isEmptyString(tel)) {
                                    String callNumber = tel;
                                    showMessageBox(getString(R.string.connect_call), desc, getString(R.string.cancel), getString(R.string.ok), new CustomDialogListener() {
                                        @Override
                                        public void onOkClickListener() {
                                            actionDial(callNumber);
                                        }

                                        @Override
                                        public void onCancelClickListener() {

                                        }

                                        @Override
                                        public void onCenterClickListener() {

                                        }
                                    });
                                } else {
                                    getAppCore().showToast(getString(R.string.fail_empty_call_num));
                                }
                            }
                        } catch (NumberFormatException ex) {
                            return false;
                        }
                    }
                }
                return false;
            }

            @Override
            public boolean onPressUpEvent(ArrayList<TMapMarkerItem> markerlist, ArrayList<TMapPOIItem> poilist, TMapPoint point, PointF pointf) {
                // Logs the pressed marker list on every press-up. Both callbacks return false on
                // every path.
                Log.e("map_debug", markerlist.toString());
                return false;
            }
        });
        // Also runs the first onGpsUpdated when location permission is granted.
        startWatchDogTimer();
    }

    /**
     * Adds arrival markers for confirmed pool orders that have no entry yet, with a state-4 or
     * state-5 icon and prefix. Entries already in arvMarkers are left as they are, flags included.
     * Alternative addresses are joined with a space here instead of ' / '.
     */
    private void addCustomerMarkers() {
        ContainerOrderPool orderPool = getAppCore().getAppDoc().mRecvOrderPool;
        ArrayList<ObjOrder> orderList = null;
        if(null != orderPool){
            if(null != orderPool.getList())
                orderList = new ArrayList<>(orderPool.getList());

            if (null != orderList) {
                for (ObjOrder item : orderList) {
                    if (null == item)
                        continue;
                    if (item.isConfimOrder()) {
                        if (null == arvMarkers)
                            continue;
                        ObjMapMakerTList.markerItem mark = arvMarkers.get(item.order_id);
                        if (null == mark) {
                            String label;
                            if(TsUtil.isEmptyString(item.arv_locate_address))
                                label = item.arv_locate_name;
                            else
                                label = item.arv_locate_address;
                            if (2 == getAppCore().getAppDoc().mAddressViewType) {
                                if(!TsUtil.isEmptyString(item.arv_locate_alternative_address))
                                    label += " " + item.arv_locate_alternative_address;
                            }
                            else if (1 == getAppCore().getAppDoc().mAddressViewType) {
                                if(!TsUtil.isEmptyString(item.arv_locate_alternative_address))
                                    label = item.arv_locate_alternative_address;
                            }

                            double arv_locate_crypt_y = item.arv_locate_crypt_y;
                            double arv_locate_crypt_x = item.arv_locate_crypt_x;
                            // Only x is checked, so the marker is made whenever crypt_x is
                            // positive.
                            if (0 < arv_locate_crypt_x) {
                                int markId;
                                String markerText;
                                // STATE_5 orders get the state-5 icon and prefix; every other
                                // confirmed state gets the state-4 ones.
                                if (ObjOrder.ORDER_STATE.STATE_5.ordinal() == item.state_cd) {
                                    markId = R.drawable.ic_maker_customer_state_5;
                                    markerText = getString(R.string.state_5) + ")" + label;
                                } else {
                                    markId = R.drawable.ic_maker_customer_state_4;
                                    markerText = getString(R.string.state_4) + ")" + label;
                                }
                                // 라벨 설정
                                View markerView = LayoutInflater.from(getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_marker_new, null);
                                ImageView markerImageView = markerView.findViewById(R.id.ivw_marker);
                                TextView textView = markerView.findViewById(R.id.tvw_marker);
                                textView.setText(Html.fromHtml(markerText));
                                markerImageView.setImageResource(markId);
                                Bitmap bitmap = createBitmapFromView(markerView);
                                // 메모리에 마커 정보 저장
                                mark = new ObjMapMakerTList.markerItem();
                                mark.marker = new TMapMarkerItem();
                                arvMarkers.put(item.order_id, mark);
                                mark.marker_id = item.order_id;
                                mark.locate_x = arv_locate_crypt_x;
                                mark.locate_y = arv_locate_crypt_y;
                                mark.bitmap = bitmap;
                                mark.marker_name = label;
                            }
                            if (null != mark) {
                                mark.setShowUpdate(true);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 묶음 주문을 등록한다.
     */

    private boolean pushPackOrders(ObjOrder order) {
        // The pack list is cleared under mLockOrderPackList before refilling, so an earlier
        // selection never carries over.
        synchronized (getAppCore().getAppDoc().mLockOrderPackList) {
            getAppCore().getAppDoc().mOrderPackList.clear();
        }
        // Returns true whenever bind_order_id is positive, even if nothing is pushed. Accept
        // orders sharing that bind id are added, including the selected order if it is in the
        // pool. Example: with bind 5 and pool orders A (bind 5, accept), B (bind 5, running) and C
        // (bind 6), only A is pushed.
        if (0 < order.bind_order_id) {
            for (ObjOrder item : getAppCore().getAppDoc().mRecvOrderPool.getList()) {
                if (order.bind_order_id == item.bind_order_id) {
                    if (item.isAcceptOrder())
                        getAppCore().getAppDoc().pushPackOrder(item);
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Resets the show-update flag on all five order and route stores. Called at the start of each
     * loadMapOrders pass; the driver stores are not touched.
     */
    private void markAllStale(){
        for(ConcurrentHashMap.Entry<Long,ObjMapMakerTList.markerItem> entry: dptMarkers.entrySet()){
            ObjMapMakerTList.markerItem item = entry.getValue();
            if(null != item)
                item.setShowUpdate(false);
        }
        for(ConcurrentHashMap.Entry<Long,ObjMapMakerTList.markerItem> entry: arvMarkers.entrySet()){
            ObjMapMakerTList.markerItem item = entry.getValue();
            if(null != item)
                item.setShowUpdate(false);
        }
        for(ConcurrentHashMap.Entry<Long, ObjMapMakerTList.polyItem> entry: dptPolyItems.entrySet()){
            ObjMapMakerTList.polyItem item = entry.getValue();
            if(null != item)
                item.setShowUpdate(false);
        }
        for(ConcurrentHashMap.Entry<Long,ObjMapMakerTList.markerItem> entry: routeMarkers.entrySet()){
            ObjMapMakerTList.markerItem item = entry.getValue();
            if(null != item)
                item.setShowUpdate(false);
        }
        for(ConcurrentHashMap.Entry<Long, ObjMapMakerTList.polyItem> entry: routePolyItems.entrySet()){
            ObjMapMakerTList.polyItem item = entry.getValue();
            if(null != item)
                item.setShowUpdate(false);
        }
    }

    /**
     * 툴바를 설정한다.
     */

    private void setupToolbar() {
        // The title text and the back area are views inside the toolbar, and the back area goes
        // through onClick like the close button.
        Toolbar toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();

        if (null != actionBar) {
            actionBar.setDisplayUseLogoEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);

            TextView textView = toolbar.findViewById(R.id.toolbar_title);
            textView.setText(R.string.title_activity_customer_locate_map_view);

            LinearLayout backButtonLayout = toolbar.findViewById(R.id.toolbar_btn_back);
            backButtonLayout.setOnClickListener(this);
        }
    }

    /**
     * 수락이 가능한지 여부를 판단한다.
     * 수락 또는 배차대기 상태일경우만 가능하다.
     */

    private boolean isAcceptable() {
        // Only mode 0 can accept. Example: an accept order gives false when openedFromMap is true
        // and true otherwise, while an assign order gives true either way.
        if (0 != targetOrderId)
            return false;
        ObjOrder order = getAppCore().getAppDoc().mMapViewOrder;
        if (null == order)
            return false;
        if (order.isAcceptOrder() && !openedFromMap) {
            return true;
        }
        else if (order.isAssignOrder()) {
            return true;
        }
        return false;
    }

    /**
     * 주문에 대한접수(=배치)처리한다.
     */

    private void acceptOrder() {

        // Works on mMapViewOrder, not on currentOrder, and re-checks its state when the button is
        // tapped.
        ObjOrder order = getAppCore().getAppDoc().mMapViewOrder;
        if (null == order)
            return;

        // 수락이 가능한지 여부를 판단한다.
        if (order.isAcceptOrder() || order.isAssignOrder()) {
            if (order.isAcceptOrder()) {
                // 최대 러닝 카운트 체크
                int order_max_running_count = getAppCore().getAppDoc().mLoginInfoHttp.order_max_running_count;
                // A positive order_max_running_count caps the combined pool counts for STATE_3,
                // STATE_4 and STATE_5. Example: a cap of 3 with one order in each state gives 3 <=
                // 3, so the toast shows and nothing is sent.
                if (0 < order_max_running_count) {
                    if (order_max_running_count <= getAppCore().getAppDoc().mRecvOrderPool.getCount(ObjOrder.ORDER_STATE.STATE_3.ordinal()) + getAppCore().getAppDoc().mRecvOrderPool.getCount(ObjOrder.ORDER_STATE.STATE_4.ordinal()) + getAppCore().getAppDoc().mRecvOrderPool.getCount(ObjOrder.ORDER_STATE.STATE_5.ordinal())) {
                        getAppCore().showToast(getString(R.string.fail_order_running_count_max));
                        return;
                    }
                }
                // 주문 클릭 방지
                if (0 < getAppCore().getAppDoc().mLoginInfoHttp.order_click_lock_sec) {
                    // Accepting is blocked for order_click_lock_sec seconds after
                    // date_2_ticks_sec. Example: a lock of 5 with the order stamped 2 seconds ago
                    // leaves 3, so the toast shows 3.
                    int diff_tick = TsUtil.getCurrentTimeStampSecond() - order.date_2_ticks_sec;
                    int remain_lock_tick = getAppCore().getAppDoc().mLoginInfoHttp.order_click_lock_sec - diff_tick;
                    if (0 < remain_lock_tick) {
                        getAppCore().showToast(String.format(getString(R.string.fail_order_click_lock), remain_lock_tick));
                        return;
                    }
                }
                // 묶음 주문으로 추가한다.
                boolean isPack = pushPackOrders(order);

                // Pack orders are registered before either path runs. runOrderDirect then sends
                // the bind id instead of the order id.
                int option = getAppCore().getAppDoc().mOption;
                // A direct run needs both the company DIRECT_RUN_ABLE flag and bit 0x100 of
                // mOption; otherwise startOrderBaecha runs the dispatch flow.
                if ((getAppCore().getAppDoc().mLoginInfoHttp.company_driver_config_flag & ObjLoginInfoHttp.DRIVER_COMPANY_CONFIG_FLAG.DIRECT_RUN_ABLE.getValue()) > 0) {
                    if ((option & 0x100) > 0) { // 직접 러닝
                        runOrderDirect(order, isPack);
                        return;
                    }
                }
                startOrderBaecha(order, isPack);
            } else if (order.isAssignOrder()) { // 배차
                // For an assign order, the result is RESULT_OK when the countdown is at 0 or
                // below, which matches what onWatchDogTick sets on timeout, and RESULT_CANCELED
                // while time remains.
                if (0 >= getAppCore().getAppDoc().mOrderRemainCount)
                    setResult(Activity.RESULT_OK);
                else
                    setResult(Activity.RESULT_CANCELED);
                exitToBaecha();
            }
        } else {
            // Any other state means the order changed while the screen was open, so only a toast
            // is shown.
            getAppCore().showToast(getString(R.string.order_state_changed_fail));
            return;
        }
    }

    /**
     * 자동/수동 이동 처리한다.
     */

    private void toggleAutoMove() {

        String message;
        // The choice is written to mMapAutoMoveBlock, 0 for automatic and 1 for manual, and saved
        // through writeMapAutoMove so initView restores it next time.
        autoMoveEnabled = !autoMoveEnabled;
        if (autoMoveEnabled) {
            autoMoveButton.setText(getString(R.string.text_auto));
            message = getAppCore().getAppCurrentActivity().getString(R.string.text_map_auto_move);
        } else {
            autoMoveButton.setText(getAppCore().getAppCurrentActivity().getString(R.string.text_sudong));
            message = getAppCore().getAppCurrentActivity().getString(R.string.text_map_auto_unmove);
        }
        getAppCore().getAppDoc().mMapAutoMoveBlock =  autoMoveEnabled ? 0 : 1;
        getAppCore().getDevice().writeMapAutoMove(getAppCore().getAppDoc().mMapAutoMoveBlock);
        getAppCore().getAppCurrentActivity().showMessageBox(message);
    }

    // <editor-fold defaultstate="collapsed" desc="배차 대기시간 종료 감지 watchDogTimer">


    /**
     * 지도 이동 처리
     * - 자신의 위치로 이동한다.
     */

    private void toggleFollowLocation() {

        if (null == getAppCore()) {
            finish();
            return;
        }

        // Centers on the driver only when the GPS position is positive, but the follow flag flips
        // either way.
        double gps_x = 0;
        double gps_y = 0;
        if (null != gpsItem) {
            gps_x = gpsItem.crypt_x;
            gps_y = gpsItem.crypt_y;
        }
        if (0 < gps_x && 0 < gps_y) {
            controlMapMove(gps_x, gps_y);
        }
        followingLocation = !followingLocation;
    }

    /**
     * 출발지나 도착지 위치로 맵을 이동한다.
     */

    private void moveToOrderLocation(int type) {

        double crypt_x = 0;
        double crypt_y = 0;
        // 0 selects the departure and any other value the arrival. In route mode the arrival is
        // the stop chosen by addRouteMarkers. A position still at 0 leaves the map where it is.
        if (0 == type) { // 출발지
            crypt_x = dptCryptX;
            crypt_y = dptCryptY;
        } else { // 도착지
            crypt_x = arvCryptX;
            crypt_y = arvCryptY;
        }
        if (0 < crypt_x && 0 < crypt_y) {
            controlMapMove(crypt_x, crypt_y);
        }
    }

    /**
     * 나가기 처리
     * - 배차 대기중인 주문이 있으면 배차 화면으로 돌아간다.
     */

    private void exitToBaecha() {

        if (null != getAppCore() && null != getAppCore().getAppDoc()) {
            // Reopens the dispatch screen with key_is_map set, but only when the screen was not
            // opened from the map and the stored baecha order is still an assign order. The
            // activity closes in every case.
            if (!openedFromMap && null != getAppCore().getAppDoc().getBaechaOrder() && getAppCore().getAppDoc().getBaechaOrder().isAssignOrder()) {
                Intent intent = new Intent(this, OrderBaechaActivity.class);
                intent.putExtra(getString(R.string.key_is_map), true);
                startActivityWithFadeInOut(intent);
            }
        }
        finish();
    }

    /**
     * Watch Dog Timer를 시작한다.
     */

    private void startWatchDogTimer() {

        // Starts a timer that ticks about every 990 ms. Without mapView, or without fine and
        // coarse location permission, nothing starts and no first GPS draw happens here, though
        // onResume's reloadMapData still draws.
        if (null == mapView)
            return;
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Only one timer exists per screen; a second call keeps the existing timer and just
        // redraws.
        if (null == watchDogTimer) {
            watchDogTimer = new Timer();
            watchDogTask = new TimerTask() {
                public void run() {
                    // The task runs on the Timer thread and does nothing until the first fit is
                    // done and an assign order is pending.
                    if (mapCentered && assignPending) {
                        onWatchDogTick();
                    }
                }
            };
            watchDogTimer.schedule(watchDogTask, 1000 - 10, 1000 - 10);
        }
        // Draws with the latest GPS item right away instead of waiting for the next GPS_UPDATE.
        onGpsUpdated();
    }

    /**
     * 서버로 부터 오더 배차, 추가, 삭제에 대한 정보 처리
     */

    private void onSyncPacket(Object packet) {

        if (null == packet)
            return;
        PK_BASE_SYNC sync = (PK_BASE_SYNC) packet;

        // Cases 1101, 1102 and 1201 close the screen the same way: stop the timer, clear
        // mMapViewOrder and the baecha order, return RESULT_FIRST_USER and finish.
        switch (sync.getHeadCmd()) {
            case 1101: {
                ObjOrder order = getAppCore().getAppDoc().mMapViewOrder;
                if (null != order) {
                    ProtocolSyncDriverApp.PK_ORDER_ADD pk = (ProtocolSyncDriverApp.PK_ORDER_ADD) sync;
                    // An add packet for the shown order that carries a different state_cd is
                    // handled like a delete.
                    if (pk.m_order_id == order.order_id) {
                        // 주문 상태가 바뀐 경우 -> 삭제 주문처럼 처리
                        if (order.state_cd != pk.m_state_cd) {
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
            case 1102: {
                // 주문 삭제
                ObjOrder order = getAppCore().getAppDoc().mMapViewOrder;
                if (null != order) {
                    ProtocolSyncDriverApp.PK_ORDER_DEL pk = (ProtocolSyncDriverApp.PK_ORDER_DEL) sync;
                    if (pk.m_order_id == order.order_id) {
                        // 화면에 있지 못하게 해야함.
                        stopWatchDogTimer();
                        getAppCore().getAppDoc().mMapViewOrder = null;
                        getAppCore().getAppDoc().setBaechaOrder(null, 0);
                        setResult(Activity.RESULT_FIRST_USER);
                        finish();
                    }
                }
            }
            break;
            // Hides the loading view. If a baecha order is stored, it resets the countdown and
            // opens OrderBaechaActivity.
            case 1212: {
                displayLoading(false, false);
                if (null != getAppCore().getAppDoc().getBaechaOrder()) {
                    // The countdown comes from mLoginInfoSyncSocket.driver_baecha_hold_sec, with
                    // 10 used when mLoginInfoHttp is null or the value is 0 or less. Example: a
                    // value of 0 gives 10, and 15 gives 15.
                    getAppCore().getAppDoc().mOrderRemainCount = getAppCore().getAppDoc().mLoginInfoHttp == null ? 10 : getAppCore().getAppDoc().mLoginInfoSyncSocket.driver_baecha_hold_sec;
                    if (getAppCore().getAppDoc().mOrderRemainCount <= 0)
                        getAppCore().getAppDoc().mOrderRemainCount = 10;
                    Intent intent = new Intent(this, OrderBaechaActivity.class);
                    startActivityWithFadeInOut(intent);
                    finish();
                }
            }
            break;
            case 1201: {
                // 배차 주문의 상태가 배차 이후로 바뀐 경우
                ProtocolSyncDriverApp.PK_SERVER_BAECHA_ASSIGN pk = (ProtocolSyncDriverApp.PK_SERVER_BAECHA_ASSIGN) sync;
                if (null == getAppCore().getAppDoc().getBaechaOrder())
                    break;
                if (pk.m_order_id == getAppCore().getAppDoc().getBaechaOrder().order_id) {
                    // Closes only when the baecha order's new state is beyond STATE_3; a state of
                    // STATE_3 or lower is ignored.
                    if (ObjOrder.ORDER_STATE.STATE_3.ordinal() < pk.m_state_cd) {
                        stopWatchDogTimer();
                        getAppCore().getAppDoc().mMapViewOrder = null;
                        getAppCore().getAppDoc().setBaechaOrder(null, 0);
                        setResult(Activity.RESULT_FIRST_USER);
                        finish();
                    }
                }
            }
            break;
            // Shows the alive toast and changes nothing else.
            case 7001: {
                getAppCore().showRecvAliveToast();
            }
            break;
        }
    }

    /**
     * 서버로 부터 처리결과를 알리는 http API에 대한 처리
     */

    private void onHttpResponse(Object packet) {

        if (null == packet)
            return;
        ProtocolHttpRest cmd = (ProtocolHttpRest) packet;

        // Only DRIVER_LOGIN_INFO is handled, by hiding the loading view; other procedures are
        // ignored here.
        switch (cmd.getProcName()) {
            case DRIVER_LOGIN_INFO: {
                displayLoading(false);
            }
            break;
            default:
                break;
        }
    }

    /**
     * Runs on the Timer thread, so it only changes the shared count here and posts all view work
     * through runOnUiThread. Example: a count of 3 shows 2, 1 and 0 seconds on successive ticks.
     * The next tick drops it to -1, which is clamped to 0 and exits with RESULT_OK.
     */
    private void onWatchDogTick() {

        getAppCore().getAppDoc().mOrderRemainCount--;
        if (getAppCore().getAppDoc().mOrderRemainCount < 0) {
            // 시간이 다되면 메뉴얼 주문창으로 이동
            getAppCore().getAppDoc().mOrderRemainCount = 0;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (null == getAppCore())
                        return;
                    if (null == getAppCore().getAppCurrentActivity())
                        return;
                    // Skips the work when the app's current activity is gone or finishing.
                    if (getAppCore().getAppCurrentActivity().isFinishing())
                        return;
                    // Stops the timer before leaving, so a later tick cannot run a second exit.
                    if (isStartWatchDogTimer())
                        stopWatchDogTimer();
                    setResult(Activity.RESULT_OK);
                    exitToBaecha();
                }
            });
        } else {
            // 1초마다 수락 버튼의 라벨을 갱신한다.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (null == getAppCore())
                        return;
                    if (null == getAppCore().getAppCurrentActivity())
                        return;
                    if (getAppCore().getAppCurrentActivity().isFinishing())
                        return;
                    // 매 틱마다 카운팅 사운드를 호출한다.
                    getAppCore().playSound(SoundManager.SOUND_TYPE.Counting);
                    if (null != acceptButton)
                        acceptButton.setText(String.format("%s [%d초]", getString(R.string.button_order_run), getAppCore().getAppDoc().mOrderRemainCount));
                }
            });
        }
    }

    /**
     * Starts dispatch in one of two ways, chosen by the USE_DRIVER_ORDER_ASSIGN_REQUEST flag. With
     * the flag, it sends PK_DRIVER_BAECHA_REQ and stays on this screen; without it, it stores the
     * order and opens OrderBaechaActivity at once.
     */
    private void startOrderBaecha(ObjOrder order, boolean isPack) {
        // Blocks repeated taps until onResume or a failed send resets the flag.
        if (actionInProgress)
            return;
        actionInProgress = true;
        // Any earlier baecha order is cleared first so the new one replaces it.
        if (null != getAppCore().getAppDoc().getBaechaOrder()) {
            getAppCore().getAppDoc().setBaechaOrder(null, 0);
        }
        if ((getAppCore().getAppDoc().mLoginInfoHttp.company_driver_config_flag & ObjLoginInfoHttp.DRIVER_COMPANY_CONFIG_FLAG.USE_DRIVER_ORDER_ASSIGN_REQUEST.getValue()) > 0) {
            ProtocolSyncDriverApp.PK_DRIVER_BAECHA_REQ pk
                    = new ProtocolSyncDriverApp.PK_DRIVER_BAECHA_REQ(
                    order.order_id, getAppCore().getAppDoc().mLoginInfoHttp.driver_key, 2);
            // On a successful send, the order is stored with 3 and the screen stays open. The 1212
            // sync case later opens OrderBaechaActivity, and actionInProgress stays true until
            // onResume.
            if (getAppCore().getSyncServer().sendPacketToSocketServer(pk)) {
                getAppCore().getAppDoc().setBaechaOrder(order, 3);
            } else {
                // A failed send clears the loading display and actionInProgress.
                actionInProgress = false;
                displayLoading(false);
            }
        } else {
            // The order is stored with 0, and the dispatch screen opens from the app's current
            // activity before this one finishes.
            getAppCore().getAppDoc().setBaechaOrder(order, 0);
            Intent intent = new Intent(getAppCore().getAppCurrentActivity(), OrderBaechaActivity.class);
            getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(intent);
            int option = getAppCore().getAppDoc().mOption;
            // Either the company REORDER_VIEW_FIX flag or bit 0x40 of mOption marks the order as a
            // reorder; otherwise it is marked for sound.
            if ((getAppCore().getAppDoc().mLoginInfoHttp.company_driver_config_flag & ObjLoginInfoHttp.DRIVER_COMPANY_CONFIG_FLAG.REORDER_VIEW_FIX.getValue()) > 0) {
                order.m_is_reorder = true;
            } else if ((option & 0x40) > 0) {
                order.m_is_reorder = true;
            } else {
                order.m_is_sound_play = true;
            }
            finish();
        }
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="액션버튼 클릭 직접 처리">

    /**
     * 오더를 직접 러닝 처리한다.
     */

    private void runOrderDirect(ObjOrder order, boolean isPack) {
        // Records the run request in the app doc, then sends PK_ORDER_RUN_REQ with type 7 for the
        // order, or for bind_order_id when isPack. A failed send only hides the loading view. In
        // every case the main screen mode is set to ORDER_LIST and this activity finishes.
        if (actionInProgress)
            return;
        actionInProgress = true;
        displayLoading(true, false);
        // Clears any baecha order, because a direct run skips the dispatch screen.
        getAppCore().getAppDoc().setBaechaOrder(null, 0);
        // 직접 러닝 처리
        if (false == isPack) {
            getAppCore().getAppDoc().addOrderRunReuqest(order.order_id, 7);
            ProtocolSyncDriverApp.PK_ORDER_RUN_REQ packet = new ProtocolSyncDriverApp.PK_ORDER_RUN_REQ(order.order_id, getAppCore().getAppDoc().mLoginInfoHttp.driver_key, 7);
            if (false == getAppCore().getSyncServer().sendPacketToSocketServer(packet)) {
                displayLoading(false);
            }
        } else {
            getAppCore().getAppDoc().addOrderRunReuqest(order.bind_order_id, 7);
            ProtocolSyncDriverApp.PK_ORDER_RUN_REQ packet = new ProtocolSyncDriverApp.PK_ORDER_RUN_REQ(order.bind_order_id, getAppCore().getAppDoc().mLoginInfoHttp.driver_key, 7);
            if (false == getAppCore().getSyncServer().sendPacketToSocketServer(packet)) {
                displayLoading(false);
            }
        }
        getAppCore().getAppDoc().pushNextMainScreenMode(MainActivity.SCREEN_MODE.ORDER_LIST);
        finish();
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="맵 변경 출력">

    /**
     * 동적인 지도정보를 갱신한다. loadMapOrders에서 설정된 지도정보를 사용자의 위치를 기준으로 그려지도록 변경한다.
     */

    private void updateMapOverlays() {

        // All map changes happen on the UI thread. In each store, only items flagged for update
        // are touched: the map object with the same ID is removed, then re-added from the stored
        // item if it is still shown. Marker IDs are marker_id plus 'my', 'd', 'a' or 'r', and line
        // IDs are polyItemId plus '-my-', 'o' or 'rp', so one order id can own several map
        // objects.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (null == mapView)
                        return;
                    if (null != driverMarkers) {
                        ArrayList<ObjMapMakerTList.markerItem> markerList = new ArrayList<>(driverMarkers.values());
                        for (final ObjMapMakerTList.markerItem item : markerList) {
                            if (null == item)
                                continue;
                            if (!item.isUpdate()) {
                                continue;
                            }
                            if (null == item.marker)
                                continue;
                            // Removal runs on a helper thread that is joined at once, so it
                            // finishes before the same ID is added again. The checked
                            // InterruptedException from join falls to the outer catch.
                            Thread thread = new Thread() {
                                @Override
                                public void run() {
                                    TMapMarkerItem marker = mapView.getMarkerItemFromID(item.marker_id + "my");
                                    if (null != marker) {
                                        mapView.removeMarkerItem(item.marker_id + "my");
                                    }
                                }
                            };
                            thread.start();
                            thread.join();
                            // Items not shown stay removed. Shown items reuse their TMapMarkerItem
                            // with the new point and bitmap.
                            if (item.isShow()) {
                                TMapPoint TPoint = new TMapPoint(item.locate_y, item.locate_x);
                                item.marker.setTMapPoint(TPoint);
                                item.marker.setIcon(item.bitmap);
                                mapView.addMarkerItem(item.marker_id + "my", item.marker);
                            }
                        }
                    }

                    if (null != dptMarkers) {
                        ArrayList<ObjMapMakerTList.markerItem> markerList = new ArrayList<>(dptMarkers.values());
                        for (final ObjMapMakerTList.markerItem item : markerList) {
                            if (null == item)
                                continue;
                            if (!item.isUpdate()) {
                                continue;
                            }
                            if (null == item.marker)
                                continue;
                            Thread thread = new Thread() {
                                @Override
                                public void run() {
                                    TMapMarkerItem marker = mapView.getMarkerItemFromID(item.marker_id + "d");
                                    if (null != marker) {
                                        mapView.removeMarkerItem(item.marker_id + "d");
                                    }
                                }
                            };
                            thread.start();
                            thread.join();
                            if (item.isShow()) {
                                TMapPoint TPoint = new TMapPoint(item.locate_y, item.locate_x);
                                item.marker.setTMapPoint(TPoint);
                                item.marker.setIcon(item.bitmap);
                                mapView.addMarkerItem(item.marker_id + "d", item.marker);
                            }
                        }
                    }

                    if (null != arvMarkers) {
                        ArrayList<ObjMapMakerTList.markerItem> markerList = new ArrayList<>(arvMarkers.values());
                        for (final ObjMapMakerTList.markerItem item : markerList) {
                            if (null == item)
                                continue;
                            if (!item.isUpdate())
                                continue;
                            if (null == item.marker)
                                continue;

                            Thread thread = new Thread() {
                                @Override
                                public void run() {
                                    TMapMarkerItem marker = mapView.getMarkerItemFromID(item.marker_id + "a");
                                    if (null != marker) {
                                        mapView.removeMarkerItem(item.marker_id + "a");
                                    }
                                }
                            };
                            thread.start();
                            thread.join();
                            if (item.isShow()) {
                                TMapPoint TPoint = new TMapPoint(item.locate_y, item.locate_x);
                                item.marker.setTMapPoint(TPoint);
                                item.marker.setIcon(item.bitmap);
                                mapView.addMarkerItem(item.marker_id + "a", item.marker);
                            }
                        }
                    }
                    if (null != driverPolyItems) {
                        ArrayList<ObjMapMakerTList.polyItem> polyItems = new ArrayList<>(driverPolyItems.values());
                        for (final ObjMapMakerTList.polyItem item : polyItems) {
                            if (null == item)
                                continue;
                            if (!item.isUpdate()) {
                                continue;
                            }
                            Thread thread = new Thread() {
                                @Override
                                public void run() {
                                    // The id is cast to int before the suffix is added, which
                                    // gives '1-my-' for the single driver line.
                                    TMapPolyLine path = mapView.getPolyLineFromID((int) item.polyItemId + "-my-");
                                    if (null != path) {
                                        mapView.removeTMapPolyLine((int) item.polyItemId + "-my-");
                                    }
                                }
                            };
                            thread.start();
                            thread.join();
                            if (item.isShow()) {
                                // A new TMapPolyLine is built each time from the two stored
                                // points, colored from state_cd through getLineStateColor, with
                                // width 2.
                                item.path = new TMapPolyLine();
                                item.path.addLinePoint(item.start_point);
                                item.path.addLinePoint(item.end_point);
                                item.path.setLineColor(ObjOrder.getLineStateColor(TMapBoundsViewActivity.this, item.state_cd));
                                item.path.setOutLineColor((ObjOrder.getLineStateColor(TMapBoundsViewActivity.this, item.state_cd)));
                                item.path.setLineWidth(2);
                                mapView.addTMapPolyLine((int) item.polyItemId + "-my-", item.path);
                            }
                        }
                    }
                    // 출발지-도착지 선 긋기
                    if (null != dptPolyItems) {
                        ArrayList<ObjMapMakerTList.polyItem> polyItems = new ArrayList<>(dptPolyItems.values());
                        for (final ObjMapMakerTList.polyItem item : polyItems) {
                            if (null == item)
                                continue;
                            if (!item.isUpdate()) {
                                continue;
                            }
                            Thread thread = new Thread() {
                                @Override
                                public void run() {
                                    TMapPolyLine path = mapView.getPolyLineFromID(item.polyItemId + "o");
                                    if (null != path) {
                                        mapView.removeTMapPolyLine(item.polyItemId + "o");
                                    }
                                }
                            };
                            thread.start();
                            thread.join();
                            if (item.isShow()) {
                                item.path = new TMapPolyLine();
                                item.path.addLinePoint(item.start_point);
                                item.path.addLinePoint(item.end_point);
                                item.path.setLineColor(ObjOrder.getLineStateColor(TMapBoundsViewActivity.this, item.state_cd));
                                item.path.setOutLineColor((ObjOrder.getLineStateColor(TMapBoundsViewActivity.this, item.state_cd)));
                                item.path.setLineWidth(2);
                                mapView.addTMapPolyLine(item.polyItemId + "o", item.path);
                            }
                        }
                    }

                    // 경로 배차 도착지
                    if (null != routeMarkers) {
                        ArrayList<ObjMapMakerTList.markerItem> markerList = new ArrayList<>(routeMarkers.values());
                        for (final ObjMapMakerTList.markerItem item : markerList) {
                            if (null == item)
                                continue;
                            if (!item.isUpdate())
                                continue;
                            if (null == item.marker)
                                continue;
                            // Route arrival markers use route_id as marker_id, so their map ID is
                            // the route id plus "r", and the memory map is keyed by route id too.
                            Thread thread = new Thread() {
                                @Override
                                public void run() {
                                    TMapMarkerItem marker = mapView.getMarkerItemFromID(item.marker_id + "r");
                                    if (null != marker) {
                                        mapView.removeMarkerItem(item.marker_id + "r");
                                    }
                                }
                            };
                            thread.start();
                            thread.join();
                            if (item.isShow()) {
                                TMapPoint TPoint = new TMapPoint(item.locate_y, item.locate_x);
                                item.marker.setTMapPoint(TPoint);
                                item.marker.setIcon(item.bitmap);
                                mapView.addMarkerItem(item.marker_id + "r", item.marker);
                            }
                        }
                    }

                    if (null != routePolyItems) {
                        ArrayList<ObjMapMakerTList.polyItem> polyItems = new ArrayList<>(routePolyItems.values());
                        for (final ObjMapMakerTList.polyItem item : polyItems) {
                            if (null == item)
                                continue;
                            if (!item.isUpdate()) {
                                continue;
                            }
                            Thread thread = new Thread() {
                                @Override
                                public void run() {
                                    TMapPolyLine path = mapView.getPolyLineFromID(item.polyItemId + "rp");
                                    if (null != path) {
                                        mapView.removeTMapPolyLine(item.polyItemId + "rp");
                                    }
                                }
                            };
                            thread.start();
                            thread.join();
                            if (item.isShow()) {
                                item.path = new TMapPolyLine();
                                item.path.addLinePoint(item.start_point);
                                item.path.addLinePoint(item.end_point);
                                // Route lines set only the width, so they keep the polyline's
                                // default colors.
                                item.path.setLineWidth(2);
                                mapView.addTMapPolyLine(item.polyItemId + "rp", item.path);
                            }
                        }
                    }

                    // The bottom panel is refreshed on every pass, after loadMapOrders has set
                    // currentOrder.
                    updateOrderInfo();
                    // 화면 영역을 맞춘다.
                    if (null != gpsItem) {
                        double crypt_x = gpsItem.crypt_x;
                        double crypt_y = gpsItem.crypt_y;
                        int zoomLevel;
                        // The first fit uses zoom 16 for its fallback, while later passes keep the
                        // user's zoom.
                        if (mapCentered) zoomLevel = mapView.getZoomLevel();
                        else zoomLevel = 16;

                        // 자동 이동이거나 최초 표시인 경우에만 영역설정
                        if (autoMoveEnabled || !mapCentered) {
                            // Only the first pass in mode 0 fits the view to mapPoints. The target
                            // mode and later auto-move passes center on the driver instead, and a
                            // failed fit also falls back to centering on the driver.
                            if (null != mapPoints && 0 == targetOrderId && !mapCentered) {
                                try {
                                    TMapInfo mapInfo;
                                    // Locked so loadMapOrders cannot append while the map reads
                                    // the list.
                                    synchronized (mapPoints) {
                                        mapInfo = mapView.getDisplayTMapInfo(mapPoints);
                                    }
                                    if (null != mapInfo) {
                                        mapView.setZoomLevel(mapInfo.getTMapZoomLevel());
                                        // getLongitude goes into the x slot and getLatitude into
                                        // the y slot of controlMapMove.
                                        controlMapMove(mapInfo.getTMapPoint().getLongitude(), mapInfo.getTMapPoint().getLatitude());
                                    }
                                } catch (Exception ex) { // 영역 설정 실패시 현재 위치가 센터가 되게 위치 설정
                                    if (0 < crypt_x)
                                        controlMapMoveAndZoomLevel(crypt_x, crypt_y, zoomLevel);
                                }
                            } else if (0 < crypt_x) { // 현재 위치 기준
                                controlMapMoveAndZoomLevel(crypt_x, crypt_y, zoomLevel);
                            }
                        }
                        // Set whenever a GPS item exists, even if its position was unusable. This
                        // ends bounds collection and lets the watchdog tick.
                        mapCentered = true;
                    }
                } catch (Exception ex) {
                }
            }
        });
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="기타 함수">

    /**
     * 맵 이동 컨트롤하는 부분
     */

    public void controlMapMove(double x, double y) {
        // Skips centering when either coordinate is 0 or negative, so an unknown position never
        // moves the map.
        if (null != mapView && 0 < x && 0 < y) {
            mapView.setCenterPoint(x, y);
        }
    }

    /**
     * Unlike controlMapMove, this makes no coordinate check; its callers check x first.
     */
    public void controlMapMoveAndZoomLevel(double x, double y, int zoomLevel) {
        if (null != mapView) {
            mapView.setZoomLevel(zoomLevel);
            mapView.setCenterPoint(x, y);
        }
    }

    /**
     * Zoom-only overload used by the zoom buttons; the level is passed straight through.
     */
    public void controlMapMove(int zoomLevel) {
        if (null != mapView) {
            mapView.setZoomLevel(zoomLevel);
        }
    }

    /**
     * 뷰를 비트맵으로 변환한다.
     */

    public Bitmap createBitmapFromView(View view) {
        // Measuring with UNSPECIFIED lets the inflated marker layout take its natural size, which
        // becomes the bitmap size. A layout that measures to zero width or height makes
        // Bitmap.createBitmap throw IllegalArgumentException.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);

        int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(width, height);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        int left = view.getLeft();
        int top = view.getTop();
        int right = view.getRight();
        int bottom = view.getBottom();
        view.layout(left, top, right, bottom);

        view.draw(canvas);

        return bitmap;
    }

    /**
     * True from the moment startWatchDogTimer creates the timer until stopWatchDogTimer clears it.
     */
    public boolean isStartWatchDogTimer() {
        return watchDogTimer != null;
    }

    /**
     * 백키를 눌렀을 때 처리한다.
     */

    @Override
    public void onBackPressed() {
        // Mirrors the redirect in exitToBaecha but lets super.onBackPressed close the screen. Any
        // exception from the check is swallowed, so the back step still runs.
        try{
            if (null != getAppCore() && null != getAppCore().getAppDoc()) {
                if (!openedFromMap && null != getAppCore().getAppDoc().getBaechaOrder() && getAppCore().getAppDoc().getBaechaOrder().isAssignOrder()) {
                    Intent intent = new Intent(this, OrderBaechaActivity.class);
                    intent.putExtra(getString(R.string.key_is_map), true);
                    startActivityWithFadeInOut(intent);
                }
            }
        }
        catch (Exception ex){ }

        super.onBackPressed();
    }

    /**
     * 클릭 이벤트를 처리한다.
     */

    @Override
    public void onClick(View view) {
        // The zoom buttons step one level from the current zoom, and both close and toolbar back
        // go through exitToBaecha.
        switch (view.getId()) {
            case R.id.button_view_map:
                toggleFollowLocation();
                break;
            case R.id.button_view_map_zoom_in:
                if (null != mapView) {
                    controlMapMove(mapView.getZoomLevel() + 1);
                }
                break;
            case R.id.button_view_map_zoom_out:
                if (null != mapView) {
                    controlMapMove(mapView.getZoomLevel() - 1);
                }
                break;
            case R.id.btn_auto_move:
                toggleAutoMove();
                break;
            case R.id.btn_map_arv:
                moveToOrderLocation(1);
                break;
            case R.id.btn_map_dpt:
                moveToOrderLocation(0);
                break;
            case R.id.btn_order_accept:
                acceptOrder();
                break;
            case R.id.btn_close:
                exitToBaecha();
                break;
            case R.id.toolbar_btn_back:
                exitToBaecha();
                break;
        }
    }

    /**
     * 생성시 화면을 초기화한다.
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_t_map_view);

        // If the app is not alive, the rest of setup is skipped, including the map and the timer.
        if (!checkAppLife()) {
            checkAppErrorExit();
            return;
        }

        Intent intent = getIntent();
        if (null != intent) {
            // A missing extra gives targetOrderId 0, which is the mMapViewOrder mode, and
            // openedFromMap false.
            targetOrderId = intent.getLongExtra(getString(R.string.flag_order_type), 0);
            openedFromMap = intent.getBooleanExtra(getString(R.string.key_is_map), false);
            if (null != getAppCore().getAppDoc().mOrderLocateRouteList) {
                routeMode = intent.getIntExtra(getString(R.string.key_order_route), 0);
            }
        }

        // initView must come after the extras are read, because its first draw uses targetOrderId
        // and routeMode.
        setupToolbar();
        initView();
        // Keeps the display awake while the map is open.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * 지도 화면을 닫으면서 자원을 반납한다.
     */

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping the timer here ends the countdown once the screen is destroyed.
        stopWatchDogTimer();
    }

    /**
     * 지도화면이 잠시 중단된다.
     */

    @Override
    public void onPause() {
        super.onPause();

        paused = true;
    }

    /**
     * 앱 컨트롤러 이벤트를 받는다.
     */

    @Override
    public void onRecvControllerEvent(IAppNotify.APP_NOTIFY type, Object message) {

        // 앱이 종료중이거나 화면이 보이지 않는 경우 기본 처리
        if (null == getAppCore() || getAppCore().isAppExit() || !isActivityVisible()) {
            super.onRecvControllerEvent(type, message);
            return;
        }
        // Packets, HTTP replies and GPS updates are handled here only while the app runs and this
        // screen is visible. Other events, and all events while the screen is hidden, go to
        // BaseActivity.
        switch (type) {
            case SYNC_SOCKET_RECV_PACKET: {// 소켓에 패킷 왔을 때
                onSyncPacket(message);
            }
            break;
            case WEB_RECV_JSON: {
                onHttpResponse(message);
            }
            break;
            case GPS_UPDATE: // 위치가 변경된 경우
                onGpsUpdated();
                break;
            default:
                super.onRecvControllerEvent(type, message);
                break;
        }
    }

    /**
     * 지도화면이 다시 시작된다.
     */

    @Override
    public void onResume() {
        super.onResume();

        if (!checkAppLife()) {
            checkAppErrorExit();
            return;
        }
        paused = false;
        // Coming back to the screen re-enables the accept actions, shows the buttons and redraws
        // everything.
        actionInProgress = false;
        showActionButtons();
        reloadMapData();
    }

    /**
     * Watch Dog Timer를 중지한다.
     */

    public void stopWatchDogTimer() {
        // Cancels and nulls both the task and the timer, so isStartWatchDogTimer then reports
        // false and startWatchDogTimer can create a fresh pair; calling this again does nothing.
        if (null != watchDogTask) {
            watchDogTask.cancel();
            watchDogTask = null;
        }
        if (null != watchDogTimer) {
            watchDogTimer.cancel();
            watchDogTimer = null;
        }
    }
    // </editor-fold>
}
