/*
 * Checks the message box. Only messages sent to the driver are listed, and the search box filters
 * them. A tapped row opens its thread, the write button offers the company as a target, and a
 * search with no match shows the empty view. Each step drives the UI and then checks either the
 * views or the intent that the box tried to start.
 */
package norsaria.driver.mobileapp.ui.message.message_box

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import norsaria.driver.mobileapp.AppHarness
import norsaria.driver.mobileapp.R
import norsaria.driver.mobileapp.ui.main.MainActivity
import norsaria.driver.mobileapp.ui.message.chat.ChatActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The message box (drawer): received messages, search, and opening a thread. */
@RunWith(RobolectricTestRunner::class)
class MessageBoxActivityTest {
    private val h = AppHarness().agreed()

    @After
    fun tearDown() = h.stop()

    @Test
    fun listsSearchesAndOpensTheThread() {
        val shop = h.server.addShop(h.companyId, "김밥천국", "0233334444", "서울 중구 세종대로 110", 126.978, 37.5665)
        h.server.postMessage(h.driverId, false, 0, "공지", "회사에서 보냄")
        // Unlike the company message above, this one is flagged true and names the shop, so its
        // row must later open with type code 1 and the shop id.
        h.server.postMessage(h.driverId, true, shop, "문의", "가게에서 보냄")
        // One the driver sent: not a received message, so not in the box.
        synchronized(h.server.store()) {
            // Added to the store directly, under its monitor, with fromDriver set, so that the
            // list check below can prove messages like this are left out.
            h.server.store().messages.add(dispatchstub.Store.Message().apply { nid = 99; driverId = h.driverId; fromDriver = true; partyId = h.companyId; body = "기사가 보냄"; regPerson = "김기사" })
        }
        val main = h.runUntil(MainActivity::class.java)
        val box = h.openDrawerItem<MessageBoxActivity>(main, R.id.drawer_menu_message_list)
        val list = box.findViewById<RecyclerView>(R.id.rvMessageBoxList)
        assertTrue(h.waitUntil { list.childCount == 2 && "기사가 보냄" !in AppHarness.texts(list) })

        // Changing the text alone refilters the list; no search button is pressed.
        box.findViewById<EditText>(R.id.etMessageBoxSearch).setText("가게")
        assertTrue(h.waitUntil { list.childCount == 1 && "가게에서 보냄" in AppHarness.texts(list) })
        list.getChildAt(0).performClick()
        val open = h.nextIntent(box)!!
        assertEquals(ChatActivity::class.java.name, open.component!!.className)
        assertEquals(1, open.getIntExtra(box.getString(R.string.key_type_cd), -1))
        assertEquals(shop, open.getIntExtra(box.getString(R.string.key_user_id), 0))
        assertEquals("김밥천국", open.getStringExtra("targetName"))

        // Writing a new message: the target list offers the company.
        box.findViewById<View>(R.id.btnOk).performClick()
        assertTrue(h.waitUntil { h.shownDialog() != null })
        // The first row of the dialog's list is the company entry, as shown by the type code 0 and
        // the target name checked next.
        h.shownDialog()!!.findViewById<RecyclerView>(R.id.recycler_view).getChildAt(0).performClick()
        val write = h.nextIntent(box)!!
        assertEquals(0, write.getIntExtra(box.getString(R.string.key_type_cd), -1))
        assertEquals("한빛 배달", write.getStringExtra("targetName"))

        // A search nothing matches shows the empty view.
        box.findViewById<EditText>(R.id.etMessageBoxSearch).setText("택배")
        assertTrue(h.waitUntil { box.findViewById<View>(R.id.layEmptyRecyclerView).visibility == View.VISIBLE })
    }
}
