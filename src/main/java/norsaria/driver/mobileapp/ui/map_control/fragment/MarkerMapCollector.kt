package norsaria.driver.mobileapp.ui.map_control.fragment

import java.util.concurrent.ConcurrentHashMap

/**
 * 수집한 마커 map을 프래그먼트에 전달해 마커를 갱신합니다.
 */
internal class MarkerMapCollector(private val fragment: ControlDriverKakaoMapFragment) {
    fun onMarkers(map: ConcurrentHashMap<Long, ControlDriverKakaoMapFragment.MarkerItem>) {
        // Passes the received map instance on unchanged, without copying it.
        fragment.refreshMarkerItems(map)
    }
}
