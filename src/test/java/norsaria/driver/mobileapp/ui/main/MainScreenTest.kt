/*
 * Covers the main screen's chat, attendance, drawer, exit and server messages, plus the
 * auto-assign loop. The chat and user lists run over the harness's real socket. Each test logs in
 * through MainRun, acts on views, fragments or the back dispatcher, and then polls with waitTimed
 * for the result. Results are checked on the store (attendance, chat lines), in toasts, in
 * dialogs, in device options, or in the next intent the activity starts. Settings the app reads at
 * start, such as the talk sound, notices and store flags, are written before login.
 */
package norsaria.driver.mobileapp.ui.main

import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.ncorti.slidetoact.SlideToActView
import norsaria.driver.mobileapp.AppHarness
import norsaria.driver.mobileapp.ProjectDevice
import norsaria.driver.mobileapp.R
import norsaria.driver.mobileapp.appmain.AppCore
import norsaria.driver.mobileapp.ui.assign.AssignActivity
import norsaria.driver.mobileapp.ui.main.fragment.MainChatListTabFragment
import norsaria.driver.mobileapp.ui.main.fragment.MainOrderListTabFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Chat tab, attendance, drawer, exit, server messages and the auto-assign loop of the main screen. */
/** A tall screen, so that every row of a list is laid out. */
@Config(qualifiers = "h1600dp")
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    /**
     * A fresh MainRun and harness for each test, stopped in tearDown.
     */
    private val r = MainRun()
    private val h = r.h

    @After
    fun tearDown() = h.stop()

    /**
     * The first header view of the navigation drawer, which holds the work buttons, the call money
     * and the auto-assign switch.
     */
    private fun header(main: MainActivity): View = main.findViewById<NavigationView>(R.id.main_navigationView).getHeaderView(0)
    /**
     * The body text of the dialog on screen, or null when no dialog is showing.
     */
    private fun dialogBody() = h.shownDialog()?.findViewById<TextView>(R.id.tvw_dialog_body)?.text?.toString()

    @Test
    fun companyChatGoesOverTheRealSocket() {
        // Written before login so that the sound setting is in place when the chat runs; 11 is
        // expected to play sound_talk1.
        ProjectDevice(h.app).writeTalkSound(11)
        val main = r.login()
        // The chat is the fourth tab, index 3.
        main.findViewById<TabLayout>(R.id.tabs).getTabAt(3)!!.select()
        h.settle()
        val tab = main.supportFragmentManager.fragments.first { it is MainChatListTabFragment }
        val view = tab.requireView()
        // Sending waits until tvw_chat_use is hidden.
        assertTrue(h.waitTimed { view.findViewById<View>(R.id.tvw_chat_use).visibility == View.GONE })
        view.findViewById<View>(R.id.btn_chat_data_send).performClick()
        // Sending with an empty field shows the empty_string toast and stores no chat line.
        assertEquals(main.getString(R.string.empty_string), h.lastToast())
        view.findViewById<EditText>(R.id.edt_chat_data).setText("종로 쪽 갑니다")
        view.findViewById<View>(R.id.btn_chat_data_send).performClick()
        // The line reaches the server's chats, recorded under this driver's id.
        assertTrue(h.waitTimed { r.store { chats.any { it.data == "종로 쪽 갑니다" && it.userId == h.driverId } } })
        h.server.postChat(h.companyId, "오늘 비 옵니다")
        val list = view.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.fragment_chat_recycler_view)
        assertTrue(h.waitTimed { "오늘 비 옵니다" in AppHarness.texts(list) && "종로 쪽 갑니다" in AppHarness.texts(list) })
        // The chat sound the setting names (11: 사톡소리-1).
        val sounds = AppHarness.field(AppCore.getInstance(), "m_sound_manager")
        assertTrue(shadowOf(AppHarness.field(sounds, "m_soundpool") as android.media.SoundPool).wasResourcePlayed(R.raw.sound_talk1))
        // Another driver of the company comes online on the real socket: the user list names him.
        val other = h.server.addDriver(h.companyId, "박기사", "01099990000")
        // The second driver's socket session logs in with this key, so it must be set in the store
        // first.
        synchronized(h.server.store()) { h.server.store().drivers[other]!!.loginKey = "other-key" }
        // use closes the second driver's session once the user list has named him.
        norsaria.driver.mobileapp.ui.map_control.OtherDriver(h.server.realPort(), "other-key").use {
            val users = view.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.fragment_user_recycler_view)
            assertTrue(h.waitTimed { "박기사" in AppHarness.texts(users) })
        }
        // Pulling for older lines: there are none, and the spinner stops.
        val swipe = view.findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.swipe_layout)
        // The refresh flag is set by hand and onRefresh is called directly, because the fragment
        // itself is the listener; the flag must then clear on its own.
        swipe.isRefreshing = true
        (tab as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener).onRefresh()
        assertTrue(h.waitTimed { !swipe.isRefreshing })
        main.finish()
    }

    @Test
    fun attendanceStartsRestsAndEndsWork() {
        val main = r.login(attend = 0)
        r.newOrder("서울 종로구 종로 1")
        val waiting = MainOrderListTabFragment::class.java
        // While the driver is off work (attend 0), twenty settle rounds still leave the waiting
        // list empty.
        h.settle(20)
        assertTrue(r.rows(waiting).isEmpty())
        header(main).findViewById<View>(R.id.btnStartWork).performClick()
        // Start work sets attend to 1, and the waiting order then appears. Rest sets attend to 2.
        assertTrue(h.waitTimed { r.store { driver(h.driverId).attend } == 1 && r.rows(waiting).size == 1 })
        header(main).findViewById<View>(R.id.btnRestWork).performClick()
        assertTrue(h.waitTimed { r.store { driver(h.driverId).attend } == 2 })
        // Resting: the slider on the waiting list brings the driver back to work.
        val slider = main.supportFragmentManager.fragments.first { waiting.isInstance(it) }.requireView()
            .findViewById<SlideToActView>(R.id.sta_driver_rest_unlock)
        assertTrue(h.waitTimed { slider.visibility == View.VISIBLE })
        slider.onSlideCompleteListener!!.onSlideComplete(slider)
        assertTrue(h.waitTimed { r.store { driver(h.driverId).attend } == 1 && slider.visibility == View.GONE })
        // Off work with an order running: the server refuses.
        h.server.assignOrder(r.newOrder("서울 종로구 종로 2"), h.driverId)
        // Any card the assignment opens is finished and cleared before the header button is
        // pressed.
        h.waitForNext(main)?.let { h.start<AssignActivity>(it).finish(); h.closeFinished() }
        header(main).findViewById<View>(R.id.btnWorkOut).performClick()
        assertTrue(h.waitTimed { h.lastToast() == "운행 중인 주문이 있습니다." })
        // The refusal leaves the driver at work.
        assertEquals(1, r.store { driver(h.driverId).attend })
        main.finish()
    }

    @Test
    fun drawerShowsCallMoneySwitchesAutoAssignAndOpensScreens() {
        // Call money 12000 shows in the header with a thousands separator as 12,000 원. Under
        // company shopConfigFlag 0x20000 the auto-assign switch starts checked.
        val main = r.login { r.driver.callMoney = 12000; r.company.shopConfigFlag = 0x20000 }
        val drawer = main.findViewById<DrawerLayout>(R.id.root_layout)
        drawer.openDrawer(main.findViewById<View>(R.id.main_navigationView), false)
        h.settle()
        assertTrue(h.waitTimed { "12,000 원" in AppHarness.texts(header(main)).joinToString(" ") })
        val switch = header(main).findViewById<CompoundButton>(R.id.switchAutoAssignOrderNotUse)
        assertTrue(switch.isChecked)
        switch.performClick()
        // Clicking the switch sets bit 0x20 of the device's order option.
        assertEquals(0x20, ProjectDevice(h.app).readOrderOption() and 0x20)
        val menu = main.findViewById<NavigationView>(R.id.main_navigationView).menu
        // Each drawer item must start the named activity, compared by its simple class name.
        mapOf(R.id.drawer_menu_notice to "NoticeListActivity", R.id.drawer_menu_setting to "SettingActivity",
            R.id.drawer_menu_message_list to "MessageBoxActivity", R.id.drawer_menu_driver_info to "MyInfoActivity").forEach { (item, screen) ->
            menu.performIdentifierAction(item, 0)
            assertEquals(screen, h.waitForNext(main)!!.component!!.className.substringAfterLast('.'))
        }
        main.finish()
    }

    @Test
    fun backKeyAsksBeforeTheAppExits() {
        val main = r.login()
        // Services are started before the exit, and the check after the exit expects the returned
        // collection to be non-empty.
        val services = h.startServices()
        main.onBackPressedDispatcher.onBackPressed()
        assertEquals(main.getString(R.string.app_exit_message), dialogBody())
        // Cancel keeps the activity open, and a second back press followed by OK closes it.
        h.shownDialog()!!.findViewById<View>(R.id.btn_dialog_cancel).performClick()
        assertFalse(main.isFinishing)
        main.onBackPressedDispatcher.onBackPressed()
        h.shownDialog()!!.findViewById<View>(R.id.btn_dialog_ok).performClick()
        assertTrue(h.waitTimed { main.isFinishing })
        assertTrue(services.isNotEmpty())
    }

    @Test
    fun backKeyCanEndWorkBeforeTheAppExits() {
        val main = r.login()
        main.onBackPressedDispatcher.onBackPressed()
        // The dialog's centre button ends work (attend 0) and closes the app.
        h.shownDialog()!!.findViewById<View>(R.id.btn_dialog_center).performClick()
        assertTrue(h.waitTimed { r.store { driver(h.driverId).attend } == 0 && main.isFinishing })
    }

    @Test
    fun noticesPopUpAndTheServerCanCloseTheApp() {
        // The notice is posted before login so that it pops up when the screen opens. It may show
        // in a dialog or in the activity's own window, so both are searched.
        h.server.postNotice(h.companyId, "휴무 안내", "설날 연휴 휴무입니다")
        val main = r.login()
        assertTrue(h.waitTimed { AppHarness.texts(h.shownDialog()?.window?.decorView ?: main.window.decorView).any { it.contains("설날 연휴 휴무입니다") } })
        h.shownDialog()!!.dismiss()
        // A system message with the reload job shows its text; a shutdown closes the app.
        h.server.postSystemMessage(h.driverId, "안내", "설정을 다시 읽습니다", 4)
        assertTrue(h.waitTimed { h.lastToast() == "설정을 다시 읽습니다" })
        assertFalse(main.isFinishing)
        assertTrue(h.server.shutdownDriver(h.driverId, "종료", "관리자가 앱을 종료했습니다"))
        assertTrue(h.waitTimed { main.isFinishing })
    }

    @Test
    fun autoAssignOffersANearbyOrderAndOpensItsCard() {
        val main = r.login { r.company.shopConfigFlag = 0x20000 }
        // The driver stands 0.01° of latitude (about 1.1 km) north of the seeded shop that both
        // orders come from.
        r.gps(126.978, 37.5765)
        val far = r.newOrder("서울 종로구 종로 1")
        // With assign_step_data 500, thirty settle rounds bring no card. The order with 5000 is
        // offered within 15 rounds.
        h.server.editOrder(far, { it.assign_step = 1; it.assign_step_data = 500 })
        h.settle(30)
        assertEquals(null, h.nextIntent(main))
        val near = r.newOrder("서울 종로구 종로 2")
        h.server.editOrder(near, { it.assign_step = 1; it.assign_step_data = 5000 })
        val card = h.start<AssignActivity>(h.waitForNext(main, 15) ?: error("no auto card"))
        assertEquals(near, card.intent.getLongExtra(card.getString(R.string.key_id), 0))
        main.finish()
    }
}
