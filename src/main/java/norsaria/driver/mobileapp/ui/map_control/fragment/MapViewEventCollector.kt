/*
 * Drives the map from button events held by the fragment's view model: it recenters on the current
 * location or zooms one level, with animation. After every event, handled or not, it asks the view
 * model to clear it.
 */
package norsaria.driver.mobileapp.ui.map_control.fragment

import com.inavi.mapsdk.maps.InaviMap
import kotlinx.coroutines.flow.collectLatest
import norsaria.driver.mobileapp.ui.mapv2.MarkerLayout.MapViewEvent

internal class MapViewEventCollector(
    private val fragment: ControlDriverInaviFragment,
    private val map: InaviMap
) {
    suspend operator fun invoke() {
        // collectLatest cancels the block for an older event if a newer one arrives while that
        // block is suspended.
        fragment.viewModel.mapViewEvent.collectLatest { event ->
            when (event) {
                MapViewEvent.MY_LOCATION -> fragment.moveToCurrentLocation()
                MapViewEvent.ZOOM_OUT -> map.setZoomLevel(map.getZoomLevel() - 1, true)
                MapViewEvent.ZOOM_IN -> map.setZoomLevel(map.getZoomLevel() + 1, true)
                else -> Unit
            }
            fragment.viewModel.clearMapViewEvent()
        }
    }
}
