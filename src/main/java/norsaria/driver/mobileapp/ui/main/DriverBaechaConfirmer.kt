/*
 * Handles the confirmation response for one order: a positive ret_cd stores the flag through the
 * repository, an API error waits three seconds and resends with a higher retry count, and other
 * results are ignored.
 */
package norsaria.driver.mobileapp.ui.main

import kotlinx.coroutines.delay
import norsaria.driver.mobileapp.model.ProcedureResult
import norsaria.driver.mobileapp.retrofit.ResultApi
import norsaria.driver.mobileapp.retrofit.ResultApi.ApiError
import norsaria.driver.mobileapp.retrofit.ResultApi.Success

internal class DriverBaechaConfirmer(private val viewModel: MainViewModel, private val orderNid: Long, private val flag: Int, private val retryCount: Int) {
    suspend operator fun invoke(apiResult: ResultApi<ProcedureResult>) {
        when (apiResult) {
            is Success ->  {
                if (apiResult.data.ret_cd > 0) viewModel.repository.updateOrderDriverFlag(orderNid, flag)
            }
            is ApiError -> {
                // Counts 0 to 3 retry; at 4 the error is dropped.
                if (3 < retryCount) return
                delay(3000)
                viewModel.requestDriverBaechaConfim(orderNid, flag, retryCount+1)
            }
            else -> Unit
        }
    }
}
