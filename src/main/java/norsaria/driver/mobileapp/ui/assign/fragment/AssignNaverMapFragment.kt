/*
 * Draws the driver's orders on a Naver map and keeps the camera on them. For each running order it
 * adds a departure marker, an arrival marker and a line between them, and it also shows a marker
 * at the device's GPS position. Nothing is drawn until initView's map callback reaches
 * onNaverMapReady, which stores naverMap and then collects view-model flows. Each runningOrders
 * emission clears and rebuilds all overlays, then moves or fits the camera. mapViewEvent handles
 * zoom, my-location and GPS updates, and selOrderDetail can start map rotation. The overlay maps,
 * selectPointList and isSetLocate carry state between these collectors.
 */
package norsaria.driver.mobileapp.ui.assign.fragment

import android.graphics.Bitmap
import android.graphics.Matrix
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.naver.maps.geometry.LatLng
import com.naver.maps.geometry.LatLngBounds
import com.naver.maps.map.CameraAnimation
import com.naver.maps.map.CameraUpdate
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
import norsaria.driver.mobileapp.ui.assign.AssignActivity
import norsaria.driver.mobileapp.ui.assign.AssignViewModel
import norsaria.driver.mobileapp.ui.assign.model.OrderCheck

@AndroidEntryPoint
class AssignNaverMapFragment : Hilt_AssignNaverMapFragment<FragmentNaverMapViewBinding>(R.layout.fragment_naver_map_view), Overlay.OnClickListener {

    companion object {
        @JvmStatic
        fun newInstance() = AssignNaverMapFragment().apply { }
    }

    /**
     * Scoped to the host activity, so flows, events and tracking flags are shared with the
     * activity and its other fragments.
     */
    private val viewModel : AssignViewModel by activityViewModels()

    /**
     * Keyed by orderId, so clearOverlays can detach every line. A second order with the same
     * orderId replaces the entry, and only the later line stays tracked.
     */
    private val polyLineList = HashMap<String, PolylineOverlay>()
    /**
     * Keys are "d" or "a" plus orderId; for example, order 42 gives "d42" and "a42".
     */
    private val markerList = HashMap<String, Marker>()
    /**
     * A single marker for the GPS position, detached and reattached with a fresh icon on every
     * updateMyLocation call.
     */
    private val myMarker = Marker()   // 마커 객체정보 버퍼
    /**
     * Heading arrow, shown only while tracking mode is on.
     */
    private val myFollow = Marker()
    internal var naverMap : NaverMap? = null
    /**
     * Endpoints from the last runningOrders redraw, reused by GPS_UPDATE to refit the camera
     * without rebuilding overlays.
     */
    internal val selectPointList = ArrayList<LatLng>()

    /**
     * Last bearing passed to BearingChangeHandler; updateMyLocation falls back to it when called
     * with 0.0.
     */
    internal var prevBearing = 0.0
    /**
     * Set after the first bounds fit, so later redraws leave the camera alone unless isAutoMap is
     * on.
     */
    internal var isSetLocate = false

    /**
     * Y is latitude and X is longitude, and only strictly positive values count. For example,
     * dptLocateY=37.5 with dptLocateX=0.0 gives null, so nothing is drawn and an empty list is
     * returned. Both endpoints must be valid for any overlay to be added.
     */
    internal fun addOrderMarkers(item: OrderModel.MapOrder): ArrayList<LatLng> {

        val pointList = arrayListOf<LatLng>()

        val dptLatLng = when {
            (0.0 < item.dptLocateY &&
             0.0 < item.dptLocateX) -> LatLng(item.dptLocateY, item.dptLocateX)
            else -> null
        }

        val arvLatLng = when {
            (0.0 < item.arvLocateY &&
             0.0 < item.arvLocateX) -> LatLng(item.arvLocateY, item.arvLocateX)
            else -> null
        }

        // Runs once per order, so a redraw of N orders rebuilds the position marker N times.
        updateMyLocation()

        naverMap.run {
            if (null != dptLatLng && null != arvLatLng) {
                val shopMarker = Marker()
                shopMarker.position = dptLatLng
                shopMarker.captionText = item.shopName
                // The icon is a bitmap made from this view, so text and visibility must be set
                // before the conversion.
                val shopView: View = LayoutInflater.from(requireActivity()).inflate(R.layout.layout_marker_new, null)
                val ivwIcon = shopView.findViewById<ImageView>(R.id.ivw_marker)
                val tvwTitle = shopView.findViewById<TextView>(R.id.tvw_marker)
                tvwTitle.text = item.dptLocateName
                ivwIcon.setImageResource(R.drawable.ic_maker_shop)
                // Hides only the label and keeps the icon.
                if (item.isMarkerTitleHide) {
                    tvwTitle.visibility = View.GONE
                }
                shopMarker.icon = OverlayImage.fromBitmap(BitmapUtils.createBitmapFromView(shopView))
                shopMarker.tag = "d${item.orderId}"
                shopMarker.map = this
                markerList["d${item.orderId}"] = shopMarker
                pointList.add(dptLatLng)

                val arrivalMarker = Marker()
                arrivalMarker.position = arvLatLng
                arrivalMarker.captionText = item.customerName
                val arrivalView: View = LayoutInflater.from(requireActivity()).inflate(R.layout.layout_marker_new, null)
                val ivwA = arrivalView.findViewById<ImageView>(R.id.ivw_marker)
                val tvwA = arrivalView.findViewById<TextView>(R.id.tvw_marker)
                tvwA.text = item.arvLocateName
                ivwA.setImageResource(R.drawable.ic_maker_customer)
                if (item.isMarkerTitleHide) {
                    tvwA.visibility = View.GONE
                }
                arrivalMarker.icon = OverlayImage.fromBitmap(BitmapUtils.createBitmapFromView(arrivalView))
                arrivalMarker.tag = "a${item.orderId}"
                arrivalMarker.map = this
                markerList["a${item.orderId}"] = arrivalMarker
                pointList.add(arvLatLng)

                val polyline = PolylineOverlay()
                polyline.coords = listOf(dptLatLng, arvLatLng)
                polyline.width = 10
                // A selected order takes the colour of state 1 whatever its stateCd; other orders
                // are coloured by their own state.
                polyline.color = OrderModel.getStateRGBColor(if (item.isSelOrder) { 1 } else { item.stateCd } )
                polyline.map = this
                // Tagged with the bare orderId, unlike the prefixed marker tags.
                polyline.tag = item.orderId.toString()
                polyLineList[item.orderId.toString()] = polyline
            }
        }

        return pointList
    }

    private fun showFollowMarker(bearing : Double, showX : Double, showY : Double) {

        naverMap?.let { nMap ->

            myFollow.map = null

            val followView: View = LayoutInflater.from(requireActivity()).inflate(R.layout.layout_marker_follow, null)
            val layArrow = followView.findViewById<LinearLayout>(R.id.layArrow)

            // Rotates the arrow relative to the camera, because the map itself is already turned
            // by the camera bearing. For example, bearing 30 with camera bearing 350 gives
            // (30-350+360)%360 = 40.
            val nRotateValue = (bearing - (nMap.cameraPosition.bearing)+360f)%360f
            layArrow.rotation = nRotateValue.toFloat()

            myFollow.position = LatLng(showY, showX)
            myFollow.icon = OverlayImage.fromBitmap(BitmapUtils.createBitmapFromView(followView))
            myFollow.tag = 99
            myFollow.map = nMap
        }
    }

    /**
     * Picks the heading in this order: the bearing argument if nonzero, then prevBearing, then the
     * sensor azimuth if positive, otherwise 0. For example, bearing 0, prevBearing 0 and azimuth
     * 120 gives 120. The heading is used only for the follow arrow in tracking mode.
     */
    internal fun updateMyLocation(bearing : Double = 0.0) {
        if (null == naverMap) return
        if (!isAdded) return

        var nAngle = when {
            (0.0 == bearing) -> prevBearing
            else -> bearing
        }

        // 방향값이 없으면 센서의 방위각 사용
        when {
            (0.0 == nAngle) -> {
                if (isAdded) {
                    // The cast requires the host to be AssignActivity, and it throws otherwise.
                    val auxActivity = requireActivity() as AssignActivity
                    val nOrientation = (auxActivity.appCore.sensorManager.azimuthFlow.value).toFloat()
                    if (0.0f < nOrientation) {
                        nAngle = nOrientation.toDouble()
                    }
                }
            }
        }

        // Without a GPS fix the method returns here, before the old marker is detached, so it
        // stays where it was.
        val nLocation = viewModel.appCore?.gpsItem ?: return
        val showX = nLocation.longitude
        val showY = nLocation.latitude

        myMarker.map = null

        // Tracking mode uses its own layout; otherwise the shared marker layout is used with the
        // my-location icon and no title.
        val myView = if (viewModel.isTrackingMode.value) {
            LayoutInflater.from(requireActivity()).inflate(R.layout.layout_marker_my, null)
        }
        else {
            LayoutInflater.from(requireActivity()).inflate(R.layout.layout_marker_new, null).apply {
                val ivwIcon = findViewById<ImageView>(R.id.ivw_marker)
                val tvwTitle = findViewById<TextView>(R.id.tvw_marker)
                tvwTitle.visibility = View.GONE
                ivwIcon.setImageResource(R.drawable.ic_maker_my_loc)
            }
        }

        myMarker.position = LatLng(showY, showX)
        myMarker.icon = OverlayImage.fromBitmap(BitmapUtils.createBitmapFromView(myView))
        myMarker.tag = 1
        myMarker.map = naverMap

        // The arrow exists only in tracking mode; leaving tracking mode removes it.
        if (viewModel.isTrackingMode.value) {
            showFollowMarker(nAngle, showX, showY)
        }
        else {
            when {
                (null != myFollow.map) -> { myFollow.map = null }
            }
        }

    }

    /**
     * x is longitude and y is latitude. Returns false for non-positive coordinates or when the map
     * is not ready, and true after the move, since the return inside run leaves the function.
     */
    internal fun moveCameraTo(x : Double, y : Double, isAnimaition : Boolean = false) : Boolean {

        if (!(0.0 < x) ||
            !(0.0 < y)) return false

        naverMap?.run {
            when (isAnimaition) {
                true -> moveCamera(CameraUpdate.scrollTo(LatLng(y, x)).animate(CameraAnimation.Linear))
                else -> moveCamera(CameraUpdate.scrollTo(LatLng(y, x)))
            }
            return true
        }
        return false
    }

    internal fun getAssignViewModel() : AssignViewModel {
        return viewModel
    }

    /**
     * naverMap is assigned before the collectors start, so drawing calls in their callbacks find
     * the map set.
     */
    private fun onNaverMapReady(nMap: NaverMap) {

        getAssignViewModel().requestNaverMapCheck(0)

        nMap.uiSettings.isZoomGesturesEnabled = true
        nMap.uiSettings.isZoomControlEnabled = false
        nMap.uiSettings.isScrollGesturesEnabled = true
        // Routes camera moves to onCameraChanged, where a user gesture ends tracking mode.
        nMap.addOnCameraChangeListener { reason, animated ->
            onCameraChanged(reason, animated)
        }

        this.naverMap = nMap

        repeatOnStarted {

            getAssignViewModel().runningOrders.collectLatest {

                launch(getAssignViewModel().mainContext()) {

                    // Overlay 초기화
                    clearOverlays()

                    // Overlay 추가
                    selectPointList.clear()
                    it.forEach { order ->
                        selectPointList.addAll(addOrderMarkers(order))
                    }

                    // 등록된 오프젝트로 지도 위치 변경
                    val nLocation = getAssignViewModel().appCore?.gpsItem
                    // Adds the driver's own position so the fitted bounds include it.
                    val pointList = arrayListOf<LatLng>().apply {
                        addAll(selectPointList)
                        nLocation?.let {
                            add(LatLng(it.latitude, it.longitude))
                        }
                    }

                    when {
                        getAssignViewModel().isTrackingMode.value -> {
                            nLocation?.let {
                                moveCameraTo(it.longitude, it.latitude)
                            }
                        }
                        ((!isSetLocate) || getAssignViewModel().isAutoMap.value) && pointList.isNotEmpty() -> {
                            isSetLocate = true
                            moveCameraToBounds(pointList)
                        }
                    }
                }
            }
        }

        launchInScope(this, getAssignViewModel().mainContext()) {
            getAssignViewModel().mapViewEvent.collectLatest {
                when (it) {
                    OrderCheck.MapViewEvent.ZOOM_OUT -> {
                        naverMap?.run {
                            // Steps one zoom level from the current camera zoom.
                            moveCamera(CameraUpdate.zoomTo(cameraPosition.zoom - 1))
                        }
                    }
                    OrderCheck.MapViewEvent.ZOOM_IN -> {
                        naverMap?.run {
                            moveCamera(CameraUpdate.zoomTo(cameraPosition.zoom + 1))
                        }

                    }
                    OrderCheck.MapViewEvent.MY_LOCATION -> {
                        getAssignViewModel().appCore?.gpsItem?.let { nInfo ->
                            moveCameraTo(nInfo.longitude, nInfo.latitude)
                        }

                    }
                    // Refreshes the position marker, then either centres on it with animation in
                    // tracking mode or refits to the last order points plus the new position in
                    // auto-map mode.
                    OrderCheck.MapViewEvent.GPS_UPDATE -> {
                        lifecycleScope.launch(getAssignViewModel().mainContext()) {
                            // [상태 업데이트] 현재위치 업데이트
                            updateMyLocation()

                            when {
                                getAssignViewModel().isTrackingMode.value -> {
                                    getAssignViewModel().appCore?.gpsItem?.let {
                                        moveCameraTo(it.longitude, it.latitude, true)
                                    }
                                }
                                getAssignViewModel().isAutoMap.value -> {
                                    // 등록된 오프젝트로 지도 위치 변경
                                    val pointList = arrayListOf<LatLng>().apply {
                                        addAll(selectPointList)
                                        getAssignViewModel().appCore?.gpsItem?.let {
                                            add(LatLng(it.latitude, it.longitude))
                                        }
                                    }
                                    moveCameraToBounds(pointList)
                                }
                            }
                        }
                    }
                    else -> {}
                }
                // Runs after every event, whatever its type.
                viewModel.clearMapViewEvent()
            }
        }

        // Rotation starts only while the fragment is attached, the order state is 4, 5 or 6 (7 is
        // excluded by until), and the rotate flag is set in appExtendOption.
        launchInScope(this, getAssignViewModel().ioContext()) {
            // 현재의 맵 회전 [맵 회전값 사용 사용]
            getAssignViewModel().selOrderDetail.collectLatest { order ->

                when (isAdded) {
                    true -> {
                        when (order.stateCd) {
                            in 4 until 7 -> {
                                // Bitmask test: true when any bit of the flag is set in
                                // appExtendOption.
                                when ((getAssignViewModel().appExtendOption and SetupUtil.AppOptionExtendFlag.FLAG_ASSIGN_MAP_ROTATE.typeValue) > 0) {
                                    true -> {
                                        launch(mainContext) {
                                            RotateMapHandler(nMap)
                                        }
                                    }
                                    else -> {}
                                }
                            }
                        }
                    }
                    else -> {}
                }
            }
        }

        launchInScope(this, ioContext, BearingCollector(nMap))
    }

    /**
     * Only camera moves caused by a gesture turn tracking off and reset the my-location click
     * state to 0. Moves made by this code's own moveCamera calls report other reasons and leave
     * tracking as it is.
     */
    private fun onCameraChanged(reason: Int, animated: Boolean) {
        when (reason) {
            CameraUpdate.REASON_GESTURE -> {
                when (getAssignViewModel().isTrackingMode.value) {
                    true -> {
                        getAssignViewModel().setTrackingMode(false)
                    }
                    else -> {}
                }
                getAssignViewModel().setClickMyLocation(0)
            }
            else -> {}
        }
    }

    override fun onClick(overlay: Overlay): Boolean {
        TODO("Not yet implemented")
    }

    override fun initView() {
        super.initView()

        // The map_place child must be a MapFragment, or the cast throws. The callback runs once
        // the map is ready.
        val fm = childFragmentManager.findFragmentById(R.id.map_place) as MapFragment
        fm.getMapAsync {
            onNaverMapReady(it)
        }
    }

    /**
     * Rotates about the origin with filtering, and Android sizes the result to fit the rotated
     * image. For example, a 100x50 bitmap turned by 90 becomes 50x100.
     */
    fun rotateBitmap(bitmap: Bitmap, angle: Float): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(angle)
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /**
     * Detaches each overlay from the map before dropping its entry. The keys come from clone(...)
     * while entries are removed from the live map inside the loop.
     */
    internal fun clearOverlays() {

        for (key in clone(polyLineList).keys) {
            polyLineList[key]?.let {
                it.map = null
            }
            polyLineList.remove(key)
        }
        for (key in clone(markerList).keys) {
            markerList[key]?.let {
                it.map = null
            }
            markerList.remove(key)
        }
    }

    /**
     * Padding is 10% of the screen width; for example, 1080 px gives 108 px. An empty list leaves
     * the camera unchanged.
     */
    internal fun moveCameraToBounds(arrayList: ArrayList<LatLng>) {

        if (arrayList.isNullOrEmpty()) return
        val nBounds = LatLngBounds.from(arrayList)
        val nPadding= resources.displayMetrics.widthPixels *0.1
        val ffff = nPadding.toInt()
        naverMap?.moveCamera(CameraUpdate.fitBounds(nBounds, ffff))
    }
}
