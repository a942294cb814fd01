/*
 * Checks the settings screen against both the server and the device. The first test flips two
 * switches and the map choice, leaves the screen, and checks the server record and device storage.
 * It then restarts MainActivity after releasing AppCore and expects the same choices back. The
 * second test turns on order reading and kept-order screens, then follows a new order through
 * speech, the waiting list and the running list, checking which screen each row tap opens.
 */
package norsaria.driver.mobileapp.ui.setting

import android.view.View
import android.widget.CompoundButton
import android.widget.ListView
import android.widget.TextView
import norsaria.driver.mobileapp.AppHarness
import norsaria.driver.mobileapp.ProjectDevice
import norsaria.driver.mobileapp.R
import norsaria.driver.mobileapp.appmain.AppCore
import norsaria.driver.mobileapp.ui.OrderBaechaActivity
import norsaria.driver.mobileapp.ui.OrderDetailActivity
import norsaria.driver.mobileapp.ui.main.MainActivity
import norsaria.driver.mobileapp.ui.main.MainRun
import norsaria.driver.mobileapp.ui.main.fragment.MainOrderListTabFragment
import norsaria.driver.mobileapp.ui.main.fragment.MainRunListTabFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowTextToSpeech

/** Settings from the drawer; leaving sends them to the server, and the next start reads them back. */
/** A tall screen, so that every row of a list is laid out. */
@Config(qualifiers = "h1600dp")
@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {
    private val r = MainRun()
    private val h = r.h

    @After
    fun tearDown() = h.stop()

    private fun pickMap(screen: SettingActivity, name: String) {
        screen.findViewById<View>(R.id.laySettingMap).performClick()
        val list = h.shownDialog()!!.findViewById<ListView>(R.id.lvw_item)
        // Finds the dialog row whose ObjKeyStringPair value equals the name, then clicks it by
        // position and id; first throws if no row matches.
        val at = (0 until list.adapter.count).first { (list.adapter.getItem(it) as norsaria.driver.mobileapp.`object`.ObjKeyStringPair).value == name }
        list.performItemClick(null, at, list.adapter.getItemId(at))
        h.settle(2)
    }

    @Test
    fun changesAreSentToTheServerAndReadBackAfterRestart() {
        val main = h.runUntil(MainActivity::class.java)
        val screen = h.openDrawerItem<SettingActivity>(main, R.id.drawer_menu_setting)
        val autoAssign = screen.findViewById<CompoundButton>(R.id.switchAutoAssignOrder)
        val animation = screen.findViewById<CompoundButton>(R.id.switchSettingAnimation)
        // Both switches start on, so one click each turns them off.
        assertTrue(autoAssign.isChecked)
        assertTrue(animation.isChecked)
        autoAssign.performClick()
        animation.performClick()
        pickMap(screen, "카카오 지도")
        assertEquals("카카오 지도", screen.findViewById<TextView>(R.id.tvwSettingMapContent).text.toString())
        // Both switches are on while their bit (0x20, 0x1000) is clear.
        assertEquals(0x1020, AppCore.getInstance().appDoc.mOption)

        screen.onBackPressedDispatcher.onBackPressed()
        // Leaving the screen is what sends the settings; the map choice arrives as "3", the same
        // number the device then stores.
        assertTrue(h.waitUntil { synchronized(h.server.store()) { h.server.store().drivers[h.driverId]!!.appOptions["map_type_cd"] } == "3" })
        // ${0x1020} renders in decimal, so the server must hold "4128".
        assertEquals("${0x1020}", synchronized(h.server.store()) { h.server.store().drivers[h.driverId]!!.appOptions["option_flag"] })
        assertEquals(3, ProjectDevice(h.app).readAppMap())

        // A new start of the app reads them from the device.
        h.closeFinished()
        main.finish()
        h.closeFinished()
        // The old AppCore is released before the next runUntil, so the checks below read the
        // instance obtained after the restart.
        AppCore.releaseInstance()
        val restarted = h.runUntil(MainActivity::class.java)
        assertEquals(0x1020, AppCore.getInstance().appDoc.mOption)
        val again = h.openDrawerItem<SettingActivity>(restarted, R.id.drawer_menu_setting)
        assertFalse(again.findViewById<CompoundButton>(R.id.switchAutoAssignOrder).isChecked)
        assertFalse(again.findViewById<CompoundButton>(R.id.switchSettingAnimation).isChecked)
        assertEquals("카카오 지도", again.findViewById<TextView>(R.id.tvwSettingMapContent).text.toString())
    }

    @Test
    fun orderReadingAndKeptOrderScreensTakeEffect() {
        val main = r.login()
        h.startServices()
        // The speech engine reports ready, as Android's does.
        val tts = ShadowTextToSpeech.getLastTextToSpeechInstance()!!
        shadowOf(tts).onInitListener.onInit(android.speech.tts.TextToSpeech.SUCCESS)
        val screen = h.openDrawerItem<SettingActivity>(main, R.id.drawer_menu_setting)
        // 오더 읽기 (0x200) and 기존 오더 유지 (0x1) are on while their bit is set.
        screen.findViewById<CompoundButton>(R.id.switchSettingTtsOrder).performClick()
        screen.findViewById<CompoundButton>(R.id.switchSettingExistingOrder).performClick()
        // Masking with 0x201 checks only these two bits, and the in-memory value and the device
        // copy must agree.
        assertEquals(0x201, AppCore.getInstance().appDoc.mOption and 0x201)
        assertEquals(0x201, ProjectDevice(h.app).readOrderOption() and 0x201)
        screen.onBackPressedDispatcher.onBackPressed()
        h.closeFinished()
        val id = r.newOrder("서울 종로구 종로 1")
        // A new order that arrives after the settings are left has to be spoken by the shadow
        // speech engine.
        assertTrue(h.waitTimed { shadowOf(tts).spokenTextList.isNotEmpty() })
        assertTrue(h.waitTimed { r.row(MainOrderListTabFragment::class.java, "종로 1") != null })
        r.row(MainOrderListTabFragment::class.java, "종로 1")!!.performClick()
        // A waiting row opens OrderBaechaActivity, while the running row below opens
        // OrderDetailActivity.
        assertEquals(OrderBaechaActivity::class.java.name, h.waitForNext(main)!!.component!!.className)
        h.server.assignOrder(id, h.driverId)
        assertTrue(h.waitTimed { r.row(MainRunListTabFragment::class.java, "종로 1") != null })
        // Drains every intent already queued for main, stopping at the first null, so the
        // waitForNext below sees only the one started by the running row's tap.
        generateSequence { h.nextIntent(main) }.count()
        r.row(MainRunListTabFragment::class.java, "종로 1")!!.performClick()
        assertEquals(OrderDetailActivity::class.java.name, h.waitForNext(main)!!.component!!.className)
        main.finish()
    }
}
