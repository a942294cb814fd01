/*
 * Applies procedure API results to the selected order in the view model. ProcedureResultHandler
 * clears the loading state first, then acts on a success with ret_cd 1 according to ret_val.
 * StateChangeResultHandler applies a state change or shows the server's message, and clears
 * loading only afterwards.
 */
package norsaria.driver.mobileapp.ui.assign

import norsaria.driver.mobileapp.`object`.ObjOrder
import norsaria.driver.mobileapp.event.AppEvent
import norsaria.driver.mobileapp.model.ProcedureResult
import norsaria.driver.mobileapp.retrofit.ResultApi

internal class ProcedureResultHandler(
    private val viewModel: AssignViewModel,
    private val text: String
){
    suspend operator fun invoke(api: ResultApi<ProcedureResult>) {
        // This runs before any check, so the loading state ends even when the result is an error
        // or is ignored.
        viewModel._resultApiLoading.emit(ResultApi.NullResult())
        if(api !is ResultApi.Success)return
        val pr = api.data
        if(1 != pr.ret_cd)return
        // Each case reads the current value and emits a changed copy. Any ret_val other than 1, 2
        // or 3 changes nothing.
        when(pr.ret_val) {
            1L -> {
                viewModel.selOrderDetail.emit(viewModel.selOrderDetail.value.copy(orderProcReportInfo = text))
            }
            2L -> {
                viewModel.selOrderDetail.emit(viewModel.selOrderDetail.value.copy(accidentMemo = pr.ret_str))
            }
            // Sets the IS_ORDER_IMAGE bit on both the list item and the detail, so their flags
            // stay in step.
            3L -> {
                viewModel.selOrderItem.emit(viewModel.selOrderItem.value.copy(driverOrderFlag =
                viewModel.selOrderItem.value.driverOrderFlag or ObjOrder.DRIVER_ORDER_FLAG.IS_ORDER_IMAGE.getValue()))
                viewModel.selOrderDetail.emit(viewModel.selOrderDetail.value.copy(driverOrderFlag =
                viewModel.selOrderDetail.value.driverOrderFlag or ObjOrder.DRIVER_ORDER_FLAG.IS_ORDER_IMAGE.getValue()))
            }
        }
    }
}

internal class StateChangeResultHandler(private val viewModel: AssignViewModel, private val state: Int) {

    suspend operator fun invoke(api: ResultApi<ProcedureResult>) {
        when (api) {
            is ResultApi.Success -> {
                val procResult = api.data

                if (procResult.ret_cd > 0) {
                    // The change is applied only if the returned key is still the selected order.
                    // A result for another order is dropped without a message.
                    if (procResult.ret_key == viewModel.selOrderItem.value.orderId) {
                        viewModel.event(AppEvent.Event(1009))
                        viewModel.appCore?.appDoc?.mRecvOrderPool?.changeState(procResult.ret_key, state)
                        viewModel.updateOrderState(procResult.ret_key, state)
                    }
                }
                else if (procResult.ret_msg.isNotBlank()) {
                    viewModel.event(AppEvent.createMessageBox(null, procResult.ret_msg))
                }
            }
            is ResultApi.ApiError -> {
                viewModel.event(AppEvent.createMessageBox(null, api.message))
            }
            else -> {

            }
        }

        viewModel._resultApiLoading.emit(ResultApi.NullResult())
    }
}
