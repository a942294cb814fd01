/*
 * Drives the custom auto-assign screen through the real main screen. One helper opens it from the
 * drawer header's item, one lists the rows its locate RecyclerView has laid out, and one types a
 * name and presses the plus button. The single test changes both switches, adds and unchecks a
 * locate name, and checks the stored option. It then closes the screen and opens it again to see
 * the same state read back.
 */
package norsaria.driver.mobileapp.ui.auto

import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Custom auto-assign settings, opened from the drawer header; what it stores is shown again on the next opening. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class AutoAssignCustomActivityTest {
    private val h = AppHarness().agreed()

    @After
    fun tearDown() = h.stop()

    private fun open(main: MainActivity): AutoAssignCustomActivity {
        main.findViewById<View>(R.id.tvwCustomAutoAssign).performClick()
        h.settle(2)
        // The main screen starts the settings screen for a result, so the intent comes from the
        // started-for-result record, not the plain next intent.
        return h.start(shadowOf(main).nextStartedActivityForResult.intent)
    }

    private fun rows(screen: AutoAssignCustomActivity): List<View> {
        val rv = screen.findViewById<RecyclerView>(R.id.rvLocateList)
        // Only laid-out children are counted, which equals the adapter's count only while the list
        // fits on the w360dp-h760dp screen set in @Config.
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    private fun add(screen: AutoAssignCustomActivity, name: String) {
        screen.findViewById<EditText>(R.id.edtLocateName).setText(name)
        screen.findViewById<View>(R.id.btnLocatePlus).performClick()
        h.settle(5)
    }

    @Test
    fun settingsAreStoredAndShownAgain() {
        val main = h.runUntil(MainActivity::class.java)
        val screen = open(main)
        val autoAssign = screen.findViewById<CompoundButton>(R.id.switchAutoAssignOrder)
        assertTrue(autoAssign.isChecked)
        autoAssign.performClick()
        screen.findViewById<View>(R.id.switchAutoLocateUse).performClick()
        add(screen, "종로구")
        // waitUntil is wrapped in assertTrue so that a row count never reached fails here, not at
        // a later index.
        assertTrue(h.waitUntil { rows(screen).size == 1 })
        // A name already listed, or none, is refused.
        add(screen, "종로구")
        assertEquals(screen.getString(R.string.maps_auto_locate_fail), h.lastToast())
        add(screen, "  ")
        // The blank name is refused as well, so the count stays at one.
        assertTrue(h.waitUntil { rows(screen).size == 1 })
        rows(screen)[0].performClick()
        assertTrue(h.waitUntil { !rows(screen)[0].findViewById<CheckBox>(R.id.chkLocate).isChecked })
        // The same bit must be set both in the option word AppCore holds and in the one
        // ProjectDevice reads back, so the change reached storage as well as memory.
        assertEquals(0x20, AppCore.getInstance().appDoc.mOption and 0x20)
        assertEquals(0x20, ProjectDevice(h.app).readOrderOption() and 0x20)
        screen.finish()
        // The first screen is finished and closed before the second opening, so the assertions
        // below run against a new instance.
        h.closeFinished()

        val again = open(main)
        h.settle(5)
        assertFalse(again.findViewById<CompoundButton>(R.id.switchAutoAssignOrder).isChecked)
        assertTrue(h.waitUntil { again.findViewById<CompoundButton>(R.id.switchAutoLocateUse).isChecked && rows(again).size == 1 })
        assertEquals("종로구", rows(again)[0].findViewById<TextView>(R.id.tvwLocateName).text.toString())
        // The row's unchecked state survives the reopening, along with its name.
        assertFalse(rows(again)[0].findViewById<CheckBox>(R.id.chkLocate).isChecked)
    }
}
