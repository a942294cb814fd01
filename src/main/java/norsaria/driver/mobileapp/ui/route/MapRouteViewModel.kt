/*
 * Turns the repository's waiting and running order lists into marker models for the route map
 * fragments, and keeps the map screen's toggles, batch selection and map commands. A one-second
 * timer updates a whole-minute clock. Each minute change re-runs the passMin stamp on both lists,
 * which then pass through the map-mode choice and the selection flags into mapMarkerOrderList. The
 * derived flows start eagerly in viewModelScope, so they hold values before any fragment collects.
 * setStartSetup picks the map mode, and until it runs the waiting list is shown. Batch assign
 * sends the selected ids with the GPS position and reports through resultApiLoading and eventFlow
 * toasts.
 */
package norsaria.driver.mobileapp.ui.route

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import norsaria.driver.mobileapp.R
import norsaria.driver.mobileapp.appmain.AppCore
import norsaria.driver.mobileapp.di.Qualifier
import norsaria.driver.mobileapp.event.AppEvent
import norsaria.driver.mobileapp.event.EventFlow
import norsaria.driver.mobileapp.event.MutableEventFlow
import norsaria.driver.mobileapp.event.asEventFlow
import norsaria.driver.mobileapp.model.LoginInfo
import norsaria.driver.mobileapp.model.OrderModel
import norsaria.driver.mobileapp.model.ProcedureResult
import norsaria.driver.mobileapp.resources.ResourceContextService
import norsaria.driver.mobileapp.retrofit.ResultApi
import norsaria.driver.mobileapp.tsutility.TsUtil
import norsaria.driver.mobileapp.ui.assign.model.OrderCheck
import norsaria.driver.mobileapp.ui.route.model.MapRouteRepository

/**
 * 주문 지도 목록: waiting orders (or, on the running map, the running ones) in a list and on the
 * map, with the driver's selection for a batch assign. Map events carry (event, latitude,
 * longitude).
 */
@HiltViewModel
class MapRouteViewModel @Inject constructor(
    private val repository: MapRouteRepository,
    private val resourceContextService: ResourceContextService,
    @Qualifier.MainDispatcher private val mainContext: CoroutineContext,
    @Qualifier.IoDispatcher private val ioContext: CoroutineContext,
    @Qualifier.DefaultDispatcher private val defaultContext: CoroutineContext
) : ViewModel() {

    /**
     * Fetched from the singleton on each read and nullable, so every use here goes through ?. and
     * silently skips when it is absent.
     */
    val appCore: AppCore?
        get() = AppCore.getInstance()

    val loginInfo: LoginInfo
        get() = repository.loginInfo

    /**
     * A map tap adds to the batch only when this and isViewSelectOrder are both true; setting
     * either to false empties the batch.
     */
    val isLockOrder = MutableStateFlow(false)
    val isViewSelectOrder = MutableStateFlow(false)
    /**
     * Loaded once from the repository in init; setAutoMap flips it in memory only, and
     * setAutoMapCheck is the separate persistent write.
     */
    val isAutoMap = MutableStateFlow(false)

    /** Also show the running orders on the waiting map. */
    val isRunOrder = MutableStateFlow(false)

    /**
     * Set by setStartSetup; when true, mapOrders shows only running orders and isRunOrder has no
     * effect.
     */
    private val isRunningMap = MutableStateFlow(false)

    /**
     * Every change assigns a new HashSet, since StateFlow skips a value equal to the current one
     * and an in-place change would leave nothing to emit. Holds at most 10 ids, enforced in
     * addSelected.
     */
    private val _selectedOrders = MutableStateFlow(HashSet<Long>())
    val selectedOrders: StateFlow<HashSet<Long>> = _selectedOrders.asStateFlow()

    /** The order picked on the map, drawn highlighted. */
    private val selOrderId = MutableStateFlow(0L)

    /**
     * Whole minutes since the epoch, e.g. second 119 gives minute 1 and second 120 gives minute 2;
     * it changes once a minute and only drives recomputation.
     */
    private val _localMinuteFlow = MutableStateFlow(TsUtil.getCurrentTimeStampSecond() / 60)
    val localMinuteFlow: StateFlow<Int> = _localMinuteFlow.asStateFlow()

    /** passMin is counted from the time the order was received (dateTicks2). */
    private fun List<OrderModel.Order>.withPassMin(): List<OrderModel.Order> {
        // One timestamp for the whole pass, so every order in a list is aged against the same
        // instant.
        val now = TsUtil.getCurrentTimeStampSecond()
        // Integer minutes since receipt: an order received 185 s ago gets passMin 3; a dateTicks2
        // of 0 or below gives 0.
        return map { it.copy(passMin = if (0 < it.dateTicks2) (now - it.dateTicks2) / 60 else 0) }
    }

    /**
     * The minute value is ignored; combining with it only re-runs withPassMin each minute even
     * when the list is unchanged. Holds an empty list until the repository emits.
     */
    val orderAcceptList: StateFlow<List<OrderModel.Order>> =
        combine(repository.getAcceptOrderList(), localMinuteFlow) { list, _ -> list.withPassMin() }
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    val orderRunningList: StateFlow<List<OrderModel.Order>> =
        combine(repository.getRunningOrderList(), localMinuteFlow) { list, _ -> list.withPassMin() }
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Chooses which list feeds the markers and is re-evaluated whenever any of its four inputs
     * changes.
     */
    private val mapOrders: Flow<List<OrderModel.Order>> =
        combine(orderAcceptList, orderRunningList, isRunningMap, isRunOrder) { accept, running, isRunMap, isRun ->
            when {
                isRunMap -> running
                // Waiting orders come first, then running ones.
                isRun -> accept + running
                else -> accept
            }
        }

    /**
     * isSelOrder is true for an order in the batch or for the single highlighted one; any change
     * to the orders, the batch or the highlight rebuilds the whole list.
     */
    val mapMarkerOrderList: StateFlow<List<OrderModel.MapOrder>> =
        combine(mapOrders, selectedOrders, selOrderId) { orders, selected, selId ->
            orders.map {
                OrderModel.MapOrder(
                    it.orderId, it.stateCd, it.shopName, it.dptLocateName, it.dptLocateX, it.dptLocateY,
                    it.arvLocateName, it.arvLocateName, it.arvLocateX, it.arvLocateY,
                    it.orderId in selected || it.orderId == selId, false
                )
            }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * One slot for map commands as (event, latitude, longitude). Assigning an equal Triple emits
     * nothing, so the same command twice in a row reaches collectors only if clearMapViewEvent ran
     * between them.
     */
    private val _mapViewEvent = MutableStateFlow(Triple(OrderCheck.MapViewEvent.NONE, 0.0, 0.0))
    val mapViewEvent: StateFlow<Triple<OrderCheck.MapViewEvent, Double, Double>> = _mapViewEvent.asStateFlow()

    /**
     * Posted by gpsUpdate with the marker list current at that moment.
     */
    private val _eventRouteSearch = MutableLiveData<List<OrderModel.MapOrder>?>()
    val eventRouteSearch: LiveData<List<OrderModel.MapOrder>?> = _eventRouteSearch

    private val _eventMapReady = MutableLiveData<Boolean>()
    val eventMapReady: LiveData<Boolean> = _eventMapReady

    /**
     * Loading while requestMultiBaecha runs, and back to NullResult when it ends.
     */
    private val _resultApiLoading = MutableStateFlow<ResultApi<ProcedureResult>>(ResultApi.NullResult())
    val resultApiLoading: StateFlow<ResultApi<ProcedureResult>> = _resultApiLoading.asStateFlow()

    private val _eventFlow = MutableEventFlow<AppEvent>()
    val eventFlow: EventFlow<AppEvent> = _eventFlow.asEventFlow()

    init {
        // Reads both stored switches once; an empty flow leaves the switch false.
        viewModelScope.launch(ioContext) {
            isAutoMap.value = repository.getAutoMapCheck().firstOrNull() ?: false
            isRunOrder.value = repository.getRunningOrderCheck().firstOrNull() ?: false
        }
        // Each new map list means the list and the map are ready for the own-location marker.
        viewModelScope.launch(mainContext) {
            // Collecting a StateFlow delivers its current value first, so this fires with the
            // initial empty list and marks the map ready before any orders arrive.
            mapMarkerOrderList.collect { _eventMapReady.value = true }
        }
        viewModelScope.launch(defaultContext) {
            // Seconds divided by 60 give the minute; the timer runs on the default dispatcher for
            // as long as viewModelScope lives.
            timerFlow(1000L).collect { updatePassTime(it / 60) }
        }
    }

    /**
     * The dispatchers are exposed so fragments, such as the marker collector, can switch to the
     * same contexts.
     */
    fun ioContext(): CoroutineContext = ioContext

    fun mainContext(): CoroutineContext = mainContext

    fun defaultContext(): CoroutineContext = defaultContext

    /**
     * Launches a coroutine per call so callers that cannot suspend can still emit.
     */
    fun event(event: AppEvent) {
        viewModelScope.launch(ioContext) {
            _eventFlow.emit(event)
        }
    }

    /**
     * When isMulti is false, the lock and selection view stay as they were; this method never
     * turns them off.
     */
    fun setStartSetup(isRunning: Boolean, isMulti: Boolean) {
        isRunningMap.value = isRunning
        // The multi map opens with the lock and the selection view on.
        if (isMulti) {
            isLockOrder.value = true
            isViewSelectOrder.value = true
        }
    }

    /**
     * Cold and endless: each collector gets its own loop, emitting the current second every
     * intervalMillis, and it stops only when the collecting scope is cancelled.
     */
    fun timerFlow(intervalMillis: Long): Flow<Int> = flow {
        while (true) {
            emit(TsUtil.getCurrentTimeStampSecond())
            delay(intervalMillis)
        }
    }

    fun updatePassTime(minute: Int) {
        // Writes only on a new minute, so the passMin lists recompute at most once a minute.
        if (_localMinuteFlow.value != minute) _localMinuteFlow.value = minute
    }

    fun setOrderListView() {
        // Re-syncs the clock at once; within the same minute, StateFlow emits nothing.
        _localMinuteFlow.value = TsUtil.getCurrentTimeStampSecond() / 60
    }

    /**
     * The order comes from the received pool; it is stored so both lists see it.
     */
    fun addOrder(orderId: Long, stateCd: Int) {
        // Returns without storing when any link of that chain is null.
        val order = appCore?.appDoc?.mRecvOrderPool?.get(orderId) ?: return
        viewModelScope.launch(ioContext) {
            repository.orderInsert(OrderModel.Order().apply {
                setOrder(order)
                // Set after setOrder so the passed state wins over any state that setOrder copies.
                this.stateCd = stateCd
            })
        }
    }

    fun delOrder(orderId: Long) {
        // The batch drops the id at once, before the store delete runs on IO.
        unSelectOrder(orderId)
        viewModelScope.launch(ioContext) {
            repository.orderDel(orderId)
        }
    }

    /**
     * A tap on the map: with the lock and the selection view on it adds the order to the batch,
     * otherwise it only highlights it (a second tap clears it).
     */
    fun selectOrder(orderId: Long) {
        if (isLockOrder.value && isViewSelectOrder.value) {
            // A map tap only adds; an id already in the batch stays, unlike the list row tap,
            // which flips it.
            if (orderId !in _selectedOrders.value) addSelected(orderId)
        } else {
            // Highlight toggle: with 42 highlighted, tapping 42 clears it to 0 and tapping 7 moves
            // it to 7.
            selOrderId.value = if (selOrderId.value == orderId) 0L else orderId
        }
    }

    /** A list row tap in selection mode flips the order in the batch. */
    fun setSelOrder(order: OrderModel.Order) {
        if (order.orderId in _selectedOrders.value) unSelectOrder(order.orderId) else addSelected(order.orderId)
    }

    private fun addSelected(orderId: Long) {
        // At most 10 orders go into one batch assign.
        if (10 <= _selectedOrders.value.size) {
            event(AppEvent.Toast(resourceContextService.getString(R.string.failed_multi_baecha_count_exceeded)))
            return
        }
        _selectedOrders.value = HashSet(_selectedOrders.value).apply { add(orderId) }
    }

    fun unSelectOrder(orderId: Long) {
        // An absent id returns before copying, so no new set is emitted.
        if (orderId in _selectedOrders.value) {
            _selectedOrders.value = HashSet(_selectedOrders.value).apply { remove(orderId) }
        }
    }

    /**
     * Sends the selected orders (1 to 10, unused slots 0) as one assign request; success clears the
     * selection.
     */
    fun requestMultiBaecha(isForce: Boolean) {
        // A snapshot of the set; the slot order follows HashSet iteration.
        val ids = _selectedOrders.value.toList()
        if (ids.isEmpty() || 10 < ids.size) return
        // Pads to 10 slots: ids [11, 12, 13] become [11, 12, 13, 0, 0, 0, 0, 0, 0, 0].
        val orderIds = Array(10) { ids.getOrElse(it) { 0L } }
        // Read before launching; without a fix, the request carries 0.0, 0.0.
        val location = appCore?.gpsItem
        viewModelScope.launch(ioContext) {
            _resultApiLoading.emit(ResultApi.Loading())
            // An empty result flow is turned into an ApiError with the network failure text.
            val ret = repository.setOrderMultiBaecha(
                loginInfo.login_key, orderIds,
                latitude = location?.latitude ?: 0.0,
                longitude = location?.longitude ?: 0.0
            ).firstOrNull() ?: ResultApi.ApiError(resourceContextService.getString(R.string.failed_network_error))
            when (ret) {
                is ResultApi.Success -> {
                    // Only ret_cd 1 clears the batch; other codes leave the orders selected.
                    // ret_msg is shown for any code.
                    if (1 == ret.data.ret_cd) {
                        _selectedOrders.value = HashSet()
                    }
                    if (!ret.data.ret_msg.isNullOrEmpty()) event(AppEvent.Toast(ret.data.ret_msg))
                }
                is ResultApi.ApiError -> event(AppEvent.Toast(ret.message))
                else -> {}
            }
            // Reached after every result kind, ending the loading state.
            _resultApiLoading.emit(ResultApi.NullResult())
        }
    }

    fun getAutoMapCheck(): Flow<Boolean> = repository.getAutoMapCheck()

    suspend fun setAutoMapCheck(isChecked: Boolean) {
        repository.setAutoMapCheck(isChecked)
    }

    fun setAutoMap() {
        // Not persisted; setAutoMapCheck does the stored write.
        isAutoMap.value = !isAutoMap.value
    }

    fun setRunningChecked(isChecked: Boolean) {
        // The state changes at once, and the stored switch follows on IO.
        isRunOrder.value = isChecked
        viewModelScope.launch(ioContext) {
            repository.setRunningOrderCheck(isChecked)
        }
    }

    fun setOrderLock(isLock: Boolean) {
        isLockOrder.value = isLock
        if (!isLock) _selectedOrders.value = HashSet()
    }

    fun setViewSelectOrder(isView: Boolean) {
        isViewSelectOrder.value = isView
        if (!isView) _selectedOrders.value = HashSet()
    }

    /** y is latitude and x longitude. */
    fun moveDpt(y: Double, x: Double) {
        // Latitude goes in the second slot and longitude in the third, the same as in
        // moveMyLocation and gpsUpdate.
        _mapViewEvent.value = Triple(OrderCheck.MapViewEvent.MOVE_DPT, y, x)
    }

    fun moveMyLocation() {
        // Without a GPS fix, no event is sent.
        appCore?.gpsItem?.let {
            _mapViewEvent.value = Triple(OrderCheck.MapViewEvent.MY_LOCATION, it.latitude, it.longitude)
        }
    }

    fun gpsUpdate() {
        val location = appCore?.gpsItem ?: return
        _mapViewEvent.value = Triple(OrderCheck.MapViewEvent.GPS_UPDATE, location.latitude, location.longitude)
        // postValue may be called off the main thread; several posts before the main thread runs
        // deliver only the last list.
        _eventRouteSearch.postValue(mapMarkerOrderList.value)
    }

    fun zoomIn() {
        // Zoom commands carry no position, so both coordinates are 0.0.
        _mapViewEvent.value = Triple(OrderCheck.MapViewEvent.ZOOM_IN, 0.0, 0.0)
    }

    fun zoomOut() {
        _mapViewEvent.value = Triple(OrderCheck.MapViewEvent.ZOOM_OUT, 0.0, 0.0)
    }

    fun clearMapViewEvent() {
        // Resets the slot so that a following identical command emits again.
        _mapViewEvent.value = Triple(OrderCheck.MapViewEvent.NONE, 0.0, 0.0)
    }

    /** Counts a use of the Naver map; a failed count is retried up to 5 times, 2 s apart. */
    fun requestNaverMapCheck(retryCount: Int) {
        viewModelScope.launch(ioContext) {
            val ret = repository.setNaverMapUseCount(loginInfo.login_key).firstOrNull()
            // Only an ApiError retries; a null or any other result ends the chain. Starting at 1,
            // attempts run with counts 1 through 6, which is five retries; starting at 0 gives
            // six.
            if (ret is ResultApi.ApiError && retryCount <= 5) {
                delay(2000L)
                // Each retry launches a new coroutine in viewModelScope, so clearing the view
                // model stops the chain.
                requestNaverMapCheck(retryCount + 1)
            }
        }
    }
}
