/*
 * Draws the driver's orders on an iNavi map inside the assign screen. Each running order gets a
 * departure marker, an arrival marker and a straight polyline between them, and the driver's GPS
 * position gets its own marker plus, in tracking mode, an arrow rotated to the heading. Once
 * initView obtains the map, onMapReady stores it and starts collectors on the shared
 * AssignViewModel flows. Running orders redraw all shapes and fit the camera, map view events move
 * or zoom it, and order detail or azimuth updates rotate it. Shapes are kept in key-indexed maps
 * so clearMapObjects can detach them before each redraw; the camera and own-location methods do
 * nothing until the map has been stored.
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

import com.inavi.mapsdk.geometry.LatLng
import com.inavi.mapsdk.geometry.LatLngBounds
import com.inavi.mapsdk.maps.CameraAnimationType
import com.inavi.mapsdk.maps.CameraPosition
import com.inavi.mapsdk.maps.CameraUpdate
import com.inavi.mapsdk.maps.InaviMap
import com.inavi.mapsdk.maps.InvMapFragment
import com.inavi.mapsdk.style.shapes.InvImage
import com.inavi.mapsdk.style.shapes.InvMarker
import com.inavi.mapsdk.style.shapes.InvPolyline

import dagger.hilt.android.AndroidEntryPoint

import kotlin.math.abs

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import net.daum.android.map.util.BitmapUtils

import norsaria.driver.mobileapp.R
import norsaria.driver.mobileapp.model.OrderModel
import norsaria.driver.mobileapp.tsutility.clone as cloneMap
import norsaria.driver.mobileapp.tsutility.SetupUtil
import norsaria.driver.mobileapp.tsutility.TsUtil
import norsaria.driver.mobileapp.ui.assign.AssignActivity
import norsaria.driver.mobileapp.ui.assign.AssignViewModel
import norsaria.driver.mobileapp.ui.assign.model.OrderCheck
import norsaria.driver.mobileapp.databinding.FragmentINaviMapViewBinding

@AndroidEntryPoint
class AssignINaviMapFragment : Hilt_AssignINaviMapFragment<FragmentINaviMapViewBinding>(R.layout.fragment_i_navi_map_view) {

    /**
     * Scoped to the activity, so the flows and flags read here are the same ones the activity and
     * its other fragments see.
     */
    private val assignViewModel: AssignViewModel by activityViewModels()

    /**
     * Becomes true after the first successful fit to order points; later order emissions refit
     * only while the auto map flag is on.
     */
    private var isSetLocate: Boolean = false
    /**
     * Last azimuth accepted by the sensor collector in onMapReady; updateMyLocation falls back to
     * it when called with a bearing of 0.
     */
    var prevBearing = 0.0
    /**
     * Stays null until getMapAsync hands the map to onMapReady; shapes attached while it is null
     * are created but not placed on any map.
     */
    var inaviMap: InaviMap? = null
        private set
    /**
     * Polylines are keyed by the order id as a string; markers are keyed by "d" or "a" plus the
     * order id for departure and arrival.
     */
    private val polyLineList = HashMap<String, InvPolyline>()
    private val markerList = HashMap<String, InvMarker>()
    /**
     * Both own-location markers are single reused instances, detached and reattached with a fresh
     * icon on each update.
     */
    private val myMarker = InvMarker()
    private val myFollow = InvMarker()
    /**
     * Departure and arrival points of every drawn order, rebuilt on each runningOrders emission
     * and reused by GPS_UPDATE for auto fitting.
     */
    val selectPointList = ArrayList<LatLng>()

    companion object {

        @JvmStatic
        fun newInstance(): AssignINaviMapFragment {
            return AssignINaviMapFragment()
        }
    }

    /**
     * A coordinate pair counts only when both Y and X are strictly positive, with Y used as
     * latitude, e.g. dptLocateY 37.5 and dptLocateX 127.0 give LatLng(37.5, 127.0). If either
     * endpoint fails this test nothing is drawn and an empty list is returned, so that order adds
     * no points to the camera fit.
     */
    fun addOrderMarkers(item: OrderModel.MapOrder): ArrayList<LatLng> {

        val currentPointLoc: LatLng? =
            if (0.0 < item.dptLocateY && 0.0 < item.dptLocateX) {
                LatLng(item.dptLocateY, item.dptLocateX)
            } else {
                null
            }

        val targetPointLoc: LatLng? =
            if (0.0 < item.arvLocateY && 0.0 < item.arvLocateX) {
                LatLng(item.arvLocateY, item.arvLocateX)
            } else {
                null
            }

        // Runs on every call, so with N orders the own-location marker is rebuilt N times per
        // emission.
        updateMyLocation()

        if (currentPointLoc != null && targetPointLoc != null) {
            val locPoints = listOf(currentPointLoc, targetPointLoc)

            // 출발지 표시
            InvMarker().also { marker ->
                marker.position = currentPointLoc
                marker.title = item.shopName

                val markerViewDept = LayoutInflater.from(requireActivity()).inflate(R.layout.layout_marker_new, null)
                markerViewDept.apply {
                    val ivMarker: ImageView = findViewById(R.id.ivw_marker)
                    val tvMarker: TextView = findViewById(R.id.tvw_marker)
                    tvMarker.text = item.dptLocateName
                    ivMarker.setImageResource(R.drawable.ic_maker_shop)

                    // 마커 타이틀텍스트 감춤 처리
                    if (item.isMarkerTitleHide) {
                        tvMarker.visibility = View.GONE
                    }

                    // The inflated view is rendered into a bitmap, so the marker shows a snapshot
                    // and later changes to the view do not reach the map.
                    marker.iconImage = InvImage(BitmapUtils.createBitmapFromView(this))
                }

                // The tag and the map key share the same string, e.g. order 42 gives "d42" here
                // and "a42" for the arrival marker.
                marker.tag = "d${item.orderId}"
                marker.map = inaviMap
                markerList["d${item.orderId}"] = marker
            }

            // 고객 표시
            InvMarker().also { marker ->
                marker.position = targetPointLoc
                marker.title = item.customerName

                val markerViewArv = LayoutInflater.from(requireActivity()).inflate(R.layout.layout_marker_new, null)
                markerViewArv.apply {
                    val ivMarker: ImageView = findViewById(R.id.ivw_marker)
                    val tvMarker: TextView = findViewById(R.id.tvw_marker)
                    tvMarker.text = item.arvLocateName
                    ivMarker.setImageResource(R.drawable.ic_maker_customer)

                    // 마커 타이틀텍스트 감춤 처리
                    if (item.isMarkerTitleHide) {
                        tvMarker.visibility = View.GONE
                    }

                    marker.iconImage = InvImage(BitmapUtils.createBitmapFromView(this))
                }

                marker.tag = "a${item.orderId}"
                marker.map = inaviMap
                markerList["a${item.orderId}"] = marker
            }

            InvPolyline().also { line ->
                line.setCoords(locPoints)
                line.width = 10
                // A selected order is drawn in the color for state 1 whatever its real state;
                // other orders use their stateCd.
                line.color = OrderModel.getStateRGBColor(if (item.isSelOrder) 1 else item.stateCd)
                line.map = inaviMap
                line.tag = item.orderId.toString()
                polyLineList[item.orderId.toString()] = line
            }

            // Points come back in departure, arrival order and feed selectPointList.
            return arrayListOf(currentPointLoc, targetPointLoc)
        } else {
            return ArrayList()
        }
    }

    /**
     * showX is longitude and showY latitude. The arrow is turned by the heading relative to the
     * camera bearing, kept in 0 to 360: heading 30 with camera bearing 350 gives (30 - 350 + 360)
     * % 360 = 40 degrees.
     */
    private fun updateFollowMarker(bearing: Double, showX: Double, showY: Double) {
        val map = inaviMap ?: return
        myFollow.map = null

        val markerViewMy = LayoutInflater.from(requireActivity()).inflate(R.layout.layout_marker_follow, null)
        markerViewMy.apply {
            val layArrow: LinearLayout = findViewById(R.id.layArrow)
            layArrow.rotation = ((bearing - map.cameraPosition.bearing + 360.0) % 360.0).toFloat()

            myFollow.position = LatLng(showY, showX)
            myFollow.iconImage = InvImage(BitmapUtils.createBitmapFromView(this))
            myFollow.tag = 99
            myFollow.map = map
        }
    }

    /**
     * A bearing of 0 means none was given: it falls back to prevBearing, then to the current
     * sensor azimuth, which is used only when above 0. Nothing changes when the map is missing,
     * the fragment is detached or there is no GPS item.
     */
    fun updateMyLocation(bearing: Double = 0.0) {
        val map = inaviMap ?: return

        if (!isAdded) return

        var rotationDegree: Double = if (0.0 == bearing) {
            prevBearing
        } else {
            bearing
        }

        if (0.0 == rotationDegree && isAdded) {
            // 방향값이 없으면 방향센서 값 사용
            val azimuth: Float = (requireActivity() as AssignActivity).getAppCore().sensorManager.getAzimuthFlow().value
            if (0.0f < azimuth) {
                rotationDegree = azimuth.toDouble()
            }
        }

        // This returns before myMarker is detached, so with no GPS fix the previous marker stays
        // where it was.
        val gpsLocate = assignViewModel.appCore?.getGpsItem() ?: return

        val locatePoint = LatLng(gpsLocate.latitude, gpsLocate.longitude)
        myMarker.map = null
        // Tracking mode uses its own marker layout; otherwise the shared pin layout is reused with
        // its label hidden and the own-location icon.
        val markerViewNew: View = if (assignViewModel.isTrackingMode.value) {
            LayoutInflater.from(requireActivity()).inflate(R.layout.layout_marker_my, null)
        } else {
            LayoutInflater.from(requireActivity()).inflate(R.layout.layout_marker_new, null).apply {
                val ivMarker: ImageView = findViewById(R.id.ivw_marker)
                val tvMarker: TextView = findViewById(R.id.tvw_marker)
                tvMarker.visibility=View.GONE
                ivMarker.setImageResource(R.drawable.ic_maker_my_loc)
            }
        }

        myMarker.position = locatePoint
        myMarker.iconImage = InvImage(BitmapUtils.createBitmapFromView(markerViewNew))
        myMarker.tag = 1
        myMarker.map = map

        // The heading arrow exists only in tracking mode; leaving the mode detaches it on the next
        // update.
        if (assignViewModel.isTrackingMode.value) {
            updateFollowMarker(rotationDegree, gpsLocate.longitude, gpsLocate.latitude)
        } else {
            if (myFollow.map != null) {
                myFollow.map = null
            }
        }
    }

    /**
     * x is longitude and y latitude. It returns false without moving when either is zero or
     * negative or the map is not ready, and true after a move. The current zoom is kept; only the
     * animated path sets a linear animation type.
     */
    fun moveCameraTo(x: Double, y: Double, animation: Boolean = false): Boolean {
        if (0.0 < x && 0.0 < y) {
            val map = inaviMap ?: return false
            if (animation) {
                val cameraUpdate = CameraUpdate.newCameraPosition(
                    CameraPosition(
                        LatLng(y, x),
                        map.cameraPosition.zoom
                    )
                ).also { animated ->
                    animated.setAnimationType(CameraAnimationType.Linear)
                }
                map.moveCamera(cameraUpdate)
            } else {
                val cameraUpdate = CameraUpdate.newCameraPosition(
                    CameraPosition(
                        LatLng(y, x),
                        map.cameraPosition.zoom
                    )
                )
                map.moveCamera(cameraUpdate)
            }
            return true
        }
        return false
    }

    /**
     * Registers the camera listener, stores the map and starts four collectors, each tied to this
     * fragment's lifecycle through the helper used.
     */
    private fun onMapReady(map: InaviMap) {
        map.uiSettings.isZoomGesturesEnabled = true
        map.uiSettings.isZoomControlVisible = false
        map.uiSettings.isScrollGesturesEnabled = true
        map.addOnCameraChangeListener { onCameraChange(it) }

        inaviMap = map

        repeatOnStarted(this) {
            assignViewModel.runningOrders.collectLatest { data: List<OrderModel.MapOrder> ->
                launch(assignViewModel.mainContext()) {
                    // Clearing first keeps repeated emissions from stacking shapes on the map.
                    clearMapObjects()

                    selectPointList.clear()
                    data.forEach {
                        selectPointList.addAll(addOrderMarkers(it))
                    }

                    // The fit covers all order points plus the GPS position when present, e.g. one
                    // complete order and a fix give three points.
                    val allPointList = ArrayList<LatLng>()
                    allPointList.addAll(selectPointList)
                    val gpsLocate = assignViewModel.appCore?.getGpsItem()
                    if (gpsLocate != null) {
                        allPointList.add(LatLng(gpsLocate.latitude, gpsLocate.longitude))
                    }

                    if (assignViewModel.isTrackingMode.value) {
                        gpsLocate?.let {
                            // 추적 모드인경우 위치 복귀 처리
                            moveCameraTo(it.longitude, it.latitude)
                        }
                    } else {
                        // Fits on the first usable emission, then again only while auto map is on;
                        // an empty point list leaves isSetLocate false so the next emission tries
                        // again.
                        if (!isSetLocate || assignViewModel.isAutoMap.value) {
                            if (allPointList.size > 0) {
                                isSetLocate = true
                                zoomToFit(allPointList)
                            }
                        }
                    }
                }
            }
        }

        // 맵컨트롤 이벤트 처리
        launchWithContext(this, assignViewModel.mainContext()) {
            // Each event is handled and then the view model is asked to clear it.
            assignViewModel.mapViewEvent.collectLatest {
                when (it) {
                    OrderCheck.MapViewEvent.MY_LOCATION -> {
                        assignViewModel.appCore?.getGpsItem()?.let { gpsLocate ->
                            moveCameraTo(gpsLocate.longitude, gpsLocate.latitude)
                        }
                    }
                    OrderCheck.MapViewEvent.ZOOM_IN -> {
                        inaviMap?.moveCamera(CameraUpdate.zoomIn())
                    }
                    OrderCheck.MapViewEvent.ZOOM_OUT -> {
                        inaviMap?.moveCamera(CameraUpdate.zoomOut())
                    }
                    // Refreshes the own-location marker, then either follows the driver with an
                    // animated move in tracking mode or refits orders and position in auto map
                    // mode.
                    OrderCheck.MapViewEvent.GPS_UPDATE -> {
                        lifecycleScope.launch(assignViewModel.mainContext()) {
                            // 내위치 마커 정보 즉시갱신
                            updateMyLocation()
                            // GPS수신 이벤트 처리
                            val gpsLocate = assignViewModel.appCore?.getGpsItem()
                            if (assignViewModel.isTrackingMode.value) {
                                gpsLocate?.let {
                                    // 추적 모드인경우 위치 복귀 처리
                                    moveCameraTo(it.longitude, it.latitude, true)
                                }
                            } else if (assignViewModel.isAutoMap.value) {
                                // 자동 이동 처리
                                val allPointList = ArrayList<LatLng>()
                                allPointList.addAll(selectPointList)
                                gpsLocate?.let {
                                    allPointList.add(LatLng(it.latitude, it.longitude))
                                }
                                zoomToFit(allPointList)
                            }
                        }
                    }
                    else -> {}
                }
                assignViewModel.clearMapViewEvent()
            }
        }

        // 오더정보 갱신 처리
        launchWithContext(this, assignViewModel.ioContext()) {
            // Collected on the io context; camera work is switched to mainContext before touching
            // the map.
            assignViewModel.selOrderDetail.collectLatest {
                if (!isAdded) return@collectLatest
                when (it.stateCd) {
                    4, 5, 6 -> {
                        // Rotation applies only to order states 4, 5 and 6 and only when the
                        // FLAG_ASSIGN_MAP_ROTATE bit is set in appExtendOption; the camera keeps
                        // its target, zoom and tilt and turns to the sensor azimuth.
                        if ((assignViewModel.appExtendOption and SetupUtil.AppOptionExtendFlag.FLAG_ASSIGN_MAP_ROTATE.typeValue) > 0) {
                            launch(mainContext) {
                                val azimuth: Float = (requireActivity() as AssignActivity).getAppCore().sensorManager.getAzimuthFlow().value
                                if (0.0f < azimuth) {
                                    map.moveCamera(CameraUpdate.newCameraPosition(CameraPosition(map.cameraPosition.target, map.zoomLevel, map.cameraPosition.tilt, azimuth.toDouble())).also { animated ->
                                        animated.setAnimationType(CameraAnimationType.Linear)
                                    })
                                }
                            }
                        }
                    }
                }
            }
        }

        // 방향센서 업데이트 이벤트 처리
        launchWithContext(this, ioContext) {
            // A reading of 0 or below is ignored. Otherwise it is accepted when it differs from
            // prevBearing by more than 5 degrees or the clock second has changed since the last
            // accepted one, e.g. prev 100 and new 103 in the same second is skipped while 106 is
            // accepted.
            var prevSec = TsUtil.getCurrentTimeStampSecond()
            (requireActivity() as AssignActivity).getAppCore().sensorManager.getAzimuthFlow().collectLatest {
                val newDegree = it.toFloat()
                if (0.0f < newDegree) {
                    if (5.0 < abs(prevBearing - newDegree) || prevSec != TsUtil.getCurrentTimeStampSecond()) {
                        prevSec = TsUtil.getCurrentTimeStampSecond()

                        launch(mainContext) {
                            // Updated on the main context before the camera and marker use it.
                            prevBearing = newDegree.toDouble()
                            // Only tracking mode turns the camera to the heading; the own-location
                            // marker is refreshed with the new bearing in every mode.
                            if (assignViewModel.isTrackingMode.value) {
                                val cameraUpdate = CameraUpdate.newCameraPosition(
                                    CameraPosition(
                                        map.cameraPosition.target,
                                        map.zoomLevel,
                                        map.cameraPosition.tilt,
                                        prevBearing
                                    )
                                ).also { animated ->
                                    animated.setAnimationType(CameraAnimationType.Linear)
                                }
                                map.moveCamera(cameraUpdate)
                            }
                            // 내위치 마커 정보 즉시갱신
                            updateMyLocation(prevBearing)
                        }
                    }
                }
            }
        }
    }

    /**
     * Only a reason equal to -1 is acted on: tracking mode is switched off if on and the
     * my-location click state is reset to 0; every other reason is ignored.
     */
    private fun onCameraChange(reason: Int) {

        if (-1 == reason) {
            // 추적모드인경우 아래 추적모드 해제 처리
            if (assignViewModel.isTrackingMode.value) {
                // 추적모드 초기화 처리
                assignViewModel.setTrackingMode(false)
            }

            // 내위치 버튼 클릭상태 초기화 모드 변경 처리
            assignViewModel.setClickMyLocation(0)
        }
    }

    /**
     * Loops over the keys returned by cloneMap while removing from the live maps; each shape is
     * detached from the map before its entry is dropped.
     */
    fun clearMapObjects() {
        if (polyLineList.size > 0) {
            polyLineList.cloneMap().keys.forEach {
                polyLineList[it]?.map = null
                polyLineList.remove(it)
            }
        }

        if (markerList.size > 0) {
            markerList.cloneMap().keys.forEach {
                markerList[it]?.map = null
                markerList.remove(it)
            }
        }
    }

    /**
     * An empty list does nothing. Padding is 10% of the screen width, e.g. 1080 pixels gives 108
     * on each side of the bounds.
     */
    fun zoomToFit(arrayList: ArrayList<LatLng>) {
        if (arrayList.isNotEmpty()) {
            val bounds = LatLngBounds.fromLatLngs(arrayList)
            val padding = (resources.displayMetrics.widthPixels * 0.1).toInt() // 전체화면의 10% 패딩
            inaviMap?.let { map ->
                val cameraUpdate = CameraUpdate.fitBounds(bounds, padding)
                map.moveCamera(cameraUpdate)
            }
        }
    }

    /**
     * Finds the child InvMapFragment in map_place, where the cast fails if another fragment is
     * there; onMapReady runs only when the map is delivered asynchronously.
     */
    override fun initView() {

        super.initView()

        val mapFragment = childFragmentManager.findFragmentById(R.id.map_place) as InvMapFragment
        mapFragment.getMapAsync {
            onMapReady(it)
        }
    }

    /**
     * Builds a new bitmap through a rotation matrix with filtering on; a 90 degree turn swaps the
     * width and height of the result.
     */
    fun rotateBitmap(bitmap: Bitmap, angle: Float): Bitmap {
        val matrix = Matrix().apply {
            postRotate(angle)
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }
}
