/*
 * Hands each map view event from the view model to a new MapEventHandler.
 */
package norsaria.driver.mobileapp.ui.route.fragment

import kotlinx.coroutines.flow.collectLatest

class MapEventCollector(private val fragment: NaverMapRouteFragment) {
    suspend fun collect() {
        // collectLatest could cancel an unfinished block, but handle never suspends.
        fragment.getViewModel().mapViewEvent.collectLatest { triple ->
            MapEventHandler(fragment).handle(triple)
        }
    }
}
