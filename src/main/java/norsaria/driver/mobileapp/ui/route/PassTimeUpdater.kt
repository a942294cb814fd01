/*
 * Asks the view model to update the pass time only when the minute differs from the current local
 * minute value.
 */
package norsaria.driver.mobileapp.ui.route

class PassTimeUpdater(private val activity: MapRouteActivity) {
    suspend operator fun invoke(minute: Int) {
        if (activity.viewModel.localMinuteFlow.value != minute) {
            activity.viewModel.updatePassTime(minute)
        }
    }
}
