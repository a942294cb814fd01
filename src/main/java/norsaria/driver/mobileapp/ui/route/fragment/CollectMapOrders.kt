/*
 * Feeds every order list the view model emits into handleMapOrders; collectLatest cancels an
 * unfinished pass when a newer list arrives.
 */
package norsaria.driver.mobileapp.ui.route.fragment

import com.kakao.vectormap.KakaoMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal suspend fun KakaoMapRouteFragment.collectMapOrders(scope: CoroutineScope, map: KakaoMap) {
    viewModel.mapMarkerOrderList.collectLatest { result ->
        handleMapOrders(scope, map, result)
    }
}
