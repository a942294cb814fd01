/*
 * Refreshes the map after a location update: the camera follows only when auto-map is on, then
 * order polylines and the my-location marker are redrawn.
 */
package norsaria.driver.mobileapp.ui.route.fragment

import com.kakao.vectormap.LatLng

import norsaria.driver.mobileapp.ui.assign.model.OrderCheck

/**
 * 내 위치 변경 시 지도 업데이트 처리
 */
internal class MapRouteUpdateAction(
    private val fragment: KakaoMapRouteFragment,
    private val triple: Triple<OrderCheck.MapViewEvent, Double, Double>
) {
    suspend operator fun invoke() {
        if (fragment.viewModel.isAutoMap.value) {
            fragment.moveCamera(triple.third, triple.second)
        }

        // The triple's second value is the latitude and its third the longitude.
        val latLng = LatLng.from(triple.second, triple.third)
        fragment.redrawOrderPolylines(latLng, fragment.viewModel.mapMarkerOrderList.value)
        fragment.updateMyLocationMarker()
    }
}
