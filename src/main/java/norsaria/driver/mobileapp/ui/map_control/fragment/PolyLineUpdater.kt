package norsaria.driver.mobileapp.ui.map_control.fragment

import java.util.concurrent.ConcurrentHashMap

internal class PolyLineUpdater(
    private val fragment: ControlDriverTMApFragment,
) : (ConcurrentHashMap<Long, ControlDriverTMApFragment.PolyItem>) -> Unit {
    override fun invoke(pendingUpdates: ConcurrentHashMap<Long, ControlDriverTMApFragment.PolyItem>) {
        // Type 1 adds, 2 removes, 3 rebuilds; any other updateType is skipped.
        pendingUpdates.values.forEach { item ->
            when (item.updateType) {
                1 -> {
                    fragment.tMap.addTMapPolyLine(item.polyLine?.id, item.polyLine)
                }

                2 -> {
                    fragment.tMap.removeTMapPolyLine(item.polyLine?.id)
                }

                // The old line is removed first, then a line rebuilt from stateCd, dptPoint and
                // arvPoint is added; only the id is kept from item.polyLine.
                // Without both end points there is nothing to rebuild.
                3 -> if (null != item.dptPoint && null != item.arvPoint) {
                    fragment.tMap.removeTMapPolyLine(item.polyLine?.id)
                    fragment.tMap.addTMapPolyLine(
                        item.polyLine?.id,
                        fragment.createPolyLine(item.stateCd, item.dptPoint, item.arvPoint),
                    )
                }
            }
        }
    }
}
