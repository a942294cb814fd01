/*
 * Covers received messages two ways: answered from their popup, and opened from a tapped
 * notification. The popup tests set the order option that pops messages up, post a message on the
 * server, and follow ReceiveMessageActivity to the company or shop write screen. They then check
 * what the server stored. The notification tests read Robolectric's NotificationManager shadow and
 * start the intent a tap would send.
 */
package norsaria.driver.mobileapp.ui

import android.app.NotificationManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import norsaria.driver.mobileapp.AppHarness
import norsaria.driver.mobileapp.ProjectDevice
import norsaria.driver.mobileapp.R
import norsaria.driver.mobileapp.model.ModelNotification
import norsaria.driver.mobileapp.`object`.ObjRecvMsg
import norsaria.driver.mobileapp.ui.main.MainActivity
import norsaria.driver.mobileapp.ui.message.chat.ChatActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Received messages answered from their popup (company, shop), and tapped message notifications. */
@RunWith(RobolectricTestRunner::class)
class SendMsgActivityTest {
    private val h = AppHarness().agreed()

    @After
    fun tearDown() = h.stop()

    private fun messages() = synchronized(h.server.store()) { h.server.store().messages.map { it.body } }

    @Test
    fun answersACompanyMessageFromItsPopup() {
        // The setting that pops received messages up (option bit 0x20000).
        ProjectDevice(h.app).writeOrderOption(0x20000)
        val main = h.runUntil(MainActivity::class.java)
        h.server.postMessage(h.driverId, false, 0, "배차 안내", "오늘 비 옵니다")
        // The popup is the next screen MainActivity starts after the message arrives.
        val popup = h.start<ReceiveMessageActivity>(h.waitForNext(main) ?: error("no popup"))
        assertTrue(h.waitUntil { popup.findViewById<TextView>(R.id.tvw_msg_body).text.contains("오늘 비 옵니다") })
        popup.findViewById<View>(R.id.btn_msg_ok).performClick()
        val write = h.startNext<SendMsgToCompanyActivity>(popup)
        assertEquals("한빛 배달", write.findViewById<TextView>(R.id.tvw_msg_target).text.toString())

        write.findViewById<View>(R.id.btn_msg_ok).performClick()
        h.settle(2)
        // Sending an empty body shows the empty_string toast and does not finish the screen.
        assertEquals(write.getString(R.string.empty_string), h.lastToast())
        write.findViewById<EditText>(R.id.edt_msg_body).setText("곧 갑니다")
        write.findViewById<View>(R.id.btn_msg_ok).performClick()
        assertTrue(h.waitUntil { write.isFinishing })
        // The store holds the received message followed by the reply.
        assertEquals(listOf("오늘 비 옵니다", "곧 갑니다"), messages())
    }

    @Test
    fun aTappedMessageNotificationOpensTheThread() {
        val main = h.runUntil(MainActivity::class.java)
        // Only this test starts the services before the message is posted.
        h.startServices()
        h.server.postMessage(h.driverId, false, 0, "배차 안내", "오늘 비 옵니다")
        val manager = shadowOf(h.app.getSystemService(NotificationManager::class.java))
        // Notifications are matched on their "android.text" extra and polled until one appears.
        assertTrue(h.waitUntil { manager.allNotifications.any { it.extras.getCharSequence("android.text") == "오늘 비 옵니다" } })
        // savedIntent is the intent the notification's PendingIntent would send when tapped.
        val tapped = shadowOf(manager.allNotifications.first { it.extras.getCharSequence("android.text") == "오늘 비 옵니다" }.contentIntent).savedIntent
        assertEquals(ChatActivity::class.java.name, tapped.component!!.className)
        val chat = h.start<ChatActivity>(tapped)
        assertTrue(h.waitUntil { "오늘 비 옵니다" in AppHarness.texts(chat.window.decorView) })
        assertTrue("한빛 배달" in AppHarness.texts(chat.findViewById(R.id.toolbar)))
        main.finish()
    }

    @Test
    fun answersAShopMessageFromItsPopup() {
        val shop = h.server.addShop(h.companyId, "김밥천국", "0233334444", "서울 중구 세종대로 110", 126.978, 37.5665)
        ProjectDevice(h.app).writeOrderOption(0x20000)
        val main = h.runUntil(MainActivity::class.java)
        h.server.postMessage(h.driverId, true, shop, "문의", "포장 두 개입니다")
        val popup = h.start<ReceiveMessageActivity>(h.waitForNext(main) ?: error("no popup"))
        assertTrue(h.waitUntil { popup.findViewById<TextView>(R.id.tvw_msg_body).text.contains("포장 두 개입니다") })
        popup.findViewById<View>(R.id.btn_msg_ok).performClick()
        val write = h.startNext<SendMsgToShopActivity>(popup)
        assertEquals("김밥천국", write.findViewById<TextView>(R.id.tvw_msg_target).text.toString())
        write.findViewById<EditText>(R.id.edt_msg_body).setText("확인했습니다")
        write.findViewById<View>(R.id.btn_msg_ok).performClick()
        assertTrue(h.waitUntil { write.isFinishing })
        val sent = synchronized(h.server.store()) { h.server.store().messages.last() }
        // A reply to a shop is stored with party type "SHP" and the shop's id.
        assertEquals(listOf("SHP", shop, "확인했습니다"), listOf(sent.partyType, sent.partyId, sent.body))
    }

    @Test
    fun aTappedShopMessageNotificationShowsItAndOpensTheShopThread() {
        val shop = h.server.addShop(h.companyId, "김밥천국", "0233334444", "서울 중구 세종대로 110", 126.978, 37.5665)
        val nid = h.server.postMessage(h.driverId, true, shop, "문의", "포장 두 개입니다")
        h.runUntil(MainActivity::class.java)
        // A message with the shop as sender and this driver as target, matching the one posted on
        // the server.
        val msg = ObjRecvMsg().apply {
            this.nid = nid; msg_type_cd = 1; user_id = shop; target_user_id = h.driverId
            head = "문의"; body = "포장 두 개입니다"; reg_prsn = "김밥천국"; reg_date = "2026-12-16 10:00:00"
        }
        // The notification is built directly, and single() requires exactly one to be posted.
        ModelNotification(h.app, 7, "msg", "메시지", msg).createMessageNotification()
        val manager = shadowOf(h.app.getSystemService(NotificationManager::class.java))
        val screen = h.start<ReceiveNotifyMessageActivity>(shadowOf(manager.allNotifications.single().contentIntent).savedIntent)
        // The body shows head, a blank line, then body; the target shows reg_prsn, two spaces,
        // then reg_date.
        assertEquals("문의\n\n포장 두 개입니다", screen.findViewById<TextView>(R.id.tvw_msg_body).text.toString())
        assertEquals("김밥천국  2026-12-16 10:00:00", screen.findViewById<TextView>(R.id.tvw_msg_target).text.toString())
        screen.findViewById<View>(R.id.btn_msg_ok).performClick()
        // OK finishes this screen and starts the shop's chat thread.
        assertTrue(screen.isFinishing)
        val chat = h.startNext<ChatActivity>(screen)
        assertTrue(h.waitUntil { "포장 두 개입니다" in AppHarness.texts(chat.findViewById(R.id.rvChatList)) })
        assertTrue("김밥천국" in AppHarness.texts(chat.findViewById(R.id.toolbar)))
    }
}
