package norsaria.driver.mobileapp.ui.route.fragment

import androidx.lifecycle.lifecycleScope
import com.inavi.mapsdk.geometry.LatLng
import com.inavi.mapsdk.maps.CameraUpdate
import com.inavi.mapsdk.maps.InaviMap
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import norsaria.driver.mobileapp.ui.assign.model.OrderCheck

class INaviMapRouteFragment : MapRouteFragment() {

    //출발지 마커
    private inner class OrderDptMakerCollector(
        private val map: InaviMap
    ) {
        suspend fun collect() {
            // collectLatest cancels an unfinished applyMarkerItems when a newer marker map
            // arrives, so only the latest list ends up applied.
            orderDptMakerArray.collectLatest { list ->
                applyMarkerItems(list, map)
            }
        }
    }

    //도착지 마커
    private inner class OrderArvMakerCollector(private val map: InaviMap) {
        suspend fun collect() {
            orderArvMakerArray.collectLatest { markers ->
                ArvMarkerUpdater(this@INaviMapRouteFragment, map).update(markers)
            }
        }
    }

    //도착지 마커 갱신
    private inner class ArvMarkerUpdater(
        private val fragment: INaviMapRouteFragment,
        private val map: InaviMap
    ) {
        suspend fun update(markers: ConcurrentHashMap<Long, MarkerItem>) {
            fragment.applyMarkerItems(markers, map)
        }
    }

    //오더 선 표시
    private inner class OrderPolylineCollector(
        private val map: InaviMap
    ) {
        suspend fun collect() {
            orderPolylineArray.collectLatest { polyItems ->
                PolyItemUpdater(map, this@INaviMapRouteFragment).update(polyItems)
            }
        }
    }

    //선을 콜렉트 하고 변경이 있으면 다시 그리는 부분
    private inner class PolyItemUpdater(
        private val map: InaviMap,
        private val fragment: INaviMapRouteFragment
    ) {
        suspend fun update(polyItems: ConcurrentHashMap<Long, PolyItem>) {
            for ((id, item) in polyItems) {
                // 1 shows the line, 2 hides it, 3 restyles and shows it. Any other value leaves it
                // as is, and a null polyLine is skipped.
                when (item.updateType) {
                    1 -> {
                        // Reassign only when the line is on another map or none.
                        if (item.polyLine?.map != map) {
                            item.polyLine?.map = map
                        }
                        item.polyLine?.visible = true
                    }

                    2 -> {
                        item.polyLine?.visible = false
                    }

                    3 -> {
                        item.polyLine?.let {
                            fragment.applyPolylineState(
                                item.stateCd,
                                item.coords,
                                it,
                                map
                            )
                        }
                        item.polyLine?.visible = true
                    }
                }
            }
        }
    }

    //지도 이벤트 처리 부분 ViewModel에서 StateFlow로 이벤트(Triple) 수신 대기
    private inner class MapViewEventCollector {
        suspend fun collect() {
            // collectLatest cancels a running handle() when the next event arrives. GPS work is
            // launched separately, so it is not cut off this way.
            viewModel.mapViewEvent.collectLatest { event ->
                MapViewEventHandler(this@INaviMapRouteFragment).handle(event)
            }
        }
    }

    //이벤트 유형에 따라 실제 처리 로직 수행(MoveLocation, ZoomIn/Out, GPS 업데이트)
    private inner class MapViewEventHandler(private val fragment: INaviMapRouteFragment) {
        suspend fun handle(event: Triple<OrderCheck.MapViewEvent, Double, Double>) {
            when (event.first) {
                OrderCheck.MapViewEvent.MY_LOCATION,
                OrderCheck.MapViewEvent.MOVE_DPT,
                OrderCheck.MapViewEvent.MOVE_ARV -> {
                    // Arguments go third then second, the reverse of the LatLng(second, third)
                    // built for GPS updates.
                    fragment.moveCamera(event.third, event.second)
                }

                OrderCheck.MapViewEvent.ZOOM_IN -> {
                    // Ignored while inaviMap is null.
                    inaviMap?.moveCamera(CameraUpdate.zoomIn())
                }

                OrderCheck.MapViewEvent.ZOOM_OUT -> {
                    inaviMap?.moveCamera(CameraUpdate.zoomOut())
                }

                OrderCheck.MapViewEvent.GPS_UPDATE -> {
                    // Launched in lifecycleScope, so it outlives this handle() call and stops only
                    // with the fragment's lifecycle.
                    lifecycleScope.launch(viewModel.mainContext()) {
                        GpsUpdateHandler(fragment, event).handle()
                    }
                }

                else -> {}
            }
            // Runs for every event, including unmatched ones, and right after GPS work is launched
            // rather than finished.
            viewModel.clearMapViewEvent()
        }
    }

    //GPS_UPDATE 이벤트처리
    private inner class GpsUpdateHandler(
        private val fragment: INaviMapRouteFragment,
        private val event: Triple<OrderCheck.MapViewEvent, Double, Double>
    ) {
        suspend fun handle() {
            // The camera follows GPS only while isAutoMap is on. Polylines and the location marker
            // are redrawn either way.
            if (viewModel.isAutoMap.value as Boolean) {
                fragment.moveCamera(event.third, event.second)
            }
            fragment.drawOrderPolylines(
                LatLng(event.second, event.third),
                viewModel.mapMarkerOrderList.value
            )
            fragment.updateMyLocationMarker()
        }
    }

}
