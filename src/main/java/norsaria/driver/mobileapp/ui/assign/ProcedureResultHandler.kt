package norsaria.driver.mobileapp.ui.assign

import norsaria.driver.mobileapp.model.ProcedureResult
import norsaria.driver.mobileapp.`object`.ObjOrder
import norsaria.driver.mobileapp.retrofit.ResultApi

internal class ProcedureResultHandler(
    private val viewModel: AssignViewModel,
    private val text: String
){
    suspend operator fun invoke(api: ResultApi<ProcedureResult>) {
        // The loading state is cleared before any checks, so failures also end it.
        viewModel._resultApiLoading.emit(ResultApi.NullResult())
        if(api !is ResultApi.Success)return
        val pr = api.data
        // Only ret_cd 1 is applied. Any ret_val other than 1, 2 or 3 changes nothing.
        if(1 != pr.ret_cd)return
        when(pr.ret_val) {
            1L -> {
                viewModel.selOrderDetail.emit(viewModel.selOrderDetail.value.copy(text = text))
            }
            2L -> {
                viewModel.selOrderDetail.emit(viewModel.selOrderDetail.value.copy(retStr = pr.ret_str))
            }
            3L -> {
                // The image flag is set on both item and detail so the two stay in step.
                viewModel.selOrderItem.emit(viewModel.selOrderItem.value.copy(driverOrderFlag =
                viewModel.selOrderItem.value.driverOrderFlag or ObjOrder.DRIVER_ORDER_FLAG.IS_ORDER_IMAGE.getValue()))
                viewModel.selOrderDetail.emit(viewModel.selOrderDetail.value.copy(driverOrderFlag =
                viewModel.selOrderDetail.value.driverOrderFlag or ObjOrder.DRIVER_ORDER_FLAG.IS_ORDER_IMAGE.getValue()))
            }
        }
    }
}
