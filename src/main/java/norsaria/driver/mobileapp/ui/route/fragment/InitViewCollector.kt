package norsaria.driver.mobileapp.ui.route.fragment

import androidx.lifecycle.lifecycleScope
import com.skt.Tmap.TMapPoint
import kotlinx.coroutines.launch
import norsaria.driver.mobileapp.ui.assign.model.OrderCheck.MapViewEvent

class InitViewCollector(private val fragment: TMapRouteFragment) {

    /**
     * The Triple holds the event, then longitude, then latitude, as the setMapCenter calls read
     * them.
     */
    suspend operator fun invoke(value: Triple<MapViewEvent, Double, Double>) {
        when (value.first) {
            MapViewEvent.MY_LOCATION -> {
                fragment.setMapCenter(lat = value.third, lng = value.second)
            }

            MapViewEvent.MOVE_DPT -> {
                fragment.setMapCenter(lat = value.third, lng = value.second)
            }

            MapViewEvent.MOVE_ARV -> {
                fragment.setMapCenter(lat = value.third, lng = value.second)
            }

            MapViewEvent.ZOOM_IN -> {
                // Zoom events are dropped while the map is null.
                fragment.tMap?.let {
                    it.setZoomLevel(it.zoomLevel + 1)
                }
            }

            MapViewEvent.ZOOM_OUT -> {
                fragment.tMap?.let {
                    it.setZoomLevel(it.zoomLevel - 1)
                }
            }

            MapViewEvent.GPS_UPDATE -> {
                // This is launched rather than awaited, so the redraw can finish after the event
                // is cleared below. It is cancelled with the fragment's lifecycle.
                fragment.lifecycleScope.launch(fragment.viewModel.mainContext()) {
                    if (fragment.viewModel.isAutoMap.value) {
                        if (fragment.viewModel.isAutoMap.value) {
                            fragment.setMapCenter(lat = value.third, lng = value.second)
                        }
                    }
                    fragment.redrawOrderRoutes(
                        currentLocation = TMapPoint(value.second, value.third),
                        orders = fragment.viewModel.mapMarkerOrderList.value
                    )
                    fragment.updateMyLocationMarker()

                }
            }

            else -> {
            }
        }
        // This runs for every event, including unhandled ones.
        fragment.viewModel.clearMapViewEvent()
    }
}
