/*
 * Checks the company message thread. A message posted on the server must be listed, an empty send
 * is refused with a toast, and a typed message must reach the server and clear the input box.
 * After the sync services start, a newly posted message must raise a notification, and the thread
 * opened from that notification's intent must show the new message.
 */
package norsaria.driver.mobileapp.ui.message.chat

import android.app.NotificationManager
import android.view.View
import android.widget.EditText
import norsaria.driver.mobileapp.AppHarness
import norsaria.driver.mobileapp.R
import norsaria.driver.mobileapp.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The message thread with the company (drawer). */
@RunWith(RobolectricTestRunner::class)
class ChatActivityTest {
    private val h = AppHarness().agreed()

    @After
    fun tearDown() = h.stop()

    /**
     * Lists the bodies of every stored message, received ones included, and reads them while
     * holding the store's monitor.
     */
    private fun sent() = synchronized(h.server.store()) { h.server.store().messages.map { it.body } }

    @Test
    fun showsTheThreadAndSendsAMessage() {
        h.server.postMessage(h.driverId, false, 0, "배차 안내", "오늘 비 옵니다")
        val main = h.runUntil(MainActivity::class.java)
        val chat = h.openDrawerItem<ChatActivity>(main, R.id.drawer_menu_message)
        assertTrue(h.waitUntil { "오늘 비 옵니다" in AppHarness.texts(chat.findViewById(R.id.rvChatList)) })
        assertTrue("한빛 배달" in AppHarness.texts(chat.findViewById(R.id.toolbar)))

        // An empty message is not sent.
        chat.findViewById<View>(R.id.btnSendMessage).performClick()
        h.settle(2)
        assertEquals(chat.getString(R.string.empty_string), h.lastToast())
        // The refused send leaves the store unchanged, so only the posted message is there.
        assertEquals(listOf("오늘 비 옵니다"), sent())

        chat.findViewById<EditText>(R.id.etChatMessage).setText("알겠습니다")
        chat.findViewById<View>(R.id.btnSendMessage).performClick()
        assertTrue(h.waitUntil { AppHarness.texts(chat.findViewById(R.id.rvChatList)).containsAll(listOf("오늘 비 옵니다", "알겠습니다")) })
        assertEquals(listOf("오늘 비 옵니다", "알겠습니다"), sent())
        assertEquals("", chat.findViewById<EditText>(R.id.etChatMessage).text.toString())

        // A message while the sync service runs is notified; the notification opens its thread with the ids it came with.
        h.startServices()
        h.server.postMessage(h.driverId, false, 0, "배차 안내", "우산 챙기세요")
        val notifications = shadowOf(h.app.getSystemService(NotificationManager::class.java))
        // The lambda is evaluated again on each call, so the wait below can see notifications that
        // are posted later.
        val message = { notifications.allNotifications.firstOrNull { it.channelId == "message_channel" && it.contentIntent != null } }
        assertTrue(h.waitUntil { message() != null })
        val open = shadowOf(message()!!.contentIntent).savedIntent
        // The saved intent carries the company id as the user id and the driver id as the target
        // id.
        assertEquals(listOf(h.companyId, h.driverId),
            listOf(open.getIntExtra(chat.getString(R.string.key_user_id), 0), open.getIntExtra(chat.getString(R.string.key_target_id), 0)))
        // Starting ChatActivity from that saved intent shows that its extras alone are enough to
        // open the thread.
        val fromNotification = h.start<ChatActivity>(open)
        assertTrue(h.waitUntil { "우산 챙기세요" in AppHarness.texts(fromNotification.findViewById(R.id.rvChatList)) })
    }
}
