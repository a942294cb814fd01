/*
 * Syncs the map's labels and polylines with one list of orders by mark and sweep. Every entry in
 * the three fragment-held maps keyed by order ID is first marked with updateType 2. Each order in
 * the list then creates or updates its departure label, arrival label and connecting polyline, and
 * stamps its entries 4. A GPS-based polyline redraw is launched when needed. Any entry still at 2
 * is then removed from the map layer and replaced by an empty entry. The maps persist between
 * calls, so each pass compares against what the previous pass drew.
 */
package norsaria.driver.mobileapp.ui.route.fragment

import com.kakao.vectormap.KakaoMap
import com.kakao.vectormap.LatLng
import com.kakao.vectormap.shape.MapPoints
import com.kakao.vectormap.shape.PolylineStyle
import com.kakao.vectormap.shape.PolylineStyles
import com.kakao.vectormap.shape.PolylineStylesSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import norsaria.driver.mobileapp.R
import norsaria.driver.mobileapp.model.OrderModel

internal suspend fun KakaoMapRouteFragment.handleMapOrders(scope: CoroutineScope, map: KakaoMap, result: List<OrderModel.MapOrder>) {
    // Marks every departure marker stale with 2. An order present in result restamps its entry 4,
    // so only orders gone from the list still have 2 at the end and are swept.
    for (item in orderDptMakerArray) {
        orderDptMakerArray[item.key] = KakaoMapRouteFragment.MarkerItem(updateType = 2, marker = item.value.marker)
    }

    // Same stale marking for arrival markers; the existing marker object is kept.
    for (item in orderArvMakerArray) {
        orderArvMakerArray[item.key] = KakaoMapRouteFragment.MarkerItem(updateType = 2, marker = item.value.marker)
    }

    // Same stale marking for polylines.
    for (item in orderPolylineArray) {
        orderPolylineArray[item.key] = KakaoMapRouteFragment.PolyItem(updateType = 2, polyLine = item.value.polyLine)
    }

    // Set when any order has stateCd 4 or 5; it decides, with myPolyLineList, whether the
    // GPS-based redraw runs.
    var isProgressOrder = false

    for (item in result) {
        // Stays null for stateCd 5, which also means that order gets no polyline, since a polyline
        // needs both ends.
        var dptPos: LatLng? = null

        // 출발지 마커
        if(item.stateCd != 5) {
            val name = item.shopName
            val desc = item.shopName
            val locateX = item.dptLocateX
            val locateY = item.dptLocateY
            val orderId = item.orderId
            val oldItem = orderDptMakerArray[item.orderId]
            val oldMarker = oldItem?.marker
            // Label IDs are prefixed by kind, so order 12 gets d12 here and a12 for its arrival
            // label.
            val labelId = "d${item.orderId}"
            val stateCd = item.stateCd

            // The old marker is passed in. A non-null result means a new label is added; null
            // means the existing entry is reused.
            val createOptions = createMarkerOptions(name, desc, R.drawable.ic_maker_shop, locateX, locateY, orderId, oldMarker, labelId, stateCd)
            // LatLng.from takes latitude first, so the Y coordinate goes before X.
            dptPos = LatLng.from(item.dptLocateY, item.dptLocateX)

            if(createOptions != null) {
                // If the label manager or layer is null, no label is added. An existing entry then
                // keeps updateType 2 and is swept at the end.
                val label = map.labelManager?.layer?.addLabel(createOptions)
                label?.let { newLabel ->
                    orderDptMakerArray[item.orderId] = KakaoMapRouteFragment.MarkerItem(newLabel, dptPos, null, null, 4)
                }
            } else {
                // Reuse path: the marker is moved only when the position changed. The entry is
                // then restamped 4 with the new position so the sweep keeps it.
                val orderItem = orderDptMakerArray[item.orderId]
                if(orderItem != null) {
                    if(dptPos != orderItem.position) {
                        orderItem.marker?.moveTo(dptPos)
                    }
                    orderDptMakerArray[item.orderId] = KakaoMapRouteFragment.MarkerItem(marker = orderItem.marker, position = dptPos, updateType = 4)
                }
            }
        }

        // 도착지 마커
        run {
            val name = item.arvLocateName
            val desc = item.arvLocateName
            val locateX = item.arvLocateX
            val locateY = item.arvLocateY
            val orderId = item.orderId
            val oldItem = orderArvMakerArray[item.orderId]
            val oldMarker = oldItem?.marker
            val labelId = "a${item.orderId}"
            val stateCd = item.stateCd

            // Arrival labels are built for every order regardless of stateCd, using the customer
            // icon.
            val createOptions = createMarkerOptions(name, desc, R.drawable.ic_maker_customer, locateX, locateY, orderId, oldMarker, labelId, stateCd)
            val arvPos = LatLng.from(item.arvLocateY, item.arvLocateX)

            if(createOptions != null) {
                val label = map.labelManager?.layer?.addLabel(createOptions)
                label?.let { newLabel ->
                    orderArvMakerArray[item.orderId] = KakaoMapRouteFragment.MarkerItem(newLabel, arvPos, null, null, 4)
                }
            } else {
                val orderItem = orderArvMakerArray[item.orderId]
                if(orderItem != null) {
                    if(arvPos != orderItem.position) {
                        orderItem.marker?.moveTo(arvPos)
                    }

                    orderArvMakerArray[item.orderId] = KakaoMapRouteFragment.MarkerItem(marker = orderItem.marker, position = arvPos, updateType = 4)
                }
            }

            // 출발지와 도착지 경로 (폴리라인)
            if(dptPos != null && arvPos != null) {
                // selected orders are drawn with state 7
                val createdState =
                    if(item.isSelOrder) 7
                    else item.stateCd
                // The existing polyline for this order, or null the first time, is handed to
                // createPolylineOptions like the old marker above.
                val polyLine = orderPolylineArray[item.orderId]?.polyLine
                // Selected orders are drawn three times wider: 15 against 5.
                val lineWidth = if(item.isSelOrder) 15f else 5f

                // The order ID doubles as the polyline ID string, for example "12" for order 12.
                val createOptions = createPolylineOptions(createdState, dptPos, arvPos, item.orderId, item.orderId.toString(), polyLine, lineWidth)

                if(createOptions != null) {
                    map.shapeManager?.layer?.addPolyline(createOptions)?.let { newPolyline ->
                        orderPolylineArray[item.orderId] = KakaoMapRouteFragment.PolyItem(polyLine = newPolyline, stateCd = createdState, dptPosition = dptPos, arvPosition = arvPos, updateType = 4)
                    }
                }
                else {
                    val orderItem = orderPolylineArray[item.orderId]
                    if(orderItem != null) {
                        // Points are compared field by field, and a missing stored position counts
                        // as changed. On any difference the line's points are reset to run from
                        // dptPos to arvPos.
                        if(orderItem.dptPosition?.latitude != dptPos.latitude || orderItem.dptPosition?.longitude != dptPos.longitude || orderItem.arvPosition?.latitude != arvPos.latitude || orderItem.arvPosition?.longitude != arvPos.longitude) {
                            orderItem.polyLine?.changeMapPoints(listOf(MapPoints.fromLatLng(dptPos, arvPos)))
                        }

                        // The line is restyled only when the drawn state differs. For example, an
                        // order that becomes selected goes from its stateCd to 7, and from width 5
                        // to 15.
                        if(orderItem.stateCd != createdState) {
                            val rgbColor = OrderModel.getStateRGBColor(if(item.isSelOrder) 7 else item.stateCd)
                            val style = PolylineStyle.from(if(item.isSelOrder) 15f else 5f, rgbColor, 1f, OrderModel.getStateRGBColor(if(item.isSelOrder) 7 else item.stateCd))
                            orderItem.polyLine?.changeStylesSet(PolylineStylesSet.from(PolylineStyles.from(style)))
                        }

                        // Restamping 4 keeps this polyline out of the sweep and stores the state
                        // and ends for the next comparison.
                        orderPolylineArray[item.orderId] = KakaoMapRouteFragment.PolyItem(polyLine = orderItem.polyLine, stateCd = createdState, dptPosition = dptPos, arvPosition = arvPos, updateType = 4)
                    }
                }
            }

            // stateCd 4 or 5 counts here; state 5 has no departure marker or polyline but still
            // triggers the redraw.
            if(item.stateCd >= 4 && item.stateCd < 6) {
                isProgressOrder = true
            }
        }
    }

    // The redraw needs a known GPS position. It is launched on mainContext and not awaited, so
    // this pass goes straight on to the sweep.
    if(myPolyLineList.size > 0 || isProgressOrder) {
        val gpsItem = viewModel.appCore?.gpsItem
        gpsItem?.let { gpsLocation ->
            scope.launch(context = mainContext) {
                redrawOrderPolylines(LatLng.from(gpsLocation.latitude, gpsLocation.longitude), result)
            }
        }
    }

    // Stale entries are gathered first and changed afterwards, keeping the scan apart from the
    // writes.
    val deleteDptMarker = LinkedHashMap<Long, KakaoMapRouteFragment.MarkerItem>()
    for (item in orderDptMakerArray) {
        if(item.value.updateType == 2) {
            deleteDptMarker[item.key] = item.value
        }
    }

    // The label is removed from the layer, but the key stays with a null marker stamped 4. The
    // next pass therefore finds no old marker for that order.
    for(deleteItem in deleteDptMarker) {
        deleteItem.value.marker?.let { marker -> map.labelManager?.layer?.remove(marker) }
        val item = KakaoMapRouteFragment.MarkerItem(marker = null, updateType = 4)
        orderDptMakerArray[deleteItem.key] = item
    }

    val deleteArvMarker = LinkedHashMap<Long, KakaoMapRouteFragment.MarkerItem>()
    for (item in orderArvMakerArray) {
        if(item.value.updateType == 2) {
            deleteArvMarker[item.key] = item.value
        }
    }

    // Same sweep for arrival labels.
    for((orderId, orderItem) in deleteArvMarker) {
        orderItem.marker?.let { marker -> map.labelManager?.layer?.remove(marker) }
        val item = KakaoMapRouteFragment.MarkerItem(marker = null, updateType = 4)
        orderArvMakerArray[orderId] = item
    }

    val deletePolyIdList = LinkedHashMap<Long, KakaoMapRouteFragment.PolyItem>()
    for (item in orderPolylineArray) {
        if(item.value.updateType == 2) {
            deletePolyIdList[item.key] = item.value
        }
    }

    // Polylines left at 2 are removed from the shape layer and replaced by an empty entry, as with
    // the labels.
    for((orderId, polyItem) in deletePolyIdList) {
        polyItem.polyLine?.let { polyLine ->
            map.shapeManager?.layer?.remove(polyLine)
        }

        val item = KakaoMapRouteFragment.PolyItem(polyLine = null, updateType = 4)
        orderPolylineArray[orderId] = item
    }

}
