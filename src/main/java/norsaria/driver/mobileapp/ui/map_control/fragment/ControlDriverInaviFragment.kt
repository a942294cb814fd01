/*
 * Draws drivers, order departure and arrival markers, and order lines on an iNavi map inside a
 * fragment. Each marker or line is kept as an item record whose updateType tells the apply step
 * what to do: 1 adds, 2 hides, 3 updates, and 0 leaves it alone. onViewCreated calls bindFlows,
 * which asks for the map asynchronously and starts the collectors; onMapReady then stores the map
 * in iNaviMap, which the collectors check before touching it. Driver lists from the view model
 * become MarkerItems in mapMakerList on the IO context and are applied on the main context.
 * Removing a driver only marks its item with 2, so the marker is hidden and the item stays in the
 * map.
 */
package norsaria.driver.mobileapp.ui.map_control.fragment

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.inavi.mapsdk.geometry.LatLng
import com.inavi.mapsdk.maps.CameraPosition
import com.inavi.mapsdk.maps.CameraUpdate
import com.inavi.mapsdk.maps.InaviMap
import com.inavi.mapsdk.maps.InvMapFragment
import com.inavi.mapsdk.style.shapes.InvImage
import com.inavi.mapsdk.style.shapes.InvMarker
import com.inavi.mapsdk.style.shapes.InvPolyline
import com.inavi.mapsdk.style.shapes.InvShape
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import norsaria.driver.mobileapp.R
import norsaria.driver.mobileapp.databinding.FragmentControlDriverInaviBinding
import norsaria.driver.mobileapp.event.AppEvent
import norsaria.driver.mobileapp.model.DriverControl
import norsaria.driver.mobileapp.model.OrderModel
import norsaria.driver.mobileapp.tsutility.repeatOnStarted
import norsaria.driver.mobileapp.ui.base.BaseActivity
import norsaria.driver.mobileapp.ui.map_control.ControlMapViewModel
import norsaria.driver.mobileapp.ui.mapv2.MarkerLayout

/**
 * The map view is looked up in the layout under R.id.ray_map_place; the layout must contain it as
 * an InvMapFragment, because bindFlows casts it directly.
 */
@AndroidEntryPoint
class ControlDriverInaviFragment : Hilt_ControlDriverInaviFragment() {
    companion object {
        /**
         * Every new line is drawn at the default width. updatePolyline switches to the updated
         * width only when stateCd is 22.
         */
        private const val POLYLINE_DEFAULT_WIDTH = 5

        private const val POLYLINE_UPDATED_WIDTH = 15

        @JvmStatic
        fun newInstance(): ControlDriverInaviFragment {
            // Takes no arguments, because the fragment reads all its data from the activity-scoped
            // view model.
            return ControlDriverInaviFragment().apply {
            }
        }
    }

    /**
     * Passed to createMarker as the marker tag. onDriverMarkerClick acts only on tags of this type
     * and matches driverId against currentViewMarker.
     */
    data class TagDriverItem(
        var driverId: Int = 0
    )

    /**
     * One record per map key. A non-null position or bitmap is pushed onto the marker by
     * updateMarker; a null value leaves that property as it is.
     */
    data class MarkerItem(
        var marker: InvMarker? = null,
        var position: LatLng? = null,
        var bitmap: Bitmap? = null,
        var updateType: Int = 0,
        var runningCount: Int = 0
    )

    /**
     * coords and stateCd are handed to updatePolyline. updateType 2 takes the line off the map
     * instead.
     */
    data class PolyItem(
        var polyLine: InvPolyline? = null,
        var stateCd: Int? = null,
        var coords: List<LatLng>? = null,
        var updateType: Int = 0
    )

    private lateinit var binding: FragmentControlDriverInaviBinding
    internal val viewModel: ControlMapViewModel by activityViewModels()
    // 전역 id를 다 맵에 넣어놔야 삭제를 할 수 있음
    val mapMakerList = ConcurrentHashMap<Int, MarkerItem>()
    /**
     * A StateFlow emits only when the new value is not equal to the current one. Changing entries
     * inside the current map does not by itself make the collectors in bindFlows apply the items
     * again.
     */
    val orderDptMakerArray = MutableStateFlow(ConcurrentHashMap<Long, MarkerItem>())
    val orderArvMakerArray = MutableStateFlow(ConcurrentHashMap<Long, MarkerItem>())
    val orderPolylineArray = MutableStateFlow(ConcurrentHashMap<Long, PolyItem>())
    /**
     * Set only in onMapReady. syncMarkerItems reads it without an isInitialized check, so it may
     * be called only after the map is ready.
     */
    lateinit var iNaviMap: InaviMap

    /**
     * x is longitude and y is latitude, so (127.0, 37.5) becomes LatLng(37.5, 127.0). It returns
     * false without moving if the map is not ready or either value is zero or negative, and it
     * keeps the current zoom.
     */
    private fun controlMapMove(locate_x: Double, locate_y: Double): Boolean {
        if (!(this::iNaviMap.isInitialized &&
                locate_x > 0 &&
                locate_y > 0)
        ) return false

        val location = LatLng(locate_y, locate_x)
        iNaviMap.moveCamera(
            CameraUpdate.newCameraPosition(
                CameraPosition(location, iNaviMap.cameraPosition.zoom)
            )
        )
        return true
    }

    // 드라이버 표시용 Marker 생성
    fun createMarker(
        name: String,
        title: String,
        x: Double,
        y: Double,
        tag: Any,
        prevMarker: InvMarker?,
        viewTypeCount: Int = 1,
        res: Int
    ): InvMarker? {
        // A null result tells createMarkerItem to treat the driver as an update of its old item,
        // if one exists.
        if (x <= 0 || y <= 0)
            return null

        // The icon is built with requireActivity, so a detached fragment hands back prevMarker
        // unchanged. A non-null prevMarker returned here then becomes a type 1 item in
        // createMarkerItem.
        if (!isAdded) {
            return prevMarker
        }

        // 이미 생성된 마커가 있으면 null 반환
        if (prevMarker != null) {
            return null
        }

        return InvMarker().apply {
            setPosition(LatLng(y, x))
            setTitle(title)
            setIconImage(
                InvImage(
                    MarkerLayout.createBitmapFromView(
                        MarkerLayout.markerLayout(
                            requireActivity(), name, res, viewTypeCount
                        )
                    )
                )
            )
            // 드라이버 클릭
            setOnClickListener { onDriverMarkerClick(tag, it) }
        }
    }

    // 드라이버 클릭하면 선택시키는 메서드
    private fun onDriverMarkerClick(tagKey: Any, overlay: InvShape): Boolean {
        // Both paths return true. Tags of any other type do nothing.
        if (tagKey !is ControlDriverInaviFragment.TagDriverItem) {
            return true
        }
        return true.also {
            // Looks only at the current value of currentViewMarker. If no driver has this id,
            // nothing happens.
            viewModel.currentViewMarker.value.find {
                it.driverId == tagKey.driverId
            }?.let {
                viewModel.clickDriver(it)
            }
        }
    }

    // 선 생성하기
    fun createPolyline(
        stateCd: Int,
        dpt_x: Double,
        dpt_y: Double,
        arrive_x: Double,
        arrive_y: Double,
        polyLine: InvPolyline?
    ): InvPolyline? {
        // A line is created only when all four coordinates are positive and no line exists yet.
        // Any other case returns null, and createPolyItem then treats it as an update of the old
        // line.
        if (dpt_x > 0 &&
            dpt_y > 0 &&
            arrive_x > 0 &&
            arrive_y > 0 &&
            polyLine == null
        ) {
            return InvPolyline().apply {
                this.setCoords(listOf(LatLng(dpt_y, dpt_x), LatLng(arrive_y, arrive_x)))
                this.setWidth(POLYLINE_DEFAULT_WIDTH) // 선 굵기
                this.setColor(OrderModel.getStateRGBColor(stateCd))
            }
        }
        return null
    }

    // updateType 1: 추가, 2: 삭제(숨김), 3: 갱신
    fun applyMarkerItems(items: ConcurrentHashMap<*, MarkerItem>, inaviMap: InaviMap) {
        // Items with updateType 0 or any unlisted value are skipped, so their markers stay as they
        // are.
        for (item in items.values) {
            when (item.updateType) {
                1 -> {
                    if (item.marker?.map != inaviMap) {
                        item.marker?.map = inaviMap  // 지도에 설정
                    }
                    // 마커 초기 숨김 해제
                    item.marker?.isVisible = true
                }
                3 -> {
                    item.marker?.let { marker ->
                        updateMarker(item.bitmap, item.position, marker, inaviMap)
                    }
                    // 마커 초기 숨김 해제
                    item.marker?.isVisible = true
                }
                2 -> {
                    item.marker?.isVisible = false  // 숨김만 처리
                }
            }
        }
    }

    // 마커 아이템 생성
    fun createMarkerItem(currentMarker: InvMarker?, oldItem: MarkerItem?, latLng: LatLng): MarkerItem {
        // The new-marker branch leaves position unset, so its location comes only from
        // createMarker. Otherwise updateType is 3 when the location moved or the old marker was
        // hidden. For example, old
        // (37.5, 127.0) and new (37.5, 127.01) gives 3, while identical values give 0 and the
        // marker is not touched. No bitmap is carried over, so updateMarker keeps the current
        // icon.
        return currentMarker?.let {  // 새마커 추가
            // 신규 마커 : 추가
            MarkerItem(marker = it, updateType = 1)
        } ?: run { // 기존 마커 갱신
            // With no old item, the null position compares unequal, so the result is 3. If the
            // marker is also null, the apply step skips it because every branch works through
            // marker?.
            MarkerItem(
                marker = oldItem?.marker,
                position = latLng,
                updateType = if (oldItem?.updateType == 2 ||
                    oldItem?.position?.latitude != latLng.latitude ||
                    oldItem?.position?.longitude != latLng.longitude ) 3 else 0
            )
        }
    }

    // 디피, 배차, 회차 선 표시용
    fun createPolyItem(currentPoly: InvPolyline?, oldItem: InvPolyline?, order: OrderModel.Order): PolyItem {
        // A null currentPoly always yields type 3, even when nothing changed, so updatePolylines
        // sets width, color and map again on every emission. A null oldItem gives a line-less item
        // that updatePolylines skips.
        return currentPoly?.let {
            // 신규 선 : 추가
            PolyItem(polyLine = it, stateCd = order.stateCd, updateType = 1)
        } ?: run {
            // 선 업데이트 대기
            PolyItem(
                polyLine = oldItem,
                stateCd = order.stateCd,
                coords = listOf(LatLng(order.dptLocateY, order.dptLocateX), LatLng(order.arvLocateY, order.arvLocateX)),
                updateType = 3
            )
        }
    }

    /**
     * 프래그먼트 이벤트 처리
     */
    fun onFragmentEvent(ev: AppEvent) {
        // Events of any other type are ignored.
        when (ev) {
            is AppEvent.RemoveMarker -> {
                // Only marks the item. The marker is hidden when the items are next applied.
                removeDriverMarker(ev.driverId)
            }
            is AppEvent.MoveCamera -> {
                // Events are collected on the IO context, so the camera move is switched to the
                // main context.
                lifecycleScope.launch(viewModel.mainContext()) {
                    controlMapMove(ev.locateX, ev.locateY)
                }
            }
            else -> {
            }
        }
    }

    /**
     * 지도 이벤트 (SET UP MAP)
     */
    private fun bindFlows() {
        (childFragmentManager.findFragmentById(R.id.ray_map_place)
                as InvMapFragment).getMapAsync {
            // iNaviMap is assigned in this callback. Collectors that emit before it runs skip
            // their apply step.
            onMapReady(it)
        }

        // 드라이버 리스트 표시
        repeatOnStarted(this, viewModel.defaultContext()) {
            // collectLatest cancels the work for a list that is still being handled as soon as a
            // newer list arrives.
            viewModel.currentViewMarker.collectLatest {
                withContext(viewModel.mainContext()) {
                    // 지도에서 드라이버 삭제
                    it.forEach {
                        if (it.isDelete) {
                            removeDriverMarker(it.driverId)
                        }
                    }
                    updateNavResult()
                }

                // If the map is not ready, this list is never applied. Only a later emission draws
                // the drivers.
                withContext(viewModel.ioContext()) {
                    // 지도상 표시될 드라이버 갱신
                    if (this@ControlDriverInaviFragment::iNaviMap.isInitialized) mapMakerList.updateDrivers(iNaviMap, it)
                }
                (activity as? BaseActivity)?.displayLoading(false)
            }
        }

        // 프래그먼트 이벤트
        repeatOnStarted(this, viewModel.ioContext()) {
            // Uses collect rather than collectLatest, so every event is handled in the order it
            // arrives.
            viewModel.fragmentEventFlow.collect { onFragmentEvent(it) }
        }

        // 드라이버 리스트 트리거
        repeatOnStarted(this, viewModel.ioContext()) {
            viewModel.getDriverList()
        }

        // 디피
        repeatOnStarted(this, viewModel.mainContext()) {
            // Order markers and lines are applied on the main context, once for each map value the
            // StateFlow emits.
            orderDptMakerArray.collectLatest {
                if (this@ControlDriverInaviFragment::iNaviMap.isInitialized) applyMarkerItems(it, iNaviMap)
            }
        }

        // 도착
        repeatOnStarted(this, viewModel.mainContext()) {
            orderArvMakerArray.collectLatest {
                if (this@ControlDriverInaviFragment::iNaviMap.isInitialized) applyMarkerItems(it, iNaviMap)
            }
        }

        // 선
        repeatOnStarted(this, viewModel.mainContext()) {
            orderPolylineArray.collectLatest {
                if (this@ControlDriverInaviFragment::iNaviMap.isInitialized) updatePolylines(it, iNaviMap)
            }
        }

        // 오더 데이터 트리거
        repeatOnStarted(this, viewModel.defaultContext()) {
            viewModel.orderList.collectLatest {
                withContext(viewModel.ioContext()) {
                    // A new MarkerSyncAction is built for each emitted order list and called with
                    // that list on the IO context.
                    MarkerSyncAction(this@ControlDriverInaviFragment)(it)
                }
            }
        }
    }

    private fun onMapReady(mapIn: InaviMap) {
        // Assigned before the saved-position move, so the isInitialized check in controlMapMove
        // passes.
        iNaviMap = mapIn
        // 저장 좌표로 이동
        appCore.appDoc.mLoginInfoHttp?.run {
            // Both stored coordinates must be positive. They are passed as x and then y.
            if (locate_crypt_x > 0 && locate_crypt_y > 0) {
                controlMapMove(locate_crypt_x, locate_crypt_y)
            }
        }

        // The scrolling flag is set to true only when the change reason equals -1, and to false
        // for any other reason.
        mapIn.addOnCameraChangeListener { reason -> viewModel.setIsScrollingMap(-1 == reason) }

        // 지도 이벤트
        repeatOnStarted(this, viewModel.ioContext()) {
            MapViewEventCollector(this@ControlDriverInaviFragment, mapIn)()
        }
    }

    fun moveToCurrentLocation() {
        // 디바이스 위치 정보 리드.
        val state = appCore
        state.gpsItem?.run {
            // longitude goes in as x and latitude as y, matching the parameter order of
            // controlMapMove. With no gpsItem, nothing moves.
            controlMapMove(longitude, latitude)
        }
    }

    /**
     * 지도상 드라이버 표시용 제거
     */
    private fun removeDriverMarker(drvId: Int) {
        // Ids of zero or less, and ids with no item, are ignored.
        if (drvId <= 0)
            return

        mapMakerList.get(drvId)?.let {
            it.updateType = 2
        }
    }

    // 드라이버 마커 생성/갱신: 목록에 없는 드라이버는 숨김(2)
    private suspend fun ConcurrentHashMap<Int, MarkerItem>.updateDrivers(map: InaviMap, drivers: List<DriverControl>) {
        // Drivers missing from the new list are hidden but kept. When such a driver comes back,
        // createMarker returns null for its existing marker, and createMarkerItem sees the old
        // updateType 2 and gives 3, so the marker is moved and shown again.
        val driverIds = drivers.map { it.driverId }
        forEach { (driverId, item) -> if (driverId !in driverIds) item.updateType = 2 }
        drivers.forEach { driver ->
            if (driver.isDelete) return@forEach
            val old = this[driver.driverId]
            // The driver name is used both as the layout text and as the marker title.
            val marker = createMarker(driver.driverName, driver.driverName, driver.locateX, driver.locateY,
                TagDriverItem(driver.driverId), old?.marker, 1, R.drawable.ic_maker_driver)
            this[driver.driverId] = createMarkerItem(marker, old, LatLng(driver.locateY, driver.locateX))
        }
        // Items are built on the calling context, but they are put on the map on the main context.
        withContext(viewModel.mainContext()) {
            applyMarkerItems(this@updateDrivers, map)
        }
    }

    // 선 갱신: 2 는 지도에서 내림
    private fun updatePolylines(items: ConcurrentHashMap<Long, PolyItem>, map: InaviMap) {
        // Items without a line are skipped. Type 2 takes the line off the map, and every other
        // type, 0 included, goes through updatePolyline.
        items.values.forEach { item ->
            item.polyLine?.let { line ->
                if (2 == item.updateType) line.map = null else updatePolyline(item.stateCd, item.coords, line, map)
            }
        }
    }

    private fun updateNavResult() {
        // Runs on every driver list emission, so the wait message stays hidden after the first
        // list.
        binding.tvwWaitMessage.visibility = View.GONE
    }

    // 마커 리스트 업데이트 (updateType 1: 추가, 2: 삭제(숨김), 3: 갱신)
    fun syncMarkerItems(items: ConcurrentHashMap<*, MarkerItem>) {
        // Same dispatch as applyMarkerItems, but it uses the iNaviMap field instead of a map
        // argument.
        items.forEach {
            val item = it.value
            when (item.updateType) {
                1 -> {
                    if (item.marker?.map != iNaviMap) {
                        item.marker?.map = iNaviMap  // 지도에 설정
                    }
                    // 마커 초기 숨김 해제
                    item.marker?.isVisible = true
                }
                3 -> {
                    item.marker?.let { marker ->
                        updateMarker(item.bitmap, item.position, marker, iNaviMap)
                        // 마커 초기 숨김 해제
                        item.marker?.isVisible = true
                    }

                }
                2 -> {
                    item.marker?.let { marker ->
                        item.marker?.isVisible = false  // 숨김만 처리
                    }
                }
            }
        }
    }

    // 마커 업데이트
    private fun updateMarker(bitmap: Bitmap?, position: LatLng?, marker: InvMarker, inaviMap: InaviMap) {
        // 위치 변경
        position?.let {
            // A null position keeps the marker where it is.
            marker.position = position
        }

        // 이미지 변경
        bitmap?.let {
            marker.iconImage = InvImage(bitmap)
        }

        // 지도상 표시
        if (inaviMap != marker.map) {
            // Attaches the marker only when it is not already on this map.
            marker.map = inaviMap
        }
    }

    // 선 변경
    fun updatePolyline(stateCd: Int?, coords: List<LatLng>?, polyLine: InvPolyline, inaviMap: InaviMap) {
        coords?.let {
            polyLine.coords = coords
        }

        // A null stateCd gives the default width and leaves the color unchanged.
        polyLine.width =
            if ((stateCd != null) &&
                (22 == stateCd)
            )
                POLYLINE_UPDATED_WIDTH else POLYLINE_DEFAULT_WIDTH

        stateCd?.let {
            polyLine.color = OrderModel.getStateRGBColor(stateCd)
        }

        // The line is attached on every call, so a line taken off the map by type 2 shows again
        // the next time an item for it is updated.
        polyLine.map = inaviMap
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_control_driver_inavi, container, false
            )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding must be inflated before bindFlows runs, because the driver collector hides
        // binding.tvwWaitMessage.
        binding.vm = viewModel
        binding.fragment = this
        bindFlows()
    }
}
