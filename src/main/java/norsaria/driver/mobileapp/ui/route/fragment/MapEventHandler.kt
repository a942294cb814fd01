/*
 * Turns one map view event into a camera action on the fragment's map, then clears the event in
 * the view model. Location and move events recenter the camera, zoom events step the zoom by one
 * level, and GPS updates start a CameraFollowCollector in the lifecycle scope.
 */
package norsaria.driver.mobileapp.ui.route.fragment

import androidx.lifecycle.lifecycleScope
import com.naver.maps.map.CameraUpdate
import kotlinx.coroutines.launch
import norsaria.driver.mobileapp.ui.assign.model.OrderCheck

class MapEventHandler(private val fragment: NaverMapRouteFragment) {
    fun handle(triple: Triple<OrderCheck.MapViewEvent, Double, Double>) {
        when (triple.first) {
            OrderCheck.MapViewEvent.MY_LOCATION,
            OrderCheck.MapViewEvent.MOVE_DPT,
            OrderCheck.MapViewEvent.MOVE_ARV -> {
                fragment.moveCameraTo(triple.third, triple.second)
            }
            OrderCheck.MapViewEvent.ZOOM_IN -> {
                // With no map yet the zoom is skipped; otherwise, for example, zoom 14.0 becomes
                // 15.0.
                fragment.naverMap?.let {
                    it.moveCamera(CameraUpdate.zoomTo(it.cameraPosition.zoom + 1.0))
                }
            }
            OrderCheck.MapViewEvent.ZOOM_OUT -> {
                fragment.naverMap?.let {
                    it.moveCamera(CameraUpdate.zoomTo(it.cameraPosition.zoom - 1.0))
                }
            }
            OrderCheck.MapViewEvent.GPS_UPDATE -> {
                // The launched job keeps its own triple, so the clear below does not affect it.
                fragment.lifecycleScope.launch(fragment.getViewModel().mainContext()) {
                    CameraFollowCollector(fragment, triple).collect()
                }
            }
            else -> {}
        }
        // Runs for every event, including ignored ones and GPS updates whose follow job may not
        // have started yet.
        fragment.getViewModel().clearMapViewEvent()
    }
}
