/*
 * Sends elapsed seconds to the view model only when their whole minute differs from prevMinute,
 * e.g. 119 s gives minute 1.
 */
package norsaria.driver.mobileapp.ui.main

internal class PassTimeUpdater(private val activity: MainActivity) {
    suspend operator fun invoke(seconds: Int) {
        if (activity.mainViewModel.prevMinute != seconds / 60)
            activity.mainViewModel.updatePassTime(seconds)
    }
}
