/*
 * After an API error, waits two seconds and requests the map check again with the count raised by
 * one. A count above five ends the retries.
 */
package norsaria.driver.mobileapp.ui.assign

import kotlinx.coroutines.delay
import norsaria.driver.mobileapp.model.ProcedureResult
import norsaria.driver.mobileapp.retrofit.ResultApi

internal class NaverMapCheckRetry(
    private val retryCount: Int,
    private val viewModel: AssignViewModel
) {
    suspend operator fun invoke(api: ResultApi<ProcedureResult>){
        if(api is ResultApi.ApiError){
            if(retryCount > 5)return
            delay(2000)
            viewModel.requestNaverMapCheck(retryCount + 1)
        }
    }
}
