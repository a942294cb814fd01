/*
 * Checks how the app reads the server's polygon text: parse() turns the text into JSON with
 * Utility and the JSON into Area.AreaPolyGonItem values, and the second test checks that login
 * stores each driver area in appDoc.mPolyGonList as a closed LatLng ring.
 */
package norsaria.driver.mobileapp.ui.area

import com.naver.maps.geometry.LatLng
import dispatchstub.Store
import norsaria.driver.mobileapp.AppHarness
import norsaria.driver.mobileapp.appmain.AppCore
import norsaria.driver.mobileapp.tsutility.Utility
import norsaria.driver.mobileapp.ui.area.model.Area
import norsaria.driver.mobileapp.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Delivery-area polygons: the server's text (x = longitude first, ring closed) as the app reads it. */
@RunWith(RobolectricTestRunner::class)
class AreaPolygonTest {
    /**
     * Two steps, as the app runs them: polygon text to a JSON string, then that string to
     * AreaPolyGonItem values with latitude first.
     */
    private fun parse(text: String) =
        Utility.convertToDataClass<List<Area.AreaPolyGonItem>>(Utility.getJsonStringFromGeographyPolygonString(text))

    @Test
    fun polygonTextGivesItsOpenRingOfLatLng() {
        // The closing point is dropped, four points in and three out, and each pair is swapped, so
        // 127 37.5 becomes (37.5, 127.0).
        assertEquals(listOf(Area.AreaPolyGonItem(37.5, 127.0), Area.AreaPolyGonItem(37.5, 127.25), Area.AreaPolyGonItem(37.6, 127.1)),
            parse("POLYGON ((127 37.5, 127.25 37.5, 127.1 37.6, 127 37.5))"))
        // Negative coordinates, and a ring the server left open.
        assertEquals(listOf(Area.AreaPolyGonItem(-33.9, 151.2), Area.AreaPolyGonItem(-33.8, -70.6), Area.AreaPolyGonItem(-33.7, 151.3)),
            parse("POLYGON((151.2 -33.9,-70.6 -33.8,151.3 -33.7))"))
        // Empty text gives an empty list, not an exception.
        assertEquals(emptyList<Area.AreaPolyGonItem>(), parse(""))
    }

    @Test
    fun loginLoadsTheAreasAsClosedRings() {
        val h = AppHarness().agreed()
        synchronized(h.server.store()) {
            h.server.store().drivers[h.driverId]!!.configFlag = 0x80 or 0x400
            h.server.store().areas.add(Store.Area().apply { nid = 5; driverId = h.driverId; name = "종로"; polygon = "POLYGON ((127 37.5, 127.25 37.5, 127.1 37.6, 127 37.5))" })
        }
        h.runUntil(MainActivity::class.java)
        // At login the ring is closed again: the three parsed points plus the first one repeated,
        // one list per area.
        assertEquals(listOf(listOf(LatLng(37.5, 127.0), LatLng(37.5, 127.25), LatLng(37.6, 127.1), LatLng(37.5, 127.0))),
            AppCore.getInstance().appDoc.mPolyGonList)
        h.stop()
    }
}
