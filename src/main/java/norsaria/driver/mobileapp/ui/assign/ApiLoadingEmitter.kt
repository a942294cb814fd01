/*
 * Forwards each procedure API result it receives to the view model's loading flow, suspending
 * until emitted.
 */
package norsaria.driver.mobileapp.ui.assign

import norsaria.driver.mobileapp.model.ProcedureResult
import norsaria.driver.mobileapp.retrofit.ResultApi

internal class ApiLoadingEmitter(
    private val viewModel: AssignViewModel
) {
    suspend operator fun invoke(api: ResultApi<ProcedureResult>) {
        viewModel._resultApiLoading.emit(api)
    }
}
