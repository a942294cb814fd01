/*
 * Shows an iNavi map for the driver app, with markers and connecting lines for the running orders,
 * a marker for the driver's GPS position and a line to the selected order's relevant point, and
 * moves or rotates the camera. initView asks the child InvMapFragment for the map, and onMapReady
 * stores it and starts collectors on the activity-scoped MapViewModel. Running orders flow into
 * drawSelectedOrders, view events into camera moves, and GPS and azimuth updates into
 * updateMyLocation. Until the map arrives, iNaviMap is null: updateMyLocation returns at once,
 * moveCameraTo returns false, and new markers are created but not attached. prevBearing is shared
 * by the azimuth collector and updateMyLocation.
 */
package norsaria.driver.mobileapp.ui.mapv2.fragment

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.isGone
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

import kotlin.jvm.JvmStatic
import kotlin.math.abs

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

import net.daum.android.map.util.BitmapUtils

import norsaria.driver.mobileapp.R
import norsaria.driver.mobileapp.model.OrderModel
import norsaria.driver.mobileapp.tsutility.SetupUtil
import norsaria.driver.mobileapp.tsutility.TsUtil
import norsaria.driver.mobileapp.tsutility.clone
import norsaria.driver.mobileapp.ui.assign.model.OrderCheck.MapViewEvent
import norsaria.driver.mobileapp.ui.mapv2.MapActivity
import norsaria.driver.mobileapp.ui.mapv2.MapViewModel
import norsaria.driver.mobileapp.databinding.FragmentINaviMapViewBinding

/**
 * The layout passed to the base becomes the binding, and initView is the hook where the map is
 * requested.
 */
@AndroidEntryPoint
class INaviMapFragment()
    : Hilt_INaviMapFragment<FragmentINaviMapViewBinding> (R.layout.fragment_i_navi_map_view){

    /**
     * The factory takes no arguments because all state comes from the activity-scoped
     * MapViewModel.
     */
    companion object {
        @JvmStatic
        fun newInstance(): INaviMapFragment {
            return INaviMapFragment()
        }
    }

    /**
     * Stays null until onMapReady, and every camera or overlay call checks it first.
     */
    private var iNaviMap: InaviMap? = null
    /**
     * Activity scope means this fragment reads the same order, tracking and event flows that the
     * host activity writes.
     */
    private val mapViewModel by activityViewModels<MapViewModel>()

    /**
     * Set on the first non-empty draw outside tracking mode, so drawSelectedOrders fits the camera
     * to the orders only once per fragment instance.
     */
    private var isSetLocate: Boolean = false
    /**
     * Holds the last azimuth accepted by the sensor collector, and is the fallback when
     * updateMyLocation gets a bearing of 0.
     */
    private var prevBearing = 0.0

    /**
     * Lines are keyed by order id, and markers by "d" or "a" plus the order id, so clearOverlays
     * can detach each overlay by key.
     */
    private val polyLineList = hashMapOf<String, InvPolyline>()
    private val markerList = hashMapOf<String, InvMarker>()
    /**
     * These three overlays are reused for the driver's own position. Each update detaches them,
     * changes them and attaches them again.
     */
    private val myMarker = InvMarker()
    private val myFollow = InvMarker()
    private val myPolyLine = InvPolyline()

    /**
     * Holds the marker points of every order from the last drawSelectedOrders call, rebuilt on
     * each call.
     */
    var selectPointList = arrayListOf<LatLng>()

    /**
     * Adds a departure marker only for state 2 to 4, and an arrival marker in any state, each only
     * when both coordinates are positive. Returns the points added, departure first. For example,
     * a state 5 order with valid coordinates gets only the arrival marker, no line, and a
     * one-element list.
     */
    fun createOrderMarkers(item: OrderModel.MapOrder): ArrayList<LatLng> {
        // 출발지는 상태 2~4 일 때만 표시한다.
        var dpt: LatLng? = null
        // Y is passed first because LatLng takes latitude, then longitude.
        if (0.0 < item.dptLocateY && 0.0 < item.dptLocateX) {
            if( item.stateCd in 2..4) dpt = LatLng(item.dptLocateY, item.dptLocateX)
        }

        var arv: LatLng? = null
        if (0.0 < item.arvLocateY && 0.0 < item.arvLocateX) {
            arv = LatLng(item.arvLocateY, item.arvLocateX)
        }

        val latlngList = arrayListOf<LatLng>()

        if(dpt != null) {
            val dptMarker = InvMarker().also { marker ->
                marker.position = dpt
                marker.title = item.shopName
                // The view is inflated without a parent and only snapshotted into a bitmap, so it
                // is never attached to a window.
                val view = LayoutInflater.from(requireActivity()).inflate(R.layout.layout_marker_new, null)
                val img = view.findViewById<ImageView>(R.id.ivw_marker)
                val title = view.findViewById<TextView>(R.id.tvw_marker)
                title.text = item.dptLocateName
                img.setImageResource(R.drawable.ic_maker_shop)

                // The title has to be hidden before createBitmapFromView, because the bitmap
                // freezes the view's look.
                if(item.isMarkerTitleHide) title.isGone = true
                marker.iconImage = InvImage(BitmapUtils.createBitmapFromView(view))
                // The tag matches the markerList key, so the same order id maps to both.
                marker.tag = "d${item.orderId}"
                // If the map isn't ready, the marker is still stored but shows nothing.
                marker.map = iNaviMap
            }
            markerList["d${item.orderId}"] = dptMarker
            latlngList.add(dpt)
        }

        if(arv != null) {
            val arvMarker = InvMarker().also { marker ->
                marker.position = arv
                marker.title = item.customerName
                val view = LayoutInflater.from(requireActivity()).inflate(R.layout.layout_marker_new, null)
                val img = view.findViewById<ImageView>(R.id.ivw_marker)
                val title = view.findViewById<TextView>(R.id.tvw_marker)
                title.text = item.arvLocateName
                img.setImageResource(R.drawable.ic_maker_customer)

                if(item.isMarkerTitleHide) title.isGone = true
                marker.iconImage = InvImage(BitmapUtils.createBitmapFromView(view))
                marker.tag = "a${item.orderId}"
                marker.map = iNaviMap
            }
            markerList["a${item.orderId}"] = arvMarker
            latlngList.add(arv)
        }

        // 출발지 도착지가 다 있는 경우엔 두개를 서로 이어라.
        if(null != dpt && null != arv) {
            // A selected order's line always uses state color code 1, whatever its real stateCd
            // is.
            val connectLine = InvPolyline().also { line ->
                line.coords = listOf(dpt, arv)
                line.width = 10
                line.color = OrderModel.getStateRGBColor(
                    if(item.isSelOrder) {
                        1
                    } else {
                        item.stateCd
                    }
                )
                line.map = iNaviMap
                line.tag = "${item.orderId}"
            }
            polyLineList["${item.orderId}"] = connectLine
        }
        return latlngList
    }

    /**
     * Redraws the tracking arrow at the given point. The arrow's rotation is the heading relative
     * to the camera's bearing, so it stays correct on a rotated map. For example, a heading of 10
     * with a camera at 350 gives (10 - 350 + 360) % 360 = 20.
     */
    private fun updateFollowMarker(bearing: Double, showX: Double, showY: Double) {
        iNaviMap?.let { map ->
            myFollow.map = null
            val viewMarker = LayoutInflater.from(requireActivity()).inflate(R.layout.layout_marker_follow, null)
            /** 현재 지도 회전 값 계산
             * marker = 20
             * bearing = 10
             * 이럴 경우 20 - 10 을 해주어 레이어와 트래킹을 정합한다.
             */
            viewMarker.findViewById<LinearLayout>(R.id.layArrow).rotation = ((bearing - map.cameraPosition.bearing + 360) % 360).toFloat()
            myFollow.position = LatLng(showY, showX)
            myFollow.iconImage = InvImage(BitmapUtils.createBitmapFromView(viewMarker))
            // Tag 99 marks the follow arrow, and tag 1 marks the position marker and line.
            myFollow.tag = 99
            myFollow.map = map
        }
    }

    /**
     * Needs both the map and a GPS fix, or it returns. The rotation is the given bearing, else
     * prevBearing, else a positive sensor azimuth, else 0. For example, with bearing 0,
     * prevBearing 0 and azimuth 45, the result is 45. That value only turns the follow arrow.
     */
    fun updateMyLocation(
        polyLinePosition: LatLng?,
        bearing: Double = 0.0
    ) {
        if(null == iNaviMap) return
        val location = mapViewModel.appCore?.gpsItem ?: return
        val showX = location.longitude
        val showY = location.latitude
        // Both overlays are detached up front, so a null polyLinePosition leaves the line hidden
        // rather than stale.
        myMarker.map = null
        myPolyLine.map = null
        // 화면을 회전한 경우 넣어준다.
        val rotateValue = bearing.let {r ->
            if(0.0 == r) prevBearing else r
        }.let {r2 ->
            if(0.0 == r2) {
                // isAdded guards requireActivity, which throws when the fragment is detached. The
                // cast assumes the host is MapActivity.
                if(isAdded) {
                    val activity = requireActivity() as MapActivity
                    val azimuth = (activity.appCore.sensorManager.azimuthFlow.value).toFloat()
                    if(0.0f < azimuth) azimuth.toDouble() else r2
                } else {
                    r2
                }
            } else {
                r2
            }
        }

        // 트래킹 모드일 경우 특수 마커를 사용한다.
        val view = if(mapViewModel.isTrackingMode.value) {
            // Tracking mode uses its own layout, while the normal mode reuses the order-marker
            // layout with the location icon and no title.
            LayoutInflater.from(requireActivity()).inflate(R.layout.layout_marker_my, null)
        } else {
            LayoutInflater.from(requireActivity()).inflate(R.layout.layout_marker_new, null).also { v ->
                v.findViewById<ImageView>(R.id.ivw_marker).setImageResource(R.drawable.ic_maker_my_loc)
                v.findViewById<TextView>(R.id.tvw_marker).isGone = true
            }
        }

        myMarker.position = LatLng(showY, showX)
        myMarker.iconImage = InvImage(BitmapUtils.createBitmapFromView(view))
        myMarker.tag = 1
        myMarker.map = iNaviMap
        // The zIndex is set after attaching, and the large value keeps the driver's marker ordered
        // above the order markers.
        myMarker.zIndex = 9999

        if(null != polyLinePosition) {
            myPolyLine.coords = listOf(LatLng(showY, showX), polyLinePosition)
            myPolyLine.width = 10
            // Color code 7 sets the driver-to-target line apart from the order lines, which use
            // their own state codes.
            myPolyLine.color = OrderModel.getStateRGBColor(7)
            myPolyLine.map = iNaviMap
            myPolyLine.tag = 1
        }

        if(mapViewModel.isTrackingMode.value) {
            updateFollowMarker(rotateValue, showX, showY)
        } else {
            // The arrow is only removed when it is shown, so leaving tracking mode hides it
            // without extra work.
            if(null != myFollow.map) {
                myFollow.map = null
            }
        }
    }

    /**
     * 주어진 좌표로 카메라를 이동합니다.
     * @param x 이동할 좌표의 경도(longitude)
     * @param y 이동할 좌표의 위도(latitude)
     * @param animation 애니메이션 효과를 적용할지 여부를 지정하는 Boolean 값
     * @return 카메라 이동에 성공 여부를 나타내는 Boolean 값
     */
    fun moveCameraTo(x: Double, y: Double, animation: Boolean = false): Boolean {
        // 좌표값이 올바른지 확인합니다.
        if(0.0 < x && 0.0 < y) {
            // 지도 객체가 초기화되어 있는지 확인합니다.
            iNaviMap?.let { map ->
                // 좌표와 줌 레벨을 사용하여 카메라 위치를 설정합니다.
                val cameraPosition = CameraPosition(LatLng(y, x), map.cameraPosition.zoom)
                // 애니메이션 효과를 사용할지 여부에 따라 카메라를 이동합니다.
                if(animation) {
                    // Keeps the current zoom and changes only the target, with linear animation
                    // when asked.
                    val cameraUpdate = CameraUpdate.newCameraPosition(cameraPosition).setAnimationType(CameraAnimationType.Linear)
                    map.moveCamera(cameraUpdate)
                } else {
                    map.moveCamera(CameraUpdate.newCameraPosition(cameraPosition))
                }
                // True only means a move was issued, and the camera may still be moving.
                return true
            }
        }
        // Also returned when either coordinate is zero or negative, which this file treats as
        // missing. Callers here ignore the result.
        return false
    }


    /**
     * 지정된 [OrderModel.Order] 객체에 대한 [LatLng] 좌표를 가져옵니다.
     * @param order 해당 주문에 대한 [OrderModel.Order] 객체
     * @return 주문의 출발지 또는 도착지 좌표
     */
    fun getOrderLatLng(order: OrderModel.Order): LatLng? {
        // 상태 2~4 는 출발지, 그 외에는 도착지 좌표를 사용한다.
        if (0L < order.orderId) {
            // Uses the same state rule as createOrderMarkers: the departure point for states 2 to
            // 4, otherwise the arrival point. Returns null for a non-positive orderId or unset
            // coordinates, and then no line is drawn.
            return if( order.stateCd in 2..4) {
                if (0.0 < order.dptLocateY && 0.0 < order.dptLocateX) {
                    LatLng(order.dptLocateY, order.dptLocateX)
                } else {
                    null
                }
            } else {
                if (0.0 < order.arvLocateY && 0.0 < order.arvLocateX) {
                    LatLng(order.arvLocateY, order.arvLocateX)
                } else {
                    null
                }
            }
        }
        return null
    }

    /**
     * Sets the gestures, registers the camera listener, stores the map and starts four collectors:
     * running orders, view events, the selected order, and the azimuth.
     */
    private fun onMapReady(map: InaviMap) {
        // 지도가 준비되었을 때 수행할 작업을 정의합니다.
        map.uiSettings.apply {
            isZoomGesturesEnabled = true
            isZoomControlVisible = false
            isScrollGesturesEnabled = true
        }

        // A reason of -1 counts as a user gesture, so dragging or zooming by hand ends tracking
        // mode and resets the my-location click state to 0.
        val mapViewCameraIdleListener = InaviMap.OnCameraChangeListener { i ->
            // -1 을 받으면 유저로 부터 불리운 이벤트로 판별해라.
            if(-1 == i) {
                // 사용자가 트래킹 모드일 경우 트래킹을 해제한다.
                if (mapViewModel.isTrackingMode.value) mapViewModel.setTrackingMode(false)
                mapViewModel.setClickMyLocation(0)
            }
        }

        map.addOnCameraChangeListener(mapViewCameraIdleListener)

        // Assigned before any collector starts, so their first draw or move already sees a
        // non-null map.
        iNaviMap = map

        // 선택된 주문들을 지도에 표시합니다.
        repeatOnStarted {
            // collectLatest drops a stale list when a newer one arrives, and drawing is sent to
            // the main context because it touches overlays.
            mapViewModel.runningOrders.collectLatest { orders ->
                // 가시화 작업을 한다.
                launch(mapViewModel.mainContext()) {
                    drawSelectedOrders(orders = orders)
                }
            }
        }

        // 뷰 모델의 이벤트를 관찰하고 처리합니다.
        launchWithContext(this, mapViewModel.mainContext()) {
            // clearMapViewEvent runs after every event, including those the when ignores.
            mapViewModel.mapViewEvent.collectLatest {
                when (it) {
                    MapViewEvent.MY_LOCATION -> {
                        // 현재 위치 가져오기
                        mapViewModel.appCore?.gpsItem?.let { location ->
                            val showX = location.longitude
                            val showY = location.latitude
                            // 카메라를 현재 위치로 이동시킵니다.
                            moveCameraTo(showX, showY)
                        }
                    }
                    // MOVE_DPT and MOVE_ARV rely on moveCameraTo to skip a selected order with
                    // unset coordinates.
                    MapViewEvent.MOVE_DPT -> {
                        val selOrder = mapViewModel.selOrderItem.value
                        val showX = selOrder.dptLocateX
                        val showY = selOrder.dptLocateY
                        moveCameraTo(showX, showY)
                    }
                    MapViewEvent.MOVE_ARV -> {
                        val selOrder = mapViewModel.selOrderItem.value
                        val showX = selOrder.arvLocateX
                        val showY = selOrder.arvLocateY
                        moveCameraTo(showX, showY)
                    }
                    MapViewEvent.ZOOM_IN -> {
                        // Zoom steps act on the current camera and need no coordinates.
                        iNaviMap?.moveCamera(CameraUpdate.zoomIn())
                    }
                    MapViewEvent.ZOOM_OUT -> {
                        iNaviMap?.moveCamera(CameraUpdate.zoomOut())
                    }
                    // Runs in its own coroutine. Tracking mode follows the GPS fix with animation;
                    // otherwise auto-map frames the fix plus the order's points. For example, a
                    // state 3 order with a valid departure, the arrival option off and a fix gives
                    // two points and a bounds fit. A state 6 order with a fix gives one point and
                    // centres on it.
                    MapViewEvent.GPS_UPDATE -> {
                        lifecycleScope.launch(mapViewModel.mainContext()) {
                            val selOrder = mapViewModel.selOrderItem.value
                            if(mapViewModel.isTrackingMode.value) {
                                // 트래킹 모드면 현재 위치를 따라간다.
                                mapViewModel.appCore?.gpsItem?.let { location ->
                                    val showX = location.longitude
                                    val showY = location.latitude
                                    moveCameraTo(showX, showY, true)
                                }
                            } else {
                                if(mapViewModel.isAutoMap.value) {
                                    val latlngList = arrayListOf<LatLng>()
                                    mapViewModel.appCore?.gpsItem?.let { location ->
                                        latlngList.add(LatLng(location.latitude, location.longitude))
                                    }
                                    // 상태 2~4 는 출발지(필요시 도착지 포함), 5 는 도착지를 포함한다.
                                    if (selOrder.stateCd in 2..4) {
                                        if (0.0 < selOrder.dptLocateY && 0.0 < selOrder.dptLocateX) {
                                            latlngList.add(LatLng(selOrder.dptLocateY, selOrder.dptLocateX))
                                        }
                                        if (mapViewModel.isOrderArriveMarkerView.value && 0.0 < selOrder.arvLocateY && 0.0 < selOrder.arvLocateX) {
                                            latlngList.add(LatLng(selOrder.arvLocateY, selOrder.arvLocateX))
                                        }
                                    } else {
                                        if (selOrder.stateCd == 5 && 0.0 < selOrder.arvLocateY && 0.0 < selOrder.arvLocateX) {
                                            latlngList.add(LatLng(selOrder.arvLocateY, selOrder.arvLocateX))
                                        }
                                    }

                                    // A single point is centred at the current zoom instead of
                                    // fitted. An empty list reaches zoomToBounds, which does
                                    // nothing.
                                    if (1 == latlngList.size) {
                                        // 한개일 경우 중앙 셋팅한다.
                                        val pos = latlngList.first()
                                        moveCameraTo(
                                            pos.longitude, pos.latitude
                                        )
                                    } else {
                                        zoomToBounds(latlngList)
                                    }
                                }
                            }
                            // 내 마커도 그려준다.
                            updateMyLocation(getOrderLatLng(selOrder))
                        }
                    }
                    else -> {}
                }
                // Called after each event so the next event is handled on its own.
                mapViewModel.clearMapViewEvent()
            }
        }

        // 선택된 주문을 수집합니다.
        launchWithContext(this, mapViewModel.ioContext()) {
            // Collected on the io context, and camera work switches to mainContext. Only states 4
            // to 6 with the rotate option bit set turn the map.
            mapViewModel.selOrderItem.collectLatest { selOrder ->
                if(isAdded) {
                    if (selOrder.stateCd in 4..6) {
                        // A bitwise test: any set bit of FLAG_ASSIGN_MAP_ROTATE enables the
                        // rotation.
                        if ((mapViewModel.appExtendOption and SetupUtil.AppOptionExtendFlag.FLAG_ASSIGN_MAP_ROTATE.typeValue) > 0) {
                            launch(mainContext) {
                                // 화면을 회전시킵니다.
                                val activity = requireActivity() as MapActivity
                                val azimuth =
                                    (activity.appCore.sensorManager.azimuthFlow.value).toFloat()
                                // An azimuth of 0 counts as no reading, so the camera is left
                                // alone.
                                if (0.0f < azimuth) {
                                    map.moveCamera(
                                        CameraUpdate
                                            .newCameraPosition(
                                                CameraPosition(
                                                    map.cameraPosition.target,
                                                    map.zoomLevel,
                                                    map.cameraPosition.tilt,
                                                    azimuth.toDouble()
                                                )
                                            ).setAnimationType(CameraAnimationType.Linear)
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // 방위각 값을 수집합니다.
        launchWithContext(this, ioContext) {
            // A whole-second timestamp, so updates pass at most about once per second unless the
            // heading jumps.
            var prevTimeValue = TsUtil.getCurrentTimeStampSecond()

            // The activity is resolved once when the collector starts, not on each value.
            val activity = requireActivity() as MapActivity
            val azimuthFlow = activity.appCore.sensorManager.azimuthFlow

            azimuthFlow.collectLatest { azimuth ->
                val bearing = azimuth.toDouble()
                // 방위각이 5도 넘게 바뀌었거나 초 단위 시각이 바뀌었을 경우 업데이트를 한다.
                if(0.0f < azimuth && (5.0 < abs(prevBearing - bearing) || prevTimeValue != TsUtil.getCurrentTimeStampSecond())) {
                    prevTimeValue = TsUtil.getCurrentTimeStampSecond()
                    launch(mainContext) {
                        // Set on the main thread before updateMyLocation runs, since that method
                        // reads prevBearing as its fallback.
                        prevBearing = bearing
                        // 트래킹 모드일 경우 회전하고 이동시켜라.
                        if(mapViewModel.isTrackingMode.value) {
                            // Only the bearing changes; target, zoom and tilt stay as they were.
                            map.moveCamera(
                                CameraUpdate
                                    .newCameraPosition(
                                        CameraPosition(
                                            map.cameraPosition.target,
                                            map.zoomLevel,
                                            map.cameraPosition.tilt,
                                            bearing
                                        )
                                    ).setAnimationType(CameraAnimationType.Linear)
                            )
                        }

                        // 내 위치 갱신은 따로 해야한다.
                        val selOrder = mapViewModel.selOrderItem.value
                        // 내 마커도 그려준다.
                        updateMyLocation(getOrderLatLng(selOrder), bearing)
                    }
                }
            }
        }
    }

    /**
     * Iterates the keys of a clone of each map, so removing entries from the original doesn't
     * disturb the loop.
     */
    private fun clearOverlays() {
        for (index in clone(polyLineList).keys) {
            polyLineList[index]?.map = null
            polyLineList.remove(index)
        }

        for (index in clone(markerList).keys) {
            markerList[index]?.map = null
            markerList.remove(index)
        }
    }

    /**
     * Rebuilds every order overlay from scratch on each emission. Outside tracking mode, only the
     * first non-empty call moves the camera.
     */
    private fun drawSelectedOrders(orders: List<OrderModel.MapOrder>) {
        // 기존에 등록된 Overlay 삭제
        clearOverlays()

        // 선택된 주문들에 대한 마커와 폴리라인을 생성
        selectPointList.clear()
        for (order in orders) {
            selectPointList.addAll(createOrderMarkers(order))
        }

        // 지도의 줌 레벨 및 중심 위치를 선택된 주문들에 맞게 조정
        val latlngList = arrayListOf<LatLng>()
        latlngList.addAll(
            selectPointList
        )

        // The GPS fix is added only to the framing list, not to selectPointList.
        val location = mapViewModel.appCore?.gpsItem
        location?.let {
            val showX = it.longitude
            val showY = it.latitude
            latlngList.add(
                LatLng(showY, showX)
            )
        }

        // 트래킹 모드가 활성화 되어있으면 현재 위치로 이동시켜줌.
        if (mapViewModel.isTrackingMode.value) {
            // Tracking mode always recentres on the fix, and does nothing when there is no fix.
            location?.let {
                moveCameraTo(it.longitude, it.latitude)
            }
        } else {
            if (!isSetLocate && latlngList.isNotEmpty()) {
                isSetLocate = true
                zoomToBounds(latlngList)
            }
        }
    }

    /**
     * Padding is 10% of the screen width, so 1080 px gives 108 px. An empty list or a map that
     * isn't ready does nothing.
     */
    private fun zoomToBounds(arrayList: ArrayList<LatLng>) {
        if(arrayList.isNotEmpty()) {
            val boundsBuilder = LatLngBounds.fromLatLngs(arrayList)
            val padding = (resources.displayMetrics.widthPixels * 0.1).toInt() // 10%의 여백 설정
            iNaviMap?.let { iNaviMap ->
                iNaviMap.moveCamera(
                    CameraUpdate.fitBounds(boundsBuilder, padding)
                )
            }
        }
    }

    /**
     * The map comes from the child fragment with id map_place, and onMapReady runs once the map is
     * delivered.
     */
    override fun initView() {
        super.initView()
        // 지도 객체를 초기화합니다.
        val mapFragment = childFragmentManager.findFragmentById(R.id.map_place) as InvMapFragment
        mapFragment.getMapAsync { map ->
            onMapReady(map)
        }
    }

}
