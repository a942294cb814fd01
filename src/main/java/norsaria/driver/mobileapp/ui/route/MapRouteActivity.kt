/*
 * Shows the driver's orders on a map with a list beside it, and turns taps on list rows into
 * assign requests, direct run requests, a reorder screen or a map move. onCreate picks the map
 * fragment, sets the title and switches from the intent flags, binds the adapter and starts
 * coroutines that collect view model flows for the list, switches, loading state and events. Sync
 * socket packets arrive through onRecvControllerEvent and are routed by command code to add or
 * remove orders in the view model and to end a pending request. isReqBaecha ties the two request
 * methods to the reply handlers: while it is set, new assign or run requests return early.
 * Repeated taps on the empty list can lock the whole window for a configured number of seconds.
 */
package norsaria.driver.mobileapp.ui.route

import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.Toast

import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import dagger.hilt.android.AndroidEntryPoint

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.firstOrNull

import norsaria.driver.mobileapp.R
import norsaria.driver.mobileapp.custom.CustomDialogListener
import norsaria.driver.mobileapp.custom.CustomToastView
import norsaria.driver.mobileapp.databinding.ActivityMapRouteBinding
import norsaria.driver.mobileapp.event.AppEvent
import norsaria.driver.mobileapp.event.IAppNotify
import norsaria.driver.mobileapp.model.OrderModel
import norsaria.driver.mobileapp.`object`.ObjLoginInfoHttp
import norsaria.driver.mobileapp.`object`.ObjOrder
import norsaria.driver.mobileapp.protocol_sync.PK_BASE_SYNC
import norsaria.driver.mobileapp.protocol_sync.ProtocolSyncDriverApp.PK_DRIVER_BAECHA_REQ
import norsaria.driver.mobileapp.protocol_sync.ProtocolSyncDriverApp.PK_DRIVER_BAECHA_RES
import norsaria.driver.mobileapp.protocol_sync.ProtocolSyncDriverApp.PK_ORDER_ADD
import norsaria.driver.mobileapp.protocol_sync.ProtocolSyncDriverApp.PK_ORDER_DEL
import norsaria.driver.mobileapp.protocol_sync.ProtocolSyncDriverApp.PK_ORDER_DONE_RES
import norsaria.driver.mobileapp.protocol_sync.ProtocolSyncDriverApp.PK_ORDER_RUN_REQ
import norsaria.driver.mobileapp.protocol_sync.ProtocolSyncDriverApp.PK_ORDER_RUN_RES
import norsaria.driver.mobileapp.protocol_sync.ProtocolSyncDriverApp.PK_SERVER_BAECHA_ASSIGN
import norsaria.driver.mobileapp.tsutility.TsUtil
import norsaria.driver.mobileapp.ui.OrderBaechaActivity
import norsaria.driver.mobileapp.ui.assign.model.OrderCheck
import norsaria.driver.mobileapp.ui.route.adapter.MapRouteOrderListAdapter
import norsaria.driver.mobileapp.ui.route.fragment.INaviMapRouteFragment
import norsaria.driver.mobileapp.ui.route.fragment.KakaoMapRouteFragment
import norsaria.driver.mobileapp.ui.route.fragment.NaverMapRouteFragment
import norsaria.driver.mobileapp.ui.route.fragment.TMapRouteFragment

/**
 * Hilt injects this activity through its generated base class. It listens to touches, but onCreate
 * registers it only on the two empty-list views, and only for the default map that is neither
 * running nor multi.
 */
@AndroidEntryPoint
class MapRouteActivity : Hilt_MapRouteActivity(), View.OnTouchListener {

    internal val viewModel: MapRouteViewModel by viewModels()
    /**
     * Building the binding calls setContentView. onCreate reads it right after super.onCreate, so
     * the layout exists before a map fragment is added into R.id.mapFragment.
     */
    internal val binding: ActivityMapRouteBinding by lazy {
        DataBindingUtil.setContentView<ActivityMapRouteBinding>(
            this,
            R.layout.activity_map_route
        )
    }

    /**
     * Each row click arrives with isDpt, which onOrderItemClick uses to pick the departure or the
     * arrival point.
     */
    internal val orderAdapter: MapRouteOrderListAdapter by lazy {
        MapRouteOrderListAdapter { item, isDpt -> onOrderItemClick(item, isDpt) }
    }

    /**
     * Cleared by the 1212 and 1222 packet handlers, by a failed send, or at once on the
     * reorder-screen path where no reply is awaited.
     */
    private var isReqBaecha: Boolean = false      //배차처리중인지 아닌지 나타냄
    /**
     * Start of the current counting window for taps on the empty list, in wall-clock milliseconds.
     */
    private var emptyViewCurrentTimeMillis: Long = 0
    /**
     * Taps counted in the current window. It is reset to 0 when the window expires or the lock
     * fires.
     */
    internal var touchCount: Int = 0

    /**
     * Runs the checks in order: running-order limit, click lock, attention-shop warning. Then it
     * picks run or assign. It returns true only when one of the request methods was called.
     * Example: a limit of 3 with one order each in STATE_3, STATE_4 and STATE_5 gives 3 <= 3, so
     * it shows the toast and returns false. A limit of 0 or less skips this check.
     */
    private fun handleOrderClick(item: OrderModel.Order, isWarnOrder: Boolean): Boolean {
        //더이상 접수 할 수 없음, 접수 최대 개수 체크
        val orderMaxRunningCount: Int = viewModel.loginInfo.order_max_running_count
        if (orderMaxRunningCount > 0 && orderMaxRunningCount <= (appCore.appDoc.mRecvOrderPool.getCount(
                ObjOrder.ORDER_STATE.STATE_3.ordinal
            )
                    + appCore.appDoc.mRecvOrderPool.getCount(ObjOrder.ORDER_STATE.STATE_4.ordinal)
                    + appCore.appDoc.mRecvOrderPool.getCount(
                ObjOrder.ORDER_STATE.STATE_5.ordinal
            ))
        ) {
            appCore.showToast(
                getString(R.string.fail_order_running_count_max)
            )
            return false
        }
        if (item.orderClickLockSec > 0) {
            // Example: a lock of 30 seconds and dateTicks2 set 12 seconds ago give nGap 12 and
            // futureCount 18, so the toast is formatted with 18. Once 30 seconds have passed,
            // futureCount is 0 or less and the click goes through.
            val nGap: Int = TsUtil.getCurrentTimeStampSecond() - item.dateTicks2
            val futureCount = item.orderClickLockSec - nGap
            if (futureCount > 0) {
                val message: String = getString(R.string.fail_order_click_lock)
                appCore.showToast(String.format(message, futureCount))
                return false
            }
        }
        // The infix and binds tighter than >, so the flag bit is masked before the comparison.
        // isWarnOrder true means the user already confirmed this dialog.
        if (!isWarnOrder && item.extraFlag and ObjOrder.EXTRA_FLAG.EXTRA_INFO_FLAG_CHECK_ATTENTION_SHOP.value > 0) {
            showMessageBox(
                getString(R.string.alert),
                getString(R.string.checkAttentionShopOrder),
                getString(R.string.cancel),
                getString(R.string.assign),
                object : CustomDialogListener {
                    override fun onOkClickListener() {
                        // Re-entering with true skips only the warning. The running-count and
                        // click-lock checks run again, because time has passed while the dialog
                        // was open.
                        handleOrderClick(item, true)
                    }

                    override fun onCancelClickListener() {}
                    override fun onCenterClickListener() {}
                }
            )
            return false
        }
        // Must run before the request. The result tells requestOrderRun whether to send the bound
        // id instead of the order's own id.
        val isLink: Boolean = pushBoundOrders(item)
        // A direct run needs both the company DIRECT_RUN_ABLE flag and bit 0x100 of mOption. If
        // either is missing, the assign path runs.
        if ((viewModel.loginInfo.company_driver_config_flag and ObjLoginInfoHttp.DRIVER_COMPANY_CONFIG_FLAG.DIRECT_RUN_ABLE.value) > 0 &&
            (appCore.appDoc.mOption and 0x100) > 0
        ) requestOrderRun(
            item,
            isLink
        ) else requestAssign(item, isLink)
        return true
    }

    /**
     * Empties the shared pack list under its lock, then, for an order with a positive bindOrderId,
     * pushes every accepted pool order that carries the same bind id. It returns true whenever
     * bindOrderId is positive, even if no order matched.
     */
    private fun pushBoundOrders(item: OrderModel.Order): Boolean {
        val lockPack = appCore.appDoc.mLockOrderPackList
        synchronized(lockPack) { appCore.appDoc.mOrderPackList.clear() }
        if (0L < item.bindOrderId) {
            appCore.appDoc.mRecvOrderPool.list.forEach {
                if (item.bindOrderId == it.bind_order_id && it.isAcceptOrder)
                    appCore.appDoc.pushPackOrder(it)
            }
            return true
        }
        return false
    }

    /**
     * Fed by eventFlow in onCreate. Loading is hidden before a message box, so the dialog does not
     * sit under the progress view.
     */
    internal fun onAppEvent(event: AppEvent?) {
        when (event) {
            is AppEvent.createMessageBox -> {
                displayLoading(false)
                showMessageBox(
                    event.title,
                    event.content,
                    event.cancel,
                    event.ok,
                    event.event
                )
            }
            is AppEvent.Toast -> CustomToastView.show(this, event.message, event.duration)
            else -> {}
        }
    }

    /**
     * Map type 2 and 3 map to their own fragments. Type 5 needs the extended flag bit in both the
     * level-1 and the company config. Any other value, or type 5 without both bits, falls back to
     * INaviMapRouteFragment.
     */
    private fun setupMapFragment() {
        val fragment = when (appCore.appDoc.mMapType) {
            2 -> TMapRouteFragment.newInstance()
            3 -> KakaoMapRouteFragment.newInstance()
            5 -> {
                if (
                    (viewModel.loginInfo.company_level_1_config_extend_flag and ObjLoginInfoHttp.IS_USE_MOBILE_NAVER_MAP) > 0 &&
                    (viewModel.loginInfo.company_config_extend_flag and ObjLoginInfoHttp.IS_USE_MOBILE_NAVER_MAP) > 0
                )
                    NaverMapRouteFragment.newInstance()
                else
                    INaviMapRouteFragment.newInstance()
            }
            else -> INaviMapRouteFragment.newInstance()
        }
        supportFragmentManager.beginTransaction().apply {
            // Only called when savedInstanceState is null. After recreation the fragment manager
            // restores the added fragment, so adding again would stack a second map.
            add(R.id.mapFragment, fragment)
            commit()
        }
    }

    /**
     * Applies only when FORCED_ORDER_ASSIGN_BLOCK is set in the driver config. Then any running
     * order that is a company-assigned order blocks new assignments. The return inside forEach
     * leaves canAssignOrder itself, because forEach is inline.
     */
    private fun canAssignOrder(): Boolean {
        if (viewModel.loginInfo.driver_config_flag and ObjLoginInfoHttp.DRIVER_CONFIG_FLAG.FORCED_ORDER_ASSIGN_BLOCK.value > 0) {
            appCore.appDoc.mRecvOrderPool.list.forEach {
                if (it.isRunningOrder && it.isFlagCompanyBaechaOrder) {
                    appCore.showToast(getString(R.string.failed_focures_order_block))
                    return false
                }
            }
        }
        return true
    }

    /**
     * Takes a View parameter so it can be passed as a method reference to setOnClickListener.
     */
    private fun finishOnBack(v: View?) {
        finish()
    }

    private fun onMultiOrderClick(v: View?) {
        requestMultiAssign()
    }

    /**
     * Every packet is cast to PK_BASE_SYNC and then, per head command, to its concrete type.
     * Unlisted commands are ignored. 1101 and 1201 add orders, 1102 and 1242 delete them, and 1212
     * and 1222 end a pending request.
     */
    private fun handleSyncPacket(pkt: Any?) {
        if (pkt == null) return
        val base = pkt as PK_BASE_SYNC

        when (base.headCmd.toInt()) {
            7001 -> {
                appCore.showRecvAliveToast()
            }
            1101 -> {
                val rev = base as PK_ORDER_ADD
                viewModel.addOrder(rev.m_order_id, rev.m_state_cd)
            }
            1102 -> {
                val rev = base as PK_ORDER_DEL
                viewModel.delOrder(rev.m_order_id)
            }
            1201 -> {
                displayLoading(false)
                val rev = base as PK_SERVER_BAECHA_ASSIGN
                viewModel.addOrder(rev.m_order_id, rev.m_state_cd)
            }
            1212 -> {
                displayLoading(false)
                isReqBaecha = false
                val rev = base as PK_DRIVER_BAECHA_RES
                viewModel.delOrder(rev.m_order_id)
                if (1 == rev.m_result_value) {
                    // The hold time comes from the sync-socket login info. It is 10 when that info
                    // is null or its value is 0 or less; for example, a hold of 0 seconds becomes
                    // 10.
                    appCore.appDoc.mOrderRemainCount =
                        if (appCore.appDoc.mLoginInfoSyncSocket == null) 10 else appCore.appDoc.mLoginInfoSyncSocket.driver_baecha_hold_sec
                    if (appCore.appDoc.mOrderRemainCount <= 0) appCore.appDoc.mOrderRemainCount =
                        10

                    //오더확인창 이동
                    if (appCore.appDoc.baechaOrder != null) {
                        val intent = Intent(this, OrderBaechaActivity::class.java)
                        startActivityWithFadeInOut(intent)
                    }
                }
            }
            1222 -> {
                displayLoading(false)
                isReqBaecha = false
                val rcv = base as PK_ORDER_RUN_RES
                viewModel.delOrder(rcv.m_order_id)
                if (!rcv.m_msg_body.isNullOrEmpty()) appCore.showToast(rcv.m_msg_body)
            }
            1242 -> {
                val rcv = base as PK_ORDER_DONE_RES
                viewModel.delOrder(rcv.m_order_id)
            }
            else -> {}
        }
    }

    /**
     * Returns false so the touch is not consumed and the views keep their normal handling. Masking
     * with ACTION_MASK strips the pointer index, so a secondary finger's lift also counts.
     */
    override fun onTouch(v: View?, ev: MotionEvent?): Boolean {
        ev?.let {
            val action = ev.action
            if (v?.id == R.id.lay_empty_recycler_view || v?.id == R.id.view_empty) {
                if (action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_UP ||
                    action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_POINTER_UP
                ) {
                    handleEmptyViewTouch()
                }
            }
        }
        return false
    }

    /**
     * Active only when all three limits are positive, the order lock is off and driver_attend is
     * above 0. Example with limitSec 5 and limitCount 3: lifts at 0, 1, 2 and 3 seconds give
     * counts 1 to 4, and the fourth has countSec 3 <= 5 with 3 < 4, so the window locks.
     */
    private fun handleEmptyViewTouch() {
        val limitSec: Int = appCore.appDoc.mLoginInfoHttp.driver_order_click_sec_limit
        val limitCount: Int = appCore.appDoc.mLoginInfoHttp.driver_order_click_count_limit
        val limitLock: Int = appCore.appDoc.mLoginInfoHttp.driver_order_click_lock_limit
        if (limitSec > 0 && limitCount > 0 && limitLock > 0 && !viewModel.isLockOrder.value && appCore.appDoc.mLoginInfoHttp.driver_attend > 0) {
            // The window starts on the first lift after a reset. countSec is taken before any
            // restart, so a touch that restarts the window cannot trigger the lock itself; it
            // counts as 1.
            if (touchCount <= 0) emptyViewCurrentTimeMillis = System.currentTimeMillis()
            val countSec: Int =
                ((System.currentTimeMillis() - emptyViewCurrentTimeMillis) / 1000).toInt()
            if (countSec > limitSec) {
                //빈 오더창 터치 시간 리셋
                emptyViewCurrentTimeMillis = System.currentTimeMillis()
                //빈 오더창 터치 횟수 리셋
                touchCount = 0
            }
            touchCount++
            if (limitCount < touchCount && countSec <= limitSec) {
                touchCount = 0

                //빈 오더창 연타 -> 터치 비활성화 처리 및 다이얼로그 처리
                window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)

                val builder: AlertDialog.Builder = AlertDialog.Builder(this)
                builder.setMessage("빈 오더창 터치하여 ${limitLock}초간 잠깁니다!!")
                val alertDialog: AlertDialog = builder.create()
                alertDialog.setTitle("빈 오더창 터치")
                alertDialog.setCancelable(false)
                alertDialog.show()

                // Waits on the IO context, then dismisses the dialog and clears the flag on the
                // main context. Because it is tied to lifecycleScope, the job is cancelled if the
                // activity is destroyed first.
                lifecycleScope.launch(viewModel.ioContext()) {
                    delay(limitLock * 1000L)
                    withContext(viewModel.mainContext()) {
                        alertDialog.dismiss()
                        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                    }
                }
            }
        }
    }

    private fun launchInLifecycle(
        owner: LifecycleOwner,
        context: CoroutineContext,
        block: suspend CoroutineScope.() -> Unit
    ) {
        // Starts the block in the owner's lifecycleScope with the given dispatcher context, so
        // every collector started in onCreate stops when the activity is destroyed.
        owner.lifecycleScope.launch(context) { block() }
    }

    /**
     * Any earlier baechaOrder is cleared first. When neither the company nor the driver config
     * enables assign requests, no packet is sent: the pool order is marked as a reorder, stored as
     * baechaOrder with 0, and the order screen from TsUtil.getOrderClass opens with the id and
     * ASSIGN_ORDER type.
     */
    private fun requestAssign(item: OrderModel.Order, isLink: Boolean) {
        if (isReqBaecha) return
        isReqBaecha = true

        val baechaOrder: ObjOrder? = appCore.appDoc.baechaOrder
        if (baechaOrder != null) {
            appCore.appDoc.setBaechaOrder(null, 0)
        }
        // 배차 요청을 사용하지 않는 경우 재오더창으로 이동
        if ((viewModel.loginInfo.company_driver_config_flag and ObjLoginInfoHttp.DRIVER_COMPANY_CONFIG_FLAG.USE_DRIVER_ORDER_ASSIGN_REQUEST.value) <= 0 &&
            (viewModel.loginInfo.driver_config_flag and ObjLoginInfoHttp.DRIVER_CONFIG_FLAG.USE_DRIVER_ORDER_ASSIGN_REQUEST.value) <= 0
        ) {
            var reorder: ObjOrder? = null
            appCore.appDoc.mRecvOrderPool.get(item.orderId)?.let {
                it.m_is_reorder = true
                appCore.appDoc.setBaechaOrder(it, 0)
                reorder = it
            }
            val intent = Intent(
                this,
                TsUtil.getOrderClass(
                    appCore.appDoc.mOption,
                    appCore.appDoc.mLoginInfoHttp.isOldAssignView,
                    true
                )
            )
            intent.putExtra(getString(R.string.key_id), item.orderId)
            intent.putExtra(
                getString(R.string.key_type),
                OrderCheck.OrderType.ASSIGN_ORDER.typeName
            )
            startActivityWithFadeInOut(intent)
            val uOption = appCore.appDoc.mOption
            // Without REORDER_VIEW_FIX and with bit 0x40 of mOption, the order leaves the list.
            // Otherwise the stored reorder is flagged to play its sound. If the pool had no such
            // order, reorder is null and nothing is flagged.
            if ((appCore.appDoc.mLoginInfoHttp.company_driver_config_flag and ObjLoginInfoHttp.DRIVER_COMPANY_CONFIG_FLAG.REORDER_VIEW_FIX.value) <= 0 &&
                (uOption and 0x40) > 0
            ) {
                viewModel.delOrder(item.orderId)
            } else {
                reorder?.m_is_sound_play = true
            }
            // No server reply follows on this path, so the flag is cleared here instead of in
            // handleSyncPacket.
            isReqBaecha = false
            return
        }
        displayLoading(true, false)
        val send =
            PK_DRIVER_BAECHA_REQ(item.orderId, viewModel.loginInfo.driver_key, 1)
        // The order is stored with 3 only after a successful send. The 1212 reply later checks it
        // before opening the confirm screen.
        if (appCore.syncServer.sendPacketToSocketServer(send)) {
            appCore.appDoc.mRecvOrderPool.get(item.orderId)?.let {
                it.m_is_reorder = true
                appCore.appDoc.setBaechaOrder(it, 3)
            }
        } else {
            isReqBaecha = false
            displayLoading(false)
        }
    }

    /**
     * Sends bindOrderId for a bound order and orderId otherwise, after registering the same id
     * with addOrderRunReuqest. The clicked order leaves the list whether or not the send succeeds.
     */
    private fun requestOrderRun(item: OrderModel.Order, isLink: Boolean) {
        if (isReqBaecha) return
        isReqBaecha = true
        displayLoading(true, false)
        appCore.appDoc.setBaechaOrder(null, 0)

        if (isLink) {
            appCore.appDoc.addOrderRunReuqest(item.bindOrderId, 6)
            val send =
                PK_ORDER_RUN_REQ(item.bindOrderId, appCore.appDoc.mLoginInfoHttp.driver_key, 0)
            if (!appCore.syncServer.sendPacketToSocketServer(send)) {
                displayLoading(false)
                isReqBaecha = false
            }
        } else {
            appCore.appDoc.addOrderRunReuqest(item.orderId, 6)
            val send =
                PK_ORDER_RUN_REQ(item.orderId, viewModel.loginInfo.driver_key, 0)
            if (!appCore.syncServer.sendPacketToSocketServer(send)) {
                displayLoading(false)
                isReqBaecha = false
            }
        }
        viewModel.delOrder(item.orderId)
    }

    /**
     * Accepts 1 to 10 selected orders and shows a toast for each failing bound, so the view model
     * is only asked for an allowed batch.
     */
    private fun requestMultiAssign() {
        //== 목록이 없는 경우 실패 처리
        //== 목록개수가 10개보다 큰 경우 실패 처리
        if (viewModel.selectedOrders.value.size <= 0) {
            appCore.showToast(getString(R.string.failed_multi_baecha_count_zero))
            return
        }

        if (10 < viewModel.selectedOrders.value.size) {
            appCore.showToast(getString(R.string.failed_multi_baecha_count_exceeded))
            return
        }
        viewModel.requestMultiBaecha(false)
    }

    /**
     * While a multi selection exists, a tap only unselects that order by orderId. Only state 2
     * with the lock off reaches assignment, and it needs driver_attend exactly 1.
     */
    private fun onOrderItemClick(
        item: OrderModel.Order,
        isDpt: Boolean
    ) {
        //== 다중선택된 목록이 있는 경우
        if (!viewModel.selectedOrders.value.isNullOrEmpty()) {
            viewModel.unSelectOrder(item.orderId)
            return
        }

        //== 접수 완료 상태 중 선택된 목록이 없는 경우
        if (item.stateCd == 2 && !viewModel.isLockOrder.value) {
            if (1 != viewModel.loginInfo.driver_attend) {
                Toast.makeText(this, getString(R.string.isNotAttendWorkType), Toast.LENGTH_SHORT)
                    .show()
                return
            }

            if (canAssignOrder()) {
                // Clears pack state before handleOrderClick, whose pushBoundOrders then refills
                // the pack list for this order.
                appCore.appDoc.clearMapPackOrder()
                handleOrderClick(item, false)
            } else {
                Toast.makeText(
                    this,
                    getString(R.string.failed_focures_order_block),
                    Toast.LENGTH_SHORT
                ).show()
            }
            return
        }

        //== 오더잠금 on 일때만 다중선택이 되도록...
        if (viewModel.isLockOrder.value && viewModel.isViewSelectOrder.value) viewModel.setSelOrder(
            item
        )
        if (isDpt) {
            viewModel.moveDpt(item.dptLocateY, item.dptLocateX)
        } else {
            viewModel.moveDpt(item.arvLocateY, item.arvLocateX)
        }
    }

    /**
     * The order here matters: the binding sets the layout, then the fragment is added, then the UI
     * is set up from the intent flags, the view model is set up, and the adapter is configured
     * before it is attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.apply {
            lifecycleOwner = this@MapRouteActivity
            activity = this@MapRouteActivity
            vm = viewModel
        }

        //== 화면 잠금 해제
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        //== 맵을 불러온다
        if (savedInstanceState == null) setupMapFragment()

        //== 운행중 오더 맵인지 판단
        val isRunningOrderMap: Boolean =
            intent.getBooleanExtra(getString(R.string.flag_is_running_order), false)

        //== 다중 선택 오더 맵인지 판단
        val isMultiOrderMap: Boolean =
            intent.getBooleanExtra(getString(R.string.flag_is_multi_order), false)

        // A running-order map hides all three switches. A multi map only forces the running switch
        // visible and leaves the lock switch as the layout has it.
        if (isRunningOrderMap) {
            binding.switchRunningOrders.visibility = View.GONE
            binding.switchOrderLock.visibility = View.GONE
            binding.switchViewSelectedOrder.visibility = View.GONE
            binding.tvwActivityTitle.text =
                getString(R.string.button_order_map_marker_state_4)
        } else if (isMultiOrderMap) {
            binding.tvwActivityTitle.text =
                getString(R.string.button_order_map_marker_multi)
            binding.switchRunningOrders.visibility = View.VISIBLE
        } else {
            binding.switchRunningOrders.visibility = View.VISIBLE
            binding.switchOrderLock.visibility = View.VISIBLE
            binding.tvwActivityTitle.text =
                getString(R.string.button_order_map_marker_state_2)
            binding.viewEmpty.setOnTouchListener(this)
            binding.layEmptyRecyclerView.setOnTouchListener(this)
        }
        viewModel.setStartSetup(isRunningOrderMap, isMultiOrderMap)
        orderAdapter.apply {
            setAddressViewType(appCore.appDoc.mAddressViewType)
            setLoginInfoData(viewModel.loginInfo)
            setAppOption(appCore.appDoc.mOption)
        }
        binding.recyclerView.apply {
            setHasFixedSize(false)
            // Without an item animator, the full-range change below, sent each second, redraws
            // rows without change animations.
            itemAnimator = null
            adapter = orderAdapter
        }

        launchInLifecycle(this, viewModel.ioContext()) {
            // Every tick of the one-second timer refreshes all visible rows, so time-dependent
            // text in the rows stays current.
            viewModel.timerFlow(1000).collectLatest {
                withContext(viewModel.mainContext()) {
                    orderAdapter.notifyItemRangeChanged(0, orderAdapter.itemCount)
                }
            }
        }

        launchInLifecycle(this, viewModel.mainContext()) {
            viewModel.isLockOrder.collectLatest {
                binding.switchViewSelectedOrder.visibility = if (it) View.VISIBLE else View.GONE
            }
        }

        launchInLifecycle(this, viewModel.mainContext()) {
            // OrderListObserver is invoked with this coroutine scope as its argument, so its
            // collection lives in this main-context job.
            OrderListObserver(isRunningOrderMap, this@MapRouteActivity)(this)
        }

        launchInLifecycle(this, viewModel.mainContext()) {
            viewModel.selectedOrders.collectLatest {
                binding.btnMultiOrderSelected.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
            }
        }

        launchInLifecycle(this, viewModel.mainContext()) {
            viewModel.resultApiLoading.collectLatest { displayLoading(it) }
        }

        launchInLifecycle(this, viewModel.mainContext()) {
            viewModel.eventFlow.collectLatest { onAppEvent(it) }
        }

        launchInLifecycle(this, viewModel.mainContext()) {
            // Reads the stored auto-map value once, then writes isAutoMap back only when it
            // differs from the last known value. An initial emission equal to the stored value
            // causes no write.
            var flag = false
            flag = viewModel.getAutoMapCheck().firstOrNull() ?: false
            viewModel.isAutoMap.collectLatest { isAutoMap ->
                if (flag != isAutoMap) {
                    flag = isAutoMap
                    viewModel.setAutoMapCheck(isAutoMap)
                }
            }
        }

        // Both handlers are method references that match View.OnClickListener through their View
        // parameter.
        binding.toolbarBtnBack.setOnClickListener(this::finishOnBack)
        binding.btnMultiOrderSelected.setOnClickListener(this::onMultiOrderClick)
    }

    override fun notifyControllerEvent(what: IAppNotify.APP_NOTIFY?, obj: Any?) {
        super.notifyControllerEvent(what, obj)
        // Called after the base handling, and only GPS_UPDATE is forwarded, so the view model can
        // react to location changes.
        if (IAppNotify.APP_NOTIFY.GPS_UPDATE == what) viewModel.gpsUpdate()
    }

    override fun onRecvControllerEvent(msg: IAppNotify.APP_NOTIFY?, obj: Any?) {
        super.onRecvControllerEvent(msg, obj)

        when (msg) {
            // After a socket (re)connect the order list is rebuilt on the default context, not the
            // main context.
            IAppNotify.APP_NOTIFY.SYNC_SOCKET_CONNECT_SUCCESS -> {
                lifecycleScope.launch(viewModel.defaultContext()) {
                    viewModel.setOrderListView()
                }
            }
            IAppNotify.APP_NOTIFY.SYNC_SOCKET_RECV_PACKET -> {
                // obj is passed through as the raw packet, and handleSyncPacket ignores null.
                handleSyncPacket(obj)
            }
            else -> {}
        }
    }
}
