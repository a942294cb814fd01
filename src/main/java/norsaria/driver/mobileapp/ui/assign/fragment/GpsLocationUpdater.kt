/*
 * On a GPS update, refreshes the own marker. In tracking mode the camera then follows the current
 * position; with auto map on instead, the route is redrawn through the selected points plus the
 * current position.
 */
package norsaria.driver.mobileapp.ui.assign.fragment

import com.kakao.vectormap.LatLng
import com.kakao.vectormap.camera.CameraAnimation

import java.util.ArrayList

internal class GpsLocationUpdater(
    private val fragment: AssignKakaoFragment
) {
    operator fun invoke() {
        fragment.updateMyMarker()

        if (fragment.assignViewModel.isTrackingMode.value) {
            // Tracking mode takes priority over auto map, and without a gpsItem neither branch
            // moves or draws anything.
            fragment.assignViewModel.appCore?.gpsItem?.let { gps ->
                fragment.moveCamera(gps.longitude, gps.latitude, CameraAnimation.from(10, true, true))
            }
        } else if (fragment.assignViewModel.isAutoMap.value) {
            val pointArr = ArrayList<LatLng>()
            pointArr.addAll(fragment.selectPointList)
            fragment.assignViewModel.appCore?.gpsItem?.let { gps ->
                pointArr.add(LatLng.from(gps.latitude, gps.longitude))
                fragment.drawRoute(*pointArr.toTypedArray())
            }
        }
    }
}
