/*
 * Rebuilds the fragment's departure markers, arrival markers and route polylines from a list of
 * orders. It copies the currently published maps into new concurrent maps keyed by order id. For
 * each order it then calls the fragment's factory methods, passing the previous object for that
 * id. Finally it emits the three maps back to the fragment's flows.
 */
package norsaria.driver.mobileapp.ui.map_control.fragment

import com.inavi.mapsdk.geometry.LatLng
import java.util.concurrent.ConcurrentHashMap
import norsaria.driver.mobileapp.R
import norsaria.driver.mobileapp.model.OrderModel
import norsaria.driver.mobileapp.tsutility.TsUtil
import norsaria.driver.mobileapp.ui.map_control.fragment.ControlDriverInaviFragment.MarkerItem
import norsaria.driver.mobileapp.ui.map_control.fragment.ControlDriverInaviFragment.PolyItem

internal class MarkerSyncAction(
    private val fragment: ControlDriverInaviFragment
) {
    suspend operator fun invoke(dataList: ArrayList<OrderModel.Order>) {
        val dptMarkers = ConcurrentHashMap<Long, MarkerItem>()
        val arvMarkers = ConcurrentHashMap<Long, MarkerItem>()
        val lines = ConcurrentHashMap<Long, PolyItem>()

        // Seeding from the current maps wraps each existing graphic in a new item with null middle
        // fields, so orders missing from dataList keep their last marker and line.
        fragment.orderDptMakerArray.value.forEach { (key, value) ->
            dptMarkers[key] = MarkerItem(value.marker, null, null, 2)
        }
        fragment.orderArvMakerArray.value.forEach { (key, value) ->
            arvMarkers[key] = MarkerItem(value.marker, null, null, 2)
        }
        fragment.orderPolylineArray.value.forEach { (key, value) ->
            lines[key] = PolyItem(value.polyLine, null, null, 2)
        }

        // Later orders with a repeated orderId overwrite earlier ones, since every map is keyed by
        // that id.
        dataList.forEach {
            val dptMarker = fragment.createMarker(
                name = it.dptLocateName,
                title = "",
                x = it.dptLocateX,
                y = it.dptLocateY,
                tag = it.orderId,
                prevMarker = dptMarkers[it.orderId]?.marker,
                res = R.drawable.ic_maker_shop
            )
            // LatLng takes latitude then longitude, so the y coordinate goes first.
            dptMarkers[it.orderId] = fragment.createMarkerItem(
                currentMarker = dptMarker,
                oldItem = dptMarkers[it.orderId],
                latLng = LatLng(it.dptLocateY, it.dptLocateX)
            )

            // The arrival label is the name, a space, then the address TsUtil picks for the view
            // type, which is 0 when appCore or appDoc is null; for example "Shop" and "Main St"
            // give "Shop Main St".
            val arvName = it.arvLocateName + " " + TsUtil.getLocateAddress(
                fragment.appCore?.appDoc?.mAddressViewType ?: 0,
                it.arvLocateAddress,
                it.arvLocateAlternativeAddress
            )
            val arvMarker = fragment.createMarker(
                name = arvName,
                title = "",
                x = it.arvLocateX,
                y = it.arvLocateY,
                tag = it.orderId,
                prevMarker = arvMarkers[it.orderId]?.marker,
                res = R.drawable.ic_maker_customer
            )
            arvMarkers[it.orderId] = fragment.createMarkerItem(
                currentMarker = arvMarker,
                oldItem = arvMarkers[it.orderId],
                latLng = LatLng(it.arvLocateY, it.arvLocateX)
            )

            val polyline = fragment.createPolyline(
                stateCd = it.stateCd,
                dpt_x = it.dptLocateX,
                dpt_y = it.dptLocateY,
                arrive_x = it.arvLocateX,
                arrive_y = it.arvLocateY,
                polyLine = lines[it.orderId]?.polyLine
            )
            // Unlike the marker calls, oldItem here receives the previous polyline itself, not its
            // PolyItem.
            lines[it.orderId] = fragment.createPolyItem(
                currentPoly = polyline,
                oldItem = lines[it.orderId]?.polyLine,
                order = it
            )
        }

        // Emitting only after the loop publishes all three maps together, in departure, arrival,
        // polyline order.
        fragment.orderDptMakerArray.emit(dptMarkers)
        fragment.orderArvMakerArray.emit(arvMarkers)
        fragment.orderPolylineArray.emit(lines)
    }
}
