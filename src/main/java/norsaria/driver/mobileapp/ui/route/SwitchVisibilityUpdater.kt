/*
 * Shows the selected-order switch view when selected is true and removes it from layout otherwise.
 */
package norsaria.driver.mobileapp.ui.route

import android.view.View

class SwitchVisibilityUpdater(private val activity: MapRouteActivity) {
    suspend operator fun invoke(selected: Boolean) {
        activity.binding.switchViewSelectedOrder.visibility =
            if (selected) View.VISIBLE else View.GONE
    }
}
