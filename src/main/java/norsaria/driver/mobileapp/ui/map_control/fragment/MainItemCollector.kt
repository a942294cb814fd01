package norsaria.driver.mobileapp.ui.map_control.fragment

import kotlinx.coroutines.flow.collectLatest

/**
 * 주문 경로선 map의 변화를 지도에 반영합니다. Lines marked for update (3) are redrawn, and lines
 * marked hidden (2) are removed.
 */
internal class MainItemCollector(private val fragment: ControlDriverKakaoMapFragment) {
    suspend fun collect() = fragment.run {
        orderPolylineArray.collectLatest { lines ->
            lines.forEach { (id, item) ->
                if (3 == item.updateType) {
                    item.polyLine?.let { updatePolyline(item.stateCd, item.coords, it) }
                } else if (2 == item.updateType) {
                    // An order no longer listed loses its line; a later listing draws a new one.
                    item.polyLine?.let { removePolyline(it) }
                    lines.remove(id, item)
                }
            }
        }
    }
}
