/*
 * Drives the drawer's screens under Robolectric against the harness's server, h. A test seeds the
 * server's store, runs until MainActivity, opens each screen from the drawer and checks its rows,
 * header and dialogs. It then reads the store again to see what the screen changed. Store changes
 * and reads are made inside synchronized(h.server.store()). Each opened screen is finished and
 * passed to h.closeFinished before the next one opens, and tearDown calls h.stop after every test.
 */
package norsaria.driver.mobileapp.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import dispatchstub.Store
import norsaria.driver.mobileapp.AppHarness
import norsaria.driver.mobileapp.R
import norsaria.driver.mobileapp.ui.main.MainActivity
import norsaria.driver.mobileapp.ui.message.chat.ChatActivity
import norsaria.driver.mobileapp.ui.recommendation_video.RecommendationVideoActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The drawer's list and money screens over the server's data. */
@RunWith(RobolectricTestRunner::class)
class DrawerScreensTest {
    private val h = AppHarness().agreed()

    @After
    fun tearDown() = h.stop()

    /**
     * Row texts are the adapter items' toString. A list with no adapter counts as zero rows, so a
     * screen that has not loaded gives an empty list instead of failing.
     */
    private fun rows(screen: Activity): List<String> {
        val list = screen.findViewById<ListView>(R.id.lvw_list)
        return (0 until (list.adapter?.count ?: 0)).map { list.adapter.getItem(it).toString() }
    }

    private fun <T : Activity> open(main: MainActivity, item: Int): T = h.openDrawerItem<T>(main, item).also { h.settle(10) }

    private fun close(screen: Activity) {
        screen.finish()
        h.closeFinished()
    }

    /** Types into the screen's input box and confirms it. */
    private fun answer(text: String) = h.shownDialog()!!.apply {
        (findViewById<ViewGroup>(R.id.lay_dialog_custom_view).getChildAt(0) as EditText).setText(text)
        // The dialog's custom view must hold the EditText as its first child; shownDialog()!!
        // fails the test when no dialog is up.
        findViewById<View>(R.id.btn_dialog_ok).performClick()
    }

    private fun header(screen: Activity) = screen.findViewById<TextView>(R.id.tvw_list_header).text.toString()

    private fun dialogBody() = h.shownDialog()?.findViewById<TextView>(R.id.tvw_dialog_body)?.text?.toString()

    @Test
    fun listScreensShowTheServersData() {
        val shop = h.server.addShop(h.companyId, "김밥천국", "0233334444", "서울 중구 세종대로 110", 126.978, 37.5665)
        // Seconds one day back serve as both the order's done time and the money log's time.
        val yesterday = System.currentTimeMillis() / 1000 - 86400
        synchronized(h.server.store()) {
            val done = h.server.createOrder(shop, "홍길동", "01055556666", "서울 종로구 종로 1", 126.98, 37.57, 15000, 4000)
            // State 6, this driver and a done time put the order in the past list and the daily
            // report, both matched against state_6's label.
            h.server.store().orders[done]!!.apply { state_cd = 6; driver_id = h.driverId; date_6_ticks_sec = yesterday.toInt() }
            h.server.store().moneyLogs.add(Store.MoneyLog().apply { nid = 77; driverId = h.driverId; memo = "완료 수수료 $done"; amount = -400; remain = 9600; regSec = yesterday })
        }
        h.server.postNotice(h.companyId, "휴무 안내", "내일 휴무")
        h.server.addVideo("안전모 착용", "https://videos.example/helmet")
        val main = h.runUntil(MainActivity::class.java)
        // ?. dismisses a dialog only if one is showing after start.
        h.shownDialog()?.dismiss()

        open<CashMisuListActivity>(main, R.id.drawer_menu_misu_list).also {
            // The amount is accepted with or without a thousands separator.
            assertTrue(rows(it).single().contains("김밥천국\n15,000원") || rows(it).single().contains("김밥천국\n15000원"))
            close(it)
        }
        open<OrderPastListActivity>(main, R.id.drawer_menu_past_list).also {
            assertTrue(rows(it).single().startsWith("[${it.getString(R.string.state_6)}]"))
            close(it)
        }
        open<NoticeListActivity>(main, R.id.drawer_menu_notice).also {
            assertTrue(rows(it).single().startsWith("휴무 안내\n"))
            // Tapping row 0 must open a dialog holding the notice body.
            it.findViewById<ListView>(R.id.lvw_list).performItemClick(null, 0, 0)
            assertEquals("내일 휴무", dialogBody())
            close(it)
        }
        open<HelpActivity>(main, R.id.drawer_menu_help).also {
            // take(2) checks only the first two rows.
            assertEquals(listOf("한빛 배달", "0212345678"), rows(it).take(2))
            close(it)
        }
        open<DriverCashPointListActivity>(main, R.id.drawer_menu_tongjang).also {
            assertTrue(rows(it).single().contains("완료 수수료"))
            close(it)
        }
        open<MyDailyReportActivity>(main, R.id.drawer_menu_report).also {
            assertTrue(rows(it).single().contains("${it.getString(R.string.state_6)} 1"))
            close(it)
        }
        open<RecommendationVideoActivity>(main, R.id.drawer_menu_recommendation_video).also {
            // The video list fills asynchronously, so it is polled. Once it has a row, the empty
            // view must be GONE; this screen is left open.
            assertTrue(h.waitUntil { "안전모 착용" in AppHarness.texts(it.findViewById(R.id.rvRecommendationVideo)) })
            assertEquals(View.GONE, it.findViewById<View>(R.id.layEmptyRecyclerView).visibility)
        }
    }

    @Test
    fun moneyAndPhraseScreensChangeTheServersData() {
        val other = h.server.addDriver(h.companyId, "박기사", "01099990000")
        synchronized(h.server.store()) {
            h.server.store().companies[h.companyId]!!.usePaymentTransfer = 1
            h.server.store().drivers[h.driverId]!!.apply { callMoney = 50000; pointMoney = 30000 }
        }
        val main = h.runUntil(MainActivity::class.java)
        // Waits until the app holds a call-money value before opening the send screen that shows
        // it.
        h.waitUntil { norsaria.driver.mobileapp.appmain.AppCore.getInstance().appDoc.mCallMoney != null }

        val send = open<SendCashToDriverActivity>(main, R.id.drawer_menu_move_cash)
        // Only the other driver is listed, as the name followed by "()".
        assertEquals(listOf("박기사 ()"), rows(send))
        assertEquals("콜머니 50,000 원", header(send))
        send.findViewById<ListView>(R.id.lvw_list).performItemClick(null, 0, 0)
        // 70000 is more than the 50,000 balance.
        answer("70000")
        // More than the balance: the server refuses and says why.
        assertTrue(h.waitUntil { dialogBody()?.startsWith("보낼 금액이 맞지 않습니다") == true })
        h.shownDialog()!!.dismiss()
        send.findViewById<ListView>(R.id.lvw_list).performItemClick(null, 0, 0)
        answer("7000")
        assertTrue(h.waitUntil { synchronized(h.server.store()) { h.server.store().drivers[other]!!.callMoney } == 7000 })
        // 50,000 minus 7,000 is 43,000, and the header must show the new balance.
        assertTrue(h.waitUntil { header(send) == "콜머니 43,000 원" })
        close(send)

        main.findViewById<View>(R.id.btnWithdraw).performClick()
        h.settle(2)
        val withdraw = h.startNext<CashPointRequestActivity>(main)
        // This header shows the point balance without a thousands separator, unlike the send
        // screen.
        assertTrue(h.waitUntil { header(withdraw).startsWith("포인트 30000원") })
        withdraw.findViewById<View>(R.id.btn_list_action).performClick()
        answer("20000")
        assertTrue(h.waitUntil { rows(withdraw).size == 1 })
        assertEquals(listOf(20000), synchronized(h.server.store()) { h.server.store().cashRequests.map { it.amount } })
        // 30000 minus the 20000 requested is 10000.
        assertTrue(h.waitUntil { header(withdraw).startsWith("포인트 10000원") })
        close(withdraw)

        val phrases = open<StandardTextList>(main, R.id.drawer_menu_standard)
        phrases.findViewById<View>(R.id.btn_list_action).performClick()
        answer("곧 도착합니다")
        assertEquals(listOf("곧 도착합니다"), rows(phrases))
        // The chat's phrase button offers the saved phrase (the server has none).
        val chat = open<ChatActivity>(main, R.id.drawer_menu_message)
        chat.findViewById<View>(R.id.btnStandardText).performClick()
        assertTrue(h.waitUntil { h.shownDialog()?.findViewById<ListView>(R.id.lvw_item)?.adapter?.getItem(0) == "곧 도착합니다" })
        h.shownDialog()!!.findViewById<ListView>(R.id.lvw_item).performItemClick(null, 0, 0)
        assertEquals("곧 도착합니다", chat.findViewById<EditText>(R.id.etChatMessage).text.toString())
        close(chat)
        // Tapping the saved phrase and confirming deletes it, leaving no rows.
        phrases.findViewById<ListView>(R.id.lvw_list).performItemClick(null, 0, 0)
        h.shownDialog()!!.findViewById<View>(R.id.btn_dialog_ok).performClick()
        assertEquals(emptyList<String>(), rows(phrases))
    }
}
