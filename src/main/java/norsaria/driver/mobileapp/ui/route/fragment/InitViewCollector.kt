/*
 * Applies map view events from the route fragment's view model to its map. Events can recenter the
 * map or zoom it. On a GPS update it recenters only when auto map is on, then redraws the order
 * routes and the location marker. mapViewEventCollector exposes InitViewCollector's invoke as a
 * suspend function reference for collecting these events.
 */
package norsaria.driver.mobileapp.ui.route.fragment

import androidx.lifecycle.lifecycleScope
import com.skt.Tmap.TMapPoint
import kotlinx.coroutines.launch
import norsaria.driver.mobileapp.ui.assign.model.OrderCheck.MapViewEvent

class InitViewCollector(private val fragment: TMapRouteFragment) {

    /**
     * The Triple holds the event, then latitude, then longitude; setMapCenter takes longitude
     * first.
     */
    suspend operator fun invoke(value: Triple<MapViewEvent, Double, Double>) {
        when (value.first) {
            // These three events recenter the map on the event's coordinates in the same way.
            MapViewEvent.MY_LOCATION -> {
                fragment.setMapCenter(x = value.third, y = value.second)
            }

            MapViewEvent.MOVE_DPT -> {
                fragment.setMapCenter(x = value.third, y = value.second)
            }

            MapViewEvent.MOVE_ARV -> {
                fragment.setMapCenter(x = value.third, y = value.second)
            }

            MapViewEvent.ZOOM_IN -> {
                // Skipped when tMap is null; the zoom steps by one, so level 15 becomes 16.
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
                // launch returns at once, so invoke clears the event without waiting for this
                // redraw.
                fragment.lifecycleScope.launch(fragment.viewModel.mainContext()) {
                    if (fragment.viewModel.isAutoMap.value) {
                        if (fragment.viewModel.isAutoMap.value) {
                            fragment.setMapCenter(x = value.third, y = value.second)
                        }
                    }
                    // TMapPoint receives latitude then longitude here, the reverse of
                    // setMapCenter's argument order.
                    fragment.redrawOrderRoutes(
                        myLocate = TMapPoint(value.second, value.third),
                        orderList = fragment.viewModel.mapMarkerOrderList.value
                    )
                    fragment.updateMyLocationMarker()

                }
            }

            else -> {
            }
        }
        // Runs after every event, including those that fall to the empty else branch.
        fragment.viewModel.clearMapViewEvent()
    }
}

/**
 * The map event handler for collectLatest on the view model's map events.
 */
internal fun mapViewEventCollector(mapFragment: TMapRouteFragment): suspend (Triple<MapViewEvent, Double, Double>) -> Unit =
    InitViewCollector(mapFragment)::invoke
