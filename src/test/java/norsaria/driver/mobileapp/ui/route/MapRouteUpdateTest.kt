/*
 * Checks how an open waiting route map follows server changes and marker taps. One order exists
 * before login. While the map is open, a second order is created and the first is cancelled, and
 * the rows and visible markers must follow both changes. The remaining order's line is then
 * highlighted and cleared by tapping its customer marker.
 */
package norsaria.driver.mobileapp.ui.route

import android.view.View
import com.inavi.mapsdk.style.shapes.InvMarker
import com.inavi.mapsdk.style.shapes.InvPolyline
import norsaria.driver.mobileapp.AppHarness
import norsaria.driver.mobileapp.R
import norsaria.driver.mobileapp.ui.main.MainActivity
import norsaria.driver.mobileapp.ui.route.fragment.INaviMapRouteFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Rules of the order map: packets add and remove rows and markers, a tapped order is drawn highlighted. */
@RunWith(RobolectricTestRunner::class)
class MapRouteUpdateTest {
    private val h = AppHarness().agreed()
    private val shop = h.server.addShop(h.companyId, "김밥천국", "0233334444", "서울 중구 세종대로 110", 126.978, 37.5665)

    @After
    fun tearDown() = h.stop()

    @Test
    fun packetsAddAndRemoveRowsAndMarkers() {
        val first = h.server.createOrder(shop, "홍길동", "01055556666", "서울 종로구 종로 1", 126.98, 37.57, 15000, 4000)
        val main = h.runUntil(MainActivity::class.java)
        main.findViewById<View>(R.id.tvw_order_marker_map).performClick()
        h.settle(2)
        val route = h.startNext<MapRouteActivity>(main)
        val frag = route.supportFragmentManager.findFragmentById(R.id.mapFragment) as INaviMapRouteFragment
        assertTrue(h.waitUntil { route.orderAdapter.itemCount == 1 && frag.inaviMap != null })
        val map = frag.inaviMap!!
        // A marker counts only when it is visible, so a hidden marker left for the cancelled order
        // still passes the removal check.
        fun shown(title: String) = map.shapes.filterIsInstance<InvMarker>().any { it.title == title && it.isVisible }

        h.server.createOrder(shop, "이몽룡", "01077778888", "서울 중구 명동 2", 126.985, 37.563, 12000, 3500)
        assertTrue(h.waitUntil { route.orderAdapter.itemCount == 2 && shown("이몽룡") })

        h.server.cancelOrder(first)
        assertTrue(h.waitUntil { route.orderAdapter.itemCount == 1 && !shown("홍길동") })
        assertEquals("이몽룡", route.orderAdapter.currentList.single().arvLocateName)

        // A tapped marker highlights its order: its pickup-to-drop line is redrawn wider; a second tap clears it.
        val line = map.shapes.filterIsInstance<InvPolyline>().single { it.isVisible }
        // Only one order remains after the cancel, so single above finds its line; single would
        // throw on zero or on two visible lines.
        map.shapes.filterIsInstance<InvMarker>().first { it.title == "이몽룡" }.performClick()
        // The polyline object captured before the tap must change width, so the highlight has to
        // alter that same object rather than replace it.
        assertTrue(h.waitUntil { line.width == 15 })
        map.shapes.filterIsInstance<InvMarker>().first { it.title == "이몽룡" }.performClick()
        assertTrue(h.waitUntil { line.width == 5 })
    }
}
