/*
 * Feeds the fragment view model's map view events to one MapEventHandler per collection, and
 * collectLatest cancels an unfinished handle call when a newer event arrives.
 */
package norsaria.driver.mobileapp.ui.map_control.fragment

import com.naver.maps.map.NaverMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class MapEventCollector(
    private val fragment: ControlDriverNaverFragment,
    private val map: NaverMap
) {

    suspend fun CoroutineScope.collectMapEvents() {
        val handler = MapEventHandler(fragment, map)
        fragment.viewModel.mapViewEvent.collectLatest { event ->
            handler.handle(event)
        }
    }

}
