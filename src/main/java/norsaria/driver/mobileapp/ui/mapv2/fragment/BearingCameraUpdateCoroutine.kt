/*
 * Records the new bearing, rotates the Kakao map camera to it only while tracking mode is on, then
 * turns the selected order's position marker to that same bearing.
 */
package norsaria.driver.mobileapp.ui.mapv2.fragment

import com.kakao.vectormap.KakaoMap
import com.kakao.vectormap.camera.CameraAnimation
import com.kakao.vectormap.camera.CameraUpdateFactory
import norsaria.driver.mobileapp.tsutility.Utility

internal suspend fun KakaoMapFragment.BearingCameraUpdateCoroutine(bearing: Double, kakaoMap: KakaoMap) {
    prevBearing = bearing

    // 모바일 방향에 따라 맵 회전방향 적용
    if (viewModel.isTrackingMode.value == true) {
        // The bearing arrives in degrees and is converted to radians before the rotation update is
        // built.
        val cameraUpdate = CameraUpdateFactory.rotateTo(Utility.degreeToRadian(bearing))
        kakaoMap.moveCamera(cameraUpdate, CameraAnimation.from(10, true, true))
    }

    // 주문 위치 아이콘 방향적용
    val order = viewModel.selOrderItem.value
    updateMarkerBearing(orderPosition(order), bearing)
}
