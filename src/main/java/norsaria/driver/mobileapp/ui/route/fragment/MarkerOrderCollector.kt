/*
 * Feeds each emission of the view model's map order list to a new OrderListUpdater; collectLatest
 * cancels an unfinished update when a newer list arrives.
 */
package norsaria.driver.mobileapp.ui.route.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class MarkerOrderCollector(private val fragment: NaverMapRouteFragment) {

    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.viewModel.mapMarkerOrderList.collectLatest { mapOrderList ->
            val updater = OrderListUpdater(fragment, scope)
            updater(mapOrderList)
        }
    }

}
