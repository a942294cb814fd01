/*
 * Shows orders from the shared order pool on a MapView and in a list beside it, and lets the
 * driver claim them. Intent extras pick one of three modes: normal mode lists accept-state orders
 * that pass isOrderVisible and turns a tap into a run or baecha request over the sync socket, run
 * mode lists running orders, and multi-baecha mode collects a selection that one HTTP request
 * sends. Each order's shop marker, arrival marker and connecting line are kept in maps keyed by
 * order id, so an add, delete or reply packet can replace or remove just that order's overlays.
 * The MapView is discarded in onStop and rebuilt in onRestart, after which onResume clears and
 * reloads everything; switch states and the auto-move choice are written back through appDoc and
 * device.
 */
package norsaria.driver.mobileapp.ui.map

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.google.android.material.floatingactionbutton.FloatingActionButton

import java.util.ArrayList
import java.util.Collections
import java.util.LinkedList
import java.util.Queue
import java.util.concurrent.ConcurrentHashMap

import kotlin.concurrent.thread

import net.daum.mf.map.api.MapPOIItem
import net.daum.mf.map.api.MapPoint
import net.daum.mf.map.api.MapPolyline
import net.daum.mf.map.api.MapView

import norsaria.driver.mobileapp.R
import norsaria.driver.mobileapp.custom.CustomLinearLayoutManager
import norsaria.driver.mobileapp.custom.CustomRecyclerView
import norsaria.driver.mobileapp.event.IAppNotify
import norsaria.driver.mobileapp.`object`.ObjLoginInfoHttp
import norsaria.driver.mobileapp.`object`.ObjOrder
import norsaria.driver.mobileapp.protocol_rest.ProtocolHttpRest
import norsaria.driver.mobileapp.protocol_sync.PK_BASE_SYNC
import norsaria.driver.mobileapp.protocol_sync.ProtocolSyncDriverApp
import norsaria.driver.mobileapp.tsutility.OrderSortUtil
import norsaria.driver.mobileapp.tsutility.TsUtil
import norsaria.driver.mobileapp.ui.OrderBaechaActivity
import norsaria.driver.mobileapp.ui.adapter.RecycleViewMapMarkerOrderAdapter
import norsaria.driver.mobileapp.ui.base.BaseActivity

/**
 * The activity is its own click, touch and POI listener: onClick serves the two map buttons,
 * onTouch serves the empty-list views, and initMap registers it for marker taps on each new
 * MapView.
 */
class KakaoMapMarkerActivity : BaseActivity(), View.OnClickListener, View.OnTouchListener, MapView.POIItemEventListener {
    // Map 관련
    private var mapView: MapView? = null
    /**
     * List of orders beside the map. In multi-baecha mode it holds the selected orders, because
     * addOrderById, fillNewOrders and loadOrders only draw candidates in that mode and
     * toggleMultiOrderSelection adds and deletes entries.
     */
    private var orderAdapter: RecycleViewMapMarkerOrderAdapter? = null
    /**
     * While checked, and in run mode, tapping a list entry only recentres the map instead of
     * requesting the order. Its value is persisted as mMapOrderIsLock, and checkClickLock counts
     * taps only when that value is 0.
     */
    private var orderLockSwitch: Switch? = null
    /**
     * In normal mode this adds or removes the running orders' overlays on top of the accept-state
     * orders. It is persisted as mMapOrderIsRunView.
     */
    private var runOrderViewSwitch: Switch? = null
    /**
     * Visible only while the lock switch is checked. While it is checked, tapping an entry clears
     * the map and draws only that order, and drawOrder then skips every other order.
     */
    private var onlyOrderViewSwitch: Switch? = null
    /**
     * Recentres the map on the current GPS position at zoom 5 through moveToMyLocation.
     */
    private var mapViewButton: FloatingActionButton? = null
    /**
     * Flips isAutoMove. While auto-move is on, every GPS update recentres the map on the new
     * position at the current zoom.
     */
    private var autoMoveButton: Button? = null
    /**
     * Shown only in multi-baecha mode; it sends the current selection through
     * toggleMultiBaechaRequest.
     */
    private var multiOrderButton: Button? = null

    // map state flags
    private var isRunOrderMode = false
    /**
     * Set once initMap has added a MapView. onStop nulls mapView without touching this flag, so
     * the drawing helpers also check mapView.
     */
    private var isMapInitialized = false
    /**
     * Set in onPause and cleared in onResume, which then clears and reloads everything. While it
     * is set, initMap skips loading orders: after onRestart builds a new map, the reload happens
     * in onResume instead.
     */
    private var isPaused = false
    /**
     * Starts true when mMapAutoMoveBlock is 0 or less, then follows the auto-move button.
     */
    private var isAutoMove = false
    /**
     * Read from the intent; it switches list taps and marker taps to selection toggling, and the
     * list to showing only selected orders.
     */
    private var isMultiBaecha = false

    private var mapContainer: ViewGroup? = null

    // Request / UI flags
    private var isRequestPending = false

    /**
     * A single marker object reused across updates. drawMyLocation removes it and adds it again at
     * the new point, and onStop nulls it with the map so the next map gets a fresh one.
     */
    private var myLocationMarker: MapPOIItem? = null

    /**
     * Id of the order picked while "only this order" view is on; 0 means no pick. drawOrder
     * compares against it to skip other orders.
     */
    private var selectedOrderId: Long = 0
    // click lock
    private var clickCount = 0
    /**
     * clickCount and this start time in milliseconds form the sliding window that checkClickLock
     * uses to count taps on the empty list area.
     */
    private var clickWindowStart = 0L

    // UI
    private var recyclerView: CustomRecyclerView? = null
    /**
     * Created on the first lock and reused afterwards; it can't be cancelled by the user and is
     * dismissed by a delayed task.
     */
    private var clickLockDialog: AlertDialog? = null

    private var isResumed = false // 첫 onResume 이후 true
    /**
     * moveToLocation keeps only this flag, not the coordinates; onResume reads the latest gpsItem
     * instead.
     */
    private var hasPendingLocation = false // resume 전에 좌표가 들어왔는지 여부


    // overlay collections (마커/폴리라인)
    private val orderMarkers = ConcurrentHashMap<Long, MapPOIItem>()
    /**
     * orderMarkers holds the shop markers, this map the arrival markers and orderPolylines the
     * shop-to-arrival lines, one of each per order id, because drawOrderMarkers removes any old
     * entry before adding. They are concurrent maps since they are touched both on the main thread
     * and on threads started by thread { }.
     */
    private val arrivalMarkers = ConcurrentHashMap<Long, MapPOIItem>()
    private val orderPolylines = ConcurrentHashMap<Long, MapPolyline>()
    /**
     * Run-mode lines from the driver's position to each running order's next point, keyed by order
     * id and replaced on every location redraw.
     */
    private val myLocatePolylines  = ConcurrentHashMap<Long, MapPolyline>()
    /**
     * Ids that isOrderVisible held back because the list had reached limit_new_order.
     * fillNewOrders polls them first-in first-out when a slot frees, and loadOrders empties the
     * queue. An id can be queued more than once; fillNewOrders skips ids already in the adapter.
     */
    private val pendingOrderIds: Queue<Long> = LinkedList()
    /**
     * Held by fillNewOrders while it drains pendingOrderIds.
     */
    private val poolLock = Any()
    /**
     * Multi-baecha selection, order id to order, with room for 500 entries before resizing;
     * toggleMultiBaechaRequest sends at most 10 of them.
     */
    private val selectedOrders = ConcurrentHashMap<Long, ObjOrder>(500)

    /**
     * initViews runs before initToolbar because the toolbar title depends on the mode flags that
     * initViews reads from the intent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_kakao_map_marker)

        initViews()
        initToolbar()

        // 🔹 Window 레벨에서 FLAG_KEEP_SCREEN_ON 설정
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)


    }

    @SuppressLint("UseSwitchCompatOrMaterialCode")
    private fun initViews() {
        // The mode flags are read first: the entry click handler, switch visibility and the
        // loadOrders call inside initMap all depend on them.
        isRunOrderMode = intent.getBooleanExtra(getString(R.string.flag_is_running_order), false)
        isMultiBaecha = intent.getBooleanExtra(getString(R.string.flag_is_multi_order), false)

        orderLockSwitch = findViewById(R.id.switch_order_lock)
        runOrderViewSwitch = findViewById(R.id.switch_run_order_view)
        onlyOrderViewSwitch = findViewById(R.id.switch_only_order_view)
        mapViewButton = findViewById(R.id.button_view_map)
        autoMoveButton = findViewById(R.id.btn_auto_move)
        multiOrderButton = findViewById(R.id.btnMultiOrderSelected)

        orderLockSwitch?.setTextColor(TsUtil.getTextColorDef(getAppCore().appDoc.mSkin))
        runOrderViewSwitch?.setTextColor(TsUtil.getTextColorDef(getAppCore().appDoc.mSkin))
        onlyOrderViewSwitch?.setTextColor(TsUtil.getTextColorDef(getAppCore().appDoc.mSkin))

        // toggleAutoMove stores 1 here when auto-move is off and 0 when it is on, so a value of 0
        // or less means auto.
        if (getAppCore().appDoc.mMapAutoMoveBlock <= 0) {
            isAutoMove = true
            autoMoveButton!!.text = getString(R.string.text_auto)
        } else {
            isAutoMove = false
            autoMoveButton!!.text = getString(R.string.text_sudong)
        }

        recyclerView = findViewById<View>(R.id.recycler_view) as CustomRecyclerView
        recyclerView!!.setHasFixedSize(false)
        recyclerView!!.itemAnimator = null

        val emptyLayout = findViewById<View>(R.id.lay_empty_recycler_view) as LinearLayout
        val emptyView = findViewById<View>(R.id.view_empty) as View
        // Touches on the empty layout and on the view inside it both go to onTouch, which feeds
        // checkClickLock.
        recyclerView!!.setEmptyView(emptyLayout)
        recyclerView!!.layoutManager = CustomLinearLayoutManager(this)
        emptyView.setOnTouchListener(this)
        emptyLayout.setOnTouchListener(this)

        // Starts with no data; loadOrders and the add paths fill it.
        orderAdapter = RecycleViewMapMarkerOrderAdapter(this, null)
        orderAdapter!!.setOnEntryClickListener(object : RecycleViewMapMarkerOrderAdapter.OnEntryClickListener {
            override fun onEntryClick(view: View?, viewType: Int, position: Int) {
                // A position with no item gives a toast and does nothing else.
                val itemOrder = orderAdapter!!.getItemAt(position)
                if (itemOrder == null) {
                    getAppCore().showToast(getString(R.string.failed_sel_item))
                    return
                }
                if (orderLockSwitch == null) {
                    return
                }

                // With the lock off and outside run mode, a tap requests the order, or toggles its
                // selection in multi-baecha mode. Otherwise it only recentres: on departure or
                // arrival if the tap hit that part of the row, else on arrival for STATE_5 orders
                // and departure for the rest.
                if (orderLockSwitch?.isChecked != true && !isRunOrderMode) {
                    if (isMultiBaecha) {
                        toggleMultiOrderSelection(itemOrder.order_id)
                    } else {
                        onOrderClicked(itemOrder)
                    }
                } else {
                    when {
                        // crypt_y is passed as latitude and crypt_x as longitude, the same pairing
                        // drawOrderMarkers uses for markers.
                        view!!.id == R.id.lay_dpt_locate -> moveMapCenter(itemOrder.dpt_locate_crypt_y, itemOrder.dpt_locate_crypt_x, 0)
                        view.id == R.id.lay_arv_locate -> moveMapCenter(itemOrder.arv_locate_crypt_y, itemOrder.arv_locate_crypt_x, 0)
                        itemOrder.state_cd == ObjOrder.ORDER_STATE.STATE_5.ordinal -> moveMapCenter(itemOrder.arv_locate_crypt_y, itemOrder.arv_locate_crypt_x, 0)
                        else -> moveMapCenter(itemOrder.dpt_locate_crypt_y, itemOrder.dpt_locate_crypt_x, 0)
                    }

                    // 해당 오더만 보기가 체크 된 경우 선택한 오더만 노출
                    onlyOrderViewSwitch?.let { onlySwitch ->
                        if (onlySwitch.isChecked) {
                            // Clears every overlay, running-order ones included, remembers the id
                            // so drawOrder skips other orders, and draws just this one.
                            selectedOrderId = itemOrder.order_id
                            clearOverlays()
                            drawOrder(itemOrder, false)
                        }
                    }
                }
            }
        })
        recyclerView?.adapter = orderAdapter

        mapContainer = findViewById<View>(R.id.kakao_marker_map) as ViewGroup
        // mapContainer must be assigned first, since initMap returns at once when it is null.
        initMap()

        // The isChecked assignment later in initViews runs this listener when the stored value is
        // 1, which draws the running orders and writes the value back once more.
        runOrderViewSwitch?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                getAppCore().appDoc.mMapOrderIsRunView = 1
                drawRunningOrders()
            } else {
                getAppCore().appDoc.mMapOrderIsRunView = 0
                removeRunningOrdersSafe()
            }
            getAppCore().device.writeMapOrderIsRunView(getAppCore().appDoc.mMapOrderIsRunView)
        }

        // Unchecking also unchecks "only this order" view, which runs that switch's listener and
        // restores the full list, and then hides it.
        orderLockSwitch?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                getAppCore().appDoc.mMapOrderIsLock = 1
                onlyOrderViewSwitch?.visibility = View.VISIBLE
            } else {
                getAppCore().appDoc.mMapOrderIsLock = 0
                onlyOrderViewSwitch?.let { onlySwitch ->
                    if (onlySwitch.isChecked) {
                        onlySwitch.isChecked = false
                    }
                    onlySwitch.visibility = View.GONE
                }
            }
            getAppCore().device.writeMapOrderIsLock(getAppCore().appDoc.mMapOrderIsLock)
        }

        // Unchecking removes the picked order from list and map, resets the pick to 0 and reloads
        // the whole list, so the other orders come back.
        onlyOrderViewSwitch?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                getAppCore().appDoc.mMapOrderOnlyView = 1
            } else {
                getAppCore().appDoc.mMapOrderOnlyView = 0
                val orderId = selectedOrderId
                if (0L < orderId) {
                    removeOrder(orderId)
                    selectedOrderId = 0L
                    refreshOrderList()
                }
            }
            getAppCore().device.writeMapOnlyOrderView(getAppCore().appDoc.mMapOrderOnlyView)
        }

        // In multi-baecha and run modes the lock and only-view switches are hidden and their
        // stored values are not applied. In normal mode the stored values are restored, and
        // only-view is shown only when the lock is on.
        if (isMultiBaecha) {
            orderLockSwitch?.visibility = View.GONE
            onlyOrderViewSwitch?.visibility = View.GONE
            multiOrderButton?.visibility = View.VISIBLE
        } else if (isRunOrderMode) {
            orderLockSwitch?.visibility = View.GONE
            runOrderViewSwitch?.visibility = View.GONE
            onlyOrderViewSwitch?.visibility = View.GONE
        } else {
            orderLockSwitch?.let { lockSwitch ->
                lockSwitch.isChecked = getAppCore().appDoc.mMapOrderIsLock > 0 && !isMultiBaecha
                if (!lockSwitch.isChecked) {
                    onlyOrderViewSwitch?.visibility = View.GONE
                } else {
                    onlyOrderViewSwitch?.visibility = View.VISIBLE
                    onlyOrderViewSwitch?.isChecked = getAppCore().appDoc.mMapOrderOnlyView > 0 && !isMultiBaecha
                }
            }
            runOrderViewSwitch?.isChecked = getAppCore().appDoc.mMapOrderIsRunView > 0
        }

        mapViewButton?.setOnClickListener(this)
        autoMoveButton?.setOnClickListener(this)
        // The multi-baecha button uses its own lambda, so onClick handles just the two map
        // buttons.
        multiOrderButton?.setOnClickListener { toggleMultiBaechaRequest() }
    }

    /**
     * Builds a fresh MapView each time: from onCreate, and from onRestart after onStop has
     * discarded the old one. On first launch isResumed is still false, so moveToLocation only
     * marks the position pending and onResume draws it.
     */
    private fun initMap() {
        val mapContainer = mapContainer ?: return
        mapView = MapView(this)
        mapContainer.addView(mapView)
        isMapInitialized = true

        // Without a GPS fix, loadOrders is asked to centre the map on an order instead.
        val gpsItem = getAppCore().locationService.gpsItem
        if (gpsItem != null) {
            moveToLocation(gpsItem.lat, gpsItem.lng, true)
        }

        // On first launch isPaused is false and the orders load now; after onRestart it is true
        // and onResume does the reload.
        if (!isPaused) {
            loadOrders(isRunOrderMode, gpsItem == null, isMultiBaecha)
        }

        mapView?.setPOIItemEventListener(this)
    }

    /**
     * Hides the default action bar content and uses the layout's own title view and back button;
     * the title follows the mode.
     */
    private fun initToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.let { actionBar ->
            actionBar.setDisplayUseLogoEnabled(false)
            actionBar.setDisplayShowTitleEnabled(false)
            actionBar.setDisplayShowHomeEnabled(false)
            actionBar.setDisplayHomeAsUpEnabled(false)

            val tvTitle = findViewById<TextView>(R.id.tvw_activity_title)
            val btnBack = findViewById<LinearLayout>(R.id.toolbar_btn_back)
            val viewBack = findViewById<AppCompatImageView>(R.id.view_btn_back)

            if (isMultiBaecha) {
                tvTitle.setText(R.string.button_order_map_marker_multi)
            } else if (isRunOrderMode) {
                tvTitle.setText(R.string.button_order_map_marker_state_4)
            } else {
                tvTitle.setText(R.string.button_order_map_marker_state_2)
            }

            // The back button simply calls onBackPressed.
            btnBack.setOnClickListener { onBackPressed() }
        }
    }

    // =============================
    // onResume / onPause / onStop
    // =============================
    override fun onResume() {
        super.onResume()
        // From here on moveToLocation draws instead of deferring.
        isResumed = true // resume 시작


        // Draws the position held back before the first resume, using the newest fix rather than
        // the one that arrived early.
        if (hasPendingLocation) {
            hasPendingLocation = false
            val gpsItem = getAppCore().locationService.gpsItem
            if (gpsItem != null) {
                moveToLocation(gpsItem.lat, gpsItem.lng, true) // 최신 좌표로 마커 표시
            }
        }

        // Returning from the background rebuilds overlays and list from the pool, since packets
        // that arrived while paused may have changed it.
        if (isMapInitialized && isPaused) {
            isPaused = false
            clearOverlays()
            refreshOrderList()
        }

        // Releases the tap guard, so a request whose reply never came, for example while
        // OrderBaechaActivity covered this screen, does not block later taps.
        isRequestPending = false
    }

    /**
     * Overlays stay on the map while paused; onStop removes them.
     */
    override fun onPause() {
        super.onPause()
        // overlay 정리는 onStop에서 수행
        isPaused = true
    }

    /**
     * mapView is null after onStop, so a new map is built; onResume then clears and reloads
     * because isPaused is still set.
     */
    override fun onRestart() {
        super.onRestart()
        if (mapView == null) {
            initMap()
        }
    }

    /**
     * Removes the tracked overlays, then everything else on the map, including the my-location
     * marker and lines, and detaches the view. Nulling mapView makes later draw and move calls
     * return early until onRestart.
     */
    override fun onStop() {
        super.onStop()
        if (mapView != null) {
            clearOverlays()
            mapView?.removeAllPOIItems()
            mapView?.removeAllPolylines()
            mapContainer?.removeView(mapView)
        }
        // With mapView null, clearOverlays returns at once, so the overlay maps keep their entries
        // until the next clear on a live map.
        mapView = null
        myLocationMarker = null
    }

    /**
     * Dismissing the dialog here also clears the touch block that checkClickLock set on the
     * current activity's window.
     */
    override fun onDestroy() {
        super.onDestroy()


        // 클릭 잠금 다이얼로그 정리
        dismissClickLockDialog()
    }

    // =============================
    // 안전한 overlay 제거/추가
    // =============================
    // 지도에 그려진 모든 주문 마커/선 제거
    private fun clearOverlays() {
        // With no map nothing is removed and the overlay maps keep their entries.
        if (mapView == null) {
            return
        }

        if (isMapInitialized) {
            // Each map is copied with toList before iterating, so entries added or removed by
            // drawing threads meanwhile don't disturb the loop; clear then drops them all.
            for ((_, marker) in orderMarkers.toList()) {
                mapView?.removePOIItem(marker)
            }
            orderMarkers.clear()

            for ((_, marker) in arrivalMarkers.toList()) {
                mapView?.removePOIItem(marker)
            }
            arrivalMarkers.clear()

            for ((_, polyline) in orderPolylines.toList()) {
                mapView?.removePolyline(polyline)
            }
            orderPolylines.clear()

            for ((_, polyline) in myLocatePolylines.toList()) {
                mapView?.removePolyline(polyline)
            }
            myLocatePolylines.clear()
        }
    }

    /**
     * Draws each running order except STATE_3 ones without the IS_FORCED flag, using the run-mode
     * line color. For example a STATE_4 order is drawn, a STATE_3 order with flag 0 is skipped,
     * and a STATE_3 order with IS_FORCED set is drawn.
     */
    private  fun drawRunningOrders() {
        val appDoc = getAppCore().appDoc ?: return
        val pool = appDoc.mRecvOrderPool ?: return
        val list = pool.getList() ?: return

        val snapshot = ArrayList(list)  // ConcurrentModificationException 방지
        for (item in snapshot) {
            if (item != null && item.isRunningOrder()) {
                // 배차상태에서 픽업완료 상태만
                if ((ObjOrder.ORDER_STATE.STATE_3.ordinal != item.state_cd) || (item.driver_order_flag and ObjOrder.DRIVER_ORDER_FLAG.IS_FORCED.value) > 0) {
                    drawOrder(item, true)
                }
            }
        }
    }

    /**
     * Applies the same filter as drawRunningOrders, so it removes the overlays that method drew
     * for orders still in the pool; the my-location lines are left in place.
     */
    private fun removeRunningOrders() {
        val appDoc = getAppCore().appDoc ?: return
        val pool = appDoc.mRecvOrderPool ?: return
        val list = pool.getList() ?: return

        val snapshot = ArrayList(list)  // 🔹 복사 후 안전하게 순회
        for (item in snapshot) {
            if (item != null && item.isRunningOrder()) {
                // 배차상태에서 픽업완료 상태만
                if ((ObjOrder.ORDER_STATE.STATE_3.ordinal != item.state_cd) || (item.driver_order_flag and ObjOrder.DRIVER_ORDER_FLAG.IS_FORCED.value) > 0) {
                    // Each overlay is removed from the map before its entry leaves the map of
                    // overlays; missing ids are skipped.
                    if (orderMarkers.containsKey(item.order_id)) {
                        mapView?.removePOIItem(orderMarkers.getValue(item.order_id))
                        orderMarkers.remove(item.order_id)
                    }

                    if (arrivalMarkers.containsKey(item.order_id)) {
                        mapView?.removePOIItem(arrivalMarkers.getValue(item.order_id))
                        arrivalMarkers.remove(item.order_id)
                    }

                    if (orderPolylines.containsKey(item.order_id)) {
                        mapView?.removePolyline(orderPolylines.getValue(item.order_id))
                        orderPolylines.remove(item.order_id)
                    }
                }
            }
        }
    }

    /**
     * Removes one order's shop marker, arrival marker and line; an id with no overlays is ignored.
     * Its my-location line is not touched.
     */
    private fun removeOverlays(orderId: Long) {
        if (orderMarkers.containsKey(orderId)) {
            mapView?.removePOIItem(orderMarkers.getValue(orderId))
            orderMarkers.remove(orderId)
        }

        if (arrivalMarkers.containsKey(orderId)) {
            mapView?.removePOIItem(arrivalMarkers.getValue(orderId))
            arrivalMarkers.remove(orderId)
        }

        if (orderPolylines.containsKey(orderId)) {
            mapView?.removePolyline(orderPolylines.getValue(orderId))
            orderPolylines.remove(orderId)
        }
    }

    // 내 위치 이동 (resume 전이면 보류)
    private fun moveToLocation(lat: Double, lng: Double, isStart: Boolean = false) {
        // Before the first onResume only the pending flag is kept and the coordinates are dropped.
        if (!isResumed) {
            hasPendingLocation = true
            return
        }

        // An exact repeat of the marker's current coordinates is ignored; any change in either
        // value redraws.
        val markerPoint = myLocationMarker?.mapPoint
        if (markerPoint != null && lat == markerPoint.mapPointGeoCoord.latitude
            && lng == markerPoint.mapPointGeoCoord.longitude) {
            return
        }

        if (mapView == null) {
            return
        }

        // Called on the main thread, the drawing moves to a new thread per call; called elsewhere,
        // it runs on the caller's thread.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            thread {
                drawMyLocation(lat, lng, isStart)
            }
        } else {
            drawMyLocation(lat, lng, isStart)
        }
    }

/**
 * Renders the "my location" marker from an inflated layout, recentres the map and, in run mode,
 * redraws a line from here to each running order. The same MapPOIItem is removed and added again
 * at the new point; on the first call it is created.
 */
private fun drawMyLocation(lat: Double, lng: Double, atStart: Boolean) {
    val map = mapView ?: return
    val myPoint = MapPoint.mapPointWithGeoCoord(lat, lng)

    val view = LayoutInflater.from(this).inflate(R.layout.layout_marker_new, null)
    val imageView = view.findViewById<View>(R.id.ivw_marker) as ImageView
    val textView = (view.findViewById<View>(R.id.tvw_marker) as TextView).apply {
        text = "내위치"
        visibility = View.GONE
    }
    imageView.setImageResource(R.drawable.ic_maker_my_loc)

    // 기존 내 위치 마커 제거 후 재사용
    myLocationMarker?.let { map.removePOIItem(it) } ?: run {
        myLocationMarker = MapPOIItem()
    }

    // The label text is hidden, so the bitmap shows only the icon.
    myLocationMarker?.apply {
        tag = 1
        itemName = "내위치"
        markerType = MapPOIItem.MarkerType.CustomImage
        isShowCalloutBalloonOnTouch = false
        customImageBitmap = createBitmapFromView(view)
        isCustomImageAutoscale = true
        mapPoint = myPoint
        map.addPOIItem(this)
    }

    // At start the map centres at zoom 5, since moveMapCenter turns 0 into 5; later updates centre
    // only with auto-move on and keep the current zoom.
    if (atStart) moveMapCenter(lat, lng, 0)
    else if (isAutoMove) moveMapCenter(lat, lng, map.zoomLevel)

    // Uses the same running-order filter as drawRunningOrders.
    if (isRunOrderMode) {
        val list = getAppCore().appDoc?.mRecvOrderPool?.list ?: return

        // ConcurrentModificationException 방지 위한 복사본 순회
        for (item in ArrayList(list)) {
            if (item?.isRunningOrder() != true) continue
            if (ObjOrder.ORDER_STATE.STATE_3.ordinal == item.state_cd && (item.driver_order_flag and ObjOrder.DRIVER_ORDER_FLAG.IS_FORCED.value) <= 0) continue

            // The line goes to departure for baecha-state orders and to arrival otherwise.
            val target = if (item.isBaechaOrder()) {
                MapPoint.mapPointWithGeoCoord(item.dpt_locate_crypt_y, item.dpt_locate_crypt_x)
            } else {
                MapPoint.mapPointWithGeoCoord(item.arv_locate_crypt_y, item.arv_locate_crypt_x)
            }

            if (myPoint == null || target == null) continue

            // The previous line for this order is removed before the new one is added, so each
            // order keeps one line.
            myLocatePolylines.remove(item.order_id)?.let { map.removePolyline(it) }

            val polyline = MapPolyline().apply {
                // order_5 color for STATE_5 orders, order_4 for the rest.
                lineColor = if (ObjOrder.ORDER_STATE.STATE_5.ordinal == item.state_cd)
                    ContextCompat.getColor(this@KakaoMapMarkerActivity, R.color.order_5)
                else
                    ContextCompat.getColor(this@KakaoMapMarkerActivity, R.color.order_4)
                addPoint(myPoint)
                addPoint(target)
                map.addPolyline(this)
            }
            myLocatePolylines[item.order_id] = polyline
        }
    }
}

    // 해당 오더만 보기 상태를 확인한 뒤 주문 마커 그리기
    private fun drawOrder(item: ObjOrder, isRun: Boolean = false) {
        // With "only this order" view on and an order picked, any other order returns here without
        // drawing. For example, with selectedOrderId 42 an order 43 is skipped; with 0 nothing is
        // filtered.
        val onlySwitch = onlyOrderViewSwitch
        if (onlySwitch != null && onlySwitch.isChecked) {
            val onlyOrderId = selectedOrderId
            if (0L < onlyOrderId && item.order_id != onlyOrderId) {
                return
            }
        }

        // Same threading rule as moveToLocation: main-thread calls start a new thread per order.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            thread {
                drawOrderMarkers(item, isRun)
            }
        } else {
            drawOrderMarkers(item, isRun)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun drawOrderMarkers(item: ObjOrder, isRun: Boolean) {
        val map = mapView ?: return
        var shopPoint: MapPoint? = null
        val locPoint: MapPoint?

        // -------- 상점 마커 --------
        if ((item.dpt_locate_crypt_x > 0)
            && (item.dpt_locate_crypt_y > 0)
            && (item.isBaechaOrder() || item.isAcceptOrder())
        ) {
            shopPoint = MapPoint.mapPointWithGeoCoord(item.dpt_locate_crypt_y, item.dpt_locate_crypt_x)

            val shopView = LayoutInflater.from(this).inflate(R.layout.layout_marker_new, null)
            val shopIcon = shopView.findViewById<View>(R.id.ivw_marker) as ImageView
            val shopText = (shopView.findViewById<View>(R.id.tvw_marker) as TextView).apply {
                text = item.shop_name
            }
            shopIcon.setImageResource(R.drawable.ic_maker_shop)

            // Replaces any shop marker already drawn for this order, so redrawing an order does
            // not stack markers.
            if (orderMarkers.containsKey(item.order_id)) {
                map.removePOIItem(orderMarkers.getValue(item.order_id))
                orderMarkers.remove(item.order_id)
            }

            val shopMarker = MapPOIItem().apply {
                tag = item.state_cd - 10000
                itemName = item.shop_name
                markerType = MapPOIItem.MarkerType.CustomImage
                isShowCalloutBalloonOnTouch = false
                customImageBitmap = createBitmapFromView(shopView)
                isCustomImageAutoscale = true
                mapPoint = shopPoint
                userObject = item.order_id
            }
            map.addPOIItem(shopMarker)
            orderMarkers[item.order_id] = shopMarker
        }

        // -------- 도착지 마커 --------
        if ((item.arv_locate_crypt_x > 0) && (item.arv_locate_crypt_y > 0)) {
            locPoint = MapPoint.mapPointWithGeoCoord(item.arv_locate_crypt_y, item.arv_locate_crypt_x)

            val locView = LayoutInflater.from(this).inflate(R.layout.layout_marker_new, null)
            val locIcon = locView.findViewById<View>(R.id.ivw_marker) as ImageView
            val locText = (locView.findViewById<View>(R.id.tvw_marker) as TextView).apply {
                // Label is the arrival name plus the address form TsUtil.getLocateAddress picks
                // from mAddressViewType, with 0 used when that is unavailable.
                text = item.arv_locate_name + ' ' + TsUtil.getLocateAddress(
                    getAppCore()?.appDoc?.mAddressViewType ?: 0,
                    item.arv_locate_address, item.arv_locate_alternative_address)
            }
            locIcon.setImageResource(R.drawable.ic_maker_customer)

            // Replaces any arrival marker already drawn for this order.
            if (arrivalMarkers.containsKey(item.order_id)) {
                mapView?.removePOIItem(arrivalMarkers.getValue(item.order_id))
                arrivalMarkers.remove(item.order_id)
            }

            val locMarker = MapPOIItem().apply {
                tag = item.state_cd - 20000
                itemName = item.arv_locate_name
                markerType = MapPOIItem.MarkerType.CustomImage
                isShowCalloutBalloonOnTouch = false
                customImageBitmap = createBitmapFromView(locView)
                isCustomImageAutoscale = true
                mapPoint = locPoint
                userObject = item.order_id
            }
            mapView?.addPOIItem(locMarker)
            arrivalMarkers[item.order_id] = locMarker
            // -------- 주문 간 선 긋기 --------
            if ((shopPoint != null) && (locPoint != null)) {
                // Replaces any line already drawn for this order.
                if (orderPolylines.containsKey(item.order_id)) {
                    map.removePolyline(orderPolylines.getValue(item.order_id))
                    orderPolylines.remove(item.order_id)
                }

                val polyLine = MapPolyline().apply {
                    // order_4 for run-mode drawing, order_3 otherwise; toggleMultiOrderSelection
                    // later swaps the color for selected orders.
                    lineColor = if (isRun)
                        ContextCompat.getColor(this@KakaoMapMarkerActivity, R.color.order_4)
                    else
                        ContextCompat.getColor(this@KakaoMapMarkerActivity, R.color.order_3)

                    addPoint(shopPoint)
                    addPoint(locPoint)
                }
                mapView?.addPolyline(polyLine)
                orderPolylines[item.order_id] = polyLine
            }
        }
    }

    // =============================
    // 지도 이동
    // =============================
    private fun moveMapCenter(lat: Double, lng: Double, zoom: Int = 0) {
        // Ignored unless both values are positive. For example (37.5, 127.0, 0) centres at zoom 5
        // and (37.5, 127.0, 3) at zoom 3; the move is not animated.
        if (0.0 < lat && 0.0 < lng) {
            val map = mapView ?: return
            val zoomLevel = if (zoom <= 0) 5 else zoom
            map.setMapCenterPointAndZoomLevel(MapPoint.mapPointWithGeoCoord(lat, lng), zoomLevel, false)
        }
    }

    /**
     * Does nothing unless the dialog is showing, in which case it also lifts the touch block on
     * the current activity's window.
     */
    private fun dismissClickLockDialog() {
        val isShowing = clickLockDialog?.isShowing ?: false
        if (isShowing) {
            clickLockDialog?.dismiss()
            getAppCore().getAppCurrentActivity().window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    // =============================
    // View <-> Bitmap
    // =============================
    private fun createBitmapFromView(v: View): Bitmap {
        // The view is never attached, so it is given wrap-content params, measured with no size
        // limit and laid out at 0,0 to get its natural size.
        v.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        v.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        v.layout(0, 0, v.measuredWidth, v.measuredHeight)
        // The bitmap is the measured size in ARGB_8888, and the view is drawn straight onto it.
        val b = Bitmap.createBitmap(v.measuredWidth, v.measuredHeight, Bitmap.Config.ARGB_8888)
        val c = Canvas(b)
        v.layout(v.left, v.top, v.right, v.bottom)
        v.draw(c)
        return b
    }

    /**
     * Deselecting drops the order from selection and list and recolors its line back to order_3.
     * Selecting accepts only pool orders with state_cd 2, checks the count limits, then adds it
     * and paints its line red. Ids not in the pool do nothing.
     */
    private fun toggleMultiOrderSelection(orderId: Long) {
        if (selectedOrders.containsKey(orderId)) {
            // 이미 선택되어 있다면 해제
            selectedOrders.remove(orderId)
            orderAdapter?.delItem(orderId)  // 리스트에서 제거

            // A line is recolored by removing it, changing lineColor and adding it again.
            orderPolylines[orderId]?.let { polyLine ->
                mapView?.removePolyline(polyLine)                     // 원래 선 제거
                polyLine.lineColor = ContextCompat.getColor(this, R.color.order_3)           // 기본 색으로 되돌림
                mapView?.addPolyline(polyLine)
            }
        } else {
            // 새로 선택
            val order = getAppCore().appDoc.mRecvOrderPool.get(orderId)
            if (order != null) {
                if (order.state_cd != 2) {
                    return
                }

                // 주문 상태검증
                if (getAppCore().appDoc.mLoginInfoHttp.order_max_running_count > 0) {
                    // The limit is order_max_running_count minus the orders in STATE_3, 4 and 5.
                    // For example a limit of 5 with 3 running leaves 2, so a third selection is
                    // refused with a toast.
                    val stateCount = getAppCore().appDoc.mRecvOrderPool.getCount(ObjOrder.ORDER_STATE.STATE_3.ordinal) + getAppCore().appDoc.mRecvOrderPool.getCount(ObjOrder.ORDER_STATE.STATE_4.ordinal) + getAppCore().appDoc.mRecvOrderPool.getCount(ObjOrder.ORDER_STATE.STATE_5.ordinal)
                    val availableOrderCount = getAppCore().appDoc.mLoginInfoHttp.order_max_running_count - stateCount
                    if (selectedOrders.size >= availableOrderCount) {
                        getAppCore().showToast(getString(R.string.failed_order_max_baecha_count_exceeded))
                        return
                    }
                } else {
                    // 최대배차 갯수 체크
                    if (selectedOrders.size >= getAppCore().appDoc.mLoginInfoHttp.driverMultiBaechaCount) {
                        // Without a running-count limit, driverMultiBaechaCount caps the selection
                        // instead.
                        getAppCore().showToast(getString(R.string.failed_multi_baecha_count_exceeded))
                        return
                    }
                }

                selectedOrders[orderId] = order
                orderAdapter?.addItem(order)             // 리스트에 추가

                // 선택된 주문의 선 색상 변경
                orderPolylines[orderId]?.let { polyLine ->
                    mapView?.removePolyline(polyLine)
                    // The selected order's line is redrawn in opaque red.
                    polyLine.lineColor = Color.argb(255,255,0,0) // 빨간색
                    mapView?.addPolyline(polyLine) // 새 색상으로 다시 그림
                }
            }
        }
    }

    /**
     * Sends the selection in one ORDER_MULTI_BAECHA request. It needs 1 to 10 selected orders; the
     * reply arrives as WEB_RECV_JSON and goes to handleOrderProcedureResult, which clears the
     * waiting state and loading view.
     */
    private fun toggleMultiBaechaRequest() {
        if (!isMultiBaecha) {
            return
        }

        if (selectedOrders.isEmpty() || selectedOrders.size <= 0) {
            getAppCore().showToast(getString(R.string.failed_multi_baecha_count_zero))
            return
        }

        if (selectedOrders.size > 10) {
            getAppCore().showToast(getString(R.string.failed_multi_baecha_count_exceeded))
            return
        }

        setWaitHttpRes(true)
        displayLoading(true)

        // Without a fix the request carries 0.0 for both coordinates.
        val gpsItem = getAppCore().locationService.gpsItem
        val lat = gpsItem?.lat ?: 0.0
        val lng = gpsItem?.lng ?: 0.0

        // Ten slots start at 0, so unused ones are sent as 0. For example three selected orders
        // fill slots 0 to 2 in the map's iteration order and slots 3 to 9 stay 0. The size check
        // above keeps the index below 10.
        val order_id = arrayOfNulls<Long>(10)
        for (i in 0 until 10) {
            order_id[i] = 0L
        }

        var i = 0
        val iter = selectedOrders.entries.iterator()
        while(iter.hasNext()) {
            val entry = iter.next()
            order_id[i] = entry.key
            i += 1
        }

        // Fixed parameter list: ten order ids, state codes 2 and 4, the driver key in
        // extra_data_int, the position and extra_flag 2.
        val fileSource = arrayOf<String?>(
            "order_id_01=" + order_id[0],
            "order_id_02=" + order_id[1],  // 2~10
            "order_id_03=" + order_id[2],
            "order_id_04=" + order_id[3],
            "order_id_05=" + order_id[4],
            "order_id_06=" + order_id[5],
            "order_id_07=" + order_id[6],
            "order_id_08=" + order_id[7],
            "order_id_09=" + order_id[8],
            "order_id_10=" + order_id[9],
            "req_old_state_cd=2",
            "req_new_state_cd=4",
            "extra_data_int=" + getAppCore().appDoc.mLoginInfoHttp.driver_key, // 기사키값 전달,
            "extra_data_var=",
            "locate_crypt_x=" + lng, "locate_crypt_y=" + lat, "extra_flag=2"
        )
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.ORDER_MULTI_BAECHA, null, fileSource, null, false, null)
    }

    /**
     * Registers the run request with code 3 in appDoc and sends PK_ORDER_RUN_REQ; a bound order is
     * sent by its bind_order_id. Any stored baecha order is cleared first. The reply is packet
     * 1222.
     */
    private fun requestRun(item: ObjOrder, isPackOrder: Boolean) {
        if (isRequestPending) {
            return
        }
        // isRequestPending blocks repeated taps. It is cleared by onResume, by 1212/1222
        // replies and when sending fails.
        isRequestPending = true

        displayLoading(true, false)
        getAppCore().appDoc.setBaechaOrder(null, 0)

        // Both branches do the same steps and differ only in the id used.
        if (isPackOrder) {
            getAppCore().appDoc.addOrderRunReuqest(item.bind_order_id, 3)
            val req = ProtocolSyncDriverApp.PK_ORDER_RUN_REQ(item.bind_order_id, getAppCore().appDoc.mLoginInfoHttp.driver_key, 3)
            if (!getAppCore().syncServer.sendPacketToSocketServer(req)) {
                isRequestPending = false
                displayLoading(false)
            }
        } else {
            getAppCore().appDoc.addOrderRunReuqest(item.order_id, 3)

            val req = ProtocolSyncDriverApp.PK_ORDER_RUN_REQ(item.order_id, getAppCore().appDoc.mLoginInfoHttp.driver_key, 3)
            if (!getAppCore().syncServer.sendPacketToSocketServer(req)) {
                isRequestPending = false
                displayLoading(false)
            }
        }
    }

    /**
     * Two paths chosen by USE_DRIVER_ORDER_ASSIGN_REQUEST. With the flag, PK_DRIVER_BAECHA_REQ is
     * sent with code 6 and, on a successful send, the order is stored with 3; packet 1212 then
     * opens the baecha screen. Without it, the order is stored with 0 and OrderBaechaActivity
     * opens at once.
     */
    private fun requestBaecha(itemX: ObjOrder, isPackOrder: Boolean) {
        if (isRequestPending) {
            return
        }
        isRequestPending = true

        // Any order left from an earlier request is cleared before the new one.
        if (getAppCore().appDoc.getBaechaOrder() != null) {
            getAppCore().appDoc.setBaechaOrder(null, 0)
        }

        var orderId = itemX.order_id

        // 묶음 오더이면 대표 오더 아이디로 배차요청 보냄.
        if (isPackOrder) {
            orderId = itemX.bind_order_id
        }

        // A failed send releases the tap guard and hides loading; in the other path the guard
        // stays set until onResume or a reply.
        if ((getAppCore().appDoc.mLoginInfoHttp.company_driver_config_flag and ObjLoginInfoHttp.DRIVER_COMPANY_CONFIG_FLAG.USE_DRIVER_ORDER_ASSIGN_REQUEST.getValue()) > 0) {
            // 배차요청
            val p = ProtocolSyncDriverApp.PK_DRIVER_BAECHA_REQ(orderId, getAppCore().appDoc.mLoginInfoHttp.driver_key, 6)
            if (getAppCore().syncServer.sendPacketToSocketServer(p)) {
                getAppCore().appDoc.setBaechaOrder(itemX, 3)
            } else {
                isRequestPending = false
                displayLoading(false)
            }
        } else {
            // 배차 플레그 설정
            getAppCore().getAppDoc().setBaechaOrder(itemX, 0)

            // 배차 팝업 표시
            val intent = Intent(getAppCore().getAppCurrentActivity(), OrderBaechaActivity::class.java)
            // In this path isRequestPending stays true; onResume clears it when this screen comes
            // back.
            startActivityWithFadeInOut(intent)

            // 재콜처리
            val sub1 = getAppCore().getAppDoc().mOption
            // REORDER_VIEW_FIX marks the order as a reorder; otherwise bit 0x40 of mOption does
            // the same; if neither is set, m_is_sound_play is set instead.
            if ((getAppCore().appDoc.mLoginInfoHttp.company_driver_config_flag and ObjLoginInfoHttp.DRIVER_COMPANY_CONFIG_FLAG.REORDER_VIEW_FIX.getValue()) > 0) {
                itemX.m_is_reorder = true
            } else if ((sub1 and 0x40) > 0) {
                itemX.m_is_reorder = true
            } else {
                itemX.m_is_sound_play = true
            }
        }
    }

    /**
     * Handles an order pushed by packet 1101 or re-added after 1201. Orders missing from the pool,
     * or any call before the adapter exists, are ignored.
     */
    private fun addOrderById(orderId: Long) {
        if (getAppCore().appDoc == null || orderAdapter == null) {
            return
        }

        val order = getAppCore().appDoc.mRecvOrderPool.get(orderId) ?: return
        if (isRunOrderMode) {
            // In run mode a pushed order is added only while running, skipping STATE_3 orders
            // without bit 2 of driver_order_flag.
            if (order.isRunningOrder() && !((ObjOrder.ORDER_STATE.STATE_3.ordinal == order.state_cd) && ((order.driver_order_flag and ObjOrder.DRIVER_ORDER_FLAG.IS_FORCED.value) <= 0))) {  // 배차 상태는 배송중에 포함 시킴
                orderAdapter?.addItem(order)
                drawOrder(order, true)
            }
        } else {
            // Normal mode takes only accept-state orders and computes their distance from the
            // driver before filtering.
            if (order.isAcceptOrder()) {    // 배차주문만
                val gpsItem = getAppCore().locationService.gpsItem
                if (gpsItem != null) {
                    val lng = gpsItem.crypt_x
                    val lat = gpsItem.crypt_y
                    val srcLng = order.dpt_locate_crypt_x
                    val srcLat = order.dpt_locate_crypt_y

                    // Distance is -1 when any coordinate is exactly 0 or there is no fix;
                    // isOrderVisible's distance filter lets -1 through.
                    if (0.0 == lng || 0.0 == lat || 0.0 == srcLng || 0.0 == srcLat) {
                        order.my_distance = -1f
                    } else {
                        order.my_distance = TsUtil.getComparePositionRange(lng, lat, srcLng, srcLat).toFloat()
                    }
                } else {
                    order.my_distance = -1f
                }

                // isOrderVisible may queue the id instead when the list is full. In multi-baecha
                // mode the order is drawn but not listed.
                if (isOrderVisible(order)) {
                    // 멀티배차 처리는 리스트 노출로직 다른로직으로 처리
                    if (!isMultiBaecha) {
                        orderAdapter?.addItem(order)
                    }
                    drawOrder(order, false)
                }
            }
        }
    }

    /**
     * Drops the order from selection, list and map, then lets fillNewOrders use the freed slot.
     * Its my-location line, if any, is left.
     */
    private fun removeOrder(orderId: Long) {
        if (orderAdapter == null) {
            return
        }

        // 삭제 주문이 현재 선택되어 있는 주문이면 선택 정보도 삭제
        selectedOrders.remove(orderId)
        // The adapter is updated on the calling thread; only the overlay removal moves to a new
        // thread when called on the main thread.
        orderAdapter?.delItem(orderId)

        if (Looper.getMainLooper() == Looper.myLooper()) {
            thread {
                removeOverlays(orderId)
            }
        } else {
            removeOverlays(orderId)
        }

        // 새로운 오더 추가
        fillNewOrders()
    }

    /**
     * Moves removeRunningOrders off the main thread the same way removeOrder moves removeOverlays.
     */
    private fun removeRunningOrdersSafe() {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            thread {
                removeRunningOrders()
            }
        } else {
            removeRunningOrders()
        }
    }


    /**
     * Events are handled here only while the app is running and this screen is visible; otherwise,
     * and for unknown kinds, they go to the base class.
     */
    override fun onRecvControllerEvent(what: IAppNotify.APP_NOTIFY?, obj: Any?) {
        if ((getAppCore() == null) || getAppCore()!!.isAppExit || !isActivityVisible) {
            super.onRecvControllerEvent(what, obj)
            return
        }

        if (what === IAppNotify.APP_NOTIFY.WEB_RECV_JSON) {    // Http REST 프로토콜에 대한 응답
            handleHttpEvent(what, obj)
        } else if (what === IAppNotify.APP_NOTIFY.GPS_UPDATE) {
            // GPS updates are ignored until initMap has run.
            if (isMapInitialized) {
                val gpsItem = getAppCore().locationService.gpsItem
                if (gpsItem != null) {
                    moveToLocation(gpsItem.lat, gpsItem.lng, false)
                }
            }
        } else if (what === IAppNotify.APP_NOTIFY.SYNC_SOCKET_RECV_PACKET) {    // 동기, 주문 프로토콜에 대한 응답
            handleSyncPacket(obj)
        } else if (what === IAppNotify.APP_NOTIFY.SYNC_SOCKET_CONNECT_SUCCESS) {
            // After a socket reconnect the pool may differ, so all overlays are cleared and the
            // list reloaded.
            if (isMapInitialized) {
                clearOverlays()
                refreshOrderList()
            }
        } else {
            super.onRecvControllerEvent(what, obj)
        }
    }

    /**
     * Dispatches sync packets by headCmd: 1101 add, 1102 delete, 1201 assign, 1212 baecha reply,
     * 1222 run reply, 1242 done. Any other command is ignored.
     */
    private fun handleSyncPacket(obj: Any?) {
        if (obj == null) {
            return
        }

        // Every packet here is cast to PK_BASE_SYNC before its command is read.
        val base = obj as PK_BASE_SYNC

        if (base.headCmd.toInt() == 1101) {  // 주문 추가
            val p = obj as ProtocolSyncDriverApp.PK_ORDER_ADD
            addOrderById(p.m_order_id)
        } else if (base.headCmd.toInt() == 1102) {   // 주문 삭제
            val p = obj as ProtocolSyncDriverApp.PK_ORDER_DEL
            removeOrder(p.m_order_id)
        } else if (base.headCmd.toInt() == 1201) { // 주문 요청
            // The order leaves list and map; in run mode it is then re-added, and addOrderById
            // keeps it only if it counts as running.
            val p = obj as ProtocolSyncDriverApp.PK_SERVER_BAECHA_ASSIGN

            // 이미 타 기사가 채가고 다른기사에게 요청이 들어온 경우
            removeOrder(p.m_order_id)
            if (isRunOrderMode) {
                addOrderById(p.m_order_id)
            }
        } else if (base.headCmd.toInt() == 1212) { // 내가 요청한 주문에 대한 응답
            // A reply releases the tap guard and hides loading before anything else, whatever the
            // result.
            isRequestPending = false
            displayLoading(false, false)

            val p = obj as ProtocolSyncDriverApp.PK_DRIVER_BAECHA_RES?

            removeOrder(p!!.m_order_id)

            // 수신성공
            if (1 == p.m_result_value) {
                // 내가 요청한 배차에 대한 응답이 승인이면 대기상태 로 처리
                getAppCore().appDoc.mOrderRemainCount = if (getAppCore().appDoc.mLoginInfoSyncSocket == null) 10 else getAppCore().appDoc.mLoginInfoSyncSocket.driver_baecha_hold_sec
                // Hold time comes from the sync login, falling back to 10 when that login is
                // missing or its value is 0 or less. For example 15 stays 15 and 0 becomes 10.
                if (getAppCore().appDoc.mOrderRemainCount <= 0) {  // 값이 0 이하인 경우 기본값으로 정의
                    getAppCore().appDoc.mOrderRemainCount = 10
                }

                // 배차 화면 표시
                if (getAppCore().appDoc.getBaechaOrder() != null) {
                    // Opens the baecha screen only when requestBaecha stored an order on a
                    // successful send.
                    val intent = Intent(this, OrderBaechaActivity::class.java)
                    startActivityWithFadeInOut(intent)
                }
            }
        } else if (base.headCmd.toInt() == 1222) {
            // Same release as for 1212; the order is then removed and any message body is shown.
            isRequestPending = false
            displayLoading(false, false)
            val p = obj as ProtocolSyncDriverApp.PK_ORDER_RUN_RES

            removeOrder(p.m_order_id)

            // A null body counts as length 0 and shows nothing.
            if (p.m_msg_body?.length ?: 0 > 0) {
                getAppCore().showToast(p.m_msg_body)
            }
        } else if (base.headCmd.toInt() == 1242) { // 배송완료
            val p = obj as ProtocolSyncDriverApp.PK_ORDER_DONE_RES

            removeOrder(p.m_order_id)
        }
    }

    /**
     * Only the ORDER_MULTI_BAECHA reply is handled here; other REST replies are ignored.
     */
    private fun handleHttpEvent(what: IAppNotify.APP_NOTIFY?, obj: Any?) {
        if (obj == null) {
            return
        }

        val p = obj as ProtocolHttpRest
        if (p.procName == ProtocolHttpRest.HTTP.ORDER_MULTI_BAECHA) {
            handleOrderProcedureResult()
        }
    }

    // 멀티배차 요청 결과 처리
    private fun handleOrderProcedureResult() {
        // The wait state and loading view are cleared before the result is read, so they end even
        // when no result is stored.
        setWaitHttpRes(false)
        displayLoading(false)

        // A result with ret_cd above 0 closes this screen. With a message, that and clearing the
        // stored result happen after the message box is closed; without one, at once.
        val result = getAppCore().appDoc.mOrderProcedureResult ?: return
        if (!TsUtil.isEmptyString(result.ret_msg)) {
            showMessageBox(result.ret_msg) {
                if (result.ret_cd > 0) {
                    finish()
                }
                getAppCore().appDoc.mOrderProcedureResult = null
            }
        } else {
            if (result.ret_cd > 0) {
                finish()
            }
            getAppCore().appDoc.mOrderProcedureResult = null
        }
    }

    // 데이터 전부 삭제하고 새로 로딩
    private fun refreshOrderList() {
        // Normal mode reloads accept-state orders and then adds or removes running overlays to
        // match the run-view switch; run mode reloads running orders. Neither recentres the map.
        if (!isRunOrderMode) {
            loadOrders(false, false, isMultiBaecha)
            if (runOrderViewSwitch != null) {
                if (runOrderViewSwitch!!.isChecked) {
                    drawRunningOrders()
                } else {
                    removeRunningOrdersSafe()
                }
            }
        } else {
            loadOrders(true, false, isMultiBaecha)
        }
    }

    // 오더 클릭 제한
    private fun checkClickLock() {
        // Runs only outside run mode, with all three server limits above 0, the lock switch off
        // and the driver attended. Seconds are truncated, so a tap 10.9 s after the window opened
        // counts as 10 and stays inside a 10 s limit.
        if (isRunOrderMode) {
            return
        }

        if (!checkAppLife()) {
            return
        }

        val secLimit = getAppCore().getAppDoc().mLoginInfoHttp.driver_order_click_sec_limit
        val countLimit = getAppCore().getAppDoc().mLoginInfoHttp.driver_order_click_count_limit
        val lockLimit = getAppCore().getAppDoc().mLoginInfoHttp.driver_order_click_lock_limit

        if (secLimit <= 0 || countLimit <= 0 || lockLimit <= 0) {
            return
        }

        // When a lock fires, touches on the current activity's window are blocked, a dialog that
        // can't be cancelled is shown, and after lockLimit seconds, 5000 ms for a limit of 5, both
        // are undone and the count is reset.
        if ((getAppCore().getAppDoc().mMapOrderIsLock == 0) && (getAppCore().getAppDoc().mLoginInfoHttp.driver_attend > 0)) {
            if (clickCount <= 0) {
                clickWindowStart = System.currentTimeMillis()
            }

            // Worked example with secLimit 10 and countLimit 3: the first tap opens a window and
            // counts 1, taps two and three count 2 and 3, and a fourth tap within 10 s counts 4
            // and locks. A tap more than 10 s after the window opened restarts the window and
            // counts 1.
            var diff = System.currentTimeMillis() - clickWindowStart
            diff = diff / 1000
            if (diff > secLimit) {
                clickWindowStart = System.currentTimeMillis()
                clickCount = 0
            }

            clickCount += 1
            if ((countLimit < clickCount) && (diff <= secLimit)) {
                clickCount = 0

                // 잠금 동안 화면 터치 차단
                getAppCore().getAppCurrentActivity().window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)

                // The dialog is built once and shown again on later locks.
                if (clickLockDialog == null) {
                    val builder = AlertDialog.Builder(getAppCore().getAppCurrentActivity())
                    val tilteUm = "빈 오더창 터치"
                    builder.setMessage("빈 오더창 터치하여 " + lockLimit + "초간 잠깁니다!!")
                    clickLockDialog = builder.create()
                    if (clickLockDialog == null) {
                        return
                    }

                    clickLockDialog?.setTitle(tilteUm)
                    clickLockDialog?.setCancelable(false)
                }

                clickLockDialog?.show()
                // The delayed task runs on the main looper, so dismissing and resetting happen on
                // the UI thread.
                Handler(Looper.getMainLooper()).postDelayed({
                    dismissClickLockDialog()
                    clickCount = 0
                }
                    , lockLimit * 1000L
                )
            }
        }
    }

    // 새로운 오더 추가
    private fun fillNewOrders() {
        // Refills the list from pendingOrderIds in normal mode when limit_new_order is positive
        // and the list is below it.
        if (isRunOrderMode || orderAdapter == null) {
            return
        }

        val limit = getAppCore().appDoc.mLoginInfoHttp.limit_new_order
        if (limit <= 0) {
            return
        }

        if ((orderAdapter?.itemCount ?: 0) >= limit) {
            return
        }

        synchronized(poolLock) {
            val pool = getAppCore().appDoc.mRecvOrderPool

            if (pool != null) {
                // Polls ids first-in first-out until the local count reaches the limit or the
                // queue is empty. Ids no longer in the pool, already listed, not in accept state
                // or filtered out are dropped. For example with limit 20, 19 listed and queue [7,
                // 8], order 7 is added and 8 stays queued.
                var i = orderAdapter?.itemCount ?: 0
                while ((i < limit) && (pendingOrderIds.size > 0)) {
                    val nextId = pendingOrderIds.poll() as Long
                    val order = pool.get(nextId) ?: continue
                    if (orderAdapter?.getItem(nextId) == null) {
                        if (order.isAcceptOrder() && isOrderVisible(order)) {
                            // 멀티배차 처리는 리스트 노출로직 다른로직으로 처리
                            if (isMultiBaecha) {
                                drawOrder(order, false)
                            } else {
                                val isAdd = orderAdapter?.addItem(order) ?: false
                                if (isAdd) {
                                    drawOrder(order, false)
                                }
                            }
                            // In multi-baecha mode drawn-only orders also count toward the limit,
                            // although the adapter does not grow.
                            i++
                        }
                    }
                }
            }
        }
    }

    // 주문 노출조건 판별
    private fun isOrderVisible(order: ObjOrder): Boolean {
        // Applies the display filters in turn and returns false at the first failure. The last
        // check also queues the id when the list is full, so calling this can change
        // pendingOrderIds.
        if (getAppCore().appDoc.mLoginInfoSyncSocket == null) {
            return false
        }
        if (getAppCore().appDoc.mLoginInfoHttp.driver_attend == 0) {  // 기사출근 상태가아니면 패스
            return false
        }

        val companyId = getAppCore().appDoc.mLoginInfoHttp.company_id
        var selDistance = getAppCore().appDoc.mOrderSelDistance
        val orderShowType = getAppCore().appDoc.mOrderShowOrderType
        val orderType = getAppCore().appDoc.mOrderType
        val driverLev1CompanyId = getAppCore().appDoc.mLoginInfoHttp.company_lev1_id
        val configFlag = getAppCore().appDoc.mLoginInfoHttp.company_driver_config_flag
        // DISTANCE_CIRCLE_LOCK turns the distance filter off by setting the radius to 0.
        if ((configFlag and ObjLoginInfoHttp.DRIVER_COMPANY_CONFIG_FLAG.DISTANCE_CIRCLE_LOCK.getValue()) > 0) {
            selDistance = 0
        }
        val sub1 = getAppCore().appDoc.mOption

        // 재오더 보기 고정이 아니면서 재오더 숨김 옵션인 경우 제외
        if ((configFlag and ObjLoginInfoHttp.DRIVER_COMPANY_CONFIG_FLAG.REORDER_VIEW_FIX.getValue()) <= 0) {
            // Reorders are hidden when bit 0x40 of mOption is set, unless REORDER_VIEW_FIX is on.
            if (order.isReOrder && (sub1 and 0x40) > 0) {
                return false
            }
        }

        // With radius 3 an order at 4.2 is hidden while one at 2.0 passes; an unknown distance of
        // -1 always passes.
        if (selDistance > 0 && order.my_distance > selDistance) {
            return false
        }

        // Show type 1 keeps only isMyOrder orders, 3 keeps only the others, 4 keeps the driver's
        // company_lev1_id and 5 keeps the rest; other values keep all.
        if (1 == orderShowType) {
            // 자사콜 설정이면,원콜, 내회사 리스트만 허용
            if (!order.isMyOrder(companyId, getAppCore().appDoc.mCompanyCallList)) {
                return false
            }
        } else if (3 == orderShowType) {
            // 타사콜 설정이면, 원콜, 내회사 리스트빼고 출력
            if (order.isMyOrder(companyId, getAppCore().appDoc.mCompanyCallList)) {
                return false
            }
        } else if (4 == orderShowType) {
            // 계열사 설정
            if (order.company_company_level_1_id != driverLev1CompanyId) {
                return false
            }
        } else if (5 == orderShowType) {
            // 계열사 반대 설정
            if (order.company_company_level_1_id == driverLev1CompanyId) {
                return false
            }
        }

        // 대행사의 콜은 자사콜만 본다는 옵션이 설정된 경우
        if ((order.extra_flag and ObjOrder.EXTRA_FLAG.EXTRA_INFO_FLAG_ONLY_JASA_DRIVER_USE.getValue()) > 0) {
            // Orders flagged EXTRA_INFO_FLAG_ONLY_JASA_DRIVER_USE must pass isMyOrder on company
            // id alone.
            if (!order.isMyOrder(companyId, null)) {
                return false
            }
        }

        // Order type 1 keeps order_type_cd 10 to 19 and type 2 keeps 20 to 29; for example type 1
        // hides a code of 25.
        if (orderType > 0) {
            if (orderType == 1) {
                if ((10 > order.order_type_cd) || (19 < order.order_type_cd)) {
                    return false
                }
            } else if (orderType == 2) {
                if ((20 > order.order_type_cd) || (29 < order.order_type_cd)) {
                    return false
                }
            }
        }

        // A non-empty selected-company list keeps only orders from those companies; an empty or
        // missing list keeps all.
        if ((getAppCore().appDoc.mSelCompanyList != null) && (getAppCore().appDoc.mSelCompanyList.getList().size > 0)) {
            var bFind = false
            for (itemX in getAppCore().appDoc.mSelCompanyList.getList()) {
                if (itemX.company_id == order.company_id) {
                    bFind = true
                    break
                }
            }

            if (!bFind) {
                return false
            }
        }

        // 묶음주문 중 대표오더만 표시
        val bindOrderId = order.bind_order_id
        // Of a bound group only the order whose id equals bind_order_id is shown. With bind id
        // 100, order 100 passes and order 101 is hidden; bind id 0 passes.
        if ((0L < bindOrderId) && (order.order_id != bindOrderId)) {
            return false
        }

        // With FORCED_ORDER_ASSIGN_HIDE_OTHER set, nothing is shown while mCompanyBaechaOrders is
        // non-empty.
        if ((getAppCore().appDoc.mLoginInfoHttp.company_driver_config_flag and ObjLoginInfoHttp.DRIVER_COMPANY_CONFIG_FLAG.FORCED_ORDER_ASSIGN_HIDE_OTHER.getValue()) > 0) {
            if (getAppCore().appDoc.mCompanyBaechaOrders.size > 0) {
                // 배차창이 출력해 있는 중이면, 다른 배차,픽업 주문은 안보임처리
                return false
            }
        }

        // 신규 오더 표시 제한 처리
        if (!isRunOrderMode) {
            // The limit check comes last, so only orders that pass every other filter are queued
            // for fillNewOrders.
            val limit = getAppCore().appDoc.mLoginInfoHttp.limit_new_order
            if (limit > 0) {
                if (orderAdapter!!.itemCount >= limit) {
                    pendingOrderIds.offer(order.order_id)
                    return false
                }
            }
        }

        return true
    }



    // =============================
// 버튼/UI 클릭 처리
// =============================
    override fun onClick(v: View?) {
        // A view without an id or an unknown id is ignored.
        val id = v?.id ?: return
        when (id) {
            R.id.button_view_map -> moveToMyLocation()
            R.id.btn_auto_move -> toggleAutoMove()
        }
    }

    /**
     * Without a GPS fix nothing moves.
     */
    private fun moveToMyLocation() {
        val gpsItem = getAppCore().locationService.gpsItem
        gpsItem?.let {
            moveMapCenter(it.lat, it.lng, 0)
        }
    }

    /**
     * Flips auto-move, updates the button text, persists the choice and tells the driver in a
     * message box on the current activity.
     */
    private fun toggleAutoMove() {
        isAutoMove = !isAutoMove
        val msg: String
        if (isAutoMove) {
            autoMoveButton?.text = getString(R.string.text_auto)
            msg = getAppCore().appCurrentActivity.getString(R.string.text_map_auto_move)
        } else {
            autoMoveButton?.text = getAppCore().appCurrentActivity.getString(R.string.text_sudong)
            msg = getAppCore().appCurrentActivity.getString(R.string.text_map_auto_unmove)
        }

        // Stored inverted as a block flag, 1 for off and 0 for on, which initViews reads back.
        getAppCore().appDoc.mMapAutoMoveBlock = if (!isAutoMove) 1 else 0
        getAppCore().device.writeMapAutoMove(
            getAppCore().appDoc.mMapAutoMoveBlock
        )
        getAppCore().getAppCurrentActivity().showMessageBox(msg)

    }

    // =============================
// 주문 목록 로딩
// =============================
    private fun loadOrders(isRunMode: Boolean, moveToFirst: Boolean, isMultiBaechaMode: Boolean) {
        // Clears the list and the pending queue but not the overlays; drawOrderMarkers replaces
        // each order's overlays by id, and callers clear the map first where needed.
        if (recyclerView == null) return

        orderAdapter?.clearItem()
        pendingOrderIds.clear()

        val appDoc = getAppCore().appDoc ?: return
        val gpsItem = getAppCore().locationService.gpsItem
        val orderPool = appDoc.mRecvOrderPool

        if (orderPool != null) {
            // Works on a copy of the pool list, so packets that change the pool meanwhile don't
            // disturb the loop; a null list leaves the list empty.
            val snapshot = orderPool.list?.let { ArrayList(it) } ?: return  // ✅ 스냅샷
            // Sorting by urgency before filtering means that, with a limit, the earliest orders in
            // that order are listed and the rest are queued.
            if (!isRunMode && getAppCore().appDoc.mLoginInfoHttp.limit_new_order > 0) {
                Collections.sort(snapshot, OrderSortUtil.SortUrgency)
            }

            var firstLat = 0.0
            var firstLng = 0.0

            for (item in ArrayList(snapshot)) {
                item?.let {
                    if (isRunMode) {
                        // 러닝모드: 배송중 주문 중 픽업 전 배차(STATE_3 && flag&2 없음)는 제외
                        if (it.isRunningOrder()) {
                            // Same running-order filter as drawRunningOrders; skipped orders are
                            // neither drawn nor listed.
                            if (ObjOrder.ORDER_STATE.STATE_3.ordinal == it.state_cd &&
                                (it.driver_order_flag and ObjOrder.DRIVER_ORDER_FLAG.IS_FORCED.value) <= 0
                            ) {
                                return@let
                            }
                            drawOrder(it, true)
                            orderAdapter?.addItem(it)
                        }
                    } else {
                        // 일반 모드: 접수 상태만 거리 계산 후 조건 체크
                        if (it.isAcceptOrder()) {
                            // m_is_del is reset to false on each accept-state order loaded here.
                            it.m_is_del = false

                            // Distance is computed only when not already positive; a stored
                            // positive value is kept.
                            if (0.0f >= it.my_distance) {
                                gpsItem?.let { g ->
                                    val lng = g.crypt_x
                                    val lat = g.crypt_y
                                    val srcLng = it.dpt_locate_crypt_x
                                    val srcLat = it.dpt_locate_crypt_y
                                    it.my_distance =
                                        if (0.0 == lng || 0.0 == lat || 0.0 == srcLng || 0.0 == srcLat) -1f
                                        else TsUtil.getComparePositionRange(lng, lat, srcLng, srcLat)
                                            .toFloat()
                                } ?: run { it.my_distance = -1f }
                            }

                            // Multi-baecha mode only draws candidates; the list gets the selected
                            // orders below.
                            if (isOrderVisible(it)) {
                                if (isMultiBaechaMode) {
                                    drawOrder(it, false)
                                } else {
                                    drawOrder(it, false)
                                    orderAdapter?.addItem(it)
                                }
                            }
                        }
                    }

                    // 첫 좌표 확보 (위도/경도 둘 다)
                    if (firstLat <= 0 || firstLng <= 0) {
                        firstLat = it.dpt_locate_crypt_x
                        firstLng = it.dpt_locate_crypt_y
                    }
                }
            }

            // 다중배차 모드: 선택된 주문 다시 추가
            if (isMultiBaechaMode) {
                // The list was cleared above, so the current selection is added back.
                for (entry in selectedOrders) {
                    orderAdapter?.addItem(entry.value)
                }
            }

            // 지도 이동 (moveToFirst=true, 좌표 > 0 일 때만)
            if (moveToFirst && firstLat > 0 && firstLng > 0) {
                val center = MapPoint.mapPointWithGeoCoord(firstLng, firstLat)
                mapView?.setMapCenterPointAndZoomLevel(center, 5, false)
            }
        }

        // One full refresh after the bulk adds.
        orderAdapter?.notifyDataSetChanged()
    }


    /**
     * Only accept or assign orders pass the first check. Accept orders are then checked against
     * the running-count limit and the click-lock time before a run or baecha request is sent.
     */
    private fun onOrderClicked(item: ObjOrder) {
        // 해당 오더를 선점할 수 없는 상태인지 확인.
        if (!item.isAcceptOrder() && !item.isAssignOrder()) {
            getAppCore().showToast(getString(R.string.order_state_changed_fail))
            return
        }

        // 주문 상태검증
        if (item.isAcceptOrder()) {
            // For example a limit of 3 with 3 orders in STATE_3 to STATE_5 refuses the tap with a
            // toast.
            if (getAppCore().appDoc.mLoginInfoHttp.order_max_running_count > 0) {
                val stateCount = getAppCore().appDoc.mRecvOrderPool.getCount(ObjOrder.ORDER_STATE.STATE_3.ordinal) + getAppCore().appDoc.mRecvOrderPool.getCount(ObjOrder.ORDER_STATE.STATE_4.ordinal) + getAppCore().appDoc.mRecvOrderPool.getCount(ObjOrder.ORDER_STATE.STATE_5.ordinal)
                if (getAppCore().appDoc.mLoginInfoHttp.order_max_running_count <= stateCount) {
                    getAppCore().showToast(getString(R.string.fail_order_running_count_max))
                    return
                }
            }
        }

        // 오더 클릭락 타이머 설정 모드이면, 마지막 오더클릭 시간이 현재 시간과 설정된 시간 차이 이내인 경우
        if (item.isAcceptOrder()) {
            // 오더 선착 제한 시간 셋팅된 경우
            val limitSec = getAppCore().appDoc.mLoginInfoHttp.order_click_lock_sec
            if (limitSec > 0) {
                val refTimestamp: Int = item.date_2_ticks_sec
                val currTimestamp = TsUtil.getCurrentTimeStampSecond() - refTimestamp
                // Remaining time is the lock seconds minus the seconds since date_2_ticks_sec.
                // With a 30 s lock, an order from 100 s ago gives -70 and proceeds; one from 10 s
                // ago gives 20 and shows a toast with 20.
                val timeRemaining = getAppCore().appDoc.mLoginInfoHttp.order_click_lock_sec - currTimestamp

                if (timeRemaining > 0) {
                    getAppCore().showToast(String.format(getString(R.string.fail_order_click_lock), timeRemaining))
                    return
                }
            }

            // An order with a positive bind_order_id is sent by that id.
            val isPackOrder = (item.bind_order_id > 0)
            // 바로 운행 가능 설정이면서 운행 옵션이 켜져 있으면 운행 요청, 아니면 배차 요청
            val options = getAppCore().appDoc.mOption
            // A run request needs both DIRECT_RUN_ABLE in the company flags and bit 0x0100 in
            // mOption; otherwise a baecha request is sent.
            if ((getAppCore().appDoc.mLoginInfoHttp.company_driver_config_flag and ObjLoginInfoHttp.DRIVER_COMPANY_CONFIG_FLAG.DIRECT_RUN_ABLE.getValue()) > 0 && (options and 0x0100) > 0) {
                requestRun(item, isPackOrder)
            } else {
                requestBaecha(item, isPackOrder)
            }
        }
    }

    // =============================
    // 지도 POI 이벤트
    // =============================
    override fun onPOIItemSelected(view: MapView?, item: MapPOIItem?) {
        // Only multi-baecha mode reacts. Either marker of an order carries its id in userObject,
        // so tapping shop or arrival toggles the same selection; the my-location marker has none
        // and gives 0, which is ignored.
        if (isMultiBaecha) {
            val orderId = item?.userObject?.toString()?.toLong() ?: 0L
            if (0L < orderId) {
                toggleMultiOrderSelection(orderId)
            }
        }
    }

    /**
     * The remaining listener callbacks are required by the interface and do nothing.
     */
    override fun onCalloutBalloonOfPOIItemTouched(view: MapView?, item: MapPOIItem?) {}

    override fun onCalloutBalloonOfPOIItemTouched(
        view: MapView?,
        item: MapPOIItem?,
        buttonType: MapPOIItem.CalloutBalloonButtonType?
    ) {}

    override fun onDraggablePOIItemMoved(view: MapView?, item: MapPOIItem?, point: MapPoint?) {}

    // 빈 리스트 영역 터치 시 클릭 제한 검사
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // Only a finger lifted on the empty layout or the view inside it counts as a tap for
        // checkClickLock; masking with 0xff drops the pointer index bits. Returning false lets the
        // event continue.
        if (event != null) {
            val id = v?.id
            if (id == R.id.lay_empty_recycler_view || id == R.id.view_empty) {
                val action = event.action and 0xff
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP) {
                    checkClickLock()
                }
            }
        }
        return false
    }

}
