package norsaria.driver.mobileapp.ui.map_control.fragment

import com.kakao.vectormap.LatLng
import kotlinx.coroutines.flow.collectLatest
import norsaria.driver.mobileapp.R

/**
 * 화면에 보일 기사 목록으로 기사 마커를 만들거나 옮깁니다.
 *
 * 목록에서 빠진 기사의 마커는 숨김(2)으로 표시만 하고 지우지 않습니다.
 */
internal class DefaultFlowCollector(private val fragment: ControlDriverKakaoMapFragment) {
    suspend fun collect() = fragment.run {
        viewModel.currentViewMarker.collectLatest { drivers ->
            val driverIds = drivers.map { it.driverId }
            mapMakerList.forEach { (driverId, item) ->
                if (driverId !in driverIds) item.updateType = 2
            }
            drivers.forEach { driver ->
                val old = mapMakerList[driver.driverId]
                // The label id is the driver id, so a click finds the driver again.
                val label = addMarkerLabel(driver.driverName, driver.runningCount.toString(), driver.locateX, driver.locateY,
                    driver.driverId.toString(), old?.marker, 1, R.drawable.ic_maker_driver)
                mapMakerList[driver.driverId] = buildMarkerItem(label, old, LatLng.from(driver.locateY, driver.locateX))
            }
        }
    }
}
