/*
 * Records the new bearing on the fragment and passes it to updateMyMarker every time, but turns
 * the map camera to it only while tracking mode is on.
 */
package norsaria.driver.mobileapp.ui.assign.fragment

import com.kakao.vectormap.KakaoMap
import com.kakao.vectormap.camera.CameraAnimation
import com.kakao.vectormap.camera.CameraUpdateFactory

import norsaria.driver.mobileapp.tsutility.Utility

internal class BearingCameraRotator(
    private val fragment: AssignKakaoFragment,
    private val bearing: Double,
    private val map: KakaoMap
) {
    operator fun invoke() {
        fragment.prevBearing = bearing
        if (fragment.assignViewModel.isTrackingMode.value) {
            // The bearing is in degrees and is converted before being passed to rotateTo.
            val cameraUpdate = CameraUpdateFactory.rotateTo(Utility.degreeToRadian(bearing))
            map.moveCamera(cameraUpdate, CameraAnimation.from(10, true, true))
        }
        fragment.updateMyMarker(bearing)
    }
}
