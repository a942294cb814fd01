package norsaria.driver.mobileapp.ui.map_control.fragment

import com.kakao.vectormap.KakaoMap
import com.kakao.vectormap.camera.CameraUpdateFactory

import norsaria.driver.mobileapp.ui.mapv2.MarkerLayout

/**
 * 지도 제어 버튼 이벤트를 KakaoMap API 호출로 변환합니다.
 */
internal class MapViewEventHandler(
    private val fragment: ControlDriverKakaoMapFragment,
    private val map: KakaoMap
) {
    /**
     * 전달받은 `MapViewEvent`를 처리한 뒤 뷰모델의 이벤트를 초기화합니다.
     *
     * @param event 처리할 지도 제어 이벤트입니다.
     */
    suspend fun handle(event: MarkerLayout.MapViewEvent) {
        // Events with no matching branch trigger no map action but are still cleared below.
        when (event) {
            MarkerLayout.MapViewEvent.MY_LOCATION -> fragment.moveToGpsLocation()
            MarkerLayout.MapViewEvent.ZOOM_OUT -> map.moveCamera(CameraUpdateFactory.zoomOut())
            MarkerLayout.MapViewEvent.ZOOM_IN -> map.moveCamera(CameraUpdateFactory.zoomIn())
            else -> Unit
        }
        // Runs after every handled or ignored event, so the view model's event is reset once
        // processed.
        fragment.viewModel.clearMapViewEvent()
    }
}
