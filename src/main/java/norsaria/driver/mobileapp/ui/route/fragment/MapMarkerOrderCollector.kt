/*
 * Keeps a TMapView in step with the view model's marker list, running on the view model's main
 * context. TMapRouteFragment holds three maps keyed by order id, for departure markers, arrival
 * markers and route lines. The matching map view items use the ids "d<id>", "a<id>" and "<id>",
 * and each add or remove touches both the fragment map and the view. After the sync, the handler
 * may start a route redraw from the GPS position, and it always refreshes the own-location marker.
 */
package norsaria.driver.mobileapp.ui.route.fragment

import com.skt.Tmap.TMapPoint
import com.skt.Tmap.TMapView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import norsaria.driver.mobileapp.R
import norsaria.driver.mobileapp.model.OrderModel

/**
 * The order handler for collectLatest on the view model's map orders: markers and lines of new
 * orders are added, moved ones placed again, and those of orders no longer listed removed.
 */
internal fun mapMarkerOrderCollector(
    fragment: TMapRouteFragment,
    tMapView: TMapView,
    coroutineScope: CoroutineScope
): suspend (List<OrderModel.MapOrder>) -> Unit = { list ->
    withContext(fragment.viewModel.mainContext()) {
        // Ids present in this list; tracked ids outside it are removed after the loop.
        val shownIds = HashSet<Long>()
        // Set to true when any order is in state 4 or 5.
        var isRun = false

        for (item in list) {
            shownIds.add(item.orderId)
            // TMapPoint takes latitude first, so Y comes before X.
            val dpt = TMapPoint(item.dptLocateY, item.dptLocateX)
            val arv = TMapPoint(item.arvLocateY, item.arvLocateX)

            // The departure of an order already picked up (state 5) is not shown.
            if (item.stateCd != 5) {
                placeMarker(fragment, tMapView, fragment.orderDptMakerArray, item, "d${item.orderId}", item.shopName, R.drawable.ic_maker_shop, dpt)
            } else {
                // The view item is removed only when the fragment map held an entry; the order's
                // line goes too.
                fragment.orderDptMakerArray.remove(item.orderId)?.let { tMapView.removeMarkerItem("d${item.orderId}") }
                fragment.orderPolylineArray.remove(item.orderId)?.let { tMapView.removeTMapPolyLine(item.orderId.toString()) }
            }
            placeMarker(fragment, tMapView, fragment.orderArvMakerArray, item, "a${item.orderId}", item.arvLocateName, R.drawable.ic_maker_customer, arv)

            if (item.stateCd != 5) {
                // The selected order is drawn in state 7 and wider; a changed state redraws it.
                val stateCd = if (item.isSelOrder) 7 else item.stateCd
                val old = fragment.orderPolylineArray[item.orderId]
                // A line drawn in another state is removed so that addPolyLine draws it anew; for
                // example, an order drawn selected (7) and then unselected in state 2 gets a fresh
                // 5f line.
                if (null != old && old.stateCd != stateCd) {
                    tMapView.removeTMapPolyLine(item.orderId.toString())
                    fragment.orderPolylineArray.remove(item.orderId)
                }
                // The old line, or null after removal, goes to addPolyLine; only a non-null result
                // is stored.
                fragment.addPolyLine(item.orderId, stateCd, dpt, arv, fragment.orderPolylineArray[item.orderId]?.polyLine,
                    if (item.isSelOrder) 15f else 5f) { polyLine ->
                    polyLine?.let {
                        fragment.orderPolylineArray[item.orderId] = TMapRouteFragment.PolyItem(it, stateCd, dpt, arv, 1)
                    }
                }
            }

            if (item.stateCd in 4..5) isRun = true
        }

        // Orders no longer listed lose their markers and lines.
        fragment.orderDptMakerArray.keys.filter { it !in shownIds }.forEach {
            // filter copies the keys into a list first, so removing entries does not disturb the
            // iteration.
            fragment.orderDptMakerArray.remove(it)
            tMapView.removeMarkerItem("d$it")
        }
        fragment.orderArvMakerArray.keys.filter { it !in shownIds }.forEach {
            fragment.orderArvMakerArray.remove(it)
            tMapView.removeMarkerItem("a$it")
        }
        fragment.orderPolylineArray.keys.filter { it !in shownIds }.forEach {
            fragment.orderPolylineArray.remove(it)
            tMapView.removeTMapPolyLine(it.toString())
        }

        // The redraw needs a GPS fix and is launched separately, so this handler does not wait for
        // it.
        if (isRun || fragment.myPolyLineList.isNotEmpty()) {
            fragment.viewModel.appCore?.gpsItem?.let { gps ->
                coroutineScope.launch(fragment.viewModel.mainContext()) {
                    fragment.redrawOrderRoutes(TMapPoint(gps.latitude, gps.longitude), list)
                }
            }
        }
        fragment.updateMyLocationMarker()
    }
}

/**
 * Adds, keeps or moves one marker. A non-null marker from addMarker is stored with updateType 1. A
 * null result with an old marker at another point moves that marker: old at (37.5, 127.0) and new
 * at (37.6, 127.0) means it is removed and re-added under the same id with updateType 3. A null
 * result at the same point changes nothing.
 */
private fun placeMarker(
    fragment: TMapRouteFragment,
    tMapView: TMapView,
    markers: MutableMap<Long, TMapRouteFragment.MarkerItem>,
    item: OrderModel.MapOrder,
    markerId: String,
    name: String,
    res: Int,
    point: TMapPoint
) {
    val old = markers[item.orderId]
    fragment.addMarker(name, name, res, point.longitude, point.latitude, markerId, old?.marker, item.stateCd) { marker ->
        if (null != marker) {
            markers[item.orderId] = TMapRouteFragment.MarkerItem(marker, point, null, 1)
        } else if (null != old?.marker && (old.position?.latitude != point.latitude || old.position?.longitude != point.longitude)) {
            // A moved order keeps its marker, placed again at the new point.
            old.marker?.tMapPoint = point
            tMapView.removeMarkerItem(markerId)
            tMapView.addMarkerItem(markerId, old.marker)
            markers[item.orderId] = old.copy(position = point, updateType = 3)
        }
    }
}
