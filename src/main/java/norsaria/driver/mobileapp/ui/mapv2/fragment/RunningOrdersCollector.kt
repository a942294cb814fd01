/*
 * Redraws the order markers whenever the running-order list changes and positions the camera once
 * a GPS fix exists. collectLatest suspends for as long as the flow lasts, and each emission
 * launches the marker work on the view model's main context inside the given scope. Markers are
 * cleared and rebuilt from scratch on every emission. selectPointList is emptied before the
 * markers are added and read afterwards, so the points gathered while adding become the set the
 * camera fits.
 */
package norsaria.driver.mobileapp.ui.mapv2.fragment

import com.kakao.vectormap.LatLng
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal class RunningOrdersCollector(private val fragment: KakaoMapFragment) {
    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.getViewModel().runningOrders.collectLatest { list ->
            scope.launch(fragment.getViewModel().mainContext()) {
                fragment.clearOrderMarkers()

                fragment.selectPointList.clear()
                for (order in list) {
                    fragment.addOrderMarker(order)
                }

                val listLatLng = ArrayList<LatLng>()
                listLatLng.addAll(fragment.selectPointList)

                val gpsItem = fragment.getViewModel().appCore?.gpsItem

                if (null != gpsItem) {
                    listLatLng.add(
                        LatLng.from(
                            gpsItem.latitude,
                            gpsItem.longitude
                        )
                    )
                }

                // In tracking mode the camera jumps to the GPS position on every emission.
                // Otherwise it fits all order points plus the current position only once, guarded
                // by isSetLocate, and only after a GPS item exists.
                if (fragment.getViewModel().isTrackingMode.value) {
                    if (null != gpsItem) {
                        fragment.moveCameraTo(gpsItem.longitude, gpsItem.latitude)
                    }
                } else if (false == fragment.isSetLocate) {
                    if (null != gpsItem) {
                        fragment.isSetLocate = true
                        fragment.fitCameraToPoints(*listLatLng.toTypedArray())
                    }
                }
            }
        }
    }
}
