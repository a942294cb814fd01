/*
 * Shows orders from the shared order pool on a Google map as departure and arrival markers joined
 * by a straight polyline, with a matching order list below, and lets the driver act on them. Two
 * intent extras pick the mode: running orders, orders open for acceptance, or multi selection,
 * where taps on markers, lines or list rows build a set that one HTTP request sends. onMapReady
 * does the first load; after that, socket packets routed through onRecvControllerEvent add, remove
 * or redraw single orders, and GPS events move the driver's own marker and, in running mode, the
 * lines to each target. The four maps keyed by order id are the only record of what is drawn, so
 * every draw first removes any earlier object for that id. mIsHttpRequest blocks a second
 * single-order request until a response packet, a send failure or onResume clears it.
 */
package norsaria.driver.mobileapp.ui.map

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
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

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.material.floatingactionbutton.FloatingActionButton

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
import norsaria.driver.mobileapp.event.IAppNotify.APP_NOTIFY
import norsaria.driver.mobileapp.manager.ContainerOrderPool
import norsaria.driver.mobileapp.`object`.ObjLoginInfoHttp.DRIVER_COMPANY_CONFIG_FLAG
import norsaria.driver.mobileapp.`object`.ObjOrder
import norsaria.driver.mobileapp.`object`.ObjOrder.ORDER_STATE
import norsaria.driver.mobileapp.`object`.ObjProcedureResult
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
 * 구글 지도 마커 주문 화면.
 * 배차 가능한 주문을 지도 위에 마커/폴리라인으로 표시하고
 * 배차요청, 운행착수 등 주문 액션을 처리한다.
 */
class GoogleMapMarkerActivity: BaseActivity(), OnMapReadyCallback, View.OnClickListener, View.OnTouchListener
{
    // ── 지도 + UI ───────────────────────────────────────────
    private lateinit var mapFragment: SupportMapFragment
    // Assigned only in onMapReady; isMapReady is what several callers check before touching it,
    // because getMapAsync delivers the map some time after onCreate.
    private lateinit var map:         GoogleMap
    private var mRecyclerView: CustomRecyclerView? = null
    private var orderAdapter:  RecycleViewMapMarkerOrderAdapter? = null
    private var mSwitchOrderLock:   Switch? = null
    private var mViewSwitchRunItem: Switch? = null
    private var mViewSwitchAllItem: Switch? = null
    private var btnViewMap:         FloatingActionButton? = null
    private var btnAutomove:        Button? = null
    private var btnMultiBaecha:     Button? = null
    private var isRunningMode:  Boolean = false     // 운행중 주문 모드 여부
    private var isMapReady:     Boolean = false
    // Set in onPause and consumed once in onResume, which then reloads the markers. Events that
    // arrive while the screen is hidden are left to the base class, so that reload is how the map
    // catches up.
    private var wasPaused:      Boolean = false     // 화면에서 돌아왔는지
    // Mirrors mMapAutoMoveBlock inverted: a block value of 0 or less means the camera follows each
    // GPS update.
    private var isAutoMove:     Boolean = false     // 현위치 자동 추적
    private var isMultiMode:    Boolean = false     // 다중배차 모드 여부

    // ── 마커/라인 ────────────────────────────────────────────
    private var myLocationMarker: Marker? = null
    // Zero means no order is pinned. While it is positive and the only-view switch is on,
    // drawOrderMarkers returns early for every other order id.
    private var currentMarkerId:  Long    = 0L          // "배차만 보기" 활성 주문
    // Clicks counted on the empty list view inside the current window; checkOrderClickLock resets
    // it on window expiry, on lock, and when the lock ends.
    private var mClickCount = 0
    // Start of the click-count window in milliseconds, stamped on the first click after the count
    // drops to zero.
    private var mLockClickTime: Long = 0
    // Built once on the first lock and reused. dismissLockDialog hides it and clears the
    // not-touchable window flag.
    private var dialog: AlertDialog? = null  // 잠금 다이얼로그
    // Departure markers keyed by order id. drawOrderMarkers replaces any existing entry, and
    // removeOrder, clearRunningMarkers and clearAllMarkers remove both the map object and the
    // entry.
    private val baechaMarkers:   ConcurrentHashMap<Long, Marker>   = ConcurrentHashMap(500)
    // Arrival markers keyed by order id, kept the same way as baechaMarkers.
    private val customerMarkers: ConcurrentHashMap<Long, Marker>   = ConcurrentHashMap(500)
    // Departure-to-arrival lines keyed by order id. toggleMultiOrderSelect recolours the entry to
    // show selection, so a line redrawn later comes back in its default colour.
    private val baechaLines:     ConcurrentHashMap<Long, Polyline> = ConcurrentHashMap(500)
    // Lines from the driver's position to each running order's target. Only updateMyLocationMarker
    // and clearAllMarkers touch this map.
    private val runningLines:    ConcurrentHashMap<Long, Polyline> = ConcurrentHashMap(500)

    // ── 다중배차 ─────────────────────────────────────────────
    private var mIsHttpRequest:        Boolean   = false                     // 배차/착수 요청 진행중
    // Filled by passesFilter when the list already holds limit_new_order items, cleared at the
    // start of each reloadOrderMarkers, and drained by fillEmptySlotsFromPool as rows free up.
    private val mTempOrderIdQueue:     Queue<Long> = LinkedList()            // 표시 제한으로 대기중인 주문 ID
    // Held while fillEmptySlotsFromPool drains mTempOrderIdQueue.
    private val mMultiLock = Any()                                         // 빈자리 채움 동기화
    // Orders selected in multi mode. toggleMultiOrderSelect adds and removes them, removeOrder
    // drops ids that leave the pool view, and requestServerMultiOrderBaecha sends the keys. In
    // multi mode the list shows only these values.
    private val mTempOrderIdMap: ConcurrentHashMap<Long, ObjOrder> = ConcurrentHashMap(500)    // 다중배차 선택 주문

    companion object
    {
        // Sent as extra_flag with the multi request.
        private const val INFO_FLAG_MULTI_BAECHA: Int = 2
    }

    // ── 생명주기 ─────────────────────────────────────────────
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_google_map_marker)
        // init reads the mode extras, and initToolbarView picks its title from them, so init must
        // run first.
        init()
        initToolbarView()

        // 화면 켜진 상태 유지
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    // Runs once the map exists. It draws the driver's marker when a fix is known, loads the orders
    // for the current mode, restores the switches from AppDoc, and attaches the map's tap
    // listeners.
    override fun onMapReady(googleMap: GoogleMap)
    {
        map      = googleMap
        isMapReady = true

        // 현위치 마커 + 지도 이동
        val loc: LocationService.GpsItem? = getAppCore().getLocationService().getGpsItem()

        // When a fix exists the camera centres on the driver and the reload below is given mapMove
        // false. Without a fix, mapMove is true and the camera goes to the first order instead.
        if (loc != null)
        {
            updateMyLocationMarker(loc.lat, loc.lng, true)
        }

        // 저장된 스위치 상태로 마커 로드
        reloadOrderMarkers(isRunningMode, loc == null, isMultiMode)

        // 초기 스위치 상태 복원
        if (isMultiMode)
        {
            // Multi mode has no lock or only-view switch; the button that sends the selection is
            // shown instead.
            mSwitchOrderLock?.visibility       = View.GONE
            mViewSwitchAllItem?.visibility     = View.GONE
            btnMultiBaecha?.visibility          = View.VISIBLE
        }
        else if (!isRunningMode)
        {
            if (mSwitchOrderLock != null)
            {
                // Setting isChecked fires the listener attached in init whenever the value
                // actually changes. That listener writes the same value back to the device store
                // and shows or hides the only-view switch.
                mSwitchOrderLock!!.isChecked = getAppCore().getAppDoc()!!.mMapOrderIsLock > 0 && !isMultiMode
                // 배차만 보기 스위치: 배차 락 상태면 복원, 아니면 숨김
                if (mSwitchOrderLock?.isChecked == false)
                    mViewSwitchAllItem?.visibility = View.GONE
                else
                    mViewSwitchAllItem?.isChecked = getAppCore().getAppDoc()!!.mMapOrderOnlyView > 0 && !isMultiMode
            }

            // A change here fires the run-view listener, which draws or clears the running orders
            // on top of the accept-order markers.
            mViewSwitchRunItem?.isChecked = getAppCore().getAppDoc()!!.mMapOrderIsRunView > 0
        }

        // 마커 및 폴리라인 클릭 리스너 설정
        map.setOnMarkerClickListener { marker -> onMarkerClick(marker) }
        // Both listeners read the order id from the tag that drawOrderMarkers puts on each marker
        // and line.
        map.setOnPolylineClickListener { polyline -> onPolylineClick(polyline) }
    }

    override fun onPause()
    {
        super.onPause()
        wasPaused = true
    }

    override fun onDestroy()
    {
        super.onDestroy()
        // Closes a lock dialog that is still open so the not-touchable flag it set on the window
        // is cleared.
        dismissLockDialog()
    }

    // ── 이벤트 수신 ──────────────────────────────────────────
    override fun onRecvControllerEvent(event: APP_NOTIFY?, obj: Any?)
    {
        val core = getAppCore()
        // Nothing on the map changes while the screen is not visible; onResume reloads everything
        // instead.
        if (core == null || core.isAppExit() || !isActivityVisible)
        {
            super.onRecvControllerEvent(event, obj)
            return
        }

        when (event)
        {
            APP_NOTIFY.SYNC_SOCKET_RECV_PACKET      -> handleSocketPacket(obj)
            APP_NOTIFY.SYNC_SOCKET_CONNECT_SUCCESS   ->
            {
                if (isMapReady)
                {
                    // After a reconnect the pool may differ from what is drawn, so every marker
                    // and line is removed before the full rebuild.
                    clearAllMarkers()
                    updateAllMarkers()
                }
            }
            // The thread only posts back to the main thread, so updateMyLocation and its map calls
            // always run on the UI thread.
            APP_NOTIFY.GPS_UPDATE                   -> Thread { runOnUiThread { updateMyLocation() } }.start()
            APP_NOTIFY.WEB_RECV_JSON                -> handleHttpResponse(event, obj)
            else                                    -> super.onRecvControllerEvent(event, obj)
        }
    }

    override fun onResume()
    {
        super.onResume()
        // 다른 화면에서 돌아온 경우 주문 재로드
        if (isMapReady && wasPaused)
        {
            wasPaused = false
            // Guarded by isMapReady so a resume before the map exists does nothing; onMapReady
            // handles the first load.
            updateAllMarkers()
        }

        // Clears a request left open by the local path of requestServerBaecha, which opens another
        // screen without clearing the flag.
        mIsHttpRequest = false
    }

    // ── 클릭 이벤트 ──────────────────────────────────────────
    override fun onClick(v: View?)
    {
        // Only these two buttons use this listener; the multi-send button has its own lambda.
        when (v!!.id)
        {
            R.id.button_view_map -> moveToMyLocation()
            R.id.btn_auto_move   -> toggleAutoMove()
        }
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean
    {
        when (v!!.id)
        {
            R.id.lay_empty_recycler_view,
            R.id.view_empty ->
            {
                // Masking drops the pointer index bits, so a lifted second finger also counts as a
                // click.
                val action : Int = event!!.action and MotionEvent.ACTION_MASK
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP)
                    checkOrderClickLock()
            }
        }
        // Returning false leaves the touch to the views' own handling; the lock check only
        // watches.
        return false
    }

    // ── 초기화 ───────────────────────────────────────────────
    private fun init()
    {
        // 화면 모드 플래그
        isRunningMode   = intent.getBooleanExtra(getString(R.string.flag_is_running_order), false)
        // Both extras default to false, which gives the accept-order mode.
        isMultiMode = intent.getBooleanExtra(getString(R.string.flag_is_multi_order), false)

        // 1. 지도 초기화
        mapFragment = supportFragmentManager.findFragmentById(R.id.google_marker_map) as SupportMapFragment
        // The map arrives later through onMapReady; until then isMapReady stays false.
        mapFragment.getMapAsync(this)

        // 2. 뷰 바인딩
        mSwitchOrderLock        = findViewById<View>(R.id.switch_order_lock) as Switch
        mViewSwitchRunItem      = findViewById<View>(R.id.switch_run_order_view) as Switch
        mViewSwitchAllItem      = findViewById<View>(R.id.switch_only_order_view) as Switch
        btnViewMap            = findViewById<View>(R.id.button_view_map) as FloatingActionButton
        btnAutomove = findViewById<View>(R.id.btn_auto_move) as Button
        btnMultiBaecha = findViewById(R.id.btnMultiOrderSelected)
        // 3. 스위치 글자색
        mSwitchOrderLock!!.setTextColor(TsUtil.getTextColorDef(getAppCore().getAppDoc()!!.mSkin))
        mViewSwitchRunItem!!.setTextColor(TsUtil.getTextColorDef(getAppCore().getAppDoc()!!.mSkin))
        mViewSwitchAllItem!!.setTextColor(TsUtil.getTextColorDef(getAppCore().getAppDoc()!!.mSkin))

        // 4. 자동이동 버튼 상태
        if (getAppCore().getAppDoc()!!.mMapAutoMoveBlock <= 0)
        {
            // A block value of 0 or less starts the screen in automatic camera follow.
            isAutoMove = true
            btnAutomove!!.text = getString(R.string.text_auto)
        }
        else
        {
            isAutoMove = false
            btnAutomove!!.text = getString(R.string.text_sudong)
        }

        // 5. 주문 목록
        mRecyclerView = findViewById<View>(R.id.recycler_view) as CustomRecyclerView
        mRecyclerView!!.setHasFixedSize(false)
        // No item animator, so frequent adds and deletes from socket packets redraw at once.
        mRecyclerView!!.itemAnimator = null
        val layoutEmpty   = findViewById<View>(R.id.lay_empty_recycler_view) as LinearLayout
        val viewEmpty     = findViewById<View>(R.id.view_empty) as View
        // The empty view shows when the adapter has no rows, and taps on it feed
        // checkOrderClickLock.
        mRecyclerView!!.setEmptyView(layoutEmpty)
        mRecyclerView!!.layoutManager = CustomLinearLayoutManager(this)

        // 터치 핸들러
        viewEmpty.setOnTouchListener(this)
        layoutEmpty.setOnTouchListener(this)

        orderAdapter = RecycleViewMapMarkerOrderAdapter(this, null)
        orderAdapter!!.setOnEntryClickListener(object : RecycleViewMapMarkerOrderAdapter.OnEntryClickListener
        {
            override fun onEntryClick(view: View?, viewType: Int, position: Int)
            {
                // Null when the position no longer matches a row, for example after a socket
                // packet changed the list.
                val item: ObjOrder? = orderAdapter!!.getItemAt(position)
                if (item == null)
                {
                    getAppCore().showToast(getString(R.string.failed_sel_item))
                    return
                }

                // 운행중 모드이거나 배차 락 상태일 때: 클릭한 셀의 위치로 지도 이동
                if (mSwitchOrderLock == null) return
                // With the lock on, or in running mode, a tap only moves the camera; no request is
                // ever sent from here.
                if (mSwitchOrderLock!!.isChecked || isRunningMode)
                {
                    if (view!!.id == R.id.lay_dpt_locate)
                        // crypt_y is passed as latitude and crypt_x as longitude, as everywhere in
                        // this class.
                        moveMap(item.dpt_locate_crypt_y, item.dpt_locate_crypt_x, 0.0f)
                    else if (view.id == R.id.lay_arv_locate)
                        moveMap(item.arv_locate_crypt_y, item.arv_locate_crypt_x, 0.0f)
                    else
                    {
                        // 전체 클릭 시: STATE_5면 도착지, 아니면 출발지로 이동
                        if (item.state_cd == ORDER_STATE.STATE_5.ordinal)
                            // A STATE_5 order is shown at its arrival point; any other state goes
                            // to the departure point.
                            moveMap(item.arv_locate_crypt_y, item.arv_locate_crypt_x, 0.0f)
                        else
                            moveMap(item.dpt_locate_crypt_y, item.dpt_locate_crypt_x, 0.0f)
                    }

                    // 배차만 보기 활성 시 해당 주문 단독 표시
                    if (mViewSwitchAllItem!!.isChecked)
                    {
                        // Pins this order: clearAllMarkers also removes running lines, and the
                        // next draws of other ids are skipped until the only-view switch is turned
                        // off.
                        currentMarkerId = item.order_id
                        clearAllMarkers()
                        drawOrderMarkers(item, false)
                    }
                }
                else if (isMultiMode)
                {
                    // 다중배차 모드에서는 즉시 배차요청하지 않고 선택만 토글
                    toggleMultiOrderSelect(item.order_id, null)
                }
                else
                {
                    // Neither lock nor multi mode: the tap may send a single baecha or run
                    // request.
                    handleOrderClick(item)
                }
            }
        })
        mRecyclerView?.adapter = orderAdapter

        // 6. 스위치 리스너
        // 운행뷰 스위치
        mViewSwitchRunItem!!.setOnCheckedChangeListener {_, isChecked ->
            if (isChecked) {
                // Stored in AppDoc and written through getDevice so the choice is restored on the
                // next visit.
                getAppCore().getAppDoc()!!.mMapOrderIsRunView = 1
                drawRunningOrders()
            } else {
                getAppCore().getAppDoc()!!.mMapOrderIsRunView = 0
                clearRunningMarkers()
            }
            getAppCore().getDevice().writeMapOrderIsRunView(
                getAppCore().getAppDoc()!!.mMapOrderIsRunView
            )
        }

        // The lock switch decides whether list taps only move the map, and whether the only-view
        // switch is offered.
        mSwitchOrderLock!!.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                getAppCore().getAppDoc()!!.mMapOrderIsLock = 1
                mViewSwitchAllItem!!.visibility = View.VISIBLE
            } else {
                getAppCore().getAppDoc()!!.mMapOrderIsLock = 0
                // Unchecking here fires the only-view listener, which unpins the order and redraws
                // every order.
                if (mViewSwitchAllItem!!.isChecked) {
                    // 전체보기로 복원
                    mViewSwitchAllItem!!.isChecked = false
                }
                mViewSwitchAllItem!!.visibility = View.GONE
            }
            getAppCore().getDevice().writeMapOrderIsLock(
                getAppCore().getAppDoc()!!.mMapOrderIsLock
            )
        }

        // 배차만 보기 스위치
        mViewSwitchAllItem!!.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // Only the flag changes here; a single order is pinned when a list row is tapped.
                getAppCore().getAppDoc()!!.mMapOrderOnlyView = 1
            } else {
                getAppCore().getAppDoc()!!.mMapOrderOnlyView = 0
                // removeOrder also drops the pinned order from the list and the selection, and
                // updateAllMarkers then rebuilds the list and markers from the pool.
                if (0L < currentMarkerId) {
                    // 단독 표시 해제 후 전체 갱신
                    removeOrder(currentMarkerId)
                    currentMarkerId = 0L
                    updateAllMarkers()
                }
            }
            getAppCore().getDevice().writeMapOnlyOrderView(
                getAppCore().getAppDoc()!!.mMapOrderOnlyView
            )
        }

        // 운행중 모드에서는 스위치 숨김
        if (isRunningMode)
        {
            // Running mode has no lock, run-view or only-view switch, so list taps always just
            // move the map.
            mSwitchOrderLock!!.visibility   = View.GONE
            mViewSwitchRunItem!!.visibility = View.GONE
            mViewSwitchAllItem!!.visibility = View.GONE
        }

        // 버튼 리스너
        btnViewMap!!.setOnClickListener(this)
        btnAutomove!!.setOnClickListener(this)
        // Sends the selected orders; requestServerMultiOrderBaecha does nothing outside multi
        // mode.
        btnMultiBaecha?.setOnClickListener { v -> onMultiOrderBaechaClicked(v) }

    }

    // ── 툴바 ─────────────────────────────────────────────────
    private fun initToolbarView()
    {
        setSupportActionBar(findViewById<View>(R.id.toolbar) as Toolbar)
        val actionBar = supportActionBar
        if (actionBar != null)
        {
            actionBar.setDisplayUseLogoEnabled(false)
            actionBar.setDisplayShowTitleEnabled(false)
            actionBar.setDisplayShowHomeEnabled(false)
            actionBar.setDisplayHomeAsUpEnabled(false)

            val tvwTitle = findViewById<View>(R.id.tvw_activity_title) as TextView
            val btnBack  = findViewById<View>(R.id.toolbar_btn_back) as LinearLayout
            val ivwBack  = findViewById<View>(R.id.view_btn_back) as AppCompatImageView

            // Multi mode takes priority over running mode when choosing the title.
            if (isMultiMode)
                tvwTitle.setText(R.string.button_order_map_marker_multi)
            else if (isRunningMode)
                tvwTitle.setText(R.string.button_order_map_marker_state_4)
            else
                tvwTitle.setText(R.string.button_order_map_marker_state_2)

            // The custom back button in the toolbar behaves like the system back key.
            btnBack.setOnClickListener { onBackPressed() }
        }
    }

    // ── 다중 주문 선택 토글 ──────────────────────────────────
    // 선택 맵에 추가/제거하고 RecyclerView와 동기화한다.
    private fun toggleMultiOrderSelect(orderId: Long, polyLine: Polyline?)
    {
        // ── 이미 선택된 주문이면 해제 ────────────────────────
        if (mTempOrderIdMap.containsKey(orderId))
        {
            // A tap on an already selected order deselects it, removes its row, and restores the
            // line.
            mTempOrderIdMap.remove(orderId)
            // RecyclerView 동기화
            orderAdapter?.delItem(orderId)
            // 시각적 피드백: 선택 해제 시 기본 색상 복원
            val polyLineRef = polyLine ?: baechaLines[orderId]
            // Colour and width match the non-running line drawn by drawOrderMarkers. A passed-in
            // polyline is used first, and the stored line only when none is given.
            polyLineRef?.color = ContextCompat.getColor(this, R.color.order_3)
            polyLineRef?.width = 5.0f
        }
        else
        {
            // ── 신규 선택 ──────────────────────────────────
            // 최대 선택 수 체크
            if (0 < getAppCore().getAppDoc()!!.mLoginInfoHttp.order_max_running_count)
            {
                // Orders in states 3, 4 and 5 count as already running for this driver.
                val nRunningCount : Int =
                    getAppCore().getAppDoc()!!.mRecvOrderPool.getCount(ORDER_STATE.STATE_3.ordinal) +
                    getAppCore().getAppDoc()!!.mRecvOrderPool.getCount(ORDER_STATE.STATE_4.ordinal) +
                    getAppCore().getAppDoc()!!.mRecvOrderPool.getCount(ORDER_STATE.STATE_5.ordinal)
                val nRemainMax : Int = getAppCore().getAppDoc()!!.mLoginInfoHttp.order_max_running_count - nRunningCount
                // Example: with order_max_running_count 5 and 3 running orders, nRemainMax is 2,
                // so a third selection is refused with a toast.
                if (mTempOrderIdMap.size >= nRemainMax)
                {
                    getAppCore().showToast(getString(R.string.failed_order_max_baecha_count_exceeded))
                    return
                }
            }
            else if (mTempOrderIdMap.size >= getAppCore().getAppDoc()!!.mLoginInfoHttp.driverMultiBaechaCount)
            {
                // Without a running maximum, the selection is capped by driverMultiBaechaCount
                // instead.
                getAppCore().showToast(getString(R.string.failed_multi_baecha_count_exceeded))
                return
            }

            val orderObj: ObjOrder? = getAppCore().getAppDoc()!!.mRecvOrderPool.get(orderId)
            if (orderObj == null) return
            // Only orders with state_cd 2 can be selected; an id missing from the pool, or in
            // another state, is ignored without a message.
            if (orderObj.state_cd != 2) return

            // The selected order is stored and listed; in multi mode the list holds only these.
            mTempOrderIdMap[orderId] = orderObj
            // RecyclerView 동기화
            orderAdapter?.addItem(orderObj)
            // 시각적 피드백: 선택 시 빨간색 강조
            val polyLineRef = polyLine ?: baechaLines[orderId]
            // A red, thicker line marks the selection on the map.
            polyLineRef?.color = Color.RED
            polyLineRef?.width = 15.0f
        }
    }

    // ── 다중 배차요청 버튼 클릭 핸들러 ──────────────────────
    @Suppress("UNUSED_PARAMETER")
    private fun onMultiOrderBaechaClicked(v: View?)
    {
        // The view argument is unused; every click sends the current selection.
        requestServerMultiOrderBaecha()
    }

    // ── 자동이동 버튼 토글 ───────────────────────────────────
    private fun toggleAutoMove()
    {
        // Each press flips between follow and manual mode and stores the result as 0 for follow
        // and 1 for manual.
        isAutoMove = !isAutoMove

        val toastMsg: String
        if (isAutoMove)
        {
            btnAutomove!!.text = getString(R.string.text_auto)
            toastMsg = getAppCore().getAppCurrentActivity()!!.getString(R.string.text_map_auto_move)
        }
        else
        {
            btnAutomove!!.text = getAppCore().getAppCurrentActivity()!!.getString(R.string.text_sudong)
            toastMsg = getAppCore().getAppCurrentActivity()!!.getString(R.string.text_map_auto_unmove)
        }

        getAppCore().getAppDoc()!!.mMapAutoMoveBlock = if (isAutoMove) 0 else 1
        getAppCore().getDevice().writeMapAutoMove(getAppCore().getAppDoc()!!.mMapAutoMoveBlock)
        // The message box is shown on the current activity, which may be another screen.
        getAppCore().getAppCurrentActivity()!!.showMessageBox(toastMsg)
    }

    // ── 현위치 버튼 ───────────────────────────────────────────
    private fun moveToMyLocation()
    {
        val loc: LocationService.GpsItem? = getAppCore().getLocationService().getGpsItem()

        if (loc != null)
            // Without a GPS fix the button does nothing.
            moveMap(loc.lat, loc.lng, 0.0f)
    }

    // ── 지도 이동 ─────────────────────────────────────────────
    private fun moveMap(lat: Double, lng: Double, zoom: Float)
    {
        // A latitude or longitude of zero or below is taken as unset, so the camera does not move.
        if (0.0 >= lat || 0.0 >= lng) return

        // A zoom of zero or less means the default of 16; updateMyLocationMarker passes the
        // current zoom to keep it.
        val zoomLevel: Float = if (0.0f >= zoom) 16.0f else zoom
        val pos = CameraPosition.Builder()
            .target(LatLng(lat, lng))
            .zoom(zoomLevel)
            .build()
        // moveCamera jumps without animation.
        map.moveCamera(CameraUpdateFactory.newCameraPosition(pos))
    }

    // ── GPS 갱신 시 내 위치 마커 갱신 ────────────────────────
    private fun updateMyLocation()
    {
        // GPS events can arrive before the map exists, so they are dropped until then.
        if (isMapReady)
        {
            val loc: LocationService.GpsItem? = getAppCore().getLocationService().getGpsItem()
            if (loc != null)
                updateMyLocationMarker(loc.lat, loc.lng, false)
        }
    }

    // ── 내 위치 마커 업데이트 ─────────────────────────────────
    private fun updateMyLocationMarker(lat: Double, lng: Double, isStartLoad: Boolean)
    {
        // 같은 위치면 갱신 생략
        val myMarker = myLocationMarker
        // The comparison is exact on doubles, so any change in the reading redraws the marker.
        val isSamePos = myMarker != null &&
            lat == myMarker.position.latitude &&
            lng == myMarker.position.longitude

        // Returning here also skips redrawing the running lines, which only move when the position
        // does.
        if (isSamePos) return

        val latLng = LatLng(lat, lng)
        // A marker view is inflated and turned into a bitmap on each position change.
        val markerView = LayoutInflater.from(this).inflate(R.layout.layout_marker_new, null)
        val iv = markerView.findViewById<View>(R.id.ivw_marker) as ImageView
        val tv = markerView.findViewById<View>(R.id.tvw_marker) as TextView
        tv.text = "내위치"
        // The label is hidden, so only the icon appears in the bitmap.
        tv.visibility = View.GONE
        iv.setImageResource(R.drawable.ic_maker_my_loc)

        val markerOpt = MarkerOptions()
            .position(latLng)
            .title("내위치")
            .icon(BitmapDescriptorFactory.fromBitmap(BitmapUtils.createBitmapFromView(markerView)))

        // 구 마커 제거 후 새 마커 추가
        if (myLocationMarker != null)
        {
            myLocationMarker!!.remove()
            // The old marker is removed before the new one is added, so at most one driver marker
            // is tracked.
            myLocationMarker = map.addMarker(markerOpt)
        }
        else
        {
            myLocationMarker = map.addMarker(markerOpt)
        }

        // 첫 로드 또는 자동이동 활성화 시 카메라 이동
        if (isStartLoad)
            // The first load always centres at zoom 16; later updates follow only in auto mode and
            // keep the user's zoom.
            moveMap(lat, lng, 0.0f)
        else if (isAutoMove)
            moveMap(lat, lng, map.cameraPosition.zoom)

        // 운행중 모드: 내 위치에서 목적지까지 라인 갱신
        if (isRunningMode)
        {
            // A missing pool or list ends the method after the marker has been moved.
            val runPool = getAppCore().getAppDoc()!!.mRecvOrderPool ?: return
            val runList = runPool.getList() ?: return
            // The loop runs over a copy, so the pool can change while the lines are drawn.
            for (item in ArrayList(runList.toList()))
            {
                if (item == null) continue
                if (!item.isRunningOrder()) continue
                // A STATE_3 order counts only when its IS_FORCED flag bit is set;
                // reloadOrderMarkers, addMarkerFromPool, drawRunningOrders and clearRunningMarkers
                // apply the same rule.
                if (ORDER_STATE.STATE_3.ordinal == item.state_cd && (item.driver_order_flag and ObjOrder.DRIVER_ORDER_FLAG.IS_FORCED.value) <= 0)
                {
                    continue
                }
                // Orders that isBaechaOrder accepts are lined to their departure point, all others
                // to their arrival point.
                val targetLatLng = if (item.isBaechaOrder())
                    LatLng(item.dpt_locate_crypt_y, item.dpt_locate_crypt_x)
                else
                    LatLng(item.arv_locate_crypt_y, item.arv_locate_crypt_x)

                // Any earlier line for this order is removed first, so each running order has at
                // most one line.
                if (runningLines.containsKey(item.order_id))
                {
                    runningLines[item.order_id]!!.remove()
                    runningLines.remove(item.order_id)
                }

                // STATE_5 orders get the order_5 colour and all other running orders get order_4.
                val line = map.addPolyline(
                    PolylineOptions()
                        .add(latLng, targetLatLng)
                        .width(5f)
                        .color(if (ORDER_STATE.STATE_5.ordinal == item.state_cd)
                                ContextCompat.getColor(this, R.color.order_5)
                            else
                                ContextCompat.getColor(this, R.color.order_4))
                )
                runningLines[item.order_id] = line
            }
        }
    }

    // ── 전체 마커/주문 갱신 ───────────────────────────────────
    private fun updateAllMarkers()
    {
        // Running mode reloads only running orders. Otherwise the accept orders are reloaded and
        // the running overlay follows the run-view switch.
        if (isRunningMode)
            // mapMove is true here, so each full reload moves the camera to the first order.
            reloadOrderMarkers(true, true, isMultiMode)
        else
        {
            reloadOrderMarkers(false, true, isMultiMode)
            if (mViewSwitchRunItem != null)
            {
                if (mViewSwitchRunItem!!.isChecked)
                    drawRunningOrders()
                else
                    clearRunningMarkers()
            }
        }
    }

    // ── 주문 풀에서 마커 재생성 ──────────────────────────────
    private fun reloadOrderMarkers(runOrderFlag: Boolean, mapMove: Boolean, multiBaecha: Boolean)
    {
        // mRecyclerView is set in init, so this only stops a reload before init has run.
        if (mRecyclerView == null) return
        // The list and the queue are emptied, but map objects are not: drawOrderMarkers replaces
        // each id it draws, and ids no longer drawn stay unless the caller cleared the map first.
        orderAdapter?.clearItem()
        mTempOrderIdQueue.clear()           // 표시 대기열 초기화

        val bptDoc: AppDoc = getAppCore().getAppDoc() ?: return
        val gpsItem: LocationService.GpsItem? = getAppCore().getLocationService().getGpsItem()
        val bptCosm: ContainerOrderPool? = bptDoc.mRecvOrderPool

        if (bptCosm != null)
        {
            val locateX: Double
            val locateY: Double
            // A copy of the pool list is taken, so sorting and iterating do not change the pool.
            val orderList: ArrayList<ObjOrder> = if (bptCosm.getList() != null) ArrayList<ObjOrder>(bptCosm.getList()) else return

            // 표시 건수 제한이 있으면 긴급순 정렬
            if (!runOrderFlag && 0 < getAppCore().getAppDoc()!!.mLoginInfoHttp.limit_new_order)
                // With a display limit, urgency order decides which orders get the limited rows
                // and the order in which the rest are queued.
                Collections.sort(orderList, OrderSortUtil.SortUrgency)
            var locateY2 = 0.0
            var locateX2 = 0.0

            // Iterates over a further copy of the list.
            for (objOrder in ArrayList(orderList).iterator())
            {
                if (objOrder == null) continue
                if (runOrderFlag)
                {
                    // Running mode lists and draws running orders with the running line colour.
                    if (objOrder.isRunningOrder())
                    {
                        if (ORDER_STATE.STATE_3.ordinal == objOrder.state_cd &&
                            (objOrder.driver_order_flag and ObjOrder.DRIVER_ORDER_FLAG.IS_FORCED.value) <= 0)
                        {
                            continue
                        }
                        drawOrderMarkers(objOrder, true)
                        orderAdapter?.addItem(objOrder)
                    }
                }
                else if (objOrder.isAcceptOrder())
                {
                    // The m_is_del flag is cleared for each accept order the reload sees.
                    objOrder.m_is_del = false

                    // Distance is computed only while it is zero or below, so an earlier value is
                    // kept. An unknown position gives -1, which never exceeds distConfig, so such
                    // orders pass the distance filter.
                    if (0 >= objOrder.my_distance)
                    {
                        if (gpsItem != null && 0.0 != gpsItem.crypt_x && 0.0 != gpsItem.crypt_y &&
                            0.0 != objOrder.dpt_locate_crypt_x && 0.0 != objOrder.dpt_locate_crypt_y)
                        {
                            objOrder.my_distance = TsUtil.getComparePositionRange(
                                gpsItem.crypt_x, gpsItem.crypt_y,
                                objOrder.dpt_locate_crypt_x, objOrder.dpt_locate_crypt_y
                            )
                        }
                        else objOrder.my_distance = -1.0f
                    }

                    // passesFilter may queue the order instead of passing it once the list is
                    // full.
                    if (passesFilter(objOrder))
                    {
                        // 다중배차 모드에서는 지도에만 표시하고 목록에는 선택된 주문만 넣는다.
                        drawOrderMarkers(objOrder, false)
                        // In multi mode pool orders are drawn on the map but not listed.
                        if (!multiBaecha)
                            orderAdapter?.addItem(objOrder)
                    }
                }

                // 지도 이동 기준 좌표 저장 (첫 유효 주문 기준)
                if (0.0 >= locateY2 || 0.0 >= locateX2)
                {
                    // Taken from the first order in loop order with both departure coordinates
                    // above zero, whether or not it was drawn. crypt_x goes into locateY2 and
                    // crypt_y into locateX2, and LatLng(locateX, locateY) below then puts crypt_y
                    // as latitude, matching moveMap.
                    locateY2 = objOrder.dpt_locate_crypt_x
                    locateX2 = objOrder.dpt_locate_crypt_y
                }
            }

            // 다중배차: 선택된 주문을 목록에 표시
            if (multiBaecha)
            {
                // The selection is appended after the loop, so in multi mode the list shows only
                // selected orders.
                for (orderEntry in mTempOrderIdMap.entries)
                {
                    orderAdapter?.addItem(orderEntry.value)
                }
            }

            // 기준 좌표로 지도 이동
            if (mapMove)
            {
                locateY = locateY2
                locateX = locateX2
                if (0.0 < locateY && 0.0 < locateX)
                {
                    // Zoom 16 here matches the default used by moveMap.
                    val pos = CameraPosition.Builder()
                        .target(LatLng(locateX, locateY))
                        .zoom(16.0f)
                        .build()
                    map.moveCamera(CameraUpdateFactory.newCameraPosition(pos))
                }
            }
        }

        // One full refresh after all rows have been added.
        orderAdapter?.notifyDataSetChanged()
    }

    // ── 주문 단건 마커 생성 ──────────────────────────────────
    // 출발지 + 도착지 마커와 두 지점을 잇는 직선 경로를 표시한다.
    private fun drawOrderMarkers(objOrder: ObjOrder, isRunning: Boolean)
    {
        // "배차만 보기" 활성 시 현재 주문만 표시
        if (mViewSwitchAllItem!!.isChecked && 0L < currentMarkerId && objOrder.order_id != currentMarkerId)
        {
            // While an order is pinned with only-view on, calls for other ids draw nothing.
            return
        }

        // 출발지 좌표
        var dptLatLng: LatLng? = null
        // A departure marker is drawn only for orders that isBaechaOrder or isAcceptOrder accepts,
        // and only with positive coordinates.
        if (0.0 < objOrder.dpt_locate_crypt_x && 0.0 < objOrder.dpt_locate_crypt_y &&
            (objOrder.isBaechaOrder() || objOrder.isAcceptOrder()))
        {
            dptLatLng = LatLng(objOrder.dpt_locate_crypt_y, objOrder.dpt_locate_crypt_x)

            val dptMarkerView = LayoutInflater.from(this).inflate(R.layout.layout_marker_new, null)
            val dptIv = dptMarkerView.findViewById<View>(R.id.ivw_marker) as ImageView
            val dptTv = dptMarkerView.findViewById<View>(R.id.tvw_marker) as TextView
            // The departure icon shows the shop name; the marker title is the departure place
            // name.
            dptTv.text = objOrder.shop_name
            dptIv.setImageResource(R.drawable.ic_maker_shop)

            val dptMarkerOpt = MarkerOptions()
                .position(dptLatLng)
                .title(objOrder.dpt_locate_name)
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapUtils.createBitmapFromView(dptMarkerView)))

            // 기존 마커 제거 후 추가
            if (baechaMarkers.containsKey(objOrder.order_id))
            {
                // The earlier marker for this id is removed from the map before the entry is
                // replaced.
                baechaMarkers[objOrder.order_id]!!.remove()
                baechaMarkers.remove(objOrder.order_id)
            }
            val dptMarker = map.addMarker(dptMarkerOpt)
            // The order id tag lets onMarkerClick find the order.
            dptMarker!!.tag = objOrder.order_id
            baechaMarkers[objOrder.order_id] = dptMarker
        }

        // 도착지 좌표
        var arvLatLng: LatLng? = null
        // Arrival markers are drawn for any order state with positive coordinates.
        if (0.0 < objOrder.arv_locate_crypt_x && 0.0 < objOrder.arv_locate_crypt_y)
        {
            arvLatLng = LatLng(objOrder.arv_locate_crypt_y, objOrder.arv_locate_crypt_x)

            val arvMarkerView = LayoutInflater.from(this).inflate(R.layout.layout_marker_new, null)
            val arvIv = arvMarkerView.findViewById<View>(R.id.ivw_marker) as ImageView
            val arvTv = arvMarkerView.findViewById<View>(R.id.tvw_marker) as TextView
            // The label is the arrival name followed by the address in the form mAddressViewType
            // selects, with 0 when AppDoc is missing.
            arvTv.text = "${objOrder.arv_locate_name} " +
                TsUtil.getLocateAddress(
                    getAppCore()?.getAppDoc()?.mAddressViewType ?: 0,
                    objOrder.arv_locate_address,
                    objOrder.arv_locate_alternative_address
                )
            arvIv.setImageResource(R.drawable.ic_maker_customer)

            val arvMarkerOpt = MarkerOptions()
                .position(arvLatLng)
                .title(objOrder.arv_locate_name)
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapUtils.createBitmapFromView(arvMarkerView)))

            // 기존 마커 제거 후 추가
            if (customerMarkers.containsKey(objOrder.order_id))
            {
                customerMarkers[objOrder.order_id]!!.remove()
                customerMarkers.remove(objOrder.order_id)
            }
            val arvMarker = map.addMarker(arvMarkerOpt)
            arvMarker!!.tag = objOrder.order_id
            customerMarkers[objOrder.order_id] = arvMarker
        }

        // 출발-도착 직선 경로
        if (dptLatLng != null && arvLatLng != null)
        {
            // The line exists only when both end markers were drawn.
            if (baechaLines.containsKey(objOrder.order_id))
            {
                baechaLines[objOrder.order_id]!!.remove()
                baechaLines.remove(objOrder.order_id)
            }

            // Running orders use order_4 and others order_3. Lines are clickable, so
            // onPolylineClick receives taps.
            val baechaLine = map.addPolyline(
                PolylineOptions()
                    .add(dptLatLng, arvLatLng)
                    .width(5f)
                    .color(
                        if (isRunning)
                            ContextCompat.getColor(this, R.color.order_4)
                        else
                            ContextCompat.getColor(this, R.color.order_3)
                    )
                    .clickable(true)
            )
            // The tag carries the order id to onPolylineClick.
            baechaLine.tag = objOrder.order_id
            baechaLines[objOrder.order_id] = baechaLine
        }
    }

    // ── 단건 주문 클릭 처리 ──────────────────────────────────
    private fun handleOrderClick(item: ObjOrder)
    {
        // 배차/운행 상태가 아닌 주문은 조작 불가
        if (!item.isAcceptOrder() && !item.isAssignOrder())
        {
            // Orders that are neither open for acceptance nor assigned cannot be acted on.
            // Assigned orders pass this check, but nothing below acts on them.
            getAppCore().showToast(getString(R.string.order_state_changed_fail))
            return
        }

        if (item.isAcceptOrder())
        {
            // 운행중 주문 수가 최대치면 막음
            if (0 < getAppCore().getAppDoc()!!.mLoginInfoHttp.order_max_running_count)
            {
                // Example: with a maximum of 3 and one order each in states 3, 4 and 5, 3 <= 3
                // refuses the request.
                if (getAppCore().getAppDoc()!!.mLoginInfoHttp.order_max_running_count <=
                    getAppCore().getAppDoc()!!.mRecvOrderPool.getCount(ORDER_STATE.STATE_3.ordinal) +
                    getAppCore().getAppDoc()!!.mRecvOrderPool.getCount(ORDER_STATE.STATE_4.ordinal) +
                    getAppCore().getAppDoc()!!.mRecvOrderPool.getCount(ORDER_STATE.STATE_5.ordinal))
                {
                    getAppCore().showToast(getString(R.string.fail_order_running_count_max))
                    return
                }
            }

            // 클릭방지 지연시간
            if (0 < getAppCore().getAppDoc()!!.mLoginInfoHttp.order_click_lock_sec)
            {
                // Example: with order_click_lock_sec 10 and date_2_ticks_sec 4 seconds ago, gap is
                // 4 and cts is 6, so the toast shows 6 and nothing is sent.
                val gap : Int = (TsUtil.getCurrentTimeStampSecond() - item.date_2_ticks_sec).toInt()
                val cts : Int = getAppCore().getAppDoc()!!.mLoginInfoHttp.order_click_lock_sec - gap
                if (0 < cts)
                {
                    getAppCore().showToast(String.format(getString(R.string.fail_order_click_lock), cts))
                    return
                }
            }

            var isMulti : Boolean = false
            // A bound order is requested by its bind_order_id instead of its own id.
            if (0L < item.bind_order_id) isMulti = true

            // 직접착수 또는 배차요청
            if ((getAppCore().getAppDoc()!!.mLoginInfoHttp.company_driver_config_flag and
                DRIVER_COMPANY_CONFIG_FLAG.DIRECT_RUN_ABLE.value) > 0)
            {
                // A direct run happens only when the company allows it and bit 0x100 of mOption is
                // set; every other case goes to the baecha request.
                if ((getAppCore().getAppDoc()!!.mOption and 0x100) > 0)
                    requestServerRun(item, isMulti)
                else
                    requestServerBaecha(item, isMulti)
            }
            else
            {
                requestServerBaecha(item, isMulti)
            }
        }
    }

    // ── 배차요청 ─────────────────────────────────────────────
    private fun requestServerBaecha(order: ObjOrder, isPack: Boolean)
    {
        // A request already in progress makes this call do nothing.
        if (mIsHttpRequest) return
        mIsHttpRequest = true

        // Any baecha order left from earlier is cleared before the new one is stored.
        if (getAppCore().getAppDoc()!!.getBaechaOrder() != null)
            getAppCore().getAppDoc()!!.setBaechaOrder(null, 0)

        var orderId : Long = order.order_id
        if (isPack) orderId = order.bind_order_id

        // 배차요청을 서버로 보내는 방식
        if ((getAppCore().getAppDoc()!!.mLoginInfoHttp.company_driver_config_flag and
            DRIVER_COMPANY_CONFIG_FLAG.USE_DRIVER_ORDER_ASSIGN_REQUEST.value) > 0)
        {
            val req = ProtocolSyncDriverApp.PK_DRIVER_BAECHA_REQ(orderId,
                getAppCore().getAppDoc()!!.mLoginInfoHttp.driver_key, 5)
            // When the packet is sent, the order is stored with 3 and packet 1212 later opens
            // OrderBaechaActivity. When sending fails, the loading view and the flag are cleared.
            if (getAppCore().getSyncServer().sendPacketToSocketServer(req))
                getAppCore().getAppDoc()!!.setBaechaOrder(order, 3)
            else
            {
                displayLoading(false)
                mIsHttpRequest = false
            }
            return
        }

        // Local path: the order is stored with 0 and the baecha screen opens at once;
        // mIsHttpRequest stays set until onResume clears it.
        getAppCore().getAppDoc()!!.setBaechaOrder(order, 0)
        startActivityWithFadeInOut(Intent(getAppCore().getAppCurrentActivity(), OrderBaechaActivity::class.java))

        val optFlag = getAppCore().getAppDoc()!!.mOption
        if ((getAppCore().getAppDoc()!!.mLoginInfoHttp.company_driver_config_flag and
            DRIVER_COMPANY_CONFIG_FLAG.REORDER_VIEW_FIX.value) > 0)
        {
            // m_is_reorder is set when REORDER_VIEW_FIX is on or bit 0x40 of mOption is set, the
            // same bit that passesFilter uses to hide reorders; otherwise m_is_sound_play is set.
            order.m_is_reorder = true
        }
        else if ((optFlag and 0x40) > 0)
        {
            order.m_is_reorder = true
        }
        else
        {
            order.m_is_sound_play = true
        }
    }

    // ── 직접착수 요청 ────────────────────────────────────────
    private fun requestServerRun(order: ObjOrder, isPack: Boolean)
    {
        // Shares the in-progress guard with requestServerBaecha, so only one single-order request
        // runs at a time.
        if (mIsHttpRequest) return
        mIsHttpRequest = true

        // The loading view stays up until packet 1222 or a send failure hides it.
        displayLoading(true, false)
        getAppCore().getAppDoc()!!.setBaechaOrder(null, 0)

        if (isPack)
        {
            // The run request is recorded in AppDoc before the packet is sent; both calls use the
            // bind id for bound orders.
            getAppCore().getAppDoc()!!.addOrderRunReuqest(order.bind_order_id, 2)
            val req = ProtocolSyncDriverApp.PK_ORDER_RUN_REQ(order.bind_order_id,
                getAppCore().getAppDoc()!!.mLoginInfoHttp.driver_key, 2)
            if (!getAppCore().getSyncServer().sendPacketToSocketServer(req))
            {
                displayLoading(false)
                mIsHttpRequest = false
            }
        }
        else
        {
            getAppCore().getAppDoc()!!.addOrderRunReuqest(order.order_id, 2)
            val req = ProtocolSyncDriverApp.PK_ORDER_RUN_REQ(order.order_id,
                getAppCore().getAppDoc()!!.mLoginInfoHttp.driver_key, 2)
            if (!getAppCore().getSyncServer().sendPacketToSocketServer(req))
            {
                displayLoading(false)
                mIsHttpRequest = false
            }
        }
    }

    // ── 빈 목록 연속 클릭 시 일정 시간 화면 잠금
    private fun checkOrderClickLock()
    {
        // The click lock never applies in running mode.
        if (isRunningMode)
        {
            return
        }
        if (!checkAppLife()) return
        val secLimit: Int
        val countLimit: Int
        val lockSec: Int
        secLimit = getAppCore().getAppDoc()!!.mLoginInfoHttp.driver_order_click_sec_limit
        countLimit = getAppCore().getAppDoc()!!.mLoginInfoHttp.driver_order_click_count_limit
        lockSec = getAppCore().getAppDoc()!!.mLoginInfoHttp.driver_order_click_lock_limit
        // All three limits must be positive; any zero or negative limit turns the lock off.
        if (!(0 < secLimit && 0 < countLimit && 0 < lockSec)) return
        // 배차 락 상태이면 무시
        if (getAppCore().getAppDoc()!!.mMapOrderIsLock != 0) return
        // Drivers whose driver_attend is zero or below are never locked.
        if (getAppCore().getAppDoc()!!.mLoginInfoHttp.driver_attend <= 0) return
        // The first click after a reset starts the time window.
        if (mClickCount <= 0)
        {
            mLockClickTime = System.currentTimeMillis()
        }
        // 기준시간을 넘겼으면 시작시간과 클릭카운트를 새로 시작
        val elapsedSec = (System.currentTimeMillis() - mLockClickTime) / 1000
        // Once the window has passed, counting starts again from this click.
        if (elapsedSec > secLimit)
        {
            mLockClickTime = System.currentTimeMillis()
            mClickCount = 0
        }
        mClickCount++
        // 기준시간 안에 제한 횟수를 넘기면 터치를 막고 안내창 표시
        if (countLimit < mClickCount && elapsedSec <= secLimit)
        {
            // Example: secLimit 3, countLimit 5, lockSec 10. The sixth click within 3 seconds
            // makes the count 6 > 5, so touches are blocked for 10 seconds.
            mClickCount = 0
            // FLAG_NOT_TOUCHABLE on the current activity's window blocks every touch until
            // dismissLockDialog clears it.
            getAppCore().getAppCurrentActivity()!!.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            // The dialog is built on the first lock and reused after that.
            if (dialog == null)
            {
                val builder = AlertDialog.Builder(getAppCore().getAppCurrentActivity())
                val msg: String = "빈 오더창 터치하여 " + lockSec + "초간 잠깁니다!!"

                builder.setMessage(msg)
                dialog = builder.create()
                if (dialog == null) return
                dialog!!.setTitle("빈 오더창 터치")
                dialog!!.setCancelable(false) // Back 버튼으로 닫을 수 없도록 설정
            }
            dialog!!.show()
            // After lockSec seconds the dialog is closed, touches are allowed again and counting
            // restarts.
            Handler(Looper.getMainLooper()).postDelayed({
                dismissLockDialog()
                mClickCount = 0
            }, 1000L * lockSec)
        }
    }

    // ── 잠금 다이얼로그 해제 ─────────────────────────────────
    private fun dismissLockDialog()
    {
        // The window flag is cleared only when the dialog is showing.
        if (dialog != null && dialog!!.isShowing)
        {
            dialog!!.dismiss()
            getAppCore().getAppCurrentActivity()!!.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    // Adds one order named by a socket packet: running mode takes running orders under the STATE_3
    // forced rule, and other modes take orders open for acceptance that pass passesFilter, listing
    // them only outside multi mode.
    private fun addMarkerFromPool(orderId: Long)
    {
        if (getAppCore().getAppDoc() == null) return
        if (orderAdapter == null) return

        val objOrder: ObjOrder? = getAppCore().getAppDoc()!!.mRecvOrderPool.get(orderId)
        if (objOrder == null) return
        if (isRunningMode)
        {
            if (objOrder.isRunningOrder() && !(ORDER_STATE.STATE_3.ordinal == objOrder.state_cd &&
                (objOrder.driver_order_flag and ObjOrder.DRIVER_ORDER_FLAG.IS_FORCED.value) <= 0))
            {
                orderAdapter?.addItem(objOrder)
                drawOrderMarkers(objOrder, true)
            }
        }
        else
        {
            if (!objOrder.isAcceptOrder()) return

            // Unlike reloadOrderMarkers, distance is recomputed each time, or set to -1 when the
            // position is unknown.
            val gIt: LocationService.GpsItem? = getAppCore().getLocationService().getGpsItem()
            if (gIt != null && 0.0 != gIt.crypt_x && 0.0 != gIt.crypt_y &&
                0.0 != objOrder.dpt_locate_crypt_x && 0.0 != objOrder.dpt_locate_crypt_y)
            {
                objOrder.my_distance = TsUtil.getComparePositionRange(
                    gIt.crypt_x, gIt.crypt_y,
                    objOrder.dpt_locate_crypt_x, objOrder.dpt_locate_crypt_y
                )
            }
            else objOrder.my_distance = -1.0f

            // When the list is full, passesFilter queues the id and the order waits for
            // fillEmptySlotsFromPool.
            if (!passesFilter(objOrder)) return
            // 다중배차 모드에서는 목록에 추가하지 않고 지도에만 표시한다.
            if (!isMultiMode)
            {
                // The order is listed only outside multi mode, but is drawn on the map in all
                // cases.
                orderAdapter?.addItem(objOrder)
            }
            drawOrderMarkers(objOrder, false)
        }
    }

    // ── 운행중 주문 전체 그리기 ──────────────────────────────
    private fun drawRunningOrders()
    {
        // Draws every running order with the running colour, under the same STATE_3 forced rule,
        // without touching the list.
        val bptDoc: AppDoc = getAppCore().getAppDoc() ?: return
        val poolRun = bptDoc.mRecvOrderPool ?: return
        val orderRun = poolRun.getList() ?: return
        for (item in ArrayList(orderRun.toList()))
        {
            if (item == null) continue
            if (!item.isRunningOrder()) continue
            if (ORDER_STATE.STATE_3.ordinal == item.state_cd && (item.driver_order_flag and ObjOrder.DRIVER_ORDER_FLAG.IS_FORCED.value) <= 0)
                continue
            drawOrderMarkers(item, true)
        }
    }

    // ── 운행중 마커/라인 제거 ────────────────────────────────
    private fun clearRunningMarkers()
    {
        // Removes the markers and departure-arrival lines of the running orders now in the pool;
        // runningLines are left in place.
        val bptDoc: AppDoc = getAppCore().getAppDoc() ?: return
        val poolRun = bptDoc.mRecvOrderPool ?: return
        val orderRun = poolRun.getList() ?: return
        for (item in ArrayList(orderRun.toList()))
        {
            if (item == null) continue
            if (!item.isRunningOrder()) continue
            if (ORDER_STATE.STATE_3.ordinal == item.state_cd && (item.driver_order_flag and ObjOrder.DRIVER_ORDER_FLAG.IS_FORCED.value) <= 0)
                continue
            if (baechaMarkers.containsKey(item.order_id))
            {
                baechaMarkers[item.order_id]!!.remove()
                baechaMarkers.remove(item.order_id)
            }
            if (customerMarkers.containsKey(item.order_id))
            {
                customerMarkers[item.order_id]!!.remove()
                customerMarkers.remove(item.order_id)
            }
            if (baechaLines.containsKey(item.order_id))
            {
                baechaLines[item.order_id]!!.remove()
                baechaLines.remove(item.order_id)
            }
        }
    }

    // ── 모든 마커/라인 제거 ──────────────────────────────────
    private fun clearAllMarkers()
    {
        // Nothing was drawn before the map was ready; the driver's own marker is not removed here.
        if (!isMapReady) return

        // Each map is copied before iterating, then cleared after its objects are removed from the
        // map.
        for (entry in baechaMarkers.toList())   entry.second.remove()
        baechaMarkers.clear()

        for (entry in customerMarkers.toList())  entry.second.remove()
        customerMarkers.clear()

        for (entry in baechaLines.toList())     entry.second.remove()
        baechaLines.clear()

        for (entry in runningLines.toList())    entry.second.remove()
        runningLines.clear()
    }

    // ── 주문 삭제 처리 ───────────────────────────────────────
    private fun removeOrder(orderId: Long)
    {
        // Drops an order from the selection, the list and the map, then refills the list from the
        // waiting queue.
        if (orderAdapter == null) return

        // 다중배차 선택 맵에서도 제거
        mTempOrderIdMap.remove(orderId)
        // RecyclerView 목록 동기화
        orderAdapter?.delItem(orderId)

        if (baechaMarkers.containsKey(orderId))
        {
            baechaMarkers[orderId]!!.remove()
            baechaMarkers.remove(orderId)
        }
        if (customerMarkers.containsKey(orderId))
        {
            customerMarkers[orderId]!!.remove()
            customerMarkers.remove(orderId)
        }
        if (baechaLines.containsKey(orderId))
        {
            baechaLines[orderId]!!.remove()
            baechaLines.remove(orderId)
        }

        // A freed row is filled from the queue at once.
        fillEmptySlotsFromPool()
    }

    // ── 빈자리 채움 ──────────────────────────────────────────
    // 표시 건수 제한으로 대기열에 쌓인 주문을 목록의 빈 자리만큼 꺼내 표시한다.
    private fun fillEmptySlotsFromPool()
    {
        // Applies only outside running mode and only while the list is below limit_new_order.
        if (!isRunningMode && orderAdapter != null)
        {
            val limit = getAppCore().getAppDoc()!!.mLoginInfoHttp.limit_new_order
            if (0 < limit && orderAdapter!!.itemCount < limit)
            {
                synchronized(mMultiLock)
                {
                    val pool = getAppCore().getAppDoc()!!.mRecvOrderPool ?: return
                    var itemCount = orderAdapter!!.itemCount
                    // Example: limit 20, 19 rows, queue [a, b]. If a is no longer in the pool it
                    // is skipped, b is added, the count reaches 20 and the loop ends.
                    while (itemCount < limit && 0 < mTempOrderIdQueue.size)
                    {
                        val nextId: Long = mTempOrderIdQueue.poll() as Long
                        // Ids that are no longer in the pool are discarded.
                        val obj = pool.get(nextId) ?: continue
                        // 이미 목록에 있거나 표시 조건이 안 맞으면 건너뜀
                        if (orderAdapter!!.getItem(nextId) != null) continue
                        if (!obj.isAcceptOrder() || !passesFilter(obj)) continue
                        // In multi mode the order is only drawn, since the list holds the
                        // selection; the local count still rises, so the loop ends.
                        if (isMultiMode)
                        {
                            drawOrderMarkers(obj, false)
                        }
                        else
                        {
                            // The order is drawn only if addItem reports that it was added.
                            if (orderAdapter?.addItem(obj) == true)
                            {
                                drawOrderMarkers(obj, false)
                            }
                        }
                        itemCount++
                    }
                }
            }
        }
    }

    // ── 소켓 패킷 처리 ───────────────────────────────────────
    private fun handleSocketPacket(obj: Any?)
    {
        // Each command number is cast to its packet class, and the packet's order id goes through
        // addMarkerFromPool or removeOrder.
        if (obj == null) return
        val bp: PK_BASE_SYNC = obj as PK_BASE_SYNC
        val cmd = bp.getHeadCmd()

        when
        {
            cmd.toInt() == 1101 ->
            {
                val pk = bp as ProtocolSyncDriverApp.PK_ORDER_ADD
                addMarkerFromPool(pk.m_order_id)
            }

            cmd.toInt() == 1102 ->
            {
                val pk = bp as ProtocolSyncDriverApp.PK_ORDER_DEL
                removeOrder(pk.m_order_id)
            }

            cmd.toInt() == 1201 ->
            {
                val pk = bp as ProtocolSyncDriverApp.PK_SERVER_BAECHA_ASSIGN
                // An assigned order leaves the accept view; in running mode it is added back as a
                // running order.
                removeOrder(pk.m_order_id)
                if (isRunningMode)
                    addMarkerFromPool(pk.m_order_id)
            }

            cmd.toInt() == 1212 -> {
                // The baecha response ends the in-progress request whatever the result.
                mIsHttpRequest = false
                displayLoading(false, false)

                val pk = bp as ProtocolSyncDriverApp.PK_DRIVER_BAECHA_RES
                removeOrder(pk.m_order_id)

                // A result value of 1 sets the hold countdown and opens the baecha screen when an
                // order is stored.
                if (1 == (pk.m_result_value))
                {
                    // Hold seconds come from the socket login info, with 10 used when that info is
                    // missing or the value is zero or below.
                    getAppCore().getAppDoc()!!.mOrderRemainCount = if (getAppCore().getAppDoc()!!.mLoginInfoSyncSocket == null) 10
                        else getAppCore().getAppDoc()!!.mLoginInfoSyncSocket!!.driver_baecha_hold_sec
                    if (0 >= getAppCore().getAppDoc()!!.mOrderRemainCount) getAppCore().getAppDoc()!!.mOrderRemainCount = 10

                    if (getAppCore().getAppDoc()!!.getBaechaOrder() != null)
                        startActivityWithFadeInOut(Intent(this, OrderBaechaActivity::class.java))
                }
            }

            cmd.toInt() == 1222 ->
            {
                mIsHttpRequest = false
                displayLoading(false, false)
                val pk = bp as ProtocolSyncDriverApp.PK_ORDER_RUN_RES
                removeOrder(pk.m_order_id)

                // The server message, when present, is shown as a toast.
                if (null != pk.m_msg_body && pk.m_msg_body!!.isNotEmpty())
                {
                    getAppCore().showToast(pk.m_msg_body!!)
                }
            }

            cmd.toInt() == 1242 ->
            {
                val pk = bp as ProtocolSyncDriverApp.PK_ORDER_DONE_RES
                // A finished order is removed from the map and the list.
                removeOrder(pk.m_order_id)
            }

        }
    }

    // ── HTTP 응답 처리 ───────────────────────────────────────
    private fun handleHttpResponse(event: APP_NOTIFY?, obj: Any?)
    {
        if (obj == null) return
        val protoRest = obj as ProtocolHttpRest
        when
        {
            // Only the multi-baecha reply is handled; other HTTP replies are ignored here.
            protoRest.getProcName() == ProtocolHttpRest.HTTP.ORDER_MULTI_BAECHA ->
                receiveOrderMultiBaecha()
        }
    }

    // ── 주문 필터링 ──────────────────────────────────────────
    private fun passesFilter(order: ObjOrder): Boolean
    {
        // Checks run in order and the first failing one hides the order. No socket login info, or
        // a driver_attend of 0, hides every order.
        if (getAppCore().getAppDoc()!!.mLoginInfoSyncSocket == null) return false
        if (getAppCore().getAppDoc()!!.mLoginInfoHttp.driver_attend == 0) return false

        val drvCompCd    = getAppCore().getAppDoc()!!.mLoginInfoHttp.company_id
        var distConfig   = getAppCore().getAppDoc()!!.mOrderSelDistance
        val showOrderType = getAppCore().getAppDoc()!!.mOrderShowOrderType
        val orderType    = getAppCore().getAppDoc()!!.mOrderType
        val lev1CompId   = getAppCore().getAppDoc()!!.mLoginInfoHttp.company_lev1_id
        val flagCompCfg  = getAppCore().getAppDoc()!!.mLoginInfoHttp.company_driver_config_flag

        // 거리 잠금 설정 시 거리 필터 해제
        if ((DRIVER_COMPANY_CONFIG_FLAG.DISTANCE_CIRCLE_LOCK.value and flagCompCfg) > 0)
        {
            // The DISTANCE_CIRCLE_LOCK flag turns the distance filter off by setting the limit to
            // 0.
            distConfig = 0
        }

        val optFlag = getAppCore().getAppDoc()!!.mOption

        // 재주문 숨김 옵션
        if ((flagCompCfg and DRIVER_COMPANY_CONFIG_FLAG.REORDER_VIEW_FIX.value) <= 0)
        {
            // Reorders are hidden by bit 0x40 of mOption unless the company sets REORDER_VIEW_FIX.
            if (order.isReOrder() && (optFlag and 0x40) > 0)
                return false
        }

        // 거리 필터
        if (0 < distConfig && order.my_distance > distConfig) return false
        // showOrderType 1 keeps only the driver's own orders, 3 hides them, 4 keeps the same
        // level-1 company and 5 hides it; any other value does not filter.
        if (1 == showOrderType)
        {
            if (!order.isMyOrder(drvCompCd,getAppCore().getAppDoc()!!.mCompanyCallList))
                return false
        }
        else if (3 == showOrderType)
        {
            if (order.isMyOrder(drvCompCd,getAppCore().getAppDoc()!!.mCompanyCallList))
                return false
        }
        else if (4 == showOrderType)
        {
            if (order.company_company_level_1_id != lev1CompId)
                return false
        }
        else if (5 == showOrderType)
        {
            if (order.company_company_level_1_id == lev1CompId)
                return false
        }

        // 자사기사 전용 주문
        if ((order.extra_flag and ObjOrder.EXTRA_FLAG.EXTRA_INFO_FLAG_ONLY_JASA_DRIVER_USE.value) > 0)
        {
            // Orders flagged for own drivers only need isMyOrder without the call list.
            if (!order.isMyOrder(drvCompCd, null)) return false
        }

        // 주문 타입 필터
        if (0 < orderType)
        {
            when (orderType)
            {
                // orderType 1 keeps type codes 10 to 19 and 2 keeps 20 to 29; other positive
                // values do not filter.
                1 -> if (10 > order.order_type_cd || 19 < order.order_type_cd) return false
                2 -> if (20 > order.order_type_cd || 29 < order.order_type_cd) return false
            }
        }

        // 선택회사 필터
        val selLst = getAppCore().getAppDoc()!!.mSelCompanyList
        // A non-empty selected-company list keeps only orders from those companies.
        if (selLst != null && 0 < selLst.getList()!!.size)
        {
            val found = selLst.getList()!!.any { it!!.company_id == order.company_id }
            if (!found) return false
        }

        // 묶음주문은 대표 주문만 표시
        if (0L < order.bind_order_id && order.order_id != order.bind_order_id)
        {
            // For bound orders only the one whose own id equals bind_order_id is shown.
            return false
        }

        // 강제배차 주문이 있으면 다른 주문 숨김
        if ((getAppCore().getAppDoc()!!.mLoginInfoHttp.company_driver_config_flag and
            DRIVER_COMPANY_CONFIG_FLAG.FORCED_ORDER_ASSIGN_HIDE_OTHER.value) > 0)
        {
            // With FORCED_ORDER_ASSIGN_HIDE_OTHER set, every order is hidden while any company
            // baecha order exists.
            if (0 < getAppCore().getAppDoc()!!.mCompanyBaechaOrders.size) return false
        }

        // 배차 목록 최대 표시 건수 제한: 넘치면 대기열에 적재
        if (!isRunningMode)
        {
            // This check comes last, so only orders that passed every other filter are queued. It
            // compares against the list's current size, which in multi mode counts selected
            // orders.
            val limit = getAppCore().getAppDoc()!!.mLoginInfoHttp.limit_new_order
            if (0 < limit && orderAdapter!!.itemCount >= limit)
            {
                mTempOrderIdQueue.offer(order.order_id)
                return false
            }
        }

        return true
    }

    // A tagged marker with a positive order id toggles that order's selection; the driver's own
    // marker has no tag and is ignored.
    private fun onMarkerClick(marker: Marker): Boolean
    {
        var orderId : Long = 0
        val o1 = marker.getTag()
        if (o1 != null)
        {
            orderId = o1.toString().toLong()
        }
        if (0L < orderId)
        {
            toggleMultiOrderSelect(orderId, null)
        }
        // Returning true consumes the tap, so the map neither shows an info window nor moves the
        // camera.
        return true
    }

    // The tapped line is passed on so it is recoloured directly.
    private fun onPolylineClick(polyLine: Polyline)
    {
        var orderId : Long = 0L
        val o1 = polyLine.getTag()
        if (null != o1)
        {
            orderId = o1.toString().toLong()
        }
        if (0L < orderId)
        {
            toggleMultiOrderSelect(orderId, polyLine)
        }
    }

    // ── 다중배차 요청 ────────────────────────────────────────
    // 선택된 주문(최대 10건)을 한 번에 서버로 요청한다.
    private fun requestServerMultiOrderBaecha()
    {
        // Outside multi mode nothing is sent.
        if (!isMultiMode) return

        if (mTempOrderIdMap.size <= 0)
        {
            getAppCore().showToast(getString(R.string.failed_multi_baecha_count_zero))
            return
        }
        // Ten is the most the request can carry, since it has ten order id fields.
        if (10 < mTempOrderIdMap.size)
        {
            getAppCore().showToast(getString(R.string.failed_multi_baecha_count_exceeded))
            return
        }

        // Waiting for the reply and showing the loading view; receiveOrderMultiBaecha clears both.
        setWaitHttpRes(true)
        displayLoading(true)

        val gpsItem: LocationService.GpsItem? = getAppCore().getLocationService().getGpsItem()
        var lat = 0.0
        var lng = 0.0
        if (gpsItem != null)
        {
            lat = gpsItem.lat
            lng = gpsItem.lng
        }

        // Every slot starts at 0, so unused fields are sent as 0.
        val orderIds : Array<Long?> = arrayOfNulls<Long>(10)
        for (i in 0..9) orderIds[i] = 0L

        var idx = 0
        // Slots are filled in the map's iteration order, which ConcurrentHashMap does not define.
        for (entry in mTempOrderIdMap)
        {
            orderIds[idx] = entry.key
            idx++
        }

        // Requests a move from state 2 to state 4 with the driver key and position. Longitude is
        // sent as crypt_x and latitude as crypt_y, and both are 0 without a fix.
        val float = arrayOf<String>(
            "order_id_01=" + orderIds[0],
            "order_id_02=" + orderIds[1],
            "order_id_03=" + orderIds[2],
            "order_id_04=" + orderIds[3],
            "order_id_05=" + orderIds[4],
            "order_id_06=" + orderIds[5],
            "order_id_07=" + orderIds[6],
            "order_id_08=" + orderIds[7],
            "order_id_09=" + orderIds[8],
            "order_id_10=" + orderIds[9],
            "req_old_state_cd=2",
            "req_new_state_cd=4",
            "extra_data_int=" + getAppCore().getAppDoc()!!.mLoginInfoHttp.driver_key,
            "extra_data_var=",
            "locate_crypt_x=" + lng,
            "locate_crypt_y=" + lat,
            "extra_flag=" + INFO_FLAG_MULTI_BAECHA
        )
        getAppCore().onRequestJsonData(
            ProtocolHttpRest.HTTP.ORDER_MULTI_BAECHA,
            null,
            float,
            null,
            false,
            null
        )
    }


    // Ends the wait and applies the result that the HTTP layer stored in AppDoc.
    private fun receiveOrderMultiBaecha()
    {
        setWaitHttpRes(false)
        displayLoading(false)

        val objOrderProcedureResult : ObjProcedureResult? = getAppCore().getAppDoc()!!.mOrderProcedureResult
        if (objOrderProcedureResult == null) return

        // 메시지가 있으면 확인 후 처리
        if (!TsUtil.isEmptyString(objOrderProcedureResult.ret_msg))
        {
            // With a message, the result is applied only after the driver confirms the box.
            showMessageBox(objOrderProcedureResult.ret_msg, object : DialogInterface.OnClickListener
            {
                override fun onClick(dialog: DialogInterface?, which: Int)
                {
                    // A positive ret_cd closes this screen; the stored result is cleared in either
                    // case.
                    if (objOrderProcedureResult.ret_cd > 0)
                    {
                        finish()
                    }
                    getAppCore().getAppDoc()!!.mOrderProcedureResult = null
                }
            })
        }
        else
        {
            // Without a message, the result is applied at once.
            if (objOrderProcedureResult.ret_cd > 0)
            {
                finish()
            }
            getAppCore().getAppDoc()!!.mOrderProcedureResult = null
        }
    }
}
