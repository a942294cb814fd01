package norsaria.driver.mobileapp.fcm

import android.app.NotificationManager
import android.os.Bundle
import android.widget.TextView
import com.google.firebase.messaging.RemoteMessage
import norsaria.driver.mobileapp.AppHarness
import norsaria.driver.mobileapp.R
import norsaria.driver.mobileapp.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A push message becomes a notification, or a message box on the screen the driver looks at. */
@RunWith(RobolectricTestRunner::class)
class FcmMessagingServiceTest {
    private val h = AppHarness().agreed()

    @After
    fun tearDown() = h.stop()

    private fun push(title: String, msg: String, optionFlag: Int) = Robolectric.buildService(FcmMessagingService::class.java).create().get()
        .onMessageReceived(RemoteMessage(Bundle().apply { putString("title", title); putString("msg", msg); putString("option_flag", "$optionFlag") }))

    private fun notified(): List<String> = shadowOf(h.app.getSystemService(NotificationManager::class.java)).allNotifications
        .mapNotNull { it.extras.getCharSequence("android.text")?.toString() }

    @Test
    fun aPushIsANotificationOrAMessageBoxOnScreen() {
        // No screen open: a notification.
        push("공지", "내일 휴무입니다", 0)
        assertEquals(listOf("내일 휴무입니다"), notified())
        // On the main screen a plain push is left out; one with an option flag shows on the screen.
        h.runUntil(MainActivity::class.java)
        h.settle()
        push("공지", "앱을 업데이트 해주세요", 0)
        push("안내", "비가 옵니다", 1)
        h.settle()
        assertTrue(h.waitUntil { h.shownDialog()?.findViewById<TextView>(R.id.tvw_dialog_body)?.text?.toString() == "비가 옵니다" })
        assertEquals(listOf("내일 휴무입니다"), notified())
    }
}
