/*
 * Collects either the running-order or the accepted-order list flow from the view model, chosen by
 * isRunning, and passes each list to the matching collector.
 */
package norsaria.driver.mobileapp.ui.route

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class OrderListObserver(private val isRunning: Boolean, private val activity: MapRouteActivity) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (isRunning) {
            // collectLatest cancels an unfinished handler when a newer list arrives, and this call
            // suspends until the flow completes.
            activity.viewModel.orderRunningList.collectLatest { list ->
                RunningOrderListCollector(activity).invoke(list)
            }
        } else {
            activity.viewModel.orderAcceptList.collectLatest { list ->
                AcceptedOrderListCollector(activity).invoke(list)
            }
        }
    }
}
