/*
 * Rebuilds the order overlays from a new order list and then positions the map. The old overlays
 * and selectPointList are cleared first, and each order then goes through showOrder. Whatever
 * selectPointList holds afterwards, plus the current GPS position, forms the route points.
 */
package norsaria.driver.mobileapp.ui.assign.fragment

import android.location.Location

import com.kakao.vectormap.LatLng

import java.util.ArrayList

import norsaria.driver.mobileapp.model.OrderModel

internal class OrderPointsUpdater(
    private val fragment: AssignKakaoFragment,
    private val orders: List<OrderModel.MapOrder>
) {
    operator fun invoke() {
        fragment.clearOverlays()
        fragment.selectPointList.clear()

        orders.forEach { order ->
            fragment.showOrder(order)
        }

        val pointArr = ArrayList<LatLng>()
        pointArr.addAll(fragment.selectPointList)

        val gpsItem: Location? = fragment.assignViewModel.appCore?.gpsItem
        gpsItem?.let { gps ->
            pointArr.add(LatLng.from(gps.latitude, gps.longitude))
        }

        if (fragment.assignViewModel.isTrackingMode.value) {
            gpsItem?.let { gps ->
                fragment.moveCamera(gps.longitude, gps.latitude)
            }
        } else if (!fragment.isSetLocate || fragment.assignViewModel.isAutoMap.value) {
            if (pointArr.size > 0) {
                gpsItem?.let {
                    // isSetLocate is set only when a GPS fix exists, so the first draw is retried
                    // on later updates until one arrives.
                    fragment.isSetLocate = true
                    fragment.drawRoute(*pointArr.toTypedArray())
                }
            }
        }
    }
}
