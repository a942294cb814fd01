package norsaria.driver.mobileapp.ui.assign

import norsaria.driver.mobileapp.event.AppEvent
import norsaria.driver.mobileapp.model.ProcedureResult
import norsaria.driver.mobileapp.retrofit.ResultApi

/**
 * Same flow as the cancel handler, but the caller supplies the target state and nothing is removed
 * from mCompanyBaechaOrders.
 */
internal class ProcedureResultHandler(private val viewModel: AssignViewModel, private val state: Int) {

    suspend operator fun invoke(api: ResultApi<ProcedureResult>) {
        when (api) {
            is ResultApi.Success -> {
                val procResult = api.data

                if (procResult.ret_cd > 0) {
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

        // Loading is reset whatever the outcome.
        viewModel._resultApiLoading.emit(ResultApi.NullResult())
    }
}
