/*
 * Holds the state of the order map screen. This covers map options loaded from MapRepository, the
 * selected order and its pack, the marker list built from them, the text lines for the order card,
 * and a single-slot map view event. initData loads the options and the order on the io context,
 * then calls updateMarkers, which publishes runningOrders. Option setters change their flow at
 * once and save the new value through the repository on the io context. Button handlers write
 * mapViewEvent, and clearMapViewEvent sets it back to NONE.
 */
package norsaria.driver.mobileapp.ui.mapv2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlin.math.abs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import norsaria.driver.mobileapp.appmain.AppCore
import norsaria.driver.mobileapp.di.Qualifier
import norsaria.driver.mobileapp.model.OrderModel
import norsaria.driver.mobileapp.`object`.ObjOrder
import norsaria.driver.mobileapp.resources.ResourceContextService
import norsaria.driver.mobileapp.tsutility.TsUtil
import norsaria.driver.mobileapp.tsutility.Utility
import norsaria.driver.mobileapp.ui.assign.model.OrderCheck
import norsaria.driver.mobileapp.ui.mapv2.model.MapRepository

/**
 * 주문 지도: one order (with its pack and, if chosen, the other running orders) or only the
 * driver's position. Map settings are shared with the order card.
 */
@HiltViewModel
class MapViewModel @Inject constructor(
    val repository: MapRepository,
    private val resourceContextService: ResourceContextService,
    @Qualifier.MainDispatcher private val mainContext: CoroutineContext,
    @Qualifier.IoDispatcher private val ioContext: CoroutineContext,
    @Qualifier.DefaultDispatcher private val defaultDispatcher: CoroutineContext
) : ViewModel() {

    /**
     * Read on each access and may be null; every use below falls back to a default or skips its
     * work.
     */
    val appCore: AppCore?
        get() = AppCore.getInstance()

    /**
     * Keeps an empty order until initData gets a real one. Its orderId decides which marker is
     * flagged selected.
     */
    val selOrderItem = MutableStateFlow(OrderModel.Order())
    val isRunOrders = MutableStateFlow(false)
    val isMarkerTitleHideFlow = MutableStateFlow(false)
    val isAutoMap = MutableStateFlow(false)
    val isTrackingMode = MutableStateFlow(false)
    /**
     * Set only by setOrderArriveMarkerView. Unlike the other options, it is neither loaded from
     * nor saved to the repository.
     */
    val isOrderArriveMarkerView = MutableStateFlow(true)

    /**
     * Replaced as a whole list by each updateMarkers call.
     */
    private val _runningOrders = MutableStateFlow<List<OrderModel.MapOrder>>(emptyList())
    val runningOrders: StateFlow<List<OrderModel.MapOrder>> = _runningOrders.asStateFlow()

    /**
     * The selected order's pack: one order after initData, or empty for the driver-only map.
     */
    private val _orderPackListFlow = MutableStateFlow<List<ObjOrder>>(emptyList())
    val orderPackListFlow: StateFlow<List<ObjOrder>> = _orderPackListFlow.asStateFlow()

    /**
     * Holds one pending event. A new event set before clearMapViewEvent replaces the old one, and
     * setting the current value again does not reach collectors, because StateFlow compares
     * values.
     */
    private val _mapViewEvent = MutableStateFlow(OrderCheck.MapViewEvent.NONE)
    val mapViewEvent: StateFlow<OrderCheck.MapViewEvent> = _mapViewEvent.asStateFlow()

    private val _locateDptInfo = MutableStateFlow("")
    val locateDptInfo: StateFlow<String> = _locateDptInfo.asStateFlow()
    private val _locateArvInfo = MutableStateFlow("")
    val locateArvInfo: StateFlow<String> = _locateArvInfo.asStateFlow()
    private val _locateCostInfo = MutableStateFlow("")
    val locateCostInfo: StateFlow<String> = _locateCostInfo.asStateFlow()

    /**
     * Loaded in initData and 0 until then.
     */
    var appExtendOption = 0
        private set

    /**
     * Seconds timestamp of the last my-location tap made while tracking was off. It starts at 0.
     */
    private var clickMyLocation = 0

    /**
     * Compass azimuth in degrees; a reading of 0 or less counts as none, and turns of 5 degrees or
     * less are not passed on.
     */
    val bearingDiff: Flow<Double> = flow {
        // With no app core, sensor manager or azimuth flow, this flow ends without values. Each
        // reading is compared with the last one let through: after 100 passes, 104 is dropped and
        // 108 passes.
        AppCore.getInstance()?.sensorManager?.azimuthFlow?.let { emitAll(it) }
    }.filter { 0.0f < it }
        .map { it.toDouble() }
        .distinctUntilChanged { old, new -> abs(old - new) <= 5.0 }

    fun ioContext(): CoroutineContext = ioContext

    fun mainContext(): CoroutineContext = mainContext

    /**
     * Empty when there is no login info.
     */
    private fun getLoginKey(): String = appCore?.appDoc?.mLoginInfoHttp?.login_key ?: ""

    /**
     * @param orderId -2 shows only the driver (and the running orders when chosen); otherwise the
     * given order is shown.
     */
    fun initData(orderId: Long, order: ObjOrder?) {
        // The options are read before the markers are built, because updateMarkers takes the
        // running-order and title-hide choices as arguments.
        viewModelScope.launch(ioContext) {
            appExtendOption = repository.getAppExtendOption()
            isAutoMap.value = repository.getIsAutoMap()
            isTrackingMode.value = repository.getTrackingMode()
            val isHide = repository.getIsMarkerTitleHide()
            isMarkerTitleHideFlow.value = isHide
            isRunOrders.value = repository.getRunningOrderCheck()

            val packs = ArrayList<ObjOrder>()
            // This is skipped for -2, a null order, or an order id of 0 or less. The pack then
            // stays empty and selOrderItem keeps its empty order.
            if (-2L != orderId && null != order && 0L < order.order_id) {
                selOrderItem.value = OrderModel.Order().apply { setOrder(order) }
                packs.add(order)
                setLocateInfo(order)
            }
            _orderPackListFlow.value = packs
            // With an empty pack, only the running orders, when chosen, become markers.
            updateMarkers(selOrderItem.value, packs, isRunOrders.value, isHide)
        }
    }

    private fun setLocateInfo(order: ObjOrder) {
        val addressViewType = appCore?.appDoc?.mAddressViewType ?: 0
        // The alternative arrival address is used only with address view type 1, and only when it
        // is not empty.
        val arvName = if (1 == addressViewType && order.arv_locate_alternative_address.isNotEmpty()) {
            order.arv_locate_alternative_address
        } else {
            order.arv_locate_address
        }
        _locateDptInfo.value = String.format("[%s] [%s/%s]", order.shop_name, order.dpt_locate_name,
            ObjOrder.getShopPayTypeName(order.shop_cost_pay_type_cd))
        _locateArvInfo.value = String.format("[%s] [%s]", arvName, order.arv_locate_memo)
        // The second amount is what the shop pays the driver; the distance is the order's own.
        val distance = if (0 < order.order_distance) TsUtil.formatDistance(order.order_distance) else ""
        // Example: with shop_cost 5000, a company take of 500 and a discount of 300, the second
        // amount is 4,700원. A distance of 0 or less leaves the last brackets empty.
        _locateCostInfo.value = String.format("[%,d원] [%,d원] [%s]", order.customer_cost,
            order.shop_cost - order.shop_cost_company_take_amount - order.driver_shop_cost_discount_amount, distance)
    }

    /**
     * Departure addresses pass an empty memo and extra flag 0; only the arrival uses the order's
     * memo and extra_flag.
     */
    private fun toMapOrder(order: ObjOrder, isSel: Boolean, isHide: Boolean): OrderModel.MapOrder {
        return OrderModel.MapOrder(
            order.order_id,
            order.state_cd,
            order.shop_name,
            getAddressType(order.dpt_locate_name, order.dpt_locate_address, order.dpt_locate_alternative_address, "", 0, order.state_cd),
            order.dpt_locate_crypt_x,
            order.dpt_locate_crypt_y,
            order.arv_locate_name,
            getAddressType(order.arv_locate_name, order.arv_locate_address, order.arv_locate_alternative_address, order.arv_locate_memo, order.extra_flag, order.state_cd),
            order.arv_locate_crypt_x,
            order.arv_locate_crypt_y,
            isSel,
            isHide)
    }

    /**
     * Adds the address view type and two config flags, each 0 when app core or login info is
     * missing, to the order's values.
     */
    private fun getAddressType(locateName: String, locateAddress: String, roadAddress: String, locateMemo: String, extraFlag: Int, stateCd: Int): String {
        return Utility.getAddressType(locateName
            , locateAddress
            , roadAddress
            , locateMemo
            , extraFlag
            , appCore?.appDoc?.mAddressViewType ?: 0
            , appCore?.appDoc?.mLoginInfoHttp?.company_driver_app_config_flag ?: 0
            , appCore?.appDoc?.mLoginInfoHttp?.driver_config_flag ?: 0
            , stateCd
        )
    }

    /**
     * The selected order comes first and is the only one flagged selected; its pack follows, then,
     * when isRun, the other orders in state 4 or 5 from the pool.
     */
    suspend fun updateMarkers(selOrder: OrderModel.Order, packs: List<ObjOrder>, isRun: Boolean, isHide: Boolean) {
        val items = ArrayList<OrderModel.MapOrder>()
        // Ids already added. A duplicate in the pack, or a pack order found again in the pool, is
        // skipped.
        val shownIds = HashSet<Long>()
        packs.forEach {
            if (shownIds.add(it.order_id)) items.add(toMapOrder(it, it.order_id == selOrder.orderId, isHide))
        }
        // sortByDescending is stable, so the selected order moves to the front and the rest keep
        // their pack order.
        items.sortByDescending { it.isSelOrder }
        if (isRun) {
            val pool = appCore?.appDoc?.mRecvOrderPool
            if (null != pool) {
                // The loop walks a new list copied from the pool here, not the pool's list itself.
                for (order in ArrayList(pool.list)) {
                    if (order.state_cd in 4 until 6 && shownIds.add(order.order_id)) {
                        items.add(toMapOrder(order, false, isHide))
                    }
                }
            }
        }
        // A list equal to the current one is not sent to collectors again.
        _runningOrders.emit(items)
    }

    /**
     * Reports a Naver map use for the login key. Each result from the repository flow goes to
     * NaverMapCheckRetry with retryCount.
     */
    fun requestNaverMapCheck(retryCount: Int) {
        viewModelScope.launch(ioContext) {
            repository.setNaverMapUseCount(getLoginKey()).collectLatest {
                NaverMapCheckRetry(retryCount, this@MapViewModel)(it)
            }
        }
    }

    /**
     * MapActivity calls this on each GPS update from the app controller.
     */
    fun gpsUpdate() {
        _mapViewEvent.value = OrderCheck.MapViewEvent.GPS_UPDATE
    }

    fun clearMapViewEvent() {
        _mapViewEvent.value = OrderCheck.MapViewEvent.NONE
    }

    fun moveDpt() {
        _mapViewEvent.value = OrderCheck.MapViewEvent.MOVE_DPT
    }

    fun moveArv() {
        _mapViewEvent.value = OrderCheck.MapViewEvent.MOVE_ARV
    }

    fun zoomIn() {
        _mapViewEvent.value = OrderCheck.MapViewEvent.ZOOM_IN
    }

    fun zoomOut() {
        _mapViewEvent.value = OrderCheck.MapViewEvent.ZOOM_OUT
    }

    fun moveMyLocation() {
        // Two taps within 2 seconds turn tracking on; a tap while tracking turns it off.
        if (isTrackingMode.value) {
            setTrackingMode(false)
        } else {
            val currentTimeSec = TsUtil.getCurrentTimeStampSecond()
            // Taps at 100 and 102 seconds give 2, which turns tracking on; taps at 100 and 103
            // give 3, which does not. The first tap compares with 0.
            if (2 >= (currentTimeSec - clickMyLocation)) {
                setTrackingMode(true)
            }
            // This is recorded even right after tracking was turned on, replacing the 0 that
            // setTrackingMode set.
            clickMyLocation = currentTimeSec
        }
        // Sent on every tap, whatever happened to tracking.
        _mapViewEvent.value = OrderCheck.MapViewEvent.MY_LOCATION
    }

    fun setClickMyLocation(clickMyLocation: Int) {
        this.clickMyLocation = clickMyLocation
    }

    /**
     * The flow changes at once; the setting is saved later on the io context. Turning tracking on
     * clears the tap time.
     */
    fun setTrackingMode(isTracking: Boolean) {
        if (isTracking) {
            clickMyLocation = 0
        }
        isTrackingMode.value = isTracking
        viewModelScope.launch(ioContext) {
            repository.setTrackingMode(isTracking)
        }
    }

    /**
     * Each call flips the value and saves the new one.
     */
    fun setAutoMap() {
        val isAuto = !isAutoMap.value
        isAutoMap.value = isAuto
        viewModelScope.launch(ioContext) {
            repository.setAutoMapCheck(isAuto)
        }
    }

    fun setOrderArriveMarkerView(isChecked: Boolean) {
        isOrderArriveMarkerView.value = isChecked
    }

    /**
     * On the io context, the choice is saved first and then the markers are rebuilt with the
     * current pack and title setting.
     */
    fun setRunningChecked(isChecked: Boolean) {
        isRunOrders.value = isChecked
        viewModelScope.launch(ioContext) {
            repository.setRunningOrderCheck(isChecked)
            updateMarkers(selOrderItem.value, orderPackListFlow.value, isChecked, isMarkerTitleHideFlow.value)
        }
    }

    /**
     * Without an argument, isChecked reaches MarkerTitleHideUpdate as null.
     */
    fun setIsMarkerTitleHide(isChecked: Boolean? = null) {
        viewModelScope.launch(ioContext) {
            MarkerTitleHideUpdate(isChecked, this@MapViewModel)()
        }
    }
}
