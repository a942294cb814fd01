/*
 * Handles one order-detail API result. A success with a positive order id becomes the selected
 * detail and a new order item, and its receipt is loaded. A non-positive id raises event 1002. Any
 * other result waits three seconds and calls getOrderDetail again with the count raised by one.
 * The loading state is then reset.
 */
package norsaria.driver.mobileapp.ui.assign

import android.util.Log
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.firstOrNull
import norsaria.driver.mobileapp.R
import norsaria.driver.mobileapp.event.AppEvent
import norsaria.driver.mobileapp.model.OrderModel
import norsaria.driver.mobileapp.retrofit.ResultApi

internal class OrderDetailLoader(
    private val viewModel: AssignViewModel,
    private val retryCount: Int,
    private val orderId: Long,
) {

    suspend operator fun invoke(api: ResultApi<OrderModel.OrderDetail>) {
        when (api) {
            is ResultApi.Success<*> -> {
                val data = api.data as OrderModel.OrderDetail
                // A repository flow that yields no value gives 0.
                viewModel.setAppExtendOption(viewModel.repository.appExtendOption.firstOrNull() ?: 0)
                if (0 >= data.orderId) {
                    viewModel.event(AppEvent.Event(1002))
                } else {
                    viewModel.selOrderDetail.emit(data)
                    val orderItem = OrderModel.Order()
                    orderItem.setOrderDetail(data)
                    viewModel.selOrderItem.emit(orderItem)
                    viewModel.loadOrderReceipt(orderItem.orderId)
                }
            }

            is ResultApi.ApiError -> {
                Log.e("testLog", api.message)
            }

            else -> {}
        }
        // Any failed result is retried after a pause until the retry limit is passed
        if (api !is ResultApi.Success<*>) {
            // Counts 0 to 3 still retry and count 4 gives up, so a first call at 0 gets four
            // retries.
            if (3 < retryCount) {
                viewModel.event(AppEvent.Toast(viewModel.resourceContextService.getString(R.string.failed_order_detail)))
                viewModel.event(AppEvent.Event(1002))
                // Returning here skips the loading reset below.
                return
            }
            delay(3000)
            viewModel.getOrderDetail(orderId, retryCount + 1)
        }
        viewModel._resultApiLoading.emit(ResultApi.NullResult())
    }
}
