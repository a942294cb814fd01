package norsaria.driver.mobileapp.service

import android.os.Vibrator
import norsaria.driver.mobileapp.AppHarness
import norsaria.driver.mobileapp.ProjectDevice
import norsaria.driver.mobileapp.R
import norsaria.driver.mobileapp.ui.main.MainRun
import norsaria.driver.mobileapp.ui.main.fragment.MainOrderListTabFragment
import norsaria.driver.mobileapp.ui.main.fragment.MainRunListTabFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** The service the main screen starts, the sockets, the GPS reports and the new-order alerts. */
/** A tall screen, so that every row of a list is laid out. */
@Config(qualifiers = "h1600dp")
@RunWith(RobolectricTestRunner::class)
class BackgroundServiceTest {
    private val r = MainRun()
    private val h = r.h

    @After
    fun tearDown() = h.stop()

    private val waiting = MainOrderListTabFragment::class.java

    @Test
    fun syncServiceShowsNewOrdersAfterTheCompanysDelayAndEndsOnShutdown() {
        val main = r.login { r.company.orderDelaySec = 3 }
        val service = h.startServices().single() as BackgroundService
        val id = r.newOrder("서울 종로구 종로 1")
        h.settle(10)
        assertTrue(r.rows(waiting).isEmpty())
        assertTrue(h.waitTimed { r.rows(waiting).size == 1 })
        h.server.cancelOrder(id)
        assertTrue(h.waitTimed { r.rows(waiting).isEmpty() })
        assertTrue(h.server.shutdownDriver(h.driverId, "종료", "관리자가 앱을 종료했습니다"))
        assertTrue(h.waitTimed { shadowOf(service).isStoppedBySelf && main.isFinishing })
    }

    @Test
    fun gpsFixesAreReportedWithPickupArrivalAndDropOffApproach() {
        ProjectDevice(h.app).writeOrderOption(0x4000000)
        val main = r.login()
        h.startServices()
        val id = r.newOrder("서울 종로구 종로 1", 126.99, 37.57)
        r.store { order(id).driver_order_flag = order(id).driver_order_flag or 0x300 }
        h.server.assignOrder(id, h.driverId)
        h.waitForNext(main)?.let { h.start<norsaria.driver.mobileapp.ui.assign.AssignActivity>(it).finish(); h.closeFinished() }
        // At the shop (the pickup): the position goes out and the arrival is reported.
        r.gps(126.978, 37.5665)
        assertTrue(h.waitTimed(15) { r.store { driver(h.driverId).x == 126.978 && order(id).state_flag and 0x2 > 0 } })
        // Picked up (a swipe on the running list), then close to the drop-off: the approach is reported.
        assertTrue(h.waitTimed { r.row(MainRunListTabFragment::class.java, "종로 1") != null })
        r.swipe(MainRunListTabFragment::class.java, "종로 1")
        assertTrue(h.waitTimed { r.store { order(id).state_cd } == 5 })
        h.settle(20)
        r.gps(126.9903, 37.5701)
        assertTrue(h.waitTimed(15) { r.store { driver(h.driverId).x == 126.9903 && order(id).state_flag and 0x4 > 0 } })
        main.finish()
    }

    @Test
    fun theMainScreensSocketKeepsReportingWhileLocateEventsAreAsked() {
        // Each tick of the main screen's own socket also asks for a locate event; no service runs.
        val main = r.login { r.driver.locateEventDelaySec = 1 }
        val id = r.newOrder("서울 종로구 종로 1", 126.99, 37.57)
        r.store { order(id).driver_order_flag = order(id).driver_order_flag or 0x400 }
        h.server.assignOrder(id, h.driverId)
        h.waitForNext(main)?.let { h.start<norsaria.driver.mobileapp.ui.assign.AssignActivity>(it).finish(); h.closeFinished() }
        r.gps(126.95, 37.55)
        assertTrue(h.waitTimed(15) { r.store { driver(h.driverId).x == 126.95 } })
        r.gps(126.96, 37.55)
        assertTrue(h.waitTimed(15) { r.store { driver(h.driverId).x == 126.96 } })
        main.finish()
    }

    @Test
    fun aNewOrderRingsAndVibratesAsTheSettingsSay() {
        ProjectDevice(h.app).writeOrderSound(1)
        ProjectDevice(h.app).writeOrderVibration(2)
        val main = r.login()
        r.gps(126.978, 37.5665)
        r.newOrder("서울 종로구 종로 1")
        val vibrator = shadowOf(h.app.getSystemService(Vibrator::class.java))
        assertTrue(h.waitTimed { vibrator.milliseconds == 2000L })
        // The sound the setting names (1: sound_order1), played by the app's sound manager.
        val sounds = AppHarness.field(norsaria.driver.mobileapp.appmain.AppCore.getInstance(), "m_sound_manager")
        assertTrue(shadowOf(AppHarness.field(sounds, "m_soundpool") as android.media.SoundPool).wasResourcePlayed(R.raw.sound_order1))
        main.finish()
    }
}
