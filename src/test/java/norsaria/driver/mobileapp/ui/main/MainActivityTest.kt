/*
 * Runs the main screen's order tabs end to end. Each test logs the seeded driver in with r.login,
 * whose block edits the server's store before MainActivity starts. It then creates, assigns or
 * edits orders on the server and polls tab labels and rows with waitTimed until the app catches
 * up. Rows are the visible texts of each list row joined together, so the assertions match on
 * address fragments. Server effects such as driver_id and state_cd are read back through r.store,
 * which holds the store's lock while reading.
 */
package norsaria.driver.mobileapp.ui.main

import android.view.View
import android.widget.EditText
import norsaria.driver.mobileapp.AppHarness
import norsaria.driver.mobileapp.R
import norsaria.driver.mobileapp.appmain.AppCore
import norsaria.driver.mobileapp.ui.assign.AssignActivity
import norsaria.driver.mobileapp.ui.main.fragment.MainDoneListTabFragment
import norsaria.driver.mobileapp.ui.main.fragment.MainOrderListTabFragment
import norsaria.driver.mobileapp.ui.main.fragment.MainRunListTabFragment
import norsaria.driver.mobileapp.ui.mapv2.MapActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The main screen's order tabs, from the launcher, with orders made on the stand-in server. */
/** A tall screen, so that every row of a list is laid out. */
@Config(qualifiers = "h1600dp")
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * A new MainRun for each test gives a fresh harness, server and seeded shop; h is that same
     * harness.
     */
    private val r = MainRun()
    private val h = r.h

    @After
    fun tearDown() = h.stop()

    /**
     * These fragment classes let r.rows and r.row pick the waiting or running list out of the
     * activity's fragments.
     */
    private val waiting = MainOrderListTabFragment::class.java
    private val running = MainRunListTabFragment::class.java

    @Test
    fun tabsCountWaitingAndRunningOrders() {
        val main = r.login()
        val first = r.newOrder("서울 종로구 종로 1")
        r.newOrder("서울 종로구 종로 2")
        // "total (own company)"
        assertTrue(h.waitTimed { r.tabText(0) == "2 (2)" && r.rows(waiting).size == 2 })
        // Once the first order is assigned to this driver, the waiting label drops from 2 (2) to 1
        // (1) and the running tab counts 1.
        h.server.assignOrder(first, h.driverId)
        assertTrue(h.waitTimed { r.tabText(0) == "1 (1)" && r.tabText(1) == "1" })
        assertEquals(listOf(true), r.rows(running).map { it.contains("서울 종로구 종로 1") })
        main.finish()
    }

    @Test
    fun waitingListFiltersByTypeSortsAndSearches() {
        // Bit 0x10 is set on the driver's configFlag before login, and stays set for the type,
        // sort and search steps below.
        val main = r.login { r.driver.configFlag = r.driver.configFlag or 0x10 }
        r.newOrder("서울 종로구 종로 1")
        r.newOrder("서울 마포구 독막로 2")
        assertTrue(h.waitTimed { r.rows(waiting).size == 2 })
        // Other companies' orders only: this company's orders leave the list.
        main.findViewById<View>(R.id.tvw_show_order_type).performClick()
        r.choose("타사콜")
        // Both orders come from the seeded shop of the driver's own company, so this filter
        // empties the list.
        assertTrue(h.waitTimed { r.rows(waiting).isEmpty() })
        main.findViewById<View>(R.id.tvw_show_order_type).performClick()
        r.choose("전체콜")
        assertTrue(h.waitTimed { r.rows(waiting).size == 2 })
        // Newest first.
        main.findViewById<View>(R.id.tvw_order_sorting).performClick()
        r.choose("접수순▼")
        // The 마포구 order was created second, so newest first puts it on top, which gives [true,
        // false].
        assertTrue(h.waitTimed { r.rows(waiting).map { it.contains("마포구") } == listOf(true, false) })
        // Search by address.
        main.findViewById<View>(R.id.tvw_order_search).performClick()
        // shownDialog looks up the dialog on screen on each call, and the text must be set before
        // OK is pressed.
        h.shownDialog()!!.findViewById<EditText>(R.id.edt_input_address).setText("종로")
        h.shownDialog()!!.findViewById<View>(R.id.btn_dialog_ok).performClick()
        assertTrue(h.waitTimed { r.rows(waiting).size == 1 && r.rows(waiting)[0].contains("종로 1") })
        main.finish()
    }

    @Test
    fun waitingListSortsFollowTheirLabels() {
        val main = r.login()
        // A: near shop, far arrival; B (later): far shop, near arrival. The driver stands at A's shop.
        val near = h.server.addShop(h.companyId, "하늘떡집", "0211112222", "서울 종로구 종로 5", 126.98, 37.57)
        val far = h.server.addShop(h.companyId, "가나김밥", "0233335555", "서울 강남구 역삼동 5", 127.10, 37.50)
        h.server.createOrder(near, "홍길동", "01055556666", "서울 강남구 역삼동 1", 127.10, 37.50, 15000, 4000)
        h.server.createOrder(far, "홍길동", "01055556666", "서울 종로구 종로 1", 126.98, 37.57, 15000, 4000)
        assertTrue(h.waitTimed { r.rows(waiting).size == 2 })
        // Picks a sort label, then reads the list top to bottom as A for the 역삼동 1 row and B for
        // any other row; the label doubles as the assertion message.
        fun sortsAs(label: String, expected: String) {
            main.findViewById<View>(R.id.tvw_order_sorting).performClick()
            r.choose(label)
            assertTrue(label, h.waitTimed { r.rows(waiting).joinToString("") { if ("역삼동 1" in it) "A" else "B" } == expected })
        }
        // By shop name, 가나김밥 (B's shop) comes before 하늘떡집 (A's) when ascending, so BA; the
        // descending label gives AB.
        sortsAs("가나다▲ (가맹점명)", "BA")
        sortsAs("자사+접수순▼", "BA")
        // Puts the driver exactly at A's shop, so by distance A is at 0 and B's shop is 0.12° east
        // and 0.07° south.
        r.gps(126.98, 37.57)
        sortsAs("거리순", "AB")
        sortsAs("가나다▼ (가맹점명)", "AB")
        sortsAs("긴급순", "AB")
        sortsAs("자사+거리순", "AB")
        main.finish()
    }

    @Test
    fun chosenCompaniesFilterTheListAndAreKeptForTheNextStart() {
        val other = h.server.addCompany("두리 퀵", "0299998888", h.companyId)
        val otherShop = h.server.addShop(other, "두리분식", "0277778888", "서울 마포구 독막로 1", 126.93, 37.55)
        val main = r.login { r.company.level1Id = h.companyId; r.company.driverConfigFlag = 0x80000 }
        h.server.createOrder(otherShop, "홍길동", "01055556666", "서울 마포구 독막로 4", 126.94, 37.55, 15000, 4000)
        r.newOrder("서울 종로구 종로 1")
        assertTrue(h.waitTimed { r.rows(waiting).size == 2 })
        main.findViewById<View>(R.id.tvw_call_company).performClick()
        // Gives the company dialog time to lay out its rows before they are searched.
        h.settle(2)
        val companies = h.shownDialog()!!.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerOrderView)
        // Finds the row that mentions the second company and ticks its check box, so that after OK
        // only 독막로 4 is listed.
        val row = (0 until companies.childCount).map { companies.getChildAt(it) }.first { "두리 퀵" in AppHarness.texts(it).joinToString() }
        row.findViewById<android.widget.CheckBox>(R.id.chk_value).isChecked = true
        h.shownDialog()!!.findViewById<View>(R.id.btn_dialog_ok).performClick()
        assertTrue(h.waitTimed { r.rows(waiting).size == 1 && r.rows(waiting)[0].contains("독막로 4") })
        val banner = { a: MainActivity -> a.findViewById<android.widget.TextView>(R.id.tvw_main_notify).text.toString() }
        assertTrue(banner(main).contains("두리 퀵"))
        // Kept in the app's database (sel_company_list): the next start shows the same choice.
        main.finish()
        // Clears the finished activity so that runUntil starts a new MainActivity.
        h.closeFinished()
        val again = h.runUntil(MainActivity::class.java)
        // r.rows reads from r.main, so it must point at the new activity.
        r.main = again
        assertTrue(h.waitTimed { banner(again).contains("두리 퀵") && r.rows(waiting).size == 1 })
        again.finish()
    }

    @Test
    fun tappingAWaitingOrderAsksTheServerAndOpensItsCard() {
        val main = r.login { r.company.driverConfigFlag = 0x800 }
        val taken = r.newOrder("서울 종로구 종로 1")
        val free = r.newOrder("서울 종로구 종로 2")
        assertTrue(h.waitTimed { r.rows(waiting).size == 2 })
        // Another driver took it a moment ago: the server refuses and the order leaves the list.
        val other = h.server.addDriver(h.companyId, "박기사", "01077778888")
        // This changes only the store, so the app keeps listing the order until the tap asks the
        // server about it.
        r.store { order(taken).state_cd = 3; order(taken).driver_id = other }
        r.row(waiting, "종로 1")!!.performClick()
        assertTrue(h.waitTimed { r.rows(waiting).size == 1 })
        assertEquals(null, h.nextIntent(main))
        r.row(waiting, "종로 2")!!.performClick()
        // The second tap makes the main screen start AssignActivity, with the chosen order's id
        // under key_id.
        val card = h.start<AssignActivity>(h.waitForNext(main) ?: error("no card"))
        assertEquals(free, card.intent.getLongExtra(card.getString(R.string.key_id), 0))
        assertEquals(h.driverId, r.store { order(free).driver_id })
        assertEquals(3, r.store { order(free).state_cd })
        main.finish()
    }

    @Test
    fun runningOrdersOpenTheirCardAndMapAndSwipeToTheNextState() {
        // The swipe is on with option bit 0x4000000.
        norsaria.driver.mobileapp.ProjectDevice(h.app).writeOrderOption(0x4000000)
        val main = r.login()
        val id = r.newOrder("서울 종로구 종로 1")
        h.server.assignOrder(id, h.driverId)
        // The assignment may itself open the order's card. If it does, the card is finished and
        // cleared so that later waitForNext calls see only the intents from the taps.
        h.waitForNext(main)?.let { h.start<AssignActivity>(it).finish(); h.closeFinished() }
        assertTrue(h.waitTimed { r.row(running, "종로 1") != null })
        r.row(running, "종로 1")!!.performClick()
        assertEquals(AssignActivity::class.java.name, h.waitForNext(main)!!.component!!.className)
        r.row(running, "종로 1")!!.findViewById<View>(R.id.lay_map).performClick()
        assertEquals(MapActivity::class.java.name, h.waitForNext(main)!!.component!!.className)
        // Calls the list's swipe callback as a left swipe on the row, with no touch events
        // involved.
        r.swipe(running, "종로 1")
        assertTrue(h.waitTimed { r.store { order(id).state_cd } == 5 })
        // The app's own copy of the order in mRecvOrderPool must follow the server to state 5.
        assertTrue(h.waitTimed { AppCore.getInstance().appDoc.mRecvOrderPool.get(id)?.state_cd == 5 })
        main.finish()
    }

    @Test
    fun doneOrdersAreListedAndSorted() {
        val main = r.login()
        val done = MainDoneListTabFragment::class.java
        listOf("서울 종로구 종로 1", "서울 종로구 종로 2").forEachIndexed { i, address ->
            h.server.editOrder(r.newOrder(address)) {
                // Completion times are 100 and 99 seconds ago for i = 0 and 1, so 종로 1 finished
                // first. Ascending lists it on top, and descending lists it last.
                it.state_cd = 6; it.driver_id = h.driverId; it.date_6_ticks_sec = (System.currentTimeMillis() / 1000 - 100 + i).toInt()
            }
        }
        main.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabs).getTabAt(2)!!.select()
        assertTrue(h.waitTimed { r.rows(done).size == 2 })
        main.findViewById<View>(R.id.tvwOrderDoneSorting).performClick()
        r.choose("완료순▲")
        assertTrue(h.waitTimed { r.rows(done).map { it.contains("종로 1") } == listOf(true, false) })
        main.findViewById<View>(R.id.tvwOrderDoneSorting).performClick()
        r.choose("완료순▼")
        assertTrue(h.waitTimed { r.rows(done).map { it.contains("종로 1") } == listOf(false, true) })
        main.finish()
    }
}
