/*
 * Robolectric tests of the delivery-area screen, run through AppHarness against its server store.
 * open() sets the driver's config bits, launches MainActivity, opens the area screen from the
 * drawer and pulls the NaverMap out of the nested map fragment. areas() reads what the server
 * saved and rows() reads what the list has drawn, so each test can compare the two sides after a
 * click. Every read or write of the store is done under a lock on the store object.
 */
package norsaria.driver.mobileapp.ui.area

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.naver.maps.geometry.LatLng
import com.naver.maps.map.MapFragment
import com.naver.maps.map.NaverMap
import com.naver.maps.map.overlay.PolylineOverlay
import dispatchstub.Store
import norsaria.driver.mobileapp.AppHarness
import norsaria.driver.mobileapp.R
import norsaria.driver.mobileapp.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The driver's delivery areas (drawer, shown when the company sets up areas). */
@RunWith(RobolectricTestRunner::class)
class AreaMapActivityTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own harness; every
     * helper below goes through it.
     */
    private val h = AppHarness().agreed()

    /**
     * Runs after each test, whether it passed or failed, so the harness never outlives its test.
     */
    @After
    fun tearDown() = h.stop()

    private fun open(): Pair<AreaMapActivity, NaverMap> {
        // Written before MainActivity is launched, so the app reads the flag from its first load;
        // the !! fails the test at once if the harness's driver is missing from the store.
        synchronized(h.server.store()) { h.server.store().drivers[h.driverId]!!.configFlag = 0x80 or 0x400 }
        val main = h.runUntil(MainActivity::class.java)
        val screen = h.openDrawerItem<AreaMapActivity>(main, R.id.drawer_menu_area)
        var map: NaverMap? = null
        // The map sits two fragments deep: the screen's mapFragment holds a MapFragment under
        // map_place, and getMapAsync gives the NaverMap only through its callback.
        val frag = screen.supportFragmentManager.findFragmentById(R.id.mapFragment)!!
        (frag.childFragmentManager.findFragmentById(R.id.map_place) as MapFragment).getMapAsync { map = it }
        // Lets the map callback run; without it map would still be null and the !! below would
        // throw.
        h.settle(5)
        return screen to map!!
    }

    /**
     * Returns this driver's areas as name-to-polygon-text pairs, so tests compare the exact text
     * the server stored, ring closure included; areas with another driverId are left out.
     */
    private fun areas() = synchronized(h.server.store()) { h.server.store().areas.filter { it.driverId == h.driverId }.map { it.name to it.polygon } }

    /**
     * Returns only the children the RecyclerView has laid out, not adapter items, so callers wait
     * with waitUntil until the rows are drawn.
     */
    private fun rows(screen: AreaMapActivity): List<View> {
        val rv = screen.findViewById<RecyclerView>(R.id.rvArea)
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    @Test
    fun drawsAndSavesAnArea() {
        val (screen, map) = open()
        val draw = screen.findViewById<Button>(R.id.btnNewDraw)
        // The first click enters drawing mode and relabels the button to button_submit; later
        // clicks submit the points drawn so far.
        draw.performClick()
        h.settle(2)
        assertEquals(screen.getString(R.string.button_submit), draw.text.toString())
        // LatLng takes latitude first; the saved text below puts longitude first.
        map.performMapClick(LatLng(37.56, 126.97))
        map.performMapClick(LatLng(37.56, 126.99))
        h.settle(2)
        // Two points are no area yet.
        draw.performClick()
        // With two points, submit shows maps_area_point_min in a dialog instead of the name
        // prompt.
        assertEquals(screen.getString(R.string.maps_area_point_min), h.shownDialog()!!.findViewById<TextView>(R.id.tvw_dialog_body).text.toString())
        h.shownDialog()!!.dismiss()

        // A third point makes a triangle, so the next submit opens the name input dialog.
        map.performMapClick(LatLng(37.58, 126.98))
        h.settle(2)
        draw.performClick()
        h.shownDialog()!!.apply {
            findViewById<EditText>(R.id.edt_input_text).setText("종로구역")
            findViewById<View>(R.id.btn_dialog_ok).performClick()
        }
        assertTrue(h.waitUntil { rows(screen).size == 1 })
        // Three clicks give four points: longitude first, in click order, then the first point
        // again to close the ring; the first click (37.56, 126.97) becomes 126.97 37.56 at both
        // ends.
        assertEquals(listOf("종로구역" to "POLYGON ((126.97 37.56, 126.99 37.56, 126.98 37.58, 126.97 37.56))"), areas())
        assertEquals("종로구역", rows(screen)[0].findViewById<TextView>(R.id.tvwAreaName).text.toString())
        // After saving, the button goes back to its newDraw label.
        assertEquals(screen.getString(R.string.newDraw), draw.text.toString())
        // Each saved area is drawn as a PolylineOverlay tagged with its nid; the overlay keeps the
        // closing point, so three clicks give four coords.
        val ring = map.overlays.filterIsInstance<PolylineOverlay>().single { it.tag == synchronized(h.server.store()) { h.server.store().areas.single().nid } }
        assertEquals(listOf(LatLng(37.56, 126.97), LatLng(37.56, 126.99), LatLng(37.58, 126.98), LatLng(37.56, 126.97)), ring.coords)
    }

    @Test
    fun deletesAnAreaAndCopiesTheCompanyAreas() {
        synchronized(h.server.store()) {
            // Seeded before the screen opens, so the list loads it as its one row.
            h.server.store().areas.add(Store.Area().apply { nid = 900; driverId = h.driverId; name = "옛 구역"; polygon = "POLYGON ((127.0 37.5, 127.1 37.5, 127.05 37.6, 127.0 37.5))" })
        }
        val (screen, _) = open()
        assertTrue(h.waitUntil { rows(screen).size == 1 })
        // Nothing selected: nothing is deleted.
        screen.findViewById<View>(R.id.btnAreaDelete).performClick()
        // Delete with no row selected only shows the failed_sel_item toast and leaves the row in
        // place.
        h.settle(5)
        assertEquals(screen.getString(R.string.failed_sel_item), h.lastToast())
        // Tapping the row selects it; the delete that follows removes it from the list and from
        // the store.
        rows(screen)[0].performClick()
        screen.findViewById<View>(R.id.btnAreaDelete).performClick()
        assertTrue(h.waitUntil { rows(screen).isEmpty() })
        assertEquals(emptyList<Pair<String, String>>(), areas())

        // The company has no areas yet: the server refuses.
        screen.findViewById<View>(R.id.btnAreaCompanyCopy).performClick()
        // The server's refusal text reaches the user unchanged as a toast.
        assertTrue(h.waitUntil { h.lastToast() == "복사할 지역이 없습니다." })
        synchronized(h.server.store()) {
            // A company area, keyed by companyId rather than driverId; after the copy it shows as
            // one row with the same name.
            h.server.store().areas.add(Store.Area().apply { nid = 901; companyId = h.companyId; name = "회사 구역"; polygon = "POLYGON ((127.0 37.5, 127.1 37.5, 127.05 37.6, 127.0 37.5))" })
        }
        screen.findViewById<View>(R.id.btnAreaCompanyCopy).performClick()
        assertTrue(h.waitUntil { rows(screen).size == 1 })
        assertEquals("회사 구역", rows(screen)[0].findViewById<TextView>(R.id.tvwAreaName).text.toString())
    }
}
