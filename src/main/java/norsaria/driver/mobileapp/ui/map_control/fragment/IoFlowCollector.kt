package norsaria.driver.mobileapp.ui.map_control.fragment

/**
 * 프래그먼트 이벤트(마커 제거, 카메라 이동)를 처리합니다.
 */
internal class IoFlowCollector(private val fragment: ControlDriverKakaoMapFragment) {
    suspend fun collect() = fragment.run {
        viewModel.fragmentEventFlow.collect { handleEvent(it) }
    }
}
