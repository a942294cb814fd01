/*
 * Shows the block message and exits the app, but only when the view model's open-app value is
 * exactly 1.
 */
package norsaria.driver.mobileapp.ui.main

import norsaria.driver.mobileapp.R

internal class BlockedAppChecker(private val activity: MainActivity) {
    suspend operator fun invoke() {
        if (activity.mainViewModel.getIsOpenApp() == 1) {
            activity.appCore.showToast(activity.getString(R.string.block))
            activity.exitApp()
        }
    }
}
