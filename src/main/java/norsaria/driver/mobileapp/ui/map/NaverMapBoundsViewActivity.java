/*
 * Shows orders on a map and lets the driver accept, run or leave them. The order comes from
 * mMapViewOrder in the shared app document or from the received order pool, and the screen draws
 * shop, customer, route and driver markers with lines joining them. Loading and drawing are split.
 * loadMapOrders runs off the main thread and only fills the seven keyed overlay maps and the
 * bounds builder. updateMapOverlays then posts to the main thread, applies the flagged items to
 * the map, fills the order panel and moves the camera; both passes lock on the activity.
 * onMapReady, GPS updates and onResume start passes, and a watchdog timer counts down the shared
 * remaining time for an assigned order.
 */
package norsaria.driver.mobileapp.ui.map;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.naver.maps.geometry.LatLng;
import com.naver.maps.geometry.LatLngBounds;
import com.naver.maps.map.CameraUpdate;
import com.naver.maps.map.MapFragment;
import com.naver.maps.map.NaverMap;
import com.naver.maps.map.OnMapReadyCallback;
import com.naver.maps.map.overlay.Marker;
import com.naver.maps.map.overlay.Overlay;

import java.util.ArrayList;
import java.util.Arrays;

import norsaria.driver.mobileapp.R;
import norsaria.driver.mobileapp.custom.CustomDialogListener;
import norsaria.driver.mobileapp.event.IAppNotify;
import norsaria.driver.mobileapp.manager.ContainerOrderPool;
import norsaria.driver.mobileapp.manager.SoundManager;
import norsaria.driver.mobileapp.object.ObjLoginInfoHttp;
import norsaria.driver.mobileapp.object.ObjMapMakerNaverList;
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
 * Activity that is its own click listener for buttons and map overlays and its own map-ready
 * callback, so getMapAsync(this) in initView leads to onMapReady here.
 */
public class NaverMapBoundsViewActivity extends BaseActivity implements  View.OnClickListener, OnMapReadyCallback, Overlay.OnClickListener
{
    /**
     * Null until onMapReady supplies it. Every drawing and camera method checks it first and does
     * nothing without a map.
     */
    private NaverMap naverMap = null;
    private MapFragment mapFragment = null;
    private FloatingActionButton mapViewButton = null;
    private FloatingActionButton zoomInButton = null;
    private FloatingActionButton zoomOutButton = null;
    private TextView waitMessageView = null;
    private Button acceptButton = null;
    private Button dptButton = null;
    private Button arvButton = null;

    private Button autoMoveButton = null;

    /**
     * Collects each shop, customer and driver point added while isCameraInitialized is false. With
     * orderId 0, updateMapOverlays fits the first camera view to it. No point is added once the
     * camera has been placed.
     */
    private LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();

    private LinearLayout orderInfoLayout = null;
    private TextView dptNameView = null;
    private TextView arvNameView = null;
    private TextView costView = null;
    /**
     * Order whose details fill the info panel. It is set by addOrderMarkers or addRouteMarkers and
     * read by updateOrderInfoView, which leaves the panel untouched while it is null.
     */
    private ObjOrder currentOrder = null;

    /**
     * Latest position, starting as an empty item and replaced by onGpsItemUpdated. crypt_x is used
     * as longitude and crypt_y as latitude throughout, and a value of 0 or less counts as no
     * position.
     */
    private LocationService.GpsItem gpsItem = new LocationService.GpsItem();
    private boolean isCentered = false;

    /**
     * Order id from the launching Intent. -1 closes the screen on the first load, 0 shows
     * mMapViewOrder from the app document, and any other value draws that order plus every other
     * running order from the received order pool.
     */
    private long orderId = 0L;
    /**
     * 1 selects route drawing through addRouteMarkers instead of addOrderMarkers. It is read from
     * the Intent only when a route list exists and otherwise stays 0.
     */
    private int orderRoute = 0;

    /**
     * Shop coordinates targeted by the shop button. They are seeded from mMapViewOrder and
     * overwritten by whichever order becomes currentOrder.
     */
    private double dptLatY = 0.0;
    private double dptLngX = 0.0;

    /**
     * Customer coordinates targeted by the customer button, updated together with the shop pair
     * above.
     */
    private double arvLatY = 0.0;
    private double arvLngX = 0.0;

    /**
     * False until the first draw pass. While it is false, points feed boundsBuilder,
     * onGpsItemUpdated does a full reload instead of a light update, and the watchdog does not
     * count down.
     */
    private boolean isCameraInitialized = false;
    /**
     * When true the camera follows the driver on each draw pass. It starts from mMapAutoMoveBlock
     * and is flipped by the auto-move button.
     */
    private boolean isAutoMove = true;

    /**
     * Timer and task are created together in onMapReady and cleared together by stopWatchDogTimer.
     * isStartWatchDogTimer reports whether the timer is non-null.
     */
    private java.util.Timer watchDogTimer = null;
    private java.util.TimerTask watchDogTask = null;

    /**
     * Set when an assigned order is loaded; only then does a watchdog tick call
     * countdownOrderRemain.
     */
    private boolean hasAssignOrder = false;

    /**
     * Comes from the Intent. When true, an accept-state order cannot be accepted here, and goBack
     * and onBackPressed do not reopen OrderBaechaActivity.
     */
    private boolean isMapMode = false;

    /**
     * These maps are concurrent because the load pass fills them on a worker thread while the main
     * thread copies their values to draw. Shop and customer items are keyed by order id, route
     * items by route id, and the one driver marker and line by the key 1.
     */
    private java.util.concurrent.ConcurrentHashMap<Long, ObjMapMakerNaverList.markerItem>
            shopMarkers = new java.util.concurrent.ConcurrentHashMap<Long, ObjMapMakerNaverList.markerItem>(); // key: order.order_id

    private java.util.concurrent.ConcurrentHashMap<Long, ObjMapMakerNaverList.markerItem>
            customerMarkers = new java.util.concurrent.ConcurrentHashMap<Long, ObjMapMakerNaverList.markerItem>(); // key: order.order_id

    private java.util.concurrent.ConcurrentHashMap<Long, ObjMapMakerNaverList.polyItem>
            shopPolylines = new java.util.concurrent.ConcurrentHashMap<Long, ObjMapMakerNaverList.polyItem>(); // key: order.order_id

    private java.util.concurrent.ConcurrentHashMap<Long, ObjMapMakerNaverList.markerItem>
            routeMarkers = new java.util.concurrent.ConcurrentHashMap<Long, ObjMapMakerNaverList.markerItem>(); // key: route_id

    private java.util.concurrent.ConcurrentHashMap<Long, ObjMapMakerNaverList.polyItem>
            routePolylines = new java.util.concurrent.ConcurrentHashMap<Long, ObjMapMakerNaverList.polyItem>(); // key: route_id

    private java.util.concurrent.ConcurrentHashMap<Integer, ObjMapMakerNaverList.markerItem>
            driverMarkers = new java.util.concurrent.ConcurrentHashMap<Integer, ObjMapMakerNaverList.markerItem>(); // key: 1

    private java.util.concurrent.ConcurrentHashMap<Integer, ObjMapMakerNaverList.polyItem>
            driverPolylines = new java.util.concurrent.ConcurrentHashMap<Integer, ObjMapMakerNaverList.polyItem>(); // key: 1

    /**
     * Set in onPause and cleared in onResume.
     */
    private boolean isPaused = false;
    /**
     * Blocks a second requestBaecha or requestOrderRun until onResume clears it, or until a failed
     * baecha send clears it.
     */
    private boolean isRequesting = false;


    /**
     * Runs a load pass and then a draw pass. From the main thread the work moves to a new thread,
     * so the main thread does not wait while loadMapOrders builds marker bitmaps under the
     * activity lock. From any other thread the work runs inline.
     */
    private void refreshMap()
    {
        if(android.os.Looper.myLooper() == android.os.Looper.getMainLooper())
        {
            new Thread(new Runnable()
            {
                @Override
                public void run()
                {
                    loadMapOrders();
                    updateMapOverlays();
                }
            }).start();
        }
        else
        {
            loadMapOrders();
            updateMapOverlays();
        }
    }

    /**
     * Takes the newest item from the location service; a null item keeps the old position and does
     * nothing. Before the camera is placed it reloads everything so the bounds can collect points.
     * After that it only moves the driver marker and redraws, leaving order markers as they are.
     * Work from the main thread is moved to a new thread, as in refreshMap.
     */
    private void onGpsItemUpdated()
    {
        LocationService.GpsItem item = getAppCore().getLocationService().getGpsItem();
        if(item != null)
        {
            this.gpsItem = item;

            if(android.os.Looper.myLooper() == android.os.Looper.getMainLooper())
            {
                new Thread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        if(isCameraInitialized)
                        {
                            showMyLocation();
                            updateMapOverlays();
                        }
                        else
                        {
                            refreshMap();
                        }
                    }
                }).start();
            }
            else
            {
                if(isCameraInitialized)
                {
                    showMyLocation();
                    updateMapOverlays();
                }
                else
                {
                    refreshMap();
                }
            }
        }
    }

    /**
     * Stores one line under key 1 of driverPolylines, creating the width-5 path once and reusing
     * it afterwards. All four coordinates must be positive or nothing changes. Callers pass the
     * driver position first and 7 as the state, so the colour is getLineStateColor for state 7.
     * Before the first camera placement, both ends also widen the bounds.
     */
    private void drawDriverLine(int state_cd, double dpt_locate_y, double dpt_locate_x, double arv_locate_y, double arv_locate_x)
    {
        if(0.0 < dpt_locate_y && 0.0 < dpt_locate_x && 0.0 < arv_locate_y && 0.0 < arv_locate_x && this.driverPolylines != null)
        {
            LatLng dpt_point = new LatLng(dpt_locate_y, dpt_locate_x);
            LatLng arv_point = new LatLng(arv_locate_y, arv_locate_x);

            ObjMapMakerNaverList.polyItem polyItem = this.driverPolylines.get(1);
            if(polyItem == null)
            {
                polyItem = new ObjMapMakerNaverList.polyItem();
                polyItem.path = new com.naver.maps.map.overlay.PathOverlay();
                polyItem.path.setWidth(5);
                this.driverPolylines.put(1, polyItem);
            }

            if(polyItem != null)
            {
                polyItem.start_point = dpt_point;
                polyItem.end_point = arv_point;
                polyItem.state_cd = state_cd;
                polyItem.setShowUpdate(true);
            }

            if(!this.isCameraInitialized)
            {
                this.boundsBuilder.include(dpt_point);
                this.boundsBuilder.include(arv_point);
            }
        }
    }

    /**
     * Fills the info panel from currentOrder and makes it visible; it runs on the main thread from
     * updateMapOverlays. The customer label is the address, or the name when the address is empty.
     * mAddressViewType 2 appends the alternative address after " / ", and 1 replaces the label
     * with it, in each case only when the alternative is non-empty.
     */
    private void updateOrderInfoView()
    {
        if(this.currentOrder == null)
        {
            return;
        }

        double my_crypt_x = this.gpsItem.crypt_x;
        double my_crypt_y = this.gpsItem.crypt_y;
        double arv_locate_x = this.currentOrder.arv_locate_crypt_x;
        double arv_locate_y = this.currentOrder.arv_locate_crypt_y;
        String arv_name = (TsUtil.isEmptyString(currentOrder.arv_locate_address) == true) ? currentOrder.arv_locate_name : currentOrder.arv_locate_address;

        if(2 == this.getAppCore().getAppDoc().mAddressViewType)
        {
            if(TsUtil.isEmptyString(this.currentOrder.arv_locate_alternative_address) == false)
            {
                arv_name += (" / " + this.currentOrder.arv_locate_alternative_address);
            }
        }
        else if(1 == this.getAppCore().getAppDoc().mAddressViewType)
        {
            if(TsUtil.isEmptyString(this.currentOrder.arv_locate_alternative_address) == false)
            {
                arv_name = this.currentOrder.arv_locate_alternative_address;
            }
        }

        // The distance text stays empty unless a branch finds a positive value. Accept and assign
        // orders show the stored my_distance, and STATE_5 orders show the live distance from the
        // driver to the customer. Other orders show order_distance, or the shop-to-customer
        // distance when that is 0 or less and all four coordinates are positive.
        String distance = "";

        this.orderInfoLayout.setVisibility(View.VISIBLE);

        this.dptNameView.setText(String.format("[%s] [%s/%s]",
                this.currentOrder.shop_name,
                this.currentOrder.dpt_locate_name,
                ObjOrder.getShopPayTypeName(this.currentOrder.shop_cost_pay_type_cd)));
        this.arvNameView.setText(String.format("[%s] [%s]",
                arv_name,
                this.currentOrder.arv_locate_memo));

        if(this.currentOrder.isAcceptOrder() || this.currentOrder.isAssignOrder())
        {
            distance = TsUtil.formatDistance(this.currentOrder.my_distance);
        }
        else if(ObjOrder.ORDER_STATE.STATE_5.ordinal() == this.currentOrder.state_cd)
        {
            if(0 < arv_locate_x && 0 < arv_locate_y)
            {
                float range = TsUtil.getComparePositionRange(
                        my_crypt_x,
                        my_crypt_y,
                        arv_locate_x,
                        arv_locate_y);
                if(0.0f < range)
                {
                    distance = TsUtil.formatDistance(range);
                }
            }
        }
        else
        {
            if(0 < this.currentOrder.order_distance)
            {
                distance = TsUtil.formatDistance(this.currentOrder.order_distance);
            }
            else if(0 < this.currentOrder.dpt_locate_crypt_x && 0 < this.currentOrder.dpt_locate_crypt_y && 0 < this.currentOrder.arv_locate_crypt_x && 0 < this.currentOrder.arv_locate_crypt_y)
            {
                float range = TsUtil.getComparePositionRange(
                        this.currentOrder.dpt_locate_crypt_x,
                        this.currentOrder.dpt_locate_crypt_y,
                        this.currentOrder.arv_locate_crypt_x,
                        this.currentOrder.arv_locate_crypt_y);
                if(0.0f < range)
                {
                    distance = TsUtil.formatDistance(range);
                }
            }
        }

        // The second amount is the shop cost minus the company take and the driver discount. For
        // example, shop_cost 5000, take 500 and discount 300 print [4,200원], since %,d adds
        // grouping separators.
        this.costView.setText(String.format("[%,d원] [%,d원] [%s]",
                this.currentOrder.customer_cost,
                (this.currentOrder.shop_cost - this.currentOrder.shop_cost_company_take_amount - this.currentOrder.driver_shop_cost_discount_amount),
                distance));
    }

    /**
     * Fills the overlay maps for the current mode without touching the map; updateMapOverlays
     * applies the result. It is synchronized on the activity so it never overlaps the draw
     * runnable. It returns early when the app is not alive, the GPS item is null or the map is not
     * ready, and, for orderId 0 or above, when mMapViewOrder is null.
     */
    private synchronized void loadMapOrders()
    {
        if(this.checkAppLife() == false)
        {
            return;
        }

        if(this.gpsItem == null)
        {
            return;
        }

        if(this.naverMap == null)
        {
            return;
        }

        ObjOrder mapViewOrder = this.getAppCore().getAppDoc().mMapViewOrder;

        // With orderId -1 this check passes even without mMapViewOrder, so the pass goes on to the
        // finish call below.
        if(0L <= this.orderId && mapViewOrder == null)
        {
            return;
        }
        else if(mapViewOrder != null)
        {
            // Seeds the shop and customer button targets from mMapViewOrder. addOrderMarkers or
            // addRouteMarkers may then replace them with the order they pick.
            this.dptLatY = mapViewOrder.dpt_locate_crypt_y;
            this.dptLngX = mapViewOrder.dpt_locate_crypt_x;
            this.arvLatY = mapViewOrder.arv_locate_crypt_y;
            this.arvLngX = mapViewOrder.arv_locate_crypt_x;
        }

        // Resets the show flags of the order and route items, leaving driver items alone, before
        // this pass marks the ones it still wants. updateMapOverlays changes only items whose
        // isUpdate() is true.
        this.clearShowUpdateFlags();

        this.showMyLocation();

        if(-1 == this.orderId)
        {
            finish();
        }
        else if(0L == this.orderId)
        {
            if(mapViewOrder != null)
            {
                // Accept-state order: draw it, as a route when orderRoute is 1, and add customer
                // markers for confirmed orders.
                if(mapViewOrder.isAcceptOrder() == true)
                {
                    if(1 == this.orderRoute)
                    {
                        this.addRouteMarkers(mapViewOrder);
                    }
                    else
                    {
                        this.addOrderMarkers(mapViewOrder);
                    }
                    this.addCustomerMarkers();
                }
                else if(mapViewOrder.isAssignOrder() == true)
                {
                    // Assigned order: leave at once if the shared remaining count has run out.
                    // Otherwise enable the watchdog countdown and draw the route, the whole map
                    // pack list when one exists, or just this order.
                    if(0 >= this.getAppCore().getAppDoc().mOrderRemainCount)
                    {
                        this.goBack();
                        return;
                    }

                    this.hasAssignOrder = true;

                    if(1 == this.orderRoute)
                    {
                        this.addRouteMarkers(mapViewOrder);
                    }
                    else
                    {
                        if(this.getAppCore().getAppDoc().isHaveMapPackOrder() == true)
                        {
                            for(ObjOrder order : this.getAppCore().getAppDoc().getMapPackOrderList())
                            {
                                this.addOrderMarkers(order);
                            }
                        }
                        else
                        {
                            this.addOrderMarkers(mapViewOrder);
                        }
                    }

                    this.addCustomerMarkers();
                }
                else
                {
                    if(1 == this.orderRoute)
                    {
                        this.addRouteMarkers(mapViewOrder);
                    }
                    else
                    {
                        this.addOrderMarkers(mapViewOrder);
                    }
                }

                // Views may only be changed on the main thread, so the buttons are shown here only
                // in that case. This method is normally reached on a worker thread, and
                // updateButtonVisibility in onResume shows the same buttons.
                if(android.os.Looper.myLooper() == android.os.Looper.getMainLooper())
                {
                    this.dptButton.setVisibility(View.VISIBLE);
                    this.arvButton.setVisibility(View.VISIBLE);
                }
            }
        }
        else
        {
            if(android.os.Looper.myLooper() == android.os.Looper.getMainLooper())
            {
                this.dptButton.setVisibility(View.VISIBLE);
                this.arvButton.setVisibility(View.VISIBLE);
            }
            
            ArrayList<ObjOrder> orderList = null;
            // The selected order is drawn first with its label and driver line. Then each other
            // running order is drawn from a copy of the pool list.
            ContainerOrderPool orderPool = this.getAppCore().getAppDoc().mRecvOrderPool;

            if(0L < this.orderId)
            {
                this.addOrderMarkers(orderPool.get(this.orderId));
            }

            if(orderPool != null)
            {
                if(orderPool.getList() != null)
                {
                    orderList = new ArrayList<ObjOrder>(orderPool.getList());
                }

                if(orderList != null)
                {
                    for (ObjOrder item : orderList) {
                        if (item == null) {
                            continue;
                        }

                        if (item.isRunningOrder() == false) {
                            continue;
                        }

                        // Skips the selected order so it is not added a second time.
                        if (this.orderId == item.order_id) {
                            continue;
                        }

                        this.addOrderMarkers(item);
                    }
                }
            }
        }
    }

    /**
     * Prepares the shop marker, the customer marker, the shop-to-customer line and, for the chosen
     * order, the driver line, and marks each for display. Items are reused by order id, so a
     * second call for the same order only updates position, icon and label. A null order or a null
     * GPS item does nothing.
     */
    private void addOrderMarkers(ObjOrder order)
    {
        if(order == null)
        {
            return;
        }

        if(this.gpsItem == null)
        {
            return;
        }

        double my_crypt_x = this.gpsItem.crypt_x;
        double my_crypt_y = this.gpsItem.crypt_y;

        String shop_name = order.shop_name;
        double shop_locate_x = order.dpt_locate_crypt_x;
        double shop_locate_y = order.dpt_locate_crypt_y;

        // The customer label follows the same address rules as updateOrderInfoView.
        String arv_name = (TsUtil.isEmptyString(order.arv_locate_address) == true) ? order.arv_locate_name : order.arv_locate_address;

        if(2 == this.getAppCore().getAppDoc().mAddressViewType)
        {
            if(TsUtil.isEmptyString(order.arv_locate_alternative_address) == false)
            {
                arv_name += (" / " + order.arv_locate_alternative_address);
            }
        }
        else if(1 == this.getAppCore().getAppDoc().mAddressViewType)
        {
            if(TsUtil.isEmptyString(order.arv_locate_alternative_address) == false)
            {
                arv_name = order.arv_locate_alternative_address;
            }
        }

        double arv_locate_x = order.arv_locate_crypt_x;
        double arv_locate_y = order.arv_locate_crypt_y;

        // With a positive orderId, only the chosen order gets the choice prefix and a visible
        // label. With orderId 0 or below, every order gets them. Bit 0x80000 of mOption hides the
        // label text in both cases.
        boolean showText = false;

        if(0L < this.orderId)
        {
            if(this.orderId == order.order_id)
            {
                shop_name = this.getString(R.string.choice) + ")" + shop_name;
                arv_name = this.getString(R.string.choice) + ")" + arv_name;
                showText = true;
            }
        }
        else
        {
            shop_name = this.getString(R.string.choice) + ")" + shop_name;
            arv_name = this.getString(R.string.choice) + ")" + arv_name;
            showText = true;
        }

        LatLng shopLatLng = null;
        LatLng arvLatLng = null;

        // The shop marker is skipped for STATE_5 orders and for non-positive shop coordinates.
        // Without it, no shop line is drawn either.
        if(this.shopMarkers != null && ObjOrder.ORDER_STATE.STATE_5.ordinal() != order.state_cd && 0.0 < shop_locate_x && 0.0 < shop_locate_y)
        {
            shopLatLng = new LatLng(shop_locate_y, shop_locate_x);

            // The marker icon is a rendered bitmap of an inflated layout, so the label text and
            // the image are baked into one picture.
            LayoutInflater inflater = LayoutInflater.from(this.getAppCore().getAppCurrentActivity());
            // 가맹점 마커 아이콘
            View marker = inflater.inflate(R.layout.layout_marker_new, null);
            ImageView imageView = marker.findViewById(R.id.ivw_marker);
            TextView textView = marker.findViewById(R.id.tvw_marker);
            textView.setText(Html.fromHtml(shop_name));
            imageView.setImageResource(R.drawable.ic_maker_shop);
            if(showText == true)
            {
                if ((this.getAppCore().getAppDoc().mOption & 0x80000) > 0)
                {
                    textView.setVisibility(View.GONE);
                }
                else
                {
                    textView.setVisibility(View.VISIBLE);
                }
            }
            else
            {
                textView.setVisibility(View.GONE);
            }
            com.naver.maps.map.overlay.OverlayImage bitmap = com.naver.maps.map.overlay.OverlayImage.fromBitmap(this.createBitmapFromView(marker));

            // Get or create: a new Marker is made only the first time an order id appears, and
            // later passes reuse it.
            ObjMapMakerNaverList.markerItem markerItem = this.shopMarkers.get(order.order_id);

            if(markerItem == null)
            {
                markerItem = new ObjMapMakerNaverList.markerItem();
                markerItem.marker = new Marker();

                this.shopMarkers.put(order.order_id, markerItem);
            }

            if(markerItem != null)
            {
                markerItem.locate_x = shop_locate_x;
                markerItem.locate_y = shop_locate_y;
                markerItem.bitmap = bitmap;
                markerItem.marker_name = shop_name;
                markerItem.setShowUpdate(true);
            }
        }


        // The customer marker needs only positive customer coordinates and is prepared in every
        // state.
        if(this.customerMarkers != null && 0.0 < arv_locate_x && 0.0 < arv_locate_y)
        {
            arvLatLng = new LatLng(arv_locate_y, arv_locate_x);

            LayoutInflater inflater = LayoutInflater.from(this.getAppCore().getAppCurrentActivity());
            // 고객 마커 아이콘
            View marker = inflater.inflate(R.layout.layout_marker_new, null);
            ImageView imageView = marker.findViewById(R.id.ivw_marker);
            TextView textView = marker.findViewById(R.id.tvw_marker);
            textView.setText(Html.fromHtml(arv_name));
            imageView.setImageResource(R.drawable.ic_maker_customer);



            if(showText == true)
            {
                if ((this.getAppCore().getAppDoc().mOption & 0x80000) > 0)
                {
                    textView.setVisibility(View.GONE);
                }
                else
                {
                    textView.setVisibility(View.VISIBLE);
                }
            }
            else
            {
                textView.setVisibility(View.GONE);
            }
            com.naver.maps.map.overlay.OverlayImage bitmap = com.naver.maps.map.overlay.OverlayImage.fromBitmap(this.createBitmapFromView(marker));

            ObjMapMakerNaverList.markerItem markerItem = this.customerMarkers.get(order.order_id);

            if(markerItem == null)
            {
                markerItem = new ObjMapMakerNaverList.markerItem();
                markerItem.marker = new Marker();

                this.customerMarkers.put(order.order_id, markerItem);
            }

            if(markerItem != null)
            {
                markerItem.locate_x = arv_locate_x;
                markerItem.locate_y = arv_locate_y;
                markerItem.bitmap = bitmap;
                markerItem.marker_name = arv_name;
                markerItem.setShowUpdate(true);
            }

        }


        // The shop-to-customer line exists only when both points were built in this call, so
        // STATE_5 orders have none.
        if(shopLatLng != null && arvLatLng != null)
        {
            if (this.shopPolylines != null)
            {
                ObjMapMakerNaverList.polyItem polyItem = this.shopPolylines.get(order.order_id);

                if (polyItem == null)
                {
                    polyItem = new ObjMapMakerNaverList.polyItem();
                    polyItem.path = new com.naver.maps.map.overlay.PathOverlay();
                    polyItem.path.setWidth(5);

                    this.shopPolylines.put(order.order_id, polyItem);
                }

                if (polyItem != null)
                {
                    polyItem.start_point = shopLatLng;
                    polyItem.end_point = arvLatLng;
                    polyItem.state_cd = order.state_cd;
                    polyItem.setShowUpdate(true);
                }
            }
        }

        // Before the first camera placement, these points widen the bounds used to fit the view.
        if(this.isCameraInitialized == false)
        {
            if(ObjOrder.ORDER_STATE.STATE_5.ordinal() != order.state_cd && shopLatLng != null)
            {
                this.boundsBuilder.include(shopLatLng);
            }

            if(arvLatLng != null)
            {
                this.boundsBuilder.include(arvLatLng);
            }
        }

        //--------------------------------------------------------------------------------------------------
        // driver to shop / customer
        //--------------------------------------------------------------------------------------------------
        if(0L < this.orderId && this.orderId == order.order_id)
        {
            // Driver line for the chosen order, or for every order when orderId is 0. It goes to
            // the customer in STATE_5 and to the shop otherwise. Both branches need a positive
            // driver x and shop x, even when the line ends at the customer.
            if (0.0 < my_crypt_x && 0.0 < shop_locate_x)
            {
                if(ObjOrder.ORDER_STATE.STATE_5.ordinal() == order.state_cd)
                {
                    this.drawDriverLine(7, my_crypt_y, my_crypt_x, arv_locate_y, arv_locate_x);
                }
                else
                {
                    this.drawDriverLine(7, my_crypt_y, my_crypt_x, shop_locate_y, shop_locate_x);
                }
            }
        }
        else if(0L == this.orderId && 0.0 < my_crypt_x && 0.0 < shop_locate_x)
        {
            if(ObjOrder.ORDER_STATE.STATE_5.ordinal() == order.state_cd)
            {
                this.drawDriverLine(7, my_crypt_y, my_crypt_x, arv_locate_y, arv_locate_x);
            }
            else
            {
                this.drawDriverLine(7, my_crypt_y, my_crypt_x, shop_locate_y, shop_locate_x);
            }
        }

        // currentOrder and the button targets follow the chosen order. With orderId 0 or below the
        // last order passed in wins; with three map pack orders, for example, the panel shows the
        // third.
        if((0L < this.orderId && this.orderId == order.order_id) || 0L >= this.orderId)
        {
            this.currentOrder = order;

            this.dptLatY = shop_locate_y;
            this.dptLngX = shop_locate_x;

            this.arvLatY = arv_locate_y;
            this.arvLngX = arv_locate_x;
        }
    }

    /**
     * Draws one order as a route: a shop marker, plus a marker and a shop-to-stop line for each
     * stop in mOrderLocateRouteList, keyed by route id. Stops whose route_state_cd is 3 are
     * skipped. For a STATE_5 order, the first eligible stop also gets the driver line and becomes
     * currentOrder and the button target. In other states currentOrder is not changed here.
     */
    private void addRouteMarkers(ObjOrder order)
    {
        if(order == null)
        {
            return;
        }

        if(this.gpsItem == null)
        {
            return;
        }

        double my_crypt_x = this.gpsItem.crypt_x;
        double my_crypt_y = this.gpsItem.crypt_y;

        String shop_name = order.shop_name;
        double shop_locate_x = order.dpt_locate_crypt_x;
        double shop_locate_y = order.dpt_locate_crypt_y;

        LatLng shopLatLng = null;
        LatLng arvLatLng = null;

        if(this.shopMarkers != null && 0.0 < shop_locate_x && 0.0 < shop_locate_y)
        {
            shopLatLng = new LatLng(shop_locate_y, shop_locate_x);

            LayoutInflater inflater = LayoutInflater.from(this.getAppCore().getAppCurrentActivity());
            // 가맹점 마커 아이콘
            View marker = inflater.inflate(R.layout.layout_marker_new, null);
            ImageView imageView = marker.findViewById(R.id.ivw_marker);
            TextView textView = marker.findViewById(R.id.tvw_marker);
            textView.setText(Html.fromHtml(shop_name));
            imageView.setImageResource(R.drawable.ic_maker_shop);

            // The shop label is visible only before STATE_5, and then only while bit 0x80000 of
            // mOption is clear.
            if(order.state_cd < ObjOrder.ORDER_STATE.STATE_5.ordinal())
            {
                if ((this.getAppCore().getAppDoc().mOption & 0x80000) > 0)
                {
                    textView.setVisibility(View.GONE);
                }
                else
                {
                    textView.setVisibility(View.VISIBLE);
                }
            }
            else
            {
                textView.setVisibility(View.GONE);
            }
            com.naver.maps.map.overlay.OverlayImage bitmap = com.naver.maps.map.overlay.OverlayImage.fromBitmap(this.createBitmapFromView(marker));

            ObjMapMakerNaverList.markerItem markerItem = this.shopMarkers.get(order.order_id);

            if(markerItem == null)
            {
                markerItem = new ObjMapMakerNaverList.markerItem();
                markerItem.marker = new Marker();

                this.shopMarkers.put(order.order_id, markerItem);
            }

            if(markerItem != null)
            {
                markerItem.locate_x = shop_locate_x;
                markerItem.locate_y = shop_locate_y;
                markerItem.bitmap = bitmap;
                markerItem.marker_name = shop_name;
                markerItem.setShowUpdate(true);
            }
        }

        if(this.routeMarkers != null)
        {
            if(this.getAppCore().getAppDoc().mOrderLocateRouteList != null)
            {
                // Makes sure only the first remaining stop gets the driver line.
                boolean isLineSet = false;
                for(ObjOrderLocateRouteList.Item item : this.getAppCore().getAppDoc().mOrderLocateRouteList.getList())
                {
                    if(item == null)
                    {
                        continue;
                    }

                    // Each stop label follows the same address rules as the customer label.
                    String arv_name = (TsUtil.isEmptyString(item.route_arv_locate_address) == true) ? item.route_arv_locate_name : item.route_arv_locate_address;

                    if(2 == this.getAppCore().getAppDoc().mAddressViewType)
                    {
                        if(TsUtil.isEmptyString(item.route_arv_locate_alternative_address) == false)
                        {
                            arv_name += (" / " + item.route_arv_locate_alternative_address);
                        }
                    }
                    else if(1 == this.getAppCore().getAppDoc().mAddressViewType)
                    {
                        if(TsUtil.isEmptyString(item.route_arv_locate_alternative_address) == false)
                        {
                            arv_name = item.route_arv_locate_alternative_address;
                        }
                    }

                    double arv_locate_x = item.route_arv_locate_crypt_x;
                    double arv_locate_y = item.route_arv_locate_crypt_y;

                    if(3 != item.route_state_cd)
                    {
                        if (0.0 < my_crypt_x && 0.0 < arv_locate_x && 3 != item.route_state_cd && isLineSet == false)
                        {
                            if (ObjOrder.ORDER_STATE.STATE_5.ordinal() == order.state_cd)
                            {
                                this.drawDriverLine(7, my_crypt_y, my_crypt_x, arv_locate_y, arv_locate_x);
                                this.currentOrder = order;

                                this.dptLatY = shop_locate_y;
                                this.dptLngX = shop_locate_x;

                                this.arvLatY = arv_locate_y;
                                this.arvLngX = arv_locate_x;

                                isLineSet = true;
                            }
                        }

                        // Route markers are created once per route id and updated on later passes.
                        if(0.0 < arv_locate_x && 0.0 < arv_locate_y)
                        {
                            arvLatLng = new LatLng(arv_locate_y, arv_locate_x);

                            LayoutInflater inflater = LayoutInflater.from(this.getAppCore().getAppCurrentActivity());
                            // 고객 마커 아이콘
                            View marker = inflater.inflate(R.layout.layout_marker_new, null);
                            ImageView imageView = marker.findViewById(R.id.ivw_marker);
                            TextView textView = marker.findViewById(R.id.tvw_marker);
                            textView.setText(Html.fromHtml(arv_name));
                            imageView.setImageResource((3 != item.route_state_cd) ? R.drawable.ic_maker_customer : R.drawable.ic_maker_done);

                            if(3 != item.route_state_cd)
                            {
                                if ((this.getAppCore().getAppDoc().mOption & 0x80000) > 0)
                                {
                                    textView.setVisibility(View.GONE);
                                }
                                else
                                {
                                    textView.setVisibility(View.VISIBLE);
                                }
                            }
                            else
                            {
                                textView.setVisibility(View.GONE);
                            }
                            com.naver.maps.map.overlay.OverlayImage bitmap = com.naver.maps.map.overlay.OverlayImage.fromBitmap(this.createBitmapFromView(marker));

                            ObjMapMakerNaverList.markerItem markerItem = this.routeMarkers.get((long) item.route_id);

                            if(markerItem == null)
                            {
                                markerItem = new ObjMapMakerNaverList.markerItem();
                                markerItem.marker = new Marker();

                                this.routeMarkers.put((long) item.route_id, markerItem);
                            }

                            if(markerItem != null)
                            {
                                markerItem.locate_x = arv_locate_x;
                                markerItem.locate_y = arv_locate_y;
                                markerItem.bitmap = bitmap;
                                markerItem.marker_name = arv_name;
                                markerItem.setShowUpdate(true);
                            }


                            // Stop lines and their bounds points need the shop point; without a
                            // valid shop location only the stop markers are prepared.
                            if(shopLatLng != null)
                            {
                                if (this.routePolylines != null)
                                {
                                    ObjMapMakerNaverList.polyItem polyItem = this.routePolylines.get((long) item.route_id);

                                    if (polyItem == null)
                                    {
                                        polyItem = new ObjMapMakerNaverList.polyItem();
                                        polyItem.path = new com.naver.maps.map.overlay.PathOverlay();
                                        polyItem.path.setWidth(5);

                                        this.routePolylines.put((long) item.route_id, polyItem);
                                    }

                                    if (polyItem != null)
                                    {
                                        polyItem.start_point = shopLatLng;
                                        polyItem.end_point = arvLatLng;

                                        polyItem.state_cd = item.route_state_cd;
                                        polyItem.setShowUpdate(true);
                                    }

                                    if(this.isCameraInitialized == false)
                                    {
                                        if (ObjOrder.ORDER_STATE.STATE_5.ordinal() != order.state_cd)
                                        {
                                            this.boundsBuilder.include(shopLatLng);
                                        }

                                        this.boundsBuilder.include(arvLatLng);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Updates the driver marker from the stored GPS item, synchronized with the load and draw
     * passes. A position whose x is 0 or less is ignored.
     */
    private synchronized void showMyLocation()
    {
        if(this.gpsItem == null)
        {
            return;
        }

        double my_crypt_x = this.gpsItem.crypt_x;
        double my_crypt_y = this.gpsItem.crypt_y;

        if(my_crypt_x > 0)
        {
            this.addDriverMarker("내위치", my_crypt_x, my_crypt_y);
        }
    }

    /**
     * Keeps one driver marker under key 1 and moves the start of the driver line to the new
     * position. The line is marked for display again only when drawDriverLine has already set its
     * end point. Non-positive coordinates leave everything unchanged.
     */
    private void addDriverMarker(String locateName, double locate_x, double locate_y)
    {
        if(0.0 >= locate_x || 0.0 >= locate_y)
        {
            return;
        }

        if(this.driverMarkers == null)
        {
            return;
        }

        LayoutInflater inflater = LayoutInflater.from(this);
        View marker = inflater.inflate(R.layout.layout_marker_new, null);
        ImageView imageView = marker.findViewById(R.id.ivw_marker);
        TextView textView = marker.findViewById(R.id.tvw_marker);
        textView.setText(Html.fromHtml(locateName));
        imageView.setImageResource(R.drawable.ic_maker_my_loc);

        com.naver.maps.map.overlay.OverlayImage bitmap = com.naver.maps.map.overlay.OverlayImage.fromBitmap(this.createBitmapFromView(marker));

        ObjMapMakerNaverList.markerItem driverMarker = this.driverMarkers.get(1);

        if(driverMarker == null)
        {
            driverMarker = new ObjMapMakerNaverList.markerItem();
            driverMarker.marker = new com.naver.maps.map.overlay.Marker();

            this.driverMarkers.put(1, driverMarker);
        }

        if(driverMarker != null)
        {
            driverMarker.marker_name = locateName;
            driverMarker.marker_type = ObjMapMakerNaverList.MARKER_TYPE.DRIVER;
            driverMarker.locate_y = locate_y;
            driverMarker.locate_x = locate_x;
            driverMarker.bitmap = bitmap;
            driverMarker.setShowUpdate(true);
        }

        ObjMapMakerNaverList.polyItem driverLine = this.driverPolylines.get(1);

        if(driverLine != null)
        {
            driverLine.start_point = new com.naver.maps.geometry.LatLng(locate_y, locate_x);
            if(this.isCameraInitialized == false)
            {
                this.boundsBuilder.include(driverLine.start_point);
            }
            if(driverLine.end_point != null)
            {
                driverLine.setShowUpdate(true);
            }
        }
    }

    /**
     * Binds views and click listeners, attaches the map fragment and requests the map, which
     * arrives later in onMapReady. A fragment already in R.id.map_place is reused instead of
     * adding another. mMapAutoMoveBlock of 0 or less starts in auto mode, and any positive value
     * starts in manual mode.
     */
    private void initView()
    {
        mapViewButton = (FloatingActionButton) this.findViewById(R.id.button_view_map);
        zoomInButton = (FloatingActionButton) this.findViewById(R.id.button_view_map_zoom_in);
        zoomOutButton = (FloatingActionButton) this.findViewById(R.id.button_view_map_zoom_out);

        mapViewButton.setOnClickListener(this);
        zoomInButton.setOnClickListener(this);
        zoomOutButton.setOnClickListener(this);

        waitMessageView = (TextView) this.findViewById(R.id.tvw_wait_message);

        acceptButton = (Button) this.findViewById(R.id.btn_order_accept);
        dptButton = (Button) this.findViewById(R.id.btn_map_dpt);
        arvButton = (Button) this.findViewById(R.id.btn_map_arv);
        autoMoveButton = (Button) this.findViewById(R.id.btn_auto_move);

        orderInfoLayout = (LinearLayout) this.findViewById(R.id.lay_order_info);
        dptNameView = (TextView) this.findViewById(R.id.tvw_order_dpt_name);
        arvNameView = (TextView) this.findViewById(R.id.tvw_order_arv_name);
        costView = (TextView) this.findViewById(R.id.tvw_order_cost);

        this.findViewById(R.id.btn_close).setOnClickListener(this);

        acceptButton.setOnClickListener(this);
        dptButton.setOnClickListener(this);
        arvButton.setOnClickListener(this);
        autoMoveButton.setOnClickListener(this);

        FragmentManager fm = this.getSupportFragmentManager();
        mapFragment = (MapFragment) fm.findFragmentById(R.id.map_place);

        if (mapFragment == null)
        {
            mapFragment = MapFragment.newInstance();
            fm.beginTransaction().add(R.id.map_place, mapFragment).commit();
        }

        mapFragment.getMapAsync(this);

        //0 자동 , 1 수동
        if(this.getAppCore().getAppDoc().mMapAutoMoveBlock <= 0)
        {
            this.isAutoMove = true;
            this.autoMoveButton.setText(this.getString(R.string.text_auto));
        }
        else
        {
            this.isAutoMove = false;
            this.autoMoveButton.setText(this.getString(R.string.text_sudong));
        }
    }

    /**
     * Adds customer markers for confirmed pool orders that have none yet; an order that already
     * has a marker is not relabelled or marked again here. The label is prefixed by the state_5 or
     * state_4 string depending on whether the order is in STATE_5, while marker_name keeps the
     * plain label. Here the alternative address is joined with a single space.
     */
    private void addCustomerMarkers() // 확정된 오더의 고객 마커 표시
    {

        ArrayList<ObjOrder> orderList = null;
        ContainerOrderPool orderPool = this.getAppCore().getAppDoc().mRecvOrderPool;

        if(orderPool != null) {
            if (orderPool.getList() != null) {
                orderList = new ArrayList<ObjOrder>(orderPool.getList());
            }

            if (orderList != null) {
                for (ObjOrder item : orderList) {
                    if (item == null) {
                        continue;
                    }

                    if (item.isConfimOrder() == false) {
                        continue;
                    }

                    if (this.customerMarkers != null) {
                        ObjMapMakerNaverList.markerItem markerItem = this.customerMarkers.get(item.order_id);

                        if(markerItem == null)
                        {
                            String arv_name = (TsUtil.isEmptyString(item.arv_locate_address) == true) ? item.arv_locate_name : item.arv_locate_address;

                            if(2 == this.getAppCore().getAppDoc().mAddressViewType)
                            {
                                if(TsUtil.isEmptyString(item.arv_locate_alternative_address) == false)
                                {
                                    arv_name += (" " + item.arv_locate_alternative_address);
                                }
                            }
                            else if(1 == this.getAppCore().getAppDoc().mAddressViewType)
                            {
                                if(TsUtil.isEmptyString(item.arv_locate_alternative_address) == false)
                                {
                                    arv_name = item.arv_locate_alternative_address;
                                }
                            }

                            double arv_locate_x = item.arv_locate_crypt_x;
                            double arv_locate_y = item.arv_locate_crypt_y;

                            // Orders without a positive customer x get no marker.
                            if (0.0 < arv_locate_x)
                            {
                                LayoutInflater inflater = LayoutInflater.from(this.getAppCore().getAppCurrentActivity());
                                View marker = inflater.inflate(R.layout.layout_marker_new, null);
                                ImageView imageView = (ImageView) marker.findViewById(R.id.ivw_marker);
                                TextView textView = (TextView) marker.findViewById(R.id.tvw_marker);
                                int drawable_id = R.drawable.ic_maker_customer_state_5;
                                String locate_name = arv_name;

                                if (ObjOrder.ORDER_STATE.STATE_5.ordinal() == item.state_cd)
                                {
                                    drawable_id = R.drawable.ic_maker_customer_state_5;
                                    locate_name = this.getString(R.string.state_5) + ")" + arv_name;
                                }
                                else
                                {
                                    drawable_id = R.drawable.ic_maker_customer_state_4;
                                    locate_name = this.getString(R.string.state_4) + ")" + arv_name;
                                }

                                textView.setText(Html.fromHtml(locate_name));
                                imageView.setImageResource(drawable_id);

                                com.naver.maps.map.overlay.OverlayImage bitmap = com.naver.maps.map.overlay.OverlayImage.fromBitmap(this.createBitmapFromView(marker));

                                markerItem = new ObjMapMakerNaverList.markerItem();
                                markerItem.marker = new com.naver.maps.map.overlay.Marker();

                                this.customerMarkers.put(item.order_id, markerItem);

                                markerItem.locate_x = arv_locate_x;
                                markerItem.locate_y = arv_locate_y;
                                markerItem.bitmap = bitmap;
                                markerItem.marker_name = arv_name;
                            }

                            if(markerItem != null)
                            {
                                markerItem.setShowUpdate(true);
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Rebuilds the shared pack list for a bundled order. The list is cleared under its lock, then
     * each accept-state pool order with the same bind_order_id is pushed, which includes the base
     * order when it is in the pool. Returns true whenever bind_order_id is positive, even if
     * nothing matched. A value of 0 or less returns false and leaves the list empty.
     */
    private boolean bindOrderPack(ObjOrder baseOrder)
    {
        synchronized (this.getAppCore().getAppDoc().mLockOrderPackList) {
            this.getAppCore().getAppDoc().mOrderPackList.clear();
        }

        if(0L < baseOrder.bind_order_id) {

            for (ObjOrder order : this.getAppCore().getAppDoc().mRecvOrderPool.getList()) {
                // 묶음 오더
                if (baseOrder.bind_order_id == order.bind_order_id && order.isAcceptOrder() == true) {
                    this.getAppCore().getAppDoc().pushPackOrder(order);
                    
                }
            }

            return true;
        }

        return false;
    }

    /**
     * Calls setShowUpdate(false) on shop, customer, shop-line, route-marker and route-line items
     * so the coming load pass marks only the items it still wants. Driver items are not reset and
     * keep their last state.
     */
    private void clearShowUpdateFlags()
    {
        if(this.shopMarkers != null)
        {
            for(ObjMapMakerNaverList.markerItem item : this.shopMarkers.values())
            {
                if(item == null)
                {
                    continue;
                }

                item.setShowUpdate(false);
            }
        }

        if(this.customerMarkers != null)
        {
            for(ObjMapMakerNaverList.markerItem item : this.customerMarkers.values())
            {
                if(item == null)
                {
                    continue;
                }

                item.setShowUpdate(false);
            }
        }

        if(this.shopPolylines != null)
        {
            for(ObjMapMakerNaverList.polyItem item : this.shopPolylines.values())
            {
                if(item == null)
                {
                    continue;
                }

                item.setShowUpdate(false);
            }
        }


        if(this.routeMarkers != null)
        {
            for(ObjMapMakerNaverList.markerItem item : this.routeMarkers.values())
            {
                if(item == null)
                {
                    continue;
                }

                item.setShowUpdate(false);
            }
        }

        if(this.routePolylines != null)
        {
            for(ObjMapMakerNaverList.polyItem item : this.routePolylines.values())
            {
                if(item == null)
                {
                    continue;
                }

                item.setShowUpdate(false);
            }
        }
    }

    /**
     * Sets up the custom toolbar: the default title, logo and up arrow are turned off and the
     * title text is set. The toolbar back button goes through onClick to goBack. Nothing is bound
     * when the action bar is null.
     */
    private void setupToolbar()
    {
        Toolbar actionBarToolbar = (Toolbar) findViewById(R.id.toolbar);
        this.setSupportActionBar(actionBarToolbar);
        ActionBar actionBar = this.getSupportActionBar();

        if(actionBar != null)
        {
            actionBar.setDisplayUseLogoEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);

            TextView titleView = (TextView) actionBarToolbar.findViewById(R.id.toolbar_title);
            titleView.setText(R.string.title_activity_customer_locate_map_view);

            LinearLayout backButton = (LinearLayout) actionBarToolbar.findViewById(R.id.toolbar_btn_back);
            backButton.setOnClickListener(this);
        }
    }

    /**
     * Acceptance is offered only with orderId 0 and a non-null mMapViewOrder. An assigned order
     * always qualifies; an accept-state order qualifies only outside map mode.
     */
    private boolean canAcceptOrder()
    {
        if(0L != this.orderId)
        {
            return false;
        }

        ObjOrder mapViewOrder = this.getAppCore().getAppDoc().mMapViewOrder;

        if(mapViewOrder == null)
        {
            return false;
        }

        if(mapViewOrder.isAcceptOrder() == true && this.isMapMode == false)
        {
            return true;
        }

        if(mapViewOrder.isAssignOrder() == true)
        {
            return true;
        }

        return false;
    }

    /**
     * Handles the accept button. An order no longer in accept or assign state gets a failure
     * toast. An accept-state order must pass two limits and is then run directly or requested. An
     * assigned order just closes the screen with a result.
     */
    private void acceptOrder()
    {
        ObjOrder mapViewOrder = this.getAppCore().getAppDoc().mMapViewOrder;

        if(mapViewOrder == null)
        {
            return;
        }

        if(mapViewOrder.isAcceptOrder() == false && mapViewOrder.isAssignOrder() == false)
        {
            this.getAppCore().showToast(this.getString(R.string.order_state_changed_fail));
            return;
        }
        else
        {
            if(mapViewOrder.isAcceptOrder() == true)
            {
                int order_max_running_count = this.getAppCore().getAppDoc().mLoginInfoHttp.order_max_running_count;

                if(0 < order_max_running_count)
                {
                    // Running orders are those in states 3, 4 and 5. With a limit of 3 and one
                    // order in each state, 3 <= 3 blocks the accept.
                    int running_count =
                            this.getAppCore().getAppDoc().mRecvOrderPool.getCount(ObjOrder.ORDER_STATE.STATE_3.ordinal()) +
                                    this.getAppCore().getAppDoc().mRecvOrderPool.getCount(ObjOrder.ORDER_STATE.STATE_4.ordinal()) +
                                    this.getAppCore().getAppDoc().mRecvOrderPool.getCount(ObjOrder.ORDER_STATE.STATE_5.ordinal());

                    if(order_max_running_count <= running_count)
                    {
                        this.getAppCore().showToast(this.getString(R.string.fail_order_running_count_max));
                        return;
                    }
                }

                if(0 < this.getAppCore().getAppDoc().mLoginInfoHttp.order_click_lock_sec)
                {
                    int currentTicks = TsUtil.getCurrentTimeStampSecond();
                    // Remaining lock seconds are the lock length minus the seconds since
                    // date_2_ticks_sec. A 10-second lock on an order stamped 4 seconds ago leaves
                    // 6, which the toast shows; 10 or more seconds ago gives 0 or less and passes.
                    int diffTicks = currentTicks - mapViewOrder.date_2_ticks_sec;

                    int target = (int)this.getAppCore().getAppDoc().mLoginInfoHttp.order_click_lock_sec - diffTicks;

                    if(0 < target)
                    {
                        this.getAppCore().showToast(String.format(this.getString(R.string.fail_order_click_lock), target));
                        return;
                    }
                }

                // Must run before the request so the pack list holds the bundle. Its result
                // decides whether requestOrderRun sends the bundle id.
                boolean isExistsBindOrder = this.bindOrderPack(mapViewOrder);

                int option = this.getAppCore().getAppDoc().mOption;
                // A direct run needs both the DIRECT_RUN_ABLE company flag and bit 0x100 of
                // mOption; otherwise the order goes through requestBaecha.
                if(0 < (this.getAppCore().getAppDoc().mLoginInfoHttp.company_driver_config_flag & ObjLoginInfoHttp.DRIVER_COMPANY_CONFIG_FLAG.DIRECT_RUN_ABLE.getValue()) &&
                        0 < (option & 0x100))
                {
                    this.requestOrderRun(mapViewOrder, isExistsBindOrder);
                }
                else
                {
                    this.requestBaecha(mapViewOrder, isExistsBindOrder);
                }
            }
            else if(mapViewOrder.isAssignOrder() == true)
            {
                // The result is RESULT_OK when the shared remaining count is 0 or less and
                // RESULT_CANCELED otherwise.
                if(0 >= this.getAppCore().getAppDoc().mOrderRemainCount)
                {
                    this.setResult(RESULT_OK);
                }
                else
                {
                    this.setResult(RESULT_CANCELED);
                }

                this.goBack();
            }
        }
    }

    /**
     * Flips follow mode and updates the button text. It stores the choice as mMapAutoMoveBlock (0
     * for auto, 1 for manual) in the app document, which initView reads, writes it through the
     * device layer and shows a message box.
     */
    private void toggleAutoMove()
    {
        String message = "";

        this.isAutoMove = !this.isAutoMove;

        if(this.isAutoMove == true)
        {
            autoMoveButton.setText(this.getString(R.string.text_auto));
            message = this.getAppCore().getAppCurrentActivity().getString(R.string.text_map_auto_move);
        }
        else
        {
            autoMoveButton.setText(this.getAppCore().getAppCurrentActivity().getString(R.string.text_sudong));
            message = this.getAppCore().getAppCurrentActivity().getString(R.string.text_map_auto_unmove);
        }

        this.getAppCore().getAppDoc().mMapAutoMoveBlock = (this.isAutoMove == true) ? 0 : 1;

        this.getAppCore().getDevice().writeMapAutoMove(this.getAppCore().getAppDoc().mMapAutoMoveBlock);

        this.getAppCore().getAppCurrentActivity().showMessageBox(message);
    }

    // 맵 내위치로 이동
    private void moveToMyLocation()
    {
        // Without an app core the screen closes. The camera moves only with a positive position,
        // and isCentered flips on every press whether or not the camera moved.
        if(this.getAppCore() == null) {
            finish();
            return;
        }

        double move_lon = 0.0;
        double move_lat = 0.0;

        if(this.gpsItem != null)
        {
            move_lon = this.gpsItem.crypt_x;
            move_lat = this.gpsItem.crypt_y;
        }

        if(0.0 < move_lon && 0.0 < move_lat)
        {
            this.controlMapMove(move_lon, move_lat);
        }

        this.isCentered = !this.isCentered;
    }

    // 가맹점, 고객 위치로 맵 이동
    private void moveToOrderLocation(int locateType) // 0: shop, 1: customer
    {
        // Type 0 targets the shop coordinates and any other value the customer's. Targets stay 0
        // until an order is loaded, and then no move happens.
        double move_lon = 0.0;
        double move_lat = 0.0;

        if(locateType == 0)
        {
            move_lon = this.dptLngX;
            move_lat = this.dptLatY;
        }
        else
        {
            move_lon = this.arvLngX;
            move_lat = this.arvLatY;
        }

        if(0.0 < move_lon && 0.0 < move_lat)
        {
            this.controlMapMove(move_lon, move_lat);
        }
    }

    // 백버튼 처리
    private void goBack()
    {
        // Reopens OrderBaechaActivity in map mode when this screen is not already in map mode and
        // the baecha order is an assigned one. The screen then always finishes.
        if(this.getAppCore() != null && this.getAppCore().getAppDoc() != null)
        {
            if(this.isMapMode == false)
            {
                if(this.getAppCore().getAppDoc().getBaechaOrder() != null && this.getAppCore().getAppDoc().getBaechaOrder().isAssignOrder() == true)
                {
                    Intent intent = new Intent(this, OrderBaechaActivity.class);
                    intent.putExtra(this.getString(R.string.key_is_map), true);
                    this.startActivityWithFadeInOut(intent);
                }
            }
        }

        this.finish();
    }


    /**
     * Reacts to sync-server packets by head command. Commands 1101, 1102 and 1201 close the screen
     * with result code 1 (RESULT_FIRST_USER) when the relevant order changes. Before finishing,
     * each stops the watchdog and clears mMapViewOrder and the baecha order.
     */
    private void handleSyncPacket(Object recvPacket)
    {
        if(recvPacket == null)
        {
            return;
        }

        PK_BASE_SYNC syncBase = (PK_BASE_SYNC)recvPacket;

        switch(syncBase.getHeadCmd())
        {
            // Order-add packet for the viewed order: any state different from the stored one
            // closes the screen.
            case 1101:
                {
                    ObjOrder mapViewOrder = this.getAppCore().getAppDoc().mMapViewOrder;
                    if(mapViewOrder != null)
                    {
                        ProtocolSyncDriverApp.PK_ORDER_ADD packet = (ProtocolSyncDriverApp.PK_ORDER_ADD)syncBase;
                        if (packet.m_order_id == mapViewOrder.order_id)
                        {
                            if (mapViewOrder.state_cd != packet.m_state_cd)
                            {
                                this.stopWatchDogTimer();
                                this.getAppCore().getAppDoc().mMapViewOrder = null;
                                this.getAppCore().getAppDoc().setBaechaOrder(null, 0);
                                this.setResult(1);
                                this.finish();
                            }
                        }
                    }
                }
                break;
            case 1102:
                {
                    ObjOrder mapViewOrder = this.getAppCore().getAppDoc().mMapViewOrder;
                    if(mapViewOrder != null)
                    {
                        // Order-delete packet: removing the viewed order closes the screen.
                        ProtocolSyncDriverApp.PK_ORDER_DEL delOrder = (ProtocolSyncDriverApp.PK_ORDER_DEL) syncBase;

                        if (delOrder.m_order_id == mapViewOrder.order_id)
                        {
                            this.stopWatchDogTimer();
                            this.getAppCore().getAppDoc().mMapViewOrder = null;
                            this.getAppCore().getAppDoc().setBaechaOrder(null, 0);
                            this.setResult(1);
                            this.finish();
                        }
                    }
                }
                break;
            case 1201:
            {
                // Assignment packet for the pending baecha order: only states beyond STATE_3 close
                // the screen.
                ProtocolSyncDriverApp.PK_SERVER_BAECHA_ASSIGN assignPacket = (ProtocolSyncDriverApp.PK_SERVER_BAECHA_ASSIGN)syncBase;
                if(this.getAppCore().getAppDoc().getBaechaOrder() != null && assignPacket.m_order_id == this.getAppCore().getAppDoc().getBaechaOrder().order_id)
                {
                    if(ObjOrder.ORDER_STATE.STATE_3.ordinal() < assignPacket.m_state_cd)
                    {
                        this.stopWatchDogTimer();
                        this.getAppCore().getAppDoc().mMapViewOrder = null;
                        this.getAppCore().getAppDoc().setBaechaOrder(null, 0);
                        this.setResult(1);
                        this.finish();
                    }
                }
            }
            break;
            case 1212:
            {
                // Hides the loading view, then acts only while a baecha order is pending, as set
                // by requestBaecha after a successful send. It sets the shared hold countdown and
                // hands over to OrderBaechaActivity.
                this.displayLoading(false, false);

                if(this.getAppCore().getAppDoc().getBaechaOrder() != null)
                {
                    // Hold seconds come from the socket login info. With no HTTP login info, or a
                    // value of 0 or less, 10 seconds is used.
                    this.getAppCore().getAppDoc().mOrderRemainCount = (this.getAppCore().getAppDoc().mLoginInfoHttp == null) ? 10 : (int)this.getAppCore().getAppDoc().mLoginInfoSyncSocket.driver_baecha_hold_sec;

                    if(0 >= this.getAppCore().getAppDoc().mOrderRemainCount)
                    {
                        this.getAppCore().getAppDoc().mOrderRemainCount = 10;
                    }

                    Intent intent = new Intent(this, OrderBaechaActivity.class);
                    this.startActivityWithFadeInOut(intent);
                    this.finish();
                }
            }
            break;
            case 7001:
            {
                this.getAppCore().showRecvAliveToast();
            }
            break;
            default:
                break;
        }
    }

    /**
     * Only the DRIVER_LOGIN_INFO reply is handled, by hiding the loading view; other procedures
     * are ignored.
     */
    private void handleRestResponse(Object response)
    {
        if(response == null)
        {
            return;
        }

        ProtocolHttpRest packet = (ProtocolHttpRest)response;

        switch(packet.getProcName())
        {
            case DRIVER_LOGIN_INFO:
                this.displayLoading(false);
                break;
            default:
                break;
        }
    }


    /**
     * Runs on the watchdog timer thread at each tick. The shared count is decremented there, and
     * all view work is posted to the main thread. While the count is 0 or more, it plays the
     * counting sound and shows the seconds on the accept button. Once the count drops below 0, it
     * is clamped to 0 and the screen stops the timer and leaves with RESULT_OK. Starting from 1,
     * for example, the first tick shows 0 and the next one leaves.
     */
    private void countdownOrderRemain()
    {
        this.getAppCore().getAppDoc().mOrderRemainCount--;

        if(this.getAppCore().getAppDoc().mOrderRemainCount < 0)
        {
            this.getAppCore().getAppDoc().mOrderRemainCount = 0;

            this.runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    // Skips the view work when the app core or the current activity is gone or
                    // finishing, because the timer can still fire while the screen is closing.
                    if(getAppCore() == null)
                    {
                        return;
                    }

                    if(getAppCore().getAppCurrentActivity() == null)
                    {
                        return;
                    }

                    if(getAppCore().getAppCurrentActivity().isFinishing() == true)
                    {
                        return;
                    }

                    if(NaverMapBoundsViewActivity.this.isStartWatchDogTimer() == true)
                    {
                        NaverMapBoundsViewActivity.this.stopWatchDogTimer();
                    }

                    NaverMapBoundsViewActivity.this.setResult(RESULT_OK);
                    NaverMapBoundsViewActivity.this.goBack();
                }
            });
        }
        else
        {
            this.runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    if(getAppCore() == null)
                    {
                        return;
                    }

                    if(getAppCore().getAppCurrentActivity() == null)
                    {
                        return;
                    }

                    if(getAppCore().getAppCurrentActivity().isFinishing() == true)
                    {
                        return;
                    }
	
                    getAppCore().playSound(SoundManager.SOUND_TYPE.Counting);

                    if(NaverMapBoundsViewActivity.this.acceptButton != null)
                    {
                        NaverMapBoundsViewActivity.this.acceptButton.setText(String.format("%s [%d초]", NaverMapBoundsViewActivity.this.getString(R.string.button_order_run), getAppCore().getAppDoc().mOrderRemainCount));
                    }
                }
            });
        }
    }

    /**
     * Starts a baecha for the selected order. When the company uses driver assign requests, a
     * request packet carrying 2 is sent and the screen waits. On success, the order is stored with
     * state 3, and the 1212 reply in handleSyncPacket opens OrderBaechaActivity. Otherwise the
     * order is stored with state 0, OrderBaechaActivity opens at once from the current activity,
     * and this screen finishes.
     */
    private void requestBaecha(ObjOrder selectedOrder, boolean isExistsBindOrder)
    {
        // The request flag is set here and cleared in onResume or when the sync send fails. A
        // second tap before the screen resumes is ignored.
        if(this.isRequesting == true)
        {
            return;
        }

        this.isRequesting = true;

        if(this.getAppCore().getAppDoc().getBaechaOrder() != null)
        {
            this.getAppCore().getAppDoc().setBaechaOrder(null, 0);
        }

        if(0 < (this.getAppCore().getAppDoc().mLoginInfoHttp.company_driver_config_flag & ObjLoginInfoHttp.DRIVER_COMPANY_CONFIG_FLAG.USE_DRIVER_ORDER_ASSIGN_REQUEST.getValue()))
        {
            ProtocolSyncDriverApp.PK_DRIVER_BAECHA_REQ packet = new ProtocolSyncDriverApp.PK_DRIVER_BAECHA_REQ(
                    selectedOrder.order_id,
                    this.getAppCore().getAppDoc().mLoginInfoHttp.driver_key,
                    2);

            // The order is stored only after a successful send. On failure the flag is cleared so
            // the button works again, and the loading view is hidden.
            if(this.getAppCore().getSyncServer().sendPacketToSocketServer(packet) == true)
            {
                this.getAppCore().getAppDoc().setBaechaOrder(selectedOrder, 3);
            }
            else
            {
                this.isRequesting = false;
                this.displayLoading(false);
            }
        }
        else
        {
            this.getAppCore().getAppDoc().setBaechaOrder(selectedOrder, 0);

            Intent intent = new Intent(this.getAppCore().getAppCurrentActivity(), OrderBaechaActivity.class);
            this.getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(intent);

            int option = this.getAppCore().getAppDoc().mOption;

            // REORDER_VIEW_FIX always sets m_is_reorder. Without that flag, bit 0x40 of mOption
            // chooses between m_is_reorder and m_is_sound_play.
            if(0 < (this.getAppCore().getAppDoc().mLoginInfoHttp.company_driver_config_flag & ObjLoginInfoHttp.DRIVER_COMPANY_CONFIG_FLAG.REORDER_VIEW_FIX.getValue()))
            {
                selectedOrder.m_is_reorder = true;
            }
            else
            {
                if ((option & 0x40) > 0)
                {
                    selectedOrder.m_is_reorder = true;
                }
                else
                {
                    selectedOrder.m_is_sound_play = true;
                }
            }

            this.finish();
        }
    }

    /**
     * Asks the server to run the order at once. A bundle is sent by bind_order_id and a single
     * order by order_id, each first registered through addOrderRunReuqest with the value 7.
     * Whether or not the send succeeds, the next main screen is set to ORDER_LIST and this screen
     * finishes; a failed send only hides the loading view.
     */
    private void requestOrderRun(ObjOrder selectedOrder, boolean isExistsBindOrder) // 즉시 운행 요청
    {
        if(this.isRequesting == true)
        {
            return;
        }

        this.isRequesting = true;

        this.displayLoading(true, false);

        this.getAppCore().getAppDoc().setBaechaOrder(null, 0);

        if(isExistsBindOrder == true)
        {
            this.getAppCore().getAppDoc().addOrderRunReuqest(selectedOrder.bind_order_id, 7);

            ProtocolSyncDriverApp.PK_ORDER_RUN_REQ packet = new ProtocolSyncDriverApp.PK_ORDER_RUN_REQ(
                    selectedOrder.bind_order_id,
                    this.getAppCore().getAppDoc().mLoginInfoHttp.driver_key,
                    7);

            if(this.getAppCore().getSyncServer().sendPacketToSocketServer(packet) == false)
            {
                this.displayLoading(false);
            }
        }
        else
        {
            this.getAppCore().getAppDoc().addOrderRunReuqest(selectedOrder.order_id, 7);

            ProtocolSyncDriverApp.PK_ORDER_RUN_REQ packet = new ProtocolSyncDriverApp.PK_ORDER_RUN_REQ(
                    selectedOrder.order_id,
                    this.getAppCore().getAppDoc().mLoginInfoHttp.driver_key,
                    7);

            if(this.getAppCore().getSyncServer().sendPacketToSocketServer(packet) == false)
            {
                this.displayLoading(false);
            }
        }

        this.getAppCore().getAppDoc().pushNextMainScreenMode(MainActivity.SCREEN_MODE.ORDER_LIST);

        this.finish();
    }


    // 맵 오버레이 갱신
    private void updateMapOverlays()
    {
        // Posts the draw pass to the main thread and locks the activity so it never runs during
        // loadMapOrders. It works on a copy of each map's values and touches only items whose
        // isUpdate() is true. Items to show get their position or coordinates and their icon or
        // colour and are attached to naverMap; the others are detached. It then refreshes the info
        // panel and places the camera. Any exception is swallowed and ends only the rest of this
        // pass.
        this.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                synchronized (NaverMapBoundsViewActivity.this)
                {
                try
                {
                    if(naverMap == null)
                    {
                        return;
                    }

                    ArrayList<ObjMapMakerNaverList.markerItem> markerList = null;
                    ArrayList<ObjMapMakerNaverList.polyItem> polyList = null;

                    if(driverMarkers != null)
                    {
                        markerList = new ArrayList<ObjMapMakerNaverList.markerItem>(driverMarkers.values());
                        if(markerList != null)
                        {
                            for(ObjMapMakerNaverList.markerItem item : markerList)
                            {
                                if(item == null)
                                {
                                    continue;
                                }

                                if(item.isUpdate() == false)
                                {
                                    continue;
                                }

                                if(item.isShow() == true)
                                {
                                    LatLng pos = new LatLng(item.locate_y, item.locate_x);
                                    item.marker.setPosition(pos);
                                    item.marker.setIcon(item.bitmap);
                                    item.marker.setMap(naverMap);
                                }
                                else
                                {
                                    item.marker.setMap(null);
                                }
                            }
                        }
                    }

                    if(shopMarkers != null)
                    {
                        markerList = new ArrayList<ObjMapMakerNaverList.markerItem>(shopMarkers.values());
                        if(markerList != null)
                        {
                            for (ObjMapMakerNaverList.markerItem item : markerList)
                            {
                                if (item == null)
                                {
                                    continue;
                                }

                                if (item.isUpdate() == false)
                                {
                                    continue;
                                }

                                if (item.isShow() == true)
                                {
                                    LatLng pos = new LatLng(item.locate_y, item.locate_x);
                                    item.marker.setPosition(pos);
                                    item.marker.setIcon(item.bitmap);
                                    item.marker.setMap(naverMap);
                                }
                                else
                                {
                                    item.marker.setMap(null);
                                }
                            }
                        }
                    }

                    if(customerMarkers != null)
                    {
                        markerList = new ArrayList<ObjMapMakerNaverList.markerItem>(customerMarkers.values());
                        if(markerList != null) {
                            for (ObjMapMakerNaverList.markerItem item : markerList)
                            {
                                if (item == null)
                                {
                                    continue;
                                }

                                if (item.isUpdate() == false)
                                {
                                    continue;
                                }

                                if (item.isShow() == true)
                                {
                                    LatLng pos = new LatLng(item.locate_y, item.locate_x);
                                    item.marker.setPosition(pos);
                                    item.marker.setIcon(item.bitmap);
                                    item.marker.setMap(naverMap);
                                }
                                else
                                {
                                    item.marker.setMap(null);
                                }
                            }
                        }
                    }

                    if(driverPolylines != null)
                    {
                        polyList = new ArrayList<ObjMapMakerNaverList.polyItem>(driverPolylines.values());
                        if(polyList != null)
                        {
                            for(ObjMapMakerNaverList.polyItem item : polyList)
                            {
                                if(item == null)
                                {
                                    continue;
                                }

                                if(item.isUpdate() == false)
                                {
                                    continue;
                                }

                                if(item.isShow() == true)
                                {
                                    item.path.setCoords(Arrays.asList(item.start_point, item.end_point));
                                    // Line and outline colour both come from the stored state
                                    // code: route_state_cd for route lines, order state_cd for
                                    // shop lines and 7 for driver lines.
                                    item.path.setColor(ObjOrder.getLineStateColor(NaverMapBoundsViewActivity.this, item.state_cd));
                                    item.path.setOutlineColor(ObjOrder.getLineStateColor(NaverMapBoundsViewActivity.this, item.state_cd));
                                    item.path.setMap(naverMap);
                                }
                                else
                                {
                                    item.path.setMap(null);
                                }
                            }
                        }
                    }

                    if (shopPolylines != null)
                    {
                        polyList = new ArrayList<ObjMapMakerNaverList.polyItem>(shopPolylines.values());
                        if (polyList != null)
                        {
                            for (ObjMapMakerNaverList.polyItem item : polyList)
                            {
                                if (item == null)
                                {
                                    continue;
                                }

                                if (item.isUpdate() == false)
                                {
                                    continue;
                                }

                                if (item.isShow() == true)
                                {
                                    item.path.setCoords(Arrays.asList(item.start_point, item.end_point));
                                    item.path.setColor(ObjOrder.getLineStateColor(NaverMapBoundsViewActivity.this, item.state_cd));
                                    item.path.setOutlineColor(ObjOrder.getLineStateColor(NaverMapBoundsViewActivity.this, item.state_cd));
                                    item.path.setMap(naverMap);
                                }
                                else
                                {
                                    item.path.setMap(null);
                                }
                            }
                        }
                    }

                    if(routeMarkers != null)
                    {
                        markerList = new ArrayList<ObjMapMakerNaverList.markerItem>(routeMarkers.values());
                        if(markerList != null) {
                            for (ObjMapMakerNaverList.markerItem item : markerList)
                            {
                                if (item == null)
                                {
                                    continue;
                                }

                                if (item.isUpdate() == false)
                                {
                                    continue;
                                }

                                if (item.isShow() == true)
                                {
                                    LatLng pos = new LatLng(item.locate_y, item.locate_x);
                                    item.marker.setPosition(pos);
                                    item.marker.setIcon(item.bitmap);
                                    item.marker.setMap(naverMap);
                                }
                                else
                                {
                                    item.marker.setMap(null);
                                }
                            }
                        }
                    }

                    if(routePolylines != null)
                    {
                        polyList = new ArrayList<ObjMapMakerNaverList.polyItem>(routePolylines.values());
                        if(polyList != null)
                        {
                            for(ObjMapMakerNaverList.polyItem item : polyList)
                            {
                                if(item == null)
                                {
                                    continue;
                                }

                                if(item.isUpdate() == false)
                                {
                                    continue;
                                }

                                if(item.isShow() == true)
                                {
                                    item.path.setCoords(Arrays.asList(item.start_point, item.end_point));
                                    item.path.setColor(ObjOrder.getLineStateColor(NaverMapBoundsViewActivity.this, item.state_cd));
                                    item.path.setOutlineColor(ObjOrder.getLineStateColor(NaverMapBoundsViewActivity.this, item.state_cd));
                                    item.path.setMap(naverMap);
                                }
                                else
                                {
                                    item.path.setMap(null);
                                }
                            }
                        }
                    }


                    updateOrderInfoView();

                    if(gpsItem != null)
                    {
                        double move_lon = gpsItem.crypt_x;
                        double move_lat = gpsItem.crypt_y;

                        // The first placement uses zoom 16; later placements keep the current
                        // zoom.
                        double zoom = (isCameraInitialized == true) ? naverMap.getCameraPosition().zoom : 16;

                        if(isAutoMove == true || isCameraInitialized == false)
                        {
                            // The first placement with orderId 0 fits all collected points with
                            // padding of 30% of the screen width, for example 324 px on a 1080 px
                            // screen. If building or fitting the bounds throws, the catch centres
                            // on the driver instead. In manual mode, after the first placement,
                            // the camera is left alone.
                            if(boundsBuilder != null && 0L == orderId && isCameraInitialized == false)
                            {
                                try {
                                    LatLngBounds bounds = boundsBuilder.build();

                                    int width = getResources().getDisplayMetrics().widthPixels;
                                    int height = getResources().getDisplayMetrics().heightPixels;

                                    int padding = (int) (width * 0.3); //offset from edges of the map 30% of screen width
                                    naverMap.moveCamera(CameraUpdate.fitBounds(bounds, padding));
                                }
                                catch(Exception e)
                                {
                                    if (0.0 < move_lon)
                                    {
                                        controlMapMoveAndZoomLevel(move_lon, move_lat, zoom);
                                    }
                                }
                            }
                            else if(0.0 < move_lon)
                            {
                                controlMapMoveAndZoomLevel(move_lon, move_lat, zoom);
                            }
                        }

                        // From here on, points stop feeding the bounds, later GPS updates take the
                        // light path, and the watchdog may count.
                        isCameraInitialized = true;
                    }
                }
                catch(Exception ignore)
                {

                }
                }
            }
        });

    }

    /**
     * Shows the accept button when canAcceptOrder allows it, and the shop and customer buttons
     * when orderId is 0 or more. It never hides a button.
     */
    private void updateButtonVisibility()
    {
        if(this.acceptButton != null && this.canAcceptOrder() == true)
        {
            this.acceptButton.setVisibility(View.VISIBLE);
        }

        if(this.dptButton != null && this.arvButton != null)
        {
            if(0L <= this.orderId)
            {
                this.dptButton.setVisibility(View.VISIBLE);
                this.arvButton.setVisibility(View.VISIBLE);
            }
        }
    }

    // 맵 센터로 이동
    public void controlMapMove(double move_lon, double move_lat)
    {
        // Pans without changing the zoom and is ignored without a map or with non-positive
        // coordinates. Longitude comes first, then latitude.
        if(naverMap != null && 0.0 < move_lon && 0.0 < move_lat)
        {
            com.naver.maps.map.CameraUpdate cameraUpdate = com.naver.maps.map.CameraUpdate.scrollTo(new LatLng(move_lat, move_lon));

            naverMap.moveCamera(cameraUpdate);
        }
    }

    /**
     * Pans and then zooms in two camera updates. Unlike controlMapMove it does not check the
     * coordinates, so its callers do.
     */
    public void controlMapMoveAndZoomLevel(double move_lon, double move_lat, double zoom)
    {
        if(naverMap != null)
        {
            com.naver.maps.map.CameraUpdate cameraUpdate = com.naver.maps.map.CameraUpdate.scrollTo(new LatLng(move_lat, move_lon));
            naverMap.moveCamera(cameraUpdate);
            naverMap.moveCamera(com.naver.maps.map.CameraUpdate.zoomTo(zoom));
        }
    }

    // 커스텀 마커 비트맵 생성
    public Bitmap createBitmapFromView(View view){
        // Measures the view with no size limits so it takes its natural wrap-content size, lays it
        // out at that size and draws it into an ARGB_8888 bitmap used as the marker icon. A view
        // that measures to zero width or height makes Bitmap.createBitmap throw.
        view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        Bitmap returnedBitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(),Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(returnedBitmap);
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        view.draw(canvas);

        return returnedBitmap;
    }


    /**
     * True from the moment onMapReady creates the timer until stopWatchDogTimer clears it.
     */
    public boolean isStartWatchDogTimer()
    {
        return(this.watchDogTimer != null);
    }

    /**
     * Mirrors goBack: it may open OrderBaechaActivity in map mode for an assigned baecha order,
     * ignoring any exception there. The system back handling then closes the screen.
     */
    @Override
    public void onBackPressed()
    {
        try
        {
            if(this.getAppCore() != null && this.getAppCore().getAppDoc() != null)
            {
                if(this.isMapMode == false)
                {
                    if(this.getAppCore().getAppDoc().getBaechaOrder() != null && this.getAppCore().getAppDoc().getBaechaOrder().isAssignOrder() == true)
                    {
                        Intent intent = new Intent(this, OrderBaechaActivity.class);
                        intent.putExtra(this.getString(R.string.key_is_map), true);
                        this.startActivityWithFadeInOut(intent);
                    }
                }
            }
        }
        catch(Exception ignore)
        {

        }

        super.onBackPressed();
    }

    /**
     * Dispatches the screen's buttons. The zoom buttons step one level through the one-argument
     * controlMapMove and do nothing at the map's limits. The close button and the toolbar back
     * button both go through goBack.
     */
    @Override
    public void onClick(View view)
    {
        switch(view.getId())
        {
            case R.id.button_view_map:
                this.moveToMyLocation();
                break;
            case R.id.button_view_map_zoom_in:
                if (this.naverMap != null && this.naverMap.getMaxZoom() > this.naverMap.getCameraPosition().zoom) {
                    this.controlMapMove(this.naverMap.getCameraPosition().zoom + 1.0d);
                    break;
                }
                break;
            case R.id.button_view_map_zoom_out:
                if (this.naverMap != null && this.naverMap.getMinZoom() < this.naverMap.getCameraPosition().zoom) {
                    this.controlMapMove(this.naverMap.getCameraPosition().zoom - 1.0d);
                    break;
                }
                break;
            case R.id.btn_order_accept:
                this.acceptOrder();
                break;
            case R.id.btn_map_dpt:
                this.moveToOrderLocation(0);
                break;
            case R.id.btn_map_arv:
                this.moveToOrderLocation(1);
                break;
            case R.id.btn_auto_move:
                this.toggleAutoMove();
                break;
            case R.id.btn_close:
                this.goBack();
                break;
            case R.id.toolbar_btn_back:
                this.goBack();
                break;

        }
    }

    /**
     * orderId defaults to 0 when the Intent lacks it, and orderRoute is read only when a route
     * list exists. The toolbar and views are set up after the Intent is read, and the screen stays
     * on while this activity is shown.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.activity_naver_map_view);

        if(this.checkAppLife() == false)
        {
            this.checkAppErrorExit();
            return;
        }

        Intent intent = getIntent();
        if(intent != null)
        {
            this.orderId = intent.getLongExtra(this.getString(R.string.flag_order_type), 0L);
            this.isMapMode = intent.getBooleanExtra(this.getString(R.string.key_is_map), false);

            if(this.getAppCore().getAppDoc().mOrderLocateRouteList != null)
            {
                this.orderRoute = intent.getIntExtra(getString(R.string.key_order_route), 0);
            }
        }

        this.setupToolbar();
        this.initView();

        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Stops the watchdog so its timer thread stops ticking once the screen is gone.
     */
    @Override
    public void onDestroy()
    {
        super.onDestroy();

        this.stopWatchDogTimer();
    }

    /**
     * Stores the map and enables zoom and scroll gestures while hiding the built-in zoom controls,
     * since the screen has its own zoom buttons. Without fine or coarse location permission it
     * returns before creating the watchdog or loading anything. The timer is created once, first
     * fires after 990 ms and repeats every 990 ms.
     */
    @Override
    public void onMapReady(@NonNull NaverMap map)
    {
        this.naverMap = map;

        this.naverMap.getUiSettings().setZoomGesturesEnabled(true);
        this.naverMap.getUiSettings().setZoomControlEnabled(false);
        this.naverMap.getUiSettings().setScrollGesturesEnabled(true);

        int permissionCheckFineLocate = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        int permissionCheckCoarseLocate = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);

        if(permissionCheckFineLocate != PackageManager.PERMISSION_GRANTED && permissionCheckCoarseLocate != PackageManager.PERMISSION_GRANTED)
        {
            return;
        }

        if(this.watchDogTimer == null)
        {
            this.watchDogTimer = new java.util.Timer();
            this.watchDogTask = new java.util.TimerTask() {
                @Override
                public void run()
                {
                    if(isCameraInitialized == false)
                    {
                        return;
                    }

                    if(hasAssignOrder == true)
                    {
                        countdownOrderRemain();
                    }
                }
            };

            this.watchDogTimer.schedule(this.watchDogTask, 990, 990);
        }

        this.refreshMap();
    }

    @Override
    public void onPause()
    {
        super.onPause();

        this.isPaused = true;
    }

    /**
     * Handles events only while the app is running and this screen is visible; otherwise, and for
     * unhandled events, the base class gets them. REST replies, sync packets and GPS updates go to
     * their own handlers.
     */
    @Override
    public void onRecvControllerEvent(IAppNotify.APP_NOTIFY eventId, Object param)
    {
        if(this.getAppCore() == null || this.getAppCore().isAppExit() == true)
        {
            super.onRecvControllerEvent(eventId, param);
            return;
        }

        if(this.isActivityVisible() == false)
        {
            super.onRecvControllerEvent(eventId, param);
            return;
        }

        switch(eventId)
        {
            case WEB_RECV_JSON:
                handleRestResponse(param);
                break;
            case SYNC_SOCKET_RECV_PACKET:
                this.handleSyncPacket(param);
                break;
            case GPS_UPDATE:
                this.onGpsItemUpdated();
                break;
            default:
                super.onRecvControllerEvent(eventId, param);
                break;
        }
    }

    /**
     * Clears isRequesting so a request can be made again after returning, refreshes button
     * visibility and reloads the map.
     */
    @Override
    public void onResume()
    {
        super.onResume();

        if(this.checkAppLife() == false)
        {
            this.checkAppErrorExit();
            return;
        }

        this.isPaused = false;
        this.isRequesting = false;

        this.updateButtonVisibility();
        this.refreshMap();
    }


    /**
     * Cancels the task and the timer and nulls both, so a second call does nothing. It runs when a
     * sync packet closes the screen, when the countdown ends and in onDestroy.
     */
    public void stopWatchDogTimer()
    {
        if(this.watchDogTask != null)
        {
            this.watchDogTask.cancel();
            this.watchDogTask = null;
        }

        if(this.watchDogTimer != null)
        {
            this.watchDogTimer.cancel();
            this.watchDogTimer = null;
        }
    }


    // 맵 줌 레벨 변경
    public void controlMapMove(double zoom)
    {
        // This one-argument overload sets only the zoom level; the zoom buttons use it.
        if(this.naverMap != null)
        {
            com.naver.maps.map.CameraUpdate cameraUpdate = com.naver.maps.map.CameraUpdate.zoomTo(zoom);

            this.naverMap.moveCamera(cameraUpdate);
        }
    }

    /**
     * Offers a call for a tapped overlay once mMapViewOrder is at STATE_3 or beyond. The overlay
     * tag must parse as an integer: 0 uses the customer's number, 1 the shop's, and 2 or any other
     * value does nothing. A confirmation dialog runs actionDial on OK, and an empty number shows a
     * toast instead. The method always returns false.
     */
    @Override public boolean onClick(@NonNull Overlay overlay)
    {
        ObjOrder mapViewOrder = this.getAppCore().getAppDoc().mMapViewOrder;
        if(mapViewOrder == null)
            return false;

        if(overlay.getTag() == null)
            return false;

        if(ObjOrder.ORDER_STATE.STATE_3.ordinal() > mapViewOrder.state_cd)
            return false;


        int type = 0;

        try
        {
            type = Integer.parseInt(overlay.getTag().toString());
        }
        catch(NumberFormatException e)
        {
            return false;
        }

        boolean isConnect = false;
        String connectMessage = "";
        String callNum = "";

        switch(type)
        {
            case 0: // 고객 마커
                isConnect = true;
                connectMessage = "[" + mapViewOrder.customer_name + "] 고객님께 전화 연결 하시겠습니까?";
                callNum = mapViewOrder.arv_person_tel_num;
                break;
            case 1: // 가맹점 마커
                isConnect = true;
                connectMessage = "[" + mapViewOrder.shop_name + "] 가맹점에 전화 연결 하시겠습니까?";
                callNum = mapViewOrder.call_num;
                break;
            case 2: // 내 위치
                isConnect = false;
                break;
        }

        if(isConnect == true)
        {
            if(TsUtil.isEmptyString(callNum) == false)
            {
                final String phoneNumber = callNum;

                this.showMessageBox(this.getString(R.string.connect_call), connectMessage, this.getString(R.string.cancel), this.getString(R.string.ok), new CustomDialogListener() {
                    @Override
                    public void onOkClickListener()
                    {
                        actionDial(phoneNumber);
                    }

                    @Override
                    public void onCancelClickListener()
                    {

                    }

                    @Override
                    public void onCenterClickListener()
                    {

                    }
                });
            }
            else
            {
                this.getAppCore().showToast(this.getString(R.string.fail_empty_call_num));
            }
        }

        return false;
    }
}
