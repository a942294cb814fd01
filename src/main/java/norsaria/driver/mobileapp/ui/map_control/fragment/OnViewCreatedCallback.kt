package norsaria.driver.mobileapp.ui.map_control.fragment

import com.kakao.vectormap.MapLifeCycleCallback

/**
 * 카카오 지도 수명 콜백. The control map keeps no state of its own to release when the map view
 * ends, and a map error leaves the screen as it is.
 */
internal class OnViewCreatedCallback : MapLifeCycleCallback() {
    override fun onMapDestroy() {
    }

    override fun onMapError(error: Exception?) {
    }
}
