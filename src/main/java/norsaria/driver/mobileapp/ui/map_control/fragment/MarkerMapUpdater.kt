/*
 * Wraps the fragment's applyPendingMarkerUpdates as a function value and hands it the whole map of
 * pending marker changes, keyed by Long.
 */
package norsaria.driver.mobileapp.ui.map_control.fragment

import java.util.concurrent.ConcurrentHashMap

internal class MarkerMapUpdater(
    private val fragment: ControlDriverTMApFragment,
) : (ConcurrentHashMap<Long, ControlDriverTMApFragment.MarkerItem>) -> Unit {
    override fun invoke(pendingUpdates: ConcurrentHashMap<Long, ControlDriverTMApFragment.MarkerItem>) {
        fragment.applyPendingMarkerUpdates(pendingUpdates)
    }
}
