package norsaria.driver.mobileapp.ui.map_control.fragment

import kotlinx.coroutines.flow.collectLatest

/**
 * 주문 도착지 마커 map의 변화를 지도에 반영합니다.
 */
internal class MainFlowCollector(private val fragment: ControlDriverKakaoMapFragment) {
    suspend fun collect() = fragment.run {
        orderArvMakerArray.collectLatest { refreshMarkerItems(it) }
    }
}
