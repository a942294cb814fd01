/*
 * Runs the screen where a driver takes, runs and completes one order. It reads an order id from
 * the launching intent and hands it to AssignViewModel, then redraws the summary and detail views
 * from the view model's flows while the activity is at least STARTED. Driver actions become
 * view-model requests or sync packets sent through the socket server. Replies come back through
 * onRecvControllerEvent and handleSyncPacket, which re-enable the main button and usually close
 * the screen. Signature, image and card-payment screens report back through activity-result
 * launchers, and a card result left in shared appDoc is applied in onResume; dialogs asked for on
 * eventFlow are built here.
 */
package norsaria.driver.mobileapp.ui.assign

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.AdapterView
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.GridView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.kakao.sdk.navi.NaviClient
import com.kakao.sdk.navi.model.CoordType
import com.kakao.sdk.navi.model.NaviOption
import com.kakao.sdk.navi.model.RpOption
import com.skt.Tmap.TMapTapi
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import norsaria.driver.mobileapp.R
import norsaria.driver.mobileapp.appmain.AppCore
import norsaria.driver.mobileapp.custom.CustomDialog
import norsaria.driver.mobileapp.custom.CustomDialogListener
import norsaria.driver.mobileapp.custom.CustomToastView
import norsaria.driver.mobileapp.databinding.ActivityAssignBinding
import norsaria.driver.mobileapp.event.AppEvent
import norsaria.driver.mobileapp.event.IAppNotify
import norsaria.driver.mobileapp.model.DialogItem
import norsaria.driver.mobileapp.model.DriverFind
import norsaria.driver.mobileapp.model.OrderModel
import norsaria.driver.mobileapp.model.OrderReceipt
import norsaria.driver.mobileapp.`object`.ObjLoginInfoHttp
import norsaria.driver.mobileapp.`object`.ObjOrder
import norsaria.driver.mobileapp.`object`.ObjOrderCardPayApprovalList
import norsaria.driver.mobileapp.`object`.ObjOrderCardPayRequestInfo
import norsaria.driver.mobileapp.`object`.ObjOrderDetail
import norsaria.driver.mobileapp.`object`.ObjOrderReceipt
import norsaria.driver.mobileapp.protocol_sync.PK_BASE_SYNC
import norsaria.driver.mobileapp.protocol_sync.ProtocolSyncDriverApp
import norsaria.driver.mobileapp.tsutility.FormatterUtil
import norsaria.driver.mobileapp.retrofit.ResultApi
import norsaria.driver.mobileapp.tsutility.TsUtil
import norsaria.driver.mobileapp.ui.CardPaymentActivity
import norsaria.driver.mobileapp.ui.OrderDupActivity
import norsaria.driver.mobileapp.ui.OrderImageActivity
import norsaria.driver.mobileapp.ui.ReceiptActivity
import norsaria.driver.mobileapp.ui.SendSmsToCustomerActivity
import norsaria.driver.mobileapp.ui.adapter.DlgAdapter
import norsaria.driver.mobileapp.ui.adapter.DlgKeyStringPairAdapter
import norsaria.driver.mobileapp.ui.adapter.DlgReceiptListAdapter
import norsaria.driver.mobileapp.ui.adapter.RecycleViewBindOrderListAdapter
import norsaria.driver.mobileapp.ui.assign.adapter.DlgApprovalCancelAdapter
import norsaria.driver.mobileapp.ui.assign.adapter.DlgDriverAdapter
import norsaria.driver.mobileapp.ui.assign.adapter.FloatingMenuAdapter
import norsaria.driver.mobileapp.ui.assign.adapter.PaySpinnerAdapter
import norsaria.driver.mobileapp.ui.assign.fragment.AssignINaviMapFragment
import norsaria.driver.mobileapp.ui.assign.fragment.AssignKakaoFragment
import norsaria.driver.mobileapp.ui.assign.fragment.AssignNaverMapFragment
import norsaria.driver.mobileapp.ui.assign.fragment.AssignTMapFragment
import norsaria.driver.mobileapp.ui.assign.model.OrderCheck
import norsaria.driver.mobileapp.ui.base.BaseBindingFragment
import norsaria.driver.mobileapp.ui.card.nice_pg.NiceResult
import norsaria.driver.mobileapp.ui.main.MainActivity
import norsaria.driver.mobileapp.ui.message.chat.ChatActivity
import norsaria.driver.mobileapp.ui.sign.SignatureActivity
import kotlin.coroutines.CoroutineContext

@AndroidEntryPoint
open class AssignActivity : Hilt_AssignActivity() {
    /**
     * The binding is created lazily, so its first access (binding.run in onCreate) is what calls
     * setContentView; reading binding anywhere earlier would inflate the layout at that moment
     * instead.
     */
    private val binding: ActivityAssignBinding by lazy {
        DataBindingUtil.setContentView<ActivityAssignBinding>(this, R.layout.activity_assign)
    }
    /**
     * Tapping a packed order row hands that order to setSelPackOrder. The rows themselves come
     * from orderPackListFlow, submitted by a collector in onCreate.
     */
    private val rvBindOrderAdapter: RecycleViewBindOrderListAdapter by lazy {
        RecycleViewBindOrderListAdapter { assignViewModel.setSelPackOrder(it) }
    }
    /**
     * Obtained through viewModels(), so it belongs to this activity and outlives configuration
     * changes. It holds the selected order, its detail, the flags and the card state that nearly
     * every handler below reads.
     */
    private val assignViewModel: AssignViewModel by viewModels()
    /**
     * Each tapped quick-menu entry is routed to onFabMenuItemClick; the entries come from
     * fabMenuListFlow.
     */
    private val floatingMenuAdapter: FloatingMenuAdapter by lazy {
        FloatingMenuAdapter { onFabMenuItemClick(it) }
    }

    // region Activity result 핸들러

    private val startCameraActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onCameraResult(result)
        }

    /**
     * On RESULT_OK the image screen's message body and type code are saved as a process report
     * with 3 as the first argument; clickReportInput makes the same call with 1 and 0. A missing
     * extra becomes an empty text or type 0. A cancelled result saves nothing.
     */
    private fun onCameraResult(result: ActivityResult) {
        if (Activity.RESULT_OK == result.resultCode) {
            val msg = result.data?.getStringExtra(getString(R.string.key_msg_body)) ?: ""
            val type = result.data?.getIntExtra(getString(R.string.key_type_cd), 0) ?: 0
            assignViewModel.requestOrderProcessReportObjSave(3, type, msg)
        }
    }

    private val startSignatureView =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onSignatureResult(result)
        }

    /**
     * After a completed signature the order either needs its remaining card amount first or goes
     * straight to the done request. This repeats the state-5 branch of onOrderAssignClick once the
     * signature is no longer missing.
     */
    private fun onSignatureResult(result: ActivityResult) {
        if (Activity.RESULT_OK == result.resultCode) {
            assignViewModel.setSignComplete()
            if (OrderCheck.isNeedCardPayAmount(
                    assignViewModel.selOrderDetail.value.customerPayTypeCd,
                    assignViewModel.selOrderDetail.value.customerPayRemainAmount
                )
            ) {
                assignViewModel.requestCardPayInfoGet()
            } else {
                sendOrderDoneRequest()
            }
        }
    }

    /**
     * Also used by the startCardPayFlow collector in onCreate whenever
     * CardPaymentActivity.getPayStartIntent returns an intent.
     */
    val startCardPayActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onCardPayResult(result)
        }

    /**
     * The result is applied only when its order id matches the order on screen. A cancelled
     * result, or one for another order, changes nothing except the card item, which is cleared on
     * every return. A missing id extra becomes 0L and matches no loaded order, because
     * bindOrderItem treats ids of 0 or less as nothing loaded.
     */
    private fun onCardPayResult(result: ActivityResult) {
        if (Activity.RESULT_OK == result.resultCode) {
            val orderId = result.data?.getLongExtra(getString(R.string.key_id), 0L) ?: 0L
            val isOrderDone = result.data?.getBooleanExtra(getString(R.string.key_order_done), false) ?: false
            val isFinish = result.data?.getBooleanExtra(getString(R.string.key_is_finish), false) ?: false
            if (orderId == assignViewModel.selOrderItem.value.orderId) {
                if (isOrderDone) {
                    // Completion is sent before the decision to close, so a finished payment is
                    // still reported when the screen closes right after. If the order is already
                    // in state 6, sendOrderDoneRequest closes the screen by itself.
                    sendOrderDoneRequest()
                }
                if (isFinish) {
                    finishAssignAndClose()
                } else {
                    // When the screen stays open, the detail is reloaded so that the remaining
                    // amount and pay step shown follow the payment.
                    assignViewModel.getOrderDetail(orderId)
                }
            }
        }
        assignViewModel.clearCardItem()
    }

    // endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.run {
            lifecycleOwner = this@AssignActivity
            activity = this@AssignActivity
            vm = assignViewModel
        }
        // A missing or non-positive id means there is no order to show. The screen closes before
        // initData and before any collector is started.
        val orderId = intent.getLongExtra(getString(R.string.key_id), 0L)
        val callType = intent.getStringExtra(getString(R.string.key_type)) ?: ""
        if (0L >= orderId) {
            finishAssignAndClose()
            return
        }

        assignViewModel.initData(orderId, callType)
        showMapFragment()
        applyTextStyle()

        launchInScope(this, assignViewModel.ioContext()) {
            appCore.sensorManager.azimuthFlow.collectLatest { }
        }
        launchInScope(this, assignViewModel.mainContext()) {
            // Events are handled on the main context because every branch of handleAppEvent
            // touches views or opens dialogs.
            assignViewModel.eventFlow.collectLatest { event -> handleAppEvent(event) }
        }
        launchInScope(this) {
            // Each timer emission rebinds the current order, which is how the countdown in the
            // assign button and the minutes left are refreshed. The emitted value is not used
            // here; bindOrderItem reads timerStateCheckSec.value itself.
            assignViewModel.timerStateCheckSec.collectLatest {
                launch(assignViewModel.mainContext()) { bindOrderItem(assignViewModel.selOrderItem.value) }
            }
        }
        launchInScope(this) {
            // The auto flag picks the toolbar title in states 2 and 3, so a change of it, or of
            // the assign flag below, rebinds the current order through the same bindOrderItem
            // path.
            assignViewModel.isAutoOrderFlow.collectLatest {
                launch(assignViewModel.mainContext()) { bindOrderItem(assignViewModel.selOrderItem.value) }
            }
        }
        launchInScope(this) {
            assignViewModel.isAssignOrderFlow.collectLatest {
                launch(assignViewModel.mainContext()) { bindOrderItem(assignViewModel.selOrderItem.value) }
            }
        }
        launchInScope(this) {
            // The inner launch belongs to the lifecycle-bound scope of launchInScope, not to
            // collectLatest. A newer order therefore does not cancel a bind already started; each
            // emission gets its own main-context job, run in order.
            assignViewModel.selOrderItem.collectLatest { orderItem ->
                launch(assignViewModel.mainContext()) { bindOrderItem(orderItem) }
            }
        }
        launchInScope(this) {
            // Detail and item binding write some of the same views (orderState4, the main button
            // text, the toolbar title). For those views, whichever bind runs last decides what is
            // shown.
            assignViewModel.selOrderDetail.collectLatest { orderDetail ->
                launch(assignViewModel.mainContext()) { bindOrderDetail(orderDetail) }
            }
        }
        // Unconfined: each result is taken as it is set, so a refusal is not lost to the Loading
        // of the detail reload that follows it at once.
        launchInScope(this, Dispatchers.Unconfined) {
            // Worked cases: a Success with ret_cd 0 and a non-blank ret_msg shows that message, a
            // Success with ret_cd 1 shows nothing, and an ApiError always shows its message. In
            // every case displayLoading receives the value afterwards.
            assignViewModel.resultApiLoading.collectLatest { isLoading ->
                launch(assignViewModel.mainContext()) {
                    // A refusal or an error is shown to the driver, as on the main screen.
                    when (isLoading) {
                        is ResultApi.ApiError -> appCore.showToast(isLoading.message)
                        is ResultApi.Success -> if (0 >= isLoading.data.ret_cd && isLoading.data.ret_msg.isNotBlank()) appCore.showToast(isLoading.data.ret_msg)
                        else -> {}
                    }
                    displayLoading(isLoading)
                }
            }
        }
        launchInScope(this) {
            assignViewModel.startCardPayFlow.collectLatest { payStart ->
                launch(assignViewModel.mainContext()) {
                    // A null intent starts nothing. When a payment screen is started, its result
                    // returns through onCardPayResult.
                    CardPaymentActivity.getPayStartIntent(this@AssignActivity, payStart)?.let { startCardPayActivityResult.launch(it) }
                }
            }
        }
        launchInScope(this) {
            assignViewModel.orderArrivePickupPlaceResultFlow.collectLatest { isArrived ->
                launch(assignViewModel.mainContext()) {
                    displayLoading(false)
                    // The arrive button hides only on a Success with a positive ret_cd. On an
                    // error, or with ret_cd 0 or less, it stays so the driver can press it again;
                    // the loading opened in onArrivePickupPlaceClick is closed in both cases.
                    if (isArrived is ResultApi.Success && 0 < isArrived.data.ret_cd) binding.btnDriverArrivePickupPlace.visibility = View.GONE
                }
            }
        }

        launchInScope(this) {
            // Whether this list is empty also decides the id that sendOrderRunRequest and
            // cancelAssignIfNeeded put in their packets, since a non-empty list switches them to
            // bindOrderId.
            assignViewModel.orderPackListFlow.collectLatest { packList ->
                launch(assignViewModel.mainContext()) { rvBindOrderAdapter.submitList(packList) }
            }
        }
        launchInScope(this) {
            assignViewModel.fabMenuListFlow.collectLatest { menuList ->
                launch(assignViewModel.mainContext()) { floatingMenuAdapter.submitList(menuList) }
            }
        }
        launchInScope(this) {
            // The receipt list is not given to the menu adapter; the menu is only redrawn when it
            // changes. showReceiptList reads the list value directly when tapped.
            assignViewModel.orderReceiptListFlow.collectLatest {
                launch(assignViewModel.mainContext()) { floatingMenuAdapter.notifyDataSetChanged() }
            }
        }

        binding.recyclerPackList.adapter = rvBindOrderAdapter
        binding.recyclerFabMenuView.adapter = floatingMenuAdapter

        // region button click listener set
        binding.btnOrderCancel.setOnClickListener { onOrderCancelClick() }
        binding.tvwOrderBaechaCancel.setOnClickListener { onBaechaCancelClick() }
        binding.tvwOrderPickupCancel.setOnClickListener { onPickupCancelClick() }
        binding.tvwOrderDoneCancel.setOnClickListener { onDoneCancelClick() }
        // The six plan buttons send the run request with 5 to 30 minutes, while the main assign
        // button in states 2 and 3 sends 0.
        binding.btnPlanPickup05.setOnClickListener { onPickupPlan5Click() }
        binding.btnPlanPickup10.setOnClickListener { onPickupPlan10Click() }
        binding.btnPlanPickup15.setOnClickListener { onPickupPlan15Click() }
        binding.btnPlanPickup20.setOnClickListener { onPickupPlan20Click() }
        binding.btnPlanPickup25.setOnClickListener { onPickupPlan25Click() }
        binding.btnPlanPickup30.setOnClickListener { onPickupPlan30Click() }
        binding.btnOrderAssign.setOnClickListener { onOrderAssignClick() }
        binding.tvwCardPayChange.setOnClickListener { onCardPayChangeClick() }
        binding.btnDriverArrivePickupPlace.setOnClickListener { onArrivePickupPlaceClick() }
        binding.fabOrderQuickMenu.setOnClickListener { onFabMenuOpenClick() }
        binding.fabOrderQuickMenuClose.setOnClickListener { onFabMenuCloseClick() }
        binding.tvwIsMarkerTitleHide.setOnClickListener { onMarkerTitleHideClick() }
        // endregion

        // T map 내비 사용 시 인증 확인, 실패하면 카카오 내비로 전환
        if (1 == appCore.appDoc.mNaviType) {
            // Only when the saved navigation type is 1 is the T map key checked. Success leaves
            // the type as it is.
            val tmapTapi = TMapTapi(this)
            tmapTapi.setSKTMapAuthentication(getString(R.string.t_map_key))
            tmapTapi.setOnAuthenticationListener(object : TMapTapi.OnAuthenticationListenerCallback {
                override fun SKTMapApikeySucceed() {
                }

                override fun SKTMapApikeyFailed(errorMsg: String?) {
                    CustomToastView.show(
                        this@AssignActivity,
                        getString(R.string.failed_not_request_tmap_navi)
                    )
                    // With the type set to 0, clickNavi takes its Kakao branch on later taps,
                    // since that branch tests for mNaviType == 0.
                    appCore.appDoc.mNaviType = 0
                }
            })

        }
    }

    override fun onResume() {
        super.onResume()
        // 카드 결제(NICE) 결과 반영
        val result = appCore?.appDoc?.mNiceResult
        // The card result is shared through appDoc rather than an activity result, so it is
        // checked on every resume. It is handled like onCardPayResult: completion first, then
        // close or reload the detail, then clear the card item.
        if (result != null) {
            if (0L < result.orderId && result.orderId == assignViewModel.selOrderItem.value.orderId) {
                if (result.isDone) {
                    sendOrderDoneRequest()
                }

                if (result.isFinish) {
                    finishAssignAndClose()
                } else {
                    assignViewModel.getOrderDetail(result.orderId)
                }
                assignViewModel.clearCardItem()
            }
            // The slot is reset whenever a result was present, so a result is acted on at most
            // once. A result with orderId 0, or one for another order, is discarded by this same
            // reset.
            appCore?.appDoc?.mNiceResult = NiceResult()
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        // Back first closes an open quick menu; only a later back cancels the assignment if needed
        // and closes. super is not called, so the activity finishes only through
        // cancelAssignIfNeeded, which ends in finishAssignAndClose.
        if (assignViewModel.isFabMenuShow()) {
            assignViewModel.setFloatChange(false)
            binding.containerFabMenuView.visibility = View.GONE
            return
        }
        cancelAssignIfNeeded()
    }

    // region [ app event ]

    @Suppress("UNCHECKED_CAST")
    private fun handleAppEvent(event: AppEvent) {
        // Event numbers are compared as plain ints, and a number not listed in a branch is
        // ignored.
        when (event) {
            is AppEvent.Event -> when (event.num) {
                // 1002 takes the same path as the back button and the cancel button: a cancel
                // packet if one is needed, then close.
                1002 -> cancelAssignIfNeeded()
                1009 -> {
                    // The loading is hidden before finishing so that it is not left over the
                    // closing screen.
                    displayLoading(false)
                    finishAssignAndClose()
                }
                1011 -> showMessageBox(event.retMsg, object : CustomDialogListener {
                    override fun onOkClickListener() {
                        // Drops the unfinished payment so that a new one can be started.
                        assignViewModel.clearCardItem()
                    }

                    override fun onCancelClickListener() {
                    }

                    override fun onCenterClickListener() {
                    }
                })
                // 2001 passes the event message as the number to dial, through the confirm dialog
                // that clickCallToShop and clickCallToCustomer also use.
                2001 -> actionCallWithConfirmDlg(event.message)
                2002 -> sendOrderDoneRequest()
            }

            is AppEvent.EventList -> {
                // 2003 carries driver items. Any other list number carries DialogItem entries, and
                // that number goes back to requestDialogItemSelect when one is picked. The casts
                // are unchecked, so a list of the wrong element type fails only when an element is
                // read.
                if (event.num == 2003) {
                    showSelectDriverList(event.list as List<DriverFind.DriverItem>)
                } else {
                    showDialogList(event.num, event.list as List<DialogItem>)
                }
            }

            is AppEvent.createMessageBox -> {
                displayLoading(false)
                // When isFinish is set the event's own listener is replaced, and OK cancels the
                // assignment and closes; otherwise event.event handles the buttons. The loading is
                // hidden first so the box is not covered.
                showMessageBoxDelayed(
                    event.title, event.content, event.cancel, event.ok,
                    if (event.isFinish) object : CustomDialogListener {
                        override fun onOkClickListener() {
                            cancelAssignIfNeeded()
                        }

                        override fun onCancelClickListener() {
                        }

                        override fun onCenterClickListener() {
                        }
                    } else event.event
                )
            }

            is AppEvent.Toast -> CustomToastView.show(this, event.message, event.duration)
            is AppEvent.StartActivityExtras -> startActivityWithFadeInOut(event.cls, event.extras)
            is AppEvent.PayDialog -> showPayDialog(event)
            else -> {}
        }
    }

    // lifecycle 이 STARTED 인 동안 block 을 반복 실행
    private fun launchInScope(
        owner: LifecycleOwner,
        context: CoroutineContext = assignViewModel.ioContext(),
        block: suspend CoroutineScope.() -> Unit
    ) {
        // repeatOnLifecycle runs block each time the owner reaches STARTED and cancels it when the
        // owner drops below, so collectors pause while the screen is stopped and collect again on
        // return. The default context is the view model's IO context, which is why the collectors
        // launch into mainContext before touching views.
        owner.lifecycleScope.launch(context) {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED, block)
        }
    }
    // endregion

    // region [ fragment initial routine ]

    private fun showMapFragment() {
        // Map type 2 and 3 pick their own fragments. Type 5 uses the Naver fragment only when both
        // the level-1 company flag and the company flag carry IS_USE_MOBILE_NAVER_MAP; for
        // example, with the level-1 bit set but the company bit clear, it falls back to the INavi
        // fragment like any other value.
        val fragment: BaseBindingFragment<*> = when (appCore.appDoc.mMapType) {
            2 -> AssignTMapFragment.newInstance()
            3 -> AssignKakaoFragment.newInstance()
            5 -> {
                val companyNaverMapUse = ((appCore.appDoc.mLoginInfoHttp.company_level_1_config_extend_flag
                        and ObjLoginInfoHttp.IS_USE_MOBILE_NAVER_MAP) > 0L)
                val companyUse = ((appCore.appDoc.mLoginInfoHttp.company_config_extend_flag
                        and ObjLoginInfoHttp.IS_USE_MOBILE_NAVER_MAP) > 0L)
                if (companyNaverMapUse && companyUse) AssignNaverMapFragment.newInstance()
                else AssignINaviMapFragment.newInstance()
            }
            else -> AssignINaviMapFragment.newInstance()
        }
        // A fragment already in the container, such as one the fragment manager restored after
        // recreation, is kept, and the instance built above is then not used.
        if (null == supportFragmentManager.findFragmentById(R.id.mapFragment)) {
            supportFragmentManager.beginTransaction().apply {
                add(R.id.mapFragment, fragment)
                commit()
            }
        }
        // A new global-layout listener is added on each call and fires on every layout pass, so
        // the view model follows each resize of the map container.
        binding.mapFragment.viewTreeObserver.apply {
            addOnGlobalLayoutListener { updateFragmentViewHeight() }
        }
    }

    private fun updateFragmentViewHeight() {
        val h = binding.mapFragment.height
        // A height of 0 before the first layout pass is not forwarded.
        if (0 < h) assignViewModel.setFragmentViewHeight(h)
    }

    /**
     * Returns true when there is nothing to check (blank package) or the app can be launched. It
     * returns false after showing an install dialog, and the caller must then stop. Install tries
     * the store app link first; if no activity handles it, startActivity throws and the web page
     * opens through a chooser. showPayDialog calls this before new card payments and approval
     * cancels.
     */
    fun ensureCardAppInstalled(packageName: String, appName: String): Boolean {
        if (TsUtil.isEmptyString(packageName)) return true
        val launchIntent = packageManager.getLaunchIntentForPackage(packageName)
        if (null == launchIntent) {
            val msg = String.format(getString(R.string.failed_card_open_app), appName)
            showMessageBox(getString(R.string.alert), msg,
                getString(R.string.cancel), getString(R.string.install),
                object : CustomDialogListener {
                    override fun onCancelClickListener() = Unit
                    override fun onOkClickListener() {
                        var uri = Uri.parse("market://details?id=${packageName}")
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        try {
                            startActivity(intent)
                        } catch (_: Exception) {
                            uri = Uri.parse("https://play.google.com/store/apps/details?id=${packageName}")
                            val intentWeb = Intent(Intent.ACTION_VIEW, uri)
                            val chooserTitle = getString(R.string.card_app_google_install)
                            startActivity(Intent.createChooser(intentWeb, chooserTitle))
                        }
                    }
                    override fun onCenterClickListener() = Unit
                })
            return false
        }
        return true
    }

    /**
     * Only the first URL of the list the T map SDK returns is opened; with a null or empty list OK
     * does nothing.
     */
    fun showTmapInstallDialog(downUrl: ArrayList<*>?) {
        showMessageBox(getString(R.string.alert), getString(R.string.failed_tmap_app_install),
            getString(R.string.cancel), getString(R.string.install), object : CustomDialogListener {
                override fun onCancelClickListener() {
                }

                override fun onOkClickListener() {
                    if (downUrl.isNullOrEmpty()) return
                    val uri = downUrl[0]?.toString() ?: return
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
                }

                override fun onCenterClickListener() {
                }
            })
    }
    // endregion

    // region [ notifyControllerEvent / onRecvControllerEvent ]

    override fun notifyControllerEvent(what: IAppNotify.APP_NOTIFY?, obj: Any?) {
        // The base class sees every notice first. GPS updates are forwarded to the view model, and
        // a delete notice for the order on screen closes it.
        super.notifyControllerEvent(what, obj)
        when (what) {
            IAppNotify.APP_NOTIFY.GPS_UPDATE -> assignViewModel.gpsUpdate()
            IAppNotify.APP_NOTIFY.SYNC_SOCKET_ASSIGN_DEL_PACKET -> {
                // The object is read as a nullable Long, and null becomes 0L.
                val delOrderId = obj as Long? ?: 0L
                if (delOrderId == assignViewModel.selOrderItem.value.orderId) {
                    // Closing goes through launchInScope on the main context, so it runs on the
                    // main thread and only while the activity is STARTED, whatever thread
                    // delivered the notice.
                    launchInScope(this, assignViewModel.mainContext()) {
                        finishAssignAndClose()
                    }
                }
            }

            else -> {}
        }
    }

    override fun onRecvControllerEvent(what: IAppNotify.APP_NOTIFY?, obj: Any?) {
        super.onRecvControllerEvent(what, obj)
        // Only received sync packets are inspected here; every other notice reaches the base class
        // alone.
        if (what == IAppNotify.APP_NOTIFY.SYNC_SOCKET_RECV_PACKET) {
            handleSyncPacket(obj)
        }
    }
    // endregion

    // region [ button event handler ]
    private fun onOrderAssignClick() {
        // The branch follows the state of the selected summary item. States 2 and 3 send a run
        // request with no pickup time, 4 sends the hold packet, 5 goes through signature, then
        // card pay, then done, and 6 only offers a remaining card payment. Any other state does
        // nothing.
        when (assignViewModel.selOrderItem.value.stateCd) {
            2, 3 -> sendOrderRunRequest(0)

            4 -> sendOrderHoldRequest()

            5 -> {
                // A signature is required when the item's driver flag lacks IS_ORDER_SIGN and the
                // detail's extra flag asks for a completion signature. Once it is signed,
                // onSignatureResult continues with card pay or done.
                if ((assignViewModel.selOrderItem.value.driverOrderFlag and ObjOrder.DRIVER_ORDER_FLAG.IS_ORDER_SIGN.value) <= 0
                    && (assignViewModel.selOrderDetail.value.extraFlag and ObjOrder.EXTRA_FLAG.EXTRA_INFO_FLAG_IS_NEED_COMPLETE_SIGN.value) > 0
                ) {
                    // 완료 서명이 필요한 주문은 서명 화면으로 이동
                    val intent = Intent(this, SignatureActivity::class.java).apply {
                        putExtra(getString(R.string.key_id), assignViewModel.selOrderDetail.value.orderId)
                        // A blank channel number falls back to the order number, so the signature
                        // screen always gets one of the two; for example, an empty
                        // externDataString sends orderNum.
                        putExtra(
                            getString(R.string.key_order_num),
                            assignViewModel.selOrderDetail.value.externDataString.ifBlank { null }
                                ?: assignViewModel.selOrderDetail.value.orderNum
                        )
                    }
                    startSignatureView.launch(intent)
                } else if (OrderCheck.isNeedCardPayAmount(
                        assignViewModel.selOrderDetail.value.customerPayTypeCd,
                        assignViewModel.selOrderDetail.value.customerPayRemainAmount
                    )
                ) {
                    assignViewModel.requestCardPayInfoGet()
                } else {
                    sendOrderDoneRequest()
                }
            }

            6 -> {
                // 완료 상태에서는 남은 카드 결제만 요청
                if (OrderCheck.isNeedCardPayAmount(
                        assignViewModel.selOrderDetail.value.customerPayTypeCd,
                        assignViewModel.selOrderDetail.value.customerPayRemainAmount
                    )
                ) {
                    assignViewModel.requestCardPayInfoGet()
                }
            }
        }
    }

    private fun onPickupCancelClick() {
        // 픽업 취소 confirm
        val title = getString(R.string.text_order_run_cancel)
        var body = getString(R.string.text_order_pick_up_cancel)
        // The shop name fills the format placeholder of the confirm text. The same pattern is used
        // by the other two cancels and by clickAccident.
        body = String.format(body, assignViewModel.selOrderItem.value.shopName)
        showMessageBox(title, body, getString(R.string.cancel), getString(R.string.ok),
            object : CustomDialogListener {
                override fun onCancelClickListener() {
                }

                override fun onOkClickListener() {
                    // Each cancel passes its own target state with zeros for both coordinates: 4
                    // here, 5 for undoing completion and 2 for undoing the dispatch. The hold and
                    // done fallbacks pass the GPS position instead.
                    assignViewModel.requestOrderStateChange(4, 0.0, 0.0)
                }

                override fun onCenterClickListener() {
                }
            })
    }

    private fun onDoneCancelClick() {
        // 완료 취소(픽업으로 되돌림) confirm
        val title = getString(R.string.text_order_run_cancel)
        var body = getString(R.string.text_order_done_to_pickup)
        body = String.format(body, assignViewModel.selOrderItem.value.shopName)
        showMessageBox(title, body, getString(R.string.cancel), getString(R.string.ok),
            object : CustomDialogListener {
                override fun onCancelClickListener() {
                }

                override fun onOkClickListener() {
                    assignViewModel.requestOrderStateChange(5, 0.0, 0.0)
                }

                override fun onCenterClickListener() {
                }
            })
    }

    private fun onBaechaCancelClick() {
        // 배차 취소 confirm
        val title = getString(R.string.text_order_run_cancel)
        var body = getString(R.string.text_order_running_cancel)
        body = String.format(body, assignViewModel.selOrderItem.value.shopName)
        showMessageBox(title, body, getString(R.string.cancel), getString(R.string.ok),
            object : CustomDialogListener {
                override fun onCancelClickListener() {
                }

                override fun onOkClickListener() {
                    assignViewModel.requestOrderStateChange(2, 0.0, 0.0)
                }

                override fun onCenterClickListener() {
                }
            })
    }

    private fun onOrderCancelClick() {
        cancelAssignIfNeeded()
    }

    private fun onFabMenuCloseClick() {
        assignViewModel.setFloatChange(false)
        binding.containerFabMenuView.visibility = View.GONE
    }

    private fun onFabMenuOpenClick() {
        // The view model's float flag is set before the menu shows; onBackPressed reads it through
        // isFabMenuShow to decide whether back only closes the menu.
        assignViewModel.setFloatChange(true)
        // float menu fade in animation
        val alphaAnimation = AlphaAnimation(0.0f, 1.0f).apply {
            duration = 500
        }
        binding.containerFabMenuView.visibility = View.VISIBLE
        binding.containerFabMenuView.animation = alphaAnimation
    }

    private fun onMarkerTitleHideClick() {
        // Hiding marker titles also closes the menu, the same two steps as onFabMenuCloseClick.
        assignViewModel.setIsMarkerTitleHide()
        assignViewModel.setFloatChange(false)
        binding.containerFabMenuView.visibility = View.GONE
    }

    private fun onArrivePickupPlaceClick() {
        // 픽업지 도착 버튼 클릭
        displayLoading(true)
        // Without a GPS fix both coordinates are sent as 0.0. The loading shown here is closed by
        // the orderArrivePickupPlaceResultFlow collector.
        val gpsItem = appCore?.gpsItem
        val latitude = gpsItem?.latitude ?: 0.0
        val longitude = gpsItem?.longitude ?: 0.0
        assignViewModel.requestOrderStateFlagDriverArrivePickupPlace(latitude, longitude)
    }

    private fun onCardPayChangeClick() {
        assignViewModel.requestCardPayInfoGet(isOnlyPayTypeChange = true)
    }

    private fun onPickupPlan5Click() { sendOrderRunRequest(5) }
    private fun onPickupPlan10Click() { sendOrderRunRequest(10) }
    private fun onPickupPlan15Click() { sendOrderRunRequest(15) }
    private fun onPickupPlan20Click() { sendOrderRunRequest(20) }
    private fun onPickupPlan25Click() { sendOrderRunRequest(25) }
    private fun onPickupPlan30Click() { sendOrderRunRequest(30) }

    // 클립보드 복사 dialog onClick

    private fun onCopyLocateNameClick(customDialog: CustomDialog, locateName: String) {
        // Each copy handler dismisses the dialog before copying, so the confirmation toast appears
        // over the order screen.
        customDialog.dismiss()
        copyToClipboard(getString(R.string.order_detail_sub_title_00), locateName)
    }

    private fun onCopyLocateAddressClick(customDialog: CustomDialog, locateAddress: String) {
        customDialog.dismiss()
        copyToClipboard(getString(R.string.order_detail_sub_title_01), locateAddress)
    }

    private fun onCopyRoadAddressClick(customDialog: CustomDialog, locateRoadAddress: String) {
        customDialog.dismiss()
        copyToClipboard(getString(R.string.order_detail_sub_title_02), locateRoadAddress)
    }

    private fun copyToClipboard(label: String, text: String) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(label, text)
        clipboard.setPrimaryClip(clip)
        // The toast joins the field label, a fixed particle and the success text, so each copied
        // field is named.
        appCore.showToast(label + "이 " + getString(R.string.text_copy_success))
    }
    // endregion [ button event handler ]

    // region [ sync packet ]
    private fun sendOrderHoldRequest() {
        // The loading is shown and the main button disabled; the hold reply, head command 1232 in
        // handleSyncPacket, turns the button back on.
        displayLoading(true, false)
        binding.btnOrderAssign.isEnabled = false
        val gpsItem = appCore?.gpsItem
        val latitude = gpsItem?.latitude ?: 0.0
        val longitude = gpsItem?.longitude ?: 0.0
        val packet = ProtocolSyncDriverApp.PK_ORDER_HOLD_REQ(
            assignViewModel.selOrderItem.value.orderId, latitude, longitude
        )

        // 소켓 전송 실패 시 API 로 상태 변경 요청
        if (!appCore.syncServer.sendPacketToSocketServer(packet)) {
            // When the socket refuses the packet, the state change is asked of the view model with
            // STATE_5's ordinal and the GPS position instead.
            displayLoading(false)
            assignViewModel.requestOrderStateChange(ObjOrder.ORDER_STATE.STATE_5.ordinal, longitude, latitude)
            return
        }
    }

    private fun sendOrderDoneRequest() {
        // 이미 상태6(주문완료) 면 루프방지
        if (assignViewModel.selOrderItem.value.stateCd == ObjOrder.ORDER_STATE.STATE_6.ordinal) {
            finishAssignAndClose()
            return
        }

        // As with hold, the button stays disabled until the done reply, head command 1242,
        // arrives.
        displayLoading(true, false)
        binding.btnOrderAssign.isEnabled = false
        val gpsItem = appCore?.gpsItem
        val latitude = gpsItem?.latitude ?: 0.0
        val longitude = gpsItem?.longitude ?: 0.0
        val packet = ProtocolSyncDriverApp.PK_ORDER_DONE_REQ(
            assignViewModel.selOrderItem.value.orderId, latitude, longitude
        )

        // 소켓 전송 실패 시 API 로 상태 변경 요청
        if (!appCore.syncServer.sendPacketToSocketServer(packet)) {
            displayLoading(false)
            // The fallback passes STATE_6's ordinal with the GPS position; without a fix both
            // coordinates are 0.0.
            assignViewModel.requestOrderStateChange(ObjOrder.ORDER_STATE.STATE_6.ordinal, longitude, latitude)
            return
        }
    }

    /**
     * pickupPlanTime is 0 from the assign button and 5 to 30 from the plan buttons.
     */
    private fun sendOrderRunRequest(pickupPlanTime: Int) {
        displayLoading(true, false)
        binding.btnOrderAssign.isEnabled = false

        // 패킹된 상위 주문인경우 bindOrderId 가 존재하므로 이로 전송
        appCore.appDoc.addOrderRunReuqest(assignViewModel.selOrderItem.value.orderId, 0)
        val useOrderId =
            if (assignViewModel.orderPackListFlow.value.isNotEmpty() && 0L < assignViewModel.selOrderItem.value.bindOrderId)
                assignViewModel.selOrderItem.value.bindOrderId
            else assignViewModel.selOrderItem.value.orderId
        val packet = ProtocolSyncDriverApp.PK_ORDER_RUN_REQ(
            useOrderId, pickupPlanTime, appCore.appDoc.mLoginInfoHttp.driver_key, 0
        )

        // In the assign flow the view model's running job is cancelled before the packet goes out.
        if(assignViewModel.isAssignOrderFlow.value) {
            assignViewModel.cancelJob()
        }

        // Unlike hold and done, a refused send has no view-model fallback; only the loading is
        // closed.
        if (!appCore.syncServer.sendPacketToSocketServer(packet)) {
            displayLoading(false)
            return
        }
    }
    // endregion [ sync packet ]

    // region [ handle sync packet ]

    private fun handleSyncPacket(obj: Any?) {
        // obj must be a PK_BASE_SYNC, and the head command decides which packet class it is cast
        // to. The add, delete and server-dispatch branches only act on the order on screen; the
        // run, hold and done replies act whatever order id they carry.
        if (null == obj) return
        val pb = obj as PK_BASE_SYNC
        if (pb.headCmd.toInt() == 1101) {   // 주문정보 가져오기
            val packet = obj as ProtocolSyncDriverApp.PK_ORDER_ADD
            if (packet.m_order_id == assignViewModel.selOrderItem.value.orderId) {
                if (assignViewModel.selOrderItem.value.stateCd != packet.m_state_cd) {
                    // 콜 상태 변경 시 화면 종료
                    finishAssignAndClose()
                } else {
                    // 배정 이후 상태의 주문 상세 갱신
                    if (!assignViewModel.isAssignOrderFlow.value
                        && !assignViewModel.isAutoOrderFlow.value
                        && ObjOrder.ORDER_STATE.STATE_3.ordinal < packet.m_state_cd
                    ) {
                        // With the same state, the detail is reloaded only after assignment (a
                        // state above STATE_3's ordinal) and only while neither the assign nor the
                        // auto flow is running.
                        assignViewModel.getOrderDetail(packet.m_order_id)
                    }
                }
            }
        } else if (pb.headCmd.toInt() == 1102) {    // 주문정보 삭제
            val packet = obj as ProtocolSyncDriverApp.PK_ORDER_DEL
            if (packet.m_order_id == assignViewModel.selOrderItem.value.orderId) {
                // The dispatch order and the auto-request pool entry are cleared before closing,
                // so neither still points at the deleted order.
                appCore.appDoc.setBaechaOrder(null, 0)
                appCore.appDoc.mAutoRequestAssignOrderPool.remove(packet.m_order_id)
                finishAssignAndClose()
            }
        } else if (pb.headCmd.toInt() == 1222) {    // PK_ORDER_RUN_RES
            displayLoading(false)
            binding.btnOrderAssign.isEnabled = true
            val packet = obj as ProtocolSyncDriverApp.PK_ORDER_RUN_RES
            // Success needs a positive order id and a result value of exactly 1. The main screen
            // is then told to open in ORDER_LIST mode next. With any other value the button is
            // usable again and the screen stays.
            if (0L < packet.m_order_id && 1 == packet.m_result_value) {
                appCore.appDoc.pushNextMainScreenMode(MainActivity.SCREEN_MODE.ORDER_LIST)
                finishAssignAndClose()
            }
        } else if (pb.headCmd.toInt() == 1232) {    // PK_ORDER_HOLD_RES
            displayLoading(false)
            binding.btnOrderAssign.isEnabled = true
            val packet = obj as ProtocolSyncDriverApp.PK_ORDER_HOLD_RES
            // The hold reply uses the same success test but does not set the next main-screen
            // mode.
            if (0L < packet.m_order_id && 1 == packet.m_result_value) {
                finishAssignAndClose()
            }
        } else if (pb.headCmd.toInt() == 1242) {    //  PK_ORDER_DONE_RES
            displayLoading(false)
            binding.btnOrderAssign.isEnabled = true
            val packet = obj as ProtocolSyncDriverApp.PK_ORDER_DONE_RES
            // A positive order id with a result of 0 or less only re-enables the button. Only a
            // non-positive order id shows the failure text, using the packet's message when it is
            // not blank.
            if (0L < packet.m_order_id) {
                if (0 < packet.m_result_value) {
                    appCore.appDoc.pushNextMainScreenMode(MainActivity.SCREEN_MODE.ORDER_LIST)
                    finishAssignAndClose()
                }
            } else {
                // 주문 완료 실패 메시지
                val msg = packet.m_msg_body.takeIf { it.isNotBlank() } ?: getString(R.string.failed_order_done_req)
                showMessageBox(msg)
            }
        } else if (pb.headCmd.toInt() == 1201) {    //  PK_SERVER_BAECHA_ASSIGN
            displayLoading(false)
            val packet = obj as ProtocolSyncDriverApp.PK_SERVER_BAECHA_ASSIGN
            // The loading is hidden for any server dispatch packet, but only a dispatch of this
            // order past STATE_3 closes the screen.
            if (packet.m_order_id == assignViewModel.selOrderItem.value.orderId
                && ObjOrder.ORDER_STATE.STATE_3.ordinal < packet.m_state_cd
            ) {
                finishAssignAndClose()
            }
        }
    }
    // endregion [ handle sync packet ]

    // region [ etc. ]
    private fun finishAssignAndClose() {
        // The view model is told first, then the activity finishes; this is the only place in the
        // class that calls finish().
        assignViewModel.finishAssign()
        this.finish()
    }

    private fun cancelAssignIfNeeded() {
        // 배정 진행 중이면 배차 취소 패킷 전송 후 종료
        if (assignViewModel.isAssignOrderFlow.value || assignViewModel.isAssignOrderCancelSend()) {
            // The id follows the same bind-id rule as sendOrderRunRequest. The send result is not
            // checked, and the screen closes either way.
            val useOrderId = if (assignViewModel.orderPackListFlow.value.isNotEmpty() && 0L < assignViewModel.selOrderItem.value.bindOrderId)
                assignViewModel.selOrderItem.value.bindOrderId else assignViewModel.selOrderItem.value.orderId

            val packet = ProtocolSyncDriverApp.PK_DRIVER_BAECHA_CANCEL(useOrderId)
            appCore?.syncServer?.sendPacketToSocketServer(packet)
        }
        finishAssignAndClose()
    }

    /**
     * Size is applied only when positive and colour only when non-zero, so 0 keeps the layout's
     * own values. The two view sets differ: for example, tvwShopCost gets the size but not the
     * colour, and the stage time labels get only the colour.
     */
    private fun applyTextStyle() {
        if (null != AppCore.getInstance()) {

            val textSize = AppCore.getInstance().appDoc.mDetailTextSize
            if (0 < textSize) {
                binding.tvwReportInfo.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.toFloat())
                binding.tvwAccidentInfo.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.toFloat())
                binding.tvwCardPayResult.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.toFloat())
                binding.tvwOrderState.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.toFloat())
                binding.tvwOrderNum.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.toFloat())
                binding.tvwOrderExtraInfo.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.toFloat())
                binding.tvwDptLocate.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.toFloat())
                binding.tvwShopName.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.toFloat())
                binding.tvwShopRequestTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.toFloat())
                binding.tvwDriverOrderFee.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.toFloat())
                binding.tvwShopCost.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.toFloat())
                binding.tvwArvLocate.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.toFloat())
                binding.tvwExternDataString.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.toFloat())
                binding.tvwShopRequestMemo.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.toFloat())
                binding.tvwCustomerPayTypeCd.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.toFloat())
            }

            val color = AppCore.getInstance().appDoc.mOrderDetailTextColor
            if (0 != color) {
                binding.tvwReportInfo.setTextColor(color)
                binding.tvwAccidentInfo.setTextColor(color)
                binding.tvwCardPayResult.setTextColor(color)
                binding.tvwOrderState.setTextColor(color)
                binding.tvwOrderNum.setTextColor(color)
                binding.tvwOrderExtraInfo.setTextColor(color)
                binding.tvwDptLocate.setTextColor(color)
                binding.tvwShopName.setTextColor(color)
                binding.tvwArvLocate.setTextColor(color)
                binding.tvwExternDataString.setTextColor(color)
                binding.tvwShopRequestMemo.setTextColor(color)
                binding.tvwShopPlanPickUpTime.setTextColor(color)
                binding.tvwOrderTimeState2.setTextColor(color)
                binding.tvwOrderTimeProgressState2.setTextColor(color)
                binding.tvwOrderTimeState4.setTextColor(color)
                binding.tvwOrderTimeProgressState4.setTextColor(color)
                binding.tvwOrderTimeState5.setTextColor(color)
                binding.tvwOrderTimeProgressState5.setTextColor(color)
                binding.tvwOrderTimeState6.setTextColor(color)
                binding.tvwOrderDateTimeState2.setTextColor(color)
                binding.tvwOrderDateTimeState4.setTextColor(color)
                binding.tvwOrderDateTimeState5.setTextColor(color)
                binding.tvwOrderDateTimeState6.setTextColor(color)
            }
        }
    }

    /**
     * 주문 정보를 화면에 표시한다.
     */
    private fun bindOrderItem(orderItem: OrderModel.Order) {
        // An id of 0 or less means no order is loaded yet, so nothing is bound.
        if (0L >= orderItem.orderId) return
        val sdoc = appCore.appDoc
        // This reads the driver-app config flag; bindOrderDetail reads company_driver_config_flag
        // instead.
        val iniCompanyFlag = sdoc.mLoginInfoHttp.company_driver_app_config_flag

        binding.tvwOrderNum.text = orderItem.orderNum
        binding.tvwOrderState.text = getString(ObjOrder.getStateStringId(orderItem.stateCd))
        if ((orderItem.extraFlag and ObjOrder.EXTRA_FLAG.EXTRA_INFO_FLAG_RESPONSIBILITY_CALL.value) > 0) binding.ivwOrderResponsibilityCall.visibility = View.VISIBLE
        else binding.ivwOrderResponsibilityCall.visibility = View.GONE

        binding.tvwShopName.text = orderItem.shopName
        // The departure address passes 0 as the last argument, while the arrival below passes the
        // order's extraFlag.
        binding.tvwDptLocate.text = assignViewModel.getAddressType(
			orderItem.dptLocateName,
			orderItem.dptLocateAddress,
			orderItem.dptLocateAlternativeAddress,
			orderItem.dptLocateMemo,
			0
		)
        binding.tvwShopRequestTime.text = assignViewModel.getShopRequestTime(orderItem.shopRequestTime)
        binding.tvwShopCost.text = orderItem.calculationShopCost
        binding.tvwArvLocate.text = assignViewModel.getAddressType(
			orderItem.arvLocateName,
			orderItem.arvLocateAddress,
			orderItem.arvLocateAlternativeAddress,
			orderItem.arvLocateMemo,
			orderItem.extraFlag
		)

        // 기사가 현금을 받는 현금 주문 여부
        val isDriverRecvCashOrder = orderItem.customerCost > 0
                && ObjOrder.CUSTOMER_PAY_TYPE.CASH.value == orderItem.customerPayTypeCd
                && (orderItem.driverOrderFlag and ObjOrder.DRIVER_ORDER_FLAG.CASH_ORDER_RECV_DIRVER_CASH.value) > 0

        binding.tvwShopRequestMemo.text = orderItem.shopRequestMemo
        // 2 until 4 covers states 2 and 3 only. Example: a driver-cash order in state 3 with the
        // hide flag set hides the cash label, and the same order in state 4 shows it.
        if (isDriverRecvCashOrder && (orderItem.stateCd in 2 until 4)
            && (iniCompanyFlag and ObjLoginInfoHttp.DRIVER_APP_CONFIG_FLAG.HIDE_ORDER_CUSTOMER_PAY_TYPE_CD.value) > 0
        ) {
            binding.tvwRecvDriverCash.visibility = View.GONE
        } else {
            if (isDriverRecvCashOrder) binding.tvwRecvDriverCash.visibility = View.VISIBLE
            else binding.tvwRecvDriverCash.visibility = View.GONE
        }

        // 기사 모바일 앱 설정값에 따른 결제수단 정보 숨김 예외처리.
        if ((orderItem.stateCd in 2 until 4)) {
            if ((iniCompanyFlag and ObjLoginInfoHttp.DRIVER_APP_CONFIG_FLAG.HIDE_ORDER_CUSTOMER_PAY_TYPE_CD.value) > 0) {
                // 결제수단 대신 금액만 표시
                if (orderItem.customerCost == 0) binding.tvwCustomerPayTypeCd.visibility = View.GONE
                else binding.tvwCustomerPayTypeCd.text = TsUtil.formatMoney(orderItem.customerCost)
            } else {
                binding.tvwCustomerPayTypeCd.run {
                    text = orderItem.getCustomerPayTypeString(isDriverRecvCashOrder)
                    background = ContextCompat.getDrawable(this@AssignActivity, orderItem.geCustomerPayTypeDrawableID())
                }
            }
        } else {
            binding.tvwCustomerPayTypeCd.run {
                text = orderItem.getCustomerPayTypeString(isDriverRecvCashOrder)
                background = ContextCompat.getDrawable(this@AssignActivity, orderItem.geCustomerPayTypeDrawableID())
            }
        }

        // Any state outside 2 to 6 closes the screen.
        when (orderItem.stateCd) {
            2, 3 -> {
                val currentTicks = TsUtil.getCurrentTimeStampSecond()
                // The elapsed seconds since dateTicks2 are cut to whole minutes. Example:
                // shopRequestTime 30 with 659 seconds elapsed gives 659 / 60 = 10, so 20 minutes;
                // once overdue the value is negative.
                val remainTime = orderItem.shopRequestTime - ((currentTicks - orderItem.dateTicks2) / 60)
				binding.tvwShopRemainTime.text = "$remainTime 분"
                binding.tvwShopRemainTime.visibility = View.VISIBLE
                binding.orderState4.visibility = View.GONE
				// A positive countdown is written after the assign label, for example the label
				// followed by 12; at 0 only the label is shown.
				if (0 < assignViewModel.timerStateCheckSec.value) {
					binding.btnOrderAssign.text = String.format(
                        "%s %d",
                        getString(R.string.assign),
                        assignViewModel.timerStateCheckSec.value
                    )
				} else {
					binding.btnOrderAssign.text = getString(R.string.assign)
				}

                if (assignViewModel.isAutoOrderFlow.value) {
                    binding.toolbarTitle.text = getString(R.string.title_activity_recommend_assign)
                } else {
                    binding.toolbarTitle.text = getString(R.string.title_activity_order_baecha)
                }

                binding.containerExtraDataString.visibility = View.GONE
                binding.tvwDriverOrderFee.visibility = View.GONE
                binding.tvwShopPlanPickUpTime.visibility = View.GONE
                binding.tvwReportInfo.visibility = View.GONE
                binding.tvwReportInfoInput.visibility = View.GONE
                binding.tvwAccidentInfo.visibility = View.GONE
                binding.viewLine5.visibility = View.GONE
                binding.containerOrderTime.visibility = View.GONE
                binding.btnPhoto.visibility = View.GONE
                // 앱 옵션(0x400000) 또는 업체 설정에 따라 픽업 예정 시간 선택 숨김
                binding.layPlanPickup.visibility =
                    if ((sdoc.mOption and 0x400000) > 0
                        || (0 < (sdoc.mLoginInfoHttp.company_driver_config_flag
                                and ObjLoginInfoHttp.DRIVER_COMPANY_CONFIG_FLAG.DISABLE_APP_PLAN_PICK_TIME.value))
                    ) View.GONE
                    else View.VISIBLE
                binding.fabOrderQuickMenu.visibility = View.VISIBLE
            }
            // For states 4 to 6 only the remaining time is hidden and the menu shown;
            // bindOrderDetail sets the labels, progress and buttons.
            4, 5, 6 -> {
                binding.tvwShopRemainTime.visibility = View.GONE
                binding.fabOrderQuickMenu.visibility = View.VISIBLE
            }
            else -> finishAssignAndClose()
        }
    }

    /**
     * 주문 상세 정보를 화면에 표시한다.
     */
    private fun bindOrderDetail(orderDetail: OrderModel.OrderDetail) {
        if (0L >= orderDetail.orderId) return
        val currentTicks = TsUtil.getCurrentTimeStampSecond()
        val sdoc = appCore.appDoc
        // The company driver config flag here governs which cancel actions are offered in states 4
        // and 6.
        val iniCompanyFlag = sdoc.mLoginInfoHttp.company_driver_config_flag

        // region 주문관련 Extra Info 설정
        if (orderDetail.externDataString.isNotBlank()) {
            val tag = "주문채널콜번호"
            val msg = "$tag : ${orderDetail.externDataString}"
            binding.tvwExternDataString.text = msg
        } else {
			binding.containerExtraDataString.visibility = View.GONE
		}

        var remainMessage = ""
        // Example while running: shopCostFastTime 40 with 1500 seconds since date2 gives 25
        // minutes used and 15 left. Once the order is in state 6, date6 minus date2 is used
        // instead of the current time, and an overrun shows as a negative number.
        if ((orderDetail.extraFlag and ObjOrder.EXTRA_FLAG.EXTRA_INFO_FLAG_FAST_DELIVERY.value) > 0) {
            if (orderDetail.stateCd == ObjOrder.ORDER_STATE.STATE_6.ordinal) {
                val phraseTime = (orderDetail.date6TicksSec - orderDetail.date2TicksSec) / 60
				val remainFastTime = orderDetail.shopCostFastTime - phraseTime
				remainMessage = String.format("(긴급 잔여 %d분)", remainFastTime)
            } else {
                val phraseTime = (currentTicks - orderDetail.date2TicksSec) / 60
                val remainFastTime = orderDetail.shopCostFastTime - phraseTime
                remainMessage = String.format("(긴급 %d분)", remainFastTime)
            }
        }
        // The fast-order memo is made visible only when a message was built.
        if (remainMessage.isNotBlank()) {
            binding.tvwFastOrderMemo.text = remainMessage
            binding.tvwFastOrderMemo.visibility = View.VISIBLE
        }

        binding.tvwDriverOrderFee.visibility = View.VISIBLE
		binding.tvwDriverOrderFee.text = "${getString(R.string.text_driver_fee)} ${TsUtil.formatMoney(orderDetail.driverOrderFee)}"

        if (0 < orderDetail.pickUpPlanTimeTick) {
			// The plan tick is in seconds and is multiplied by 1000 for the millisecond time
			// formatter.
			val convertPickupPlanTime = TsUtil.getTimeStampToDateTime(orderDetail.pickUpPlanTimeTick * 1000L)	// tick to string time
            binding.tvwShopPlanPickUpTime.text = "${getString(R.string.text_short_expected)}${convertPickupPlanTime}${getString(R.string.text_minute)}"
			binding.tvwShopPlanPickUpTime.visibility = View.VISIBLE
        } else binding.tvwShopPlanPickUpTime.visibility = View.GONE

        // 픽업/완료 예정 시간 표시
        if (orderDetail.pickUpOrderPlanTime.isNotBlank() || orderDetail.doneOrderPlanTime.isNotBlank()) {
            binding.tvwOrderExtraInfo.visibility = View.VISIBLE
            if (orderDetail.pickUpOrderPlanTime.isNotBlank() && orderDetail.doneOrderPlanTime.isNotBlank()) binding.tvwOrderExtraInfo.text = "${orderDetail.pickUpOrderPlanTime} / ${orderDetail.doneOrderPlanTime}"
            else if (orderDetail.pickUpOrderPlanTime.isNotBlank()) binding.tvwOrderExtraInfo.text = orderDetail.pickUpOrderPlanTime
            else binding.tvwOrderExtraInfo.text = orderDetail.doneOrderPlanTime
        } else binding.tvwOrderExtraInfo.visibility = View.GONE

        // The report text and its input button are shown or hidden together.
        if (orderDetail.orderProcReportInfo.isNotBlank()) {
            binding.tvwReportInfo.text = "${getString(R.string.order_detail_title_report_info)} : ${orderDetail.orderProcReportInfo}"
            binding.tvwReportInfo.visibility = View.VISIBLE
            binding.tvwReportInfoInput.visibility = View.VISIBLE
        } else {
            binding.tvwReportInfo.visibility = View.GONE
            binding.tvwReportInfoInput.visibility = View.GONE
        }

        if (orderDetail.accidentMemo.isNotBlank()) {
            binding.tvwAccidentInfo.text = "${getString(R.string.order_detail_title_accident)} : ${orderDetail.accidentMemo}"
            binding.tvwAccidentInfo.visibility = View.VISIBLE
        } else binding.tvwAccidentInfo.visibility = View.GONE

        binding.btnPhoto.visibility = View.VISIBLE
        binding.tvwCardPayResult.text = ObjOrder.getCustPayStepName(orderDetail.customerPayStep)
        // endregion 주문관련 Extra Info 설정

        // region 시간 갱신
        val t2 = orderDetail.date4TicksSec.takeIf { it > 0 }
        val t2r = t2?.minus(orderDetail.date2TicksSec)?.div(60) ?: -1
        if(t2r >= 0){
            binding.tvwOrderTimeProgressState2.visibility = View.VISIBLE
            binding.tvwOrderTimeProgressState2.text = "$t2r${getString(R.string.text_minute)}"
        }

        val t4 = orderDetail.date5TicksSec.takeIf { it > 0 }
        val t4r = t4?.minus(orderDetail.date4TicksSec)?.div(60) ?: -1
        if(t4r >= 0){
            binding.tvwOrderTimeProgressState4.visibility = View.VISIBLE
            binding.tvwOrderTimeProgressState4.text = "$t4r${getString(R.string.text_minute)}"
        }

        val t5 = orderDetail.date6TicksSec.takeIf { it > 0 }
        val t5r = t5?.minus(orderDetail.date5TicksSec)?.div(60) ?: -1
        if(t5r >= 0){
            binding.tvwOrderTimeProgressState5.visibility = View.VISIBLE
            binding.tvwOrderTimeProgressState5.text = "$t5r${getString(R.string.text_minute)}"
        }
        // endregion 시간 갱신

        binding.tvwOrderDateTimeState2.text = orderDetail.reqTime
        binding.tvwOrderDateTimeState4.text = orderDetail.baechaTime
        binding.tvwOrderDateTimeState5.text = orderDetail.pickupTime
        binding.tvwOrderDateTimeState6.text = orderDetail.doneTime

        // The progress bar is set to 33, 66 and 100 for states 4, 5 and 6; other states leave the
        // bar, title and button untouched here.
        when (orderDetail.stateCd) {
            4 -> {
                binding.orderState4.visibility = View.VISIBLE
                binding.btnOrderAssign.text = getString(R.string.button_order_pickup)
                binding.progressBar.progress = 33
                // In state 4 a WAIT_STATE_4_CONFIRM bit in stateFlag switches the title to the
                // matching label.
                if (ObjOrder.ORDER_STATE.STATE_4.ordinal == orderDetail.stateCd && (orderDetail.stateFlag and ObjOrder.STATE_FLAG.WAIT_STATE_4_CONFIRM.value) > 0) {
                    // 배차 확인 대기 중이면 매칭 상태로 표기
                    binding.toolbarTitle.text = getString(R.string.title_activity_order_detail) + " ( " + getString(R.string.state_matching) + " )"
                } else {
                    binding.toolbarTitle.text = getString(R.string.title_activity_order_detail) + " ( " + getString(R.string.state_4) + " )"
                }

                // Dispatch cancel is offered only when the company allows it and the order's extra
                // flag does not forbid cancelling.
                if ((ObjLoginInfoHttp.DRIVER_COMPANY_CONFIG_FLAG.ALLOW_DRIVER_ORDER_CANCEL.value and iniCompanyFlag) > 0
                    && (orderDetail.extraFlag and ObjOrder.EXTRA_FLAG.EXTRA_INFO_FLAG_NOT_ALLOW_CANCEL_CALL.value) <= 0
                ) {
                    // 업체 설정에 따라 배차 취소 활성화
                    binding.tvwOrderBaechaCancel.visibility = View.VISIBLE
                }

                binding.tvwOrderDateTimeState5.visibility = View.GONE
                binding.tvwOrderDateTimeState6.visibility = View.GONE
                // 픽업지 미도착 상태면 도착 버튼 표시
	            if ((orderDetail.stateFlag and ObjOrder.STATE_FLAG.ORDER_STATE_FLAG_DRIVER_ARRIVE_PICKUP_PLACE.value) <= 0) {
					// The arrive button shows until the state flag records the arrival; after a
					// successful arrive request, the result collector hides it at once.
					binding.btnDriverArrivePickupPlace.visibility = View.VISIBLE
				}

                binding.containerOrderNum.setBackgroundResource(R.color.order_state_4)
            }

            5 -> {
                binding.orderState4.visibility = View.VISIBLE
                // The same signature test as onOrderAssignClick, so the label matches what a tap
                // will do. Both flags are read from the view model's current values, not from the
                // orderDetail argument.
                if ((assignViewModel.selOrderItem.value.driverOrderFlag and ObjOrder.DRIVER_ORDER_FLAG.IS_ORDER_SIGN.value) <= 0
                    && (assignViewModel.selOrderDetail.value.extraFlag and ObjOrder.EXTRA_FLAG.EXTRA_INFO_FLAG_IS_NEED_COMPLETE_SIGN.value) > 0) {
                    binding.btnOrderAssign.text = getString(R.string.signature)
                } else if (OrderCheck.isNeedCardPayAmount(orderDetail.customerPayTypeCd, orderDetail.customerPayRemainAmount)) {
                    binding.btnOrderAssign.text = getString(R.string.button_card_payment)
                } else {
                    binding.btnOrderAssign.text = getString(R.string.button_order_done)
                }
                binding.progressBar.progress = 66
                binding.toolbarTitle.text = getString(R.string.title_activity_order_detail) + " ( " + getString(R.string.state_5) + " )"
                binding.tvwOrderPickupCancel.visibility = View.VISIBLE
                binding.tvwOrderDateTimeState6.visibility = View.GONE
                binding.containerOrderNum.setBackgroundResource(R.color.order_state_5)
            }
            6 -> {
                binding.orderState4.visibility = View.VISIBLE
                binding.toolbarTitle.text = getString(R.string.title_activity_order_detail) + " ( " + getString(R.string.state_6) + " )"
                binding.progressBar.progress = 100
                // In state 6 the main button stays visible only while a card amount remains to be
                // paid.
                if (OrderCheck.isNeedCardPayAmount(orderDetail.customerPayTypeCd, orderDetail.customerPayRemainAmount)) {
					binding.btnOrderAssign.visibility = View.VISIBLE
                    binding.btnOrderAssign.text = getString(R.string.button_card_payment)
                } else {
					binding.btnOrderAssign.visibility = View.GONE
				}

                // Undoing completion is offered only when the company flag allows it.
                if ((ObjLoginInfoHttp.DRIVER_COMPANY_CONFIG_FLAG.ALLOW_DRIVER_DONE_TO_PICKUP.value and iniCompanyFlag) > 0) {
                    binding.tvwOrderDoneCancel.visibility = View.VISIBLE
                }

                binding.containerOrderNum.setBackgroundResource(R.color.order_state_6)
            }
        }
    }

    /**
     * No receipts shows a toast, one opens at once, and two or more open a list to choose from.
     */
    fun showReceiptList() {
        val uiList: List<OrderReceipt.OrderReceiptItem> = assignViewModel.orderReceiptListFlow.value
        if (uiList.isEmpty()) {
            val msg = getString(R.string.failed_list_size_0)
            CustomToastView.show(this, msg)
            return
        }

        if (1 == uiList.size) {
            openReceipt(uiList.first())
            return
        }

        val bindingAlbum = layoutInflater.inflate(R.layout.layout_recycler_view, null)
        val rvDivide = bindingAlbum.findViewById<RecyclerView>(R.id.recycler_view)
        rvDivide.setHasFixedSize(false)
        val customDialog = createMessageBox(getString(R.string.choose), "", null, bindingAlbum)
        rvDivide.adapter = DlgReceiptListAdapter(uiList) { _, item ->
            openReceipt(item)
            customDialog?.dismiss()
        }
        customDialog?.show()
    }

    // endregion [ etc. ]

    // region [ call back methods ]

    private fun openReceipt(item: OrderReceipt.OrderReceiptItem) {
        val intent = Intent(this, ReceiptActivity::class.java)
        val selReceipt = ObjOrderReceipt.Item()
        selReceipt.setData(item)
        // The choice reaches the receipt screen through appDoc; the intent itself carries no
        // extras.
        appCore.appDoc.selOrderReceipt = selReceipt
        startActivityWithFadeInOut(intent)
    }

    /**
     * Nothing happens until an order is loaded. The image screen's result is saved as a report
     * through onCameraResult.
     */
    fun clickOrderImage() {
        val item = assignViewModel.selOrderItem.value
        if (0L < item.orderId) {
			val intent = Intent(this, OrderImageActivity::class.java).apply {
				putExtra(getString(R.string.key_id), item.orderId)
				putExtra(getString(R.string.keyOrderStateCode), item.stateCd)
				putExtra(getString(R.string.key_num), item.orderNum)
				putExtra(getString(R.string.keyCustomerContactNum), item.arvPersonTelNum)
			}
			startCameraActivityResult.launch(intent)
        }
    }

    fun clickOrderExternDataString() {
        val externDataString = assignViewModel.selOrderDetail.value.externDataString
        // A blank channel number opens nothing.
        if (externDataString.isNotBlank()) {
            showMessageBox(externDataString, true)
        }
    }

	/**
	 * 특정 기사에게 배차를 시도한다.
	 */
    private fun showSelectDriverList(driverList: List<DriverFind.DriverItem>) {
        // An empty list shows a toast. Otherwise the dialog carries a search box in its body, with
        // the driver list added below it.
        if (driverList.isEmpty()) {
            val msg = getString(R.string.empty_result_data)
            CustomToastView.show(this, msg)
            return
        }

        val inflater = layoutInflater
        val bindingSearch = inflater.inflate(R.layout.layout_driver_text_search, null)
		val edtSearch = bindingSearch.findViewById<EditText>(R.id.edt_input_text)
		val customDialog = createMessageBox(getString(R.string.choose),
			getString(R.string.otherDriverOrderBaecha),
			null,
			bindingSearch
		)

        val bindingList = inflater.inflate(R.layout.layout_recycler_view, null)
        val rvDriver = bindingList.findViewById<RecyclerView>(R.id.recycler_view)
        rvDriver.setHasFixedSize(false)
        val adapter = DlgDriverAdapter {
			// 선택된 기사 아이디로 배차
			assignViewModel.requestOrderStateChange(4, 0.0, 0.0, it.driverId, 0)
			// The picked driver is dispatched through requestOrderStateChange with state 4, zero
			// coordinates, the driver id and 0, and the dialog then closes.
			customDialog.dismiss()
		}
        rvDriver.adapter = adapter
        adapter.setListItem(driverList)
        edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                // Matching is case-insensitive on name, car type text and car number. An empty
                // search matches every driver, since contains("") is always true.
                val searchString = s.toString().lowercase()
                val filteredList: ArrayList<DriverFind.DriverItem> = ArrayList()
	            driverList.forEach {
                    val driverDisplayed = it.driverName.lowercase().contains(searchString)
                            || it.carTypeString().lowercase().contains(searchString)
                            || it.carNum.lowercase().contains(searchString)
                    if (driverDisplayed) filteredList.add(it)
                }
                adapter.setListItem(filteredList)
            }
        })

        customDialog.addView(bindingList)
		customDialog.show()
        bindingList.isFocusable = true
        bindingList.isFocusableInTouchMode = true
    }

    /**
     * The dialog is opened from a coroutine on the view model's main context, with no center
     * button and copying off.
     */
    private fun showMessageBoxDelayed(title: String, body: String, cancelBtn: String?, okBtn: String, event: CustomDialogListener?) {
        lifecycleScope.launch(assignViewModel.mainContext()) {
            showAlertDialog(title, body, cancelBtn, null, okBtn, event, null, false)
        }
    }

	private fun showAlertDialog(
		title: String = getString(R.string.alert),
		msg: String = "",
		cancelButtonText: String? = null,
		centerButtonText: String? = null,
		okButtonText: String = getString(R.string.ok),
		clickEvent: CustomDialogListener? = null,
		bindingAlbum: View? = null,
		isCopy: Boolean = false
	) {
        // Nothing is shown once the activity is finishing.
        if (!isFinishing) appCore?.onOpenAlert(
			this,
			title,
			msg,
			cancelButtonText,
			centerButtonText,
			okButtonText,
			clickEvent,
			bindingAlbum,
			isCopy
		)
    }

    /**
     * The dialog closes before the pick is sent, and viewItemCode tells the view model which list
     * the item came from.
     */
    private fun showDialogList(viewItemCode: Int, list: List<DialogItem>) {
        if (list.isEmpty()) {
            val msg = getString(R.string.empty_result_data)
            CustomToastView.show(this, msg)
            return
        }

        val bindingAlbum = layoutInflater.inflate(R.layout.layout_recycler_view, null)
        val rvDivide = bindingAlbum.findViewById<RecyclerView>(R.id.recycler_view)
        rvDivide.setHasFixedSize(false)
        val customDialog = createMessageBox(getString(R.string.choose), "", null, bindingAlbum)
        rvDivide.adapter = DlgAdapter(list) {
            customDialog?.dismiss()
            assignViewModel.requestDialogItemSelect(viewItemCode, it)
        }
        customDialog?.show()
    }

    private fun showPlanDateDialog() {
        val bindingAlbum = layoutInflater.inflate(R.layout.layout_standard_text, null)
        val gvStdList = bindingAlbum.findViewById<GridView>(R.id.gvw_standard_text)
        val dlgSelList = appCore.appDoc.mDlgSelListPickUpPlanTime.list
        gvStdList.adapter = DlgKeyStringPairAdapter(appCore.appCurrentActivity, dlgSelList)
        val title = getString(R.string.order_plan_time)
        val customDialog = createMessageBox(title, "", object : CustomDialogListener {
            override fun onOkClickListener() {
            }

            override fun onCancelClickListener() {
            }

            override fun onCenterClickListener() {
            }
        }, bindingAlbum)
        gvStdList.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
            customDialog.dismiss()
            // The adapter's item id, not the position, indexes mDlgSelListPickUpPlanTime. An id of
            // -1 shows an error, and an index with no entry does nothing.
            val selIndex = id.toInt()
            if (-1 == selIndex) {
                val msg = getString(R.string.failed_sel_item)
                showMessageBox(msg)
                return@OnItemClickListener
            }

            val selItem = appCore.appDoc.mDlgSelListPickUpPlanTime.getObject(selIndex) ?: return@OnItemClickListener
            assignViewModel.requestPlanDateObjSave(selItem.key)
        }
        customDialog.show()
    }

	private fun showShopCostDiscountDialog() {
		val order = assignViewModel.selOrderDetail.value
		if (0L < order.orderId) {
			val bindingAlbum = LayoutInflater.from(this).inflate(R.layout.layout_change_shop_cost, null)
			val edtInputNumber = bindingAlbum.findViewById<EditText>(R.id.edtInputNumber)
			val btnMinus1000 = bindingAlbum.findViewById<Button>(R.id.btnMinus1000)
			val btnMinus100 = bindingAlbum.findViewById<Button>(R.id.btnMinus100)
			// Example: shopCost 10000 with 1000 taken by the company gives 9000 before discount. A
			// previous driver discount of 500 puts 8500 in the box.
			val beforeDiscountShopCost = order.shopCost - order.shopCostCompanyTakeAmount
			edtInputNumber.setText((beforeDiscountShopCost - order.driverShopCostDiscountAmount).toString())
			btnMinus1000.setOnClickListener { onMinus1000Click(edtInputNumber, it) }
			btnMinus100.setOnClickListener { onMinus100Click(edtInputNumber, it) }
			edtInputNumber.setHint(R.string.please_input_cost)

			showMessageBox(
				getString(R.string.dlg_title_change_shop_cost_discount),
				getString(R.string.please_input_change_shop_cost_discount),
				getString(R.string.close),
				getString(R.string.ok),
                object : CustomDialogListener {
				override fun onOkClickListener() {
					// 입력한 요금과 할인 전 요금의 차이를 할인 금액으로 요청
					val inputCost = edtInputNumber.text.toString().toIntOrNull() ?: return
					// Example: with 9000 before discount, entering 8000 requests a discount of
					// 1000. Text that is not a number saves nothing.
					assignViewModel.requestDriverShopCostDiscountSave(beforeDiscountShopCost - inputCost)
				}

				override fun onCancelClickListener() {
				}

                override fun onCenterClickListener() {
                }
            }, bindingAlbum)
		}
	}

	/**
	 * 도착지 변경 dialog
	 */
    private fun showArvLocateChangeDialog() {
        val order = assignViewModel.selOrderDetail.value
        if (0L < order.orderId) {
            val bindingAlbum = LayoutInflater.from(this).inflate(R.layout.layout_locate_change, null)
            val edtInputLocateName = bindingAlbum.findViewById<EditText>(R.id.edtInputLocateName)
            val btnLocateSearch = bindingAlbum.findViewById<Button>(R.id.btnLocateSearch)
            val tvwLocateSelectItem = bindingAlbum.findViewById<TextView>(R.id.tvwLocateSelectItem)
            val edtInputLocateMemo = bindingAlbum.findViewById<EditText>(R.id.edtInputLocateMemo)
            val recyclerLocateView = bindingAlbum.findViewById<RecyclerView>(R.id.recyclerLocateView)
            // mapSearchItem is set by tapping a search result. Until one is picked, OK saves
            // nothing.
            var mapSearchItem: Any? = null
            edtInputLocateName.hint = order.arvLocateName
            edtInputLocateMemo.hint = order.arvLocateMemo
            val mAddressViewType = appCore.appDoc.mAddressViewType

            btnLocateSearch.setOnClickListener {
                // The click returns at once; the search itself runs on the IO context, the list is
                // set on the main thread.
                lifecycleScope.launch(assignViewModel.mainContext()) {
                    val keyword = edtInputLocateName.text.toString()
                    if (keyword.isBlank()) return@launch
                    val searchList = assignViewModel.requestLocateSearch(keyword, mAddressViewType)
                    recyclerLocateView.adapter = DlgAdapter(searchList) { selectedItem ->
                        mapSearchItem = selectedItem
                        tvwLocateSelectItem.text = selectedItem.toString()
                    }
                }
            }

            showMessageBox(
				getString(R.string.dlg_title_change_arv_locate),
				"",
                getString(R.string.close),
                getString(R.string.ok),
                object : CustomDialogListener {
                override fun onOkClickListener() {
                    val selectedLocate = mapSearchItem ?: return
                    // The memo text and the picked search result are saved together with the
                    // current detail.
                    assignViewModel.requestArvLocateNameSave(order, edtInputLocateMemo.text.toString(), selectedLocate)
                }

                override fun onCancelClickListener() {
                }

                override fun onCenterClickListener() {
                }
            }, bindingAlbum)
        }
    }

    /**
     * The text is saved as a report with 1 and 0; an empty text is passed on as it is.
     */
    fun clickReportInput() {
        val bindingAlbum = LayoutInflater.from(this).inflate(R.layout.layout_input_text, null)
        val edtInputText = bindingAlbum.findViewById<EditText>(R.id.edt_input_text)
        val clearInputText = bindingAlbum.findViewById<FloatingActionButton>(R.id.btn_text_clear)
        clearInputText.setOnClickListener { onClearEditTextClick(edtInputText, it) }
        showMessageBox(
			getString(R.string.text_input),
			getString(R.string.text_report_info_input),
			getString(R.string.close),
			getString(R.string.ok),
			object : CustomDialogListener {
            override fun onOkClickListener() {
				assignViewModel.requestOrderProcessReportObjSave(
                    1,
                    0,
                    edtInputText.text.toString()
                )
            }

            override fun onCancelClickListener() {
            }

            override fun onCenterClickListener() {
            }
        }, bindingAlbum)
    }

    fun clickNavi(isDptBtn: Boolean) {
        val order = assignViewModel.selOrderItem.value
        val title = if (isDptBtn) order.dptLocateName else order.arvLocateName
        val x = if (isDptBtn) order.dptLocateX else order.arvLocateX
        val y = if (isDptBtn) order.dptLocateY else order.arvLocateY
        val targetPoint = if (isDptBtn) getString(R.string.text_departure_point) else getString(R.string.text_arrive_point)
        // A coordinate of 0 or less on either axis is treated as no point, and the toast names the
        // departure or the arrival.
        if (0 >= y || 0 >= x) {
            val msg = String.format(getString(R.string.failed_point_empty), targetPoint)
            CustomToastView.show(this, msg)
            return
        }

        if ((appCore?.appDoc?.mNaviType ?: 0) == 0) {
            val api = NaviClient.instance
            val vehicleType = ObjOrder.convertKakaoNaviCarType(appCore.appDoc.mLoginInfoHttp.car_type_cd)
            // Example: a stored option of 2 gives FREE. 0 and 1 both give FAST, and 7 or any
            // unknown value also falls back to FAST.
            val rpOption = when (appCore.appDoc.mKakaoNaviRpOption) {
                0, 1 -> RpOption.FAST
                2 -> RpOption.FREE
                3 -> RpOption.SHORTEST
                4 -> RpOption.NO_AUTO
                5 -> RpOption.WIDE
                6 -> RpOption.HIGHWAY
                8 -> RpOption.NORMAL
                else -> RpOption.FAST
            }
            // The Kakao location takes x and y as strings, and the options declare them as WGS84.
            val locate = com.kakao.sdk.navi.model.Location(title, x.toString(), y.toString())
            val options = NaviOption(
                coordType = CoordType.WGS84,
                vehicleType = vehicleType,
                rpOption = rpOption,
            )
            lifecycleScope.launch(assignViewModel.mainContext()) {
                startActivity(
                    api.navigateIntent(
                        destination = locate, option =  options,
                    )
                )
            }
        } else {
            val api = TMapTapi(this)
            lifecycleScope.launch(assignViewModel.mainContext()) {
                // Without the T map app installed, the install dialog is offered instead of
                // routing.
                if (api.isTmapApplicationInstalled) {
                    api.invokeRoute(title, x.toFloat(), y.toFloat())
                } else {
                    showTmapInstallDialog(api.tMapDownUrl)
                }
            }
        }
    }

    fun clickCallToShop() {
        val phoneNum = assignViewModel.selOrderDetail.value.callNum
        // A number shorter than 8 characters counts as missing; for example, "1234567" is refused
        // with a toast.
        if (8 > phoneNum.length) {
            val msg = getString(R.string.fail_empty_call_num)
            CustomToastView.show(this, msg)
            return
        }
        actionCallWithConfirmDlg(phoneNum)
    }

    fun clickCallToCustomer() {
        val phoneNum = assignViewModel.selOrderDetail.value.arvPersonTelNum
        if (8 > phoneNum.length) {
            val msg = getString(R.string.fail_empty_call_num)
            CustomToastView.show(this, msg)
            return
        }
        actionCallWithConfirmDlg(phoneNum)
    }

    fun clickMsgToShop() {
        // The chat opens with the company id as target and the shop id as user, with type code 1.
        val bundle = Intent(this, ChatActivity::class.java).apply {
            putExtra(getString(R.string.key_target_id), assignViewModel.selOrderDetail.value.companyId)
            putExtra(getString(R.string.key_user_id), assignViewModel.selOrderDetail.value.shopId)
            putExtra(getString(R.string.key_type_cd), 1)
            putExtra("targetName", assignViewModel.selOrderDetail.value.shopName)
        }
        startActivityWithFadeInOut(bundle)
    }

    fun clickSmsToCustomer() {
        val phone = assignViewModel.selOrderDetail.value.arvPersonTelNum
        if (8 > phone.length) {
            val msg = getString(R.string.fail_empty_call_num)
            CustomToastView.show(this, msg)
        } else {
            val bundle = Bundle().apply { putString(getString(R.string.key_target), phone) }
            startActivityWithFadeInOut(SendSmsToCustomerActivity::class.java, bundle)
        }
    }

    fun clickAccident() {
        var msg = getString(R.string.text_order_accident_request_body)
        msg = String.format(msg, assignViewModel.selOrderItem.value.shopName)
        val title = getString(R.string.text_order_accident_request)
        showMessageBox(title, msg, getString(R.string.cancel), getString(R.string.ok), object : CustomDialogListener {
            override fun onOkClickListener() {
                // After confirmation the accident report is sent from a coroutine on the IO
                // context.
                lifecycleScope.launch(assignViewModel.ioContext()) {
                    assignViewModel.sendOrderAccident()
                }
            }

            override fun onCancelClickListener() {
            }

            override fun onCenterClickListener() {
            }
        })

    }

    fun clickShopMoveCashPoint() {
        val title = getString(R.string.dlg_title_shop_move_point)
        val msg = getString(R.string.text_shop_move_pint)
        val bindingAlbum = LayoutInflater.from(this).inflate(R.layout.layout_input_number, null)
        val edtInputNumber = bindingAlbum.findViewById<EditText>(R.id.edt_input_number)
        edtInputNumber.setHint(R.string.please_input_move_point)
        bindingAlbum.findViewById<FloatingActionButton>(R.id.btn_number_clear).apply {
            setOnClickListener { onClearNumberClick(edtInputNumber, it) }
        }
        showMessageBox(title, msg, getString(R.string.close), getString(R.string.ok),
            object : CustomDialogListener {
                override fun onOkClickListener() {
                    // Text that is not a number becomes 0, and 0 or less sends nothing.
                    val movePoint = edtInputNumber.text.toString().toIntOrNull() ?: 0
                    if (0 < movePoint) {
                        assignViewModel.requestShopCashPointMoveSend(movePoint)
                    }
                }

                override fun onCancelClickListener() {
                }

                override fun onCenterClickListener() {
                }
            }, bindingAlbum)
    }

    fun onClickArriveClipBoardCopy(isArv: Boolean) {
        val item = assignViewModel.selOrderDetail.value
        if (0L >= item.orderId) return

        val title = getString(if (isArv) R.string.dlg_title_arv_clipboard_copy else R.string.dlg_title_dpt_clipboard_copy)
        // The view is inflated with appCurrentActivity, and the dialog is built on that activity,
        // which is not necessarily this one.
        val bindingAlbum = LayoutInflater.from(appCore.appCurrentActivity)
            .inflate(R.layout.layout_arrive_clipboard_copy, null)
        val tvwLocateName = bindingAlbum.findViewById<TextView>(R.id.tvw_arv_locate_name)
        val tvwLocateAddress = bindingAlbum.findViewById<TextView>(R.id.tvw_arv_locate_address)
        val tvwLocateRoadAddress = bindingAlbum.findViewById<TextView>(R.id.tvw_arv_locate_road_address)

        val locateName = if (isArv) item.arvLocateName else item.dptLocateName
        val locateAddress = if (isArv) item.arvLocateAddress else item.dptLocateAddress
        val locateRoadAddress = if (isArv) item.arvLocateAlternativeAddress else item.dptLocateAlternativeAddress

        tvwLocateName.text = locateName
        tvwLocateAddress.text = locateAddress
        tvwLocateRoadAddress.text = locateRoadAddress
        // Empty fields are disabled, so tapping them does not copy anything.
        if (TsUtil.isEmptyString(locateName)) tvwLocateName.isEnabled = false
        if (TsUtil.isEmptyString(locateAddress)) tvwLocateAddress.isEnabled = false
        if (TsUtil.isEmptyString(locateRoadAddress)) tvwLocateRoadAddress.isEnabled = false

        val customDialog = appCore.appCurrentActivity.createMessageBox(
            title, getString(R.string.dlg_content_clipboard_copy),
            object : CustomDialogListener {
                override fun onOkClickListener() {
                }

                override fun onCancelClickListener() {
                }

                override fun onCenterClickListener() {
                }
            }, bindingAlbum
        )

        tvwLocateName.setOnClickListener { onCopyLocateNameClick(customDialog, locateName) }
        tvwLocateAddress.setOnClickListener { onCopyLocateAddressClick(customDialog, locateAddress) }
        tvwLocateRoadAddress.setOnClickListener { onCopyRoadAddressClick(customDialog, locateRoadAddress) }
        customDialog.show()
    }
    // endregion [ call back methods ]

    private fun onClearEditTextClick(editText: EditText, view: View) {
        editText.setText("")
    }

    private fun onMinus1000Click(editText: EditText, view: View) {
        // Example: 2500 becomes 1500. 800 would give -200, so a toast is shown and the text is
        // left as it is. A non-number counts as 0 and ends in the same toast. onMinus100Click
        // follows the same rule with 100.
        val currentValue = editText.text.toString().toIntOrNull() ?: 0
        val updateValue = currentValue - 1000
        if (0 <= updateValue) {
            editText.setText("" + updateValue)
        } else {
            val msg = getString(R.string.failed_zero_minus)
            appCore.showToast(msg)
        }
    }

    private fun onMinus100Click(editText: EditText, view: View) {
        val currentValue = editText.text.toString().toIntOrNull() ?: 0
        val updateValue = currentValue - 100
        if (0 <= updateValue) {
            editText.setText("" + updateValue)
        } else {
            val msg = getString(R.string.failed_zero_minus)
            appCore.showToast(msg)
        }
    }

    private fun onClearNumberClick(editText: EditText, view: View) {
        editText.setText("")
    }

    private fun showPayDialog(payDialogItem: AppEvent.PayDialog) {
        val dialogView = LayoutInflater.from(this).inflate(R.layout.layout_input_payment, null)
        val layPayAmount = dialogView.findViewById<LinearLayout>(R.id.layPayAmount)
        val edtPayAmount = dialogView.findViewById<EditText>(R.id.edtPayAmount)
        val spinnerInstallment = dialogView.findViewById<AppCompatSpinner>(R.id.spinnerInstallment)
        val layInstallment = dialogView.findViewById<LinearLayout>(R.id.layInstallment)
        val tvwPaymentList = dialogView.findViewById<TextView>(R.id.tvwPaymentList)
        val rvPaymentList = dialogView.findViewById<RecyclerView>(R.id.rvPaymentList)
        val tvwPayCancelHint = dialogView.findViewById<TextView>(R.id.tvwPayCancelHint)
        val edtCustomerCost = dialogView.findViewById<EditText>(R.id.edtCustomerCost)
        val edtRemainPayAmount = dialogView.findViewById<EditText>(R.id.edtRemainPayAmount)
        val rbPaymentTypePrepay = dialogView.findViewById<AppCompatRadioButton>(R.id.rbPaymentTypePrepay)
        val rbPaymentTypeCard = dialogView.findViewById<AppCompatRadioButton>(R.id.rbPaymentTypeCard)
        val rbPaymentTypeCash = dialogView.findViewById<AppCompatRadioButton>(R.id.rbPaymentTypeCash)
        val spinnerVanCompany = dialogView.findViewById<AppCompatSpinner>(R.id.spinnerVanCompany)

        // Customer cost is editable only when the event allows it. The card and cash choices
        // follow isEditCustomerPayTypeCd, while prepay is never disabled here.
        edtCustomerCost.apply {
            isEnabled = payDialogItem.isEditCustomerCost
        }
        rbPaymentTypeCard.apply {
            isEnabled = payDialogItem.isEditCustomerPayTypeCd
        }
        rbPaymentTypeCash.apply {
            isEnabled = payDialogItem.isEditCustomerPayTypeCd
        }
        // The VAN spinner can be changed only when there is more than one VAN.
        spinnerVanCompany.isEnabled = 1 < payDialogItem.vanList.size

        // The approval list and its cancel hint are shown only when there are approvals that could
        // be cancelled.
        if (payDialogItem.payList.isEmpty()) {
            rvPaymentList.visibility = View.GONE
            tvwPayCancelHint.visibility = View.GONE
            tvwPaymentList.visibility = View.GONE
        } else {
            rvPaymentList.visibility = View.VISIBLE
            tvwPayCancelHint.visibility = View.VISIBLE
            tvwPaymentList.visibility = View.VISIBLE
        }

        // 요금입력하지 않는 경우
        if (payDialogItem.isPayDone || !payDialogItem.isPayAmount) {
            // With the payment done, or nothing to pay, every amount input and the VAN choice are
            // hidden.
            edtPayAmount.visibility = View.GONE
            layInstallment.visibility = View.GONE
            layPayAmount.visibility = View.GONE
            spinnerVanCompany.visibility = View.GONE
        }

        // region [ 결제비용 변화 반영 ]
        var paymentAmount = payDialogItem.customerCost
        // paymentAmount and remainAmount are captured by the watchers and by OK, and change as the
        // customer cost is edited.
        var remainAmount = payDialogItem.remainCost // 미결제 금액

        if (payDialogItem.isPayAmount) {
            edtPayAmount.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {
                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                // Example with 5000 unpaid: typing 3000 shows the installment choice, while 6000
                // or 0 hides it. Clearing the field leaves the last visibility.
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    val amountText = p0.toString()
                    if (amountText.isNotEmpty()) {
                        // 결제 금액이 미결제 금액 이내일 때 할부 선택 표시
                        val payAmount = FormatterUtil.extractNumber(amountText)
                        layInstallment.visibility =
                            if (0 < payAmount && payAmount <= remainAmount) View.VISIBLE else View.GONE
                    }
                }
            })
        }

        if (payDialogItem.isEditCustomerCost) {
            edtCustomerCost.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {
                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    val customerCostText = p0.toString()
                    if (customerCostText.isNotEmpty()) {
                        val extractNumber = FormatterUtil.extractNumber(customerCostText)
                        // Example: the customer cost changes from 20000 to 22000 with 5000 unpaid,
                        // so remain becomes 7000, and in pay mode the pay amount is reset to 7000.
                        if (paymentAmount != extractNumber) {
                            // 고객 요금 변경분만큼 미결제 금액 조정
                            remainAmount += extractNumber - paymentAmount
                            paymentAmount = extractNumber
                            edtRemainPayAmount.setText(FormatterUtil.convertCommaNumber(remainAmount).toString())
                            if (payDialogItem.isPayAmount) {
                                edtPayAmount.setText(FormatterUtil.convertCommaNumber(remainAmount).toString())
                            }
                        }

                        layInstallment.visibility =
                            if (payDialogItem.isPayAmount && 0 < remainAmount) View.VISIBLE else View.GONE
                    }
                }
            })
        }
        // endregion [ 결제비용 변화 반영 ]

        edtCustomerCost.setText(FormatterUtil.convertCommaNumber(payDialogItem.customerCost).toString())
        // The watchers are attached before these setText calls, so the starting values pass
        // through them once. The customer cost matches paymentAmount, so only the installment
        // visibility is set.
        edtRemainPayAmount.setText(FormatterUtil.convertCommaNumber(payDialogItem.remainCost).toString())
        if (payDialogItem.isPayAmount) {
            edtPayAmount.setText(FormatterUtil.convertCommaNumber(payDialogItem.remainCost).toString())
        } else {
            edtPayAmount.setText("")
        }

        // The listener is set before the starting choice is checked, so a card default already
        // shows or hides the VAN spinner. Only the card button has it; when card loses its check,
        // the false branch hides the spinner.
        rbPaymentTypeCard.setOnCheckedChangeListener { buttonView, isChecked ->
            onPayTypeCheckedChanged(payDialogItem, spinnerVanCompany, buttonView, isChecked)
        }

        when (payDialogItem.customerPayTypeCd) {
            // CASH
            0 -> rbPaymentTypeCash.isChecked = true

            // CARD
            1 -> rbPaymentTypeCard.isChecked = true

            // PREPAY
            else -> rbPaymentTypePrepay.isChecked = true
        }

        var installmentSel = 0
        spinnerInstallment.let {
            val binder = OrderCheck.Installment.values()
            val arraySource = ArrayList<String>().apply {
                binder.forEach { add(it.typeString) }
            }
            it.adapter = PaySpinnerAdapter(this, R.layout.item_component_installment_spinner, arraySource)
            it.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
                    // The spinner position maps to the installment's typeCode, and a position
                    // outside the list gives 0.
                    installmentSel = binder.run {
                        if (p2 in indices) get(p2).typeCode else 0
                    }
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {
                }
            }
        }

        // Example: selVanPos -1 gives tid 0, and selVanPos 1 gives vanList[1].key; selecting in
        // the spinner updates it afterwards.
        var tid = if (-1 < payDialogItem.selVanPos) payDialogItem.vanList[payDialogItem.selVanPos].key else 0
        spinnerVanCompany.let {
            val listItems = ArrayList<String>().apply {
                payDialogItem.vanList.forEach { add(it.value) }
            }
            it.adapter = PaySpinnerAdapter(this, R.layout.item_component_installment_spinner, listItems)
            it.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
                    tid = if (p2 in payDialogItem.vanList.indices) payDialogItem.vanList[p2].key else 0
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {
                }
            }
            it.setSelection(payDialogItem.selVanPos)
        }

        // region [ Run Dialog ]
        val title = getString(R.string.cardPayChange)
        // A done payment has only a close button. Otherwise the labels are close plus change when
        // nothing is to be paid, or close plus pay.
        val positiveButtonText = if (payDialogItem.isPayDone) getString(R.string.close)
                            else getString(if (!payDialogItem.isPayAmount) R.string.text_change
                            else R.string.text_pay)
        val negativeButtonText = if (payDialogItem.isPayDone) null
                            else getString(R.string.close)
        val customDialog = createMessageBox(
            title, "", negativeButtonText, positiveButtonText,
            object : CustomDialogListener {
                override fun onOkClickListener() {
                    // When the payment is done, OK only closes the dialog.
                    if (payDialogItem.isPayDone) return
                    // Card maps to 1, cash to 0 and anything else to 2, the same codes the
                    // starting check reads.
                    val paymentType = when {
                        rbPaymentTypeCard.isChecked -> 1
                        rbPaymentTypeCash.isChecked -> 0
                        else -> 2
                    }

                    // 카드 추가 결제 시 VAN 앱 설치 확인
                    if (1 == paymentType && View.VISIBLE == spinnerVanCompany.visibility) {
                        // The VAN app is checked only for a card choice with the spinner visible,
                        // which happens only in pay mode. A missing app stops the request after
                        // offering the install.
                        val vanPackage = ObjOrderCardPayRequestInfo.getVanAppPackage(tid)
                        val vanAppName = ObjOrderCardPayRequestInfo.getVanAppName(tid)
                        if (!ensureCardAppInstalled(vanPackage, vanAppName)) return
                    }

                    // In pay mode the typed amount is paid; in the change-only dialog the current
                    // unpaid amount is passed instead.
                    val paymentNumber =
                        if (payDialogItem.isPayAmount) FormatterUtil.extractNumber(edtPayAmount.text.toString())
                        else remainAmount
                    // A changed customer cost is saved; the change-only dialog also saves a change
                    // of pay type to cash or card. Only a dialog with an amount to pay then starts a
                    // card or cash payment, and there the choice says how that amount is paid.
                    assignViewModel.requestOrderPayChange(
                        FormatterUtil.extractNumber(edtCustomerCost.text.toString()) != payDialogItem.customerCost,
                        FormatterUtil.extractNumber(edtCustomerCost.text.toString()),
                        !payDialogItem.isPayAmount && 2 != paymentType && paymentType != payDialogItem.customerPayTypeCd,
                        paymentType,
                        payDialogItem.isPayAmount,
                        paymentNumber,
                        remainAmount,
                        payDialogItem.customerCostTaxFreeObjectAmount,
                        installmentSel,
                        tid,
                        null
                    )
                }

                override fun onCancelClickListener() = Unit
                override fun onCenterClickListener() = Unit
            }, dialogView
        )
        // The dialog is shown before the approval adapter is attached. The adapter's lambda
        // captures customDialog to close it.
        customDialog.show()
        // endregion [ Run Dialog ]

        val approvalCancelAdapter = DlgApprovalCancelAdapter(payDialogItem.payList) { selApproval ->
            // The cancel goes to the VAN that made the approval, not the one chosen in the spinner.
            val vanPackage = ObjOrderCardPayRequestInfo.getVanAppPackage(selApproval.payRequestCategoryCompanyId)
            val vanAppName = ObjOrderCardPayRequestInfo.getVanAppName(selApproval.payRequestCategoryCompanyId)

            // The cancel request passes false and -1 for the customer cost, no pay-type change,
            // pay mode true, and the approval's amount, tax-free amount and installment (a
            // non-number installment gives 0). It also passes a copy of the approval in the last
            // slot, which a new payment leaves null.
            if (ensureCardAppInstalled(vanPackage, vanAppName)) {
                assignViewModel.requestOrderPayChange(
                    false,
                    -1,
                    false,
                    selApproval.payTypeCode,
                    true,
                    selApproval.payRequestAmount,
                    -1,
                    selApproval.payRequestTaxFreeAmount,
                    selApproval.resInstallment.toIntOrNull() ?: 0,
                    selApproval.payRequestCategoryCompanyId,
                    ObjOrderCardPayApprovalList.Item().apply {
                        nid = selApproval.nid
                        order_id = selApproval.orderId
                        pay_type_category = selApproval.payTypeCategory
                        pay_request_category_company_id = selApproval.payRequestCategoryCompanyId
                        pay_request_type_cd = selApproval.payRequestTypeCd
                        product_name = selApproval.productName
                        card_name = selApproval.cardName
                        pay_request_amount = selApproval.payRequestAmount
                        pay_request_tax_free_amount = selApproval.payRequestTaxFreeAmount
                        res_tran_num = selApproval.resTranNum
                        res_tran_serial_num = selApproval.resTranSerialNum
                        product_cost = selApproval.productCost
                        pay_request_tax_amount = selApproval.payRequestTaxAmount
                        res_acquirer_name = selApproval.resAcquirerName
                        res_installment = selApproval.resInstallment
                        res_approval_num = selApproval.resApprovalNum
                        res_approval_date = selApproval.resApprovalDate
                        res_org_approval_num = selApproval.resOrgApprovalNum
                        is_use_dup_check = selApproval.isUseDupCheck
                        dupKey = selApproval.dupKey
                    }
                )
            }
            // The dialog closes after a tap whether or not the cancel request was sent.
            customDialog.dismiss()
        }
        rvPaymentList.adapter = approvalCancelAdapter
        // The adapter is new, so this redraw just shows the approval list right away.
        rvPaymentList.adapter?.notifyDataSetChanged()
    }

    /**
     * The VAN spinner shows only when card is checked in pay mode. In change-only mode, and
     * whenever card is unchecked, it is hidden.
     */
    private fun onPayTypeCheckedChanged(payDialogItem: AppEvent.PayDialog, spinnerVanCompany: AppCompatSpinner, buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            // 카드 결제
            if (payDialogItem.isPayAmount) {
                // 추가 결제
                spinnerVanCompany.visibility = View.VISIBLE
            } else {
                // 승인 취소
                spinnerVanCompany.visibility = View.GONE
            }
        } else {
            spinnerVanCompany.visibility = View.GONE
        }
    }

    /**
     * Entries not listed here do nothing. The two locate-copy entries reuse
     * onClickArriveClipBoardCopy with false for departure and true for arrival.
     */
    private fun onFabMenuItemClick(item: OrderCheck.OrderFabMenu) {
        when (item) {
            OrderCheck.OrderFabMenu.FAB_ORDER_RECEIPT_LIST -> showReceiptList()
            OrderCheck.OrderFabMenu.FAB_ORDER_PICKUP_PLAN_TIME -> showPlanDateDialog()
            OrderCheck.OrderFabMenu.FAB_ORDER_COMPANY_USER_CONTACT_NUM -> assignViewModel.requestCompanyUserContact()
            OrderCheck.OrderFabMenu.FAB_ORDER_DRIVER_MEMO -> clickReportInput()
            OrderCheck.OrderFabMenu.FAB_ORDER_DRIVER_BAECHA -> assignViewModel.requestDriverList()
            OrderCheck.OrderFabMenu.FAB_ORDER_ACCIDENT -> clickAccident()
            OrderCheck.OrderFabMenu.FAB_ORDER_ARV_LOCATE_CHANGE -> showArvLocateChangeDialog()
            OrderCheck.OrderFabMenu.FAB_ORDER_SHOP_COST_DISCOUNT -> {
                showShopCostDiscountDialog()
            }

            OrderCheck.OrderFabMenu.FAB_IS_DPT_LOCATE_COPY -> {
                onClickArriveClipBoardCopy(false)
            }

            OrderCheck.OrderFabMenu.FAB_IS_ARV_LOCATE_COPY -> {
                onClickArriveClipBoardCopy(true)
            }

            // 주문 복사 화면으로 이동
            OrderCheck.OrderFabMenu.FAB_ORDER_COPY -> {
                // The current detail is copied into appDoc.selDupOrder for the copy screen. That
                // screen is started from appCurrentActivity, and this screen then closes.
                appCore.appDoc.selDupOrder = ObjOrderDetail()
                appCore.appDoc.selDupOrder.setData(assignViewModel.selOrderDetail.value)
                val intent = Intent(appCore.appCurrentActivity, OrderDupActivity::class.java)
                appCore.appCurrentActivity.startActivityWithFadeInOut(intent)
                finishAssignAndClose()
            }
            else -> { }
        }
    }
}
