/*
 * Shows drivers and live order requests on a Kakao vector map inside a fragment whose view model
 * is shared with its host activity. Markers and route lines are kept in concurrent maps of
 * MarkerItem and PolyItem entries, and each entry's updateType flag tells a later pass what to do.
 * buildMarkerItem sets that flag, removeMarker sets it to 2, and applyMarkerUpdates or
 * refreshMarkerItems then shows, restyles or hides the labels. onMapReady stores the map, wires
 * the click and camera listeners, and centres on the login location. Only after that does it start
 * the flow collectors that call these helpers, which assume kakaoMap is already set.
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
import com.kakao.vectormap.GestureType
import com.kakao.vectormap.KakaoMap
import com.kakao.vectormap.KakaoMapReadyCallback
import com.kakao.vectormap.LatLng
import com.kakao.vectormap.camera.CameraPosition
import com.kakao.vectormap.camera.CameraUpdateFactory
import com.kakao.vectormap.label.Label
import com.kakao.vectormap.label.LabelLayer
import com.kakao.vectormap.label.LabelOptions
import com.kakao.vectormap.label.LabelStyle
import com.kakao.vectormap.shape.MapPoints
import com.kakao.vectormap.shape.Polyline
import com.kakao.vectormap.shape.PolylineOptions
import com.kakao.vectormap.shape.PolylineStyle
import com.kakao.vectormap.shape.PolylineStyles
import com.kakao.vectormap.shape.PolylineStylesSet
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import norsaria.driver.mobileapp.R
import norsaria.driver.mobileapp.databinding.FragmentControlDriverKakaoBinding
import norsaria.driver.mobileapp.event.AppEvent
import norsaria.driver.mobileapp.model.OrderModel
import norsaria.driver.mobileapp.tsutility.repeatOnStarted
import norsaria.driver.mobileapp.ui.map_control.ControlMapViewModel
import norsaria.driver.mobileapp.ui.mapv2.MarkerLayout

@AndroidEntryPoint
class ControlDriverKakaoMapFragment: Hilt_ControlDriverKakaoMapFragment() {
    companion object {
        @JvmStatic
        fun newInstance() = ControlDriverKakaoMapFragment()
    }

    /**
     * activityViewModels returns the instance owned by the host activity, so this fragment and the
     * activity read and write the same state.
     */
    internal val viewModel: ControlMapViewModel by activityViewModels()

    private lateinit var binding: FragmentControlDriverKakaoBinding
    /**
     * Assigned only in onMapReady; until then any helper that touches kakaoMap directly would
     * throw, and only controlMapMove checks isInitialized.
     */
    private lateinit var kakaoMap: KakaoMap

    /**
     * Keyed by driver id, the same Int that removeMarker looks up and that handleLabelClick parses
     * from a label id.
     */
    internal val mapMakerList = ConcurrentHashMap<Int, MarkerItem>()

    // 실시간 배차 요청용 마커 변수
    internal var orderDptMakerArray = MutableStateFlow<ConcurrentHashMap<Long, MarkerItem>>(ConcurrentHashMap<Long, MarkerItem>())
    /**
     * Keyed by order id, like the departure map; entries are changed in place inside the current
     * StateFlow value.
     */
    internal var orderArvMakerArray = MutableStateFlow<ConcurrentHashMap<Long, MarkerItem>>(ConcurrentHashMap<Long, MarkerItem>())

    // 실시간 배차 요청 폴리라인 변수
    internal var orderPolylineArray = MutableStateFlow<ConcurrentHashMap<Long, PolyItem>>(ConcurrentHashMap<Long, PolyItem>())

    /** Map Event Handling **/
    private fun controlMapMove(locateX: Double, locateY: Double) : Boolean {
        // Returns false instead of moving when the map is not ready yet.
        if(!::kakaoMap.isInitialized) return false
        // Both coordinates must be positive, so 0.0 (no fix) or any negative value is rejected.
        // locateX is the longitude and locateY the latitude, which is why they are swapped into
        // LatLng.from(lat, lng).
        if(!(locateX > 0 && locateY > 0)) return false
        val position: LatLng = LatLng.from(locateY, locateX)
        // Move camera without animation
        kakaoMap.moveCamera(CameraUpdateFactory.newCenterPosition(position))

        return true
    }

    /** 마커 추가 **/
    // nullable type (label 사용시 marker는 nullable 임)
    internal fun addMarkerLabel(idKey: String, runningCount: String, locateX: Double, locateY: Double, marker_id: String, marker: Label?, orderType: Int = 1, isSys: Int) : Label? {
        var new_marker : Label? = null

        // GPS 좌표가 유효하지 않으면
        if (locateX <= 0) return null
        if (locateY <= 0) return null

        // Once attached, a non-null marker passed in gives a null result, because new_marker is
        // only set in the branch below. buildMarkerItem reads a null inMarker as "reuse the
        // existing label".
        if(!isAdded) return marker // 만약 프래그먼트가 부착된 상태가 아니면 전달받은 마커를 다시 전달

        if(marker == null) {
            // 마커 생성
            val view = MarkerLayout.markerLayout(requireActivity(), idKey, isSys, orderType)
            val viewBitmap = MarkerLayout.createBitmapFromView(view)
            val position: LatLng = LatLng.from(locateY, locateX)
            val options: LabelOptions = LabelOptions.from(marker_id, position)
                .setStyles(LabelStyle.from(viewBitmap))
                .setTexts(runningCount)
            // If the label manager or its layer is missing, no label is added and null is
            // returned.
            val layer = kakaoMap.labelManager?.layer

            if (layer != null) {
                new_marker = layer.addLabel(options)
            }
        }

        return new_marker
    }

    /** 경로 처리 **/
    internal fun addOrderPolyline(orderTypeCode: Int, dpt_x: Double, dpt_y: Double, arv_x: Double, arv_y: Double, orderId: Long, polyLine: Polyline?) : Polyline? {
        // All four coordinates must be positive, or no line is drawn and null is returned.
        if (!(dpt_x > 0 && dpt_y > 0 && arv_x > 0 && arv_y > 0)) return null

        var new_polyLine : Polyline? = null

        val start = LatLng.from(dpt_y, dpt_x)
        val endPoint = LatLng.from(arv_y, arv_x)

        // A line that already exists is left as is and null is returned; changes to it go through
        // updatePolyline.
        if(polyLine == null) {
            // The route uses one style: width 5 and outline 1, both in the order state's colour.
            val styles1 = PolylineStyles.from(PolylineStyle.from(5f, OrderModel.getStateRGBColor(orderTypeCode), 1f, OrderModel.getStateRGBColor(orderTypeCode)))
            val options = PolylineOptions.from("$orderId}")
                .setMapPoints(MapPoints.fromLatLng(start, endPoint))
                .setStylesSet(PolylineStylesSet.from(styles1))

            val layer = kakaoMap.shapeManager?.layer
            if (layer != null) {
                new_polyLine = layer.addPolyline(options)
            }

            if(new_polyLine != null) {
                // Only a line that was actually added is registered. Its entry keeps the two end
                // points and flag 4, a value no marker pass acts on.
                orderPolylineArray.value[orderId] = PolyItem(new_polyLine, orderTypeCode, arrayListOf(MapPoints.fromLatLng(start), MapPoints.fromLatLng(endPoint)), 4)
            }
        }

        return new_polyLine
    }

    /**
     * Acts on each entry's flag: 1 shows, 3 restyles, moves and shows, 2 hides. Any other value
     * (0, 4) leaves the label alone, and flags are not reset here. The key type is generic so the
     * Int-keyed driver map and the Long-keyed order maps both fit.
     */
    internal fun <K> applyMarkerUpdates(list: ConcurrentHashMap<K, MarkerItem>) {

        for (data in list.values) {
            val marker = data.marker
            val bitmap = data.bitmap
            val position = data.position
            val type = data.updateType

            when(type) {
                1 -> marker?.show()
                3 -> {
                    marker?.let { updateMarkerStyle(bitmap, position, it) }
                    marker?.show()
                }
                2 -> marker?.hide()
            }
        }
    }

    /**
     * A non-null inMarker marks a fresh label (1) with no stored position. Otherwise the existing
     * label is reused and flagged 3 when the position changed or it was hidden (2), or 0 otherwise.
     * With no existingItem the marker is null, so applying the update is a no-op. The bitmap and
     * runningCount are not carried over.
     */
    internal fun buildMarkerItem(inMarker: Label?, existingItem: MarkerItem?, position: LatLng): MarkerItem {
        if (inMarker != null) {
            // 신규 생성 케이스
            return MarkerItem(inMarker, null, null, 1)
        }

        // 위치가 바뀌지 않았으면 0, 바뀌었으면 업데이트(3)
        val marker = existingItem?.marker
        // Example: an existing item at (37.5, 127.0) with flag 1 and a new position of (37.5,
        // 127.0) gives 0. If the longitude is now 127.1, or the old flag was 2, the result is 3,
        // so a hidden label shows again.
        val updateType = if (existingItem?.updateType != 2 && existingItem?.position?.latitude == position.latitude &&
            existingItem.position?.longitude == position.longitude) {
            0
        } else {
            3
        }

        return MarkerItem(marker, position, updateType = updateType)
    }

    internal val viewModelAccessor: ControlMapViewModel
        get() = viewModel

    /**
     * Only RemoveMarker and MoveCamera are handled; every other event is ignored here.
     */
    internal fun handleEvent(c: AppEvent) {
        when(c) {
            is AppEvent.RemoveMarker -> {
                removeMarker(c.driverId)
            }
            is AppEvent.MoveCamera -> {
                // The camera move runs in lifecycleScope on the view model's main context, so it
                // is cancelled with the fragment's lifecycle.
                lifecycleScope.launch(viewModel.mainContext()) {
                    controlMapMove(c.locateX, c.locateY)
                }
            }
            else -> {}
        }
    }

    internal fun moveToGpsLocation() {
        val gpsModel = appCore.gpsItem
        if(gpsModel != null) {
            // Longitude is passed as X and latitude as Y to match controlMapMove.
            controlMapMove(gpsModel.longitude, gpsModel.latitude)
        }
    }


    // 개별 드라이버 마커 제거
    private fun removeMarker(driverId: Int) {
        // Ids of zero or below are ignored, and an id with no entry changes nothing.
        if (driverId <= 0) return

        // 아이템 제거시 즉시 delete를 하는게 아니라 삭제 flag를 추가
        var item: MarkerItem? = null
        item = mapMakerList[driverId]
        // The entry stays in mapMakerList; the label is hidden only when a later refresh or apply
        // pass sees flag 2.
        item?.updateType = 2
    }

    /**
     * Applies the same flag rules as applyMarkerUpdates: 0 and 4 cause no change, and flags are
     * kept.
     */
    internal fun <K> refreshMarkerItems(it: ConcurrentHashMap<K, MarkerItem>) {
        for(value in it.values) {
            val marker = value.marker
            val bitmap = value.bitmap
            val position = value.position
            when(value.updateType) {
                1 -> marker?.show()  // 신규 추가된 마커 아이템 리스트 업데이트

                3 -> {  // 현재 리스트에 업데이트된 마커를 추가
                    marker?.let { updateMarkerStyle(bitmap, position, it) }
                    marker?.show()
                }

                2 -> marker?.hide()
            }
        }
    }

    /**
     * The style is replaced before the label is moved, using the bitmap and position stored in the
     * item.
     */
    private fun updateMarkerStyle(markerBitmap: Bitmap?, markerPosition: LatLng?, marker: Label) {
        marker.setStyles(markerBitmap)
        marker.moveTo(markerPosition)
    }

    // 폴리라인 경로 업데이트
    internal fun updatePolyline(stateCd: Int?, coords: ArrayList<MapPoints>?, polyLine: Polyline) {
        // A null state code leaves both the style and the points unchanged.
        if(stateCd != null) {
            val lineThickness: Float
            // Example: state 22 draws a 15-wide line, while any other code, such as 10, draws a
            // 5-wide one.
            lineThickness = if(22 == stateCd) {
                15.0f
            } else {
                5.0f
            }

            val styles1 = PolylineStyles.from(PolylineStyle.from(lineThickness, OrderModel.getStateRGBColor(stateCd), 1f, OrderModel.getStateRGBColor(stateCd)))
            polyLine.changeStylesSet(PolylineStylesSet.from(styles1)) // 색상 변경
            polyLine.changeMapPoints(coords)
        }
    }

    // 폴리라인 제거: 목록에서 빠진 주문의 선은 지도에서 내린다.
    internal fun removePolyline(polyLine: Polyline) {
        // Only the shape layer is changed; any PolyItem entry for this line stays in
        // orderPolylineArray.
        kakaoMap.shapeManager?.layer?.remove(polyLine)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is not attached to the container here; the fragment manager adds the returned
        // root.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_control_driver_kakao, container, false)
        return binding.root
    }

    // 아이템 추가 flag 1
    // 아이템 삭제 flag 2
    // 아이템 업데이트 flag 3
    data class MarkerItem(
        var marker: Label? = null
        , var position: LatLng? = null
        , var bitmap: Bitmap? = null
        , var updateType: Int = 0
        , var runningCount: Int = 0
    )

    // 폴리라인
    data class PolyItem(
        var polyLine: Polyline? = null
        , var stateCd: Int? = null
        , var coords: ArrayList<MapPoints>? = null
        , var updateType: Int = 0
    )


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /**
         * Data binding gets the view model and the fragment so layout expressions can call into
         * both.
         */
        binding.vm = viewModel
        binding.fragment = this

        // KakaoMap 초기화
        binding.rayMapPlace.start(OnViewCreatedCallback(), object : KakaoMapReadyCallback() {
            // The map and layer arguments are passed in but not used; only the label id decides
            // the result.
            private fun handleLabelClick(
                fragment: ControlDriverKakaoMapFragment,
                map: KakaoMap,
                layer: LabelLayer,
                label: Label
            ) {
                val currentViewMarker = fragment.viewModel.currentViewMarker.value
                // Driver label ids are numeric driver ids; an order label ("d…", "a…") or a click
                // on a label whose id has no match in currentViewMarker does nothing.
                val currentClickedDriver = currentViewMarker.firstOrNull { it.driverId == label.labelId.toIntOrNull() }

                if (currentClickedDriver != null) {
                    fragment.viewModel.clickDriver(currentClickedDriver)
                }
            }

            // Any gesture type sets the scrolling flag, and the end listener clears it.
            private fun handleCameraMoveStart(fragment: ControlDriverKakaoMapFragment, map: KakaoMap, gestureType: GestureType) {
                fragment.viewModel.setIsScrollingMap(true)
            }

            private fun handleCameraMoveEnd(fragment: ControlDriverKakaoMapFragment, map: KakaoMap, cameraPosition: CameraPosition, gestureType: GestureType) {
                fragment.viewModel.setIsScrollingMap(false)
            }

            override fun onMapReady(kakaoMap: KakaoMap) {
                // 위치 정보 초기화
                val controlActivity = this@ControlDriverKakaoMapFragment
                // kakaoMap is set before anything else in this callback, so the controlMapMove
                // call and the collectors below find it initialized.
                this@ControlDriverKakaoMapFragment.kakaoMap = kakaoMap

                kakaoMap.setOnLabelClickListener { map, layer, label ->
                    handleLabelClick(this@ControlDriverKakaoMapFragment, map, layer, label)
                }

                // 초기 사용자 정보가 있을 경우, 맨 처음 노출되는 위치 정보를 전달
                val loginInfo = appCore.appDoc.mLoginInfoHttp
                // The Y value is read only after X is known to be positive; the camera moves only
                // when both are greater than zero.
                val initLocateX: Double = loginInfo.locate_crypt_x
                if (initLocateX > 0) {
                    val initLocateY: Double = loginInfo.locate_crypt_y
                    if (initLocateY > 0) {
                        controlMapMove(initLocateX, initLocateY)
                    }
                }

                kakaoMap.setOnCameraMoveStartListener { map, gestureType ->
                    handleCameraMoveStart(this@ControlDriverKakaoMapFragment, map, gestureType)
                }

                kakaoMap.setOnCameraMoveEndListener { map, cameraPosition, gestureType ->
                    handleCameraMoveEnd(this@ControlDriverKakaoMapFragment, map, cameraPosition, gestureType)
                }

                // The collectors start only here, after the map exists, each in its own block on
                // the context given. Camera and marker collectors use the main context, loaders
                // and item collectors the IO context.
                repeatOnStarted(viewModel.mainContext()) { CameraStateCollector(controlActivity, kakaoMap).collect() }
                repeatOnStarted(viewModel.defaultContext()) { DefaultFlowCollector(controlActivity).collect() }
                repeatOnStarted(viewModel.ioContext()) { IoFlowCollector(controlActivity).collect() }
                repeatOnStarted(viewModel.ioContext()) { IoItemCollector(controlActivity).collect() }
                repeatOnStarted(viewModel.ioContext()) { DriverListLoader(controlActivity).load() }
                repeatOnStarted(viewModel.mainContext()) { OrderDptMakerCollector(controlActivity).collect() }
                repeatOnStarted(viewModel.mainContext()) { MainFlowCollector(controlActivity).collect() }
                repeatOnStarted(viewModel.mainContext()) { MainItemCollector(controlActivity).collect() }
                // This collector runs on Dispatchers.Default directly rather than a context taken
                // from the view model.
                repeatOnStarted(Dispatchers.Default) { BackgroundFlowCollector(controlActivity).collect() }
            }
        })

        /**
         * Set last, after the map start request, so binding expressions observe LiveData against
         * this fragment's lifecycle.
         */
        binding.lifecycleOwner = this
    }



}
