package norsaria.driver.mobileapp.ui.mapv2.fragment

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isGone
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.kakao.vectormap.GestureType
import com.kakao.vectormap.KakaoMap
import com.kakao.vectormap.KakaoMapReadyCallback
import com.kakao.vectormap.LatLng
import com.kakao.vectormap.MapLifeCycleCallback
import com.kakao.vectormap.camera.CameraAnimation
import com.kakao.vectormap.camera.CameraUpdateFactory
import com.kakao.vectormap.label.Label
import com.kakao.vectormap.label.LabelOptions
import com.kakao.vectormap.label.LabelStyle
import com.kakao.vectormap.label.LabelStyles
import com.kakao.vectormap.shape.MapPoints
import com.kakao.vectormap.shape.Polyline
import com.kakao.vectormap.shape.PolylineOptions
import com.kakao.vectormap.shape.PolylineStyle
import com.kakao.vectormap.shape.PolylineStyles
import com.kakao.vectormap.shape.PolylineStylesSet
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import net.daum.android.map.util.BitmapUtils
import norsaria.driver.mobileapp.R
import norsaria.driver.mobileapp.databinding.FragmentKakaoMapBinding
import norsaria.driver.mobileapp.model.OrderModel
import norsaria.driver.mobileapp.tsutility.Utility
import norsaria.driver.mobileapp.ui.assign.model.OrderCheck
import norsaria.driver.mobileapp.ui.mapv2.MapActivity
import norsaria.driver.mobileapp.ui.mapv2.MapViewModel

/**
 * 주문 지도 (카카오). Most collectors and camera steps live beside this class as extension functions
 * and small classes; this class keeps the map, the overlays and the shared state.
 */
@AndroidEntryPoint
class KakaoMapFragment : Hilt_KakaoMapFragment<FragmentKakaoMapBinding>(R.layout.fragment_kakao_map) {

    companion object {
        @JvmStatic
        fun newInstance() = KakaoMapFragment()
    }

    internal val viewModel: MapViewModel by activityViewModels()

    fun getViewModel(): MapViewModel = viewModel

    private var kakaoMap: KakaoMap? = null
    private var onMapReadyActions: MutableList<(KakaoMap) -> Unit>? = mutableListOf()

    private val orderLabels = ArrayList<Label>()
    private val orderPolylines = ArrayList<Polyline>()

    internal var myMarker: Label? = null
    internal var myFollow: Label? = null
    internal var myPolyline: Polyline? = null

    /** Last accepted bearing in degrees; 0.0 means none yet. */
    internal var prevBearing = 0.0

    /** Set after the first camera fit, so later redraws outside tracking keep the camera. */
    internal var isSetLocate = false

    internal val selectPointList = ArrayList<LatLng>()

    override fun initView() {
        super.initView()

        binding.mapView.start(object : MapLifeCycleCallback() {
            override fun onMapDestroy() {
            }

            override fun onMapError(error: Exception?) {
            }
        }, object : KakaoMapReadyCallback() {
            override fun onMapReady(map: KakaoMap) {
                onKakaoMapReady(map)
            }
        })
    }

    private fun onKakaoMapReady(map: KakaoMap) {
        // A pan or zoom by the user ends tracking, as on the other maps.
        map.setOnCameraMoveStartListener { _, gestureType ->
            if (GestureType.Unknown != gestureType) {
                if (viewModel.isTrackingMode.value) viewModel.setTrackingMode(false)
                viewModel.setClickMyLocation(0)
            }
        }

        kakaoMap = map
        onMapReadyActions?.forEach { it(map) }
        onMapReadyActions = null

        repeatOnStarted {
            RunningOrdersCollector(this@KakaoMapFragment)(this)
        }

        repeatOnStarted(viewModel.mainContext()) {
            collectMapViewEvents()
        }

        repeatOnStarted(viewModel.ioContext()) {
            SelOrderItemCollector(this@KakaoMapFragment, map)(this)
        }

        repeatOnStarted(ioContext) {
            viewModel.bearingDiff.collectLatest { bearing ->
                launch(mainContext) {
                    BearingCameraUpdateCoroutine(bearing, map)
                }
            }
        }
    }

    /**
     * collectLatest drops unfinished handling of an event when a newer one arrives, and each event is
     * cleared only after its handling finishes.
     */
    internal suspend fun collectMapViewEvents() = viewModel.mapViewEvent.collectLatest { cmd ->
        withMap {
            when (cmd) {
                OrderCheck.MapViewEvent.MY_LOCATION -> {
                    viewModel.appCore?.gpsItem?.let {
                        moveToGpsLocation(it.longitude, it.latitude)
                    }
                }
                OrderCheck.MapViewEvent.MOVE_DPT -> {
                    moveToGpsLocation(viewModel.selOrderItem.value.dptLocateX, viewModel.selOrderItem.value.dptLocateY)
                }
                OrderCheck.MapViewEvent.MOVE_ARV -> {
                    moveToGpsLocation(viewModel.selOrderItem.value.arvLocateX, viewModel.selOrderItem.value.arvLocateY)
                }
                OrderCheck.MapViewEvent.ZOOM_IN -> it.moveCamera(CameraUpdateFactory.zoomIn())
                OrderCheck.MapViewEvent.ZOOM_OUT -> it.moveCamera(CameraUpdateFactory.zoomOut())
                OrderCheck.MapViewEvent.GPS_UPDATE -> {
                    // Launched in lifecycleScope, so this work is not cancelled when the next event is
                    // collected.
                    lifecycleScope.launch(viewModel.mainContext()) {
                        val order = viewModel.selOrderItem.value
                        // 현재위치 추적모드인 경우 현재위치로 이동
                        if (viewModel.isTrackingMode.value == true) {
                            viewModel.appCore?.gpsItem?.let {
                                moveToGpsLocation(it.longitude, it.latitude, CameraAnimation.from(10, true, true))
                            }
                        } else if (viewModel.isAutoMap.value == true) {
                            // 카메라 이동뷰컴포넌트 설정에 해당하는 위치 설정
                            val positionList = mutableListOf<LatLng>()

                            val location = viewModel.appCore?.gpsItem
                            location?.let {
                                // LatLng.from takes latitude first, and Y holds latitude while X holds
                                // longitude.
                                positionList.add(LatLng.from(it.latitude, it.longitude))
                            }

                            // States 2 to 4 show departure, plus arrival if its marker is visible.
                            // State 5 shows arrival only. Points without a positive position are left
                            // out.
                            if (order.stateCd.toInt() in 2 until 5) {
                                if (0.0 < order.dptLocateY && 0.0 < order.dptLocateX) {
                                    positionList.add(LatLng.from(order.dptLocateY, order.dptLocateX))
                                }
                                if (viewModel.isOrderArriveMarkerView.value == true && 0.0 < order.arvLocateY && 0.0 < order.arvLocateX) {
                                    positionList.add(LatLng.from(order.arvLocateY, order.arvLocateX))
                                }

                            } else if(order.stateCd.toInt() == 5 && 0.0 < order.arvLocateY && 0.0 < order.arvLocateX) {
                                positionList.add(LatLng.from(order.arvLocateY, order.arvLocateX))
                            }

                            // Without a known own position the camera is left unchanged.
                            if (location != null) {
                                // One point means only the own position, so centre on it. More points
                                // are fitted together.
                                if (positionList.size == 1) {
                                    positionList.first().let {
                                        moveToGpsLocation(it.longitude, it.latitude)
                                    }
                                } else {
                                    moveMapCenter(*positionList.toTypedArray())
                                }
                            }
                        }

                        // Runs in every mode, even when the camera did not move.
                        updateMarkerBearing(orderPosition(order))
                    }
                }
                else -> {}
            }
        }

        // 이벤트 소비완료
        viewModel.clearMapViewEvent()
    }

    /** Runs at once when the map is ready, otherwise once it is, in call order. */
    fun withMap(action: (KakaoMap) -> Unit) {
        val map = kakaoMap
        if (null != map) {
            action(map)
        } else {
            onMapReadyActions?.add(action)
        }
    }

    /**
     * x is longitude and y latitude; non-positive values are no position.
     */
    fun moveToGpsLocation(x: Double, y: Double, animation: CameraAnimation? = null) {
        if (0.0 < x && 0.0 < y) {
            withMap { map ->
                val update = CameraUpdateFactory.newCenterPosition(LatLng.from(y, x))
                if (null != animation) map.moveCamera(update, animation) else map.moveCamera(update)
            }
        }
    }

    fun moveCameraTo(x: Double, y: Double) {
        moveToGpsLocation(x, y)
    }

    fun moveMapCenter(vararg points: LatLng) {
        fitCameraToPoints(*points)
    }

    fun fitCameraToPoints(vararg points: LatLng) {
        if (points.isEmpty()) return
        val padding = (resources.displayMetrics.widthPixels * 0.1).toInt()
        withMap { map ->
            map.moveCamera(CameraUpdateFactory.fitMapPoints(arrayOf(*points), padding))
        }
    }

    /**
     * States 2 to 4 point to the departure, other states to the arrival; null without a valid
     * point.
     */
    fun orderPosition(order: OrderModel.Order): LatLng? {
        if (order.orderId <= 0L) return null
        return if (order.stateCd in 2..4) {
            if (0.0 < order.dptLocateY && 0.0 < order.dptLocateX) LatLng.from(order.dptLocateY, order.dptLocateX) else null
        } else {
            if (0.0 < order.arvLocateY && 0.0 < order.arvLocateX) LatLng.from(order.arvLocateY, order.arvLocateX) else null
        }
    }

    fun updateMarkerBearing(target: LatLng?, bearing: Double = 0.0) {
        withMap(LocationMarkerUpdater(bearing, this, target))
    }

    fun clearOrderMarkers() {
        withMap { map ->
            orderLabels.forEach { map.labelManager?.layer?.remove(it) }
            orderPolylines.forEach { map.shapeManager?.layer?.remove(it) }
        }
        orderLabels.clear()
        orderPolylines.clear()
    }

    private fun createLabelOptions(labelId: String, position: LatLng, title: String, iconRes: Int, isTitleHide: Boolean): LabelOptions {
        val view = LayoutInflater.from(requireActivity()).inflate(R.layout.layout_marker_new, null)
        view.findViewById<ImageView>(R.id.ivw_marker).setImageResource(iconRes)
        view.findViewById<TextView>(R.id.tvw_marker).apply {
            text = title
            isGone = isTitleHide
        }
        return LabelOptions.from(labelId, position)
            .setStyles(LabelStyles.from(LabelStyle.from(BitmapUtils.createBitmapFromView(view)).setApplyDpScale(false)))
    }

    /**
     * The departure shows only in states 2 to 4; both ends joined by a line when both exist. The
     * drawn points are added to selectPointList.
     */
    fun addOrderMarker(item: OrderModel.MapOrder) {
        val dpt = if (item.stateCd in 2..4 && 0.0 < item.dptLocateY && 0.0 < item.dptLocateX) {
            LatLng.from(item.dptLocateY, item.dptLocateX)
        } else null
        val arv = if (0.0 < item.arvLocateY && 0.0 < item.arvLocateX) LatLng.from(item.arvLocateY, item.arvLocateX) else null

        dpt?.let { selectPointList.add(it) }
        arv?.let { selectPointList.add(it) }

        withMap { map ->
            val labelLayer = map.labelManager?.layer
            dpt?.let {
                labelLayer?.addLabel(createLabelOptions("d${item.orderId}", it, item.dptLocateName, R.drawable.ic_maker_shop, item.isMarkerTitleHide))
                    ?.let { label -> orderLabels.add(label) }
            }
            arv?.let {
                labelLayer?.addLabel(createLabelOptions("a${item.orderId}", it, item.arvLocateName, R.drawable.ic_maker_customer, item.isMarkerTitleHide))
                    ?.let { label -> orderLabels.add(label) }
            }
            if (null != dpt && null != arv) {
                // The selected order is drawn in the colour of state 1.
                val color = OrderModel.getStateRGBColor(if (item.isSelOrder) 1 else item.stateCd)
                val style = PolylineStyle.from(10f, color, 1f, color)
                map.shapeManager?.layer?.addPolyline(
                    PolylineOptions.from("${item.orderId}")
                        .setMapPoints(MapPoints.fromLatLng(dpt, arv))
                        .setStylesSet(PolylineStylesSet.from(PolylineStyles.from(style)))
                )?.let { orderPolylines.add(it) }
            }
        }
    }

    /**
     * The arrow turns by the bearing less the camera's own rotation, kept in 0..360.
     */
    fun followMyLocation(bearing: Double, longitude: Double, latitude: Double) {
        withMap { map ->
            val view = LayoutInflater.from(requireActivity()).inflate(R.layout.layout_marker_follow, null)
            val cameraBearing = Utility.radianToDegree(map.cameraPosition.rotationAngle)
            view.findViewById<LinearLayout>(R.id.layArrow).rotation = ((bearing - cameraBearing + 360) % 360).toFloat()
            val styles = LabelStyles.from(LabelStyle.from(BitmapUtils.createBitmapFromView(view)).setApplyDpScale(false))
            val follow = myFollow
            if (null == follow) {
                myFollow = map.labelManager?.layer?.addLabel(LabelOptions.from("myFollow", LatLng.from(latitude, longitude)).setStyles(styles))
            } else {
                follow.setStyles(styles)
                follow.moveTo(LatLng.from(latitude, longitude))
            }
        }
    }
}

/**
 * Turns the map to the compass azimuth, when there is a reading.
 */
internal fun rotateMap(fragment: KakaoMapFragment, map: KakaoMap) {
    val azimuth = (fragment.requireActivity() as MapActivity).appCore.sensorManager.azimuthFlow.value
    if (0.0f < azimuth) {
        map.moveCamera(CameraUpdateFactory.rotateTo(Utility.degreeToRadian(azimuth.toDouble())), CameraAnimation.from(10, true, true))
    }
}
