/*
 * Applies a call-money response to the shared app document and the view model's call-money flow;
 * any non-success result waits three seconds and asks again with retryCount + 1, stopping once it
 * exceeds 3.
 */
package norsaria.driver.mobileapp.ui.main

import kotlinx.coroutines.delay
import norsaria.driver.mobileapp.model.DriverCallMoney
import norsaria.driver.mobileapp.`object`.ObjMyCallMoney
import norsaria.driver.mobileapp.retrofit.ResultApi
import norsaria.driver.mobileapp.retrofit.ResultApi.Success

internal class DriverCallMoneyUpdater(private val viewModel: MainViewModel, private val retryCount: Int) {
    suspend operator fun invoke(apiResult: ResultApi<DriverCallMoney>) {
        when (apiResult) {
            is Success -> {
                // Creates the holder on first use, otherwise updates the existing one in place.
                if (viewModel.appCore?.appDoc?.mCallMoney == null) viewModel.appCore?.appDoc?.mCallMoney = ObjMyCallMoney().also { money ->
                    money.call_money = apiResult.data.callMoney
                } else viewModel.appCore?.appDoc?.mCallMoney?.call_money = apiResult.data.callMoney
                // Emits only on change, so an equal amount produces no new value.
                if (apiResult.data.callMoney != viewModel._driverCallMoneyFlow.value) viewModel._driverCallMoneyFlow.emit(apiResult.data.callMoney)
            }
            else -> {
                if (3 < retryCount) return
                delay(3000)
                viewModel.requestDriverCallMoney(retryCount+1)
            }
        }
    }
}
