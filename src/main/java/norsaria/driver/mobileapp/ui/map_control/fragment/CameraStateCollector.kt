package norsaria.driver.mobileapp.ui.map_control.fragment

import com.kakao.vectormap.KakaoMap

import kotlinx.coroutines.flow.collectLatest

/**
 * 지도 제어 이벤트를 현재 프래그먼트의 KakaoMap 인스턴스에 적용합니다.
 */
internal class CameraStateCollector(
    private val fragment: ControlDriverKakaoMapFragment,
    private val map: KakaoMap
) {
    private val handler = MapViewEventHandler(fragment, map)

    /**
     * 뷰모델의 지도 이벤트 flow를 구독합니다.
     *
     * 최신 이벤트만 처리하도록 `collectLatest`를 사용합니다.
     */
    suspend fun collect() = fragment.run {
        // If a newer event arrives while handle is suspended, that call is cancelled before it
        // clears the event.
        viewModel.mapViewEvent.collectLatest { handler.handle(it) }
    }
}
