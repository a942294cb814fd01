/*
 * Runs in the fragment's scope and shares its state: the view model's order list flow, the three
 * state flows holding departure markers, arrival markers and lines by order id, and the helpers
 * that draw them. Each pass seeds three new maps from the current flow values, lets every listed
 * order overwrite its entries, then emits the maps.
 */
package norsaria.driver.mobileapp.ui.map_control.fragment

import com.kakao.vectormap.LatLng
import com.kakao.vectormap.shape.MapPoints
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.collectLatest
import norsaria.driver.mobileapp.R

/**
 * 선택한 기사의 주문으로 출발지/도착지 마커와 경로선을 만듭니다.
 *
 * Orders no longer listed keep their labels, marked hidden (2); fresh maps are published once the
 * whole list is done.
 */
internal class BackgroundFlowCollector(private val fragment: ControlDriverKakaoMapFragment) {
    suspend fun collect() = fragment.run {
        // collectLatest cancels a pass when a newer list arrives. Emitting comes last, so a
        // cancelled pass leaves all three flows as they were.
        viewModel.orderList.collectLatest { orders ->
            val dptMarkers = ConcurrentHashMap<Long, ControlDriverKakaoMapFragment.MarkerItem>()
            val arvMarkers = ConcurrentHashMap<Long, ControlDriverKakaoMapFragment.MarkerItem>()
            val lines = ConcurrentHashMap<Long, ControlDriverKakaoMapFragment.PolyItem>()
            // Seeds keep only the drawn object and type 2. Example: order 7, drawn before but
            // absent now, is emitted with its old marker and type 2.
            orderDptMakerArray.value.forEach { (id, item) -> dptMarkers[id] = ControlDriverKakaoMapFragment.MarkerItem(item.marker, null, null, 2) }
            orderArvMakerArray.value.forEach { (id, item) -> arvMarkers[id] = ControlDriverKakaoMapFragment.MarkerItem(item.marker, null, null, 2) }
            orderPolylineArray.value.forEach { (id, item) -> lines[id] = ControlDriverKakaoMapFragment.PolyItem(item.polyLine, null, null, 2) }

            orders.forEach { order ->
                val dpt = LatLng.from(order.dptLocateY, order.dptLocateX)
                val arv = LatLng.from(order.arvLocateY, order.arvLocateX)
                // Label ids d42 and a42 keep order 42's two labels apart. The previous marker, or
                // null for a new order, is passed along.
                val dptLabel = addMarkerLabel(order.dptLocateName, "", order.dptLocateX, order.dptLocateY,
                    "d${order.orderId}", dptMarkers[order.orderId]?.marker, 1, R.drawable.ic_maker_shop)
                dptMarkers[order.orderId] = buildMarkerItem(dptLabel, dptMarkers[order.orderId], dpt)
                val arvLabel = addMarkerLabel(order.arvLocateName, "", order.arvLocateX, order.arvLocateY,
                    "a${order.orderId}", arvMarkers[order.orderId]?.marker, 1, R.drawable.ic_maker_customer)
                arvMarkers[order.orderId] = buildMarkerItem(arvLabel, arvMarkers[order.orderId], arv)

                val old = lines[order.orderId]
                val line = addOrderPolyline(order.stateCd, order.dptLocateX, order.dptLocateY, order.arvLocateX, order.arvLocateY,
                    order.orderId, old?.polyLine)
                // A new line was recorded by addOrderPolyline; an existing one is restyled (3).
                lines[order.orderId] = orderPolylineArray.value[order.orderId]?.takeIf { null != line }
                    ?: ControlDriverKakaoMapFragment.PolyItem(old?.polyLine, order.stateCd,
                        arrayListOf(MapPoints.fromLatLng(dpt), MapPoints.fromLatLng(arv)), 3)
            }

            // The flows are emitted in the order departure, arrival, then lines, so a watcher of
            // one may briefly see it ahead of the others.
            orderDptMakerArray.emit(dptMarkers)
            orderArvMakerArray.emit(arvMarkers)
            orderPolylineArray.emit(lines)
        }
    }
}
