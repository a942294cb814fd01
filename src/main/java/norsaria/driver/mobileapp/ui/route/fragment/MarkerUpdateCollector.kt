/*
 * Walks every marker item and applies its update type: attach, hide or redraw, all against the
 * fragment's current map.
 */
package norsaria.driver.mobileapp.ui.route.fragment

import java.util.concurrent.ConcurrentHashMap

class MarkerUpdateCollector(
    private val fragment: NaverMapRouteFragment
) {
    fun collect(markerList: ConcurrentHashMap<Long, NaverMapRouteFragment.MarkerItem>) {
        for (item in markerList.values) {
            // 1: attach to the map and show, 2: hide, 3: redraw and show
            when (item.updateType) {
                1 -> {
                    // Comparing first avoids setting the same map twice on an attached marker.
                    if (item.marker?.map != fragment.naverMap)
                        item.marker?.map = fragment.naverMap
                    item.marker?.isVisible = true
                }
                2 -> {
                    item.marker?.isVisible = false
                }
                3 -> {
                    // Redraws from the stored bitmap and position with null as the first argument;
                    // nothing happens when the marker is null.
                    item.marker?.let { marker ->
                        fragment.updateMarker(null, item.bitmap, item.position, marker)
                        item.marker?.isVisible = true
                    }
                }
            }
        }
    }
}
