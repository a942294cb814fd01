/*
 * Hands each map-view event from the view model to a fresh collector; collectLatest cancels
 * unfinished handling when a newer event arrives.
 */
package norsaria.driver.mobileapp.ui.route.fragment

import kotlinx.coroutines.flow.collectLatest

internal class MapViewEventObserver(
    private val fragment: KakaoMapRouteFragment
) {
    suspend fun observe() {
        // ViewModel의 Kakao MapView 관련 이벤트 집합
        fragment.viewModel.mapViewEvent.collectLatest { triple ->
            MapViewEventCollector(fragment).invoke(triple)
        }
    }
}
