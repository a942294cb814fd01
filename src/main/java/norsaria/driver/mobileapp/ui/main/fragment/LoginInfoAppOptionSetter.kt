/*
 * Loads login info into the order adapter when its company_id is still 0, then passes the app
 * option value on.
 */
package norsaria.driver.mobileapp.ui.main.fragment

internal class LoginInfoAppOptionSetter(private val fragment : MainOrderListTabFragment) : suspend (Int) -> Unit  {
    override suspend fun invoke(value: Int) {
        // Login info is set before setAppOption runs.
        if (fragment.orderAdapter.getInfo().company_id == 0)
            fragment.orderAdapter.setLoginInfoData(fragment.mainViewModel.loginInfo)
        fragment.orderAdapter.setAppOption(value)
    }
}
