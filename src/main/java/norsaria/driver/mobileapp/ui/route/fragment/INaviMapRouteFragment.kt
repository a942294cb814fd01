package norsaria.driver.mobileapp.ui.route.fragment

import android.location.Location
import com.inavi.mapsdk.geometry.LatLng
import com.inavi.mapsdk.maps.InaviMap
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import norsaria.driver.mobileapp.R
import norsaria.driver.mobileapp.model.OrderModel

class INaviMapRouteFragment   {


    class MapOrderObserver(private val fragment: norsaria.driver.mobileapp.ui.route.fragment.INaviMapRouteFragment) {
        suspend operator fun invoke(scope: CoroutineScope) {
            val mapOrderCollector = MapOrderCollector(fragment, scope)
            // collectLatest cancels a run still in progress when a newer list arrives, so a
            // cancelled run emits none of its three maps.
            fragment.viewModel.mapMarkerOrderList.collectLatest(mapOrderCollector::invoke)
        }

        class MapOrderCollector(
            private val fragment: norsaria.driver.mobileapp.ui.route.fragment.INaviMapRouteFragment,
            private val scope: CoroutineScope,
        ) {
            // Draw state of an item: 0 unchanged, 1 newly created, 2 hidden, 3 moved or changed
            suspend operator fun invoke(data: List<OrderModel.MapOrder>) {
                var isRun = false
                // Fresh maps on every run, so the maps emitted by the previous run are never
                // changed in place.
                val markerMap = ConcurrentHashMap<Long, INaviMapRouteFragment.MarkerItem>()
                val arvMakerMap = ConcurrentHashMap<Long, INaviMapRouteFragment.MarkerItem>()
                val polylineMap = ConcurrentHashMap<Long, INaviMapRouteFragment.PolyItem>()

                // Every marker and line already on the map starts as hidden (2); an order missing
                // from the new list keeps that state, so its marker or line gets hidden.
                fragment.orderDptMakerArray.value.entries.forEach {
                    markerMap[it.key] = INaviMapRouteFragment.MarkerItem(it.value.marker, null, null, 0, 2)
                }

                fragment.orderArvMakerArray.value.entries.forEach {
                    arvMakerMap[it.key] = INaviMapRouteFragment.MarkerItem(it.value.marker, null, null, 0, 2)
                }

                fragment.orderPolylineArray.value.entries.forEach {
                    polylineMap[it.key] = INaviMapRouteFragment.PolyItem(it.value.polyLine, null, null, 2)
                }


                // An order with stateCd 5 gets no departure marker and no line, only the arrival
                // marker.
                data.forEach { item ->
                    if (item.stateCd != 5) {
                        val sellMarker = fragment.createOrderMarker(
                            snippetInfo = item.shopName,
                            title = item.shopName,
                            lng = item.dptLocateX,
                            lat = item.dptLocateY,
                            id = item.orderId,
                            marker = markerMap[item.orderId]?.marker,
                            showInfo = 0,
                            iconId = R.drawable.ic_maker_shop,
                        )

                        // A non-null result is recorded as newly created (1). On null the existing
                        // marker is kept, and the new coordinates decide whether it stays
                        // unchanged (0) or must be moved (3).
                        if (sellMarker != null) {
                            markerMap[item.orderId] = INaviMapRouteFragment.MarkerItem(sellMarker, null, null, 0, 1)
                        } else {
                            val markerItem = markerMap[item.orderId]
                            if (markerItem?.position?.latitude == item.dptLocateY && markerItem?.position?.longitude == item.dptLocateX) {
                                markerMap[item.orderId] = INaviMapRouteFragment.MarkerItem(
                                    markerItem?.marker,
                                    LatLng(item.dptLocateY, item.dptLocateX),
                                    null,
                                    0,
                                    0
                                )
                            } else {
                                markerMap[item.orderId] = INaviMapRouteFragment.MarkerItem(
                                    markerMap[item.orderId]?.marker,
                                    LatLng(item.dptLocateY, item.dptLocateX),
                                    null,
                                    0,
                                    3
                                )
                            }
                        }
                    }

                    val buyMarker = fragment.createOrderMarker(
                        snippetInfo = item.arvLocateName,
                        title = item.arvLocateName,
                        lng = item.arvLocateX,
                        lat = item.arvLocateY,
                        id = item.orderId,
                        marker = arvMakerMap[item.orderId]?.marker,
                        showInfo = 0,
                        iconId = R.drawable.ic_maker_customer,
                    )

                    // Same rule as the departure marker: newly created (1), or the kept marker is
                    // unchanged (0) or moved (3).
                    if (buyMarker != null) {
                        arvMakerMap[item.orderId] = INaviMapRouteFragment.MarkerItem(buyMarker, null, null, 0, 1)
                    } else {
                        val markerItem = arvMakerMap[item.orderId]
                        if (markerItem?.position?.latitude == item.arvLocateY && markerItem?.position?.longitude == item.arvLocateX) {
                            arvMakerMap[item.orderId] = INaviMapRouteFragment.MarkerItem(
                                markerItem?.marker,
                                LatLng(item.arvLocateY, item.arvLocateX),
                                null,
                                0,
                                0
                            )
                        } else {
                            arvMakerMap[item.orderId] = INaviMapRouteFragment.MarkerItem(
                                arvMakerMap[item.orderId]?.marker,
                                LatLng(item.arvLocateY, item.arvLocateX),
                                null,
                                0,
                                3
                            )
                        }
                    }


                    if (item.stateCd != 5) {
                        // The selected order is drawn with state 7 and z-index 15, above the other
                        // lines at 5.
                        val orderLine = fragment.createOrderPolyline(
                            stateCd = if (item.isSelOrder) 7 else item.stateCd,
                            sx = item.dptLocateX,
                            sy = item.dptLocateY,
                            ex = item.arvLocateX,
                            ey = item.arvLocateY,
                            id = item.orderId,
                            line = polylineMap[item.orderId]?.polyLine,
                            zIndexValue = if (item.isSelOrder) 15 else 5
                        )


                        if (orderLine != null) {
                            polylineMap[item.orderId] = INaviMapRouteFragment.PolyItem(orderLine, null, null, 1)
                        } else {
                            val points = listOf(
                                LatLng(item.dptLocateY, item.dptLocateX),
                                LatLng(item.arvLocateY, item.arvLocateX)
                            )

                            // A selected order's line is always redrawn (3). Any other line is
                            // redrawn only when its recorded stateCd differs from the item's.
                            if (item.isSelOrder || polylineMap[item.orderId]?.stateCd != item.stateCd) {
                                polylineMap[item.orderId] = INaviMapRouteFragment.PolyItem(
                                    polylineMap[item.orderId]?.polyLine,
                                    if (item.isSelOrder) 7 else item.stateCd,
                                    points,
                                    3
                                )
                            } else {
                                polylineMap[item.orderId] = INaviMapRouteFragment.PolyItem(
                                    polylineMap[item.orderId]?.polyLine,
                                    if (item.isSelOrder) 7 else item.stateCd,
                                    points,
                                    0
                                )
                            }
                        }
                    }

                    // If any order is in state 4 or 5, the route is drawn from the current
                    // location after the maps are emitted.
                    if (item.stateCd in 4..5) {
                        isRun = true
                    }
                }

                // The maps are emitted only after the whole list is processed, so collectors never
                // see a half-built set.
                fragment.orderDptMakerArray.emit(markerMap)
                fragment.orderArvMakerArray.emit(arvMakerMap)
                fragment.orderPolylineArray.emit(polylineMap)

                // This is skipped when appCore or gpsItem is null, so no location-based route is
                // drawn without a fix.
                if (fragment.myPolyLineList.isNotEmpty() || isRun) {
                    fragment.viewModel.appCore?.gpsItem?.let {
                        // It runs on fragment.mainContext, not on the collector's context.
                        scope.launch(fragment.mainContext) {
                            RouteLocationSender(fragment, it, data)()
                        }
                    }
                }
            }

            class RouteLocationSender(
                private val fragment: INaviMapRouteFragment,
                private val location: Location,
                private val list: List<OrderModel.MapOrder>
            ) {
                suspend operator fun invoke() {
                    // LatLng takes latitude first, unlike createOrderMarker, which takes lng
                    // before lat.
                    val newLoc = LatLng(
                        location.latitude,
                        location.longitude
                    )
                    fragment.drawOrderPolylines(newLoc, list)
                }
            }
        }
    }

    class MarkerMapRenderer(
        private val fragment: INaviMapRouteFragment,
        private val naviMap: InaviMap
    ) {
        suspend operator fun invoke(
            markerMap: ConcurrentHashMap<Long, INaviMapRouteFragment.MarkerItem>
        ) {
            fragment.applyMarkerItems(markerMap, naviMap)
        }
    }
}
