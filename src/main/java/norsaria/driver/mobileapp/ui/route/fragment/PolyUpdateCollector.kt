/*
 * Applies each polyline item's pending update type to its path overlay on the fragment's map,
 * covering every value in the concurrent map.
 */
package norsaria.driver.mobileapp.ui.route.fragment

import java.util.concurrent.ConcurrentHashMap

class PolyUpdateCollector(
    private val fragment: NaverMapRouteFragment
) {
    fun collect(polyList: ConcurrentHashMap<Long, NaverMapRouteFragment.PolyItem>) {
        for (item in polyList.values) {
            // 1: attach to the map and show, 2: hide, 3: redraw and show
            when (item.updateType) {
                1 -> {
                    // Sets the map only when it differs, so an attached overlay is not attached
                    // again.
                    if (item.polyLine?.map != fragment.naverMap)
                        item.polyLine?.map = fragment.naverMap
                    item.polyLine?.isVisible = true
                }
                2 -> {
                    item.polyLine?.isVisible = false
                }
                3 -> {
                    // The redraw takes the item's state code and coordinates; a null overlay is
                    // skipped.
                    item.polyLine?.let { po ->
                        fragment.updatePathOverlay(item.stateCd, item.coords, po)
                    }
                    item.polyLine?.isVisible = true
                }
            }
        }
    }
}
