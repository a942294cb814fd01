package norsaria.driver.mobileapp.ui.map_control.fragment

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

/**
 * 기사 목록이 바뀔 때마다 기사 마커 상태를 지도에 반영합니다.
 */
internal class IoItemCollector(private val fragment: ControlDriverKakaoMapFragment) {
    suspend fun collect() = fragment.run {
        viewModel.currentViewMarker.collectLatest {
            // Labels are changed on the main context, while the list is collected on io.
            withContext(viewModel.mainContext()) {
                refreshMarkerItems(mapMakerList)
            }
        }
    }
}
