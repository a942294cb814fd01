/*
 * Shows the multi-order selected button while at least one order id is selected and hides it when
 * the set is empty.
 */
package norsaria.driver.mobileapp.ui.route

import android.view.View

class MultiSelectionVisibilityUpdater(private val activity: MapRouteActivity) {
    suspend operator fun invoke(selectedIds: HashSet<Long>) {
        activity.binding.btnMultiOrderSelected.visibility =
            if (selectedIds.isEmpty()) View.GONE else View.VISIBLE
    }
}
