/*
 * Tests the driver-control map with a second driver of the seeded company online over the real
 * socket. open() edits both drivers in the store, starts the main screen, connects the second
 * driver's OtherDriver session and opens the control map from the drawer. From there the tests
 * read the driver list rows, the search dialog and the map's markers. Markers come from InaviMap
 * shapes, or from NaverMap overlays once that map is chosen. tearDown closes the session before
 * stopping the harness.
 */
package norsaria.driver.mobileapp.ui.map_control

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.inavi.mapsdk.maps.InaviMap
import com.inavi.mapsdk.maps.InvMapFragment
import com.inavi.mapsdk.style.shapes.InvMarker
import norsaria.driver.mobileapp.AppHarness
import norsaria.driver.mobileapp.R
import norsaria.driver.mobileapp.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The driver-control map (drawer), with another driver of the company online on the real socket. */
@RunWith(RobolectricTestRunner::class)
class ControlMapActivityTest {
    private val h = AppHarness().agreed()
    /**
     * The second driver, whose session and marker the tests look for.
     */
    private val other = h.server.addDriver(h.companyId, "박기사", "01099990000")
    private var session: OtherDriver? = null

    @After
    fun tearDown() {
        session?.close()
        h.stop()
    }

    private fun open(): ControlMapActivity {
        synchronized(h.server.store()) {
            // configFlag 0x80 | 0x2 is given to the logged-in driver. The second driver gets the
            // socket login key and a position with a non-zero locateTime.
            h.server.store().drivers[h.driverId]!!.configFlag = 0x80 or 0x2
            h.server.store().drivers[other]!!.apply { loginKey = "other-key"; x = 126.99; y = 37.56; locateTime = 1 }
        }
        val main = h.runUntil(MainActivity::class.java)
        // The session connects after the main screen is up, and ten settle rounds let its presence
        // arrive before the drawer item is opened.
        session = OtherDriver(h.server.realPort(), "other-key")
        h.settle(10)
        return h.openDrawerItem(main, R.id.drawer_menu_driver_view)
    }

    private fun names(screen: ControlMapActivity): List<String> {
        val rv = screen.findViewById<RecyclerView>(R.id.recycler_driver_view)
        // Each row's tvwMakerName text, in row order.
        return (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.tvwMakerName).text.toString() }
    }

    private fun search(screen: ControlMapActivity, text: String) {
        screen.findViewById<View>(R.id.buttonDriverSearch).performClick()
        val dialog = h.shownDialog()!!
        dialog.findViewById<EditText>(R.id.edt_input_address).setText(text)
        dialog.findViewById<View>(R.id.btn_address_search).performClick()
        h.settle(5)
    }

    /**
     * getMapAsync answers through a callback, so the map is captured in a local variable and two
     * settle rounds let the callback run. If it never does, map!! fails.
     */
    internal fun mapOf(screen: ControlMapActivity): InaviMap {
        var map: InaviMap? = null
        val frag = screen.supportFragmentManager.findFragmentById(R.id.driver_fragment)!!
        (frag.childFragmentManager.findFragmentById(R.id.ray_map_place) as InvMapFragment).getMapAsync { map = it }
        h.settle(2)
        return map!!
    }

    @Test
    fun selectsADriverSeesHisOrdersAndCallsHim() {
        val shop = h.server.addShop(h.companyId, "김밥천국", "0233334444", "서울 중구 세종대로 110", 126.978, 37.5665)
        // An order is assigned to the second driver so that selecting him lists exactly one order.
        h.server.assignOrder(h.server.createOrder(shop, "홍길동", "01055556666", "서울 종로구 종로 1", 126.98, 37.57, 15000, 4000), other)
        val screen = open()
        assertTrue(h.waitUntil { "박기사" in names(screen) })
        assertTrue(mapOf(screen).shapes.filterIsInstance<InvMarker>().any { it.title == "박기사" && it.isVisible })

        val rv = screen.findViewById<RecyclerView>(R.id.recycler_driver_view)
        (0 until rv.childCount).map { rv.getChildAt(it) }.first { it.findViewById<TextView>(R.id.tvwMakerName).text == "박기사" }.performClick()
        assertTrue(h.waitUntil { screen.findViewById<RecyclerView>(R.id.recycler_driver_order_view).childCount == 1 })
        assertTrue(screen.findViewById<TextView>(R.id.tvw_driver_selected).text.contains("박기사"))
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.layArea).visibility)

        screen.findViewById<View>(R.id.btnDriverCall).performClick()
        // After the confirmation, the screen places an ACTION_CALL to the second driver's phone
        // number.
        h.shownDialog()!!.findViewById<View>(R.id.btn_dialog_ok).performClick()
        val call = h.nextIntent(screen)!!
        assertEquals(Intent.ACTION_CALL, call.action)
        assertEquals("tel:01099990000", call.dataString)
    }

    @Test
    fun searchNarrowsTheDriverList() {
        val screen = open()
        assertTrue(h.waitUntil { names(screen).containsAll(listOf("김기사", "박기사")) })
        // Only 박기사 contains 박.
        search(screen, "박")
        assertTrue(h.waitUntil { names(screen) == listOf("박기사") })
        // A name nobody has leaves the list empty; the button then clears the search.
        screen.findViewById<View>(R.id.buttonDriverSearch).performClick()
        h.settle(2)
        search(screen, "최기사")
        assertTrue(h.waitUntil { names(screen).isEmpty() })
        screen.findViewById<View>(R.id.buttonDriverSearch).performClick()
        assertTrue(h.waitUntil { names(screen).size == 2 })
    }

    @Test
    fun naverMapShowsTheDrivers() {
        // The Naver map, chosen in the settings and allowed to the company.
        norsaria.driver.mobileapp.ProjectDevice(h.app).writeAppMap(5)
        synchronized(h.server.store()) {
            h.server.store().companies[h.companyId]!!.apply { level1ExtendFlag = 0x800000; extendFlag = 0x800000 }
        }
        val screen = open()
        var map: com.naver.maps.map.NaverMap? = null
        val frag = screen.supportFragmentManager.findFragmentById(R.id.driver_fragment)!!
        (frag.childFragmentManager.findFragmentById(R.id.ray_map_place) as com.naver.maps.map.MapFragment).getMapAsync { map = it }
        // Polls until a visible Naver Marker captioned 박기사 is among the overlays.
        assertTrue(h.waitUntil { map?.overlays.orEmpty().any { it is com.naver.maps.map.overlay.Marker && it.captionText == "박기사" && it.isVisible } })
    }

    @Test
    fun positionPacketsMoveTheMarker() {
        val screen = open()
        val map = mapOf(screen)
        fun marker() = map.shapes.filterIsInstance<InvMarker>().firstOrNull { it.title == "박기사" }
        assertTrue(h.waitUntil { marker()?.isVisible == true })

        // The session reports a new position, and the marker must land on exactly these
        // coordinates.
        session!!.moveTo(127.01, 37.58)
        assertTrue(h.waitUntil { marker()!!.position.latitude == 37.58 && marker()!!.position.longitude == 127.01 })
    }
}
