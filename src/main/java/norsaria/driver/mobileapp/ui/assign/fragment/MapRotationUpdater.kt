/*
 * Turns a Kakao map to the heading read from the host AssignActivity's sensor manager each time
 * the updater is invoked.
 */
package norsaria.driver.mobileapp.ui.assign.fragment

import com.kakao.vectormap.KakaoMap
import com.kakao.vectormap.camera.CameraAnimation
import com.kakao.vectormap.camera.CameraUpdateFactory

import norsaria.driver.mobileapp.tsutility.Utility
import norsaria.driver.mobileapp.ui.assign.AssignActivity

internal class MapRotationUpdater(
    private val fragment: AssignKakaoFragment,
    private val map: KakaoMap
) {
    /**
     * requireActivity throws when the fragment is detached, and the cast fails unless the host is
     * an AssignActivity.
     */
    operator fun invoke() {
        // Rotates to the sensor azimuth; a zero or negative reading leaves the map unrotated.
        val azimuth = (fragment.requireActivity() as AssignActivity).appCore.sensorManager.azimuthFlow.value
        if (0.0f < azimuth) {
            map.moveCamera(CameraUpdateFactory.rotateTo(Utility.degreeToRadian(azimuth.toDouble())), CameraAnimation.from(10, true, true))
        }
    }
}
