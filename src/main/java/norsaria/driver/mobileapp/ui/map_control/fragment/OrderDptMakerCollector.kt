package norsaria.driver.mobileapp.ui.map_control.fragment

import kotlinx.coroutines.flow.collectLatest

/**
 * 주문 출발지 마커 map의 변화를 구독합니다.
 *
 * 최신 값만 처리하도록 `collectLatest`를 사용합니다.
 */
internal class OrderDptMakerCollector(private val fragment: ControlDriverKakaoMapFragment) {
    private val markerMapCollector = MarkerMapCollector(fragment)

    suspend fun collect() = fragment.run {
        // Suspends until the flow completes or the calling coroutine is cancelled.
        orderDptMakerArray.collectLatest { markerMapCollector.onMarkers(it) }
    }
}
