/*
 * Rebuilds the fragment's three overlay maps, keyed by order id, for departure markers, arrival
 * markers and route paths from a new list of map orders. Fresh maps are first seeded with every
 * previous entry at updateType 2. The entry of each listed order is then overwritten with 1, 3 or
 * 0, chosen from what createMarker or createPathOverlay return and how stored data compares, so
 * entries still at 2 belong to orders missing from the list. The maps are emitted only after the
 * whole list is walked, and a route redraw may then be launched.
 */
package norsaria.driver.mobileapp.ui.route.fragment

import com.naver.maps.geometry.LatLng

import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.CoroutineScope

import norsaria.driver.mobileapp.R
import norsaria.driver.mobileapp.model.OrderModel.MapOrder
import norsaria.driver.mobileapp.ui.route.fragment.NaverMapRouteFragment.MarkerItem
import norsaria.driver.mobileapp.ui.route.fragment.NaverMapRouteFragment.PolyItem

internal class OrderListUpdater(
    private val fragment: NaverMapRouteFragment,
    private val scope: CoroutineScope
) {

    suspend operator fun invoke(mapOrderList: List<MapOrder>) {
        val newOrderDptMakerArray = ConcurrentHashMap<Long, MarkerItem>()
        val newOrderArvMakerArray = ConcurrentHashMap<Long, MarkerItem>()
        val newOrderPolylineArray = ConcurrentHashMap<Long, PolyItem>()

        // Each seeded entry keeps only its marker or polyline, which is passed back below; every
        // other field is reset.
        fragment.orderDptMakerArray.value.forEach { (k, v) ->
            newOrderDptMakerArray[k] = MarkerItem(marker = v.marker, position = null, null, 0, updateType = 2)
        }
        fragment.orderArvMakerArray.value.forEach { (k, v) ->
            newOrderArvMakerArray[k] = MarkerItem(marker = v.marker, position = null, null, 0, updateType = 2)
        }
        fragment.orderPolylineArray.value.forEach { (k, v) ->
            newOrderPolylineArray[k] = PolyItem(polyLine = v.polyLine, stateCd = null, coords = null, updateType = 2)
        }

        // Set when any order has state code 4 or 5; together with existing route polylines it
        // decides whether a redraw is launched after the loop.
        var isTrackingOrder = false
        mapOrderList.forEach { order ->
            // 출발지 마커 추가
            if (order.stateCd != 5) {
                // Orders in state 5 get no departure marker and no path, only an arrival marker,
                // so a state 5 order's old departure entry stays at updateType 2.
                val orderDptMakerItem = newOrderDptMakerArray[order.orderId]
                // The previous marker, if any, is passed in; a non-null result is stored with
                // updateType 1, while a null result keeps the old marker.
                val tempMarker = fragment.createMarker(
                    name = order.shopName,
                    markerName = order.shopName,
                    res = R.drawable.ic_maker_shop,
                    x = order.dptLocateX,
                    y = order.dptLocateY,
                    tag = order.orderId,
                    marker = orderDptMakerItem?.marker,
                    stateCd = order.stateCd
                )
                if (tempMarker != null) {
                    newOrderDptMakerArray[order.orderId] =
                        MarkerItem(marker = tempMarker, position = null, null, 0, updateType = 1)
                } else {
                    // X is longitude and Y latitude, matching LatLng(y, x) below; a coordinate
                    // mismatch gives updateType 3 and a match gives 0, and both store the new
                    // position.
                    if (orderDptMakerItem?.position?.latitude != order.dptLocateY ||
                        orderDptMakerItem?.position?.longitude != order.dptLocateX
                    ) {
                        newOrderDptMakerArray[order.orderId] = MarkerItem(
                            marker = orderDptMakerItem?.marker,
                            position = LatLng(order.dptLocateY, order.dptLocateX),
                            null,
                            0,
                            updateType = 3
                        )
                    } else {
                        newOrderDptMakerArray[order.orderId] = MarkerItem(
                            marker = orderDptMakerItem?.marker,
                            position = LatLng(order.dptLocateY, order.dptLocateX),
                            null,
                            0,
                            updateType = 0
                        )
                    }
                }
            }

            // 도착지 마커 추가
            val orderArvMakerItem = newOrderArvMakerArray[order.orderId]
            // Every order gets an arrival marker, state 5 included, under the same 1, 3 or 0 rule
            // as the departure marker.
            val tempMarker = fragment.createMarker(
                name = order.arvLocateName,
                markerName = order.arvLocateName,
                res = R.drawable.ic_maker_customer,
                x = order.arvLocateX,
                y = order.arvLocateY,
                tag = order.orderId,
                marker = orderArvMakerItem?.marker,
                stateCd = order.stateCd
            )
            if (tempMarker != null) {
                newOrderArvMakerArray[order.orderId] =
                    MarkerItem(marker = tempMarker, position = null, null, 0, updateType = 1)
            } else {
                if (orderArvMakerItem?.position?.latitude != order.arvLocateY ||
                    orderArvMakerItem?.position?.longitude != order.arvLocateX
                ) {
                    newOrderArvMakerArray[order.orderId] = MarkerItem(
                        marker = orderArvMakerItem?.marker,
                        position = LatLng(order.arvLocateY, order.arvLocateX),
                        null,
                        0,
                        updateType = 3
                    )
                } else {
                    newOrderArvMakerArray[order.orderId] = MarkerItem(
                        marker = orderArvMakerItem?.marker,
                        position = LatLng(order.arvLocateY, order.arvLocateX),
                        null,
                        0,
                        updateType = 0
                    )
                }
            }

            // 마커 패스 추가
            if (order.stateCd != 5) {
                // Selected orders use paint code 7 and width 15 instead of their state code and
                // 5, so their path stands out.
                val paint = if (order.isSelOrder) 7 else order.stateCd
                val orderPolylineItem = newOrderPolylineArray[order.orderId]
                // Passes the paint code rather than the raw state code, and the previous overlay
                // if one exists.
                val tempPoly = fragment.createPathOverlay(
                    stateCd = paint,
                    dptX = order.dptLocateX,
                    dptY = order.dptLocateY,
                    arvX = order.arvLocateX,
                    arvY = order.arvLocateY,
                    tag = order.orderId,
                    pathOverlay = orderPolylineItem?.polyLine,
                    width = if (order.isSelOrder) 15 else 5
                )
                if (tempPoly != null) {
                    newOrderPolylineArray[order.orderId] =
                        PolyItem(polyLine = tempPoly, stateCd = null, coords = null, updateType = 1)
                } else {
                    val polyPosArr = listOf(
                        LatLng(order.dptLocateY, order.dptLocateX),
                        LatLng(order.arvLocateY, order.arvLocateX)
                    )
                    // Selected orders are always marked 3; otherwise 3 means the stored state code
                    // is missing or differs from the order's. The stored stateCd is the paint
                    // code, so a selected order stores 7.
                    if (order.isSelOrder || orderPolylineItem?.stateCd == null ||
                        order.stateCd != orderPolylineItem.stateCd
                    ) {
                        newOrderPolylineArray[order.orderId] = PolyItem(
                            polyLine = orderPolylineItem?.polyLine,
                            stateCd = paint,
                            coords = polyPosArr,
                            updateType = 3
                        )
                    } else {
                        newOrderPolylineArray[order.orderId] = PolyItem(
                            polyLine = orderPolylineItem?.polyLine,
                            stateCd = paint,
                            coords = polyPosArr,
                            updateType = 0
                        )
                    }
                }
            }

            // A list holding one order in state 4 sets the flag even when no route polylines exist
            // yet.
            if (order.stateCd in 4..5) {
                isTrackingOrder = true
            }
        }

        // Emitted only after the whole list is processed, so collectors never see a half-built
        // map.
        fragment.orderDptMakerArray.emit(newOrderDptMakerArray)
        fragment.orderArvMakerArray.emit(newOrderArvMakerArray)
        fragment.orderPolylineArray.emit(newOrderPolylineArray)

        // The redraw needs a GPS fix: with no gpsItem nothing is launched, even while tracking.
        if (fragment.myPolyLineList.size > 0 || isTrackingOrder) {
            fragment.viewModel.appCore?.gpsItem?.let { gpsInfo ->
                val drawer = RouteDrawer(fragment, gpsInfo, mapOrderList)
                // The job belongs to scope rather than to this call, so invoke does not wait for
                // it, and it keeps running if collectLatest cancels this update.
                drawer.launchIn(scope)
            }
        }
    }

}
