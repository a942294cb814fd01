/*
 * Applies each marker item's pending update type to its overlay on the fragment's map, walking
 * every value in the concurrent map passed in.
 */
package norsaria.driver.mobileapp.ui.route.fragment

import java.util.concurrent.ConcurrentHashMap

class MarkerRefreshCollector(
    private val fragment: NaverMapRouteFragment
) {
    fun collect(markerList: ConcurrentHashMap<Long, NaverMapRouteFragment.MarkerItem>) {
        for (item in markerList.values) {
            // 1: attach to the map and show, 2: hide, 3: redraw and show
            when (item.updateType) {
                1 -> {
                    // Reassigns the map only when it differs, so an attached marker is not
                    // attached again.
                    if (item.marker?.map != fragment.naverMap)
                        item.marker?.map = fragment.naverMap
                    item.marker?.isVisible = true
                }
                2 -> {
                    item.marker?.isVisible = false
                }
                3 -> {
                    // The redraw uses the item's bitmap and position; a null marker is skipped.
                    item.marker?.let { marker ->
                        fragment.updateMarker(null, item.bitmap, item.position, marker)
                    }
                    item.marker?.isVisible = true
                }
            }
        }
    }
}
