/*
 * On an ApiError, waits two seconds and asks the model to repeat the map check with retryCount +
 * 1; a success does nothing, and a failure with retryCount above 5 stops retrying.
 */
package norsaria.driver.mobileapp.ui.mapv2

import kotlinx.coroutines.delay
import norsaria.driver.mobileapp.model.ProcedureResult
import norsaria.driver.mobileapp.retrofit.ResultApi

internal class NaverMapCheckRetry(
    private val retryCount: Int,
    private val model: MapViewModel,
) {
    suspend operator fun invoke(apiResult: ResultApi<ProcedureResult?>) {
        if (apiResult is ResultApi.ApiError) {
            if (retryCount > 5)
                return

            delay(2000L)
            model.requestNaverMapCheck(retryCount + 1)
        }
    }
}
