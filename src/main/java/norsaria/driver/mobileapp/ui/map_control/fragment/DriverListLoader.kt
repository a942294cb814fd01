package norsaria.driver.mobileapp.ui.map_control.fragment

/**
 * 카카오 지도 컨트롤 프래그먼트의 기사 목록을 요청합니다.
 */
internal class DriverListLoader(private val fragment: ControlDriverKakaoMapFragment) {
    /**
     * 뷰모델에 기사 목록 요청을 전달합니다.
     */
    suspend fun load() {
        // viewModel is read from the fragment on each call, not captured at construction.
        fragment.run {
            viewModel.getDriverList()
        }
    }

}
