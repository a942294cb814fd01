/*
 * Handles the response to one order's state change. Only a success with positive ret_cd clears the
 * loading state and falls through to apply orderState to the received order pool and the view
 * model; every other outcome returns early.
 */
package norsaria.driver.mobileapp.ui.main

import norsaria.driver.mobileapp.model.ProcedureResult
import norsaria.driver.mobileapp.retrofit.ResultApi
import norsaria.driver.mobileapp.retrofit.ResultApi.ApiError
import norsaria.driver.mobileapp.retrofit.ResultApi.NullResult
import norsaria.driver.mobileapp.retrofit.ResultApi.Success

internal class OrderStateUpdater(private val viewModel: MainViewModel, private val orderNid: Long, private val orderState: Int) {
    suspend operator fun invoke(apiResult: ResultApi<ProcedureResult>) {
        when (apiResult) {
            is Success -> {
                if (0 < apiResult.data.ret_cd) {
                    viewModel._resultApiLoading.emit(NullResult())
                } else {
                    // A non-positive ret_cd puts the order back via addOrder and shows the message
                    // only when it has text.
                    viewModel.addOrder(orderNid)
                    if (apiResult.data.ret_msg.isNotBlank()) viewModel._resultApiLoading.emit(apiResult)
                    return
                }
            }
            is ApiError -> {
                // Errors are shown and the order is added back, as for a rejected success.
                viewModel._resultApiLoading.emit(apiResult)
                viewModel.addOrder(orderNid)
                return
            }
            else -> {
                viewModel._resultApiLoading.emit(NullResult())
                return
            }
        }
        viewModel.appCore?.appDoc?.mRecvOrderPool?.changeState(orderNid, orderState)
        viewModel.updateOrderState(orderNid, orderState)
    }
}
