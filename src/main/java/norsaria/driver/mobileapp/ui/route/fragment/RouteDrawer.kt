/*
 * Redraws the order polylines from a captured GPS location by launching redrawOrderPolylines on
 * the fragment's main context inside the caller's scope.
 */
package norsaria.driver.mobileapp.ui.route.fragment

import android.location.Location

import com.naver.maps.geometry.LatLng

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import norsaria.driver.mobileapp.model.OrderModel.MapOrder

internal class RouteDrawer(
    private val fragment: NaverMapRouteFragment,
    private val location: Location,
    private val orders: List<MapOrder>
) {

    fun launchIn(scope: CoroutineScope) {
        scope.launch(fragment.mainContext) {
            // The LatLng is built inside the coroutine from the Location captured at construction.
            fragment.redrawOrderPolylines(
                LatLng(location.latitude, location.longitude),
                orders
            )
        }
    }

}
