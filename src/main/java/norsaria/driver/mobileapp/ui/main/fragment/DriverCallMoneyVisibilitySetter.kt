/*
 * Shows or hides the driver call money layout from an option bit mask, first asking the view model
 * for the amount when it is shown.
 */
package norsaria.driver.mobileapp.ui.main.fragment

import android.view.View

internal class DriverCallMoneyVisibilitySetter(private val fragment: MainOrderListTabFragment) : suspend (Int) -> Unit  {
    override suspend fun invoke(value: Int) {
        // Option bit 18 turns on the driver call money view
        if (value and (1 shl 18) > 0) {
            fragment.mainViewModel.requestDriverCallMoney(0)
            fragment.binding.layDriverCallMoney.visibility = View.VISIBLE
        } else {
            fragment.binding.layDriverCallMoney.visibility = View.GONE
        }
    }
}
