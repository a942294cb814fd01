/*
 * Records a new heading and, in tracking mode, rotates the camera to it around its current target,
 * then redraws the position marker with that heading.
 */
package norsaria.driver.mobileapp.ui.assign.fragment

import com.naver.maps.map.CameraAnimation
import com.naver.maps.map.CameraUpdate
import com.naver.maps.map.CameraUpdateParams
import com.naver.maps.map.NaverMap

/**
 * 현재위치 방향 변경
 **/
internal fun AssignNaverMapFragment.BearingChangeHandler(bearing: Double, nMap: NaverMap) {
    prevBearing = bearing
    if (getAssignViewModel().isTrackingMode.value) {
        val params = CameraUpdateParams()
        params.scrollTo(nMap.cameraPosition.target)
        params.rotateTo(bearing)
        // With REASON_LOCATION, onCameraChanged does not treat this rotation as a gesture, so
        // tracking stays on.
        val mUpdate = CameraUpdate.withParams(params).reason(CameraUpdate.REASON_LOCATION).animate(CameraAnimation.Linear)

        nMap.moveCamera(mUpdate)
    }
    updateMyLocation(bearing)
}
