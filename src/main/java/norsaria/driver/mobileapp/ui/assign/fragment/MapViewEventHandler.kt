/*
 * Turns a map-view event into a camera action on a given KakaoMap, as a (KakaoMap) -> Unit
 * callback. Location and zoom events act at once. GPS updates are launched onto the view model's
 * main context.
 */
package norsaria.driver.mobileapp.ui.assign.fragment

import com.kakao.vectormap.KakaoMap

import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope

import norsaria.driver.mobileapp.ui.assign.model.OrderCheck

internal class MapViewEventHandler(
    private val event: OrderCheck.MapViewEvent,
    private val fragment: AssignKakaoFragment
) : (KakaoMap) -> Unit {
    override fun invoke(map: KakaoMap) {
        when (event) {
            OrderCheck.MapViewEvent.MY_LOCATION -> {
                fragment.assignViewModel.appCore?.gpsItem?.let {
                    fragment.moveCamera(it.longitude, it.latitude)
                }
            }
            OrderCheck.MapViewEvent.ZOOM_IN -> {
                map.moveCamera(com.kakao.vectormap.camera.CameraUpdateFactory.zoomIn())
            }
            OrderCheck.MapViewEvent.ZOOM_OUT -> {
                map.moveCamera(com.kakao.vectormap.camera.CameraUpdateFactory.zoomOut())
            }
            OrderCheck.MapViewEvent.GPS_UPDATE -> {
                // Launching in lifecycleScope ties this update to the fragment's lifecycle, so it
                // is cancelled when that lifecycle ends.
                fragment.lifecycleScope.launch(fragment.assignViewModel.mainContext()) {
                    GpsLocationUpdater(fragment)()
                }
            }
            else -> {}
        }
    }
}
