/*
 * Shows the driver's orders on a TMap map beside a list, in one of three modes taken from the
 * launching intent: open orders to accept, the driver's running orders, or a multi-select mode
 * that dispatches up to ten open orders in one HTTP request. Orders come from the shared order
 * pool in AppDoc. reloadOrderList and addOrderToMap filter them, put them into the adapter and
 * call drawOrderMarkers, which keeps a departure marker, an arrival marker and a route line per
 * order in maps keyed by order id. Sync packets, HTTP replies and GPS updates arrive through
 * onRecvControllerEvent and add, remove or redraw single orders or the driver's own marker. Switch
 * states, auto-move and the order lock are copied into AppDoc and written to the device so they
 * persist.
 */
package norsaria.driver.mobileapp.ui.map

import android.content.Intent
import android.graphics.Color
import android.graphics.PointF
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.skt.Tmap.TMapData
import com.skt.Tmap.TMapMarkerItem
import com.skt.Tmap.TMapPoint
import com.skt.Tmap.TMapPolyLine
import com.skt.Tmap.TMapView
import com.skt.Tmap.poi_item.TMapPOIItem

import java.util.ArrayList
import java.util.Collections
import java.util.LinkedList
import java.util.Queue
import java.util.concurrent.ConcurrentHashMap

import net.daum.android.map.util.BitmapUtils

import norsaria.driver.mobileapp.R
import norsaria.driver.mobileapp.appmain.AppDoc
import norsaria.driver.mobileapp.custom.CustomLinearLayoutManager
import norsaria.driver.mobileapp.custom.CustomRecyclerView
import norsaria.driver.mobileapp.event.IAppNotify
import norsaria.driver.mobileapp.`object`.ObjLoginInfoHttp
import norsaria.driver.mobileapp.`object`.ObjOrder
import norsaria.driver.mobileapp.protocol_rest.ProtocolHttpRest
import norsaria.driver.mobileapp.protocol_sync.PK_BASE_SYNC
import norsaria.driver.mobileapp.protocol_sync.ProtocolSyncDriverApp
import norsaria.driver.mobileapp.service.LocationService
import norsaria.driver.mobileapp.tsutility.OrderSortUtil
import norsaria.driver.mobileapp.tsutility.TsUtil
import norsaria.driver.mobileapp.ui.OrderBaechaActivity
import norsaria.driver.mobileapp.ui.adapter.RecycleViewMapMarkerOrderAdapter
import norsaria.driver.mobileapp.ui.base.BaseActivity

/**
 * Also listens to its own buttons and to touches on the empty-list views; those touches feed the
 * order-click limit in checkOrderClickLimit.
 */
class TMapMarkerActivity : BaseActivity(), View.OnClickListener, View.OnTouchListener {
    // region Navigation Settings
    private var markerMapLayout: LinearLayout? = null               // Maker Map Layout
    private var mapView: TMapView? = null                           // Map View
    private var orderAdapter: RecycleViewMapMarkerOrderAdapter? = null
    private var recyclerView: CustomRecyclerView? = null            // Recycler View
    private var orderLockSwitch: Switch? = null                     // Order Lock
    private var runOrderViewSwitch: Switch? = null                  // Run Order View Switch
    private var onlyOrderViewSwitch: Switch? = null                // Only Order View Switch
    private var viewMapButton: FloatingActionButton? = null         // View Map Button
    private var autoMoveButton: Button? = null                      // Auto Move Button
    private var multiBaechaButton: Button? = null                   // Multi Baecha Button
    /**
     * Read from the intent. When true the list shows running orders, the three switches are
     * hidden, and the click limit and the pending queue are switched off.
     */
    private var runningOrderMode = false                           // Running Order Mode
    /**
     * Set in setupMapView. Refresh on resume, refresh on socket reconnect, GPS updates and
     * clearAllMarkers all do nothing until it is true.
     */
    private var mapReady = false                                  // Map View Ready
    /**
     * Set in onPause; onResume clears it and reloads the orders, so changes made while another
     * screen was on top show up.
     */
    private var isPaused = false                                   // Is Paused
    /**
     * When true, each GPS update recenters the map. It is stored inverted as mMapAutoMoveBlock,
     * where 0 means auto-move is on.
     */
    private var autoMove = false                                   // Auto Move
    /**
     * Read from the intent. In this mode the list holds only the selected orders in multiOrders,
     * while all open orders appear as markers.
     */
    private var multiBaechaMode: Boolean = false
    /**
     * Order kept alone on the map while the only-order switch is on; 0 means no order is selected
     * and drawOrderMarkers does not filter.
     */
    private var selectedOrderId = 0L
    /**
     * Taps counted inside the current window of checkOrderClickLimit; reset when the window
     * expires or a lock fires.
     */
    private var clickCount = 0
    /**
     * Start of the current tap-counting window, in epoch milliseconds.
     */
    private var clickWindowStart = 0L
    /**
     * Set on the first onResume and not cleared afterwards. Until then updateMyLocation only
     * records a pending start location.
     */
    private var resumed = false
    /**
     * Set when updateMyLocation runs before the first onResume. onResume then replays the current
     * GPS fix as a start location, which also centers the map.
     */
    private var pendingStartLocation = false
    /**
     * Built on the first lock and reused for later locks; dismissed by dismissLockDialog.
     */
    private var lockDialog: AlertDialog? = null
    // endregion

    // region Map Settings
    private var mapData: TMapData? = null                           // Map Data
    /**
     * Departure markers by order id. Each one is added to the map under the id "<orderId>d".
     */
    private val orderMarkers = ConcurrentHashMap<Long, TMapMarkerItem>(500)
    /**
     * Arrival markers by order id, added to the map under "<orderId>a".
     */
    private val customerMarkers = ConcurrentHashMap<Long, TMapMarkerItem>(500)
    /**
     * Departure-to-arrival route lines by order id, added to the map under the order id string.
     * toggleMultiOrder restyles these lines to show the selection.
     */
    private val orderPolyLines = ConcurrentHashMap<Long, TMapPolyLine>(500)
    /**
     * Running-mode lines from the driver's position to an order's target, added to the map under
     * "my-<orderId>".
     */
    private val myPolyLines = ConcurrentHashMap<Long, TMapPolyLine>(500)
    /**
     * Blocks a second dispatch or run request while one is pending. It is cleared when a send
     * fails, when a 1212 or 1222 response arrives, and on every onResume.
     */
    private var requestInProgress: Boolean? = false
    /**
     * Single marker for the driver, added under "myLocate". Its stored latitude and longitude let
     * updateMyLocation skip fixes that did not move.
     */
    private val myLocationMarker = TMapMarkerItem()
    /**
     * Ids of orders that passed every filter but did not fit under limit_new_order.
     * fillFromPending moves them into the list when slots free up.
     */
    private val pendingOrderIds: Queue<Long> = LinkedList()
    /**
     * Guards the draining loop in fillFromPending.
     */
    private val queueLock = Any()
    /**
     * Orders selected in multi-dispatch mode, keyed by order id. sendMultiBaecha sends their keys,
     * and the adapter mirrors this selection.
     */
    private val multiOrders = ConcurrentHashMap<Long, ObjOrder>(500)

    // endregion

    // region Initialization
    override fun onCreate(savedInstanceState: Bundle?) {
        // The steps run in a fixed order.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_t_map_marker)

        // initViews must run before setupToolbar, because the toolbar title depends on
        // multiBaechaMode and runningOrderMode, which initViews reads from the intent.
        initViews()
        setupToolbar()

        // Keeps the display on for as long as this window is visible.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    private fun initViews() {
        // Both flags default to false, which gives the open-order mode.
        runningOrderMode = intent.getBooleanExtra(getString(R.string.flag_is_running_order), false)
        multiBaechaMode = intent.getBooleanExtra(getString(R.string.flag_is_multi_order), false)
        // Recycler View
        recyclerView = findViewById<View>(R.id.recycler_view) as CustomRecyclerView
        recyclerView?.setHasFixedSize(false)
        // With no item animator, adapter changes redraw at once without animation.
        recyclerView?.itemAnimator = null

        val mEmptyLayout: View = findViewById(R.id.lay_empty_recycler_view)
        val mEmptyView: View = findViewById(R.id.view_empty)
        // The recycler view shows mEmptyLayout whenever the adapter has no items.
        recyclerView?.setEmptyView(mEmptyLayout)
        recyclerView?.layoutManager = CustomLinearLayoutManager(this)
        // Touches on either empty view reach onTouch, which counts them toward the click limit.
        mEmptyView.setOnTouchListener(this)
        mEmptyLayout.setOnTouchListener(this)
        // Switch
        orderLockSwitch = findViewById(R.id.switch_order_lock)
        runOrderViewSwitch = findViewById(R.id.switch_run_order_view)
        onlyOrderViewSwitch = findViewById(R.id.switch_only_order_view)

        // Button
        viewMapButton = findViewById(R.id.button_view_map)
        autoMoveButton = findViewById(R.id.btn_auto_move)
        multiBaechaButton = findViewById(R.id.btnMultiOrderSelected)

        // Apply Skin
        orderLockSwitch?.setTextColor(
            TsUtil.getTextColorDef(
                appCore.getAppDoc().mSkin
            )
        )
        runOrderViewSwitch?.setTextColor(
            TsUtil.getTextColorDef(
                appCore.getAppDoc().mSkin
            )
        )
        onlyOrderViewSwitch?.setTextColor(
            TsUtil.getTextColorDef(
                appCore.getAppDoc().mSkin
            )
        )
        // Auto Move
        if (appCore.getAppDoc().mMapAutoMoveBlock <= 0) {
            // A non-positive mMapAutoMoveBlock means auto-move is on. The button text shows the
            // current mode.
            autoMove = true
            autoMoveButton?.text = getString(R.string.text_auto)
        } else {
            autoMove = false
            autoMoveButton?.text = getString(R.string.text_sudong)
        }
        // Map View
        markerMapLayout = findViewById(R.id.t_marker_map)
        // The map view is created in code, given the API key from resources, and then placed in
        // the layout container.
        mapView = TMapView(this)
        mapView!!.setSKTMapApiKey(getString(R.string.t_map_key))
        markerMapLayout?.addView(mapView)

        // Used only by findRoutePolyLine, to ask for a road route between two points.
        mapData = TMapData()

        // The adapter starts with no list; reloadOrderList and addOrderToMap fill it.
        orderAdapter = RecycleViewMapMarkerOrderAdapter(
            this, null
        )
        orderAdapter!!.setOnEntryClickListener(object :
            RecycleViewMapMarkerOrderAdapter.OnEntryClickListener {
            override fun onEntryClick(view: View?, viewType: Int, position: Int) {

                // A position that no longer maps to an item shows a toast and ends the click.
                val item: ObjOrder = orderAdapter!!.getItemAt(position) ?: run {
                    appCore.showToast(getString(R.string.failed_sel_item))
                    return
                }
                // With the order lock on, or in running mode, a row tap only moves the map and
                // never requests the order.
                orderLockSwitch?.let { ol ->

                    if (ol.isChecked || runningOrderMode) {    // 오더 락 상태
                        // A tap on the departure or arrival area centers on that point. Like every
                        // call to moveMapCenter, it passes y before x.
                        if (view?.id == R.id.lay_dpt_locate) {
                            moveMapCenter(
                                item.dpt_locate_crypt_y, item.dpt_locate_crypt_x, 0
                            )
                        } else if (view?.id == R.id.lay_arv_locate) {
                            moveMapCenter(
                                item.arv_locate_crypt_y, item.arv_locate_crypt_x, 0
                            )
                        } else {
                            // A tap elsewhere on the row centers on the arrival point for state-5
                            // orders and on the departure point otherwise.
                            if (item.state_cd == ObjOrder.ORDER_STATE.STATE_5.ordinal) {
                                moveMapCenter(
                                     item.arv_locate_crypt_y, item.arv_locate_crypt_x, 0
                                )
                            } else {
                                moveMapCenter(
                                    item.dpt_locate_crypt_y, item.dpt_locate_crypt_x, 0
                                )
                            }
                        }
                        // With only-order view on, the tapped order becomes the selection. The map
                        // is wiped and redrawn with just that order; drawOrderMarkers then drops
                        // every other id.
                        if (onlyOrderViewSwitch?.isChecked == true) {
                            selectedOrderId = item.order_id
                            clearAllMarkers()
                            drawOrderMarkers(item, false)
                        }
                    } else {
                        // With the lock off, a tap toggles the order's selection in multi mode,
                        // and otherwise goes through handleOrderClick to request it.
                        if (multiBaechaMode) {   // 다중 배차 모드
                            this@TMapMarkerActivity.toggleMultiOrder(item.order_id)
                        } else {
                            handleOrderClick(item)
                        }
                    }
                } ?: run { return } // 오더 락 스위치가 없으면 처리하지 않음
            }
        })
        // The listeners below are registered before setupMapView restores the saved switch states.
        // Restoring those states therefore fires them, and running markers are drawn on start when
        // the run-view setting is on.
        recyclerView?.setAdapter(orderAdapter)

        runOrderViewSwitch?.setOnCheckedChangeListener { _, isChecked ->
            onRunViewToggled(isChecked)
        }
        orderLockSwitch?.setOnCheckedChangeListener { _, isChecked ->
            onOrderLockToggled(isChecked)
        }
        onlyOrderViewSwitch?.setOnCheckedChangeListener { _, isChecked ->
            onOnlyOrderToggled(isChecked)
        }
        // Running mode uses none of the three switches.
        if (runningOrderMode) {
            orderLockSwitch?.visibility = View.GONE
            runOrderViewSwitch?.visibility = View.GONE
            onlyOrderViewSwitch?.visibility = View.GONE
        }

        viewMapButton?.setOnClickListener(this)
        autoMoveButton?.setOnClickListener(this)

        // Called last, so the adapter and switch listeners already exist when the first order load
        // runs.
        setupMapView()
        multiBaechaButton?.setOnClickListener {
            this@TMapMarkerActivity.sendMultiBaecha()
        }
    }

    /**
     * Saves the run-view setting as 1 or 0 in AppDoc and on the device, and adds or removes the
     * running orders' markers without touching the list.
     */
    private fun onRunViewToggled(enable: Boolean) {
        if (enable) {
            appCore.getAppDoc().mMapOrderIsRunView = 1
            redrawRunningOrders()
        } else {
            appCore.getAppDoc().mMapOrderIsRunView = 0
            removeRunningMarkers()
        }
        appCore.getDevice().writeMapOrderIsRunView(appCore.getAppDoc().mMapOrderIsRunView)
    }

    /**
     * The only-order switch is offered only while the order lock is on.
     */
    private fun onOrderLockToggled(enable: Boolean) {

        if (enable) {
            appCore.getAppDoc().mMapOrderIsLock = 1
            onlyOrderViewSwitch?.visibility = View.VISIBLE
        }
        else {
            appCore.getAppDoc().mMapOrderIsLock = 0
            onlyOrderViewSwitch?.apply {
                if (isChecked) {
                    // Unchecking fires onOnlyOrderToggled(false). That drops the single-order
                    // filter and restores all markers before the switch is hidden.
                    isChecked = false // 상태 강제 해제
                }
                visibility = View.GONE
            }
        }
        appCore.getDevice().writeMapOrderIsLock(appCore.getAppDoc().mMapOrderIsLock)
    }

    /**
     * Saves the only-order setting. Turning it off with an order selected removes that order's map
     * items, clears the selection and reloads everything, so the full marker set returns.
     */
    private fun onOnlyOrderToggled(enable: Boolean) {

        if (enable) {
            appCore.getAppDoc().mMapOrderOnlyView = 1
        } else {
            appCore.getAppDoc().mMapOrderOnlyView = 0
            if (selectedOrderId > 0L) {
                removeOrderFromMap(selectedOrderId) // 기존에 클릭한 오더 마커 제거
                selectedOrderId = 0L
                refreshOrderDisplay() // 전체 마커 복원
            }
        }
        appCore.getDevice().writeMapOnlyOrderView(appCore.getAppDoc().mMapOrderOnlyView)
    }

    /**
     * The action bar's built-in title and home views are turned off; the layout's own title view
     * and back button are used instead.
     */
    private fun setupToolbar() {
        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)

        supportActionBar?.run {
            setDisplayUseLogoEnabled(false)
            setDisplayShowTitleEnabled(false)
            setDisplayShowHomeEnabled(false)
            setDisplayHomeAsUpEnabled(false)

            val titleTextView = findViewById<View>(R.id.tvw_activity_title) as TextView
            val backButton = findViewById<View>(R.id.toolbar_btn_back) as LinearLayout
            val backImageView = findViewById<View>(R.id.view_btn_back) as AppCompatImageView
            // The title names the mode: multi-dispatch, running orders or open orders.
            if(multiBaechaMode){
                titleTextView.setText(R.string.button_order_map_marker_multi)
            }else {
                val resId = if (runningOrderMode) R.string.button_order_map_marker_state_4
                else R.string.button_order_map_marker_state_2
                titleTextView.setText(resId)
            }
            // 뒤로가기 버튼 클릭
            backButton.setOnClickListener {
                onBackButtonClicked()
            }
        }
    }

    /**
     * The custom back button behaves like the system back action.
     */
    private fun onBackButtonClicked() {
        onBackPressed()
    }

    /**
     * Draws the driver's marker if a GPS fix exists, then loads the orders. They are centered on
     * the first order only when there is no fix (isFirstLoad), so an existing fix keeps the map on
     * the driver. Last, it sets up the switches and the marker tap handler for the current mode.
     */
    private fun setupMapView() {
        mapView?.apply {
            // Set before the first load, so later refreshes and GPS updates are accepted from now
            // on.
            mapReady = true
            val gpsItem = appCore.getLocationService().getGpsItem()
            gpsItem?.let { gps ->
                updateMyLocation(gps.lat,gps.lng,true)
            }
            val isFirstLoad = (gpsItem == null)
            reloadOrderList(runningOrderMode, isFirstLoad, multiBaechaMode)
            if (multiBaechaMode){
                orderLockSwitch?.visibility = View.GONE
                onlyOrderViewSwitch?.visibility = View.GONE
                multiBaechaButton?.visibility = View.VISIBLE
            }else if (!runningOrderMode) {
                if (orderLockSwitch != null) {
                    orderLockSwitch?.isChecked =
                        appCore.getAppDoc().mMapOrderIsLock > 0 && !multiBaechaMode
                    // orderLockSwitch is not null here, so this test equals isChecked. Only-order
                    // view is restored only when the lock is restored as on.
                    if(orderLockSwitch?.isChecked != false) {
                        onlyOrderViewSwitch?.visibility = View.VISIBLE
                        onlyOrderViewSwitch?.isChecked =
                            appCore.getAppDoc().mMapOrderOnlyView > 0 && !multiBaechaMode
                    }else{
                        onlyOrderViewSwitch?.visibility = View.GONE
                    }
                }
                // Setting this fires onRunViewToggled, which draws or removes the running markers
                // to match the saved setting.
                runOrderViewSwitch?.isChecked = appCore.getAppDoc().mMapOrderIsRunView > 0
            }

            // Map taps go to the callback below; press-up events are not handled.
            setOnClickListenerCallBack(object : TMapView.OnClickListenerCallback {
                override fun onPressUpEvent(p0: ArrayList<TMapMarkerItem>?, p1: ArrayList<TMapPOIItem>?, p2: TMapPoint?, p3: PointF?): Boolean {
                    return false
                }

                // Handles marker taps only in multi mode. Each tapped marker id is turned back
                // into an order id whose selection is toggled. Every path returns false.
                override fun onPressEvent(markerList: ArrayList<TMapMarkerItem>?, poiList: ArrayList<TMapPOIItem>?, point: TMapPoint?, pointf: PointF?): Boolean {
                    // 다중 배차 모드일 때 마커 클릭 처리
                    if (multiBaechaMode && markerList != null) {
                        // 클릭된 모든 마커의 오더 ID 추출 및 다중 배차 처리
                        for (markerItem in markerList) {
                            val id = markerItem

                            if (!TsUtil.isEmptyString(id.id)) {
                                // If the driver's own marker is among the tapped markers, handling
                                // stops at once, including for any markers that follow it in the
                                // list.
                                if (id.id == "myLocate") {
                                    return false
                                }

                                val orderIdStr = id.id
                                // Marker ids are the order id plus "d" or "a". Stripping both
                                // letters recovers the key, for example "1234d" or "1234a" gives
                                // 1234.
                                val orderId = orderIdStr?.replace("d", "")?.replace("a", "")?.toLong() ?: 0L

                                if (orderId > 0L) {
                                    this@TMapMarkerActivity.toggleMultiOrder(orderId)
                                }
                            }
                        }
                    }
                    return false
                }
            })
        }
    }

    /**
     * Only the multi-dispatch reply is handled here. Its result is read from AppDoc by
     * showProcedureResult.
     */
    private fun handleHttpEvent(what: IAppNotify.APP_NOTIFY?, _obj: Any?) {
        if (_obj == null) return

        val _obj2 = _obj as ProtocolHttpRest
        val procName = _obj2.procName
        if (procName == ProtocolHttpRest.HTTP.ORDER_MULTI_BAECHA) showProcedureResult()
    }


    /**
     * Dispatches sync packets by header command: 1101 adds an order, 1102 deletes one, 1201 is a
     * server assignment, 1212 and 1222 answer this screen's requests, and 1242 reports an order
     * done.
     */
    private fun handleSyncPacket(_obj: Any?) {
        if (_obj == null) return
        val pk = _obj as PK_BASE_SYNC

        when {
                // The payload is cast to the class that matches the command, then the order is
                // looked up in the pool and shown if it passes the filters.
                pk.headCmd.toInt() == 1101 -> {
                val add = pk as ProtocolSyncDriverApp.PK_ORDER_ADD
                addOrderToMap(add.m_order_id)
            }

                pk.headCmd.toInt() == 1102 -> {
                val del = pk as ProtocolSyncDriverApp.PK_ORDER_DEL
                removeOrderFromMap(del.m_order_id)
            }

                pk.headCmd.toInt() == 1201 -> {
                // The order leaves the open list. In running mode it is added again through
                // addOrderToMap, so it appears as a running order from the current pool data.
                val assign = pk as ProtocolSyncDriverApp.PK_SERVER_BAECHA_ASSIGN
                removeOrderFromMap(assign.m_order_id)
                if (runningOrderMode) addOrderToMap(assign.m_order_id)
            }

                pk.headCmd.toInt() == 1212 -> {
                // This answers requestBaecha's sync request, so the busy flag and the loading view
                // are cleared before the result is checked.
                requestInProgress = false
                displayLoading(false, false)

                val res = pk as ProtocolSyncDriverApp.PK_DRIVER_BAECHA_RES
                removeOrderFromMap(res.m_order_id)
                if (1 == res.m_result_value) {
                    // On result 1 the hold countdown comes from driver_baecha_hold_sec in the sync
                    // login info. It falls back to 10 when that info is null or the value is not
                    // positive; for example, a hold of 0 becomes 10.
                    appCore.getAppDoc().mOrderRemainCount =
                        if (appCore.getAppDoc().mLoginInfoSyncSocket == null) {
                            10
                        } else {
                            appCore.getAppDoc().mLoginInfoSyncSocket.driver_baecha_hold_sec
                        }
                    if (appCore.getAppDoc().mOrderRemainCount <= 0) appCore.getAppDoc().mOrderRemainCount =
                        10
                    // The dispatch screen opens only if requestBaecha's stored order is still set.
                    if (appCore.getAppDoc().getBaechaOrder() != null) {
                        val intent = Intent(this, OrderBaechaActivity::class.java)
                        startActivityWithFadeInOut(intent)
                    }

                }
            }

                pk.headCmd.toInt() == 1222 -> {
                // Answer to requestOrderRun: it clears the busy state, drops the order from this
                // map, and shows any server message as a toast.
                requestInProgress = false
                displayLoading(false, false)

                val res = pk as ProtocolSyncDriverApp.PK_ORDER_RUN_RES
                removeOrderFromMap(res.m_order_id)
                if (res.m_msg_body != null && res.m_msg_body!!.length > 0) appCore.showToast(res.m_msg_body)
            }

                pk.headCmd.toInt() == 1242 -> {
                val res = pk as ProtocolSyncDriverApp.PK_ORDER_DONE_RES
                removeOrderFromMap(res.m_order_id)
            }
        }
    }

    // endregion

    // region Order Management
    private fun reloadOrderList(
        isRun: Boolean,
        isMove: Boolean,
        isMultiBaecha: Boolean
    ) {
        // Rebuilds the list from the order pool for the given mode. Markers already on the map are
        // not cleared here; drawOrderMarkers replaces them by id. isMove centers the map on the
        // first order with positive coordinates.
        if (recyclerView == null) return

        // Clearing the pending queue with the list means shouldShowOrder refills the queue from
        // scratch during this pass.
        orderAdapter?.clearItem()
        pendingOrderIds.clear()
        val appDoc: AppDoc = appCore.getAppDoc() ?: return
        val gpsItem: LocationService.GpsItem? = appCore.getLocationService().getGpsItem()

        appDoc.mRecvOrderPool?.let { pool ->
            val orderList = ArrayList<ObjOrder>()
            if (pool.getList() != null) {
                orderList.addAll(pool.getList())
            } else {
                return
            }
            // With a new-order limit set, the open list is sorted by OrderSortUtil.SortUrgency
            // first. The orders that fill the limited slots follow that order, and the rest go to
            // the pending queue.
            if (!isRun) {
                if (appCore.getAppDoc().mLoginInfoHttp.limit_new_order > 0) {
                    Collections.sort(orderList, OrderSortUtil.SortUrgency)
                }
            }
            var dx = 0.0
            var dy = 0.0

            // Iterates over a copy of the pool list and skips null entries.
            for (item in ArrayList(orderList)) {
                item?.let { order ->
                    if (isRun) {
                        // Running mode lists running orders, except state-3 orders without the
                        // IS_FORCED driver flag. The same rule appears in redrawRunningOrders,
                        // removeRunningMarkers, updateMyLocation and addOrderToMap.
                        if (order.isRunningOrder) {
                            // 배차상태 - 지역노출 값 체크
                            if ((ObjOrder.ORDER_STATE.STATE_3.ordinal == order.state_cd) &&
                                (order.driver_order_flag and ObjOrder.DRIVER_ORDER_FLAG.IS_FORCED.value) <= 0
                            ) {
                                // 지역 설정된 오더만 노출할 수 없는 오더
                                return@let
                            } else {
                                drawOrderMarkers(order, isRun)

                                orderAdapter?.addItem(order)
                            }
                        }
                    } else {
                        // Open mode lists acceptable orders only. Their deletion mark is reset,
                        // and a missing distance is computed before filtering.
                        if (order.isAcceptOrder) {
                            order.m_is_del = false

                            // 내 위치 기준 - 오더 발생지 간 거리 값이 없을 경우
                            if (0f >= order.my_distance) {
                                // The distance from the driver to the departure point is computed
                                // only when the GPS position and the departure point both have
                                // nonzero coordinates. Otherwise, or without a fix, it is set to
                                // -1, which passes any range filter in shouldShowOrder.
                                gpsItem?.let { gps ->
                                    order.my_distance = if (0.0 != gps.crypt_x && 0.0 != gps.crypt_y && 0.0 != order.dpt_locate_crypt_x && 0.0 != order.dpt_locate_crypt_y) {
                                        TsUtil.getComparePositionRange(
                                            gps.crypt_x,
                                            gps.crypt_y,
                                            order.dpt_locate_crypt_x,
                                            order.dpt_locate_crypt_y
                                        )
                                    } else {
                                        -1f
                                    }
                                } ?: run {
                                    order.my_distance = -1f
                                }
                            }

                            // 오더 필터
                            if (shouldShowOrder(order)) {
                                // In multi mode open orders are only drawn; the list is filled
                                // from multiOrders after the loop.
                                if (isMultiBaecha) {
                                    // 다중 배차 모드: 마커만 추가
                                    drawOrderMarkers(order, isRun)
                                } else {
                                    // 일반 모드: 마커와 어댑터에 추가
                                    drawOrderMarkers(order, isRun)
                                    orderAdapter?.addItem(order)
                                }
                            }
                        }
                    }

                    // Takes the departure point of each order reached here, shown or not, until
                    // both values are positive. The first order with valid coordinates then fixes
                    // the center.
                    if (0.0 >= dx || 0.0 >= dy) {
                        dx = order.dpt_locate_crypt_x
                        dy = order.dpt_locate_crypt_y
                    }
                }
            }

            // In multi mode the list shows the current selection, so choices made before a reload
            // survive it.
            if (isMultiBaecha) {
                for (order in multiOrders) {
                    orderAdapter?.addItem(order.value)
                }
            }

            if (mapView != null) {
                // Zooms to level 16 and centers on the chosen departure point, passing x first.
                if (isMove && 0.0 < dx && 0.0 < dy) {
                    mapView?.setZoomLevel(16)
                    mapView?.setCenterPoint(dx, dy)
                }
            }
        }
        orderAdapter?.notifyDataSetChanged()
    }
    // endregion

    // region Event Handling
            private fun handleOrderClick(itemOrder: ObjOrder) {
                // Requests an acceptable order. It refuses with a toast when the driver already
                // has the maximum number of running orders, or when the order is still inside its
                // click-lock time. Then it either runs the order directly or opens the dispatch
                // flow.
                if (itemOrder.isAcceptOrder || itemOrder.isAssignOrder) {
                    // The running count is the number of pool orders in states 3, 4 and 5. For
                    // example, a maximum of 3 with counts 1, 1 and 1 gives 3 ≤ 3, so the request
                    // is refused. A maximum of 0 turns the check off.
                    if (itemOrder.isAcceptOrder) {
                        // 최대 배차 오더 카운트 설정.
                        if (0 < appCore.getAppDoc().mLoginInfoHttp.order_max_running_count
                            && appCore.getAppDoc().mLoginInfoHttp.order_max_running_count <= (appCore.getAppDoc().mRecvOrderPool.getCount(
                                ObjOrder.ORDER_STATE.STATE_3.ordinal
                            ) + appCore.getAppDoc().mRecvOrderPool.getCount(ObjOrder.ORDER_STATE.STATE_4.ordinal) + appCore.getAppDoc().mRecvOrderPool.getCount(
                                ObjOrder.ORDER_STATE.STATE_5.ordinal
                            ))
                        ) {
                            appCore.showToast(getString(R.string.fail_order_running_count_max))
                            return
                        }
                        // 오더 클릭 락 설정
                        if (0 < appCore.getAppDoc().mLoginInfoHttp.order_click_lock_sec) {
                            // Seconds since date_2_ticks_sec, subtracted from the lock length. For
                            // example, a 30 s lock on an order stamped 12 s ago leaves 18 s, which
                            // is shown in the toast.
                            val sec: Int =
                                TsUtil.getCurrentTimeStampSecond() - itemOrder.date_2_ticks_sec
                            val remainSec: Int =
                                appCore.getAppDoc().mLoginInfoHttp.order_click_lock_sec - sec
                            if (0 < remainSec) {
                                appCore.showToast(
                                    String.format(
                                        getString(R.string.fail_order_click_lock),
                                        remainSec
                                    )
                                )
                                return
                            }
                        }
                        // 합배차 여부
                        val isOrderPack = 0L < itemOrder.bind_order_id

                        // A direct run needs both the company flag DIRECT_RUN_ABLE and bit 0x100
                        // of the driver's mOption. If either is missing, the regular dispatch
                        // request is used.
                        val isCompanyDirectRun =
                            (appCore.getAppDoc().mLoginInfoHttp.company_driver_config_flag and ObjLoginInfoHttp.DRIVER_COMPANY_CONFIG_FLAG.DIRECT_RUN_ABLE.value) > 0

                        val isOptionDirectRun =
                            (appCore.getAppDoc().mOption and 0x100) > 0

                        // For bundled orders, bind_order_id is positive, and both request paths
                        // then send the bundle id instead of the order id.
                        if (isCompanyDirectRun  && isOptionDirectRun) {
                            requestOrderRun(itemOrder, isOrderPack)
                        } else {
                            requestBaecha(itemOrder, isOrderPack)
                        }
                    }
                } else {
                    // Orders that are neither acceptable nor assignable get a state-changed toast.
                    appCore.showToast(getString(R.string.order_state_changed_fail))
                }
            }

    // endregion

    // region Marker Management
    private fun drawOrderMarkers(objOrder: ObjOrder, isRun: Boolean) {

        // Draws or replaces one order's departure marker, arrival marker and route line. Each
        // marker is removed from the map under its id and added again, so a redraw leaves no
        // duplicate.
        if (mapView == null) return
        // While only-order view holds a selection, every other order is ignored.
        if (onlyOrderViewSwitch?.isChecked == true && 0L < selectedOrderId) {
            if (objOrder.order_id != selectedOrderId) return
        }

        var dptPt: TMapPoint? = null
        // A departure marker needs both coordinates positive, and the order must be a dispatch or
        // accept order. Running orders in other states get only an arrival marker and therefore no
        // route line.
        if (0.0 < objOrder.dpt_locate_crypt_x && 0.0 < objOrder.dpt_locate_crypt_y) {
            if (objOrder.isBaechaOrder || objOrder.isAcceptOrder) {
                val vwMarkerDpt = LayoutInflater.from(this).inflate(R.layout.layout_marker_new, null)
                val ivDPTMarker = vwMarkerDpt.findViewById<ImageView>(R.id.ivw_marker)
                val tvDPT = vwMarkerDpt.findViewById<TextView>(R.id.tvw_marker)
                tvDPT.text = objOrder.shop_name // ✅ 배차 출발지에서는 상호명 노출

                ivDPTMarker.setImageResource(R.drawable.ic_maker_shop)

                val markerItem: TMapMarkerItem
                // The map id for the departure marker is the order id plus "d", matching the
                // parsing in onPressEvent.
                val id = objOrder.order_id.toString() + "d"
                // A known order reuses its stored marker object and removes the old map entry
                // first.
                if (orderMarkers.containsKey(objOrder.order_id)) {
                    markerItem = orderMarkers.getValue(objOrder.order_id)
                    mapView?.removeMarkerItem(id)
                } else {
                    markerItem = TMapMarkerItem()
                    orderMarkers[objOrder.order_id] = markerItem
                }
                // TMapPoint takes y as the first argument and x as the second, the same order
                // moveMapCenter uses.
                dptPt = TMapPoint( objOrder.dpt_locate_crypt_y,objOrder.dpt_locate_crypt_x)
                mapView?.let { mapView ->
                    
                    markerItem.apply {
                        this.tMapPoint = dptPt
                        this.name = objOrder.arv_locate_name
                        // The marker icon is a bitmap rendered from the inflated layout, with the
                        // text and image set above.
                        icon = BitmapUtils.createBitmapFromView(vwMarkerDpt)
                    }

                    mapView.addMarkerItem(id, markerItem)
                }
            }
        }
        var arvPt: TMapPoint? = null
        if (0.0 < objOrder.arv_locate_crypt_x && 0.0 < objOrder.arv_locate_crypt_y) {
            // 마커 표시

            val vwMarkerArv = LayoutInflater.from(this).inflate(R.layout.layout_marker_new, null)
            val ivDPTMarker = vwMarkerArv.findViewById<ImageView>(R.id.ivw_marker)
            val tvARV = vwMarkerArv.findViewById<TextView>(R.id.tvw_marker)
            // Arrival label: the location name followed by the address. mAddressViewType selects
            // between the main and the alternative address, with 0 when AppDoc is unavailable.
            tvARV.text = objOrder.arv_locate_name+" "+TsUtil.getLocateAddress(
                appCore?.appDoc?.mAddressViewType ?: 0,
                objOrder.arv_locate_address,
                objOrder.arv_locate_alternative_address
            )
            ivDPTMarker.setImageResource(R.drawable.ic_maker_customer)

            val markerItem: TMapMarkerItem
            // Arrival markers use the order id plus "a".
            val id = objOrder.order_id.toString() + "a"
            if (customerMarkers.containsKey(objOrder.order_id)) {
                markerItem = customerMarkers.getValue(objOrder.order_id)
                mapView?.removeMarkerItem(id)
            } else {
                markerItem = TMapMarkerItem()
                customerMarkers[objOrder.order_id] = markerItem
            }
            arvPt = TMapPoint(objOrder.arv_locate_crypt_y,objOrder.arv_locate_crypt_x)
            mapView?.apply {
                markerItem.apply {
                    this.tMapPoint = arvPt
                    this.name = objOrder.arv_locate_name
                    icon = BitmapUtils.createBitmapFromView(vwMarkerArv)
                }
                addMarkerItem(id, markerItem)
            }
        }

        // 선분 표시
        if (dptPt != null && arvPt != null) {
            // A line is drawn only when both markers were placed. An existing line is removed by
            // id, and a new route search replaces it. The code passed is 2 for open orders and 4
            // for running ones; findRoutePolyLine compares it with the STATE_4 and STATE_5
            // ordinals to pick the color.
            if (orderPolyLines.containsKey(objOrder.order_id)) {
                mapView?.removeTMapPolyLine(objOrder.order_id.toString())
                orderPolyLines[objOrder.order_id] =
                    findRoutePolyLine(objOrder.order_id.toString(), dptPt, arvPt, if(!isRun) 2 else 4)

            } else {
                orderPolyLines[objOrder.order_id] =
                    findRoutePolyLine(objOrder.order_id.toString(), dptPt, arvPt, if(!isRun) 2 else 4)
            }
        }
    }


    // endregion

    // region Map Operations
    private fun updateMyLocation(lat: Double, lng: Double, isStart: Boolean) {
        // Moves the driver's marker to the fix. It recenters on a start or with auto-move on, and
        // in running mode redraws a line from the driver to each running order. Calls made before
        // the first resume are only remembered.
        if(!resumed) {
            pendingStartLocation = true
            return
        }

        if (mapView == null) return

        // An unchanged position returns early, which also skips recentering and route searches on
        // repeated fixes.
        if (lat == myLocationMarker.latitude && lng == myLocationMarker.longitude)  return

        val curPosition = TMapPoint(lat, lng)
        val vwMarkerMe = LayoutInflater.from(this).inflate(R.layout.layout_marker_new, null)
        val ivMyLocation = vwMarkerMe.findViewById<ImageView>(R.id.ivw_marker)
        val tvARV = vwMarkerMe.findViewById<TextView>(R.id.tvw_marker)
        tvARV.text = "내위치"
        tvARV.visibility = View.GONE
        ivMyLocation.setImageResource(R.drawable.ic_maker_my_loc)
        // The marker is removed and added again under "myLocate" with a freshly rendered icon. The
        // label is hidden, so only the image shows.
        mapView?.removeMarkerItem("myLocate")

        myLocationMarker.apply {
            tMapPoint = curPosition
            name = "내위치"
            icon = BitmapUtils.createBitmapFromView(vwMarkerMe)
        }
        mapView?.addMarkerItem("myLocate", myLocationMarker)

        // A start (first fix or the onResume replay) always centers; later fixes center only with
        // auto-move on.
        if (isStart) {
            moveMapCenter(lat, lng, 0)
        } else {
            if (autoMove) moveMapCenter(lat, lng, 0)
        }

        // Each running order gets a new route search from the current position on every moved fix.
        // The target is the departure point for dispatch orders and the arrival point otherwise.
        if (runningOrderMode) {

            appCore.getAppDoc().mRecvOrderPool?.let { pool ->
                if (pool.getList() != null) {
                    for (order in ArrayList(pool.getList())) {
                        if (order != null && order.isRunningOrder) {
                            val arvPt = if (order.isBaechaOrder) {
                                TMapPoint(
                                    order.dpt_locate_crypt_y,
                                    order.dpt_locate_crypt_x
                                )
                            } else {
                                TMapPoint(
                                    order.arv_locate_crypt_y,
                                    order.arv_locate_crypt_x
                                )
                            }
                            // State-3 orders without IS_FORCED get no line. An existing line is
                            // removed by its "my-" id before being replaced. State-5 orders pass
                            // code 5 and the rest pass 4, which selects the line color.
                            if ((ObjOrder.ORDER_STATE.STATE_3.ordinal == order.state_cd) && (order.driver_order_flag and ObjOrder.DRIVER_ORDER_FLAG.IS_FORCED.value) <= 0) {

                            } else if (myPolyLines.containsKey(order.order_id)) {
                                mapView?.removeTMapPolyLine("my-" + order.order_id)
                                myPolyLines[order.order_id] = findRoutePolyLine(
                                    "my-" + order.order_id, curPosition,
                                    arvPt,
                                    if (ObjOrder.ORDER_STATE.STATE_5.ordinal == order.state_cd) 5 else 4
                                )
                            } else {
                                myPolyLines[order.order_id] = findRoutePolyLine(
                                    "my-" + order.order_id, curPosition,
                                    arvPt,
                                    if (ObjOrder.ORDER_STATE.STATE_5.ordinal == order.state_cd) 5 else 4
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Ignores points with a non-positive coordinate and changes the zoom only when zoomLevel is
     * above 0. Every caller passes 0, so the zoom stays. setCenterPoint gets the second argument
     * first.
     */
    private fun moveMapCenter(lat: Double, lng: Double, zoomLevel: Int) {
        mapView?.let { map ->
            if (0.0 < lat && 0.0 < lng) {
                if (0 < zoomLevel) map.setZoomLevel(zoomLevel)
                map.setCenterPoint(lng, lat)
            }
        }
    }

    /**
     * Flips auto-move, updates the button, saves the inverted value (0 for auto, 1 for manual) and
     * shows a message box through the current activity.
     */
    private fun toggleAutoMove() {
        autoMove = !autoMove
        autoMoveButton!!.text = if (autoMove) {
            getString(R.string.text_auto)
        } else {
            appCore.getAppCurrentActivity().getString(R.string.text_sudong)
        }

        val message = if (autoMove) {
            appCore.getAppCurrentActivity().getString(R.string.text_map_auto_move)
        } else {
            appCore.getAppCurrentActivity().getString(R.string.text_map_auto_unmove)
        }.also {
            appCore.getAppDoc().mMapAutoMoveBlock = if (autoMove) 0 else 1
            appCore.getDevice().writeMapAutoMove(appCore.getAppDoc().mMapAutoMoveBlock)
            appCore.getAppCurrentActivity().showMessageBox(it)
        }
    }

    /**
     * Centers on the latest GPS fix, if there is one, without changing the zoom.
     */
    private fun moveToMyLocation() {
        appCore.getLocationService().getGpsItem()?.let { gpsItem ->
            moveMapCenter(
                gpsItem.lat, gpsItem.lng, 0
            )
        }
    }

    // endregion

// region Order Operations

    private fun shouldShowOrder(_order: ObjOrder): Boolean {
        // Decides whether an open order is listed, applying the driver and company filters in
        // turn. An order that passes them all but does not fit under limit_new_order is queued in
        // pendingOrderIds, and false is returned. Every caller therefore has a side effect on the
        // queue.
        if (appCore.getAppDoc().mLoginInfoSyncSocket == null) return false
        if (appCore.getAppDoc().mLoginInfoHttp.driver_attend == 0) return false // 근무상태가 아닐때

        // Distance from the driver to the departure point, or -1 when unknown.
        val dx = _order.my_distance
        val companyId: Int = appCore.getAppDoc().mLoginInfoHttp.company_id
        var selRange: Int = appCore.getAppDoc().mOrderSelDistance
        val selOrderType: Int = appCore.getAppDoc().mOrderShowOrderType
        val orderType: Int = appCore.getAppDoc().mOrderType

        val lev1_id: Int = appCore.getAppDoc().mLoginInfoHttp.company_lev1_id
        val configFlag: Int =
            appCore.getAppDoc().mLoginInfoHttp.company_driver_config_flag

        // 거리 고정 설정 시 거리 제한 해제
        if (((ObjLoginInfoHttp.DRIVER_COMPANY_CONFIG_FLAG.DISTANCE_CIRCLE_LOCK.value and configFlag) > 0)) {
            // With DISTANCE_CIRCLE_LOCK set, the range filter is off whatever the driver chose.
            selRange = 0
        }
        val option = appCore.getAppDoc().mOption
        // Reorders are hidden when bit 0x40 of mOption is set, unless the company flag
        // REORDER_VIEW_FIX is set.
        if ((configFlag and ObjLoginInfoHttp.DRIVER_COMPANY_CONFIG_FLAG.REORDER_VIEW_FIX.value) <= 0
            && (_order.isReOrder) && (option and 0x40) > 0
        ) {
            return false
        }
        // A non-positive range turns this filter off, and a -1 distance always passes it. For
        // example, with a range of 3, a distance of 4.2 hides the order and a distance of -1 shows
        // it.
        if (0 < selRange && selRange < dx) {
            return false
        }

        // Display type 1 keeps only orders that isMyOrder accepts for this company and call list,
        // 3 keeps only the others, 4 keeps orders from the driver's level-1 company and 5 keeps
        // the rest. Other values do not filter.
        if (1 == selOrderType) {
            if (_order.isMyOrder(
                    companyId,
                    appCore.getAppDoc().mCompanyCallList
                ) == false
            ) {
                return false
            }
        } else if (3 == selOrderType) {
            if (_order.isMyOrder(
                    companyId,
                    appCore.getAppDoc().mCompanyCallList
                ) == true
            ) {
                return false
            }
        } else if (4 == selOrderType) {
            if (_order.company_company_level_1_id != lev1_id) {
                return false
            }
        } else if (5 == selOrderType) {
            if (_order.company_company_level_1_id == lev1_id) {
                return false
            }
        }
        // Orders flagged for the company's own drivers only are hidden when isMyOrder, called with
        // no call list, rejects them.
        if (0 < (_order.extra_flag and ObjOrder.EXTRA_FLAG.EXTRA_INFO_FLAG_ONLY_JASA_DRIVER_USE.value) &&
            _order.isMyOrder(
                companyId,
                null
            ) == false
        ) {
            return false
        }
        // Order type 1 keeps type codes 10 to 19 and type 2 keeps 20 to 29. For example, code 25
        // under type 1 is hidden.
        if (0 < orderType) {
            when (orderType) {
                1 -> if (10 > _order.order_type_cd || 19 < _order.order_type_cd) {
                    return false
                }
                2 -> if (20 > _order.order_type_cd || 29 < _order.order_type_cd) {
                    return false
                }
                else -> {}
            }
        }

        // A non-empty company selection list limits the orders to those companies; an empty list
        // does not filter.
        appCore.getAppDoc().mSelCompanyList?.let { companyList ->
            if (0 < companyList.getList().size) {
                var isSelected = false
                for (item in companyList.getList()) {
                    if (item.company_id == _order.company_id) {
                        isSelected = true
                        break
                    }
                }
                if (!isSelected) return false
            }
        }
        // For a bundle, only the order whose id equals bind_order_id is listed.
        if (0L < _order.bind_order_id && (_order.order_id != _order.bind_order_id)) {
            return false
        }

        // 강제 배차된 오더가 있으면 오더를 노출하지 않음.
        if ((appCore.getAppDoc().mLoginInfoHttp.company_driver_config_flag and ObjLoginInfoHttp.DRIVER_COMPANY_CONFIG_FLAG.FORCED_ORDER_ASSIGN_HIDE_OTHER.value) > 0) {
            // With FORCED_ORDER_ASSIGN_HIDE_OTHER set, any pending company dispatch hides every
            // open order.
            if (0 < appCore.getAppDoc().mCompanyBaechaOrders.size) {
                return false
            }
        }
        // With a limit set, a full list queues the id and returns false. For example, with a limit
        // of 5 and 5 items listed, the sixth passing order goes to the queue. Without a limit, the
        // order is shown.
        if (!runningOrderMode) {
            val limitCnt = appCore.getAppDoc().mLoginInfoHttp.limit_new_order
            if (limitCnt > 0) {
                if (orderAdapter!!.getItemCount() >= limitCnt) {
                    pendingOrderIds.offer(_order.order_id) // 삽입
                    return false
                }
            } else {
                return true
            }
        }
        return true
    }

    /**
     * Restores touch input on the current activity's window only while the dialog is showing,
     * undoing the flag set when the lock fired.
     */
    private fun dismissLockDialog() {
        if (lockDialog != null && lockDialog!!.isShowing) {
            lockDialog!!.dismiss()
            // 플래그 복구
            appCore.getAppCurrentActivity().window.apply {
                clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            }
        }
    }

    /**
     * Counts taps on the empty list and locks the screen when there are too many inside a time
     * window. The limit applies only in open-order mode, with all three limits positive, the order
     * lock off and the driver on duty.
     */
    private fun checkOrderClickLimit() {
        if (runningOrderMode) return  // ✅ 운행 오더 모드에서는 제한 비활성화
        if (!checkAppLife()) return
        // 제한값 로드
        val clickSecLimit = appCore.getAppDoc().mLoginInfoHttp.driver_order_click_sec_limit
        val clickCountLimit = appCore.getAppDoc().mLoginInfoHttp.driver_order_click_count_limit
        val clickLockLimit = appCore.getAppDoc().mLoginInfoHttp.driver_order_click_lock_limit

        // 제한값 중 하나라도 0 이하이거나 오더 락/근무 상태가 아니면 제한 비활성화
        if (clickSecLimit <= 0 || clickCountLimit <= 0 || clickLockLimit <= 0
            || appCore.getAppDoc().mMapOrderIsLock != 0 || appCore.getAppDoc().mLoginInfoHttp.driver_attend <= 0
        ) return

        // For example, with limits of 5 s, 3 taps and a 10 s lock, taps at 0, 1, 2 and 3 s give
        // counts 1 to 4. On the fourth, 4 > 3 with 3 s elapsed, so the screen locks for 10 s.
        val now = System.currentTimeMillis()

        // 첫 클릭이거나 제한 시간이 지났으면 윈도우 재시작
        if (clickCount <= 0) {
            // With no taps counted yet, the window starts now.
            clickWindowStart = System.currentTimeMillis()
        }
        // Whole seconds, truncated; for example, 4999 ms counts as 4.
        val elapsed = (now - clickWindowStart) / 1000

        if (elapsed > clickSecLimit) {
            // A tap after the window has expired starts a new window. The increment below makes it
            // the first tap of that window.
            clickWindowStart = now
            clickCount = 0  // 현재 클릭도 카운트
        }

        clickCount++

        // 한계 초과 시 락
        if (clickCountLimit < clickCount && elapsed <= clickSecLimit) {
            // The count restarts, so the next lock needs a fresh run of taps.
            clickCount = 0

            // FLAG_NOT_TOUCHABLE on the current activity's window blocks touches until
            // dismissLockDialog clears it. The dialog cannot be cancelled.
            appCore.getAppCurrentActivity().window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            if (lockDialog == null) {
                val builder = AlertDialog.Builder(appCore.getAppCurrentActivity())
                builder.setMessage("빈 오더창 터치하여 " + clickLockLimit + "초간 잠깁니다!!")
                lockDialog = builder.create()
                lockDialog?.setTitle("빈 오더창 터치")
                lockDialog!!.setCancelable(false)
            }
            lockDialog!!.show()

// 타이머를 이용해 지정된 시간 후 해제 로직 실행
            Handler(Looper.getMainLooper()).postDelayed({
                dismissLockDialog()
                clickCount = 0

            }, clickLockLimit * 1000L)
        }
    }

    /**
     * Moves queued ids into free list slots, up to limit_new_order, in open-order mode only. It
     * runs after each removal through removeOrderFromMap.
     */
    private fun fillFromPending() {
        if (runningOrderMode) return
        if (null == orderAdapter) return

        val limitCnt = appCore.getAppDoc().mLoginInfoHttp.limit_new_order
        if (limitCnt <= 0 || orderAdapter!!.getItemCount() >= limitCnt) return

        // itemCount is counted locally, so in multi mode, where the adapter does not grow, the
        // loop still stops after the number of free slots.
        synchronized(queueLock) {
            appCore.getAppDoc().mRecvOrderPool?.let { pool ->
                var itemCount = orderAdapter!!.getItemCount()
                while (itemCount < limitCnt && pendingOrderIds.size > 0) {
                    val orderId = pendingOrderIds.poll()
                    // Ids whose order left the pool are dropped from the queue.
                    val order = pool.get(orderId) ?: continue
                    // Ids already listed are skipped, because the same id can be queued more than
                    // once by repeated shouldShowOrder calls.
                    if (null != orderAdapter?.getItem(orderId)) continue // 중복 방지
                    // The order is checked again against current state and filters. With a free
                    // slot, shouldShowOrder does not queue it again.
                    if (!order.isAcceptOrder || !shouldShowOrder(order)) continue
                    if (multiBaechaMode) {
                        drawOrderMarkers(order,false)
                    } else {
                        var ret = orderAdapter?.addItem(order) ?: false
                        if (ret) {
                            drawOrderMarkers(order,false)
                        }
                    }
                    // A consumed slot counts even when addItem returned false.
                    itemCount++
                }
            }
        }
    }

    /**
     * Reloads the list for the current mode and centers on the first order. In open mode it also
     * redraws or removes the running orders according to the run-view switch.
     */
    private fun refreshOrderDisplay() {
        if (!runningOrderMode) {
            reloadOrderList(isRun = false, isMove = true, isMultiBaecha = multiBaechaMode)
            runOrderViewSwitch?.let {
                if (it.isChecked) redrawRunningOrders() else removeRunningMarkers()
            }
        } else {
            reloadOrderList(isRun = true, isMove = true,isMultiBaecha = multiBaechaMode)
        }
    }

    /**
     * Draws markers for the running orders, skipping state-3 orders without IS_FORCED, and leaves
     * the list unchanged.
     */
    private fun redrawRunningOrders() {

        val appDoc: AppDoc = appCore.getAppDoc() ?: return
        appDoc.mRecvOrderPool?.let { pool ->
            if (pool.getList() != null) {
                for (order in ArrayList(pool.getList())) {
                    if (order != null && order.isRunningOrder) {
                        if ((ObjOrder.ORDER_STATE.STATE_3.ordinal == order.state_cd) && (order.driver_order_flag and ObjOrder.DRIVER_ORDER_FLAG.IS_FORCED.value) <= 0) {
                        } else {
                            drawOrderMarkers(order, isRun = true)
                        }
                    }
                }
            }
        }
    }

    /**
     * Removes the markers and route lines of running orders shown by redrawRunningOrders, using
     * the same skip rule. The driver's "my-" lines and the list stay as they are.
     */
    private fun removeRunningMarkers() {

        val appDoc: AppDoc = appCore.getAppDoc() ?: return
        appDoc.mRecvOrderPool?.let { pool ->
            if (pool.getList() != null) {
                for (order in ArrayList(pool.getList())) {
                    if (order != null && order.isRunningOrder) {
                        if ((ObjOrder.ORDER_STATE.STATE_3.ordinal == order.state_cd) && (order.driver_order_flag and ObjOrder.DRIVER_ORDER_FLAG.IS_FORCED.value) <= 0) {
                        } else {

                            mapView?.let { mapView ->
                                if (orderMarkers.containsKey(order.order_id)) {

                                    val id = order.order_id.toString() + "d"
                                    mapView.removeMarkerItem(id)
                                    orderMarkers.remove(order.order_id)
                                }

                                if (customerMarkers.containsKey(order.order_id)) {

                                    val id = order.order_id.toString() + "a"
                                    mapView.removeMarkerItem(id)
                                    customerMarkers.remove(order.order_id)
                                }

                                if (orderPolyLines.containsKey(order.order_id)) {
                                    mapView.removeTMapPolyLine(order.order_id.toString())
                                    orderPolyLines.remove(order.order_id)
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Requests an open order. With USE_DRIVER_ORDER_ASSIGN_REQUEST set, it sends a sync request
     * and waits for the 1212 response. Otherwise it opens the dispatch screen at once. On that
     * path the busy flag stays set until onResume clears it on return.
     */
    private fun requestBaecha(_order: ObjOrder, _isPack: Boolean) {
        if (true == requestInProgress) return
        requestInProgress = true

        // Any earlier stored dispatch order is cleared first.
        if (null != appCore.getAppDoc().getBaechaOrder()) appCore.getAppDoc()
            .setBaechaOrder(null, 0)

        var line_type_value = 0
        // A bundled order is requested by its bind_order_id.
        val nOrderId: Long = if (_isPack) _order.bind_order_id else _order.order_id

        val isNeedDrvAriveReq: Boolean =
            (appCore.getAppDoc().mLoginInfoHttp.company_driver_config_flag and ObjLoginInfoHttp.DRIVER_COMPANY_CONFIG_FLAG.USE_DRIVER_ORDER_ASSIGN_REQUEST.value) > 0
        // 드라이버 배차 요청 패킷 사용시, 배차 페이지 안호출..
        if (isNeedDrvAriveReq) {
            // The request carries the order id, the driver key and 7.
            val pk: PK_BASE_SYNC =
                ProtocolSyncDriverApp.PK_DRIVER_BAECHA_REQ(
                    nOrderId,
                    appCore.getAppDoc().mLoginInfoHttp.driver_key,
                    7
                )
            // On a successful send the order is stored with line type 3 for the 1212 handler. On
            // failure the busy state is cleared at once so the driver can retry.
            if (appCore.getSyncServer().sendPacketToSocketServer(pk))
            {
                line_type_value = 3

                appCore.getAppDoc().setBaechaOrder(_order, line_type_value)
            } else {
                requestInProgress = false
                displayLoading(false)
            }
            return
        }
        line_type_value = 0

        // The direct path stores the order with line type 0 before opening the dispatch screen.
        appCore.getAppDoc().setBaechaOrder(_order, line_type_value)
        val intent = Intent(appCore.getAppCurrentActivity(), OrderBaechaActivity::class.java)
        startActivityWithFadeInOut(intent)

        val option = appCore.getAppDoc().mOption
        // The order is marked as a reorder when REORDER_VIEW_FIX or bit 0x40 of mOption is set,
        // and marked for sound otherwise.
        if ((appCore.getAppDoc().mLoginInfoHttp.company_driver_config_flag and ObjLoginInfoHttp.DRIVER_COMPANY_CONFIG_FLAG.REORDER_VIEW_FIX.value) > 0) {
            _order.m_is_reorder = true
        } else if (0 < (option and 0x40)) {
            _order.m_is_reorder = true
        } else {
            _order.m_is_sound_play = true
        }
    }

    /**
     * Sends a run request for the order, or for its bundle id, over the sync socket, and records
     * the request in AppDoc with 4 before sending. The 1222 response clears the busy state; a
     * failed send clears it here.
     */
    private fun requestOrderRun(_order: ObjOrder, _isPack: Boolean) {
        if (true == requestInProgress) return
        requestInProgress = true

        // Any stored dispatch order is cleared, so the 1212 path cannot open the dispatch screen
        // for a stale order.
        displayLoading(true, false)
        appCore.getAppDoc().setBaechaOrder(null, 0)

        if (_isPack) {
            appCore.getAppDoc().addOrderRunReuqest(_order.bind_order_id, 4)
            val pk = ProtocolSyncDriverApp.PK_ORDER_RUN_REQ(
                _order.bind_order_id,
                appCore.getAppDoc().mLoginInfoHttp.driver_key,
                4
            )
            if (!appCore.getSyncServer().sendPacketToSocketServer(pk)) {
                requestInProgress = false
                displayLoading(false)
            }
        } else {
            appCore.getAppDoc().addOrderRunReuqest(_order.order_id, 4)
            val pk = ProtocolSyncDriverApp.PK_ORDER_RUN_REQ(
                _order.order_id,
                appCore.getAppDoc().mLoginInfoHttp.driver_key,
                4
            )
            if (!appCore.getSyncServer().sendPacketToSocketServer(pk)) {
                requestInProgress = false
                displayLoading(false)
            }
        }
    }


    // endregion

    // 다중 배차 요청 메서드
    private fun sendMultiBaecha() {
        // Sends the selected orders in one ORDER_MULTI_BAECHA HTTP request. Empty or over-ten
        // selections stop with a toast. The reply comes back as WEB_RECV_JSON and is shown by
        // showProcedureResult.
        if (!multiBaechaMode) return

        if (multiOrders.size <= 0) {
            appCore.showToast(getString(R.string.failed_multi_baecha_count_zero))
            return
        }

        // The ten-slot parameter array below depends on this bound; eleven selections would not
        // fit.
        if (10 < multiOrders.size) {
            appCore.showToast(getString(R.string.failed_multi_baecha_count_exceeded))
            return
        }

        // Marks the screen as waiting for an HTTP reply and shows loading until
        // showProcedureResult clears both.
        setWaitHttpRes(true)
        displayLoading(true)

        val gps = appCore.getLocationService().getGpsItem()
        // Without a fix, both coordinates are sent as 0.0.
        val x = gps?.lng ?: 0.0
        val y = gps?.lat ?: 0.0

        // order_id_01 ~ order_id_10 까지 배열 생성
        val ls_order_ids = arrayOfNulls<Long>(10)
        // Every slot starts at 0. With three orders selected, order_id_01 to 03 carry their ids
        // and 04 to 10 are sent as 0.
        for (i in 0 until 10) {
            ls_order_ids[i] = 0L
        }
        var nPos = 0
        // Slots are filled in the map's iteration order, not in the order of selection.
        for ((k, _) in multiOrders) {
            ls_order_ids[nPos] = k
            nPos++
        }
        // Besides the ten ids, the request carries the old and new state codes 2 and 4, the driver
        // key, the driver's position and an extra flag of 2.
        val arParams = arrayOf(
            "order_id_01=" + ls_order_ids[0],
            "order_id_02=" + ls_order_ids[1],
            "order_id_03=" + ls_order_ids[2],
            "order_id_04=" + ls_order_ids[3],
            "order_id_05=" + ls_order_ids[4],
            "order_id_06=" + ls_order_ids[5],
            "order_id_07=" + ls_order_ids[6],
            "order_id_08=" + ls_order_ids[7],
            "order_id_09=" + ls_order_ids[8],
            "order_id_10=" + ls_order_ids[9],

            "req_old_state_cd=2",
            "req_new_state_cd=4",
            "extra_data_int=" + appCore.getAppDoc().mLoginInfoHttp.driver_key,
            "extra_data_var=",
            "locate_crypt_x=$x",
            "locate_crypt_y=$y",
            "extra_flag=2",
        )
        appCore.onRequestJsonData(ProtocolHttpRest.HTTP.ORDER_MULTI_BAECHA, null, arParams, null, false, null)
    }

    // 다중 배차 모드에서 오더 선택/해제 토글
    private fun toggleMultiOrder(orderId: Long) {
        // Adds or removes one order from the multi-dispatch selection, keeping the list and the
        // route line's look in step with multiOrders.
        if (multiOrders.containsKey(orderId)) {
            // 이미 선택된 오더면 리스트에서 삭제
            multiOrders.remove(orderId)
            // 맵의 리스트뷰에서 제거
            orderAdapter?.delItem(orderId)
            // 맵의 선도 색 변경
            orderPolyLines[orderId]?.let {
                // A deselected line goes back to the order_3 color at width 5.
                it.setOutLineColor(ContextCompat.getColor(this, R.color.order_3))
                it.setLineColor(ContextCompat.getColor(this, R.color.order_3))
                it.setLineWidth(5f)
            }
            // postInvalidate makes the map redraw with the changed line style.
            mapView?.postInvalidate()
        } else {
            // Only orders still in the pool and in state code 2 can be selected.
            val order = appCore.getAppDoc().mRecvOrderPool.get(orderId) ?: return
            if (order.state_cd != 2) return

            // 배차 요청 최대 개수 확인
            if (appCore.getAppDoc().mLoginInfoHttp.order_max_running_count > 0) {
                // With a running maximum, the room left is the maximum minus the orders in states
                // 3 to 5. For example, a maximum of 5 with 3 running allows 2 selections.
                val nRunningCount =
                    appCore.getAppDoc().mRecvOrderPool.getCount(ObjOrder.ORDER_STATE.STATE_3.ordinal) +
                            appCore.getAppDoc().mRecvOrderPool.getCount(ObjOrder.ORDER_STATE.STATE_4.ordinal) +
                            appCore.getAppDoc().mRecvOrderPool.getCount(ObjOrder.ORDER_STATE.STATE_5.ordinal)
                val nAcceptCount = appCore.getAppDoc().mLoginInfoHttp.order_max_running_count - nRunningCount
                if (multiOrders.size >= nAcceptCount) {
                    appCore.showToast(getString(R.string.failed_order_max_baecha_count_exceeded))
                    return
                }
            } else {
                // Without a running maximum, driverMultiBaechaCount caps the selection.
                if (multiOrders.size >= appCore.getAppDoc().mLoginInfoHttp.driverMultiBaechaCount) {
                    appCore.showToast(getString(R.string.failed_multi_baecha_count_exceeded))
                    return
                }
            }

            // 리스트에 오더 추가
            multiOrders[orderId] = order

            // The selected order's line is drawn red at width 15 so it stands out from unselected
            // lines.
            orderAdapter?.addItem(order)
            // 선택된 오더의 선 강조
            orderPolyLines[orderId]?.let {
                it.setOutLineColor(Color.RED)
                it.setLineColor(Color.RED)
                it.setLineWidth(15f)
            }
            // 맵 새로고침
            mapView?.postInvalidate()
        }
    }

    // activity life cycle || event instance.
    override fun onPause() {
        // isPaused makes the next onResume reload the orders.
        super.onPause()
        isPaused = true
    }

    /**
     * Applies any start location deferred before the first resume, reloads after a pause, and
     * releases a request left pending, for example by requestBaecha's dispatch-screen path.
     */
    override fun onResume() {
        super.onResume()
        resumed = true
        // The replay uses isStart true, so the map centers on the driver as it would have in
        // setupMapView.
        if (pendingStartLocation) {
            pendingStartLocation = false
            appCore.getLocationService().getGpsItem()?.let { gpsItem ->
                updateMyLocation(gpsItem.lat, gpsItem.lng,true)
            }
        }
        if (mapReady && isPaused) {
            isPaused = false
            refreshOrderDisplay()
        }
        requestInProgress = false
    }

    override fun onRecvControllerEvent(_what: IAppNotify.APP_NOTIFY?, _obj: Any?) {
        // Events are handled here only while the app is not exiting and this screen is visible;
        // otherwise the base class gets them.
        if (appCore != null && !appCore.isAppExit() && isActivityVisible() == true) {
            when (_what) {
                // After a socket reconnect the whole map is cleared and rebuilt, because the pool
                // may have changed while the socket was down.
                IAppNotify.APP_NOTIFY.SYNC_SOCKET_CONNECT_SUCCESS -> {
                    if (mapReady) {
                        clearAllMarkers()
                        refreshOrderDisplay()
                    }

                }
                IAppNotify.APP_NOTIFY.SYNC_SOCKET_RECV_PACKET -> {
                    handleSyncPacket(_obj)
                }

                IAppNotify.APP_NOTIFY.GPS_UPDATE -> {
                    // The thread only posts updateMyLocation back to the UI thread through
                    // postMyLocationUpdate, so all map work stays on the UI thread.
                    Thread { this@TMapMarkerActivity.postMyLocationUpdate(this@TMapMarkerActivity) }.start()
                }

                // HTTP JSON replies are handled by handleHttpEvent, which acts only on the
                // multi-dispatch reply.
                IAppNotify.APP_NOTIFY.WEB_RECV_JSON ->
                    handleHttpEvent(_what, _obj)

                else -> {
                    super.onRecvControllerEvent(_what, _obj)
                }
            }
        } else {
            super.onRecvControllerEvent(_what, _obj)
        }
    }

    /**
     * The map button centers on the driver; the auto-move button switches between auto and manual
     * recentering.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.button_view_map -> moveToMyLocation()
            R.id.btn_auto_move -> toggleAutoMove()
        }
    }

    /**
     * Dismissing the lock dialog also clears the no-touch flag, so a lock does not outlive this
     * screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        dismissLockDialog()
    }

    // 빈 오더창 터치 시 클릭 제한 체크용
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // Only finger-up and pointer-up events on the two empty views count toward the limit.
        if (event != null && (v?.id == R.id.lay_empty_recycler_view || v?.id == R.id.view_empty)) {
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_UP -> {

                    checkOrderClickLimit()
                }
            }
        }

        // Returning false leaves the touch unconsumed, so the views still get their normal
        // handling.
        return false
    }

    // 맵뷰 폴리라인 메소드
    private fun findRoutePolyLine(
        id: String,
        startPoint: TMapPoint,
        endPoint: TMapPoint,
        stateCode: Int,
    ): TMapPolyLine {
        // 경로 탐색 결과가 없으면 빈 라인 생성
        val tmapPolyLine = mapData?.findPathData(startPoint, endPoint) ?: TMapPolyLine()
        // Asks TMapData for a road route between the two points and falls back to an empty line
        // when none is returned. It styles the line by state code and adds it to the map under id.
        // The line is returned so callers can store it and restyle it later.
        tmapPolyLine.let {
            // State code equal to the STATE_5 ordinal gives the order_5 color, equal to STATE_4
            // gives order_4, and anything else gives order_3.
            val color: Int = if (ObjOrder.ORDER_STATE.STATE_5.ordinal == stateCode) {
                ContextCompat.getColor(this, R.color.order_5)
            } else if (ObjOrder.ORDER_STATE.STATE_4.ordinal == stateCode) {
                ContextCompat.getColor(this, R.color.order_4)
            } else {
                ContextCompat.getColor(this, R.color.order_3)
            }

            // A route without points becomes a straight two-point segment, so something is drawn
            // even without a route.
            if (0 >= it.linePoint.size) {
                it.addLinePoint(startPoint)
                it.addLinePoint(endPoint)
            }

            it.setLineWidth(5f)
            it.setLineColor(color)
            it.setOutLineColor(color)
            // Adding under an id already in use relies on the callers having removed the old line
            // first, as drawOrderMarkers and updateMyLocation do.
            mapView?.addTMapPolyLine(id, it)
        }

        // 만들어진 라인 업데이트에 필요한 TMapPolyLine 클래스 리턴.
        return tmapPolyLine
    }

    /**
     * Removes every order marker and every order and driver line from the map and empties the four
     * maps. The driver's own marker stays.
     */
    private fun clearAllMarkers() {
        mapView?.apply {
            // This return leaves clearAllMarkers itself, so nothing is cleared before the map is
            // ready.
            if (!mapReady) return

            // Each map is copied with toList before removing, then cleared. The marker ids are
            // rebuilt with the same "d", "a" and "my-" forms used when adding.
            orderMarkers.toList().forEach { (k, _) -> removeMarkerItem(k.toString() + "d") }
            orderMarkers.clear()

            customerMarkers.toList().forEach { (k, _) -> removeMarkerItem(k.toString() + "a") }
            customerMarkers.clear()

            orderPolyLines.toList().forEach { (_, v) -> removeTMapPolyLine(v.id.toString()) }
            orderPolyLines.clear()

            myPolyLines.toList().forEach { (k, _) -> removeTMapPolyLine("my-$k") }
            myPolyLines.clear()
        }
    }

    /**
     * Runs on the UI thread and takes the latest fix from the location service rather than any
     * value from the event.
     */
    private fun postMyLocationUpdate(activity: TMapMarkerActivity) {

        activity.runOnUiThread {

            if (activity.mapReady) {
                activity.appCore.getLocationService().getGpsItem()?.let { gpsItem ->
                    updateMyLocation(gpsItem.lat, gpsItem.lng,false)
                }
            }
        }
    }

    /**
     * Drops an order from the selection, the list and the map, then fills the freed list slot from
     * the pending queue.
     */
    private fun removeOrderFromMap(orderId: Long) {
        if (orderAdapter == null) return

        // Removing from multiOrders first keeps sendMultiBaecha from sending an order that has
        // just left the pool.
        multiOrders.remove(orderId)
        orderAdapter?.delItem(orderId)
        mapView?.let { mapView ->
            if (orderMarkers.containsKey(orderId)) {
                mapView.removeMarkerItem(orderId.toString() + "d")
                orderMarkers.remove(orderId)
            }
            if (customerMarkers.containsKey(orderId)) {
                mapView.removeMarkerItem(orderId.toString() + "a")
                customerMarkers.remove(orderId)
            }
            if (orderPolyLines.containsKey(orderId)) {
                mapView.removeTMapPolyLine(orderId.toString())
                orderPolyLines.remove(orderId)
            }
        }
        // Runs after every removal, so a slot freed under limit_new_order is filled from the queue
        // right away.
        fillFromPending()
    }

    /**
     * Shows one order that the server just added, if it passes the same rules reloadOrderList uses
     * for the current mode.
     */
    private fun addOrderToMap(orderId: Long) {
        appCore?.appDoc ?: return
        orderAdapter ?: return

        // Ids not found in the pool are ignored.
        val order = appCore.getAppDoc().mRecvOrderPool.get(orderId) ?: return

        // Running mode lists running orders, skipping state-3 orders without IS_FORCED.
        if (runningOrderMode) {
            if (order.isRunningOrder && !((ObjOrder.ORDER_STATE.STATE_3.ordinal == order.state_cd) && (order.driver_order_flag and ObjOrder.DRIVER_ORDER_FLAG.IS_FORCED.value) <= 0)
            ) {
                orderAdapter?.addItem(order)
                drawOrderMarkers(order, isRun = true)
            }
        } else {
            if (order.isAcceptOrder) {
                // The distance is recomputed here each time, with -1 for a missing fix or zero
                // coordinates, so shouldShowOrder sees a current value.
                order.my_distance = appCore?.locationService?.gpsItem?.let { gps ->
                    if (0.0 != gps.crypt_x && 0.0 != gps.crypt_y && 0.0 != order.dpt_locate_crypt_x && 0.0 != order.dpt_locate_crypt_y) {
                        TsUtil.getComparePositionRange(
                            gps.crypt_x, gps.crypt_y,
                            order.dpt_locate_crypt_x, order.dpt_locate_crypt_y
                        )
                    } else -1f
                } ?: -1f

                // In multi mode the order is only drawn; otherwise it is listed and drawn. An
                // order filtered out only by the limit is queued inside shouldShowOrder.
                if (shouldShowOrder(order)) {
                    if (multiBaechaMode) {
                        // 다중 배차 모드: 마커만 추가
                        drawOrderMarkers(order, false)
                    } else {
                        // 일반 모드: 마커와 어댑터에 추가
                        orderAdapter?.addItem(order)
                        drawOrderMarkers(order, false)
                    }

                }
            }
        }

    }

    /**
     * Clears the waiting state set by sendMultiBaecha and shows the stored procedure result. A
     * positive ret_cd closes the screen, and the stored result is cleared in every case.
     */
    private fun showProcedureResult() {
        setWaitHttpRes(false)
        displayLoading(false)

        // A null result only clears the waiting state and the loading view.
        var _result = appCore.getAppDoc()?.mOrderProcedureResult

        _result?.let { m ->
            if (!TsUtil.isEmptyString(m.ret_msg)) {
                showMessageBox(
                    m.ret_msg,
                    object : BaseActivity.YesCallback {
                        override fun onResultYes() {
                            // With a message, the screen closes only after the driver confirms the
                            // dialog, and only when ret_cd is positive.
                            if (m.ret_cd > 0) {
                                finish() // ✅ 성공 시 액티비티 종료
                            }
                            appCore.getAppDoc().mOrderProcedureResult = null
                        }
                    }
                )
            } else {
                if (m.ret_cd > 0) {
                    finish() // ✅ 성공 시 액티비티 종료
                }
                appCore.getAppDoc().mOrderProcedureResult = null
            }
        }
    }
}
