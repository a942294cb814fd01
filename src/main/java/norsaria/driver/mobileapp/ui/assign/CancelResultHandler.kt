/*
 * Processes the server's reply to an order cancel request. On success with a positive ret_cd whose
 * ret_key equals the selected order's id, it removes that order from the company order map, sends
 * event 1009, and sets state 2 for it in the receive pool and the view model. A non-positive
 * ret_cd or an API error shows a message box.
 */
package norsaria.driver.mobileapp.ui.assign

import norsaria.driver.mobileapp.event.AppEvent
import norsaria.driver.mobileapp.model.ProcedureResult
import norsaria.driver.mobileapp.retrofit.ResultApi

internal class CancelResultHandler(private val viewModel: AssignViewModel) {

    suspend operator fun invoke(api: ResultApi<ProcedureResult>) {
        when (api) {
            is ResultApi.Success -> {
                val procResult = api.data

                if (procResult.ret_cd > 0) {
                    // A successful reply for any order other than the currently selected one
                    // changes nothing.
                    if (procResult.ret_key == viewModel.selOrderItem.value.orderId) {
                        viewModel.appCore?.appDoc?.mCompanyBaechaOrders?.remove(procResult.ret_key)
                        viewModel.event(AppEvent.Event(1009))
                        viewModel.appCore?.appDoc?.mRecvOrderPool?.changeState(procResult.ret_key, 2)
                        viewModel.updateOrderState(procResult.ret_key, 2)
                    }
                }
                else {
                    viewModel.event(AppEvent.createMessageBox(null, procResult.ret_msg))
                }
            }
            is ResultApi.ApiError -> {
                viewModel.event(AppEvent.createMessageBox(null, api.message))
            }
            else -> {

            }
        }

        // This runs after every branch, so the loading state is reset on errors and ignored
        // results too.
        viewModel._resultApiLoading.emit(ResultApi.NullResult())
    }
}
