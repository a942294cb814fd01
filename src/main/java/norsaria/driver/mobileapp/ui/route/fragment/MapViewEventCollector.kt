package norsaria.driver.mobileapp.ui.route.fragment

import kotlin.Triple

import norsaria.driver.mobileapp.ui.assign.model.OrderCheck

internal class MapViewEventCollector(
    private val fragment: KakaoMapRouteFragment
) {
    /**
     * Hands the event to the map, then clears it in the ViewModel.
     */
    suspend fun invoke(triple: Triple<OrderCheck.MapViewEvent, Double, Double>) {
        // 지도가 준비되면 이벤트 처리
        fragment.runWhenMapReady( MapViewActionHandler(triple, fragment) )

        // ViewModel의 Kakao MapView 관련 이벤트 초기화
        fragment.viewModel.clearMapViewEvent()
    }
}
