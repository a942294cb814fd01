/*
 * Drives the driver's main screen by copying orders from the app-wide AppCore document into the
 * repository and exposing the repository's lists as filtered and sorted StateFlows. Waiting orders
 * go through isOrderVisible and sortOrderList each time the repository emits, while the
 * accepted-order maps are shared by the sync, add, delete and location-refresh coroutines.
 * Background loops started in init poll the cash point every 10 seconds, refresh accepted-order
 * distances every 5 seconds and, when the shop config enables it, run automatic assignment once a
 * second. Most request methods collect a repository flow and hand each emitted value to a helper
 * such as OrderStateUpdater.
 */
package norsaria.driver.mobileapp.ui.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.naver.maps.geometry.LatLng
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.encodeToJsonElement
import javax.inject.Inject
import norsaria.driver.mobileapp.appmain.AppCore
import norsaria.driver.mobileapp.di.Qualifier
import norsaria.driver.mobileapp.event.IAppNotify
import norsaria.driver.mobileapp.model.ChatModel.ChatItem
import norsaria.driver.mobileapp.model.DriverControl
import norsaria.driver.mobileapp.model.LoginInfo
import norsaria.driver.mobileapp.model.OrderModel.Order
import norsaria.driver.mobileapp.model.ProcedureResult
import norsaria.driver.mobileapp.`object`.ObjCompanyList
import norsaria.driver.mobileapp.`object`.ObjLoginInfoHttp
import norsaria.driver.mobileapp.`object`.ObjOnDuty
import norsaria.driver.mobileapp.`object`.ObjOrder
import norsaria.driver.mobileapp.resources.ResourceContextService
import norsaria.driver.mobileapp.retrofit.ResultApi
import norsaria.driver.mobileapp.tsutility.JsonTsObject
import norsaria.driver.mobileapp.tsutility.TsUtil
import norsaria.driver.mobileapp.ui.OrderBaechaActivity
import norsaria.driver.mobileapp.ui.assign.AssignActivity
import norsaria.driver.mobileapp.ui.main.model.MainRepository

/**
 * Every coroutine here runs in viewModelScope, so the endless loops started in init stop only when
 * the ViewModel is cleared.
 */
@HiltViewModel
class MainViewModel @Inject constructor(
    internal val repository: MainRepository,
    private val resourceContextService: ResourceContextService,
    @Qualifier.MainDispatcher private val mainContext: CoroutineContext,
    @Qualifier.IoDispatcher private val ioContext: CoroutineContext,
    @Qualifier.DefaultDispatcher private val defaultDispatcher: CoroutineContext,
) : ViewModel() {
    /**
     * Bit sets tested with masks such as 0x40000, 0x40 and 0x20000000; init loads them from the
     * repository and setOption or setCheckedExtendFlag replace them.
     */
    val appOption = MutableStateFlow(0)
    val appExtendOption = MutableStateFlow(0)
    /**
     * These display settings are only stored here; the UI pushes them through the matching setters
     * near the end of the class.
     */
    val orderTextSizeFlow = MutableStateFlow(0)
    val runTextSizeFlow = MutableStateFlow(0)
    val doneTextSizeFlow = MutableStateFlow(0)
    val addressViewTypeFlow = MutableStateFlow(0)
    val mainTabTextColorFlow = MutableStateFlow(0)
    val recArvOrderColorFlow = MutableStateFlow(0)
    val recArvOrderDistanceFlow = MutableStateFlow(0)
    val shareOrderColorFlow = MutableStateFlow(0)

    /**
     * Holds 1 until init replaces it with the login's driver_attend; setDriverAttend updates it
     * after a successful reply.
     */
    val driverAttendType = MutableStateFlow(1)
    val isOrderTouchLock: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Search filter for isOrderVisible: first picks the fields (0 all, 1 shop name, 2 destination
     * name and addresses, 3 memo), second is the text, and blank text turns the search off. It is
     * read only when the repository's waiting list emits, so a new value shows on the next
     * emission.
     */
    var selOrderSearchText: Pair<Int, String> = Pair(0, "")

    /**
     * Standalone or group-head waiting orders keyed by order id; startAcceptOrderSync and addOrder
     * fill it, delOrder removes from it, and the location loop reads it to refresh distances from
     * other coroutines, hence the concurrent map.
     */
    private val acceptOrderHashMap = ConcurrentHashMap<Long, Order>()
    /**
     * Group-head order id to the ids bound to it; writes are also wrapped in synchronized because
     * the HashSet values are not thread-safe on their own.
     */
    private val acceptBindOrderHashMap = ConcurrentHashMap<Long, HashSet<Long>>()

    /**
     * Sort code for waiting orders as decoded by sortOrderList; seeded from appDoc.mOrderSort in
     * init and changed by setOrderSortType.
     */
    private val sortTypeFlow = MutableStateFlow(0)

    /**
     * Seeded from appDoc.mOrderDoneSort in init and changed by setDoneOrderSortType.
     */
    private val doneSortTypeFlow = MutableStateFlow(0)

    /**
     * Progress of the last order-state or attendance request: set to Loading before the request
     * and back to NullResult by setApiLoadingClear.
     */
    internal val _resultApiLoading = MutableStateFlow<ResultApi<ProcedureResult>>(ResultApi.NullResult())
    val resultApiLoading: StateFlow<ResultApi<ProcedureResult>> = _resultApiLoading.asStateFlow()

    internal val _driverCallMoneyFlow = MutableStateFlow("")
    val driverCallMoneyFlow: StateFlow<String> = _driverCallMoneyFlow.asStateFlow()

    val filterOrderCountState2 = MutableStateFlow(0)
    val allOrderCountState2 = MutableStateFlow(0)
    val allOrderRunningCountState = MutableStateFlow(0)
    val allOrderDoneCountState = MutableStateFlow(0)
    /**
     * Size of appDoc's chat data, refreshed by setReadChatData.
     */
    val allChatDataCount = MutableStateFlow(0)

    /**
     * Last appDoc.mChatMinNid a chat request was made for; requestChatDataList refuses to repeat a
     * request for the same value.
     */
    var chatMinNid: Long = -1L

    /**
     * Grows only by appending in addChatData; nothing in this class removes items.
     */
    internal val _chatDataList = MutableStateFlow<List<ChatItem>>(emptyList())
    private val _chatUserList = MutableStateFlow<List<DriverControl>>(emptyList())

    val chatUserList: StateFlow<List<DriverControl>> = _chatUserList.asStateFlow()

    /**
     * Set to Loading by requestChatDataList just before it starts collecting the chat flow.
     */
    val chatResultData = MutableStateFlow<ResultApi<ProcedureResult>>(ResultApi.NullResult())

    /**
     * Shared eagerly so its value is already current when the auto-assign loop reads it without
     * subscribing.
     */
    private val assignLocateList = repository.assignLocateList.stateIn(viewModelScope, SharingStarted.Eagerly, listOf())

    /**
     * Pairs both option sets for the UI and keeps the upstream alive for one second after the last
     * subscriber leaves.
     */
    val options: StateFlow<Pair<Int, Int>> = combine(
        appOption, appExtendOption
    ) { option, extendOption ->
        Pair(option, extendOption)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(1000), Pair(0, 0))

    /**
     * Repository list for code 2, filtered with isOrderVisible on each emission and deduplicated,
     * then sorted by sortTypeFlow only while limit_new_order is 0 or less; otherwise the
     * repository order is kept. The filter also reads plain vars and appCore data, so changing
     * those does not refilter until the repository emits again.
     */
    val viewOrderList: StateFlow<List<Order>> = combine(
        repository.getOrders(2).map { filterOrders(it) }.distinctUntilChanged(), sortTypeFlow
    ) { list, sort ->
        if (loginInfo.limit_new_order <= 0) sortOrderList(list, sort) else list
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), listOf())

    /**
     * Repository list for code 4, passed through without filtering or sorting.
     */
    val viewRunList: StateFlow<List<Order>> = repository.getOrders(4).stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), listOf())

    /**
     * Sorted by done time: sort 1 ascending (완료순▲), otherwise descending (완료순▼).
     */
    val viewDoneList: StateFlow<List<Order>> = combine(
        repository.getOrders(6), doneSortTypeFlow
    ) { list, sort ->
        if (sort == 1) list.sortedBy { it.dateTicks6 } else list.sortedByDescending { it.dateTicks6 }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), listOf())

    /**
     * Follows _chatDataList while subscribed, starting from an empty list.
     */
    val viewChatDataList: StateFlow<List<ChatItem>> = _chatDataList.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), listOf())

    /**
     * Held so setOrderListView and setOrderRunList can tell whether a sync is still running before
     * starting another.
     */
    private var orderListJob: Job? = null
    private var orderRunListJob: Job? = null

    /**
     * Index into appDoc.mDlgSelListDistance; the key found there is the maximum pickup distance in
     * isOrderVisible, and 0 means no limit.
     */
    var orderDistance = 0
    /**
     * Lock mode for isOrderVisible: 1, 3, 4 and 5 filter, any other value shows all, and driver
     * app config flags can override it.
     */
    var showOrderType = 0
    /**
     * Minutes derived from the last updatePassTime call.
     */
    var prevMinute = 0

    init {
        // Loads saved options and both sort codes; appDoc values default to 0 when AppCore is not
        // available.
        viewModelScope.launch(ioContext) {
            appOption.emit(repository.getAppOption())
            appExtendOption.emit(repository.getAppExtendOption())
            driverAttendType.emit(loginInfo.driver_attend)

            val orderSort = appCore?.appDoc?.mOrderSort ?: 0
            sortTypeFlow.emit(orderSort)

            val orderDoneSort = appCore?.appDoc?.mOrderDoneSort ?: 0
            doneSortTypeFlow.emit(orderDoneSort)
        }

        // Tab counters: the stored rows per state, and the waiting orders left after filtering.
        viewModelScope.launch(ioContext) {
            repository.orderCount.collect { counts ->
                allOrderCountState2.emit(counts.filter { it.stateCd == 2 }.sumOf { it.count })
                allOrderRunningCountState.emit(counts.filter { it.stateCd in 3..5 }.sumOf { it.count })
                allOrderDoneCountState.emit(counts.filter { it.stateCd == 6 }.sumOf { it.count })
            }
        }
        viewModelScope.launch(ioContext) {
            // Collecting from viewModelScope keeps viewOrderList subscribed for the ViewModel's
            // whole life, so its WhileSubscribed timeout never stops it.
            viewOrderList.collect { filterOrderCountState2.emit(it.size) }
        }

        startCashPointPolling()

        // Recalculates the distances of accepted orders whenever the current position changes enough
        viewModelScope.launch(ioContext) {
            // Starting from 0,0 and tick 0 means the first real reading is normally far enough or
            // old enough to update at once.
            var lastLongitude = 0.0
            var lastLatitude = 0.0
            var lastTick = 0
            while (true) {
                appCore?.locationService?.currentLocation?.let { location ->
                    val tick = TsUtil.getCurrentTimeStampSecond()
                    val distance = TsUtil.getDistance(lastLatitude, lastLongitude, location.latitude, location.longitude)
                    val checkDistance = loginInfo.check_diff_distance
                    // The update is skipped only when the move is within check_diff_distance (or
                    // that check is off with 0) and either 30 seconds have not passed or a
                    // coordinate is unchanged. Example with threshold 100: a 150 move updates at
                    // once, while a 50 move updates only after more than 30 seconds with both
                    // coordinates changed.
                    if (checkDistance == 0 || checkDistance >= distance) {
                        if (30 >= tick - lastTick || location.latitude == lastLatitude || location.longitude == lastLongitude) {
                            return@let
                        }
                    }
                    lastTick = tick
                    lastLongitude = location.longitude
                    lastLatitude = location.latitude
                    // Writes the new distances both to the in-memory order and to its stored row,
                    // so later reads of either agree.
                    acceptOrderHashMap.values.forEach { order ->
                        val dptDistance = TsUtil.getComparePositionRange(
                            lastLongitude, lastLatitude, order.dptLocateX, order.dptLocateY
                        )
                        val arvDistance = TsUtil.getComparePositionRange(
                            lastLongitude, lastLatitude, order.arvLocateX, order.arvLocateY
                        )
                        order.dptDistance = dptDistance
                        order.arvDistance = arvDistance
                        repository.updateOrderDistance(order.orderId, dptDistance, arvDistance)
                    }
                }
                // Polls every 5 seconds; with no current location the pass changes nothing.
                delay(5000L)
            }
        }

        startAutoAssignLoop()
    }

    private fun filterOrders(orderList: List<Order>): List<Order> {
        return orderList.filter { order -> isOrderVisible(order) }
    }

    /**
     * Every 10 seconds, when bit 0x40000 of appOption is set and AppCore has flagged a request,
     * asks for the cash point and clears the flag. The flag is cleared as soon as the request
     * coroutine is launched, not when its reply arrives. delay returns Unit, so the loop condition
     * always holds and the loop ends only with viewModelScope.
     */
    private fun startCashPointPolling() {
        viewModelScope.launch(ioContext) {
            do {
                if ((appOption.value and 0x40000) > 0) {
                    if (appCore?.isRequestCashPoint == true) {
                        requestDriverCallMoney()
                        appCore?.isRequestCashPoint = false
                    }
                }
            } while (delay(10 * 1000L) == Unit)
        }
    }

    /**
     * Applies the rules in sequence, and the sequence matters: the early true for always-visible
     * orders skips the distance, lock, share list, area and search rules below. An off-duty driver
     * (driver_attend 0) sees nothing.
     */
    private fun isOrderVisible(order: Order): Boolean {
        if (loginInfo.driver_attend == 0) return false

        val comp = repository.loginInfo.company_id
        val config = repository.loginInfo.driver_config_flag
        val drApp = repository.loginInfo.company_driver_app_config_flag
        val drCompany = repository.loginInfo.company_driver_config_flag

        val option = appOption.value
        val flag = order.extraFlag

        // Standby orders are always hidden, and orders flagged for own-company drivers need the
        // login company to be the order's company or its obtaining company.
        if ((flag and ObjOrder.EXTRA_FLAG.EXTRA_INFO_FLAG_ORDER_BAECHA_STANDBY.value) > 0) return false
        if ((flag and ObjOrder.EXTRA_FLAG.EXTRA_INFO_FLAG_ONLY_JASA_DRIVER_USE.value) > 0) {
            if (comp != order.companyId && comp != order.obtainCompanyId) return false
        }

        // With forced assignment configured, any entry in mCompanyBaechaOrders hides every waiting
        // order.
        if ((drCompany and ObjLoginInfoHttp.DRIVER_COMPANY_CONFIG_FLAG.FORCED_ORDER_ASSIGN_HIDE_OTHER.value) > 0) {
            if ((appCore?.appDoc?.mCompanyBaechaOrders?.size ?: 0) > 0) return false
        }

        // Own-company orders return early only with ORDER_ALWAYS_VISIBLE. Other companies' orders
        // return early when that company's share flag has ORDER_ALWAYS_VISIBLE, and otherwise must
        // pass the pay-type check.
        if (comp == order.companyId) {
            if ((drApp and ObjLoginInfoHttp.DRIVER_APP_CONFIG_FLAG.ORDER_ALWAYS_VISIBLE.value) > 0) return true
        } else {
            if (appCore?.appDoc?.mCompanyCallList?.list?.firstOrNull { order.companyId == it.company_id }?.let { (it.share_config_flag and ObjCompanyList.ORDER_ALWAYS_VISIBLE) > 0 } == true) return true
            if (!order.isCheckPayTypeOrder(appCore?.appDoc?.mCompanyCallList)) return false
        }

        val level1 = repository.loginInfo.company_lev1_id

        var distance = appCore?.appDoc?.mDlgSelListDistance?.getObject(orderDistance)?.key ?: 0
        var lock = showOrderType
        // The app config flags override the chosen lock, and SHOW_ONLY_JASA_ORDER wins when both
        // flags are set.
        if ((drApp and ObjLoginInfoHttp.DRIVER_APP_CONFIG_FLAG.SHOW_ONLY_JASA_ORDER.value) > 0) {
            lock = 1
        } else if ((drApp and ObjLoginInfoHttp.DRIVER_APP_CONFIG_FLAG.SHOW_ONLY_VIEW_ALL_ORDERS.value) > 0) {
            lock = 0
        }

        // DISTANCE_CIRCLE_LOCK forces the distance limit off, whatever orderDistance selects.
        if ((drCompany and ObjLoginInfoHttp.DRIVER_COMPANY_CONFIG_FLAG.DISTANCE_CIRCLE_LOCK.value) > 0) {
            distance = 0
        }
        if ((drCompany and ObjLoginInfoHttp.DRIVER_COMPANY_CONFIG_FLAG.REORDER_VIEW_FIX.value) <= 0) {
            // Reorders are hidden while appOption bit 0x40 is set, unless the company config has
            // REORDER_VIEW_FIX.
            if (order.isReOrder && (option and 0x40) > 0) {
                return false
            }
        }

        if ((flag and ObjOrder.EXTRA_FLAG.EXTRA_INFO_FLAG_SELF_CONTROL_CALL.value) > 0) {
            if ((option and 0x20000000) > 0) {
                return false
            }
        }

        // Example: a key of 3000 hides an order whose dptDistance is 3500, in the units
        // getComparePositionRange returns.
        if (distance > 0) {
            if (order.dptDistance > distance) return false
        }

        // Lock 1 keeps only isMyOrder orders, 3 keeps only the others, 4 keeps the login's level-1
        // company group and 5 excludes it.
        if (lock == 1) {
            if (!order.isMyOrder(comp, appCore?.appDoc?.mCompanyCallList)) {
                return false
            }
        } else if (lock == 3) {
            if (order.isMyOrder(comp, appCore?.appDoc?.mCompanyCallList)) {
                return false
            }
        } else if (lock == 4) {
            if (order.companyLevel1Id != level1) return false
        } else if (lock == 5) {
            if (order.companyLevel1Id == level1) return false
        }

        val companyShares = appCore?.appDoc?.mSelCompanyList

        // A non-empty selected company list works as an allow-list: an order whose company is not
        // in it, or matches with an id of 0 or less, is hidden.
        if (companyShares?.list != null && companyShares.list.isNotEmpty()) {
            if ((companyShares.list.firstOrNull { it.company_id == order.companyId }?.company_id
                    ?: 0) <= 0
            ) {
                return false
            }
        }

        val polls = appCore?.appDoc?.mPolyGonList
        // Area filtering applies only with LOCATE_AREA_SETUP, at least one polygon and positive
        // destination coordinates; orders without coordinates pass. LatLng takes latitude first,
        // so Y is the latitude and X the longitude.
        if (polls != null && (config and ObjLoginInfoHttp.DRIVER_CONFIG_FLAG.LOCATE_AREA_SETUP.value) > 0) {
            if (polls.isNotEmpty() && 0 < order.arvLocateX && 0 < order.arvLocateY) {
                LatLng(order.arvLocateY, order.arvLocateX).also { pos ->
                    var isPassed = false
                    // isPassed becomes true if any polygon contains the destination;
                    // return@forEach only moves on to the next polygon.
                    polls.forEach {
                        val isInPolygon = TsUtil.isPointInPolygon(pos, it)
                        if (isInPolygon) {
                            isPassed = true
                            return@forEach
                        }
                    }
                    if (!isPassed) {
                        return false
                    }
                }
            }
        }

        // An order passes when any field in the chosen group contains the text; with type 0, shop
        // name, the three destination fields and memo are all tried.
        if (selOrderSearchText.second.isNotBlank()) {
            val (type, text) = selOrderSearchText
            val chkShopName = (type == 0 || 1 == type) && TsUtil.isContainsString(order.shopName, text)
            val chkAddress = (type == 0 || 2 == type) && TsUtil.isContainsString(order.arvLocateName, text)
            val chkAddress1 = (type == 0 || 2 == type) && TsUtil.isContainsString(order.arvLocateAddress, text)
            val chkAddress2 = (type == 0 || 2 == type) && TsUtil.isContainsString(order.arvLocateAlternativeAddress, text)
            val chkMemo = (type == 0 || 3 == type) && TsUtil.isContainsString(order.shopRequestMemo, text)
            if (!(chkShopName || chkAddress || chkAddress1 || chkAddress2 || chkMemo)) {
                return false
            }
        }
        return true
    }

    /**
     * Rebuilds both accepted-order maps from scratch out of the state-2 orders in appDoc's receive
     * pool, then inserts the standalone and group-head orders into the repository in one call.
     */
    private fun startAcceptOrderSync() {
        orderListJob = viewModelScope.launch(defaultDispatcher) {
            acceptOrderHashMap.clear()
            acceptBindOrderHashMap.clear()
            val loginInfo = repository.loginInfo
            val position = appCore?.gpsItem
            val tick = TsUtil.getCurrentTimeStampSecond()
            appCore?.appDoc?.mRecvOrderPool?.list?.filter { it.state_cd == 2 }
                ?.forEach {
                    it.m_is_del = false
                    // passMin is whole minutes since date_2: tick 1000 and ts 700 give 300 / 60 =
                    // 5. date2to6 always ends as 0 here, because only state 2 passes the filter.
                    it.date_2_ticks_sec.also { ts ->
                        it.passMin = (tick - ts) / 60
                        it.date2to6 = if (it.state_cd == 6) {
                            (it.date_6_ticks_sec - ts) / 60
                        } else {
                            0
                        }
                    }
                    // Without GPS, my_distance becomes -1 and dptDistance and arvDistance keep
                    // whatever values they had.
                    if (position != null) {
                        it.my_distance = TsUtil.getComparePositionRange(
                            position.longitude,
                            position.latitude,
                            it.dpt_locate_crypt_x,
                            it.dpt_locate_crypt_y
                        )
                        it.dptDistance = it.my_distance
                        it.arvDistance = TsUtil.getComparePositionRange(
                            position.longitude,
                            position.latitude,
                            it.arv_locate_crypt_x,
                            it.arv_locate_crypt_y
                        )
                    } else {
                        it.my_distance = -1f
                    }
                    // A bound order is recorded under its head's id instead of being stored
                    // itself.
                    if (0 < it.bind_order_id && it.bind_order_id != it.order_id) {
                        synchronized(acceptBindOrderHashMap) {
                            if (acceptBindOrderHashMap.containsKey(it.bind_order_id)) {
                                acceptBindOrderHashMap[it.bind_order_id]?.add(it.order_id)
                            } else {
                                acceptBindOrderHashMap[it.bind_order_id] = hashSetOf(it.order_id)
                            }
                        }
                        // The head's bindOrderCount is set only if the head was already added
                        // earlier in this pass, so the result depends on the pool's ordering.
                        acceptOrderHashMap[it.bind_order_id]?.let { order ->
                            order.bindOrderCount = synchronized(acceptBindOrderHashMap) { acceptBindOrderHashMap[it.bind_order_id]?.size ?: 0 }
                        }
                    } else {
                        acceptOrderHashMap[it.order_id] = Order().apply {
                            setOrder(it)
                            this.isJasaOrder = it.isMyOrder(
                                loginInfo.company_id, appCore?.appDoc?.mCompanyCallList
                            )
                        }
                    }
                }
            repository.orderInsert(acceptOrderHashMap.values.toList())
        }
        orderListJob?.start()
    }

    /**
     * Converts pool orders in states 3 to 6 into Order rows with fresh elapsed minutes and
     * distances and hands them all to orderRunningInsert. Unlike the waiting sync there is no
     * bound grouping, and a missing pool inserts an empty list.
     */
    private fun startRunOrderSync() {
        orderRunListJob = viewModelScope.launch(defaultDispatcher) {
            val position = appCore?.gpsItem
            val tick = TsUtil.getCurrentTimeStampSecond()
            val runList = appCore?.appDoc?.mRecvOrderPool?.list?.filter {
                it.state_cd >= 3 && it.state_cd < 7
            }?.map {
                it.m_is_del = false
                it.date_2_ticks_sec.also { ts ->
                    it.passMin = (tick - ts) / 60
                    // For a done order, date2to6 is the minutes between date_2 and date_6; e.g.
                    // 600 seconds apart gives 10.
                    it.date2to6 = if (it.state_cd == 6) {
                        (it.date_6_ticks_sec - ts) / 60
                    } else {
                        0
                    }
                }
                if (position != null) {
                    it.my_distance = TsUtil.getComparePositionRange(
                        position.longitude,
                        position.latitude,
                        it.dpt_locate_crypt_x,
                        it.dpt_locate_crypt_y
                    )
                    it.dptDistance = it.my_distance
                    it.arvDistance = TsUtil.getComparePositionRange(
                        position.longitude,
                        position.latitude,
                        it.arv_locate_crypt_x,
                        it.arv_locate_crypt_y
                    )
                } else {
                    it.my_distance = -1f
                }
                Order().apply {
                    setOrder(it)
                }
            } ?: emptyList()
            repository.orderRunningInsert(runList)
        }
        orderRunListJob?.start()
    }

    /**
     * Runs only when the shop config has IS_USE_RIDER_AUTO_ASSIGN_TYPE_1, and reads the config,
     * limits and delays once at start, so later changes take effect only in a new ViewModel. Each
     * pass offers at most one order from the auto-assign pool.
     */
    private fun startAutoAssignLoop() {
        viewModelScope.launch(defaultContext()) {
            val shopConfigFlag = repository.shopConfigFlag()
            if ((ObjLoginInfoHttp.COMPANY_SHOP_CONFIG_FLAG.IS_USE_RIDER_AUTO_ASSIGN_TYPE_1.value and shopConfigFlag) <= 0) {
                return@launch
            }
            val appCore = appCore ?: return@launch

            val isAutoAssignType2 = (ObjLoginInfoHttp.COMPANY_SHOP_CONFIG_FLAG.IS_USE_RIDER_AUTO_ASSIGN_TYPE_2.value and shopConfigFlag) > 0
            val isAutoAssignType3 = (ObjLoginInfoHttp.COMPANY_SHOP_CONFIG_FLAG.IS_USE_RIDER_AUTO_ASSIGN_TYPE_3.value and shopConfigFlag) > 0

            val maxRunCnt = repository.runningMaxCount()
            // Delays come back multiplied by 1000 to give the milliseconds delay() takes;
            // waitTimerDistance stays a distance step, not a time.
            val waitTimerRun = repository.autoDelayRun() * 1000
            val waitTimerDone = repository.autoDelayDone() * 1000
            val waitTimerDistance = repository.autoDelayDistance()
            val maxWaitTimer = repository.autoMaxDelay() * 1000

            // continue jumps to the while condition, so a skipped pass still waits one second
            // before the next.
            do {
                if ((appCore.appDoc.mOption and 0x20) > 0 || !appCore.isSyncConnected || 1 != appCore.appDoc.mLoginInfoHttp.driver_attend) {
                    continue
                }

                // 1. 동시 배차 가능 최대 개수 확인
                val cntAccept = appCore.appDoc.mRecvOrderPool.getCount(3)
                val cntDeparture = appCore.appDoc.mRecvOrderPool.getCount(4)
                val cntArrived = appCore.appDoc.mRecvOrderPool.getCount(5)
                val tickCntAccept = cntAccept + cntDeparture + cntArrived
                // A maxRunCnt of 0 or less means no limit; with 3, one accepted, one departed and
                // one arrived order (3 in total) skip the pass.
                if (maxRunCnt > 0 && maxRunCnt <= tickCntAccept) {
                    continue
                }

                // 2. 출발 중 배차, 도착지 배차 개수 확인
                val runWait = tickCntAccept * waitTimerRun

                // 3. 배차 처리되지 않은 완료, 취소 대기 목록 확인
                val doneWait = appCore.appDoc.mRecvOrderPool.getCount(6) * waitTimerDone

                // 4. 오토 배차 처리 검색
                val autoOrderPools = ArrayList(appCore.appDoc.mAutoAssignOrderPool.list).iterator()
                val position = appCore.gpsItem
                val isAutoAssignLocate = repository.isAutoAssignLocate()
                val isCustomAssignBlock = (shopConfigFlag and ObjLoginInfoHttp.COMPANY_SHOP_CONFIG_FLAG.IS_USE_RIDER_AUTO_CUSTOM_ASSIGN_BLOCK.value) > 0
                // Checked areas apply only when location assignment is on and the custom-assign
                // block flag is off; an empty list disables the area test.
                val assignLocates = if (isAutoAssignLocate && !isCustomAssignBlock) {
                    assignLocateList.value.filter { it.isChecked }.toList()
                } else {
                    listOf()
                }

                // Without a GPS fix, nothing is auto-assigned in this pass.
                if (null != position) {
                    while (autoOrderPools.hasNext()) {
                        val order = autoOrderPools.next()
                        if ((order.extra_flag and ObjOrder.EXTRA_FLAG.EXTRA_INFO_FLAG_SELF_CONTROL_CALL.value) > 0) {
                            continue
                        }
                        // Orders already in the auto request pool are not offered again.
                        if (true == this@MainViewModel.appCore?.appDoc?.mAutoRequestAssignOrderPool?.contains(order.order_id)) {
                            continue
                        }

                        if (assignLocates.isNotEmpty()) {
                            // skipped when no checked area appears in the destination fields
                            val isMissing = assignLocates.all {
                                !order.arv_locate_address.contains(it.locateName) &&
                                    !order.arv_locate_alternative_address.contains(it.locateName) &&
                                    !order.arv_locate_memo.contains(it.locateName)
                            }
                            if (isMissing) {
                                continue
                            }
                        }

                        // When either position has a zero coordinate, my_distance keeps its
                        // earlier value.
                        if (0.0 != position.longitude && 0.0 != position.latitude && 0.0 != order.dpt_locate_crypt_x && 0.0 != order.dpt_locate_crypt_y) {
                            order.my_distance = TsUtil.getComparePositionRange(
                                position.longitude,
                                position.latitude,
                                order.dpt_locate_crypt_x,
                                order.dpt_locate_crypt_y
                            )
                        }

                        // The first remaining order whose assign_step_data exceeds its distance is
                        // taken, and the break below ends the pass even when the screen checks
                        // prevented an offer.
                        if (order.assign_step_data > order.my_distance) {
                            // 자동 배차 리스트 보여주고 있는 중인지 체크
                            if (appCore.appDoc.autoAssignOrder != null && appCore.appCurrentActivity !is AssignActivity) {
                                appCore.appDoc.autoAssignOrder = null
                            }

                            // 자동 배차 화면이나 포가전 화면을 보고 있으면 처리 안함 ..
                            if (appCore.appDoc.autoAssignOrder == null && appCore.appCurrentActivity !is OrderBaechaActivity && appCore.appCurrentActivity !is AssignActivity) {
                                // The wait is the running count times the run delay, plus the done
                                // count times the done delay, plus whole distance steps times one
                                // second, capped at maxWaitTimer. Example: 2 running at 5000 ms, 1
                                // done at 3000 ms and distance 2500 with step 1000 give 10000 +
                                // 3000 + 2000 = 15000, capped at 10000 if that is the maximum. A
                                // maximum of 0 removes the wait.
                                if (isAutoAssignType2 || isAutoAssignType3) {
                                    var waitMillis = runWait + doneWait + (if (waitTimerDistance <= 0) 0 else (order.my_distance.toInt() / waitTimerDistance) * 1000)
                                    if (waitMillis > maxWaitTimer) {
                                        waitMillis = maxWaitTimer
                                    }
                                    if (waitMillis > 0) {
                                        delay(waitMillis.toLong())
                                    }
                                    if (isAutoAssignType3) {
                                        appCore.notifyControllerEvent(IAppNotify.APP_NOTIFY.AUTO_ORDER_ASSIGN_STATE_4, order.order_id)
                                    } else {
                                        appCore.notifyControllerEvent(IAppNotify.APP_NOTIFY.AUTO_ORDER_ASSIGN_STATE_3, order.order_id)
                                    }
                                } else {
                                    appCore.notifyControllerEvent(
                                        IAppNotify.APP_NOTIFY.SYNC_SOCKET_ASSIGN_ADD_PACKET, order
                                    )
                                }
                            }
                            break
                        }
                    }
                }
            } while (delay(1000) == Unit)
        }
    }

    /**
     * Ranks 0 for orders of the login company or obtained by it, and for companies whose share
     * flag allows obtain-company viewing; all others rank 1, so the first group sorts ahead.
     */
    private val sortJasa = Comparator<Order> { o1, o2 ->
        val compId = loginInfo.company_id
        val c1 = if (o1.companyId == compId || o1.obtainCompanyId == compId) {
            0
        } else {
            val callList = appCore?.appDoc?.mCompanyCallList?.list
            if (callList?.firstOrNull { it.company_id == o1.companyId }?.let { (it.share_config_flag and ObjCompanyList.ALLOW_OBTAIN_COMPANY_SHARE_JASA_ORDER_VIEW) > 0 } == true) 0 else 1
        }

        val c2 = if (o2.companyId == compId || o2.obtainCompanyId == compId) {
            0
        } else {
            val callList = appCore?.appDoc?.mCompanyCallList?.list
            if (callList?.firstOrNull { it.company_id == o2.companyId }?.let { (it.share_config_flag and ObjCompanyList.ALLOW_OBTAIN_COMPANY_SHARE_JASA_ORDER_VIEW) > 0 } == true) 0 else 1
        }
        compareValues(
            c1, c2
        )
    }

    /**
     * Descending on a Boolean puts orders with isJasaOrder true ahead of the rest.
     */
    private val sortTopPos: Comparator<Order> = compareByDescending { it.isJasaOrder }

    private fun sortOrderList(orderList: List<Order>, sort: Int): List<Order> {
        // The codes of TsUtil.setDataSortItem: 접수순 by orderId, 거리순 by dptDistance, 가나다 by
        // shop name, 긴급순 with 자사+긴급순's key. Unknown codes fall back to ascending orderId.
        val comparator: Comparator<Order> = when (sort) {
            0 -> compareBy<Order> { it.orderId }
            1 -> compareByDescending<Order> { it.orderId }
            2 -> compareBy<Order> { it.dptDistance }
            3 -> compareBy<Order> { it.shopName }
            4 -> compareByDescending<Order> { it.shopName }
            5 -> compareBy<Order> { it.orderId }
            6 -> sortJasa.then(compareBy<Order> { it.orderId })
            7 -> sortJasa.then(compareByDescending<Order> { it.orderId })
            8 -> sortJasa.then(compareBy<Order> { it.dptDistance })
            9 -> sortJasa.then(compareBy<Order> { it.orderId })
            else -> compareBy<Order> { it.orderId }
        }
        // isJasaOrder orders always lead, and the chosen comparator orders within each group;
        // sortedWith is stable, so ties keep the repository order.
        return orderList.sortedWith(sortTopPos.then(comparator))
    }

    /**
     * Returns false without a request when appDoc's mChatMinNid equals the last one requested;
     * otherwise it records that value, launches the request and returns true before any reply
     * arrives. minNid is only passed through to ChatListLoader.
     */
    fun requestChatDataList(minNid: Int = 0): Boolean {
        appCore?.appDoc?.let {
            if (it.mChatMinNid == chatMinNid) {
                return false
            }
        }
        viewModelScope.launch(ioContext) {
            val chatNid = appCore?.appDoc?.mChatMinNid ?: 0L
            chatMinNid = chatNid
            val loginKey: String = loginInfo.login_key
            val result = repository.getChatDataList(loginKey, chatMinNid)
            chatResultData.emit(ResultApi.Loading())
            result.collectLatest { value ->
                ChatListLoader(this@MainViewModel, minNid)(value)
            }
        }
        return true
    }

    /**
     * Each emitted result goes to DriverBaechaConfirmer together with orderId, type and result.
     */
    fun requestDriverBaechaConfim(orderId: Long, type: Int, result: Int = 0) {
        viewModelScope.launch(ioContext) {
            val loginKey = loginInfo.login_key
            val dataFlow = repository.setOrderBaechaConfirm(loginKey, orderId, type)
            dataFlow.collectLatest { value ->
                DriverBaechaConfirmer(this@MainViewModel, orderId, type, result)(value)
            }
        }
    }

    /**
     * minSleep is only passed through to DriverCallMoneyUpdater.
     */
    fun requestDriverCallMoney(minSleep: Int = 0) {
        viewModelScope.launch(ioContext) {
            val loginKey = loginInfo.login_key
            val dataFlow = repository.getDriverCallMoney(loginKey)
            dataFlow.collectLatest { value ->
                DriverCallMoneyUpdater(this@MainViewModel, minSleep)(value)
            }
        }
    }

    /**
     * Marks loading first, sends the current location or 0.0,0.0 when there is none, and passes
     * each reply with newStateCd to OrderStateUpdater.
     */
    fun requestOrderStateChange(
        orderId: Long,
        oldStateCd: Int,
        newStateCd: Int,
        driverKey: Int = 0,
        reason: Int = 0,
    ) {
        viewModelScope.launch(ioContext) {
            _resultApiLoading.emit(ResultApi.Loading())

            var x = 0.0
            var y = 0.0

            appCore?.locationService?.currentLocation?.let {
                x = it.longitude
                y = it.latitude
            }

            // Leaving state 2 removes the stored waiting row before the server reply, so it
            // disappears from the list whether or not the change succeeds.
            if (2 == oldStateCd) {
                repository.orderDel(orderId)
            }
            val loginKey = loginInfo.login_key
            // A driverKey of -1 stands for the logged-in driver; the default 0 is sent as is.
            val targetDriverKey = if (-1 == driverKey) {
                loginInfo.driver_key
            } else {
                driverKey
            }
            val dataFlow = repository.setOrderStateChange(
                loginKey, orderId, oldStateCd, newStateCd, targetDriverKey, "", x, y, reason
            )
            dataFlow.collectLatest { value ->
                OrderStateUpdater(this@MainViewModel, orderId, newStateCd)(value)
            }
        }
    }

    /**
     * Drains appDoc's chat queue into ChatItems, appends them to the list and then refreshes the
     * chat count.
     */
    fun addChatData() {
        viewModelScope.launch(ioContext) {
            val chatDataList = mutableListOf<ChatItem>()
            while (appCore?.appDoc?.mChatDataQueue?.peek() != null) {
                // If popping returns null, the coroutine ends without emitting the items gathered
                // so far.
                val item = appCore?.appDoc?.popChatData() ?: return@launch
                chatDataList.add(ChatItem().also { it.setData(item) })
            }
            _chatDataList.emit(_chatDataList.value.toList() + chatDataList)
            setReadChatData()
        }
    }

    /**
     * Replaces the chat user list with the logged-in drivers of the login company, in pool order.
     */
    fun addChatUserData() {
        viewModelScope.launch(ioContext) {
            val chatUserList = mutableListOf<DriverControl>()
            appCore?.appDoc?.mRecvDriverUserPool?.list?.filter {
                it.is_login == 1 && loginInfo.company_id == it.company_id
            }?.forEach {
                chatUserList.add(DriverControl().also { driverItem ->
                    driverItem.setData(it)
                })
            }
            _chatUserList.emit(chatUserList)
        }
    }

    /**
     * Stores one order from the pool only when its state is 3 to 6, with fresh distances and
     * elapsed minutes; other states and unknown ids are ignored.
     */
    fun addMyOrder(orderId: Long) {
        viewModelScope.launch(ioContext) {
            val position = appCore?.gpsItem

            val tick = TsUtil.getCurrentTimeStampSecond()

            val item = appCore?.appDoc?.mRecvOrderPool?.get(orderId) ?: return@launch
            if (3 <= item.state_cd && item.state_cd < 7) {
                if (position != null) {
                    item.my_distance = TsUtil.getComparePositionRange(
                        position.longitude,
                        position.latitude,
                        item.dpt_locate_crypt_x,
                        item.dpt_locate_crypt_y
                    )
                    item.dptDistance = item.my_distance
                    item.arvDistance = TsUtil.getComparePositionRange(
                        position.longitude,
                        position.latitude,
                        item.arv_locate_crypt_x,
                        item.arv_locate_crypt_y
                    )
                } else {
                    item.my_distance = -1f
                }

                item.date_2_ticks_sec.also { ts ->
                    item.passMin = (tick - ts) / 60
                    item.date2to6 = if (item.state_cd == 6) {
                        (item.date_6_ticks_sec - ts) / 60
                    } else {
                        0
                    }
                }
                repository.orderInsert(Order().also { it.setOrder(item) })
            }
        }
    }

    /**
     * Stores one waiting order from the pool; a bound order is only recorded in
     * acceptBindOrderHashMap and gets no row of its own.
     */
    fun addOrder(orderId: Long) {
        viewModelScope.launch(ioContext) {
            val position = appCore?.gpsItem

            val tick = TsUtil.getCurrentTimeStampSecond()

            appCore?.appDoc?.mRecvOrderPool?.get(orderId)?.let {
                if (0 < it.bind_order_id && it.bind_order_id != it.order_id) {
                    synchronized(acceptBindOrderHashMap) {
                        if (acceptBindOrderHashMap.containsKey(it.bind_order_id)) {
                            acceptBindOrderHashMap[it.bind_order_id]?.add(it.order_id)
                        } else {
                            acceptBindOrderHashMap[it.bind_order_id] = hashSetOf(it.order_id)
                        }
                    }
                } else {
                    if (position != null) {
                        it.my_distance = TsUtil.getComparePositionRange(
                            position.longitude,
                            position.latitude,
                            it.dpt_locate_crypt_x,
                            it.dpt_locate_crypt_y
                        )
                        it.dptDistance = it.my_distance
                        it.arvDistance = TsUtil.getComparePositionRange(
                            position.longitude,
                            position.latitude,
                            it.arv_locate_crypt_x,
                            it.arv_locate_crypt_y
                        )
                    } else {
                        it.my_distance = -1f
                    }

                    it.date_2_ticks_sec.also { ts ->
                        it.passMin = (tick - ts) / 60
                        it.date2to6 = if (it.state_cd == 6) {
                            (it.date_6_ticks_sec - ts) / 60
                        } else {
                            0
                        }
                    }
                    Order().also { order ->
                        order.setOrder(it)
                        // An order whose contents match the one already in the map is not written
                        // again, which avoids redundant repository writes.
                        if (acceptOrderHashMap[it.order_id]?.let { existing -> order.areContentsTheSame(existing) } == true) {
                            return@launch
                        }

                        order.isJasaOrder = it.isMyOrder(
                            loginInfo.company_id, appCore?.appDoc?.mCompanyCallList
                        )

                        acceptOrderHashMap[it.order_id] = order

                        repository.orderInsert(order)
                    }
                }
            }
        }
    }

    /**
     * Deletes every stored order row; the in-memory accepted maps are left as they are.
     */
    suspend fun clearOrder() {
        repository.orderDeleteAll()
    }

    fun defaultContext(): CoroutineContext {
        return defaultDispatcher
    }

    /**
     * Removes the order from both the accepted map and the repository; an unknown id is harmless
     * for the map.
     */
    fun delOrder(orderId: Long) {
        viewModelScope.launch(ioContext) {
            if (acceptOrderHashMap.containsKey(orderId)) {
                acceptOrderHashMap.remove(orderId)
            }
            repository.orderDel(orderId)
        }
    }

    /**
     * Resolved from AppCore.getInstance() on every access and may be null, which is why every use
     * goes through safe calls.
     */
    val appCore: AppCore?
        get() = AppCore.getInstance()

    suspend fun getIsOpenApp(): Int {
        return repository.isBlockApp()
    }

    val loginInfo: LoginInfo
        get() = repository.loginInfo

    fun ioContext(): CoroutineContext {
        return ioContext
    }

    fun mainContext(): CoroutineContext {
        return mainContext
    }

    fun setAddressViewType(typeId: Int) {
        viewModelScope.launch(ioContext) {
            addressViewTypeFlow.emit(typeId)
        }
    }

    fun setApiLoadingClear() {
        viewModelScope.launch(ioContext) {
            _resultApiLoading.emit(ResultApi.NullResult())
        }
    }

    /**
     * Sets or clears the given bits: 0b0101 with flag 0b0100 gives 0b0001 when unchecked and stays
     * 0b0101 when checked. The returned Job lets callers wait for the emit.
     */
    fun setCheckedExtendFlag(isChecked: Boolean, flag: Int): Job {
        return viewModelScope.launch(ioContext) {
            val extendOption = if (isChecked) {
                appExtendOption.value or flag
            } else {
                appExtendOption.value and flag.inv()
            }
            appExtendOption.emit(extendOption)
        }
    }

    fun setDoneOrderSortType(v: Int) {
        viewModelScope.launch(ioContext) {
            doneSortTypeFlow.emit(v)
        }
    }

    fun setDoneTextSize(size: Int) {
        viewModelScope.launch(ioContext) {
            doneTextSizeFlow.emit(size)
        }
    }

    /**
     * On success, passes the reply to AppCore as an ObjOnDuty, then copies driver_attend from
     * appDoc's login info into loginInfo and driverAttendType and rebuilds the waiting list.
     * Loading and failure results change nothing here.
     */
    fun setDriverAttend(attend: Int) {
        viewModelScope.launch(ioContext) {
            val loginKey: String = loginInfo.login_key
            val dataFlow = repository.setDriverAttend(loginKey, attend)
            _resultApiLoading.emit(ResultApi.Loading())
            dataFlow.collectLatest { result ->
                when (result) {
                    is ResultApi.Loading -> {}
                    is ResultApi.Success -> {
                        appCore?.onDriverAttend(ObjOnDuty(JsonTsObject(Json.encodeToJsonElement(result.data))), false)
                        appCore?.appDoc?.mLoginInfoHttp?.let {
                            loginInfo.driver_attend = it.driver_attend
                            driverAttendType.emit(it.driver_attend)
                            setOrderListView()
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    fun setMainTabTextColor(c: Int) {
        viewModelScope.launch(ioContext) {
            mainTabTextColorFlow.emit(c)
        }
    }

    fun setOption(option: Int) {
        viewModelScope.launch(ioContext) {
            appOption.emit(option)
        }
    }

    /**
     * Starts a fresh accepted-order sync when none exists or the last one has finished or been
     * cancelled, and starts a job still waiting to run; a sync already running is left alone, so
     * the call does not queue another.
     */
    fun setOrderListView() {
        if (orderListJob == null) {
            startAcceptOrderSync()
        } else if (orderListJob?.isCancelled == true || orderListJob?.isCompleted == true) {
            startAcceptOrderSync()
        } else if (orderListJob?.isActive != true) {
            orderListJob?.start()
        }
    }

    fun setOrderLock() {
        viewModelScope.launch(ioContext) {
            isOrderTouchLock.emit(!isOrderTouchLock.value)
        }
    }

    /**
     * Same rule as setOrderListView, applied to the running-order sync.
     */
    fun setOrderRunList() {
        if (orderRunListJob == null) {
            startRunOrderSync()
        } else if (orderRunListJob?.isCancelled == true || orderRunListJob?.isCompleted == true) {
            startRunOrderSync()
        } else if (orderRunListJob?.isActive != true) {
            orderRunListJob?.start()
        }
    }

    fun setOrderSortType(v: Int) {
        viewModelScope.launch(ioContext) {
            sortTypeFlow.emit(v)
        }
    }

    fun setOrderTextSize(size: Int) {
        viewModelScope.launch(ioContext) {
            orderTextSizeFlow.emit(size)
        }
    }

    fun setReadChatData() {
        viewModelScope.launch(ioContext) {
            allChatDataCount.emit(appCore?.appDoc?.sizeChatData() ?: 0)
        }
    }

    fun setRecArvOrderColorFlow(color: Int) {
        viewModelScope.launch(ioContext) {
            recArvOrderColorFlow.emit(color)
        }
    }

    fun setRecArvOrderDistanceFlow(distance: Int) {
        viewModelScope.launch(ioContext) {
            recArvOrderDistanceFlow.emit(distance)
        }
    }

    fun setRunTextSize(size: Int) {
        viewModelScope.launch(ioContext) {
            runTextSizeFlow.emit(size)
        }
    }

    fun setShareOrderColorFlow(color: Int) {
        viewModelScope.launch(ioContext) {
            shareOrderColorFlow.emit(color)
        }
    }

    /**
     * Cold flow that emits the current second, then waits intervalMillis, until its collector is
     * cancelled.
     */
    fun timerFlow(intervalMillis: Long): Flow<Int> = flow {
        while (true) {
            emit(TsUtil.getCurrentTimeStampSecond())
            delay(intervalMillis)
        }
    }

    fun updateOrderState(orderId: Long, stateCd: Int) {
        viewModelScope.launch(ioContext) {
            repository.orderUpdateState(orderId, stateCd)
        }
    }

    /**
     * Stores whole minutes, e.g. 125 seconds give prevMinute 2, and passes the seconds on to the
     * repository.
     */
    suspend fun updatePassTime(second: Int) {
        prevMinute = second / 60
        repository.updateOrderPassMin(second)
    }
}
