/*
 * Checks the order map screen in two ways: opened from the first row of the running tab for one
 * assigned order, and opened from the drawer with no order. Both tests set up server data through
 * the harness, drive the UI, and call settle before reading views or the map. The map object is
 * reached through mapOf, which works only once the activity's map fragment exists.
 */
package norsaria.driver.mobileapp.ui.mapv2

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.inavi.mapsdk.maps.InaviMap
import com.inavi.mapsdk.maps.InvMapFragment
import norsaria.driver.mobileapp.AppHarness
import norsaria.driver.mobileapp.R
import norsaria.driver.mobileapp.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The map of one running order (from its row on the running tab) and the my-location map (drawer). */
@RunWith(RobolectricTestRunner::class)
class MapActivityTest {
    private val h = AppHarness().agreed()

    @After
    fun tearDown() = h.stop()

    /**
     * The getMapAsync callback stores the map, and the settle call after it has to run that
     * callback, or map!! throws.
     */
    private fun mapOf(activity: MapActivity): InaviMap {
        val frag: Fragment = activity.supportFragmentManager.findFragmentById(R.id.mapFragment)!!
        var map: InaviMap? = null
        (frag.childFragmentManager.findFragmentById(R.id.map_place) as InvMapFragment).getMapAsync { map = it }
        h.settle(2)
        return map!!
    }

    @Test
    fun showsARunningOrderAndClosesWhenItIsCancelled() {
        val shop = h.server.addShop(h.companyId, "김밥천국", "0233334444", "서울 중구 세종대로 110", 126.978, 37.5665)
        // createOrder takes longitude before latitude, as addShop does, so the camera check below
        // expects 37.57 as the latitude.
        val orderId = h.server.createOrder(shop, "홍길동", "01055556666", "서울 종로구 종로 1", 126.98, 37.57, 15000, 4000)
        h.server.assignOrder(orderId, h.driverId)
        val main = h.runUntil(MainActivity::class.java)
        main.findViewById<TabLayout>(R.id.tabs).getTabAt(1)!!.select()
        lateinit var row: View
        // Searches the whole view tree because the running tab's list sits inside fragments; the
        // first shown, non-empty RecyclerView's first child is taken as the order's row.
        assertTrue(h.waitUntil {
            val lists = ArrayList<RecyclerView>()
            fun walk(v: View) { if (v is RecyclerView) lists += v; if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i)) }
            walk(main.window.decorView)
            lists.firstOrNull { it.isShown && it.childCount > 0 }?.getChildAt(0)?.also { row = it } != null
        })
        row.findViewById<View>(R.id.lay_map).performClick()
        h.settle(2)
        val screen = h.startNext<MapActivity>(main)
        h.settle(10)
        assertEquals("[김밥천국] [김밥천국/${norsaria.driver.mobileapp.`object`.ObjOrder.getShopPayTypeName(0)}]",
            screen.findViewById<TextView>(R.id.tvwOrderDptInfo).text.toString())
        // 427m equals the straight-line distance from the shop to the drop point, about 389 m of
        // latitude and 176 m of longitude.
        assertEquals("[15,000원] [4,000원] [427m]", screen.findViewById<TextView>(R.id.tvwOrderCostInfo).text.toString())
        val map = mapOf(screen)
        // Exactly three shapes are expected, all tagged with the order id: one bare tag, one with
        // a d prefix and one with an a prefix.
        assertEquals(setOf("d$orderId", "a$orderId", "$orderId"), map.shapes.map { it.tag.toString() }.toSet())

        screen.findViewById<View>(R.id.btnLocateArv).performClick()
        h.settle(2)
        assertEquals(37.57, map.cameraPosition.target.latitude, 1e-9)
        assertEquals(126.98, map.cameraPosition.target.longitude, 1e-9)

        // Cancelling on the server has to finish the screen with no tap at all.
        h.server.cancelOrder(orderId)
        assertTrue(h.waitUntil { screen.isFinishing })
    }

    @Test
    fun myLocationMapShowsNoOrder() {
        val main = h.runUntil(MainActivity::class.java)
        val screen = h.openDrawerItem<MapActivity>(main, R.id.drawer_menu_my_locate)
        h.settle(10)
        assertEquals("", screen.findViewById<TextView>(R.id.tvwOrderDptInfo).text.toString())
        assertTrue(mapOf(screen).shapes.none { it.tag.toString().startsWith("d") || it.tag.toString().startsWith("a") })
    }
}
