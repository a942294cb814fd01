/*
 * Collects the view model's running orders and passes each list to RunningOrdersCollector; invoke
 * suspends while the flow keeps emitting.
 */
package norsaria.driver.mobileapp.ui.assign.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class RunningOrdersObserver(
    private val fragment: AssignKakaoFragment
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.assignViewModel.runningOrders.collectLatest { orders ->
            RunningOrdersCollector(fragment, scope)(orders)
        }
    }
}
