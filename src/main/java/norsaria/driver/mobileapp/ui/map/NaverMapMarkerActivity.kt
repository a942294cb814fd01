/*
 * Shows the driver's orders on a Naver map with a linked list below it, and turns taps on that
 * list or on the map into dispatch (baecha), run or multi-dispatch requests. It works in one of
 * three modes, chosen by intent flags when the screen starts: accepting new orders, showing
 * running orders, or multi-selecting orders. onMapReady and refreshOrderList build the list and
 * the overlays from appDoc.mRecvOrderPool. Socket packets then add or remove single orders through
 * drawSelectedOrderOnly and removeOrder, and GPS events move the own-location marker. Markers and
 * polylines are kept in per-order tables keyed by order_id, so they can be reused or detached.
 * isRequestPending allows only one dispatch or run request to be in flight at a time.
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
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.naver.maps.geometry.LatLng
import com.naver.maps.map.CameraUpdate
import com.naver.maps.map.MapFragment
import com.naver.maps.map.NaverMap
import com.naver.maps.map.OnMapReadyCallback
import com.naver.maps.map.overlay.Marker
import com.naver.maps.map.overlay.Overlay
import com.naver.maps.map.overlay.OverlayImage
import com.naver.maps.map.overlay.PolylineOverlay
import java.util.Collections
import java.util.LinkedList
import java.util.Queue
import java.util.concurrent.ConcurrentHashMap
import net.daum.android.map.util.BitmapUtils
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
 * Receives the map callback, button clicks and touches on the empty-list views; events from the
 * app controller reach it through onRecvControllerEvent.
 */
class NaverMapMarkerActivity : BaseActivity(), OnMapReadyCallback, View.OnClickListener, View.OnTouchListener {

    private var mapFragment: MapFragment? = null
    private lateinit var naverMap: NaverMap
    private var recyclerView: CustomRecyclerView? = null
    private var orderAdapter: RecycleViewMapMarkerOrderAdapter? = null
    private var orderLockSwitch:  Switch? = null
    private var runOrderSwitch: Switch? = null
    private var onlyOrderSwitch: Switch? = null
    private var viewMapButton: FloatingActionButton? = null
    private var autoMoveButton: Button? = null
    private var multiSelectButton: Button? = null

    /**
     * Set once from the intent in initViews; true shows running orders instead of orders open for
     * acceptance, and turns off the new-order limit and the empty-list click lock.
     */
    private var isRunningMode = false;
    private var isMapReady = false;
    private var isPaused = false
    private var isAutoMove = false;
    private var isMultiBaecha = false;

    //"개별보기" 모드 시 현재 선택된 오더 ID (0이면 전체 보기)
    private var selectedOrderId = 0L

    // ── 클릭 락 관련 ──
    private var clickCount = 0
    /**
     * Start time in milliseconds of the current tap-counting window used by checkOrderClickLock.
     */
    private var clickWindowStart = 0L

    /**
     * Becomes true in onResume; until then updateMyLocation only sets hasPendingLocation, and
     * onResume replays the latest GPS fix.
     */
    private var isResumed = false
    private var hasPendingLocation = false
    /**
     * Built once on the first lock and reused for later locks; dismissLockDialog hides it and lets
     * touches through again.
     */
    private var lockDialog: AlertDialog? = null
    /**
     * Order ids that passed every other filter but were refused because the list already held
     * limit_new_order items; fillFromWaitingQueue lists them later when slots free up.
     */
    private val pendingOrderIds: Queue<Long> = LinkedList()
    /**
     * Guards the drain of pendingOrderIds in fillFromWaitingQueue.
     */
    private val queueLock = Any()

    //주문 관리 테이블 : marker
    private val shopMarkers = ConcurrentHashMap<Long, Marker?>(500)
    /**
     * Like shopMarkers, baechaLines and runLines, this table is keyed by order_id so an order's
     * overlay is reused when it is redrawn and can be detached when the order is removed; a table
     * entry counts as drawn.
     */
    private val customerMarkers = ConcurrentHashMap<Long, Marker?>(500)
    private val baechaLines = ConcurrentHashMap<Long, PolylineOverlay>( 500)
    private val runLines = ConcurrentHashMap<Long, PolylineOverlay>(500)

    /**
     * Set before a dispatch or run request is sent. It is cleared when sending fails, when a 1212
     * or 1222 response packet arrives, and in every onResume.
     */
    private var isRequestPending: Boolean? = false
    /**
     * One marker object reused for every position update; updateMyLocation detaches it, moves it
     * and attaches it again.
     */
    private val myLocationMarker = Marker()

    //* 다중 오더 선택 값
    private val multiSelectedOrders = ConcurrentHashMap<Long, ObjOrder>(500)

    /**
     * Handles the HTTP result of the multi-dispatch request sent by sendMultiBaechaRequest. It
     * clears the wait state, then shows the returned message if there is one; a positive ret_cd
     * closes this screen.
     */
    private fun onOrderProcedureResult()
    {
        setWaitHttpRes(false)
        displayLoading(false)

        // The result is read from the shared document and set back to null once handled, so the
        // same response is not processed twice.
        val mOrderProcedureResult = appCore!!.appDoc.mOrderProcedureResult
        if (mOrderProcedureResult != null)
        {
            if (!TsUtil.isEmptyString(mOrderProcedureResult.ret_msg))
            {
                // With a message, closing and clearing wait until the driver presses the dialog
                // button.
                showMessageBox(
                    mOrderProcedureResult.ret_msg,
                    object : DialogInterface.OnClickListener {
                        override fun onClick(dialog: DialogInterface?, which: Int) {
                            if (mOrderProcedureResult.ret_cd > 0)
                            {
                                finish()
                            }
                            appCore!!.appDoc.mOrderProcedureResult = null
                        }
                    }
                )
            }
            else
            {
                if (mOrderProcedureResult.ret_cd > 0)
                {
                    finish()
                }
                appCore!!.appDoc.mOrderProcedureResult = null
            }
        }
    }

    /**
     * Used when the running-orders switch is turned off. It detaches the shop and customer markers
     * and the pickup-to-drop line of every running order that is drawn. runLines are left in
     * place.
     */
    private fun removeRunningOverlays() {
        val appDoc =  appCore!!.appDoc ?: return
        val mRecvOrderPool = appDoc.mRecvOrderPool ?: return
        if (mRecvOrderPool.list == null) {
            return
        }
        // Iterates over a copy of the pool list.
        val allOrders = ArrayList(mRecvOrderPool.list)

        for (order in allOrders)
        {
            if (order != null && order.isRunningOrder)
            {
                // Same rule as the drawing code: a state-3 order without the IS_FORCED flag is
                // never drawn, so there is nothing to remove.
                if (ObjOrder.ORDER_STATE.STATE_3.ordinal == order.state_cd && (order.driver_order_flag and ObjOrder.DRIVER_ORDER_FLAG.IS_FORCED.value) <= 0) {
                    continue
                }

                if (shopMarkers.containsKey(order.order_id))
                {
                    shopMarkers.getValue(order.order_id)!!.map = null
                    shopMarkers.remove(order.order_id)
                }

                if (customerMarkers.containsKey(order.order_id))
                {
                    customerMarkers.getValue(order.order_id)!!.map = null
                    customerMarkers.remove(order.order_id)
                }

                if (baechaLines.containsKey(order.order_id))
                {
                    baechaLines.getValue(order.order_id)!!.map = null
                    baechaLines.remove(order.order_id)
                }
            }
        }
    }

    /**
     * Starts a single dispatch for a new order. With the company flag
     * USE_DRIVER_ORDER_ASSIGN_REQUEST the request goes over the socket, and the 1212 response in
     * handleSyncPacket finishes it. Otherwise OrderBaechaActivity opens at once.
     */
    private fun requestBaecha(order: ObjOrder, isPack: Boolean)
    {
        if (true == isRequestPending)
        {
            return
        }

        isRequestPending = true

        // Drops any dispatch order left over from an earlier request before a new one is recorded.
        if (appCore!!.appDoc.baechaOrder != null)
        {
            appCore!!.appDoc.setBaechaOrder(null, 0)
        }


        val order_id: Long
        // For a bundled order the bundle's id (bind_order_id) is sent instead of the order's own
        // id.
        if (isPack)
        {
            order_id = order.bind_order_id
        }
        else
        {
            order_id = order.order_id
        }


        if ((appCore!!.appDoc.mLoginInfoHttp.company_driver_config_flag and ObjLoginInfoHttp.DRIVER_COMPANY_CONFIG_FLAG.USE_DRIVER_ORDER_ASSIGN_REQUEST.value) > 0)
        {
            val pk =  ProtocolSyncDriverApp.PK_DRIVER_BAECHA_REQ(
                    order_id,
                    appCore!!.appDoc.mLoginInfoHttp.driver_key,
                    7
                )
            // The order is stored as baechaOrder only after the packet is sent; when a successful
            // 1212 response arrives, handleSyncPacket opens OrderBaechaActivity only if this value
            // is still set.
            if (appCore!!.syncServer.sendPacketToSocketServer(pk))
            {
                appCore!!.appDoc.setBaechaOrder(order, 3)
            }
            else
            {
                // Sending failed, so the guard is released and another tap can retry.
                isRequestPending = false
                displayLoading(false)
            }
        }
        else
        {
            // In this path nothing here clears isRequestPending; onResume clears it when the
            // driver comes back from OrderBaechaActivity.
            appCore!!.appDoc.setBaechaOrder(order, 0)
            startActivityWithFadeInOut(Intent(appCore!!.appCurrentActivity, OrderBaechaActivity::class.java))


            val mOption = appCore!!.appDoc.mOption
            // REORDER_VIEW_FIX or bit 0x40 of mOption marks the order with m_is_reorder; otherwise
            // m_is_sound_play is set instead.
            if ((appCore!!.appDoc.mLoginInfoHttp.company_driver_config_flag and ObjLoginInfoHttp.DRIVER_COMPANY_CONFIG_FLAG.REORDER_VIEW_FIX.value) > 0)
            {
                order.m_is_reorder = true
            }
            else if ((mOption and 0x40) > 0)
            {
                order.m_is_reorder = true
            }
            else
            {
                order.m_is_sound_play = true
            }
        }
    }

    /**
     * Sends a direct run request for a new order, using bind_order_id for bundled orders. The
     * loading indicator stays up until the 1222 response, or until sending fails.
     */
    private fun requestOrderRun(order: ObjOrder, isPack: Boolean)
    {
        if (true == isRequestPending)
        {
            return
        }

        isRequestPending = true
        displayLoading(true, false)
        // Any pending dispatch order is cleared, so a later 1212 response opens no dispatch screen
        // for it.
        appCore!!.appDoc.setBaechaOrder(null, 0)
        if (isPack)
        {
            // The run request is recorded in the shared document before the packet is sent.
            appCore!!.appDoc.addOrderRunReuqest(order.bind_order_id, 4)

            val pk = ProtocolSyncDriverApp.PK_ORDER_RUN_REQ(
                order.bind_order_id, appCore!!.appDoc.mLoginInfoHttp.driver_key, 4)

            if (!appCore!!.syncServer.sendPacketToSocketServer(pk))
            {
                isRequestPending = false
                displayLoading(false)
            }
        }
        else
        {
            appCore!!.appDoc.addOrderRunReuqest(order.order_id, 4)

            val pk = ProtocolSyncDriverApp.PK_ORDER_RUN_REQ(
                order.order_id, appCore!!.appDoc.mLoginInfoHttp.driver_key, 4)

            if (!appCore!!.syncServer.sendPacketToSocketServer(pk))
            {
                isRequestPending = false
                displayLoading(false)
            }
        }
    }

    /**
     * Sends the multi-dispatch request for the orders chosen with toggleMultiSelect over HTTP;
     * onOrderProcedureResult handles the response. It does nothing outside multi mode.
     */
    private fun sendMultiBaechaRequest()
    {
        if (!isMultiBaecha)
        {
            return
        }


        if (multiSelectedOrders.size <= 0)
        {
            appCore!!.showToast( getString(R.string.failed_multi_baecha_count_zero))
            return
        }

        // The HTTP query has exactly ten order slots, so more than ten selections are refused.
        if (10 < multiSelectedOrders.size)
        {
            appCore!!.showToast( getString(R.string.failed_multi_baecha_count_exceeded))
            return
        }

        setWaitHttpRes(true)
        displayLoading(true)
        // Without a GPS fix the position is sent as 0.0, 0.0.
        val pos = appCore!!.locationService.gpsItem
        var lat = 0.0
        var lng = 0.0
        if (pos != null)
        {
            lat = pos.lat
            lng = pos.lng
        }

        // Unused slots stay 0. For example, with three orders selected order_id_01 to order_id_03
        // carry ids and order_id_04 to order_id_10 are sent as 0.
        val orders = LongArray(10)
        for (i in 10 downTo 0 + 1)
        {
            orders[i - 1] = 0
        }

        // Ids are placed in the map's iteration order, not in the order they were selected; the
        // size check above keeps the index below 10.
        var i = 0
        var next: MutableMap.MutableEntry<Long, ObjOrder>
        val it: MutableIterator<MutableMap.MutableEntry<Long, ObjOrder>> = multiSelectedOrders.entries.iterator()
        while (it.hasNext())
        {
            next = it.next()
            orders[i] = next.key
            i++
        }

        // Longitude goes into locate_crypt_x and latitude into locate_crypt_y, the same x/y
        // pairing used for order coordinates.
        val multi_server_query = arrayOf(
            "order_id_01=" + orders[0],
            "order_id_02=" + orders[1],
            "order_id_03=" + orders[2],
            "order_id_04=" + orders[3],
            "order_id_05=" + orders[4],
            "order_id_06=" + orders[5],
            "order_id_07=" + orders[6],
            "order_id_08=" + orders[7],
            "order_id_09=" + orders[8],
            "order_id_10=" + orders[9],
            "req_old_state_cd=2",
            "req_new_state_cd=4",
            "extra_data_int=" + appCore!!.appDoc.mLoginInfoHttp.driver_key,
            "extra_data_var=",
            "locate_crypt_x=$lng",
            "locate_crypt_y=$lat",
            "extra_flag=2"
        )

        appCore!!.onRequestJsonData(ProtocolHttpRest.HTTP.ORDER_MULTI_BAECHA, null, multi_server_query, null, false, null)
    }

    /**
     * Rebuilds the list and draws markers for every order that fits the mode. In running mode
     * these are running orders; otherwise they are acceptable orders that pass passesFilter. With
     * isMove the camera can jump to an order's pickup point.
     */
    private fun refreshOrderList(isRun: Boolean, isMove: Boolean, isMultiBaecha: Boolean) {
        if (recyclerView == null) {
            return
        }
        // The list and the waiting queue are emptied first, because passesFilter refills the queue
        // once the list reaches limit_new_order; without clearing, queued ids would be duplicated.
        orderAdapter?.clearItem()
        // Old markers are not detached here. Callers run clearAllOverlays first when they need a
        // clean map; otherwise drawOrderMarkers reuses each order's table entries.
        pendingOrderIds.clear()

        val appDoc = appCore!!.appDoc ?: return

        val lastPos = appCore!!.locationService.gpsItem

        val mRecvOrderPool = appDoc.mRecvOrderPool
        if(mRecvOrderPool != null) {

            // A copy is taken so the pool can change during the loop without breaking it.
            val allOrders = if( mRecvOrderPool.list != null) ArrayList(mRecvOrderPool.list) else null
            if (allOrders == null ) {
                return
            }
            // Under a new-order limit only the first limit orders that pass the filter are listed,
            // so sorting by urgency decides which orders get those slots.
            if ( !isRun  && appCore!!.appDoc.mLoginInfoHttp.limit_new_order > 0)
            {
                Collections.sort(allOrders, OrderSortUtil.SortUrgency)
            }

            var moveOrderPosX = 0.0
            var moveOrderPosY = 0.0

            for (order in ArrayList<ObjOrder>(allOrders)) {
                if (order == null) continue
                if (isRun) {
                    if (order.isRunningOrder) {
                        if (ObjOrder.ORDER_STATE.STATE_3.ordinal == order.state_cd &&
                            (order.driver_order_flag and ObjOrder.DRIVER_ORDER_FLAG.IS_FORCED.value) <= 0
                        ) {
                            continue
                        }
                        drawOrderMarkers(order, true)
                        orderAdapter?.addItem(order)
                    }
                } else {
                    if (order.isAcceptOrder) {
                        order.m_is_del = false
                        // Distance is computed only when it is unset or unknown (zero or less). -1
                        // marks an unknown distance, and passesFilter's distance check never
                        // rejects it because -1 is not greater than any positive limit.
                        if (0.0f >= order.my_distance) {
                            if (null == lastPos || 0.0 == lastPos.crypt_x || 0.0 == lastPos.crypt_y ||
                                0.0 == order.dpt_locate_crypt_x || 0.0 == order.dpt_locate_crypt_y
                            ) {
                                order.my_distance = -1f
                            } else {
                                order.my_distance = TsUtil.getComparePositionRange(
                                    lastPos.crypt_x, lastPos.crypt_y,
                                    order.dpt_locate_crypt_x, order.dpt_locate_crypt_y
                                )
                            }
                        }
                        // passesFilter may refuse an order only because the list is full; it then
                        // queues the id in pendingOrderIds.
                        if ( passesFilter(order))
                        {
                            // In multi mode every passing order gets a marker, but the list shows
                            // only the selected orders, which are added after the loop.
                            if(isMultiBaecha) {
                                drawOrderMarkers(order, false)
                            } else {
                                drawOrderMarkers(order, false)
                                orderAdapter?.addItem(order)
                            }
                        }
                    }
                }
                // The camera target becomes the pickup point of the first order, in list order,
                // whose pickup x and y are both positive. Any non-null order that reaches this
                // line counts, including ones skipped above.
                if (0.0 >= moveOrderPosX || 0.0 >= moveOrderPosY)
                {
                    moveOrderPosX = order.dpt_locate_crypt_x
                    moveOrderPosY = order.dpt_locate_crypt_y
                }
            }
            if( isMultiBaecha) {
                for (entry in multiSelectedOrders.entries)
                {
                    orderAdapter?.addItem(entry.value) ?: continue
                }
            }
            // Only scrolls the camera; the zoom stays as it is.
            if (isMove && 0.0 < moveOrderPosX && 0.0 < moveOrderPosY && ::naverMap.isInitialized)
            {
                val cameraUpdate: CameraUpdate = CameraUpdate.scrollTo(LatLng(moveOrderPosY, moveOrderPosX))
                val cl = CameraUpdate.zoomTo(16.0)
                naverMap.moveCamera(cameraUpdate)
            }
        }
        orderAdapter?.notifyDataSetChanged()
    }

    /**
     * Handles a list tap on a new order when the order lock is off and multi mode is not active.
     * It checks the running-order limit and the click lock, then sends either a direct run request
     * or a dispatch request.
     */
    private fun handleOrderClick(itemOrder: ObjOrder) {
        if (!itemOrder.isAcceptOrder && !itemOrder.isAssignOrder) {
            appCore!!.showToast( getString(R.string.order_state_changed_fail))
            return
        }

        if (itemOrder.isAcceptOrder) {
            val orderMaxRunningCount = appCore!!.appDoc.mLoginInfoHttp.order_max_running_count
            // Counts orders in states 3, 4 and 5 against order_max_running_count. For example,
            // with a maximum of 3 and counts 1, 1 and 1, the sum 3 reaches the limit and the tap
            // is refused.
            if (orderMaxRunningCount > 0
                && orderMaxRunningCount <= appCore!!.appDoc.mRecvOrderPool.getCount(ObjOrder.ORDER_STATE.STATE_3.ordinal) + appCore!!.appDoc.mRecvOrderPool.getCount(
                    ObjOrder.ORDER_STATE.STATE_4.ordinal
                ) + appCore!!.appDoc.mRecvOrderPool.getCount(ObjOrder.ORDER_STATE.STATE_5.ordinal)
            ) {
                appCore!!.showToast( getString(R.string.fail_order_running_count_max))
                return
            }

            if (appCore!!.appDoc.mLoginInfoHttp.order_click_lock_sec > 0) {
                // Seconds since the order's date_2_ticks_sec. With order_click_lock_sec 30 and an
                // order 12 s old, remainTime is 18 and the toast shows 18.
                val orderCheckedTimeStamp =
                    TsUtil.getCurrentTimeStampSecond() - itemOrder.date_2_ticks_sec
                val remainTime =
                    appCore!!.appDoc.mLoginInfoHttp.order_click_lock_sec - orderCheckedTimeStamp
                if (remainTime > 0) {
                    val errMsg = String.format(
                        getString(R.string.fail_order_click_lock),
                        remainTime
                    )
                    appCore!!.showToast( errMsg)
                    return
                }
            }

            // A positive bind_order_id marks a bundled order.
            val isPack = 0L < itemOrder.bind_order_id
            val mOption = appCore!!.appDoc.mOption
            // A direct run needs both the company flag DIRECT_RUN_ABLE and bit 0x100 of mOption;
            // otherwise the dispatch flow runs.
            if ((appCore!!.appDoc.mLoginInfoHttp.company_driver_config_flag and ObjLoginInfoHttp.DRIVER_COMPANY_CONFIG_FLAG.DIRECT_RUN_ABLE.value) > 0 && (mOption and 0x100) > 0
            ) {
                requestOrderRun(itemOrder, isPack)
            } else {
                requestBaecha(itemOrder, isPack)
            }
        }
    }

    /**
     * Draws or refreshes one order's shop marker, customer marker and the line between them.
     * Existing overlays are reused from the tables, keyed by order_id. Returns early until the map
     * is ready.
     */
    private fun drawOrderMarkers(objOrder: ObjOrder, isRun: Boolean) {
        if (!::naverMap.isInitialized) {
            return
        }

        //"개별보기" 모드: 선택된 오더 외 오더는 마커 추가 안 함
        if (onlyOrderSwitch != null && onlyOrderSwitch!!.isChecked
            && 0L < selectedOrderId && objOrder.order_id != selectedOrderId) {
            // In single-order view with an order selected, every other order is skipped.
            return
        }

        var shopPoint: LatLng? = null

        // Coordinates are stored as x = longitude and y = latitude, so LatLng takes y first. A
        // zero or negative coordinate means there is no location, and no marker is drawn.
        if (0.0 < objOrder.dpt_locate_crypt_x && 0.0 < objOrder.dpt_locate_crypt_y && (objOrder.isBaechaOrder || objOrder.isAcceptOrder)) {
            shopPoint =
                LatLng(objOrder.dpt_locate_crypt_y, objOrder.dpt_locate_crypt_x)
            val markerView: View = LayoutInflater.from(this)
                .inflate(R.layout.layout_marker_new, null)
            val ivwMarker = markerView.findViewById<View>(R.id.ivw_marker) as ImageView
            val tvwMarker = markerView.findViewById<View>(R.id.tvw_marker) as TextView
            tvwMarker.text  = objOrder.shop_name
            ivwMarker.setImageResource(R.drawable.ic_maker_shop)
            // A reused marker is detached before its properties change and is attached again at
            // the end.
            var marker: Marker?
            if (shopMarkers.containsKey(objOrder.order_id)) {
                marker = shopMarkers.getValue(objOrder.order_id)
                marker!!.map = null
            } else {
                marker = Marker()
                shopMarkers[objOrder.order_id] = marker
            }
            marker!!.position = shopPoint
            marker.captionText  = objOrder.arv_locate_name
            // The marker image is a bitmap rendered from the inflated layout, so the icon carries
            // the text set on tvwMarker.
            marker.icon = OverlayImage.fromBitmap(BitmapUtils.createBitmapFromView(markerView))
            marker.tag = 1
            marker.map =  naverMap
            // The listener is set again on every redraw so it captures the current objOrder.
            marker.setOnClickListener {  onShopMarkerClick(this,objOrder,it) }
        }

        var customPoint: LatLng? = null
        // The customer marker is drawn for any order with positive drop-off coordinates, whatever
        // its state.
        if (0.0 < objOrder.arv_locate_crypt_x && 0.0 < objOrder.arv_locate_crypt_y) {
            customPoint = LatLng(objOrder.arv_locate_crypt_y, objOrder.arv_locate_crypt_x)

            val markerView: View = LayoutInflater.from(this)
                .inflate(R.layout.layout_marker_new, null)
            val ivwMarker = markerView.findViewById<View>(R.id.ivw_marker) as ImageView
            val tvwMarker = markerView.findViewById<View>(R.id.tvw_marker) as TextView
            tvwMarker.text  =
                objOrder.arv_locate_name + ' ' + TsUtil.getLocateAddress(
                    appCore?.appDoc?.mAddressViewType ?: 0,
                    objOrder.arv_locate_address,
                    objOrder.arv_locate_alternative_address
                )
            ivwMarker.setImageResource(R.drawable.ic_maker_customer)
            var marker: Marker?
            if (customerMarkers.containsKey(objOrder.order_id)) {
                marker = customerMarkers.getValue(objOrder.order_id)
                marker!!.map = null
            } else {
                marker = Marker()
                customerMarkers[objOrder.order_id] = marker
            }
            marker!!.position = customPoint
            marker.captionText  = objOrder.arv_locate_name
            marker.icon = OverlayImage.fromBitmap(BitmapUtils.createBitmapFromView(markerView))
            marker.tag = 0
            marker.map = naverMap
            marker.setOnClickListener {   onCustomerMarkerClick(this,objOrder,it) }
        }

        // A line is drawn only when both markers were placed in this call.
        if (shopPoint != null && customPoint != null) {
            val polyLine: PolylineOverlay
            if (baechaLines.containsKey(objOrder.order_id)) {
                polyLine = baechaLines.getValue(objOrder.order_id)
                polyLine.map = null
            } else {
                polyLine = PolylineOverlay()
                baechaLines[objOrder.order_id] = polyLine
            }
            val color: Int
            // Running orders get colour order_4 and new orders order_3; toggleMultiSelect restores
            // order_3 when a line is deselected.
            color = if (isRun) {
                ContextCompat.getColor(this, R.color.order_4)
            } else {
                ContextCompat.getColor(this, R.color.order_3)
            }
            polyLine.coords =(listOf(shopPoint, customPoint))
            polyLine.width = 5
            polyLine.color = color
            polyLine.map = naverMap

            // Only new-order lines in multi mode accept taps, which toggle the order's selection.
            if (!isRun && isMultiBaecha) {
                polyLine.setOnClickListener { onLineClick(this, objOrder, polyLine, it) }
            }
        }
    }

    /**
     * In multi mode, tapping a shop marker toggles the order's selection. Returning true marks the
     * click as handled by the overlay.
     */
    private fun onShopMarkerClick(activity: NaverMapMarkerActivity, objOrder: ObjOrder, it: Overlay):Boolean
    {
        if (activity.isMultiBaecha) activity.toggleMultiSelect(objOrder.order_id, null)

        return true
    }

    /**
     * In multi mode, tapping a customer marker toggles the order's selection. Returns true like
     * the shop marker handler.
     */
    private fun onCustomerMarkerClick(activity: NaverMapMarkerActivity, objOrder: ObjOrder, it: Overlay):Boolean
    {
        if (activity.isMultiBaecha) activity.toggleMultiSelect(objOrder.order_id, null)

        return true
    }

    /**
     * Toggles the selection and passes the tapped line, so toggleMultiSelect recolours it without
     * looking it up in baechaLines.
     */
    private fun onLineClick(activity: NaverMapMarkerActivity, objOrder: ObjOrder, thisApply:PolylineOverlay, it: Overlay):Boolean
    {
        activity.toggleMultiSelect(objOrder.order_id, thisApply)

        return true
    }

    /**
     * Moves the own-location marker, optionally moves the camera, and in running mode redraws a
     * line from the driver to each running order's next stop.
     */
    private fun updateMyLocation(lat: Double, lng: Double, isStart: Boolean) {
        if (!isResumed) {
            hasPendingLocation = true
            return
        }
        if (!::naverMap.isInitialized) {
            return
        }

        // An unchanged position skips all work, including the running-line redraw.
        if (lat == myLocationMarker.position.latitude && lng == myLocationMarker.position.longitude) {
            return
        }

        val myPoint = LatLng(lat, lng)
        val markerView: View = LayoutInflater.from(this)
            .inflate(R.layout.layout_marker_new, null)
        val ivwMarker = markerView.findViewById<View>(R.id.ivw_marker) as ImageView
        val tvwMarker = markerView.findViewById<View>(R.id.tvw_marker) as TextView
        tvwMarker.text  = "내위치"
        tvwMarker.visibility = View.GONE
        ivwMarker.setImageResource(R.drawable.ic_maker_my_loc)
        // The marker is detached before its position and icon change and is attached again below.
        myLocationMarker.map = null
        myLocationMarker.position = myPoint
        myLocationMarker.captionText = "내위치"
        myLocationMarker.icon = OverlayImage.fromBitmap(BitmapUtils.createBitmapFromView(markerView))
        myLocationMarker.tag = 1
        myLocationMarker.map =  naverMap

        // isStart passes zoom 0.0, which moveCameraTo replaces with 16; auto-move follows the
        // driver at the current zoom.
        if (isStart) {
            moveCameraTo(lat, lng, 0.0)
        } else if (isAutoMove) {
            moveCameraTo(lat, lng, naverMap.cameraPosition.zoom)
        }

        if (isRunningMode) {
            val allOrders = appCore!!.appDoc.mRecvOrderPool ?: return
            if (allOrders.list == null) {
                return
            }
            val orders = ArrayList(allOrders.list)
            for (order in orders) {
                if (order != null && order.isRunningOrder) {
                    // Same visibility rule as elsewhere: a state-3 order is drawn only when it has
                    // IS_FORCED.
                    if (ObjOrder.ORDER_STATE.STATE_3.ordinal != order.state_cd || (order.driver_order_flag and ObjOrder.DRIVER_ORDER_FLAG.IS_FORCED.value) > 0) {
                        val destPoint: LatLng
                        // A dispatched order's line goes to its pickup point; otherwise it goes to
                        // the drop-off point.
                        destPoint = if (order.isBaechaOrder) {
                            //배차
                            LatLng(order.dpt_locate_crypt_y, order.dpt_locate_crypt_x)
                        } else {
                            //운행
                            LatLng(order.arv_locate_crypt_y, order.arv_locate_crypt_x)
                        }

                        var polyLine: PolylineOverlay?
                        if (runLines.containsKey(order.order_id)) {
                            polyLine = runLines.getValue(order.order_id)
                            polyLine!!.map = null
                        } else {
                            polyLine = PolylineOverlay()
                            runLines[order.order_id] = polyLine
                        }
                        val color: Int
                        // State 5 uses colour order_5 and every other running state uses order_4.
                        color = if (ObjOrder.ORDER_STATE.STATE_5.ordinal == order.state_cd) {
                            ContextCompat.getColor(this, R.color.order_5)
                        } else {
                            ContextCompat.getColor(this, R.color.order_4)
                        }
                        polyLine!!.coords = (listOf(myPoint, destPoint))
                        polyLine.width = 5
                        polyLine.color = color
                        polyLine.map = naverMap
                    }
                }
            }
        }
    }

    /**
     * 지정된 오더 1건을 목록과 지도(마커/폴리라인)에 추가
     * @param orderAdded 추가할 오더 ID
     */
    private fun drawSelectedOrderOnly(orderAdded: Long) {
        // Called for one order id from socket packets. The order is listed and drawn only if it
        // fits the current mode, using the same checks as refreshOrderList.
        if (appCore!!.appDoc == null || orderAdapter == null) {
            return
        }

        // An id that is not in the pool is ignored.
        val order = appCore!!.appDoc.mRecvOrderPool.get(orderAdded) ?: return

        if (isRunningMode) {
            if (order.isRunningOrder
                && (ObjOrder.ORDER_STATE.STATE_3.ordinal != order.state_cd
                || (order.driver_order_flag and ObjOrder.DRIVER_ORDER_FLAG.IS_FORCED.value) > 0)
            ) {
                orderAdapter?.addItem(order)
                drawOrderMarkers(order, true)
            }
        } else {
            // Here the distance is always recomputed, unlike in refreshOrderList, because this
            // order is new to the screen.
            if (order.isAcceptOrder) {
                val curPos = appCore!!.locationService.gpsItem
                if (null == curPos
                    || 0.0 == curPos.crypt_x || 0.0 == curPos.crypt_y
                    || 0.0 == order.dpt_locate_crypt_x
                    || 0.0 == order.dpt_locate_crypt_y
                ) {
                    order.my_distance = -1f
                } else {
                    order.my_distance = TsUtil.getComparePositionRange(
                        curPos.crypt_x,
                        curPos.crypt_y,
                        order.dpt_locate_crypt_x,
                        order.dpt_locate_crypt_y
                    )
                }
                if ( passesFilter(order))
                {
                    // In multi mode the order is only drawn; the list keeps showing the selected
                    // orders.
                    if(!isMultiBaecha)
                    {
                        orderAdapter?.addItem(order)
                    }
                    drawOrderMarkers(order, false)
                }
            }
        }
    }

    /**
     * Draws overlays for every visible running order on top of the new-order view; runOrderSwitch
     * and refreshMapOverlays call it.
     */
    private fun drawAllRunningOrders() {
        val appDoc = appCore!!.appDoc ?: return
        val mRecvOrderPool = appDoc.mRecvOrderPool
        if (mRecvOrderPool != null) {
            if (mRecvOrderPool.list == null) {
                return
            }
            val orders = ArrayList(mRecvOrderPool.list)
            for (order in orders) {
                if (order != null && order.isRunningOrder) {
                    if (ObjOrder.ORDER_STATE.STATE_3.ordinal != order.state_cd || (order.driver_order_flag and ObjOrder.DRIVER_ORDER_FLAG.IS_FORCED.value) > 0) {
                        drawOrderMarkers(order, true)
                    }
                }
            }
        }
    }

    /**
     * Detaches and forgets every marker and line, but leaves the list and the multi-selection
     * untouched. Does nothing before onMapReady.
     */
    private fun clearAllOverlays() {
        if (!isMapReady) return
        // Iterates over a snapshot of each table while detaching, then clears the table.
        for ((_, marker) in shopMarkers.toList()) { marker!!.map = null }
        shopMarkers.clear()
        for ((_, marker) in customerMarkers.toList()) { marker!!.map = null }
        customerMarkers.clear()
        for ((_, line) in baechaLines.toList()) { line.map = null }
        baechaLines.clear()
        for ((_, line) in runLines.toList()) { line.map = null }
        runLines.clear()
    }

    /**
    * 특정 오더를 어댑터 및 마커/폴리라인에서 제거
    * 대기 큐에서 유입된 오더로 자리 채움 (limit_new_order 적용)
    * @param order_id 제거할 오더 ID
    */
    private fun removeOrder(order_id: Long) {
        // Removes an order from the multi-selection, the list and all four overlay tables, then
        // refills the freed slot from the waiting queue.
        if (orderAdapter == null)
        {
            return
        }

        multiSelectedOrders.remove(order_id)
        orderAdapter?.delItem(order_id)

        if (shopMarkers.containsKey(order_id))
        {
            shopMarkers.getValue(order_id)!!.map = null
            shopMarkers.remove(order_id)
        }

        if (customerMarkers.containsKey(order_id))
        {
            customerMarkers.getValue(order_id)!!.map = null
            customerMarkers.remove(order_id)
        }

        if (baechaLines.containsKey(order_id))
        {
            baechaLines.getValue(order_id)!!.map = null
            baechaLines.remove(order_id)
        }

        if (runLines.containsKey(order_id))
        {
            runLines.getValue(order_id).map = null
            runLines.remove(order_id)
        }

        // 대기 큐에서 유입된 오더가 있으면 자리 채움 (runningOrder 제외, 수신수락오더만)
        fillFromWaitingQueue()
    }

    /**
     * Hides the lock dialog and removes FLAG_NOT_TOUCHABLE, which checkOrderClickLock set on the
     * current activity's window.
     */
    private fun dismissLockDialog() {
        if (lockDialog != null && lockDialog!!.isShowing) {
            lockDialog!!.dismiss()
            appCore!!.appCurrentActivity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    /**
     * Decides whether a new order may be shown. It returns false at the first failing check. The
     * last check has a side effect: an order refused only because the list is full is added to
     * pendingOrderIds.
     */
    private fun passesFilter(order: ObjOrder): Boolean {
        // No socket login or no attendance hides every order.
        if (appCore!!.appDoc.mLoginInfoSyncSocket == null) {
            return false
        }
        if (appCore!!.appDoc.mLoginInfoHttp.driver_attend == 0) {
            return false
        }

        val companyId = appCore!!.appDoc.mLoginInfoHttp.company_id
        var sel_dist = appCore!!.appDoc.mOrderSelDistance
        val show_order_type = appCore!!.appDoc.mOrderShowOrderType
        val order_type = appCore!!.appDoc.mOrderType
        val company_level_1_company_id = appCore!!.appDoc.mLoginInfoHttp.company_lev1_id
        val config_flag = appCore!!.appDoc.mLoginInfoHttp.company_driver_config_flag
        // DISTANCE_CIRCLE_LOCK turns off the distance limit by forcing it to 0.
        if ((ObjLoginInfoHttp.DRIVER_COMPANY_CONFIG_FLAG.DISTANCE_CIRCLE_LOCK.value and config_flag) > 0) {
            sel_dist = 0
        }
        val mOption = appCore!!.appDoc.mOption
        // Without REORDER_VIEW_FIX, reorders are hidden when bit 0x40 of mOption is set.
        if ((config_flag and ObjLoginInfoHttp.DRIVER_COMPANY_CONFIG_FLAG.REORDER_VIEW_FIX.value) <= 0) {
            if (order.isReOrder && (mOption and 0x40) > 0) {
                return false
            }
        }
        // For example, with mOrderSelDistance 3, an order at distance 4.5 is hidden and one at -1
        // (unknown) is kept.
        if (sel_dist > 0) {
            if (order.my_distance > sel_dist) {
                return false
            }
        }
        // Show type 1 keeps only own-company orders, 3 only other companies' orders, 4 orders
        // under the same level-1 company and 5 orders under another; any other value adds no
        // restriction.
        if (1 == show_order_type) {
            if (!order.isMyOrder(companyId, appCore!!.appDoc.mCompanyCallList)) {
                return false
            }
        } else if (3 == show_order_type) {
            if (order.isMyOrder(companyId, appCore!!.appDoc.mCompanyCallList)) {
                return false
            }
        } else if (4 == show_order_type) {
            if (order.company_company_level_1_id != company_level_1_company_id) {
                return false
            }
        } else if (5 == show_order_type) {
            if (order.company_company_level_1_id == company_level_1_company_id) {
                return false
            }
        }
        // Orders flagged EXTRA_INFO_FLAG_ONLY_JASA_DRIVER_USE are shown only to drivers of the
        // order's own company; the call list is not used for this check.
        if ((order.extra_flag and ObjOrder.EXTRA_FLAG.EXTRA_INFO_FLAG_ONLY_JASA_DRIVER_USE.value) > 0) {
            if (!order.isMyOrder(companyId, null)) {
                return false
            }
        }

        // Order type 1 keeps order_type_cd 10 to 19 and type 2 keeps 20 to 29; for example, an
        // order with code 15 is hidden under type 2.
        if (order_type > 0)
        {
            if (order_type == 2)
            {
                val order_type_cd = order.order_type_cd
                if (20 > order_type_cd || 29 < order_type_cd)
                {
                    return false
                }
            }
            else if (order_type == 1)
            {
                val order_type_cd = order.order_type_cd
                if (10 > order_type_cd || 19 < order_type_cd)
                {
                    return false
                }
            }
        }
        // A non-empty selected-company list restricts orders to those companies; an empty list
        // allows all.
        if (appCore!!.appDoc.mSelCompanyList != null && appCore!!.appDoc.mSelCompanyList.list.size > 0)
        {
            var isSelFind = false
            for(company in appCore!!.appDoc.mSelCompanyList.list)
            {
                if(company.company_id == order.company_id)
                {
                    isSelFind = true;
                    break
                }
            }

            if(!isSelFind)
            {
                return false
            }
        }

        //묶음 주문 처리
        if (0L < order.bind_order_id)
        {
            // Only the bundle's representative order is listed: with bind_order_id 500, order 500
            // passes and order 501 is hidden.
            if(order.order_id != order.bind_order_id) {
                return false
            }
        }

        //기사배차에 의한 오더 제한
        if ((appCore!!.appDoc.mLoginInfoHttp.company_driver_config_flag and ObjLoginInfoHttp.DRIVER_COMPANY_CONFIG_FLAG.FORCED_ORDER_ASSIGN_HIDE_OTHER.value) > 0)
        {

            // With FORCED_ORDER_ASSIGN_HIDE_OTHER, holding any company-assigned order hides all
            // new orders.
            if (appCore!!.appDoc.mCompanyBaechaOrders.size > 0)
            {
                return false
            }
        }
        // 신규오더 제한 (0=무제한): 초과 시 false 반환하고 대기 큐에 적재 (수신수락오더만)
        if (isRunningMode) {
            return true
        } else {

            // In running mode the limit does not apply. Otherwise, with a limit of 5 and 5 listed
            // items, the order is queued and hidden until removeOrder frees a slot.
            val limit = appCore!!.appDoc.mLoginInfoHttp.limit_new_order
            if (limit > 0) {
                if (orderAdapter!!.itemCount >= limit) {
                    // 대기 큐에 적재
                    pendingOrderIds.offer(order.order_id)
                    return false
                }
            }
            return true
        }

    }


    /**
     * Moves the camera only for positive coordinates once the map exists. The position and the
     * zoom are applied as two separate camera updates.
     */
    private fun moveCameraTo(lat: Double, lng: Double, zoom: Double) {
        var zoom = zoom
        if (0.0 < lat && 0.0 < lng && ::naverMap.isInitialized) {
            // A zoom of zero or less means no zoom was given, and 16 is used.
            if (0.0 >= zoom) {
                zoom = 16.0
            }
            val cameraUpdate: CameraUpdate = CameraUpdate.scrollTo(LatLng(lat, lng))
            val cl = CameraUpdate.zoomTo(zoom)
            naverMap.moveCamera(cameraUpdate)
            naverMap.moveCamera(cl)
        }
    }

    /**
     * Switches whether the camera follows GPS updates, shows the new state on the button and in a
     * message box, and stores it.
     */
    private fun toggleAutoMove() {
        var msg = ""
        isAutoMove = !isAutoMove
        if (isAutoMove) {
            autoMoveButton!!.text = getString(R.string.text_auto)
            msg = appCore!!.appCurrentActivity.getString(R.string.text_map_auto_move)
        } else {
            autoMoveButton!!.text = appCore!!.appCurrentActivity.getString(R.string.text_sudong)
            msg = appCore!!.appCurrentActivity.getString(R.string.text_map_auto_unmove)
        }
        // The stored value is inverted: 0 means auto-move is on and 1 means it is off, matching
        // the check in initViews.
        appCore!!.appDoc.mMapAutoMoveBlock = if (isAutoMove) 0 else 1
        appCore!!.device.writeMapAutoMove(appCore!!.appDoc.mMapAutoMoveBlock)

        appCore!!.appCurrentActivity.showMessageBox( msg)
    }
    /**
     * Centres the camera on the last GPS fix at zoom 16; without a fix nothing happens.
     */
    private fun moveToMyLocation() {
        val gpsItem = appCore!!.locationService.gpsItem
        if (gpsItem != null) {
            moveCameraTo(gpsItem.lat, gpsItem.lng, 0.0)
        }
    }


    /**
     * Reads the mode flags, binds the views and their listeners, and requests the map. It has to
     * run before setupToolbar, which picks the title from the mode flags.
     */
    private fun initViews() {
        isRunningMode = intent.getBooleanExtra(getString(R.string.flag_is_running_order), false)
        isMultiBaecha = intent.getBooleanExtra(getString(R.string.flag_is_multi_order), false)

        recyclerView = findViewById<View>(R.id.recycler_view) as CustomRecyclerView
        recyclerView!!.setHasFixedSize(false)
        recyclerView?.setItemAnimator(null)
        val emptyView = findViewById<LinearLayout>(R.id.lay_empty_recycler_view)
        val viewEmpty = findViewById<View>(R.id.view_empty)
        recyclerView?.setEmptyView(emptyView)
        recyclerView?.layoutManager = CustomLinearLayoutManager(this)

        viewEmpty.setOnTouchListener(this)
        emptyView.setOnTouchListener(this)

        orderLockSwitch = findViewById<Switch>(R.id.switch_order_lock)
        runOrderSwitch = findViewById<Switch>(R.id.switch_run_order_view)
        onlyOrderSwitch  = findViewById<Switch>(R.id.switch_only_order_view)
        viewMapButton = findViewById<FloatingActionButton>(R.id.button_view_map)
        autoMoveButton = findViewById<Button>(R.id.btn_auto_move)
        multiSelectButton = findViewById<Button>(R.id.btnMultiOrderSelected)

        orderLockSwitch?.setTextColor(TsUtil.getTextColorDef(appCore!!.appDoc.mSkin))
        runOrderSwitch?.setTextColor(TsUtil.getTextColorDef(appCore!!.appDoc.mSkin))
        onlyOrderSwitch?.setTextColor(TsUtil.getTextColorDef(appCore!!.appDoc.mSkin))

        if (appCore!!.appDoc.mMapAutoMoveBlock <= 0) {
            isAutoMove = true
            autoMoveButton?.text = getString(R.string.text_auto)
        } else {
            isAutoMove = false
            autoMoveButton?.text = getString(R.string.text_sudong)
        }

        // A MapFragment already present in the container is reused; a new one is added only when
        // none is found.
        val fm = supportFragmentManager
        var fragment = fm.findFragmentById(R.id.naver_marker_map) as MapFragment?
        if (fragment == null) {
            fragment = MapFragment.newInstance()
            fm.beginTransaction().add(R.id.naver_marker_map, fragment).commit()
        }
        mapFragment = fragment
        // The map arrives later in onMapReady; until then every drawing path returns early.
        mapFragment?.getMapAsync(this)

        orderAdapter = RecycleViewMapMarkerOrderAdapter(this, null)
        orderAdapter!!.setOnEntryClickListener(object : RecycleViewMapMarkerOrderAdapter.OnEntryClickListener {
            override fun onEntryClick(view: View?, viewType: Int, position: Int) {

                // The position may no longer match an item, so a missing item shows a toast
                // instead of acting.
                val obj = orderAdapter!!.getItemAt(position)
                if (obj == null) {
                    appCore!!.showToast(getString(R.string.failed_sel_item))
                    return
                }
                if (orderLockSwitch == null) {
                    return
                }
                // With the order lock on, or in running mode, a tap only moves the camera; no
                // dispatch is sent.
                if (orderLockSwitch!!.isChecked || isRunningMode) {
                    if (view != null && view.id == R.id.lay_dpt_locate) {
                        //배차셀로 이동
                        moveCameraTo(obj.dpt_locate_crypt_y, obj.dpt_locate_crypt_x, 0.0)
                    } else if (view != null && view.id == R.id.lay_arv_locate) {
                        //운행셀로 이동
                        moveCameraTo(obj.arv_locate_crypt_y, obj.arv_locate_crypt_x, 0.0)
                    } else {
                        // A tap outside both location cells goes to the drop-off point for state-5
                        // orders and to the pickup point for all others.
                        if (obj.state_cd == ObjOrder.ORDER_STATE.STATE_5.ordinal) {
                            //운행셀로 이동
                            moveCameraTo(obj.arv_locate_crypt_y, obj.arv_locate_crypt_x, 0.0)
                        } else {
                            //배차셀로 이동
                            moveCameraTo(obj.dpt_locate_crypt_y, obj.dpt_locate_crypt_x, 0.0)
                        }
                    }
                    // "개별보기" 활성 시: 해당 오더만 표시, 주변 오더 제거
                    if (onlyOrderSwitch?.isChecked == true) {
                        // Single-order view remembers the tapped order, clears the map and draws
                        // only that order; drawOrderMarkers then skips every other order until the
                        // view is turned off.
                        selectedOrderId = obj.order_id
                        clearAllOverlays()
                        drawOrderMarkers(obj, false)
                    }
                } else {
                    // 멀티라인 선택 처리
                    if (isMultiBaecha) {
                        toggleMultiSelect(obj.order_id, null)
                    } else {
                        //단일 배차 요청
                        handleOrderClick(obj)
                    }
                }
}
        })
        recyclerView?.setAdapter(orderAdapter)
        runOrderSwitch?.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(compoundButton: CompoundButton?, b: Boolean) {
                // Android calls this listener only when the checked state changes, including
                // programmatic changes such as the restore in onMapReady.
                if (b) {
                    appCore!!.appDoc.mMapOrderIsRunView = 1
                    drawAllRunningOrders()
                } else {
                    appCore!!.appDoc.mMapOrderIsRunView = 0
                    //오더 상태 제거
                    removeRunningOverlays()
                }
                appCore!!.device.writeMapOrderIsRunView(appCore!!.appDoc.mMapOrderIsRunView)
            }
        })
        // Turning the lock off also unchecks single-order view; that fires its listener, which
        // restores the full view.
        orderLockSwitch?.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(compoundButton: CompoundButton?, b: Boolean) {
                if (b) {
                    appCore!!.appDoc.mMapOrderIsLock = 1
                    onlyOrderSwitch?.visibility = View.VISIBLE
                } else {
                    appCore!!.appDoc.mMapOrderIsLock = 0
                    if (onlyOrderSwitch != null) {
                        if (onlyOrderSwitch!!.isChecked) {
                            onlyOrderSwitch!!.isChecked = false
                        }
                        onlyOrderSwitch!!.visibility = View.GONE
                    }
                }
                appCore!!.device.writeMapOrderIsLock(appCore!!.appDoc.mMapOrderIsLock)
            }
        })
        onlyOrderSwitch?.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(compoundButton: CompoundButton?, b: Boolean) {
                if (b) {
                    appCore!!.appDoc.mMapOrderOnlyView = 1
                } else {
                    appCore!!.appDoc.mMapOrderOnlyView = 0
                    //"개별보기" OFF: 선택된 오더만 제거, 마커/폴리라인도 즉시 제거 후 전체 재표시
                    if (selectedOrderId > 0L)
                    {
                        // The selected order is removed from the list and the map first, and
                        // refreshMapOverlays then rebuilds everything, including that order if it
                        // still qualifies.
                        removeOrder(selectedOrderId)
                        selectedOrderId = 0L
                        //전체 마커/폴리라인 재표시
                        refreshMapOverlays()
                    }
                }
                appCore!!.device.writeMapOnlyOrderView(appCore!!.appDoc.mMapOrderOnlyView)
            }
        })

        // Running mode hides all three view switches.
        if (isRunningMode) {
            orderLockSwitch?.visibility = View.GONE
            runOrderSwitch?.visibility = View.GONE
            onlyOrderSwitch?.visibility = View.GONE
        }
        viewMapButton?.setOnClickListener(this)
        autoMoveButton?.setOnClickListener(this)
        multiSelectButton?.setOnClickListener { sendMultiBaechaRequest() }
    }

    private fun setupToolbar() {
        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayUseLogoEnabled(false)
            actionBar.setDisplayShowTitleEnabled(false)
            actionBar.setDisplayShowHomeEnabled(false)
            actionBar.setDisplayHomeAsUpEnabled(false)
            val tvwTitle = findViewById<View>(R.id.tvw_activity_title) as TextView
            val toolbarBtnBack = findViewById<View>(R.id.toolbar_btn_back) as LinearLayout
            val viewBtnBack = findViewById<View>(R.id.view_btn_back) as AppCompatImageView
            // Multi mode takes precedence over running mode when the title is chosen.
            if (isMultiBaecha) {
                tvwTitle.setText(R.string.button_order_map_marker_multi)
            } else if (isRunningMode) {
                tvwTitle.setText(R.string.button_order_map_marker_state_4)
            } else {
                tvwTitle.setText(R.string.button_order_map_marker_state_2)
            }
            toolbarBtnBack.setOnClickListener { onBackPressed() }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_naver_map_marker)

        // initViews runs first so that setupToolbar can see isMultiBaecha and isRunningMode.
        initViews()

        setupToolbar()

        //화면이 꺼지지 않도록 옵션 부여
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Dismisses the lock dialog so the current window does not keep FLAG_NOT_TOUCHABLE after this
     * screen is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        dismissLockDialog()
    }

    /**
     * Stores the map, draws the driver's position and the order list, then restores the saved
     * switch states. The restore comes last because checking a switch fires its listener, which
     * draws or removes overlays.
     */
    override fun onMapReady(p0: NaverMap) {
        naverMap = p0
        isMapReady = true

        val myPos = appCore!!.locationService.gpsItem
        if (myPos!= null) {
            // isStart centres on the driver at zoom 16; this may be deferred to onResume if the
            // screen is not resumed yet.
            updateMyLocation(myPos!!.lat, myPos!!.lng, true)
        }

        // The camera jumps to an order only when there is no GPS fix; with a fix, the driver's
        // position already centred it.
        refreshOrderList( isRunningMode, null == myPos, isMultiBaecha)

        // Multi mode hides the lock and single-view switches and shows the send button; running
        // mode keeps the switches hidden as set in initViews.
        if (isMultiBaecha) {
            orderLockSwitch?.visibility = View.GONE
            onlyOrderSwitch?.visibility = View.GONE
            multiSelectButton?.visibility = View.VISIBLE
        } else if (!isRunningMode) {
            if (orderLockSwitch != null) {
                // Single-view is restored only when the order lock is restored as on.
                orderLockSwitch!!.isChecked = appCore!!.appDoc.mMapOrderIsLock > 0 && !isMultiBaecha
                if (!orderLockSwitch!!.isChecked) {
                    onlyOrderSwitch?.visibility = View.GONE
                } else {
                    onlyOrderSwitch?.visibility = View.VISIBLE
                    onlyOrderSwitch?.isChecked = appCore!!.appDoc.mMapOrderOnlyView > 0 && !isMultiBaecha
                }
            }
            if (runOrderSwitch != null) {
                runOrderSwitch!!.isChecked = appCore!!.appDoc.mMapOrderIsRunView > 0
            }
        }
    }

    /**
     * Marks the pause so onResume rebuilds the overlays from the current pool.
     */
    override fun onPause() {
        super.onPause()
        isPaused = true
    }

    /**
     * Handles controller events only while the app is running and this screen is visible;
     * otherwise the base activity handles them.
     */
    override fun onRecvControllerEvent(what: IAppNotify.APP_NOTIFY?, obj: Any?) {
        if (appCore == null || appCore!!.isAppExit || !isActivityVisible) {
            super.onRecvControllerEvent(what, obj)
            return
        }
        when (what) {
            IAppNotify.APP_NOTIFY.SYNC_SOCKET_CONNECT_SUCCESS -> {
                //소켓 연결 후 마커/폴리라인 재표시
                if (isMapReady) {
                    // After a socket reconnect the overlays are cleared and rebuilt.
                    clearAllOverlays()
                    refreshMapOverlays()
                }
            }
            IAppNotify.APP_NOTIFY.SYNC_SOCKET_RECV_PACKET -> {
                handleSyncPacket(obj)
             }
            IAppNotify.APP_NOTIFY.GPS_UPDATE -> {
                // The worker thread only posts updateLocationOnUi back to the main thread, so the
                // map is updated on the UI thread.
                val thread: Thread = object : Thread() {
                    override fun run() {
                        runOnUiThread(Runnable { updateLocationOnUi() })
                    }
                }
                thread.start()
            }
            IAppNotify.APP_NOTIFY.WEB_RECV_JSON -> handleWebJson(what, obj)
            else -> super.onRecvControllerEvent(what, obj)
        }
    }

    /**
     * 소켓 패킷(오더 추가/삭제/배차/수락) 처리.
     * SYNC_SOCKET_RECV_PACKET 이벤트에서 호출된다.
     */
    private fun handleSyncPacket(obj: Any?) {
        // Dispatches on the packet head command and casts the packet to the type that command
        // carries; commands not listed here are ignored.
        if (obj == null) return
        val pk = obj as PK_BASE_SYNC

        if (pk.headCmd.toInt() == 1101)
        {
            // Command 1101 carries PK_ORDER_ADD; the new order goes through the same mode and
            // filter checks as the full list.
            val orderAdd = pk as ProtocolSyncDriverApp.PK_ORDER_ADD
            //추가된 오더를 목록/지도에 표시
            drawSelectedOrderOnly(orderAdd.m_order_id)
        }
        else if (pk.headCmd.toInt() == 1102)
        {
            // Command 1102 carries PK_ORDER_DEL.
            val orderDel = pk as ProtocolSyncDriverApp.PK_ORDER_DEL

            removeOrder(orderDel.m_order_id)
        }
        else if (pk.headCmd.toInt() == 1201)
        {
            //배차오더 수신시
            val assign = pk as ProtocolSyncDriverApp.PK_SERVER_BAECHA_ASSIGN

            //로드리스트에서 배차수락 오더 제거
            removeOrder(assign.m_order_id)
            //운행오더 모드이면 배차된 오더를 지도에 추가
            if (isRunningMode)
            {
                // Command 1201 removes the assigned order from the new-order view; in running mode
                // it is drawn again as a running order.
                drawSelectedOrderOnly(assign.m_order_id)
            }
        }
        else if (pk.headCmd.toInt() == 1212)
        {
            // Command 1212 answers the socket dispatch request sent by requestBaecha, so the
            // request guard and the loading indicator are released.
            isRequestPending = false
            displayLoading(false, false)

            val res = pk as ProtocolSyncDriverApp.PK_DRIVER_BAECHA_RES

            //지도에서 제거
            removeOrder(res.m_order_id)

            // On result 1, the hold countdown comes from driver_baecha_hold_sec; it falls back to
            // 10 when there is no socket login or the value is 0 or less.
            if (1 == res.m_result_value)
            {
                appCore!!.appDoc.mOrderRemainCount =     if (appCore!!.appDoc.mLoginInfoSyncSocket == null) 10 else appCore!!.appDoc.mLoginInfoSyncSocket.driver_baecha_hold_sec
                if (appCore!!.appDoc.mOrderRemainCount <= 0)
                {
                    appCore!!.appDoc.mOrderRemainCount = 10
                }

                // The dispatch screen opens only if requestBaecha recorded the order and nothing
                // cleared it in the meantime.
                if (appCore!!.appDoc.baechaOrder != null)
                {
                    startActivityWithFadeInOut(Intent(this, OrderBaechaActivity::class.java))
                }
            }
        }
        else if (pk.headCmd.toInt() == 1222)
        {
            // Command 1222 answers the run request sent by requestOrderRun.
            isRequestPending = false
            displayLoading(false, false)

            val res = pk as ProtocolSyncDriverApp.PK_ORDER_RUN_RES

            //지도에서 제거
            removeOrder(res.m_order_id)
            // A non-empty server message is shown as a toast.
            if (null != res.m_msg_body && res.m_msg_body.length > 0)
            {
                appCore!!.showToast(res.m_msg_body)
            }
        }
        else if (pk.headCmd.toInt() == 1242)
        {
            //운행 완료 처리
            val res = pk as ProtocolSyncDriverApp.PK_ORDER_DONE_RES

            // Command 1242 carries PK_ORDER_DONE_RES; the finished order leaves the map.
            removeOrder(res.m_order_id)
        }
    }

    /**
     * 웹 JSON 수신 처리.
     * WEB_RECV_JSON 이벤트에서 호출된다.
     */
    private fun handleWebJson(what: IAppNotify.APP_NOTIFY?, obj: Any?) {
        if (obj == null) return
        val resp = obj as ProtocolHttpRest
        val json_proc_name = resp.procName

        // Only the multi-dispatch response is handled here; other JSON responses are ignored.
        if (json_proc_name == ProtocolHttpRest.HTTP.ORDER_MULTI_BAECHA)
        {
            onOrderProcedureResult()
        }
    }

    /**
     * GPS 위치 갱신 처리 (백그라운드 스레드에서 UI 스레드로 전환 후 실행).
     */
    private fun updateLocationOnUi() {
        // Does nothing before the map is ready; updateMyLocation itself defers the update while
        // the screen is not resumed.
        if (isMapReady) {
            val gpsItem = appCore!!.locationService.gpsItem
            if (gpsItem != null) {
                updateMyLocation(gpsItem.lat, gpsItem.lng, false)
            }
        }
    }

    /**
     * Replays a location that arrived before resume, rebuilds the overlays after a pause, and
     * always releases the request guard.
     */
    override fun onResume() {
        super.onResume()
        isResumed = true
        if (hasPendingLocation) {
            hasPendingLocation = false
            val myPos = appCore!!.locationService.gpsItem
            if (myPos != null) {
                updateMyLocation(myPos.lat, myPos.lng, true)
            }
        }

        // Overlays may be stale after a pause, so they are cleared and rebuilt from the current
        // pool.
        if (isPaused && isMapReady) {

            isPaused = false
            clearAllOverlays()
            refreshMapOverlays()
        }
        // Returning from OrderBaechaActivity lands here, which ends the direct dispatch path of
        // requestBaecha.
        isRequestPending = false
    }

    override fun onClick(v: View?) {
        // Handles the my-location button and the auto-move toggle; other clicks are ignored.
        when (v!!.getId()) {
            R.id.button_view_map ->
                moveToMyLocation()

            R.id.btn_auto_move -> toggleAutoMove()
        }
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (event != null) {
            val viewId = v?.id
            // Only touches on the two empty-list views count toward the click lock.
            if (viewId != null && viewId ==R.id.lay_empty_recycler_view || (viewId != null && viewId ==R.id.view_empty))
            {
                // Masking removes the pointer index, so a second finger lifting also counts as a
                // tap.
                val action = event.action and MotionEvent.ACTION_MASK
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP) {
                    checkOrderClickLock()
                }
            }
        }
        // Returning false lets the touch continue to the view's normal handling.
        return false
    }

    /**
     * 전역 설정값으로 빈 오더창 터치 제한을 체크한다.
     * 운행 오더 모드에서는 클릭 제한을 적용하지 않는다.
     */
    private fun checkOrderClickLock() {
        // Counts taps on the empty list, and after too many within the time window blocks all
        // touches on the current window for driver_order_click_lock_limit seconds.
        if (isRunningMode) {
            return
        }
        if (!checkAppLife()) {
            return
        }

        val orderClickSec = appCore!!.appDoc.mLoginInfoHttp.driver_order_click_sec_limit
        val orderClickCount = appCore!!.appDoc.mLoginInfoHttp.driver_order_click_count_limit
        val orderClickLock = appCore!!.appDoc.mLoginInfoHttp.driver_order_click_lock_limit

        // The lock is active only when all three server limits are positive.
        if (orderClickSec > 0 && orderClickCount > 0 && orderClickLock > 0) {
            // Skipped while the order lock switch is on or the driver is not attending.
            if (appCore!!.appDoc.mMapOrderIsLock != 0) {
                return
            }
            if (appCore!!.appDoc.mLoginInfoHttp.driver_attend <= 0) {
                return
            }

            // Tap counting within one window, e.g. sec_limit 5, count_limit 3, lock_limit 10: four
            // taps within 5 s give clickCount 1, 2, 3, 4, and the fourth locks for 10 s. After the
            // window expires, a tap resets the start and counts 1. elapsedSec is
            // taken before that reset, so that tap never locks.
            if (clickCount <= 0) {
                clickWindowStart = System.currentTimeMillis()
            }
            val elapsedSec = (System.currentTimeMillis() - clickWindowStart) / 1000
            if (elapsedSec > orderClickSec) {
                clickWindowStart = System.currentTimeMillis()
                clickCount = 0
            }
            clickCount++

            if (orderClickCount < clickCount && elapsedSec <= orderClickSec) {
                clickCount = 0
                // FLAG_NOT_TOUCHABLE makes the current window ignore touches until
                // dismissLockDialog clears it.
                appCore!!.appCurrentActivity.window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                if (lockDialog == null) {
                    val builder = AlertDialog.Builder(appCore!!.appCurrentActivity)
                    val strMsg = "빈 오더창 터치하여 ${orderClickLock}초간 잠깁니다!!"
                    builder.setMessage(strMsg)
                    lockDialog = builder.create()
                    if (lockDialog == null) {
                        return
                    }
                    lockDialog!!.setTitle("빈 오더창 터치")
                    lockDialog!!.setCancelable(false)
                }
                lockDialog!!.show()
                // The unlock is scheduled on the main looper, after the lock time converted to
                // milliseconds.
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed(
                    { releaseClickLock() },
                    orderClickLock * 1000L,
                )
            }
        }
    }

    /**
     * Ends the lock and restarts tap counting from zero.
     */
    private fun releaseClickLock() {
        dismissLockDialog()
        clickCount = 0
    }

    /**
     * 신규오더 제한(limit_new_order) 안에서 대기 큐의 오더로 목록/지도를 채운다.
     */
    private fun fillFromWaitingQueue() {
        // Only in new-order mode with a limit; drains queued ids until the list reaches
        // limit_new_order again.
        if (!isRunningMode && orderAdapter != null) {
            val limit = appCore!!.appDoc.mLoginInfoHttp.limit_new_order
            if (limit > 0 && orderAdapter!!.itemCount < limit) {
                // The waiting queue is drained while holding queueLock.
                synchronized(queueLock) {
                    val mRecvOrderPool = appCore!!.appDoc.mRecvOrderPool
                    if (mRecvOrderPool != null) {
                        var itemCount = orderAdapter!!.itemCount
                        // For example, with limit 5, 4 listed items and queued ids 7 and 9, id 7
                        // fills the slot if it still qualifies; id 9 stays queued.
                        while (itemCount < limit && pendingOrderIds.size > 0) {
                            val orderId = pendingOrderIds.poll() as Long
                            val order = mRecvOrderPool.get(orderId) ?: continue
                            // Ids that are already listed, no longer open for acceptance, or now
                            // filtered out are dropped and do not use up the slot.
                            if (orderAdapter?.getItem(orderId) != null || !order.isAcceptOrder || !passesFilter(order)) {
                                continue
                            }
                            // In multi mode the order is only drawn, but it still counts toward
                            // the limit.
                            if (isMultiBaecha) {
                                drawOrderMarkers(order, false)
                            } else {
                                if (orderAdapter?.addItem(order) == true) {
                                    drawOrderMarkers(order, false)
                                }
                            }
                            // The local count stands in for the adapter count, so the loop also
                            // stops in multi mode, where nothing is added to the list.
                            itemCount++
                        }
                    }
                }
            }
        }
    }


    /**
     * Adds an order to or removes it from the multi-dispatch selection, keeping the list and the
     * line highlight in step. Lines come from baechaLines when the caller passes none.
     */
    private fun toggleMultiSelect(order_id : Long, lineArg: PolylineOverlay?)
    {
        var line = lineArg
        // A selected order is deselected and its line goes back to the normal colour and width set
        // in drawOrderMarkers.
        if (multiSelectedOrders.containsKey(order_id))
        {
            multiSelectedOrders.remove(order_id)
            orderAdapter?.delItem(order_id)

            if (line == null)
            {
                line = baechaLines[order_id]
            }
            line?.color = ContextCompat.getColor(this, R.color.order_3)
            line?.width = 5
        }
        else
        {
            // With a running-order maximum, the free capacity is the maximum minus orders in
            // states 3, 4 and 5; otherwise driverMultiBaechaCount caps the selection.
            if (appCore!!.appDoc.mLoginInfoHttp.order_max_running_count > 0)
            {
                var run_order_cnt = appCore!!.appDoc.mRecvOrderPool.getCount(ObjOrder.ORDER_STATE.STATE_3.ordinal);
                run_order_cnt += appCore!!.appDoc.mRecvOrderPool.getCount(ObjOrder.ORDER_STATE.STATE_4.ordinal);
                run_order_cnt += appCore!!.appDoc.mRecvOrderPool.getCount(ObjOrder.ORDER_STATE.STATE_5.ordinal);

                // For example, with a maximum of 5 and 3 running orders, two orders can be
                // selected and a third is refused.
                val can_receive_order_count = appCore!!.appDoc.mLoginInfoHttp.order_max_running_count - run_order_cnt;

                if(multiSelectedOrders.size >= can_receive_order_count)
                {
                    appCore!!.showToast(getString(R.string.failed_order_max_baecha_count_exceeded))
                    return
                }
            }
            else
            {
                if (multiSelectedOrders.size >= appCore!!.appDoc.mLoginInfoHttp.driverMultiBaechaCount)
                {
                    appCore!!.showToast(getString(R.string.failed_multi_baecha_count_exceeded))
                    return
                }
            }

            val objOrder = appCore!!.appDoc.mRecvOrderPool.get(order_id) ?: return
            // Only orders in state code 2 can be selected; any other order is ignored without a
            // message.
            if( objOrder.state_cd != 2) {
                return
            }

            multiSelectedOrders[order_id] = objOrder
            orderAdapter?.addItem(objOrder)

            if (line == null)
            {
                line = baechaLines[order_id]
            }
            // Selected lines are drawn red and three times wider, so the selection is visible on
            // the map.
            line?.color = Color.RED
            line?.width = 15
        }
    }

    /**
     * 오더 목록과 모든 마커/폴리라인을 다시 그린다.
     */
    private fun refreshMapOverlays() {

        // Rebuilds the list and markers for the current mode; callers clear overlays first when
        // stale ones must go.
        if (!isRunningMode) {
            // In new-order mode the running overlays are then added or removed according to the
            // running-orders switch.
            refreshOrderList(false, true, isMultiBaecha)
            if (runOrderSwitch != null) {
                if (runOrderSwitch!!.isChecked) {
                    drawAllRunningOrders()
                } else {
                    removeRunningOverlays()
                }
            }
        } else {
            // Running mode rebuilds only the running-order list and its markers.
            refreshOrderList(true, true, isMultiBaecha)
        }
    }
}
