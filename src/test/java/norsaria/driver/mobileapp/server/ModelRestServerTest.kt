/*
 * Drives AppCore.onRequestJsonData after AppHarness has brought the app to MainActivity against
 * its DispatchServer. Each answer is read from the what/obj pairs posted to a main-looper Handler.
 * A success posts WEB_RECV_JSON with an empty string and fills appDoc. A refusal posts
 * WEB_RECV_FAIL carrying the server's message and leaves the doc field null.
 */
package norsaria.driver.mobileapp.server

import android.os.Handler
import android.os.Looper
import norsaria.driver.mobileapp.AppHarness
import norsaria.driver.mobileapp.appmain.AppCore
import norsaria.driver.mobileapp.event.IAppNotify.APP_NOTIFY
import norsaria.driver.mobileapp.protocol_rest.ProtocolHttpRest.HTTP
import norsaria.driver.mobileapp.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The old REST path (AppCore.onRequestJsonData -> ModelRestServer) of the logged-in app against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ModelRestServerTest {
    @Test
    fun answersFillTheDocAndRefusalsReportTheServersMessage() {
        val h = AppHarness().agreed()
        try {
            h.runUntil(MainActivity::class.java)
            // The store is locked because the server's threads read it.
            synchronized(h.server.store()) { h.server.store().driver(h.driverId).callMoney = 12000 }
            val core = AppCore.getInstance()
            val got = mutableListOf<Pair<Int, Any?>>()
            // The callback records each message's what and obj, and returns true to mark it
            // handled.
            val handler = Handler(Looper.getMainLooper()) { got += it.what to it.obj; true }

            core.onRequestJsonData(HTTP.DRIVER_CALL_MONEY_GET, null, null, null, false, handler)
            h.waitUntil { got.isNotEmpty() }
            assertEquals(APP_NOTIFY.WEB_RECV_JSON.ordinal to "", got.single())
            // 12000 comes back formatted with a thousands separator and the 원 suffix.
            assertEquals("12,000 원", core.appDoc.mCallMoney.call_money)

            got.clear()
            // The server has no order 424242, so this request is refused.
            core.onRequestJsonData(HTTP.ORDER_OBJ_GET, null, arrayOf("order_id=424242"), null, false, handler)
            h.waitUntil { got.isNotEmpty() }
            assertEquals(APP_NOTIFY.WEB_RECV_FAIL.ordinal to "없는 주문입니다.", got.single())
            assertNull(core.appDoc.mTempOrder)
        } finally {
            // The harness is stopped even when an assert fails.
            h.stop()
        }
    }
}
