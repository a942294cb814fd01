/*
 * Shows the running orders on a Naver map held in a child MapFragment. Each order gets departure
 * and arrival markers and a line between them, and the driver gets an own marker with a line to
 * the current order point. initView requests the map asynchronously, and setupNaverMap then stores
 * it and starts four collectors on the shared MapViewModel: running orders redraw the order
 * overlays, map view events move or zoom the camera, selected-order changes may start
 * MapRotateUpdater, and bearing changes rotate the camera and redraw the own marker. Order
 * overlays live in tag-keyed maps so clearOverlays can detach them. The own overlays are single
 * objects that are detached and reattached on each update.
 */
package norsaria.driver.mobileapp.ui.mapv2.fragment

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.naver.maps.geometry.LatLng
import com.naver.maps.geometry.LatLngBounds
import com.naver.maps.map.CameraAnimation
import com.naver.maps.map.CameraUpdate
import com.naver.maps.map.CameraUpdateParams
import com.naver.maps.map.MapFragment
import com.naver.maps.map.NaverMap
import com.naver.maps.map.overlay.Marker
import com.naver.maps.map.overlay.Overlay
import com.naver.maps.map.overlay.OverlayImage
import com.naver.maps.map.overlay.PolylineOverlay
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import net.daum.android.map.util.BitmapUtils
import norsaria.driver.mobileapp.R
import norsaria.driver.mobileapp.databinding.FragmentNaverMapViewBinding
import norsaria.driver.mobileapp.model.OrderModel
import norsaria.driver.mobileapp.tsutility.SetupUtil
import norsaria.driver.mobileapp.tsutility.clone
import norsaria.driver.mobileapp.ui.assign.model.OrderCheck
import norsaria.driver.mobileapp.ui.mapv2.MapActivity
import norsaria.driver.mobileapp.ui.mapv2.MapViewModel

@AndroidEntryPoint
class NaverMapFragment : Hilt_NaverMapFragment<FragmentNaverMapViewBinding>(R.layout.fragment_naver_map_view), Overlay.OnClickListener {

    /**
     * Scoped to the hosting activity, so the activity and this fragment share one tracking mode,
     * selected order and set of event flows.
     */
    private val mapViewModel by activityViewModels<MapViewModel>()

    /**
     * Keyed by the order id as text, so a second line for the same id replaces the first entry in
     * the map.
     */
    private val polyLineList = HashMap<String, PolylineOverlay>()
    /**
     * Keys are "d" or "a" followed by the order id, so one order's departure and arrival markers
     * never share a key.
     */
    private val markerList = HashMap<String, Marker>()
    /**
     * These three overlays are reused on every update: updateMyLocation detaches them, sets new
     * content and attaches them again.
     */
    private val myMarker = Marker()
    private val myFollow = Marker()
    private val myPolyLine = PolylineOverlay()
    /**
     * Holds the position of every order marker drawn in the latest redraw of running orders.
     */
    private val selectPointList: ArrayList<LatLng> = arrayListOf()

    /**
     * Set the first time the camera is fitted outside tracking mode and never cleared here, so
     * later order lists do not refit the camera.
     */
    private var isSetLocate: Boolean = false
    private var naverMap: NaverMap? = null
    /**
     * Last bearing received from bearingDiff; updateMyLocation falls back to it when it is called
     * with 0.0.
     */
    private var prevBearing: Double = 0.0

    companion object {
        @JvmStatic
        fun newInstance() = NaverMapFragment()
    }

    /**
     * Runs once the map is ready and reaches every member through the passed fragment. The camera
     * listener and the stored map must be in place before the collectors start, because their
     * handlers call helpers that return early while naverMap is null.
     */
    private fun setupNaverMap(fragment: NaverMapFragment, nMap: NaverMap) {
        fragment.mapViewModel.requestNaverMapCheck(0)

        nMap.uiSettings.isZoomGesturesEnabled = true
        nMap.uiSettings.isZoomControlEnabled = false    // 줌 버튼 제거
        nMap.uiSettings.isScrollGesturesEnabled = true

        nMap.addOnCameraChangeListener { reason, animated ->
            onCameraChanged(fragment, reason, animated)
        }

        fragment.naverMap = nMap
        fragment.repeatOnStarted {
            fragment.mapViewModel.runningOrders.collectLatest { orders ->
                launch(fragment.mapViewModel.mainContext()) {
                    // Clearing before the redraw means an order missing from the new list also
                    // loses its markers and line.
                    fragment.clearOverlays()
                    fragment.selectPointList.clear()

                    for (o in orders) {
                        fragment.selectPointList.addAll(fragment.addOrderMarkers(o))
                    }

                    // The GPS point is added to a copy, so it is part of the camera fit but never
                    // stored in selectPointList.
                    val points = arrayListOf<LatLng>()
                    points.addAll(fragment.selectPointList)

                    val gpsItem = fragment.mapViewModel.appCore?.gpsItem
                    gpsItem?.let { loc ->
                        points.add(LatLng(loc.latitude, loc.longitude))
                    }

                    // A null tracking value counts as off here and in every other "true ==" check.
                    if (true == fragment.mapViewModel.isTrackingMode.value) {
                        // mobile gps moveCamera
                        gpsItem?.let { loc ->
                            fragment.moveCameraTo(x = loc.longitude, y = loc.latitude, isMy = false)
                        }
                    } else {
                        // fit the camera only the first time
                        if (!fragment.isSetLocate && points.isNotEmpty()) {
                            fragment.isSetLocate = true
                            fragment.fitCameraToList(points)
                        }
                    }
                }
            }
        }

        fragment.repeatOnStarted(fragment.mapViewModel.mainContext()) {
            fragment.mapViewModel.mapViewEvent.collectLatest { event ->
                when (event) {
                    // moveCameraTo ignores non-positive coordinates, so a missing or zero position
                    // leaves the camera where it is; the same holds for the departure and arrival
                    // events below.
                    OrderCheck.MapViewEvent.MY_LOCATION -> {
                        fragment.mapViewModel.appCore?.gpsItem?.let { loc ->
                            fragment.moveCameraTo(x = loc.longitude, y = loc.latitude, isMy = false)
                        }
                    }
                    OrderCheck.MapViewEvent.MOVE_DPT -> {
                        fragment.mapViewModel.selOrderItem.value.let { order ->
                            fragment.moveCameraTo(x = order.dptLocateX, y = order.dptLocateY, isMy = false)
                        }
                    }
                    OrderCheck.MapViewEvent.MOVE_ARV -> {
                        fragment.mapViewModel.selOrderItem.value.let { order ->
                            fragment.moveCameraTo(x = order.arvLocateX, y = order.arvLocateY, isMy = false)
                        }
                    }
                    // Steps one zoom level without animation, e.g. 14.0 becomes 15.0; ZOOM_OUT
                    // does the reverse.
                    OrderCheck.MapViewEvent.ZOOM_IN -> {
                        fragment.naverMap?.let { map ->
                            val zoomValue = map.cameraPosition.zoom + 1.0
                            map.moveCamera(CameraUpdate.zoomTo(zoomValue))
                        }
                    }
                    OrderCheck.MapViewEvent.ZOOM_OUT -> {
                        fragment.naverMap?.let { map ->
                            val zoomValue = map.cameraPosition.zoom - 1.0
                            map.moveCamera(CameraUpdate.zoomTo(zoomValue))
                        }
                    }
                    // In tracking mode the camera follows the GPS fix with a linear animation.
                    // Otherwise, when auto map is on, it frames the GPS point together with the
                    // order points picked below.
                    OrderCheck.MapViewEvent.GPS_UPDATE -> {
                        fragment.lifecycleScope.launch(fragment.mapViewModel.mainContext()) {
                            val order = fragment.mapViewModel.selOrderItem.value

                            if (true == fragment.mapViewModel.isTrackingMode.value) {
                                fragment.mapViewModel.appCore?.gpsItem?.let { loc ->
                                    fragment.moveCameraTo(x = loc.longitude, y = loc.latitude, isMy = true)
                                }
                            } else {
                                if (true == fragment.mapViewModel.isAutoMap.value) {
                                    val points = arrayListOf<LatLng>()

                                    fragment.mapViewModel.appCore?.gpsItem?.let { loc ->
                                        points.add(LatLng(loc.latitude, loc.longitude))
                                    }

                                    // States 2..4 frame the departure, plus the arrival when its
                                    // marker is shown. State 5 frames only the arrival. Any other
                                    // state frames just the GPS point. Points without a positive
                                    // position are left out.
                                    when (order.stateCd) {
                                        in 2..4 -> {
                                            if (0.0 < order.dptLocateY && 0.0 < order.dptLocateX) {
                                                points.add(LatLng(order.dptLocateY, order.dptLocateX))
                                            }
                                            if (true == fragment.mapViewModel.isOrderArriveMarkerView.value && 0.0 < order.arvLocateY && 0.0 < order.arvLocateX) {
                                                points.add(LatLng(order.arvLocateY, order.arvLocateX))
                                            }
                                        }
                                        5 -> if (0.0 < order.arvLocateY && 0.0 < order.arvLocateX) {
                                            points.add(LatLng(order.arvLocateY, order.arvLocateX))
                                        }
                                    }

                                    // A single point only scrolls and keeps the current zoom, e.g.
                                    // no GPS fix and a state 5 order framing its arrival. An empty
                                    // list reaches fitCameraToList, which leaves the camera alone.
                                    if (1 == points.size) {
                                        points.first().run {
                                            fragment.moveCameraTo(longitude, latitude, isMy = false)
                                        }
                                    } else {
                                        fragment.fitCameraToList(points)
                                    }
                                }
                            }
                            // Runs in every mode, so the own marker and its line to the order
                            // point refresh on each GPS update; passing 0.0 lets updateMyLocation
                            // choose the heading.
                            fragment.updateMyLocation(fragment.getOrderPoint(order), 0.0)
                        }
                    }
                    else -> {}
                }
                // Called after every event, including those that fall into the else branch.
                fragment.mapViewModel.clearMapViewEvent()
            }
        }

        fragment.repeatOnStarted(fragment.mapViewModel.ioContext()) {
            fragment.mapViewModel.selOrderItem.collectLatest { selectedOrder ->
                if (fragment.isAdded) {
                    // Needs a selected order in states 4 to 6 and the rotate bit set in
                    // appExtendOption. Each selection that meets both conditions launches
                    // MapRotateUpdater on the main context.
                    if (selectedOrder.stateCd in 4..6 &&
                        (fragment.mapViewModel.appExtendOption and SetupUtil.AppOptionExtendFlag.FLAG_ASSIGN_MAP_ROTATE.typeValue) > 0) {
                        launch(fragment.mainContext) {
                            MapRotateUpdater(fragment, nMap)
                        }
                    }
                }
            }
        }

        fragment.repeatOnStarted(fragment.ioContext) {
            fragment.mapViewModel.bearingDiff.collectLatest {  bearing ->
                launch(fragment.mainContext) {
                    fragment.prevBearing = bearing

                    if (true == fragment.mapViewModel.isTrackingMode.value) {
                        // Scrolling to the current target keeps the position and only changes the
                        // rotation.
                        val params = CameraUpdateParams().scrollTo(nMap.cameraPosition.target)
                        params.rotateTo(bearing)

                        // Reason -3 is not the -1 that onCameraChanged reacts to, so this rotation
                        // never switches tracking off.
                        nMap.moveCamera(
                            CameraUpdate.withParams(params)
                                .reason(-3)
                                .animate(CameraAnimation.Linear)
                        )
                    }

                    val order = fragment.mapViewModel.selOrderItem.value
                    // Redraws the own marker with the new bearing, so the follow arrow turns with
                    // it.
                    fragment.updateMyLocation(fragment.getOrderPoint(order), bearing)
                }
            }
        }
    }

    /**
     * Only reason -1, marked as a gesture, is handled: a user drag ends tracking and resets the
     * my-location click state to 0. Camera moves made by code pass other reasons and change
     * nothing here.
     */
    private fun onCameraChanged(fragment: NaverMapFragment, reason: Int, isAnimated: Boolean) {
        if (-1 == reason) {    // gesture
            // 추적 중지
            if (true == fragment.mapViewModel.isTrackingMode.value) {
                fragment.mapViewModel.setTrackingMode(false)
            }

            fragment.mapViewModel.setClickMyLocation(0)
        }
    }

    override fun onClick(overlay: Overlay): Boolean {
        TODO("Not yet implemented")
    }

    override fun initView() {
        super.initView()

        val fm = childFragmentManager
        // The cast requires map_place in the layout to hold a MapFragment; anything else throws
        // here.
        val mf = fm.findFragmentById(R.id.map_place) as MapFragment
        mf.getMapAsync { setupNaverMap(this, it) }
    }

    /**
     * A departure marker is drawn only in states 2 to 4, and an arrival marker in any state; both
     * need positive latitude and longitude. Returns the positions that got markers, e.g. a state 5
     * order with an arrival gives one point and no line. Markers are attached to naverMap as it
     * stands, which stays null until the map is ready.
     */
    private fun addOrderMarkers(item: OrderModel.MapOrder) : ArrayList<LatLng> {
        val dptPos = when(item.stateCd) {
            in 2..4 ->
                when (0.0 < item.dptLocateY && 0.0 < item.dptLocateX) {
                    true -> LatLng(item.dptLocateY, item.dptLocateX)
                    else -> null
                }
            else -> null
        }

        val arvPos = when (0.0 < item.arvLocateY && 0.0 < item.arvLocateX) {
            true -> LatLng(item.arvLocateY, item.arvLocateX)
            else -> null
        }

        val markers = arrayListOf<LatLng>()

        dptPos?.let {
            // Each marker view is inflated and rendered into a bitmap icon. isMarkerTitleHide
            // hides the text inside the icon but not the caption, which still shows the shop name.
            val markerView = LayoutInflater.from(requireActivity()).inflate(R.layout.layout_marker_new, null)
            val ivwMarker = markerView.findViewById<ImageView>(R.id.ivw_marker)
            val tvwMarker = markerView.findViewById<TextView>(R.id.tvw_marker)

            tvwMarker.text = item.dptLocateName
            ivwMarker.setImageResource(R.drawable.ic_maker_shop)
            if (item.isMarkerTitleHide) {
                tvwMarker.visibility = View.GONE
            }

            val marker = Marker().apply {
                position = it
                captionText = item.shopName
                icon = OverlayImage.fromBitmap(BitmapUtils.createBitmapFromView(markerView))
                tag = "d${item.orderId}"
                map = naverMap
            }

            markerList[marker.tag.toString()] = marker
            markers.add(it)
        }

        arvPos?.let {
            val markerView = LayoutInflater.from(requireActivity()).inflate(R.layout.layout_marker_new, null)
            val ivwMarker = markerView.findViewById<ImageView>(R.id.ivw_marker)
            val tvwMarker = markerView.findViewById<TextView>(R.id.tvw_marker)

            tvwMarker.text = item.arvLocateName
            ivwMarker.setImageResource(R.drawable.ic_maker_customer)
            if (item.isMarkerTitleHide) {
                tvwMarker.visibility = View.GONE
            }

            val marker = Marker().apply {
                position = it
                captionText = item.customerName
                icon = OverlayImage.fromBitmap(BitmapUtils.createBitmapFromView(markerView))
                tag = "a${item.orderId}"
                map = naverMap
            }

            markerList[marker.tag.toString()] = marker
            markers.add(it)
        }

        // The line needs both ends. The selected order is colored with state code 1 instead of its
        // own state.
        dptPos?.let { sPos ->
            arvPos?.let { aPos ->
                val polyLine = PolylineOverlay().apply {
                    coords = listOf(sPos, aPos)
                    width = 10
                    color = OrderModel.getStateRGBColor(when (item.isSelOrder) {
                        true -> 1
                        else -> item.stateCd
                    })
                    map = naverMap
                    tag = "${item.orderId}"
                }
                polyLineList[polyLine.tag.toString()] = polyLine
            }
        }

        return markers
    }

    // 마커 업데이트
    private fun updateFollowMarker(angle: Double, lon: Double, lat: Double) {
        // Does nothing until the map is ready. The arrow is turned relative to the screen: the
        // heading minus the camera bearing, shifted by 360 and taken modulo 360. For example,
        // heading 30 with camera bearing 90 gives (30 - 90 + 360) % 360 = 300 degrees.
        naverMap?.let {
            myFollow.map = null
            val followLayout = LayoutInflater.from(requireActivity()).inflate(R.layout.layout_marker_follow, null)
            val layArrow = followLayout.findViewById<LinearLayout>(R.id.layArrow)
            layArrow.rotation = ((angle - it.cameraPosition.bearing + 360) % 360).toFloat()

            myFollow.apply {
                position = LatLng(lat, lon)
                icon = OverlayImage.fromBitmap(BitmapUtils.createBitmapFromView(followLayout))
                tag = 99
                map = it
            }
        }
    }

    // 내 위치 업데이트
    internal fun updateMyLocation(polyLinePosition: LatLng?, lineBearing: Double) {
        // The early returns come before the overlays are detached, so without a map or GPS fix the
        // previous own marker stays visible.
        if (null == naverMap) return

        val appCore = mapViewModel.appCore ?: return
        val gpsItem = appCore.gpsItem ?: return

        val lon = gpsItem.longitude
        val lat = gpsItem.latitude
        var heading = lineBearing

        myMarker.map = null
        myPolyLine.map = null

        // Heading fallback order: the passed bearing, then prevBearing, then a positive sensor
        // azimuth while attached. Example: 0.0 with prevBearing 0.0 and azimuth 45 gives 45.
        if (0.0 == heading) heading = prevBearing
        if (0.0 == heading && isAdded) {
            // The cast requires the host activity to be a MapActivity.
            val azimuth = (requireActivity() as MapActivity).appCore.sensorManager.azimuthFlow.value
            if (0.0f < azimuth) heading = azimuth.toDouble()
        }

        // Tracking mode uses the dedicated my-location layout; otherwise the generic marker layout
        // is used with the my-location icon and no text.
        val marketView = when(true == mapViewModel.isTrackingMode.value) {
            true -> LayoutInflater.from(requireActivity()).inflate(R.layout.layout_marker_my, null)
            else -> {
                val markerView = LayoutInflater.from(requireActivity()).inflate(R.layout.layout_marker_new, null)
                val ivwMarker = markerView.findViewById<ImageView>(R.id.ivw_marker)
                val tvwMarker = markerView.findViewById<TextView>(R.id.tvw_marker)

                tvwMarker.visibility = View.GONE
                ivwMarker.setImageResource(R.drawable.ic_maker_my_loc)
                markerView
            }
        }

        myMarker.apply {
            position = LatLng(lat, lon)
            icon = OverlayImage.fromBitmap(BitmapUtils.createBitmapFromView(marketView))
            tag = 1
            map = naverMap
        }

        // With no order point the line stays detached from the step above.
        polyLinePosition?.let {
            myPolyLine.apply {
                coords = listOf(LatLng(lat, lon), it)
                width = 10
                color = ContextCompat.getColor(requireActivity(), R.color.order_7)
                map = naverMap
                tag = 1
            }
        }

        // The follow arrow exists only in tracking mode and is removed as soon as tracking is off.
        if (true == mapViewModel.isTrackingMode.value) {
            updateFollowMarker(heading, lon, lat)
        } else {
            if (null != myFollow.map) {
                myFollow.map = null
            }
        }
    }

    /**
     * x is longitude and y is latitude; both must be positive. Returns true only when the map
     * exists and the camera moved. isMy animates the scroll linearly, and other calls jump.
     */
    internal fun moveCameraTo(x: Double, y: Double, isMy: Boolean) : Boolean {
        if (0.0 < x && 0.0 < y) {
            naverMap?.let {
                if (isMy)
                    it.moveCamera(CameraUpdate.scrollTo(LatLng(y, x)).animate(CameraAnimation.Linear))
                else
                    it.moveCamera(CameraUpdate.scrollTo(LatLng(y, x)))

                return true
            }
        }
        return false
    }

    /**
     * Needs an order id above 0. States 2 to 4 point at the departure, any other state at the
     * arrival, and a non-positive coordinate gives null, which means no line from the own marker.
     */
    private fun getOrderPoint(order: OrderModel.Order) : LatLng? {
        return order.takeIf { 0L < it.orderId }?.run {
            if (stateCd in 2..4) {
                when (0.0 < dptLocateY && 0.0 < dptLocateX) {
                    true -> LatLng(dptLocateY, dptLocateX)
                    else -> null
                }
            } else {
                when (0.0 < arvLocateY && 0.0 < arvLocateX) {
                    true -> LatLng(arvLocateY, arvLocateX)
                    else -> null
                }
            }
        }
    }

    /**
     * Detaches each overlay from the map before dropping its entry. Keys are read from clone(...)
     * while entries are removed from the original maps.
     */
    private fun clearOverlays() {
        clone(polyLineList).keys.forEach {
            polyLineList[it]?.map = null
            polyLineList.remove(it)
        }
        clone(markerList).keys.forEach {
            markerList[it]?.map = null
            markerList.remove(it)
        }
    }

    /**
     * An empty list leaves the camera unchanged. The padding is 10% of the screen width in pixels,
     * e.g. 1080 gives 108.
     */
    internal fun fitCameraToList(points: ArrayList<LatLng>) {
        when (points.isEmpty()) {
            false -> {
                val bounds = LatLngBounds.from(points)
                val horizontalPadding = resources.displayMetrics.widthPixels * 0.1
                naverMap?.moveCamera(CameraUpdate.fitBounds(bounds, horizontalPadding.toInt()))
            }
            else -> {}
        }
    }
}
