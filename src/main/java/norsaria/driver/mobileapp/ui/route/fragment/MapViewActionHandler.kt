/*
 * Handles one map-view event on a ready KakaoMap. GPS updates run the route refresh in a coroutine
 * on the view model's main context. Move and my-location events center the camera on the triple's
 * coordinates. Zoom events step the zoom, and other events are ignored.
 */
package norsaria.driver.mobileapp.ui.route.fragment

import androidx.lifecycle.lifecycleScope

import com.kakao.vectormap.KakaoMap
import com.kakao.vectormap.camera.CameraUpdateFactory

import kotlin.Triple

import kotlinx.coroutines.launch

import norsaria.driver.mobileapp.ui.assign.model.OrderCheck

internal class MapViewActionHandler(
    private val triple: Triple<OrderCheck.MapViewEvent, Double, Double>,
    private val fragment: KakaoMapRouteFragment
) : Function1<KakaoMap, Unit> {
    override fun invoke(map: KakaoMap) {
        when (triple.first) {
            OrderCheck.MapViewEvent.GPS_UPDATE -> {
                // A coroutine is launched because the route update is a suspend function and this
                // callback is not.
                fragment.lifecycleScope.launch(fragment.viewModel.mainContext()) {
                    MapRouteUpdateAction(fragment, triple)()
                }
            }

            OrderCheck.MapViewEvent.MOVE_DPT,
            OrderCheck.MapViewEvent.MOVE_ARV,
            OrderCheck.MapViewEvent.MY_LOCATION -> {
                fragment.moveCamera(triple.third, triple.second)
            }

            OrderCheck.MapViewEvent.ZOOM_IN -> {
                map.moveCamera(CameraUpdateFactory.zoomIn())
            }

            OrderCheck.MapViewEvent.ZOOM_OUT -> {
                map.moveCamera(CameraUpdateFactory.zoomOut())
            }
            else -> {
                // 달리 해줄 게 없음
            }
        }
    }
}
