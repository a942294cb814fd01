/*
 * Processes a receipt-list reply: success publishes the list to the view model's receipt flow, an
 * API error shows a toast, and other results are ignored.
 */
package norsaria.driver.mobileapp.ui.assign

import norsaria.driver.mobileapp.event.AppEvent
import norsaria.driver.mobileapp.model.OrderReceipt
import norsaria.driver.mobileapp.retrofit.ResultApi

internal class OrderReceiptResultHandler(private val viewModel: AssignViewModel) {

    suspend operator fun invoke(api: ResultApi<OrderReceipt.OrderReceiptList>) {
        when (api) {
            is ResultApi.Success -> {
                val orderReceiptList = api.data.list
                viewModel._orderReceiptListFlow.emit(orderReceiptList)
            }
            is ResultApi.ApiError -> {
                viewModel.event(AppEvent.Toast(api.message))
            }
            else -> {

            }
        }

        // This runs after every branch, so the FAB menu is rebuilt even when the request failed.
        viewModel.buildFabMenuList()
    }
}
