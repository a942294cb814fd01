/*
 * On a GPS update, moves the camera with the new position while auto-map is on, then redraws order
 * polylines from that point and calls showMyLocation.
 */
package norsaria.driver.mobileapp.ui.route.fragment

import com.naver.maps.geometry.LatLng
import norsaria.driver.mobileapp.ui.assign.model.OrderCheck

class CameraFollowCollector(
    private val fragment: NaverMapRouteFragment,
    private val triple: Triple<OrderCheck.MapViewEvent, Double, Double>
) {
    fun collect() {
        if (fragment.getViewModel().isAutoMap.value)
            fragment.moveCameraTo(triple.third, triple.second)

        // LatLng takes latitude first, so second is latitude and third longitude; moveCameraTo
        // receives them in reverse order.
        fragment.redrawOrderPolylines(
            LatLng(triple.second, triple.third),
                fragment.getViewModel().mapMarkerOrderList.value)

        fragment.showMyLocation()
    }
}
