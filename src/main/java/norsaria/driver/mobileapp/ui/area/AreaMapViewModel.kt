/*
 * Holds the area screen's state as flows: the loaded areas, the selected area, the points being
 * drawn and the drawing flag, plus an event flow for toasts. Every server call runs on the IO
 * context, uses the login key from AppCore and reads only the first value of the repository's
 * flow. Add, delete and copy share onProcedureResult, which reloads the list on success. The list
 * and the selection are changed from server data, never by local edits.
 */
package norsaria.driver.mobileapp.ui.area

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.naver.maps.geometry.LatLng
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import norsaria.driver.mobileapp.R
import norsaria.driver.mobileapp.appmain.AppCore
import norsaria.driver.mobileapp.di.Qualifier
import norsaria.driver.mobileapp.event.AppEvent
import norsaria.driver.mobileapp.event.EventFlow
import norsaria.driver.mobileapp.event.MutableEventFlow
import norsaria.driver.mobileapp.event.asEventFlow
import norsaria.driver.mobileapp.model.ProcedureResult
import norsaria.driver.mobileapp.resources.ResourceContextService
import norsaria.driver.mobileapp.retrofit.ResultApi
import norsaria.driver.mobileapp.tsutility.Utility
import norsaria.driver.mobileapp.ui.area.model.Area
import norsaria.driver.mobileapp.ui.area.model.AreaMapRepository

@HiltViewModel
class AreaMapViewModel @Inject constructor(
    private val repository: AreaMapRepository,
    private val resourceContextService: ResourceContextService,
    @Qualifier.MainDispatcher private val mainContext: CoroutineContext,
    @Qualifier.IoDispatcher private val ioContext: CoroutineContext,
    @Qualifier.DefaultDispatcher private val defaultDispatcher: CoroutineContext
) : ViewModel() {

    /**
     * Read from AppCore on every access rather than held by the view model.
     */
    val appCore: AppCore?
        get() = AppCore.getInstance()

    private val _polyGonList = MutableStateFlow<List<Area.AreaItem>>(emptyList())
    val polyGonList: StateFlow<List<Area.AreaItem>> = _polyGonList.asStateFlow()

    /** True while a new area is being drawn; the draw button then saves it. */
    val isNewDrawCheck = MutableStateFlow(false)

    private val _selArea = MutableStateFlow<Area.AreaItem?>(null)
    val selArea: StateFlow<Area.AreaItem?> = _selArea.asStateFlow()

    private val _drawPoints = MutableStateFlow<List<LatLng>>(emptyList())
    val drawPoints: StateFlow<List<LatLng>> = _drawPoints.asStateFlow()

    private val _eventFlow = MutableEventFlow<AppEvent>()
    val eventFlow: EventFlow<AppEvent> = _eventFlow.asEventFlow()

    fun ioContext(): CoroutineContext = ioContext

    /**
     * Exposed so the activity can launch its collectors on the same main context.
     */
    fun mainContext(): CoroutineContext = mainContext

    /**
     * Without AppCore or login info the key is an empty string, and requests are still sent with
     * it.
     */
    private fun getLoginKey(): String = appCore?.appDoc?.mLoginInfoHttp?.login_key ?: ""

    fun event(event: AppEvent) {
        // Launching the emit lets this non-suspending function be called from any thread.
        viewModelScope.launch(ioContext) {
            _eventFlow.emit(event)
        }
    }

    fun requestAreaList() {
        viewModelScope.launch(ioContext) {
            // firstOrNull takes one result and stops collecting; an empty flow gives null, which
            // falls into the network-error branch.
            when (val ret = repository.getDeliveryLocateAreaList(getLoginKey()).firstOrNull()) {
                is ResultApi.Success -> {
                    val list = ret.data.getList().map {
                        // Each area's polygon string is first turned into JSON and then into point
                        // items.
                        val json = Utility.getJsonStringFromGeographyPolygonString(it.areaPolygonString)
                        it.copy(areaList = Utility.convertToDataClass<List<Area.AreaPolyGonItem>>(json))
                    }
                    _polyGonList.value = list
                    // The login copy of the areas is replaced too, so edits count at once. Each
                    // ring is closed by repeating its first point, as at login.
                    appCore?.appDoc?.mPolyGonList = ArrayList(list.map { area ->
                        ArrayList(area.areaList.map { LatLng(it.lat, it.lng) }).apply {
                            // Example: a ring with points [A, B, C] becomes [A, B, C, A]; an area
                            // without points stays an empty list.
                            area.areaList.firstOrNull()?.let { add(LatLng(it.lat, it.lng)) }
                        }
                    })
                    // A selection that no longer exists is dropped.
                    if (list.none { it.nid == _selArea.value?.nid }) _selArea.value = null
                }
                is ResultApi.ApiError -> event(AppEvent.Toast(ret.message))
                else -> event(AppEvent.Toast(resourceContextService.getString(R.string.failed_network_error)))
            }
        }
    }

    fun selectArea(item: Area.AreaItem) {
        // Selecting again clears the selection. No area is selected while drawing.
        if (isNewDrawCheck.value) return
        // Example: with area 7 selected, tapping 7 gives null and tapping 8 selects 8. The match
        // is by nid, so a reloaded copy of the same area still counts as selected.
        _selArea.value = if (_selArea.value?.nid == item.nid) null else item
    }

    fun startNewDraw() {
        // Starting a draw drops the selection, so no row is highlighted while drawing.
        _selArea.value = null
        _drawPoints.value = emptyList()
        isNewDrawCheck.value = true
    }

    fun cancelNewDraw() {
        _drawPoints.value = emptyList()
        isNewDrawCheck.value = false
    }

    fun addDrawPoint(point: LatLng) {
        // Points outside drawing mode are ignored. Each point builds a new list, so the flow emits
        // the change.
        if (isNewDrawCheck.value) _drawPoints.value = _drawPoints.value + point
    }

    /**
     * Three points are the fewest that make a polygon.
     */
    fun isDrawPolygon(): Boolean = 3 <= _drawPoints.value.size

    fun saveNewArea(areaName: String) {
        val points = _drawPoints.value
        // Repeats the activity's checks, so a call with fewer than three points or a blank name
        // sends nothing.
        if (points.size < 3 || areaName.isBlank()) return
        viewModelScope.launch(ioContext) {
            val ret = repository.setDeliveryLocateAreaObjAdd(getLoginKey(), 0L, areaName, toPolygonString(points)).firstOrNull()
            // On failure the points and drawing mode are kept, so the driver can retry without
            // redrawing.
            if (onProcedureResult(ret)) {
                _drawPoints.value = emptyList()
                isNewDrawCheck.value = false
            }
        }
    }

    fun setLocateAreaDel() {
        // With nothing selected, a toast is shown and no request is sent.
        val item = _selArea.value ?: run {
            event(AppEvent.Toast(resourceContextService.getString(R.string.failed_sel_item)))
            return
        }
        viewModelScope.launch(ioContext) {
            // A successful delete reloads the list, and that reload drops the selection that no
            // longer exists.
            onProcedureResult(repository.setDeliveryLocateAreaObjDel(getLoginKey(), item.nid).firstOrNull())
        }
    }

    /**
     * Copies the areas of the driver's company into the driver's own list.
     */
    fun setLocateAreaObjCopy() {
        // A missing company id is sent as 0.
        val companyId = appCore?.appDoc?.mLoginInfoHttp?.company_id ?: 0
        viewModelScope.launch(ioContext) {
            onProcedureResult(repository.setDeliveryLocateAreaCopy(getLoginKey(), companyId).firstOrNull())
        }
    }

    /**
     * ret_cd 1 is success and reloads the list; anything else shows the server's message.
     */
    private fun onProcedureResult(ret: ResultApi<ProcedureResult>?): Boolean {
        when (ret) {
            is ResultApi.Success -> {
                if (1 == ret.data.ret_cd) {
                    // The reload is launched on its own, so true is returned before the list has
                    // been refreshed.
                    requestAreaList()
                    return true
                }
                event(AppEvent.Toast(ret.data.ret_msg))
            }
            is ResultApi.ApiError -> event(AppEvent.Toast(ret.message))
            else -> event(AppEvent.Toast(resourceContextService.getString(R.string.failed_network_error)))
        }
        return false
    }

    /**
     * Well-known text with x = longitude first, the ring closed on its first point:
     * POLYGON ((127.1 37.5, 127.2 37.5, 127.2 37.6, 127.1 37.5))
     */
    private fun toPolygonString(points: List<LatLng>): String =
        (points + points.first()).joinToString(", ", "POLYGON ((", "))") { "${it.longitude} ${it.latitude}" }
}
