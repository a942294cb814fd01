/*
 * Drives one order card and its map for a driver's order screen. initData picks the order from the
 * shared AppDoc by order type, then setBindOrderSel builds the pack and the map markers while
 * getOrderDetail fetches the server detail. Requests run on ioContext in viewModelScope and mostly
 * report through _resultApiLoading as Loading followed by a result; one-off signals go out as
 * AppEvent codes on the event flow. State is split between this view model's flows and the
 * process-wide AppDoc reached through AppCore, which also holds the assign pools, card payment
 * info and the selected detail order. Several helper objects, such as OrderDetailLoader,
 * PayDialogLoader and the result handlers, are handed this view model itself to finish the work.
 */
package norsaria.driver.mobileapp.ui.assign

import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import javax.inject.Inject
import norsaria.driver.mobileapp.R
import norsaria.driver.mobileapp.appmain.AppCore
import norsaria.driver.mobileapp.di.Qualifier
import norsaria.driver.mobileapp.event.AppEvent
import norsaria.driver.mobileapp.event.EventFlow
import norsaria.driver.mobileapp.event.MutableEventFlow
import norsaria.driver.mobileapp.event.asEventFlow
import norsaria.driver.mobileapp.manager.SoundManager
import norsaria.driver.mobileapp.model.DialogItem
import norsaria.driver.mobileapp.model.LoginInfo
import norsaria.driver.mobileapp.model.MapSearchItem
import norsaria.driver.mobileapp.model.OrderModel
import norsaria.driver.mobileapp.model.OrderReceipt
import norsaria.driver.mobileapp.model.PayStart
import norsaria.driver.mobileapp.model.PayStartLog
import norsaria.driver.mobileapp.model.ProcedureResult
import norsaria.driver.mobileapp.`object`.ObjLoginInfoHttp
import norsaria.driver.mobileapp.`object`.ObjOrder
import norsaria.driver.mobileapp.`object`.ObjOrderCardPayApprovalList
import norsaria.driver.mobileapp.`object`.ObjOrderCardPayInfo
import norsaria.driver.mobileapp.`object`.ObjOrderCardPayRequestInfo
import norsaria.driver.mobileapp.resources.ResourceContextService
import norsaria.driver.mobileapp.retrofit.ResultApi
import norsaria.driver.mobileapp.tsutility.TsUtil
import norsaria.driver.mobileapp.tsutility.Utility
import norsaria.driver.mobileapp.ui.assign.model.AssignRepository
import norsaria.driver.mobileapp.ui.assign.model.OrderCheck

/**
 * Constructed by Hilt, which injects the repository, string resources, login info and the main, IO
 * and default coroutine contexts chosen by the qualifier annotations.
 */
@HiltViewModel
class AssignViewModel @Inject constructor(
    internal val repository: AssignRepository
    , internal val resourceContextService: ResourceContextService
    , private val loginInfo: LoginInfo
    , @Qualifier.MainDispatcher
    private val mainContext: CoroutineContext
    , @Qualifier.IoDispatcher
    private val ioContext: CoroutineContext
    , @Qualifier.DefaultDispatcher
    private val defaultDispatcher: CoroutineContext) : ViewModel() {

    /**
     * The single countdown coroutine for an assign order, or null when there is none. cancelJob
     * resets it to null, so the next setTimerStateCheckSec builds a fresh job.
     */
    private var timerJob : Job? = null

    /**
     * Looks up the AppCore singleton on every call instead of caching it. Every use in this class
     * goes through ?. or an elvis, so a null AppCore turns each step into a no-op or a default
     * value.
     */
    fun getAppCore() : AppCore? {
        return AppCore.getInstance()
    }

    internal val appCore: AppCore?
        get() = getAppCore()

    /**
     * Recomputed on each read, so a key that reaches AppDoc later is picked up.
     */
    internal val loginKey: String
        get() = getLoginKey()

    /**
     * Entry point for the card; orderType chooses where the order comes from in AppDoc. Auto order
     * and auto assign read mAutoAssignOrder and record orderId in the request pool. Assign order
     * reads the baecha order, where baecha type 2 marks a cancel to send and type 3 starts the
     * countdown. Order detail reads the selected detail order and marks it as running. With no
     * order, or an order_id of 0 or less, 0L is added to the request pool and event 1002 is
     * emitted instead.
     */
    fun initData(orderId: Long, orderType: String) {
        var order : ObjOrder? = null
        var isNextOrderLoad = false
        var isAutoOrder = false
        var isRunningOrder = false

        if (orderType == OrderCheck.OrderType.AUTO_ORDER.typeName
            || orderType == OrderCheck.OrderType.AUTO_ASSIGN.typeName) {
            val order2 = getAppCore()?.getAppDoc()?.mAutoAssignOrder
            if (null != order2) {
                if (order2.isAssignOrder()) { // 배차형 주문
                    isNextOrderLoad = true
                }
                isAutoOrder = true
                order = order2
                getAppCore()?.getAppDoc()?.mAutoRequestAssignOrderPool?.add(orderId)
            }
        } else if (orderType == OrderCheck.OrderType.ASSIGN_ORDER.typeName) {
            val order3 = getAppCore()?.getAppDoc()?.getBaechaOrder()
            if (null != order3) {
                // A missing AppCore or AppDoc falls to type 0. Like any type other than 2 and 3,
                // that only selects the order.
                when(getAppCore()?.getAppDoc()?.getBaechaType() ?: 0) {
                    2 -> {
                        isAssignOrderCancelSend = true
                    }
                    3 -> {
                        isNextOrderLoad = true
                    }
                }
                order = order3
            }
        } else if (orderType == OrderCheck.OrderType.ORDER_DETAIL.typeName) {
            val order4 = getAppCore()?.getAppDoc()?.getSelDetailOrder()
            if (null != order4) {
                order = order4
                isRunningOrder = true
            }
        }

        if ((null != order) && (0 < order.order_id)) {
            viewModelScope.launch(ioContext) {
                // order is a captured var, which Kotlin cannot smart-cast inside the lambda, so it
                // is read again into a non-null local.
                val selOrder = order ?: return@launch
                _resultApiLoading.emit(ResultApi.Loading())
                // The mode flows are set before setBindOrderSel and getOrderDetail launch their
                // own coroutines, so the mode is already set when those finish.
                if (isNextOrderLoad) { // 배차형 주문
                    isAssignOrderFlow.value = true
                    setTimerStateCheckSec()
                }
                if (isAutoOrder) {
                    isAutoOrderFlow.value = true
                }
                if (isRunningOrder) {
                    isRunOrders.value = true
                }
                setBindOrderSel(selOrder, isRunningOrder)
                getOrderDetail(selOrder.order_id)
            }
        } else {
            // 주문 id 를 0으로 요청한다.
            getAppCore()?.getAppDoc()?.mAutoRequestAssignOrderPool?.add(0L)
            // The countdown started by setTimerStateCheckSec emits this same event code when it
            // reaches zero.
            event(AppEvent.Event(1002))
        }
    }

    /**
     * The selected order, held both as a list item and as the server detail. Other methods treat
     * an orderId of 0 or less as no order (buildFabMenuList, finishAssign, requestOrderPayChange).
     */
    internal val selOrderItem = MutableStateFlow(OrderModel.Order())
    internal val selOrderDetail = MutableStateFlow(OrderModel.OrderDetail())
    /**
     * Holds a View visibility constant that changeDetailView toggles.
     */
    internal val detailView = MutableStateFlow(View.VISIBLE)
    internal val isRunOrders = MutableStateFlow(false)
    internal val isMarkerTitleHideFlow = MutableStateFlow(false)
    /**
     * The last address view type passed to requestLocateSearch; it stays 0 until the first call.
     */
    internal var addressViewType = 0
    internal val isAutoMap = MutableStateFlow(false)
    /**
     * Map markers rebuilt by buildMapOrders. The first entry is always the selected order.
     */
    internal val runningOrders = MutableStateFlow<List<OrderModel.MapOrder>>(ArrayList())
    /**
     * Holds the last map command until clearMapViewEvent sets it back to NONE. A StateFlow drops
     * an assignment equal to its current value, so the same command twice in a row is seen once
     * unless it is cleared in between.
     */
    internal val mapViewEvent = MutableStateFlow(OrderCheck.MapViewEvent.NONE)
    internal val fragmentHeight = MutableStateFlow(0)
    /**
     * Epoch second of the last my-location tap. moveMyLocation compares against it to detect a
     * second tap within two seconds.
     */
    private var clickMyLocation = 0
    internal var appExtendOption = 0
    private var isFabMenuShow = false

    /**
     * Rebuilds runningOrders in a fixed order. The selected order comes first with its flag true.
     * Every pack order except the selected one follows with false. When isCheck is true, the
     * received orders from AppDoc whose state_cd is 4 or 5 come last. Departure addresses are
     * built without a memo or extra flag, while arrival addresses include them. Example: pack ids
     * 7 and 9 with 7 selected and isCheck false give the list 7 then 9.
     */
    internal suspend fun buildMapOrders(selOrder: OrderModel.Order, runningPackOrders: List<ObjOrder>, isCheck: Boolean, isMarkerTitleHide: Boolean) {
        val items = ArrayList<OrderModel.MapOrder>()
        items.add(
            OrderModel.MapOrder(
            selOrder.orderId
            , selOrder.stateCd
            , selOrder.shopName
            , getAddressType(selOrder.dptLocateName, selOrder.dptLocateAddress, selOrder.dptLocateAlternativeAddress, "", 0)
            , selOrder.dptLocateX
            , selOrder.dptLocateY
            , selOrder.arvLocateName
            , getAddressType(selOrder.arvLocateName, selOrder.arvLocateAddress, selOrder.arvLocateAlternativeAddress, selOrder.arvLocateMemo, selOrder.extraFlag)
            , selOrder.arvLocateX
            , selOrder.arvLocateY
            , true
            , isMarkerTitleHide))

        if (runningPackOrders.isNotEmpty()) {
            for (order in runningPackOrders) {
                if (order.order_id != selOrder.orderId) {
                    items.add(
                        OrderModel.MapOrder(
                        order.order_id
                        , order.state_cd
                        , order.shop_name
                        , getAddressType(order.dpt_locate_name, order.dpt_locate_address, order.dpt_locate_alternative_address, "", 0)
                        , order.dpt_locate_crypt_x
                        , order.dpt_locate_crypt_y
                        , order.arv_locate_name
                        , getAddressType(order.arv_locate_name, order.arv_locate_address, order.arv_locate_alternative_address, order.arv_locate_memo, order.extra_flag)
                        , order.arv_locate_crypt_x
                        , order.arv_locate_crypt_y
                        , false
                        , isMarkerTitleHide))
                }
            }
        }
        if (isCheck) {
            val pool = getAppCore()?.getAppDoc()?.mRecvOrderPool ?: return
            val rops = ArrayList<ObjOrder>()
            // The pool list is copied into a new ArrayList first, so the loop walks a snapshot
            // rather than the shared list.
            for(ro in ArrayList(pool.list)) {
                // 4 until 6 covers only state codes 4 and 5. The selected order is left out
                // because it is already the first marker.
                if (ro.state_cd in 4 until 6 && ro.order_id != selOrderItem.value.orderId) {
                    rops.add(ro)
                }
            }
            for (order in rops) {
                items.add(
                    OrderModel.MapOrder(
                    order.order_id
                    , order.state_cd
                    , order.shop_name
                    , getAddressType(order.dpt_locate_name, order.dpt_locate_address, order.dpt_locate_alternative_address, "", 0)
                    , order.dpt_locate_crypt_x
                    , order.dpt_locate_crypt_y
                    , order.arv_locate_name
                    , getAddressType(order.arv_locate_name, order.arv_locate_address, order.arv_locate_alternative_address, order.arv_locate_memo, order.extra_flag)
                    , order.arv_locate_crypt_x
                    , order.arv_locate_crypt_y
                    , false
                    , isMarkerTitleHide))
            }
        }
        runningOrders.emit(items)
    }

    /**
     * Formats through Utility.getAddressType using the address view type and the company-app and
     * driver config flags from AppDoc, each 0 when AppDoc or login info is missing. The state code
     * passed along is the one of the currently selected order, even when a pack order is being
     * formatted.
     */
    fun getAddressType(locateName: String, locateAddress: String, roadAddress: String, locateMemo: String = "", extraFlag: Int): String {
        return Utility.getAddressType(locateName
            , locateAddress
            , roadAddress
            , locateMemo
            , extraFlag
            , getAppCore()?.getAppDoc()?.mAddressViewType ?: 0
            , getAppCore()?.getAppDoc()?.mLoginInfoHttp?.company_driver_app_config_flag ?: 0
            , getAppCore()?.getAppDoc()?.mLoginInfoHttp?.driver_config_flag ?: 0
            , selOrderItem.value.stateCd
        )
    }

    /**
     * Set by initData when the baecha type is 2, and read back through isAssignOrderCancelSend().
     */
    private var isAssignOrderCancelSend = false
    internal val isAssignOrderFlow = MutableStateFlow(false)
    internal val isAutoOrderFlow = MutableStateFlow(false)

    /**
     * Shared progress and result channel for most requests here: each request emits Loading and
     * then a result or NullResult. As a StateFlow, it does not re-emit a value equal to the
     * current one.
     */
    internal val _resultApiLoading = MutableStateFlow<ResultApi<ProcedureResult>>(ResultApi.NullResult())
    val resultApiLoading = _resultApiLoading.asStateFlow()
    internal val isTrackingMode = MutableStateFlow(false)

    /**
     * A PayStart with nid 0 means no card payment is in progress. requestOrderPayChange refuses to
     * start while nid is above 0, and clearCardItem resets it to 0.
     */
    private val _startCardPayFlow = MutableStateFlow(PayStart(0L))
    internal val startCardPayFlow = _startCardPayFlow.asStateFlow()

    /**
     * Receipts of the order. buildFabMenuList adds the receipt list entry only when this list is
     * not empty.
     */
    internal val _orderReceiptListFlow = MutableStateFlow<List<OrderReceipt.OrderReceiptItem>>(emptyList())
    internal val orderReceiptListFlow = _orderReceiptListFlow.asStateFlow()

    /**
     * Arrive-at-pickup results are sent here instead of to _resultApiLoading, so that call leaves
     * the loading state untouched.
     */
    private val _orderArrivePickupPlaceResultFlow = MutableStateFlow<ResultApi<ProcedureResult>>(ResultApi.NullResult())
    internal val orderArrivePickupPlaceResultFlow = _orderArrivePickupPlaceResultFlow.asStateFlow()

    /**
     * The pack orders chosen by setBindOrderSel, reused when the markers are rebuilt after a
     * title-hide or running-check change.
     */
    internal val _orderPackListFlow = MutableStateFlow<List<ObjOrder>>(emptyList())
    internal val orderPackListFlow = _orderPackListFlow.asStateFlow()

    /**
     * These getters hand out the MutableStateFlow objects themselves, so callers can write to them
     * as well as observe them.
     */
    fun getSelOrderItem(): MutableStateFlow<OrderModel.Order> {
        return selOrderItem
    }

    fun getSelOrderDetail(): MutableStateFlow<OrderModel.OrderDetail> {
        return selOrderDetail
    }

    fun getDetailView(): MutableStateFlow<Int> {
        return detailView
    }

    fun isRunOrders(): MutableStateFlow<Boolean> {
        return isRunOrders
    }

    fun isMarkerTitleHideFlow(): MutableStateFlow<Boolean> {
        return isMarkerTitleHideFlow
    }

    fun isAutoMap(): MutableStateFlow<Boolean> {
        return isAutoMap
    }

    fun getRunningOrders(): MutableStateFlow<List<OrderModel.MapOrder>> {
        return runningOrders
    }

    fun getMapViewEvent(): MutableStateFlow<OrderCheck.MapViewEvent> {
        return mapViewEvent
    }

    fun getFragmentHeight(): MutableStateFlow<Int> {
        return fragmentHeight
    }

    fun getClickMyLocation(): Int {
        return clickMyLocation
    }

    fun getAppExtendOption(): Int {
        return appExtendOption
    }

    /**
     * Exposes the injected contexts so that callers can launch work on the same dispatchers.
     */
    fun ioContext(): CoroutineContext {
        return ioContext
    }

    fun mainContext(): CoroutineContext {
        return mainContext
    }

    fun isTrackingMode(): MutableStateFlow<Boolean> {
        return isTrackingMode
    }

    fun isFabMenuShow(): Boolean {
        return isFabMenuShow
    }

    fun isAssignOrderFlow(): MutableStateFlow<Boolean> {
        return isAssignOrderFlow
    }

    fun isAutoOrderFlow(): MutableStateFlow<Boolean> {
        return isAutoOrderFlow
    }

    fun isAssignOrderCancelSend(): Boolean {
        return isAssignOrderCancelSend
    }

    fun setAppExtendOption(appExtendOption: Int) {
        this.appExtendOption = appExtendOption
    }

    /**
     * setFabMenuShow and setFloatChange write the same field.
     */
    fun setFabMenuShow(isFabMenuShow: Boolean) {
        this.isFabMenuShow = isFabMenuShow
    }

    fun setFloatChange(isOpen: Boolean) {
        isFabMenuShow = isOpen
    }

    fun setClickMyLocation(clickMyLocation: Int) {
        this.clickMyLocation = clickMyLocation
    }

    fun setAssignOrderCancelSend(isAssignOrderCancelSend: Boolean) {
        this.isAssignOrderCancelSend = isAssignOrderCancelSend
    }

    fun setFragmentViewHeight(height: Int) {
        fragmentHeight.value = height
    }

    /**
     * Uses the injected LoginInfo key first. When that key is blank, it falls back to AppDoc's
     * key, and to an empty string when AppCore or AppDoc is missing.
     */
    fun getLoginKey(): String {
        val loginKey = loginInfo.login_key
        return loginKey.ifBlank {
            getAppCore()?.getAppDoc()?.getLoginKey() ?: ""
        }
    }

    /**
     * Asks the server to move the selected order from its current stateCd to orderStateCd at the
     * given position. A cause code of -1 is replaced by driver_key from login info, or 0 when that
     * is absent; any other cause code is sent as given. Results for target state 2 go to
     * CancelResultHandler, and all other targets go to StateChangeResultHandler together with the
     * target state.
     */
    fun requestOrderStateChange(orderStateCd: Int
                                , currentLatitude: Double = 0.0
                                , currentLongitude: Double = 0.0
                                , orderStateCauseCode: Int = 0
                                , locationAccuracy: Int = 0) {
        viewModelScope.launch(ioContext) {
            _resultApiLoading.emit(ResultApi.Loading())
            repository.setOrderStateChange(
                getLoginKey()
                , selOrderItem.value.orderId
                , selOrderItem.value.stateCd
                , orderStateCd
                , if(-1 == orderStateCauseCode) getAppCore()?.getAppDoc()?.mLoginInfoHttp?.driver_key ?: 0 else orderStateCauseCode
                , null
                , currentLatitude
                , currentLongitude
                , locationAccuracy).collectLatest {
                if (2 == orderStateCd) CancelResultHandler(this@AssignViewModel)(it) else StateChangeResultHandler(this@AssignViewModel, orderStateCd)(it)
            }
        }
    }

    /**
     * Reports item orderProcessReportObjCd for state orderStateCd at the current location, with
     * 0.0 for both coordinates when no location is known. Longitude is passed before latitude
     * here. reportInfo also goes to ProcedureResultHandler with each result.
     */
    fun requestOrderProcessReportObjSave(orderStateCd: Int, orderProcessReportObjCd: Int, reportInfo: String) {
        viewModelScope.launch(ioContext) {
            _resultApiLoading.emit(ResultApi.Loading())
            val currentLocation = getAppCore()?.getLocationService()?.getCurrentLocation()
            repository.requestOrderProcessReportObjSave(
                getLoginKey()
                , selOrderItem.value.orderId
                , orderStateCd
                , orderProcessReportObjCd
                , currentLocation?.longitude ?: 0.0
                , currentLocation?.latitude ?: 0.0
                , reportInfo
            ).collectLatest {
                ProcedureResultHandler(this@AssignViewModel, reportInfo)(it)
            }
        }
    }

    /**
     * Emits Loading and then every result of the repository flow unchanged.
     */
    fun requestOrderRunningCancel() {
        viewModelScope.launch(ioContext) {
            _resultApiLoading.emit(ResultApi.Loading())
            repository.requestOrderRunningCancel(
                getLoginKey()
                , selOrderItem.value.orderId
            ).collectLatest {
                _resultApiLoading.emit(it)
            }
        }
    }

    /**
     * Takes only the first result of the flow. An empty flow becomes an ApiError with the network
     * failure text, the same fallback that the other firstOrNull calls in this class use.
     */
    fun requestPlanDateObjSave(plannedTime: Int) {
        viewModelScope.launch(ioContext) {
            _resultApiLoading.emit(ResultApi.Loading())
            _resultApiLoading.emit(
                repository.requestPlanDateObjSave(
                    getLoginKey()
                    , selOrderItem.value.orderId
                    , plannedTime
                ).firstOrNull() ?:  ResultApi.ApiError(resourceContextService.getString(R.string.failed_network_error))
            )
        }
    }

    /**
     * Like the other private request helpers, this returns its result instead of emitting it, so
     * requestOrderPayChange can check one step before starting the next. withContext keeps the
     * call on ioContext whatever the caller's context is.
     */
    private suspend fun requestCashPayResult(customerPayUuid: Long
                                     , receiptFlag: Long
                                     , customerPayStateCd: Int
                                     , customerPayMileageCash: Int) : ResultApi<ProcedureResult> {
        return (withContext(ioContext) {
            repository.requestOrderCashPayResultSet(
                getLoginKey()
                , customerPayUuid
                , receiptFlag
                , customerPayStateCd
                , customerPayMileageCash).firstOrNull()
        }) ?:  ResultApi.ApiError(resourceContextService.getString(R.string.failed_network_error))
    }

    /**
     * orderId comes from the caller, unlike most requests here, which use the selected order.
     */
    fun requestChangeShopCost(orderId: Long, changeCost: Int) {
        viewModelScope.launch(ioContext) {
            _resultApiLoading.emit(ResultApi.Loading())
            _resultApiLoading.emit(
                repository.requestShopCostChange(
                    getLoginKey()
                    , orderId
                    , changeCost).firstOrNull() ?: ResultApi.ApiError(resourceContextService.getString(R.string.failed_network_error))
            )
        }
    }

    /**
     * A null mapSearchItem changes only the arrival memo. Otherwise the arrival is replaced with
     * the item's name, address, road address and coordinates, passing y before x, together with
     * the memo.
     */
    fun requestChangeArvLocate(orderId: Long, mapSearchItem: MapSearchItem?, arvLocateMemo: String) {
        viewModelScope.launch(ioContext) {
            _resultApiLoading.emit(ResultApi.Loading())
            val result = if (null == mapSearchItem) {
                repository.requestArvLocateMemoChange(
                    getLoginKey()
                    , orderId
                    , arvLocateMemo).firstOrNull() ?: ResultApi.ApiError(resourceContextService.getString(R.string.failed_network_error))
            } else {
                repository.requestArvLocateAddressChange(
                    getLoginKey()
                    , orderId
                    , mapSearchItem.name
                    , mapSearchItem.address
                    , mapSearchItem.road_address
                    , mapSearchItem.y
                    , mapSearchItem.x
                    , arvLocateMemo).firstOrNull() ?: ResultApi.ApiError(resourceContextService.getString(R.string.failed_network_error))
            }
            _resultApiLoading.emit(result)
        }
    }

    private suspend fun requestChangeCustomerCost(orderId: Long, changeCost: Int) : ResultApi<ProcedureResult> {
        return (withContext(ioContext) {
            repository.requestOrderChangeCustomerCost(
                getLoginKey()
                , orderId
                , changeCost).firstOrNull()
        }) ?: ResultApi.ApiError(resourceContextService.getString(R.string.failed_network_error))
    }

    /**
     * customerPayType is sent as given; requestOrderPayChange passes customerPayTypeBaroMileage
     * here.
     */
    private suspend fun requestChangeCustomerPayType(orderId: Long, customerPayType: Int) : ResultApi<ProcedureResult> {
        return (withContext(ioContext) {
            repository.requestOrderChangeCustomerPayType(
                getLoginKey()
                , orderId
                , customerPayType).firstOrNull()
        }) ?: ResultApi.ApiError(resourceContextService.getString(R.string.failed_network_error))
    }

    /**
     * Sets the sign bit in driverOrderFlag of both selected models with a bitwise or. The list
     * item and the detail then agree, the other bits are kept, and a repeated call changes
     * nothing.
     */
    fun setSignComplete() {
        selOrderItem.value =
            selOrderItem.value.copy(
                driverOrderFlag = selOrderItem.value.driverOrderFlag or ObjOrder.DRIVER_ORDER_FLAG.IS_ORDER_SIGN.value
            )
        selOrderDetail.value =
            selOrderDetail.value.copy(
                driverOrderFlag = selOrderDetail.value.driverOrderFlag or ObjOrder.DRIVER_ORDER_FLAG.IS_ORDER_SIGN.value
            )
    }

    /**
     * Opens a payment log on the server and returns its PayStartLog. The arguments are positional;
     * requestOrderPayChange shows which of its values end up in remainAmount, taxFreeAmount and
     * vanCompanyId.
     */
    private suspend fun requestCashPayStartLog(orderId: Long
                                               , customerCost: Int
                                               , remainAmount: Int
                                               , customerTelNum: String
                                               , customerEmail: String
                                               , typeCategory: String
                                               , payTypeCd: Int
                                               , payTypeName: String
                                               , payAmount: Int
                                               , taxFreeAmount: Int
                                               , vanCompanyId: Int
    ) : ResultApi<PayStartLog> {
        return (withContext(ioContext) {
            repository.requestOrderCashPayStartLogSet(
                getLoginKey()
                , orderId
                , customerCost
                , remainAmount
                , customerTelNum
                , customerEmail
                , typeCategory
                , payTypeCd
                , payTypeName
                , payAmount
                , taxFreeAmount
                , vanCompanyId
            ).firstOrNull()
        }) ?: ResultApi.ApiError(resourceContextService.getString(R.string.failed_network_error))
    }

    private val _fabMenuListFlow = MutableStateFlow<List<OrderCheck.OrderFabMenu>>(emptyList())
    internal val fabMenuListFlow = _fabMenuListFlow.asStateFlow()

    /**
     * GPS_UPDATE stays set until clearMapViewEvent, so a second call before then is not seen as a
     * new value.
     */
    fun gpsUpdate() {
        mapViewEvent.value = OrderCheck.MapViewEvent.GPS_UPDATE
    }

    /**
     * Rebuilds the floating menu from the selected detail and three repository flags, each 0 when
     * its flow emits nothing. With an orderId of 0 or less, the list is empty. Otherwise the
     * entries come in this order: receipts if any; pickup plan time for state 4; contact and memo
     * always; driver baecha for state 4 with its company flag; then, for states other than 6,
     * accident plus the flag-gated arrival change and shop discount, or, for state 6, order copy
     * if the driver flag allows it; and the two locate-copy entries last.
     */
    internal suspend fun buildFabMenuList() {
        val companyDriverConfigFlag = repository.getCompanyDriverConfigFlag().firstOrNull() ?: 0
        val companyDriverAppConfigFlag = repository.getCompanyDriverAppConfigFlag().firstOrNull() ?: 0
        val driverConfigFlag = repository.getDriverConfigFlag().firstOrNull() ?: 0

        val menuList = ArrayList<OrderCheck.OrderFabMenu>()
        val detailItem = selOrderDetail.value

        if (0L < detailItem.orderId) {
            if (_orderReceiptListFlow.value.isNotEmpty()) {
                menuList.add(OrderCheck.OrderFabMenu.FAB_ORDER_RECEIPT_LIST)
            }
            if (4 == detailItem.stateCd) {
                menuList.add(OrderCheck.OrderFabMenu.FAB_ORDER_PICKUP_PLAN_TIME)
            }
            menuList.add(OrderCheck.OrderFabMenu.FAB_ORDER_COMPANY_USER_CONTACT_NUM)
            menuList.add(OrderCheck.OrderFabMenu.FAB_ORDER_DRIVER_MEMO)

            // Example: state 4 with no receipts and a company flag holding only the
            // send-to-other-driver bit gives plan time, contact, memo, baecha, accident, departure
            // copy and arrival copy.
            if (4 == detailItem.stateCd
                && 0 < (companyDriverConfigFlag and ObjLoginInfoHttp.DRIVER_COMPANY_CONFIG_FLAG.ALLOW_APP_ORDER_4_SEND_TO_OTHER_DRIVER.value)) {
                menuList.add(OrderCheck.OrderFabMenu.FAB_ORDER_DRIVER_BAECHA)
            }

            if (6 != detailItem.stateCd) {
                menuList.add(OrderCheck.OrderFabMenu.FAB_ORDER_ACCIDENT)

                if (0 < (companyDriverConfigFlag and ObjLoginInfoHttp.DRIVER_COMPANY_CONFIG_FLAG.ARV_LOCATE_EDIT_ABLE.value)) {
                    menuList.add(OrderCheck.OrderFabMenu.FAB_ORDER_ARV_LOCATE_CHANGE)
                }

                if (0 < (companyDriverConfigFlag and ObjLoginInfoHttp.DRIVER_COMPANY_CONFIG_FLAG.ORDER_SHOP_COST_DISCOUNT_USE.value)) {
                    menuList.add(OrderCheck.OrderFabMenu.FAB_ORDER_SHOP_COST_DISCOUNT)
                }
            } else if (0 < (driverConfigFlag and ObjLoginInfoHttp.DRIVER_CONFIG_FLAG.ORDER_COPY.value)) {
                menuList.add(OrderCheck.OrderFabMenu.FAB_ORDER_COPY)
            }

            menuList.add(OrderCheck.OrderFabMenu.FAB_IS_DPT_LOCATE_COPY)
            menuList.add(OrderCheck.OrderFabMenu.FAB_IS_ARV_LOCATE_COPY)
        }

        _fabMenuListFlow.emit(menuList)
    }

    fun getFabMenuListFlow(): StateFlow<List<OrderCheck.OrderFabMenu>> {
        return fabMenuListFlow
    }

    /**
     * Event stream for one-off signals to the view, kept apart from the StateFlows above.
     */
    private val _eventFlow = MutableEventFlow<AppEvent>()
    internal val eventFlow = _eventFlow.asEventFlow()

    fun getEventFlow(): EventFlow<AppEvent> {
        return eventFlow
    }

    /**
     * Emits from a new coroutine on ioContext, so it can be called from code that does not
     * suspend.
     */
    fun event(event: AppEvent) {
        viewModelScope.launch(ioContext) {
            _eventFlow.emit(event)
        }
    }

    /**
     * Seconds left on the assign countdown; -1 means no countdown has been set.
     */
    internal val timerStateCheckSec = MutableStateFlow(-1)
    fun getTimerStateCheckSec() : MutableStateFlow<Int> {
        return timerStateCheckSec
    }

    /**
     * Starts the count from driver_baecha_hold_sec in the socket login info, or from 10 when that
     * is unavailable. A call while the job is already running only resets the count, because the
     * loop reads the value on every pass.
     */
    internal fun setTimerStateCheckSec() {
        timerStateCheckSec.value = getAppCore()?.getAppDoc()?.mLoginInfoSyncSocket?.driver_baecha_hold_sec ?: 10
        startTimerJob()
    }

    /**
     * The job is created lazily only when none exists and is then started by the start call below.
     * The loop waits one second, decrements, plays the counting sound, and emits event 1002 once
     * the count is no longer positive. Example: a start value of 3 gives 2, 1 and 0 over about
     * three seconds with three sounds, and then the event. A start value of 0 or less emits the
     * event right away.
     */
    private fun startTimerJob() {
        if (null == timerJob) {
            timerJob = viewModelScope.launch(start = CoroutineStart.LAZY) {
                while (0 < timerStateCheckSec.value) {
                    delay(1000)
                    timerStateCheckSec.emit(timerStateCheckSec.value-1)
                    getAppCore()?.playSound(SoundManager.SOUND_TYPE.Counting)
                }
                event(AppEvent.Event(1002))
            }
        }
        timerJob?.start()
    }

    /**
     * Cancels a running countdown and clears the reference. With no job, it only leaves timerJob
     * null.
     */
    fun cancelJob() {
        timerJob?.let {
            if (it.isActive) {
                it.cancel()
            }
        }
        timerJob = null
    }

    /**
     * For state codes 4 to 6, a tap while tracking turns tracking off; otherwise a tap within two
     * seconds of the previous tap turns it on. Example: taps at seconds 100 and 102 differ by 2,
     * which is not over 2, so tracking starts, while taps at 100 and 103 do not start it. Every
     * call also asks the map to move to the current location.
     */
    fun moveMyLocation() {
        if (selOrderItem.value.stateCd in 4 until 7) {
            if (isTrackingMode.value) {
                setTrackingMode(false)
            } else {
                val currentTimeSec = TsUtil.getCurrentTimeStampSecond()
                if (2 >= (currentTimeSec - clickMyLocation)) {
                    setTrackingMode(true)
                }
                clickMyLocation = currentTimeSec
            }
        }
        mapViewEvent.value = OrderCheck.MapViewEvent.MY_LOCATION
    }

    /**
     * Tears down the card. For an assign order, it stops the countdown, removes the selected id
     * from the auto assign pool, clears the auto assign order and the baecha order, and for baecha
     * type 3 writes the id into mAssignOrders at the start index before moving that index on. The
     * selected detail order is cleared in every case.
     */
    fun finishAssign() {
        if (isAssignOrderFlow.value) {
            cancelJob()
            getAppCore()?.getAppDoc()?.apply {
                if (0L < selOrderItem.value.orderId) {
                    mAutoAssignOrderPool?.remove(selOrderItem.value.orderId)
                }
                setAutoAssignOrder(null)
                if (3 == getBaechaType()) {
                    val orderStartIndex = mAssignOrderStartIndex
                    val assignOrders = mAssignOrders
                    val size = assignOrders.size
                    assignOrders[orderStartIndex] = selOrderItem.value.orderId
                    // (index + size + 1) % size steps the index forward by one and wraps. With 3
                    // slots, index 2 becomes (2+3+1)%3 = 0, and index 0 becomes 1.
                    mAssignOrderStartIndex = (orderStartIndex+size+1)%size
                }
                setBaechaOrder(null, 0)
            }
        }
        // Runs whether or not this was an assign order. An auto card of a running order also
        // frees the slot, so the next server assignment can open its card.
        if (isAutoOrderFlow.value) getAppCore()?.getAppDoc()?.setAutoAssignOrder(null)
        getAppCore()?.getAppDoc()?.setSelDetailOrder(null)
    }

    /**
     * The assignment runs in a coroutine on ioContext. ZOOM_IN stays set until clearMapViewEvent,
     * so repeated zooms without a clear in between are seen once.
     */
    fun zoomIn() {
        viewModelScope.launch(ioContext) {
            mapViewEvent.value = OrderCheck.MapViewEvent.ZOOM_IN
        }
    }

    fun zoomOut() {
        viewModelScope.launch(ioContext) {
            mapViewEvent.value = OrderCheck.MapViewEvent.ZOOM_OUT
        }
    }

    /**
     * Any value other than VISIBLE, INVISIBLE included, switches the view to VISIBLE.
     */
    fun changeDetailView() {
        if (View.VISIBLE == detailView.value) {
            detailView.value = View.GONE
        } else {
            detailView.value = View.VISIBLE
        }
    }

    fun getOrderReceiptListFlow(): StateFlow<List<OrderReceipt.OrderReceiptItem>> {
        return orderReceiptListFlow
    }

    fun clearMapViewEvent() {
        mapViewEvent.value = OrderCheck.MapViewEvent.NONE
    }

    /**
     * Turning tracking on clears the last tap time. The flow is updated first and the setting is
     * then stored through the repository, both on ioContext.
     */
    fun setTrackingMode(isTracking: Boolean) {
        if (isTracking) {
            clickMyLocation = 0
        }
        viewModelScope.launch(ioContext) {
            isTrackingMode().emit(isTracking)
            repository.setTrackingMode(isTracking)
        }
    }

    /**
     * Flips the flow at once on the caller's thread and stores the new value through the
     * repository afterwards in a coroutine.
     */
    fun setAutoMap() {
        val isAuto = isAutoMap.value
        isAutoMap.value = !isAuto
        viewModelScope.launch(ioContext) {
            repository.setAutoMapCheck(!isAuto)
        }
    }

    /**
     * A null argument toggles the current value, while a Boolean sets it directly. The choice is
     * stored, and the markers are rebuilt with the stored running-order check and the current pack
     * list.
     */
    fun setIsMarkerTitleHide(isChecked: Boolean? = null) {
        viewModelScope.launch(ioContext) {
            val isHide = isChecked ?: !isMarkerTitleHideFlow.value
            isMarkerTitleHideFlow.emit(isHide)
            repository.setIsMarkerTitleHide(isHide)
            buildMapOrders(selOrderItem.value, orderPackListFlow.value, repository.getRunningOrderCheck(), isHide)
        }
    }

    /**
     * Hands reCount and the pay-type-only flag to PayDialogLoader, which does the loading.
     */
    fun requestCardPayInfoGet(reCount: Int = 0, failMessage: String = "", isOnlyPayTypeChange: Boolean = false) {
        viewModelScope.launch(ioContext) {
            // failMessage replaces the default network error text once the retries run out.
            PayDialogLoader(
                reCount
                , this@AssignViewModel
                , failMessage.ifEmpty { resourceContextService.getString(R.string.failed_network_error) }
                , isOnlyPayTypeChange).load()
        }
    }

    /**
     * Looks up the contacts of the selected detail's company. No contacts emits event 2001 with
     * the company telephone, and one contact emits 2001 with its number. More contacts emit an
     * EventList 2001 whose items read "name (number)" and carry the number as their value. On
     * success, loading is cleared with NullResult; on an error, its message is re-emitted.
     */
    fun requestCompanyUserContact() {
        viewModelScope.launch(ioContext) {
            _resultApiLoading.emit(ResultApi.Loading())
            val selOrder = getSelOrderDetail().value
            val result = repository.requestCompanyUserContactList(
                getLoginKey()
                , selOrder.companyId).firstOrNull() ?: ResultApi.ApiError(resourceContextService.getString(R.string.failed_network_error))
            when (result) {
                is ResultApi.Success -> {
                    val contactList = result.data.list
                    if (contactList.isEmpty()) {
                        event(AppEvent.Event(2001, 0, 0L, null, selOrder.companyTel))
                    } else if (1 == contactList.size) {
                        event(AppEvent.Event(2001, 0, 0L, null, contactList.first().managerContactNum))
                    } else {
                        val items = ArrayList<DialogItem>()
                        for (item in contactList) {
                            items.add(DialogItem(0L, 0, item.managerName + " (" + item.managerContactNum + ")", item.managerContactNum))
                        }
                        event(AppEvent.EventList(2001, items))
                    }
                    _resultApiLoading.emit(ResultApi.NullResult())
                }
                is ResultApi.ApiError -> {
                    _resultApiLoading.emit(ResultApi.ApiError(result.message))
                }
                else -> {
                    _resultApiLoading.emit(ResultApi.NullResult())
                }
            }
        }
    }

    /**
     * A successful list goes to the view as EventList 2003, and errors are shown through
     * _resultApiLoading.
     */
    fun requestDriverList() {
        viewModelScope.launch(ioContext) {
            _resultApiLoading.emit(ResultApi.Loading())
            val result = repository.requestDriverList(getLoginKey()).firstOrNull()
                ?: ResultApi.ApiError(resourceContextService.getString(R.string.failed_network_error))
            when (result) {
                is ResultApi.Success -> {
                    event(AppEvent.EventList(2003, result.data.list))
                    _resultApiLoading.emit(ResultApi.NullResult())
                }
                is ResultApi.ApiError -> {
                    _resultApiLoading.emit(ResultApi.ApiError(result.message))
                }
                else -> {
                    _resultApiLoading.emit(ResultApi.NullResult())
                }
            }
        }
    }

    /**
     * Runs MapSearchLambda on ioContext and returns its list.
     */
    suspend fun requestMapSearch(search: String): List<MapSearchItem> {
        return withContext(ioContext) {
            MapSearchLambda(search, this@AssignViewModel)()
        }
    }

    /**
     * Stores addressViewType on the view model before searching; the value stays until the next
     * call.
     */
    suspend fun requestLocateSearch(search: String, addressViewType: Int): List<MapSearchItem> {
        this.addressViewType = addressViewType
        return requestMapSearch(search)
    }

    /**
     * A mapSearchItem that is not a MapSearchItem becomes null through as?, which turns the
     * request into a memo-only change.
     */
    fun requestArvLocateNameSave(orderDetail: OrderModel.OrderDetail, arvLocateMemo: String, mapSearchItem: Any) {
        requestChangeArvLocate(orderDetail.orderId, mapSearchItem as? MapSearchItem, arvLocateMemo)
    }

    /**
     * Uses the selected detail's orderId and sends the amount through the shop cost change
     * request.
     */
    fun requestDriverShopCostDiscountSave(discountAmount: Int) {
        requestChangeShopCost(selOrderDetail.value.orderId, discountAmount)
    }

    fun requestShopCashPointMoveSend(cash: Int) {
        requestMoveShopCash(cash)
    }

    /**
     * 사고 접수: report kind 2, whose answer (ret_val 2) carries the accident memo.
     */
    fun sendOrderAccident() {
        requestOrderProcessReportObjSave(2, 0, "")
    }

    /**
     * A pick from a dialog list is sent back as the same event code with the picked value, e.g.
     * 2001 with the contact number to call.
     */
    fun requestDialogItemSelect(viewItemCode: Int, item: DialogItem) {
        event(AppEvent.Event(viewItemCode, 0, item.id, null, item.value))
    }

    /**
     * Sends cash from the selected order to its shop using the detail's orderId and shopId, and
     * emits each result as it arrives.
     */
    fun requestMoveShopCash(cash: Int) {
        viewModelScope.launch(ioContext) {
            _resultApiLoading.emit(ResultApi.Loading())
            repository.requestSendCashToShop(
                getLoginKey()
                , getSelOrderDetail().value.orderId
                , getSelOrderDetail().value.shopId
                , cash
            ).collectLatest {
                _resultApiLoading.emit(it)
            }
        }
    }

    /**
     * Same as requestMoveShopCash, but it sends mileage instead of cash.
     */
    fun requestMoveShopMileage(mileage: Int) {
        viewModelScope.launch(ioContext) {
            _resultApiLoading.emit(ResultApi.Loading())
            repository.requestSendMileageToShop(
                getLoginKey()
                , getSelOrderDetail().value.orderId
                , getSelOrderDetail().value.shopId
                , mileage
            ).collectLatest {
                _resultApiLoading.emit(it)
            }
        }
    }

    /**
     * On success, this emits the event with requestCode. Every result, success included, is then
     * passed to NaverMapCheckRetry.
     */
    fun requestNaverMapCheck(requestCode: Int) {
        viewModelScope.launch(ioContext) {
            val loginKey = getLoginKey()
            repository.setNaverMapUseCount(loginKey).collectLatest {
                if (it is ResultApi.Success) {
                    event(AppEvent.Event(requestCode))
                }
                NaverMapCheckRetry(requestCode, this@AssignViewModel)(it)
            }
        }
    }

    /**
     * Runs the payment change as a chain that stops at the first failed step: an optional customer
     * cost change, an optional pay type change when customerPayTypeBaro is set, then the payment
     * branch, and finally a detail reload. A step fails when it is not a Success or its ret_cd is
     * 0, and that result is emitted as the final state. While a card payment is pending (nid above
     * 0), nothing starts and event 1011 is emitted instead.
     */
    fun requestOrderPayChange(
        changePrice: Boolean
        , changeCost: Int
        , customerPayTypeBaro: Boolean
        , customerPayTypeBaroMileage: Int
        , customerPayTypeMileage: Boolean
        , customerPayTypeCash: Int
        , customerPayTypeCard: Int
        , customerPayCardType : Int
        , hipassType : Int
        , customerPayTypeFirst: Int
        , cardPayItem: ObjOrderCardPayApprovalList.Item?) {
        viewModelScope.launch(ioContext) {
            if (0L < (getStartCardPayFlow().value.nid)) {
                event(AppEvent.Event(1011, 0, 0L, "현재 진행중인 결제 건 이 있습니다."))
                return@launch
            }
            _resultApiLoading.emit(ResultApi.Loading())
            val selOrder = getSelOrderDetail().value
            // Without a selected detail there is nothing to change, so the method stops after
            // Loading.
            if (0L >= selOrder.orderId) {
                return@launch
            }

            // When no cost change is asked for, a Success with ret_cd 1 lets the chain continue.
            val changeCostResponse = if (changePrice) {
                requestChangeCustomerCost(selOrder.orderId, changeCost)
            } else {
                ResultApi.Success(ProcedureResult(1))
            }

            if (changeCostResponse !is ResultApi.Success) {
                _resultApiLoading.emit(changeCostResponse)
                return@launch
            }
            if (0 == changeCostResponse.data.ret_cd) {
                _resultApiLoading.emit(changeCostResponse)
                return@launch
            }

            val changePayTypeResponse = if (customerPayTypeBaro) {
                requestChangeCustomerPayType(selOrder.orderId, customerPayTypeBaroMileage)
            } else {
                // Without Baro, the cost step's result carries on to the checks below.
                ResultApi.Success(changeCostResponse.data)
            }

            if (changePayTypeResponse !is ResultApi.Success) {
                _resultApiLoading.emit(changePayTypeResponse)
                return@launch
            }
            if (0 == changePayTypeResponse.data.ret_cd) {
                _resultApiLoading.emit(changePayTypeResponse)
                return@launch
            }

            // Card payment info from any earlier attempt is cleared from AppDoc before a branch
            // below may set it again.
            getAppCore()?.getAppDoc()?.mOrderCardPayCancelInfo = null
            getAppCore()?.getAppDoc()?.mOrderCardPayRequestInfo = null
            getAppCore()?.getAppDoc()?.mOrderCardPayInfo = null

            // Branch one: mileage with a Baro mileage of 1 opens a payment log. The arguments are
            // positional. changeCost becomes the customer cost, customerPayTypeCard the remaining
            // amount, customerPayTypeCash the pay amount, customerPayCardType the tax-free amount
            // and customerPayTypeFirst the van company id; the van category of
            // customerPayTypeFirst also fills the type category and name. The pay type is 2 with a
            // cancel item and 1 without one.
            val result = if (customerPayTypeMileage && 1 == customerPayTypeBaroMileage) {
                val startLogResponse = requestCashPayStartLog(
                    selOrder.orderId
                    , changeCost
                    , customerPayTypeCard
                    , selOrder.arvPersonTelNum
                    , ""
                    , ObjOrderCardPayRequestInfo.getVanCategory(customerPayTypeFirst)
                    , if (null != cardPayItem) 2 else 1
                    , ObjOrderCardPayRequestInfo.getVanCategory(customerPayTypeFirst)
                    , customerPayTypeCash
                    , customerPayCardType
                    , customerPayTypeFirst)

                var retCd = 0
                var retMsg = ""
                if (startLogResponse is ResultApi.Success) {
                    val payStartLog = startLogResponse.data
                    // A positive retCode fills the request and info objects in AppDoc, stores the
                    // cancel item, and publishes PayStart with the log's retVal as nid, which
                    // blocks further pay changes until clearCardItem. Otherwise, retMsg carries
                    // the server message into a Success with ret_cd 0.
                    if (0 < payStartLog.retCode) {
                        getAppCore()?.getAppDoc()?.mOrderCardPayRequestInfo = ObjOrderCardPayRequestInfo()
                        getAppCore()?.getAppDoc()?.mOrderCardPayRequestInfo?.apply {
                            nid = payStartLog.retVal
                            dupKey = payStartLog.retDufKey
                            order_id = selOrder.orderId
                            type_category = ObjOrderCardPayRequestInfo.getVanCategory(customerPayTypeFirst)
                            pay_type_cd = if (null != cardPayItem) 2 else 1
                            pay_type_name = ObjOrderCardPayRequestInfo.getVanCategory(customerPayTypeFirst)
                            pay_amount = customerPayTypeCash
                            pay_request_tax_free_object_amount = customerPayCardType
                            van_company_id = customerPayTypeFirst
                            tran_type = if (null != cardPayItem) "credit_cancel" else "credit"
                            installment = hipassType
                        }
                        getAppCore()?.getAppDoc()?.mOrderCardPayInfo = ObjOrderCardPayInfo()
                        getAppCore()?.getAppDoc()?.mOrderCardPayInfo?.apply {
                            order_id = selOrder.orderId
                            order_num = selOrder.orderNum
                            customer_cost = changeCost
                            customer_pay_remain_amount = customerPayTypeCard
                            customer_pay_tax_free_remain_amount = customerPayCardType
                            customer_name = selOrder.customerName
                            customer_tel_num = selOrder.arvPersonTelNum
                            customer_email = payStartLog.customerEmail
                            van_company_id = customerPayTypeFirst
                            van_type_name = payStartLog.vanInfo
                            van_tid = payStartLog.tid
                            van_sub_id = payStartLog.subId
                            shop_biz_num = payStartLog.shopBizNum
                            shop_name = payStartLog.shopName
                            shop_ceo_name = payStartLog.shopCeoName
                            shop_address = payStartLog.shopAddress
                            shop_tel_num = payStartLog.shopTelNum
                        }
                        getAppCore()?.getAppDoc()?.mOrderCardPayCancelInfo = cardPayItem

                        // The last PayStart value is 999 when the pay amount differs from the cost
                        // and there is no cancel item; otherwise it is customerPayTypeBaroMileage,
                        // which is 1 in this branch. Example: a cost of 20000 and a pay of 15000
                        // with no item gives 999, while a pay of 20000 gives 1.
                        _startCardPayFlow.emit(
                            PayStart(
                                payStartLog.retVal
                                , customerPayTypeFirst
                                , null != cardPayItem
                                , hipassType
                                , if (customerPayTypeCash != changeCost && null == cardPayItem) 999 else customerPayTypeBaroMileage
                            )
                        )
                        retCd = 1
                    } else {
                        retMsg = payStartLog.retMsg
                    }
                } else if (startLogResponse is ResultApi.ApiError) {
                    retMsg = startLogResponse.message
                }
                ResultApi.Success(ProcedureResult(retCd, 0L, 0L, 0, retMsg))
            } else if (customerPayTypeMileage && 0 == customerPayTypeBaroMileage) {
                val cashPayResponse = requestCashPayResult(
                    cardPayItem?.nid ?: 0L
                    , selOrder.orderId
                    , if (null != cardPayItem) 2 else 1
                    , customerPayTypeCash)
                if (cashPayResponse is ResultApi.Success && 2L == cashPayResponse.data.ret_val) {
                    event(AppEvent.Event(2002))
                }
                cashPayResponse
            } else {
                ResultApi.Success(changePayTypeResponse.data)
            }

            _resultApiLoading.emit(result)
            // Once the cost and pay type steps have passed, the detail is reloaded whatever the
            // outcome of the payment branch.
            getOrderDetail(selOrder.orderId)
        }
    }

    /**
     * retryCount defaults to 0 and is handed, together with orderId, to OrderDetailLoader for
     * every result.
     */
    fun getOrderDetail(orderId: Long, retryCount: Int = 0) {
        viewModelScope.launch(ioContext) {
            _resultApiLoading.emit(ResultApi.Loading())
            // collectLatest cancels an unfinished block when the flow emits again, so only the
            // newest detail finishes its follow-up calls (item, receipts and then the fab menu).
            repository.getOrderDetail(getLoginKey(), orderId).collectLatest {
                OrderDetailLoader(this@AssignViewModel, retryCount, orderId)(it)
            }
        }
    }

    /**
     * Clears all card payment info in AppDoc and resets PayStart to nid 0, which lets
     * requestOrderPayChange start again.
     */
    fun clearCardItem() {
        getAppCore()?.getAppDoc()?.mOrderCardPayCancelInfo = null
        getAppCore()?.getAppDoc()?.mOrderCardPayRequestInfo = null
        getAppCore()?.getAppDoc()?.mOrderCardPayInfo = null
        viewModelScope.launch(ioContext) {
            _startCardPayFlow.emit(PayStart(0L))
        }
    }

    /**
     * Stores the order's state with hpCallId through the repository; no result is reported back.
     */
    fun updateOrderState(orderId: Long, hpCallId: Int) {
        viewModelScope.launch(ioContext) {
            repository.orderUpdateState(orderId, hpCallId)
        }
    }

    /**
     * 0 reads as immediate, and any other value as a requested number of minutes; for example, 15
     * gives 요청15분.
     */
    fun getShopRequestTime(shopRequestTime: Int) : String {
        return if (0 == shopRequestTime) "즉시" else "요청${shopRequestTime}분"
    }

    fun getStartCardPayFlow(): StateFlow<PayStart> {
        return startCardPayFlow
    }

    fun getOrderArrivePickupPlaceResultFlow(): StateFlow<ResultApi<ProcedureResult>> {
        return orderArrivePickupPlaceResultFlow
    }

    fun getOrderPackListFlow(): StateFlow<List<ObjOrder>> {
        return orderPackListFlow
    }

    /**
     * The parameters arrive as longitude then latitude but go to the repository as latitude then
     * longitude. No Loading is emitted; the single result, or the network error, goes to its own
     * flow.
     */
    fun requestOrderStateFlagDriverArrivePickupPlace(longitude: Double, latitude: Double) {
        viewModelScope.launch(ioContext) {
            _orderArrivePickupPlaceResultFlow.emit(
                repository.requestOrderStateFlagDriverArrivePickupPlace(
                    getLoginKey()
                    , selOrderItem.value.orderId
                    , latitude
                    , longitude).firstOrNull() ?: ResultApi.ApiError(resourceContextService.getString(R.string.failed_network_error))
            )
        }
    }

    /**
     * An order in state 5 is skipped entirely, without even a Loading emit. Otherwise the pack is
     * chosen as follows. When AppDoc does not limit running orders for this state, the received
     * pool's pack at the departure place is used, else the pack at the arrival place, else the
     * order alone. A limit, or a missing AppDoc, gives the order alone.
     */
    fun setBindOrderSel(order: ObjOrder, isCheckRunningOrder: Boolean) {
        viewModelScope.launch(ioContext) {
            if (5 == order.state_cd) {
                return@launch
            }
            _resultApiLoading.emit(ResultApi.Loading())

            val appCore = getAppCore() ?: run {
                _resultApiLoading.emit(ResultApi.NullResult())
                return@launch
            }

            val runningPackOrders = ArrayList<ObjOrder>()
            val recvPool = appCore.getAppDoc()?.mRecvOrderPool

            if (appCore.getAppDoc()?.isLimitRunningOrderCount(order.state_cd) == false) {
                if (recvPool?.isPack(order.dpt_locate_name, order.dpt_locate_coord, order.dpt_locate_address) == true) {
                    runningPackOrders.addAll(recvPool.getPack(order.dpt_locate_name, order.dpt_locate_coord, order.dpt_locate_address))
                } else if (recvPool?.isPack(order.arv_locate_name, order.arv_locate_coord, order.arv_locate_address) == true) {
                    runningPackOrders.addAll(recvPool.getPack(order.arv_locate_name, order.arv_locate_coord, order.arv_locate_address))
                } else {
                    runningPackOrders.add(order)
                }
            } else {
                runningPackOrders.add(order)
            }

            _orderPackListFlow.emit(runningPackOrders)

            // The marker title and auto map settings are loaded from the repository into their
            // flows before the map is built.
            val isMarkerTitle = repository.getIsMarkerTitleHide()
            isMarkerTitleHideFlow.value = isMarkerTitle
            isAutoMap.value = repository.getIsAutoMap()

            // Pool orders are added to the map only for a running order whose stored running check
            // is on.
            val isCheck = isCheckRunningOrder && repository.getRunningOrderCheck()

            // The markers use selOrderItem's current value, not the order passed in.
            buildMapOrders(selOrderItem.value, runningPackOrders, isCheck, isMarkerTitle)
            _resultApiLoading.emit(ResultApi.NullResult())
        }
    }

    /**
     * A pack order picked in the pack list becomes the selected order of the card and the map.
     */
    fun setSelPackOrder(order: ObjOrder) {
        viewModelScope.launch(ioContext) {
            // As in setBindOrderSel, pool orders are included only when the card is a running
            // order and the running check is on.
            OrderSelectHandler(order, this@AssignViewModel, isRunOrders.value && repository.getRunningOrderCheck())()
        }
    }

    /**
     * Stores the running-order check and rebuilds the markers with the new value straight away,
     * without reading it back.
     */
    fun setRunningChecked(ischeck: Boolean) {
        viewModelScope.launch(ioContext) {
            repository.setRunningOrderCheck(ischeck)
            buildMapOrders(selOrderItem.value, orderPackListFlow.value, ischeck, isMarkerTitleHideFlow.value)
        }
    }

    /**
     * Each result of the receipt request goes to OrderReceiptResultHandler. collectLatest cancels
     * the handling of an older result when a newer one arrives.
     */
    internal fun loadOrderReceipt(orderId: Long) {
        viewModelScope.launch(ioContext) {
            repository.requestOrderReceipt(getLoginKey(), orderId).collectLatest {
                OrderReceiptResultHandler(this@AssignViewModel)(it)
            }
        }
    }

}
