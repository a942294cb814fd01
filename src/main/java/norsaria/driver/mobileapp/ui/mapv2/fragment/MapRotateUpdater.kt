package norsaria.driver.mobileapp.ui.mapv2.fragment

import com.naver.maps.map.CameraAnimation
import com.naver.maps.map.CameraUpdate
import com.naver.maps.map.CameraUpdateParams
import com.naver.maps.map.NaverMap
import norsaria.driver.mobileapp.ui.mapv2.MapActivity

/**
 * Turns the map to the compass azimuth, when there is a reading. The reason is not -1, so it is not
 * taken for a user gesture.
 */
internal fun MapRotateUpdater(fragment: NaverMapFragment, nMap: NaverMap) {
    val azimuth = (fragment.requireActivity() as MapActivity).appCore.sensorManager.azimuthFlow.value
    if (0.0f < azimuth) {
        val params = CameraUpdateParams().scrollTo(nMap.cameraPosition.target)
        params.rotateTo(azimuth.toDouble())
        nMap.moveCamera(CameraUpdate.withParams(params).reason(-3).animate(CameraAnimation.Linear))
    }
}
