/*
 * Shows an auto-move on or off message only when the enabled flag differs from the last value
 * seen.
 */
package norsaria.driver.mobileapp.ui.route

import kotlin.jvm.internal.Ref
import norsaria.driver.mobileapp.R

class AutoMoveMessageNotifier(
    private val previous: Ref.BooleanRef,
    private val activity: MapRouteActivity
) {
    suspend operator fun invoke(enabled: Boolean) {
        // The shared ref keeps the last state between calls, so repeated equal values show
        // nothing.
        if (enabled != previous.element) {
            previous.element = enabled
            if (enabled) {
                activity.showMessageBox(activity.getString(R.string.text_map_auto_move))
            } else {
                activity.showMessageBox(activity.getString(R.string.text_map_auto_unmove))
            }
        }
    }
}
