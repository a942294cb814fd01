/*
 * Turns a map button event into the matching action on the TMap fragment: moving to the GPS
 * location, zooming in or zooming out. Afterwards it has the fragment's view model clear the
 * event.
 */
package norsaria.driver.mobileapp.ui.map_control.fragment

import norsaria.driver.mobileapp.ui.mapv2.MarkerLayout

internal class TMapViewEventHandler(
    private val fragment: ControlDriverTMApFragment,
) : (MarkerLayout.MapViewEvent) -> Unit {
    override fun invoke(event: MarkerLayout.MapViewEvent) {
        // Any other value does nothing on the map.
        when (event) {
            MarkerLayout.MapViewEvent.MY_LOCATION -> fragment.moveToGpsLocation()
            MarkerLayout.MapViewEvent.ZOOM_IN -> fragment.tMap.MapZoomIn()
            MarkerLayout.MapViewEvent.ZOOM_OUT -> fragment.tMap.MapZoomOut()
            else -> {}
        }
        // Cleared after every event, including values that fall through to else.
        fragment.viewModel.clearMapViewEvent()
    }
}
