package norsaria.driver.mobileapp.ui.mapv2.fragment

import androidx.lifecycle.lifecycleScope
import com.kakao.vectormap.LatLng
import com.kakao.vectormap.camera.CameraAnimation
import com.kakao.vectormap.camera.CameraUpdateFactory
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import norsaria.driver.mobileapp.ui.assign.model.OrderCheck

/**
 * collectLatest drops unfinished handling of an event when a newer one arrives, and each event is
 * cleared only after its handling finishes.
 */
internal suspend fun KakaoMapFragment.collectMapViewEvents() = viewModel.mapViewEvent.collectLatest { cmd ->
    withMap {
        when (cmd) {
            OrderCheck.MapViewEvent.MY_LOCATION -> {
                viewModel.appCore?.gpsItem?.let {
                    moveToGpsLocation(it.longitude, it.latitude)
                }
            }
            OrderCheck.MapViewEvent.MOVE_DPT -> {
                moveToGpsLocation(viewModel.selOrderItem.value.dptLocateX, viewModel.selOrderItem.value.dptLocateY)
            }
            OrderCheck.MapViewEvent.MOVE_ARV -> {
                moveToGpsLocation(viewModel.selOrderItem.value.arvLocateX, viewModel.selOrderItem.value.arvLocateY)
            }
            OrderCheck.MapViewEvent.ZOOM_IN -> it.moveCamera(CameraUpdateFactory.zoomIn())
            OrderCheck.MapViewEvent.ZOOM_OUT -> it.moveCamera(CameraUpdateFactory.zoomOut())
            OrderCheck.MapViewEvent.GPS_UPDATE -> {
                // Launched in lifecycleScope, so this work is not cancelled when the next event is
                // collected.
                lifecycleScope.launch(viewModel.mainContext()) {
                    val order = viewModel.selOrderItem.value
                    // 현재위치 추적모드인 경우 현재위치로 이동
                    if (viewModel.isTrackingMode.value == true) {
                        viewModel.appCore?.gpsItem?.let {
                            moveToGpsLocation(it.longitude, it.latitude, CameraAnimation.from(10, true, true))
                        }
                    } else if (viewModel.isAutoMap.value == true) {
                        // 카메라 이동뷰컴포넌트 설정에 해당하는 위치 설정
                        val positionList = mutableListOf<LatLng>()

                        val location = viewModel.appCore?.gpsItem
                        location?.let {
                            // LatLng.from takes latitude first, and Y holds latitude while X holds
                            // longitude.
                            positionList.add(LatLng.from(it.latitude, it.longitude))
                        }

                        // States 2 to 4 show departure, plus arrival if its marker is visible.
                        // State 5 shows arrival only. Points without a positive position are left
                        // out.
                        if (order.stateCd.toInt() in 2 until 5) {
                            if (0.0 < order.dptLocateY && 0.0 < order.dptLocateX) {
                                positionList.add(LatLng.from(order.dptLocateY, order.dptLocateX))
                            }
                            if (viewModel.isOrderArriveMarkerView.value == true && 0.0 < order.arvLocateY && 0.0 < order.arvLocateX) {
                                positionList.add(LatLng.from(order.arvLocateY, order.arvLocateX))
                            }

                        } else if(order.stateCd.toInt() == 5 && 0.0 < order.arvLocateY && 0.0 < order.arvLocateX) {
                            positionList.add(LatLng.from(order.arvLocateY, order.arvLocateX))
                        }

                        // Without a known own position the camera is left unchanged.
                        if (location != null) {
                            // One point means only the own position, so centre on it. More points
                            // are fitted together.
                            if (positionList.size == 1) {
                                positionList.first().let {
                                    moveToGpsLocation(it.longitude, it.latitude)
                                }
                            } else {
                                moveMapCenter(*positionList.toTypedArray())
                            }
                        }
                    }

                    // Runs in every mode, even when the camera did not move.
                    updateMarkerBearing(orderPosition(order))
                }
            }
            else -> {}
        }
    }

    // 이벤트 소비완료
    viewModel.clearMapViewEvent()
}
