/*
 * Rebuilds the fragment's per-order departure markers, arrival markers and route polylines from a
 * fresh order list, keyed by order ID. Every current entry is first copied with last value 2, then
 * each listed order overwrites its three entries. Entries for orders absent from the list
 * therefore keep 2. The new maps are emitted only after all orders are processed.
 */
package norsaria.driver.mobileapp.ui.map_control.fragment

import com.naver.maps.geometry.LatLng
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import norsaria.driver.mobileapp.R
import norsaria.driver.mobileapp.model.OrderModel
import norsaria.driver.mobileapp.tsutility.TsUtil
import norsaria.driver.mobileapp.ui.map_control.fragment.ControlDriverNaverFragment.MarkerItem
import norsaria.driver.mobileapp.ui.map_control.fragment.ControlDriverNaverFragment.PolyItem

internal class OrderMarkerRefresher(
    private val fragment: ControlDriverNaverFragment,
    private val scope: CoroutineScope
) {

    suspend fun refresh(list: ArrayList<OrderModel.Order>) {
        val omNew = ConcurrentHashMap<Long, MarkerItem>()
        val odNew = ConcurrentHashMap<Long, MarkerItem>()
        val ppNew = ConcurrentHashMap<Long, PolyItem>()
        // Copies keep the existing marker but null the two middle fields.
        fragment.orderDptMakerArray.value.forEach { (orderId, markerItem) ->
            omNew[orderId] = MarkerItem(markerItem.marker, null, null, 2)
        }
        fragment.orderArvMakerArray.value.forEach { (orderId, markerItem) ->
            odNew[orderId] = MarkerItem(markerItem.marker, null, null, 2)
        }
        fragment.orderPolylineArray.value.forEach { (orderId, polyItem) ->
            ppNew[orderId] = PolyItem(polyItem.polyLine, null, null, 2)
        }

        // A duplicate order ID in the list overwrites the earlier entry in all three maps. The
        // previous marker for the ID is passed to createMarker.
        list.forEach {
            // 주문리스트에서 마커 ID 는 주문ID 로 고유하게 지정
            // 출발지 마커
           val m1 = fragment.createMarker(
                it.dptLocateName, "", it.dptLocateX, it.dptLocateY,
                it.orderId, omNew[it.orderId]?.marker, res = R.drawable.ic_maker_shop
            )
            // Y is latitude and X longitude, because LatLng takes (latitude, longitude). For
            // example, dptLocateY 37.5 and dptLocateX 127.0 give LatLng(37.5, 127.0).
            omNew[it.orderId] = fragment.createMarkerItem(
                m1, omNew[it.orderId],
                LatLng(it.dptLocateY, it.dptLocateX)
            )

            // 도착지 마커
            val address = it.arvLocateName + " " + TsUtil.getLocateAddress(fragment.appCore?.appDoc?.mAddressViewType ?: 0, it.arvLocateAddress, it.arvLocateAlternativeAddress)
            // The arrival title is arvLocateName plus an address chosen by the address view type,
            // which falls back to 0 when appCore or appDoc is null.
            val m2 = fragment.createMarker(
                address, "", it.arvLocateX, it.arvLocateY,
                it.orderId, odNew[it.orderId]?.marker, res = R.drawable.ic_maker_customer
            )
            odNew[it.orderId] = fragment.createMarkerItem(m2, odNew[it.orderId],
                LatLng(it.arvLocateY, it.arvLocateX))

            // 출발지-도착지 경로선
            val pp = fragment.createPolyline(
                it.stateCd, it.dptLocateX, it.dptLocateY,
                it.arvLocateX, it.arvLocateY, ppNew[it.orderId]?.polyLine)
            // A polyline from createPolyline is stored with 1. On null, the previous polyline is
            // kept with the order's state code and both endpoints, marked 3.
            if (pp != null) {
                ppNew[it.orderId] = PolyItem(pp, null, null, 1)
            } else {
                ppNew[it.orderId] = PolyItem(
                    ppNew[it.orderId]?.polyLine,
                    it.stateCd,
                    listOf(LatLng(it.dptLocateY, it.dptLocateX),
                        LatLng(it.arvLocateY, it.arvLocateX)),
                    3
                )
            }
        }

        // Each map is replaced whole, one emit after another, so a collector may briefly see new
        // departure markers next to old arrival markers and polylines.
        fragment.orderDptMakerArray.emit(omNew)
        fragment.orderArvMakerArray.emit(odNew)
        fragment.orderPolylineArray.emit(ppNew)
    }

}
