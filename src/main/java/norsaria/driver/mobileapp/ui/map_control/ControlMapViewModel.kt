/*
 * Runs a driver-control map screen. It keeps the driver list, the selected driver, the search
 * text, the selected driver's orders and one-shot map commands as StateFlows, and merges the first
 * three into currentViewMarker for the map. Driver and order data are read from the pools in
 * appCore.appDoc and copied into these flows. requestDriverControlList starts a load over HTTP or
 * over the real-time socket. The replies come back through onRecvControllerEvent, and the matching
 * handler then calls getDriverList or loadDriverOrders.
 */
package norsaria.driver.mobileapp.ui.map_control

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import norsaria.driver.mobileapp.datastore.PreferencesService
import norsaria.driver.mobileapp.di.Qualifier
import norsaria.driver.mobileapp.event.AppEvent
import norsaria.driver.mobileapp.event.IAppNotify
import norsaria.driver.mobileapp.model.DriverControl
import norsaria.driver.mobileapp.model.OrderModel
import norsaria.driver.mobileapp.`object`.ObjDriverControl
import norsaria.driver.mobileapp.`object`.ObjOrder
import norsaria.driver.mobileapp.protocol_real.PK_BASE_REAL
import norsaria.driver.mobileapp.protocol_real.ProtocolRealDriverApp
import norsaria.driver.mobileapp.protocol_rest.ProtocolHttpRest
import norsaria.driver.mobileapp.tsutility.migrateList
import norsaria.driver.mobileapp.ui.base.BaseViewModel
import norsaria.driver.mobileapp.ui.mapv2.MarkerLayout

@HiltViewModel
class ControlMapViewModel @Inject constructor(
    private val preferenceService: PreferencesService,
    @Qualifier.MainDispatcher private val mainContext: CoroutineContext,
    @Qualifier.IoDispatcher private val ioContext: CoroutineContext,
    @Qualifier.DefaultDispatcher private val defaultContext: CoroutineContext,
) : BaseViewModel(
    preferenceService,
    mainContext,
    ioContext,
    defaultContext
) {
    /**
     * Request, update and scrolling flags set only through their public setters; none of this
     * class's own code reads them.
     */
    private val _isRequestDriverControlList = MutableStateFlow(false)
    val isRequestDriverControlList: StateFlow<Boolean> = _isRequestDriverControlList.asStateFlow()
    private val _isUpdate = MutableStateFlow(false)
    val isUpdate: StateFlow<Boolean> = _isUpdate.asStateFlow()
    private val _isScrollingMap = MutableStateFlow(false)
    val isScrollingMap: StateFlow<Boolean> = _isScrollingMap.asStateFlow()

    /**
     * The default DriverControl() stands for "nothing selected"; currentViewMarker treats any
     * driverId <= 0 as no selection.
     */
    private val _selDriver = MutableStateFlow(DriverControl())
    val selDriver: StateFlow<DriverControl> = _selDriver.asStateFlow()

    private val _driverSearch = MutableStateFlow("")
    val driverSearch: StateFlow<String> = _driverSearch.asStateFlow()

    private val _orderList = MutableStateFlow<ArrayList<OrderModel.Order>>(arrayListOf())
    val orderList: StateFlow<ArrayList<OrderModel.Order>> = _orderList.asStateFlow()


    /**
     * Private, so the screen sees drivers only after currentViewMarker filters them. StateFlow
     * skips a value equal to the current one, so a list with the same contents as the current list
     * reaches no collector.
     */
    private val _driverList = MutableStateFlow<ArrayList<DriverControl>>(arrayListOf())
    private val driverList: StateFlow<ArrayList<DriverControl>> = _driverList.asStateFlow()

    /**
     * Two stages. First, with no selection, keep drivers whose locateFlag has bit 2 clear
     * (locateFlag 1 gives 0, kept; locateFlag 3 gives 2, dropped). With a selection, keep only the
     * entries with its driverId. Then a non-blank search keeps entries where any of the four
     * fields contains the text, case-sensitively. The upstream stays active for 1 s after the last
     * subscriber leaves and starts as an empty list.
     */
    val currentViewMarker: StateFlow<List<DriverControl>> = combine(
        combine(driverList, selDriver) { list, driver ->
            // 기사님을 선택하지 않았다면 대기중,배차상태인 기사님만 모두 표시
            if (driver.driverId <= 0) {
                list.filter {
                    (it.locateFlag and 2) <= 0 //근무대기만
                }

            } else {
                list.filter { it.driverId ==  driver.driverId}
            }
        },
        driverSearch
    ) { markers, search ->
        if (search.isBlank()) markers
        else markers.filter {
            it.driverName.contains(search) ||
                    it.driverNum.contains(search) ||
                    it.driverContactNum.contains(search) ||
                    it.driverDeviceNum.contains(search)
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(1000), listOf())

    /**
     * Holds one pending map command. Equal values are not re-emitted, so the same command sent
     * twice without clearMapViewEvent in between reaches collectors once.
     */
    private val _mapViewEvent = MutableStateFlow(MarkerLayout.MapViewEvent.NONE)
    val mapViewEvent: StateFlow<MarkerLayout.MapViewEvent> = _mapViewEvent.asStateFlow()

    fun clearMapViewEvent() {
        _mapViewEvent.value = MarkerLayout.MapViewEvent.NONE
    }

    fun myLocate() {
        _mapViewEvent.value = MarkerLayout.MapViewEvent.MY_LOCATION
    }

    /**
     * Sends event 4001 each time a driver with a positive id becomes selected. Deselection sends
     * nothing here; cancelDriver sends 4001 itself. collectLatest drops the work for an older
     * selection when a newer one arrives.
     */
    init {
        viewModelScope.launch(ioContext) {
            selDriver.collectLatest { item ->

                if (item.driverId > 0) {
                    event(AppEvent.Event(4001))
                }
            }
        }
    }

    companion object {
        private fun ObjOrder.toOrder(): OrderModel.Order {
            return OrderModel.Order().also { order ->
                order.setOrder(this)
            }
        }

        private fun ObjDriverControl.toDriverControl(): DriverControl {
            return DriverControl().also {
                it.setData(this)
            }
        }

        /**
         * Keeps only pool entries whose company_id is zero or negative; getDriverList passes it to
         * migrateList as the condition.
         */
        private val NonCompanyDriverFilter: (ObjDriverControl) -> Boolean = {
            it.company_id <= 0
        }
    }

    /**
     * Rebuilds the order list from the pool filled by the DRIVER_CONTROL_ORDER_LIST reply. If
     * appCore, appDoc or the list is null, the current orders stay as they are.
     */
    private fun loadDriverOrders() {
        appCore?.appDoc?.mDriverControlOrderList?.list?.let { items ->
            postOrderList(
                items.migrateList(transform = { objOrder -> objOrder.toOrder() })
            )
        }
    }

    private fun postDriverList(value: ArrayList<DriverControl>) {
        _driverList.value = value
    }

    private fun postOrderList(value: ArrayList<OrderModel.Order>) {
        _orderList.value = value
    }

    private fun postSelDriver(value: DriverControl) {
        _selDriver.value = value
    }

    fun setDriverSearch(value: String) {
        _driverSearch.value = value
    }

    /**
     * Replaces the whole driver list with the converted pool entries, and currentViewMarker then
     * filters it again. A null link in the chain leaves the old list in place.
     */
    fun getDriverList() {

        appCore?.appDoc?.mRecvDriverUserPool?.list?.let { items ->
            postDriverList(
                items.migrateList(condition = NonCompanyDriverFilter, transform = { it.toDriverControl() })
            )
        }

    }


    /**
     * Tapping the driver who is already selected deselects them. Otherwise the tapped driver
     * becomes selected and VisibleDriverRunningList is sent, its first argument true when state4 +
     * state5 > 0 (0 and 2 give true; 0 and 0 give false).
     */
    fun clickDriver(item: DriverControl) {
        viewModelScope.launch(ioContext) {
            if (selDriver.value.driverId == item.driverId) {
                cancelDriver()
            } else {
                postSelDriver(item)
                event(
                    AppEvent.VisibleDriverRunningList(
                        (item.state4 + item.state5) > 0,
                        true
                    )
                )
            }
        }
    }

    /**
     * Resets the selection to the default value and clears the orders, so the marker filter goes
     * back to the no-selection rule.
     */
    fun cancelDriver() {

        postSelDriver(DriverControl())
        postOrderList(arrayListOf())
        event(AppEvent.Event(4001))
    }

    fun setIsScrollingMap(value: Boolean) {
        _isScrollingMap.value = value
    }

    fun setIsUpdate(value: Boolean) {
        _isUpdate.value = value
    }

    /**
     * Only two notification kinds are handled; a null or any other value is ignored.
     */
    fun onRecvControllerEvent(what: IAppNotify.APP_NOTIFY?, objects: Any?) {
        when (what) {
            IAppNotify.APP_NOTIFY.REAL_SOCKET_RECV_PACKET -> {
                onNotifyParsingRealSocketRecvPacket(objects)
            }

            IAppNotify.APP_NOTIFY.WEB_RECV_JSON -> {
                onNotifyParsingWebRecvJson(objects)
            }

            else -> {}
        }
    }

    /**
     * A DRIVER_CONTROL_LIST reply rebuilds the driver list and then, while the real-time socket is
     * connected, asks it to begin sending locations. Payloads that are not ProtocolHttpRest are
     * ignored.
     */
    fun onNotifyParsingWebRecvJson(objects: Any?) {
        if (objects is ProtocolHttpRest) {
            when (objects.procName) {
                ProtocolHttpRest.HTTP.DRIVER_CONTROL_LIST -> {
                    getDriverList()
                    if (appCore?.isRealConnected == true) {
                        appCore!!.realServer.sendSocketLocateBegin()
                    }
                }

                ProtocolHttpRest.HTTP.DRIVER_CONTROL_ORDER_LIST -> {
                    loadDriverOrders()
                }

                else -> {}
            }
        }

    }

    /**
     * Command codes 1232, 1233 and 1234 refresh the driver list only when the packet is the
     * expected subtype. Code 1212 with a logout packet removes that driver's marker. Code 1203
     * restarts the driver-list request without checking the packet type.
     */
    fun onNotifyParsingRealSocketRecvPacket(objects: Any?) {

        if (objects is PK_BASE_REAL) {
            when (objects.headCmd.toInt()) {
                1232 -> {
                    if (objects is ProtocolRealDriverApp.PK_DRIVER_LOCATE_TO_CLIENT) {
                        getDriverList()
                    }
                }

                1233 -> {   //일정조회
                    if (objects is ProtocolRealDriverApp.PK_DRIVER_LOCATE_LIST_TO_CLIENT) {
                        getDriverList()
                    }
                }

                1234 -> {   //웹에서 조회
                    if (objects is ProtocolRealDriverApp.PK_DRIVER_LOCATE_TO_CLIENT_SIMPLE) {
                        getDriverList()
                    }
                }

                1212 -> {
                    if (objects is ProtocolRealDriverApp.PK_DRIVER_LOGOUT_TO_CLIENT) {
                        fragmentEvent(AppEvent.RemoveMarker(objects.m_driver_id))
                    }
                }
                1203 -> {
                    requestDriverControlList()
                }
                else -> {}
            }
        }

    }

    /**
     * When is_web_req_map is 0, the list is loaded over the socket: the flag is set, and the
     * locate request is sent only while connected. Otherwise an HTTP request carrying company_id
     * is sent, and the reply arrives as DRIVER_CONTROL_LIST. If appCore or appDoc is null, nothing
     * is sent and the flag stays unchanged.
     */
    fun requestDriverControlList() {

        appCore?.let { core ->
            core.appDoc?.let { appDoc ->
                if(appDoc.mLoginInfoHttp.is_web_req_map == 0) {
                    setIsRequestDriverControlList(true)
                    if (core.isRealConnected) {
                        core.realServer.sendSocketLocateBegin()
                    }
                } else {
                    val requestApiParams = arrayOf(
                        "company_id=${appDoc.mLoginInfoHttp.company_id}"
                    )
                    core.onRequestJsonData(ProtocolHttpRest.HTTP.DRIVER_CONTROL_LIST, null, requestApiParams, null, false, null)
                    setIsRequestDriverControlList(true)
                }
            }
        }

    }

    /**
     * The reply arrives as DRIVER_CONTROL_ORDER_LIST and is loaded by loadDriverOrders. appDoc
     * serves only as a null guard here.
     */
    fun requestDriverOrderList(driverId: Int) {

        appCore?.let { core ->
            core.appDoc?.let {
                val requestApiParams = arrayOf(
                    "sel_driver_id=${driverId}"
                )
                core.onRequestJsonData(ProtocolHttpRest.HTTP.DRIVER_CONTROL_ORDER_LIST, null, requestApiParams, null, false, null)
            }
        }

    }
    fun setIsRequestDriverControlList(value: Boolean) {
        _isRequestDriverControlList.value = value
    }

    /**
     * Zoom commands share the single-slot mapViewEvent with myLocate, so a later command replaces
     * one that has not yet been collected.
     */
    fun zoomInEvent(){
        _mapViewEvent.value = MarkerLayout.MapViewEvent.ZOOM_IN
    }

    fun zoomOutEvent(){
        _mapViewEvent.value = MarkerLayout.MapViewEvent.ZOOM_OUT
    }
}
