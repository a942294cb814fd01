/*
 * Hands each order list to OrderPointsUpdater on the view model's main context, launched in the
 * given scope rather than the collecting coroutine.
 */
package norsaria.driver.mobileapp.ui.assign.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import norsaria.driver.mobileapp.model.OrderModel

internal class RunningOrdersCollector(
    private val fragment: AssignKakaoFragment,
    private val scope: CoroutineScope
) {
    operator fun invoke(orders: List<OrderModel.MapOrder>) {
        scope.launch((fragment.assignViewModel.mainContext())) {
            OrderPointsUpdater(fragment, orders)()
        }
    }
}
