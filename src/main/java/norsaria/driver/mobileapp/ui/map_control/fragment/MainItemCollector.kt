package norsaria.driver.mobileapp.ui.map_control.fragment

import kotlinx.coroutines.flow.collectLatest

/**
 * 주문 경로선 map의 변화를 지도에 반영합니다. Only lines marked for update (3) are redrawn.
 */
internal class MainItemCollector(private val fragment: ControlDriverKakaoMapFragment) {
    suspend fun collect() = fragment.run {
        orderPolylineArray.collectLatest { lines ->
            lines.values.forEach { item ->
                if (3 == item.updateType) {
                    item.polyLine?.let { updatePolyline(item.stateCd, item.coords, it) }
                }
            }
        }
    }
}
