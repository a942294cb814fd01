/*
 * Applies one map view event to the map and then clears the event in the view model, so the same
 * value is not handled again. My-location recenters through the fragment, and the zoom events step
 * the camera by one level.
 */
package norsaria.driver.mobileapp.ui.map_control.fragment

import com.naver.maps.map.CameraUpdate
import com.naver.maps.map.NaverMap
import norsaria.driver.mobileapp.ui.mapv2.MarkerLayout

internal class MapEventHandler(
    private val fragment: ControlDriverNaverFragment,
    private val map: NaverMap
) {

    suspend fun handle(event: MarkerLayout.MapViewEvent) {
        when (event) {
            MarkerLayout.MapViewEvent.MY_LOCATION -> {
                fragment.moveToCurrentLocation()
            }
            MarkerLayout.MapViewEvent.ZOOM_OUT -> {
                val zoom = map.cameraPosition.zoom
                // Zoom is relative to the current camera zoom, for example 14.5 becomes 13.5, and
                // ZOOM_IN below gives 15.5.
                val cameraUpdate = CameraUpdate.zoomTo(zoom - 1)
                map.moveCamera(cameraUpdate)
            }
            MarkerLayout.MapViewEvent.ZOOM_IN -> {
                val zoom = map.cameraPosition.zoom
                val cameraUpdate = CameraUpdate.zoomTo(zoom + 1)
                map.moveCamera(cameraUpdate)
            }
            else -> {}
        }
        // 이벤트 소비 후 초기화
        fragment.viewModel.clearMapViewEvent()
    }

}
