/*
 * Checks the order route map in its waiting and running forms. Each test first edits the driver
 * record with driver, then opens the map from the main screen and drives rows, markers and
 * switches. Results are read back from the server through state, or from the next intent the
 * screen tried to start. The shop exists before login, while the waiting map's orders are created
 * only once MainActivity runs.
 */
package norsaria.driver.mobileapp.ui.route

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.inavi.mapsdk.maps.InaviMap
import com.inavi.mapsdk.style.shapes.InvMarker
import norsaria.driver.mobileapp.AppHarness
import norsaria.driver.mobileapp.R
import norsaria.driver.mobileapp.ui.OrderBaechaActivity
import norsaria.driver.mobileapp.ui.assign.AssignActivity
import norsaria.driver.mobileapp.ui.assign.model.OrderCheck
import norsaria.driver.mobileapp.ui.main.MainActivity
import norsaria.driver.mobileapp.ui.main.fragment.MainRunListTabFragment
import norsaria.driver.mobileapp.ui.route.fragment.INaviMapRouteFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The waiting-order and running-order maps (list and map) opened from the main screen's list tabs. */
@RunWith(RobolectricTestRunner::class)
class MapRouteActivityTest {
    private val h = AppHarness().agreed()
    private val shop = h.server.addShop(h.companyId, "김밥천국", "0233334444", "서울 중구 세종대로 110", 126.978, 37.5665)

    @After
    fun tearDown() = h.stop()

    /**
     * Sets attend and configFlag on the store's driver record while holding the store's monitor;
     * every test calls it before opening the map.
     */
    private fun driver(attend: Int, configFlag: Int) = synchronized(h.server.store()) {
        h.server.store().drivers[h.driverId]!!.apply { this.attend = attend; this.configFlag = configFlag }
    }

    /**
     * Returns the pair (state_cd, driver_id); orders[orderId]!! throws if the order is unknown.
     */
    private fun state(orderId: Long) = synchronized(h.server.store()) { h.server.store().orders[orderId]!!.let { it.state_cd to it.driver_id } }

    /** Logs in, lets two new orders arrive by packet and opens the waiting map from the list tab. */
    private fun openWaitingMap(): Pair<MapRouteActivity, InaviMap> {
        val main = h.runUntil(MainActivity::class.java)
        h.server.createOrder(shop, "홍길동", "01055556666", "서울 종로구 종로 1", 126.98, 37.57, 15000, 4000)
        h.server.createOrder(shop, "이몽룡", "01077778888", "서울 중구 명동 2", 126.985, 37.563, 12000, 3500)
        h.settle(10)
        main.findViewById<View>(R.id.tvw_order_marker_map).performClick()
        h.settle(2)
        val route = h.startNext<MapRouteActivity>(main)
        val frag = route.supportFragmentManager.findFragmentById(R.id.mapFragment) as INaviMapRouteFragment
        // Two rows and at least six shapes are required before returning; the four visible markers
        // checked later are two shop markers and two customer markers.
        assertTrue(h.waitUntil { route.orderAdapter.itemCount == 2 && (frag.inaviMap?.shapes?.size ?: 0) >= 6 })
        return route to frag.inaviMap!!
    }

    private fun rowOf(route: MapRouteActivity, customer: String): View {
        val rv = route.findViewById<RecyclerView>(R.id.recyclerView)
        // Only rows that are laid out are searched, so a name with no such row makes first throw.
        return (0 until rv.childCount).map { rv.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tvwItemMarkerArvLocate).text.startsWith(customer) }
    }

    /**
     * Matches the drop name exactly, unlike rowOf, which matches a prefix of the row's text.
     */
    private fun orderOf(route: MapRouteActivity, customer: String) = route.orderAdapter.currentList.first { it.arvLocateName == customer }.orderId

    private fun visibleTitles(map: InaviMap) = map.shapes.filterIsInstance<InvMarker>().filter { it.isVisible }.map { it.title }

    @Test
    fun takesAWaitingOrderFromTheList() {
        driver(attend = 1, configFlag = 0x80 or 0x2000)
        val (route, map) = openWaitingMap()
        assertEquals(listOf("김밥천국", "김밥천국", "이몽룡", "홍길동"), visibleTitles(map).sorted())

        val zoom = map.cameraPosition.zoom
        route.findViewById<View>(R.id.fabZoomIn).performClick()
        h.settle(2)
        assertEquals(zoom + 1, map.cameraPosition.zoom, 0.01)

        val orderId = orderOf(route, "홍길동")
        rowOf(route, "홍길동").findViewById<View>(R.id.layDptLocate).performClick()
        // Taking the order from its row has to move it to state 3 with this driver on the server.
        assertTrue(h.waitUntil { state(orderId) == (3 to h.driverId) })
        assertEquals(OrderBaechaActivity::class.java.name, h.waitForNext(route)!!.component!!.className)
    }

    @Test
    fun withoutAssignRequestsATappedOrderOpensItsCard() {
        // Same setup as the first test but without the 0x2000 bit, and here the row's layArvLocate
        // view is tapped instead of layDptLocate.
        driver(attend = 1, configFlag = 0x80)
        val (route, _) = openWaitingMap()
        val orderId = orderOf(route, "이몽룡")
        rowOf(route, "이몽룡").findViewById<View>(R.id.layArvLocate).performClick()
        val card = h.waitForNext(route)!!
        assertEquals(AssignActivity::class.java.name, card.component!!.className)
        assertEquals(orderId, card.getLongExtra(route.getString(R.string.key_id), 0))
        assertEquals(OrderCheck.OrderType.ASSIGN_ORDER.typeName, card.getStringExtra(route.getString(R.string.key_type)))
        // The tapped order must also be stored as the current baecha order in AppCore's appDoc.
        assertEquals(orderId, norsaria.driver.mobileapp.appmain.AppCore.getInstance().appDoc.baechaOrder.order_id)
    }

    @Test
    fun batchAssignsOrdersPickedOnTheMap() {
        driver(attend = 1, configFlag = 0x80)
        val (route, map) = openWaitingMap()
        val ids = listOf(orderOf(route, "홍길동"), orderOf(route, "이몽룡"))
        // Both switches are turned on before the marker taps, and those taps select the two
        // orders.
        route.findViewById<View>(R.id.switchOrderLock).performClick()
        h.settle(2)
        route.findViewById<View>(R.id.switchViewSelectedOrder).performClick()
        map.shapes.filterIsInstance<InvMarker>().filter { it.title == "홍길동" || it.title == "이몽룡" }.forEach { it.performClick() }
        h.settle(2)
        assertEquals(View.VISIBLE, route.findViewById<View>(R.id.btnMultiOrderSelected).visibility)

        route.findViewById<View>(R.id.btnMultiOrderSelected).performClick()
        // A batch take moves both orders to state 4, not the state 3 that a single take from the
        // list gives.
        assertTrue(h.waitUntil { ids.all { state(it) == (4 to h.driverId) } })
        // Taken orders leave the waiting list, so the list empties, shows its empty view and hides
        // the batch button.
        assertTrue(h.waitUntil { route.orderAdapter.itemCount == 0 })
        assertEquals(View.VISIBLE, route.findViewById<View>(R.id.lay_empty_recycler_view).visibility)
        assertEquals(View.GONE, route.findViewById<View>(R.id.btnMultiOrderSelected).visibility)
    }

    @Test
    fun takingWithoutAttendingIsRefused() {
        // attend is 0 with the same flags as the first test, so attendance is the only difference.
        driver(attend = 0, configFlag = 0x80 or 0x2000)
        val (route, _) = openWaitingMap()
        val orderId = orderOf(route, "홍길동")
        rowOf(route, "홍길동").findViewById<View>(R.id.layDptLocate).performClick()
        h.settle(5)
        assertEquals(route.getString(R.string.isNotAttendWorkType), h.lastToast())
        // The order keeps state 2 with no driver (0), and no screen is asked to start.
        assertEquals(2 to 0, state(orderId))
        assertEquals(null, h.nextIntent(route))
    }

    @Test
    fun runningMapShowsMyOrdersAndAddsAssignedOnes() {
        driver(attend = 1, configFlag = 0x80)
        // Both orders exist before login and one is already assigned, so the running map starts
        // with exactly one row.
        val mine = h.server.createOrder(shop, "홍길동", "01055556666", "서울 종로구 종로 1", 126.98, 37.57, 15000, 4000)
        val waiting = h.server.createOrder(shop, "이몽룡", "01077778888", "서울 중구 명동 2", 126.985, 37.563, 12000, 3500)
        h.server.assignOrder(mine, h.driverId)
        val main = h.runUntil(MainActivity::class.java)
        main.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabs).getTabAt(1)!!.select()
        h.settle(5)
        // The map button is looked up inside the running tab's fragment, not on the whole activity
        // as openWaitingMap does.
        main.supportFragmentManager.fragments.first { it is MainRunListTabFragment }.requireView()
            .findViewById<View>(R.id.tvw_order_marker_map).performClick()
        h.settle(2)
        val route = h.startNext<MapRouteActivity>(main)
        val frag = route.supportFragmentManager.findFragmentById(R.id.mapFragment) as INaviMapRouteFragment
        assertEquals(route.getString(R.string.button_order_map_marker_state_4), route.findViewById<TextView>(R.id.tvw_activity_title).text.toString())
        assertEquals(View.GONE, route.findViewById<View>(R.id.switchOrderLock).visibility)
        assertTrue(h.waitUntil { route.orderAdapter.itemCount == 1 && frag.inaviMap?.let { "홍길동" in visibleTitles(it) } == true })
        assertEquals(listOf(mine), route.orderAdapter.currentList.map { it.orderId })

        h.server.assignOrder(waiting, h.driverId)
        // Assigning the waiting order on the server must add its row and marker without reopening
        // the map.
        assertTrue(h.waitUntil { route.orderAdapter.itemCount == 2 && "이몽룡" in visibleTitles(frag.inaviMap!!) })
    }
}
