package norsaria.driver.mobileapp.ui.setting

import android.view.View
import android.widget.CompoundButton
import android.widget.ListView
import android.widget.TextView
import norsaria.driver.mobileapp.AppHarness
import norsaria.driver.mobileapp.ProjectDevice
import norsaria.driver.mobileapp.R
import norsaria.driver.mobileapp.appmain.AppCore
import norsaria.driver.mobileapp.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** O1: settings from the drawer; leaving sends them to the server, and the next start reads them back. */
@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {
    private val h = AppHarness().agreed()

    @After
    fun tearDown() = h.stop()

    private fun pickMap(screen: SettingActivity, name: String) {
        screen.findViewById<View>(R.id.laySettingMap).performClick()
        val list = h.shownDialog()!!.findViewById<ListView>(R.id.lvw_item)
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
        assertTrue(autoAssign.isChecked)
        assertTrue(animation.isChecked)
        autoAssign.performClick()
        animation.performClick()
        pickMap(screen, "카카오 지도")
        assertEquals("카카오 지도", screen.findViewById<TextView>(R.id.tvwSettingMapContent).text.toString())
        // Both switches are on while their bit (0x20, 0x1000) is clear.
        assertEquals(0x1020, AppCore.getInstance().appDoc.mOption)

        screen.onBackPressedDispatcher.onBackPressed()
        assertTrue(h.waitUntil { synchronized(h.server.store()) { h.server.store().drivers[h.driverId]!!.appOptions["map_type_cd"] } == "3" })
        assertEquals("${0x1020}", synchronized(h.server.store()) { h.server.store().drivers[h.driverId]!!.appOptions["option_flag"] })
        assertEquals(3, ProjectDevice(h.app).readAppMap())

        // A new start of the app reads them from the device.
        h.closeFinished()
        main.finish()
        h.closeFinished()
        AppCore.releaseInstance()
        val restarted = h.runUntil(MainActivity::class.java)
        assertEquals(0x1020, AppCore.getInstance().appDoc.mOption)
        val again = h.openDrawerItem<SettingActivity>(restarted, R.id.drawer_menu_setting)
        assertFalse(again.findViewById<CompoundButton>(R.id.switchAutoAssignOrder).isChecked)
        assertFalse(again.findViewById<CompoundButton>(R.id.switchSettingAnimation).isChecked)
        assertEquals("카카오 지도", again.findViewById<TextView>(R.id.tvwSettingMapContent).text.toString())
    }
}
