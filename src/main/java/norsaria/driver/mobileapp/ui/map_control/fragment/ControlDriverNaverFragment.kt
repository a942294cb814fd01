/*
 * Shows drivers and orders on a Naver map inside a child MapFragment, and keeps the map's overlays
 * in step with flows from the activity-scoped view model. Each overlay sits in a MarkerItem or
 * PolyItem whose updateType tells the next refresh pass what to do: 1 attach and show, 2 hide or
 * remove, 3 move or redraw and show, and any other value nothing. Collectors fill these holders,
 * and refresh passes on the main context apply them to the map. Work that needs naverMap waits
 * until getMapAsync hands the map to onMapReady, which then starts the map event collector and the
 * driver marker refreshes.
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
import com.naver.maps.geometry.LatLng
import com.naver.maps.map.CameraUpdate
import com.naver.maps.map.MapFragment
import com.naver.maps.map.NaverMap
import com.naver.maps.map.overlay.Marker
import com.naver.maps.map.overlay.Overlay
import com.naver.maps.map.overlay.OverlayImage
import com.naver.maps.map.overlay.PathOverlay
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import norsaria.driver.mobileapp.R
import norsaria.driver.mobileapp.databinding.FragmentControlDriverNaverBinding
import norsaria.driver.mobileapp.event.AppEvent
import norsaria.driver.mobileapp.model.OrderModel
import norsaria.driver.mobileapp.tsutility.repeatOnStarted
import norsaria.driver.mobileapp.ui.map_control.ControlMapViewModel
import norsaria.driver.mobileapp.ui.mapv2.MarkerLayout

@AndroidEntryPoint
class ControlDriverNaverFragment : Hilt_ControlDriverNaverFragment() {

    private lateinit var binding: FragmentControlDriverNaverBinding
    val viewModel by activityViewModels<ControlMapViewModel>()
    private lateinit var naverMap: NaverMap

    /**
     * Driver markers keyed by driver id. This code replaces an entry on every driver list and
     * hides stale entries by flagging them with 2 instead of removing them.
     */
    val mapMakerList = ConcurrentHashMap<Int, MarkerItem>()
    /**
     * Order markers keyed by a Long. A StateFlow skips a value equal to its current one, so
     * changing the map in place does not trigger the collectors below.
     */
    val orderDptMakerArray = MutableStateFlow(ConcurrentHashMap<Long, MarkerItem>())
    val orderArvMakerArray = MutableStateFlow(ConcurrentHashMap<Long, MarkerItem>())

    /**
     * Route lines keyed by a Long, redrawn by the polyline collector in initMap whenever a new,
     * unequal map is emitted.
     */
    val orderPolylineArray = MutableStateFlow(ConcurrentHashMap<Long, PolyItem>())

    companion object {
        @JvmStatic
        fun newInstance(): ControlDriverNaverFragment {
            return ControlDriverNaverFragment()
        }
    }

    // updateType: 0 = none, 1 = new, 2 = hide, 3 = update
    data class MarkerItem(
        var marker: Marker? = null,
        var position: LatLng? = null,
        var bitmap: Bitmap? = null,
        var updateType: Int = 0,
        var runningCount: Int = 0
    )

    /**
     * Polyline passes read updateType this way: 1 creates the line if it is missing and applies
     * it, 3 applies to an existing line only, and 2 detaches the line and drops it.
     */
    data class PolyItem(
        var polyLine: PathOverlay? = null,
        var stateCd: Int? = null,
        var coords: List<LatLng>? = null,
        var updateType: Int = 0
    )

    /**
     * Captured as the click id of driver markers and checked by type in onDriverMarkerClick.
     */
    data class TagDriverItem(
        var driverId: Int = 0
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        /**
         * attachToParent is false because the fragment manager adds the returned root to the
         * container itself.
         */
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_control_driver_naver,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.vm = viewModel
        binding.fragment = this
        initMap()
    }

    private fun initMap() {
        val fm = childFragmentManager
        val fragment: MapFragment =
            fm.findFragmentById(R.id.ray_map_place) as MapFragment
        // The callback arrives once the map is ready. Until then naverMap stays uninitialized, and
        // the checks on ::naverMap.isInitialized skip map work.
        fragment.getMapAsync { naverMap -> onMapReady(naverMap) }

        // collectLatest cancels an unfinished pass when a newer list arrives. Example: markers
        // exist for drivers 1 and 2 and the list now holds 2 and 3, so 1 is flagged 2 (hide), 2
        // keeps or moves its marker, and 3 gets a new one.
        repeatOnStarted(viewModel.defaultContext()) {
            viewModel.currentViewMarker.collectLatest { drivers ->
                val driverIds = drivers.map { it.driverId }
                mapMakerList.forEach { (driverId, markerItem) ->
                    if (driverId !in driverIds) {
                        markerItem.updateType = 2
                    }
                }
                // Drivers in view get a marker, or their marker moves with them.
                drivers.forEach { driver ->
                    val old = mapMakerList[driver.driverId]
                    // x is longitude and y is latitude. createMarker returns null when old.marker
                    // exists, so createMarkerItem then reuses that marker.
                    val marker = createMarker(driver.driverName, driver.driverName, driver.locateX, driver.locateY,
                        TagDriverItem(driver.driverId), old?.marker, res = R.drawable.ic_maker_driver)
                    // A driver at the same spot and not hidden gets 0 and is left alone. A moved
                    // or previously hidden driver gets 3 and is moved and shown again.
                    mapMakerList[driver.driverId] = createMarkerItem(marker, old, LatLng(driver.locateY, driver.locateX))
                }
                // The map's own collector may have run before these items existed.
                if (::naverMap.isInitialized) withContext(viewModel.mainContext()) { refreshMapMarkers(mapMakerList, naverMap) }
            }
        }

        // Events arrive on the io context, so onAppEvent switches to main itself for camera moves.
        repeatOnStarted(viewModel.ioContext()) {
            viewModel.fragmentEventFlow.collect { event ->
                onAppEvent(event)
            }
        }
        repeatOnStarted(viewModel.ioContext()) {
            viewModel.getDriverList()
        }

        // Each new departure map triggers one refreshMarkers pass over all of its items.
        repeatOnStarted(viewModel.mainContext()) {
            orderDptMakerArray.collectLatest {
                refreshMarkers(it)
            }
        }
        repeatOnStarted(viewModel.mainContext()) {
            orderArvMakerArray.collectLatest {
                refreshMarkers(it)
            }
        }
        repeatOnStarted(viewModel.mainContext()) {
            orderPolylineArray.collectLatest {
                it.values.asSequence().forEach { poly ->
                    when (poly.updateType) {
                        1 -> {
                            // A PathOverlay is created only when the item has none, and it is
                            // stored back so later 3 and 2 passes can find it.
                            val p = poly.polyLine ?: PathOverlay()
                            applyPolyline(poly.stateCd, poly.coords, p, naverMap)
                            poly.polyLine = p
                        }
                        3 -> {
                            val p = poly.polyLine
                            if (p != null) {
                                applyPolyline(poly.stateCd, poly.coords, p, naverMap)
                            }
                        }
                        2 -> {
                            // Clearing map removes the line from the screen. Dropping the
                            // reference makes a later 1 pass build a fresh line.
                            poly.polyLine?.map = null
                            poly.polyLine = null
                        }
                    }
                }
            }
        }

        // Each order list is handed to OrderMarkerRefresher with this fragment and the collecting
        // scope, on Dispatchers.Default. A newer list cancels the running pass.
        repeatOnStarted(Dispatchers.Default) {
            viewModel.orderList.collectLatest { orders ->
                OrderMarkerRefresher(this@ControlDriverNaverFragment, this).refresh(orders)
            }
        }
    }

    /**
     * Centers the camera on the login info's locate values only when both are positive, then
     * starts the work that needs the map.
     */
    private fun onMapReady(naverMap: NaverMap) {
        this.naverMap = naverMap
        val loginInfo = appCore.appDoc.mLoginInfoHttp
        val locateX = loginInfo.locate_crypt_x
        if (locateX > 0) {
            val locateY = loginInfo.locate_crypt_y
            if (locateY > 0) {
                controlMapMove(locateX, locateY)
            }
        }
        repeatOnStarted(viewModel.mainContext()) {
            with(MapEventCollector(this@ControlDriverNaverFragment, naverMap)) { collectMapEvents() }
        }

        // One pass right away covers driver items built before the map was ready.
        repeatOnStarted(viewModel.mainContext()) {
            refreshMapMarkers(mapMakerList, naverMap)
        }

        // Each later driver list triggers another refresh on the main context.
        repeatOnStarted(viewModel.ioContext()) {
            viewModel.currentViewMarker.collectLatest {
                withContext(viewModel.mainContext()) {
                    refreshMapMarkers(mapMakerList, naverMap)
                }
            }
        }
    }

    /**
     * Finds the tapped driver in the latest view list by the tag's id, and ignores a driver who is
     * no longer listed. Returning true marks the click as consumed.
     */
    private fun onDriverMarkerClick(markerTag: Any, overlay: Overlay): Boolean {
        if (markerTag is TagDriverItem) {
            val clickDriver = viewModel.currentViewMarker.value.find { it.driverId == markerTag.driverId }
            clickDriver?.let {
                viewModel.clickDriver(it)
            }
        }
        return true
    }

    fun onAppEvent(c: AppEvent) {
        when (c) {
            is AppEvent.RemoveMarker -> {
                hideDriverMarker(c.driverId)
            }
            is AppEvent.MoveCamera -> lifecycleScope.launch(viewModel.mainContext()) {
                controlMapMove(c.locateX, c.locateY)
            }
            else -> {
            }
        }
    }

    /**
     * Ids of zero or less are ignored. The marker is only flagged and disappears on the next
     * refreshMapMarkers pass; if the driver shows up in a later list, createMarkerItem gives it 3,
     * so it reappears.
     */
    private fun hideDriverMarker(driverId: Int) {
        if (driverId <= 0) {
            return
        }
        mapMakerList[driverId]?.let {
            it.updateType = 2
        }
    }

    /**
     * Nothing happens when gpsItem is null.
     */
    fun moveToCurrentLocation() {
        appCore.gpsItem?.let { data ->
            controlMapMove(data.longitude, data.latitude)
        }
    }

    /**
     * Returns false without moving when the map is not ready or either coordinate is zero or
     * negative. Example: (127.0, 37.5) scrolls to LatLng(37.5, 127.0), with latitude first.
     */
    private fun controlMapMove(longitude: Double, latitude: Double): Boolean {
        if (::naverMap.isInitialized && longitude > 0 && latitude > 0) {
            naverMap.moveCamera(CameraUpdate.scrollTo(LatLng(latitude, longitude)))
            return true
        }
        return false
    }

    /**
     * Items flagged 0 are untouched. Flags are never reset here, so every pass repeats the same
     * action. Type 1 assigns the map only when the marker is on a different one.
     */
    fun refreshMapMarkers(list: ConcurrentHashMap<*, MarkerItem>, map: NaverMap) {
        list.values.asSequence().forEach { markerItem ->
            when (markerItem.updateType) {
                1 -> {
                    if (markerItem.marker?.map != map) {
                        markerItem.marker?.map = map
                    }
                    markerItem.marker?.isVisible = true
                }
                2 -> {
                    markerItem.marker?.isVisible = false
                }
                // createMarkerItem sets no bitmap, so for driver items this only moves the marker
                // and keeps its icon.
                3 -> {
                    markerItem.marker?.let { marker ->
                        applyMarker(
                            markerItem.bitmap,
                            markerItem.position,
                            marker,
                            map
                        )
                    }
                    markerItem.marker?.isVisible = true
                }
            }
        }
    }

    /**
     * Same codes as refreshMapMarkers, applied to order markers on the fragment's own naverMap.
     */
    private fun refreshMarkers(it: ConcurrentHashMap<*, MarkerItem>) {
        it.values.asSequence().forEach { markerItem ->
            when (markerItem.updateType) {
                1 -> {
                    if (markerItem.marker?.map != naverMap) {
                        markerItem.marker?.map = naverMap
                    }
                    markerItem.marker?.isVisible = true
                }
                2 -> {
                    markerItem.marker?.isVisible = false
                }
                3 -> {
                    markerItem.marker?.let { marker ->
                        applyMarker(
                            markerItem.bitmap,
                            markerItem.position,
                            marker,
                            naverMap
                        )
                        markerItem.marker?.isVisible = true
                    }
                }
            }
        }
    }

    /**
     * A null position or bitmap leaves that property as it is, and the map is reassigned only when
     * it differs.
     */
    private fun applyMarker(
        markerBitmap: Bitmap?,
        markerPosition: LatLng?,
        marker: Marker,
        naverMap: NaverMap
    ) {
        marker.apply {
            markerPosition?.let {
                position = it
            }
            markerBitmap?.let {
                icon = OverlayImage.fromBitmap(it)
            }
            if (naverMap != this.map) {
                map = naverMap
            }
        }
    }

    /**
     * Null coords keep the line's current points and a null stateCd keeps its color. Assigning map
     * on every call adds the line or keeps it shown.
     */
    fun applyPolyline(
        stateCd: Int?,
        coords: List<LatLng>?,
        polyLine: PathOverlay,
        naverMap: NaverMap
    ) {
        polyLine.apply {
            coords?.let {
                this.coords = it
            }
            // state 22 is drawn with a thicker line
            this.width = if (stateCd == null || 22 != stateCd) 5 else 15
            stateCd?.let {
                color = OrderModel.getStateRGBColor(it)
            }

            this.map = naverMap
        }
    }

    /**
     * Builds a straight two-point line from departure to arrival only when all four coordinates
     * are positive and no line exists yet; otherwise it returns null, so an existing line stays. X
     * is longitude and Y is latitude, and the new line is not attached to any map.
     */
    fun createPolyline(
        stateCd: Int,
        dptX: Double,
        dptY: Double,
        arvX: Double,
        arvY: Double,
        polyLine: PathOverlay?
    ): PathOverlay? {
        return if (dptX > 0 && dptY > 0 && arvX > 0 && arvY > 0 && null == polyLine) {
            PathOverlay().apply {
                coords = listOf(
                    LatLng(dptY, dptX),
                    LatLng(arvY, arvX)
                )
                width = 5
                color = OrderModel.getStateRGBColor(stateCd)
            }
        } else null
    }

    /**
     * A new marker gives 1. An unhidden old item at exactly the same latitude and longitude gives
     * 0, and anything else gives 3 with the old marker. With no old item the comparison is false,
     * so the result is 3 with a null marker, which refresh passes skip.
     */
    fun createMarkerItem(marker: Marker?, oldMarker: MarkerItem?, latLng: LatLng) =
        when {
            null != marker -> {
                MarkerItem(
                    marker = marker,
                    updateType = 1
                )
            }
            oldMarker?.updateType != 2 && oldMarker?.position?.latitude == latLng.latitude && oldMarker?.position?.longitude == latLng.longitude -> {
                MarkerItem(
                    marker = oldMarker?.marker,
                    position = latLng,
                    updateType = 0
                )
            }
            else -> {
                MarkerItem(
                    marker = oldMarker?.marker,
                    position = latLng,
                    updateType = 3
                )
            }
        }

    /**
     * Returns null for non-positive coordinates and the passed marker when the fragment is not
     * added. Otherwise it builds a new marker with a caption and an icon drawn from a MarkerLayout
     * view; on tap, id goes to onDriverMarkerClick.
     */
    fun createMarker(
        name: String,
        markerName: String,
        x: Double,
        y: Double,
        id: Any,
        marker: Marker?,
        viewTypeCount: Int = 1,
        res: Int
    ): Marker? {
        if (x <= 0 || y <= 0) {
            return null
        }
        // requireActivity below throws when the fragment is not added.
        if (!isAdded) {
            return marker
        }
        // an existing marker is kept by the caller
        if (marker != null) {
            return null
        }
        val view = MarkerLayout.markerLayout(requireActivity(), name, res, viewTypeCount)
        return Marker()
            .apply {
                this.position = LatLng(y, x)
                this.captionText = markerName
                this.icon = OverlayImage.fromBitmap(MarkerLayout.createBitmapFromView(view))
            }
            .apply {
                this.onClickListener = Overlay.OnClickListener { overlay ->
                    onDriverMarkerClick(id, overlay)
                }
            }
    }

}
