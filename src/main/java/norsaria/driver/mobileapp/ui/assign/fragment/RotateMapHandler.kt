package norsaria.driver.mobileapp.ui.assign.fragment

import com.naver.maps.map.CameraAnimation
import com.naver.maps.map.CameraUpdate
import com.naver.maps.map.CameraUpdateParams
import com.naver.maps.map.NaverMap
import norsaria.driver.mobileapp.ui.assign.AssignActivity

/**
 * 지도를 방향센서 방위각으로 회전. A zero or negative azimuth leaves the map as it is.
 */
internal fun AssignNaverMapFragment.RotateMapHandler(nMap: NaverMap) {
    val azimuth = (requireActivity() as AssignActivity).appCore.sensorManager.azimuthFlow.value
    if (0.0f < azimuth) {
        val params = CameraUpdateParams()
        params.rotateTo(azimuth.toDouble())
        // REASON_LOCATION keeps onCameraChanged from ending tracking mode.
        nMap.moveCamera(CameraUpdate.withParams(params).reason(CameraUpdate.REASON_LOCATION).animate(CameraAnimation.Linear))
    }
}
