/*
 * Checks the waiting list's rules: which orders it hides (standby, too far, outside the driver's
 * area), how it ranks own-company orders against other companies', and when taps or touches are
 * refused. Each test changes the driver or company in the store through r.login's block before the
 * screen starts. It then creates orders with known addresses and reads the list back through
 * addresses(). Refusals are seen as toasts, an unchanged order state, no next intent, or window
 * flags.
 */
package norsaria.driver.mobileapp.ui.main

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import dispatchstub.Store
import norsaria.driver.mobileapp.R
import norsaria.driver.mobileapp.ui.assign.AssignActivity
import norsaria.driver.mobileapp.ui.main.fragment.MainOrderListTabFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The rules of the waiting list: which orders it shows, in what order, and when a tap or a touch is refused. */
/** A tall screen, so that every row of a list is laid out. */
@Config(qualifiers = "h1600dp")
@RunWith(RobolectricTestRunner::class)
class OrderRulesTest {
    private val r = MainRun()
    private val h = r.h
    private val waiting = MainOrderListTabFragment::class.java

    @After
    fun tearDown() = h.stop()

    /**
     * Reduces each row to the first known address fragment it contains; a row with none of them
     * makes first throw.
     */
    private fun addresses() = r.rows(waiting).map { row -> listOf("종로 1", "종로 2", "역삼동 3", "독막로 4").first { row.contains(it) } }

    @Test
    fun standbyAndFarOrdersAreHidden() {
        val main = r.login()
        // The driver is placed at the seeded shop's point (126.978, 37.5665).
        r.gps(126.978, 37.5665)
        val farShop = h.server.addShop(h.companyId, "강남분식", "0211112222", "서울 강남구 테헤란로 1", 127.03, 37.50)
        r.newOrder("서울 종로구 종로 1")
        val standby = r.newOrder("서울 종로구 종로 2")
        // Extra flag bit 0x4000 is set on this order, and it is expected on no list.
        h.server.editOrder(standby) { it.extra_flag = it.extra_flag or 0x4000 }
        // The far shop is 0.0665° south and 0.052° east of the driver, about 7.4 km and 4.6 km, so
        // roughly 8.7 km away. It is listed until the 1km radius is chosen.
        h.server.createOrder(farShop, "홍길동", "01055556666", "서울 강남구 역삼동 3", 127.04, 37.50, 15000, 4000)
        assertTrue(h.waitTimed { addresses().sorted() == listOf("역삼동 3", "종로 1") })
        main.findViewById<View>(R.id.tvw_distance).performClick()
        r.choose("1km")
        assertTrue(h.waitTimed { addresses() == listOf("종로 1") })
        main.finish()
    }

    @Test
    fun ordersOutsideTheDriversAreaAreHidden() {
        val main = r.login {
            r.driver.configFlag = 0x80 or 0x400
            // The polygon spans longitude 126.97–126.99 and latitude 37.56–37.58, which holds the
            // default order point (126.98, 37.57) but not 126.94, 37.55.
            h.server.store().areas.add(Store.Area().apply { nid = 5; driverId = h.driverId; name = "종로"; polygon = "POLYGON ((126.97 37.56, 126.99 37.56, 126.99 37.58, 126.97 37.58, 126.97 37.56))" })
        }
        r.newOrder("서울 마포구 독막로 4", 126.94, 37.55)
        r.newOrder("서울 종로구 종로 1")
        assertTrue(h.waitTimed { addresses() == listOf("종로 1") })
        main.finish()
    }

    @Test
    fun ownCompanyOrdersComeFirstAndTheTypeFilterSplitsCompanies() {
        val other = h.server.addCompany("두리 퀵", "0299998888", h.companyId)
        val otherShop = h.server.addShop(other, "두리분식", "0277778888", "서울 마포구 독막로 1", 126.93, 37.55)
        val main = r.login { r.company.level1Id = h.companyId }
        h.server.createOrder(otherShop, "홍길동", "01055556666", "서울 마포구 독막로 4", 126.94, 37.55, 15000, 4000)
        r.newOrder("서울 종로구 종로 1")
        // The own company's order is listed first even though it was created after the other
        // company's.
        assertTrue(h.waitTimed { addresses() == listOf("종로 1", "독막로 4") })
        main.findViewById<View>(R.id.tvw_show_order_type).performClick()
        r.choose("타사콜")
        assertTrue(h.waitTimed { addresses() == listOf("독막로 4") })
        main.findViewById<View>(R.id.tvw_show_order_type).performClick()
        r.choose("자사콜")
        assertTrue(h.waitTimed { addresses() == listOf("종로 1") })
        main.finish()
    }

    @Test
    fun tapsAreRefusedInsideTheClickLockAndAtTheRunningLimit() {
        val main = r.login { r.company.orderClickLockSec = 60; r.company.orderMaxRunningCount = 1 }
        val locked = r.newOrder("서울 종로구 종로 1")
        assertTrue(h.waitTimed { r.row(waiting, "종로 1") != null })
        r.row(waiting, "종로 1")!!.performClick()
        // Within the 60-second click lock after the order was created, the tap is refused with a
        // countdown toast, and the order keeps state_cd 2.
        assertTrue(h.lastToast()!!.endsWith("초 후에 선택할 수 있습니다."))
        assertEquals(2, r.store { order(locked).state_cd })
        // At the running limit no order is taken (checked before the lock).
        h.server.assignOrder(r.newOrder("서울 종로구 종로 2"), h.driverId)
        h.waitForNext(main)?.let { h.start<AssignActivity>(it).finish(); h.closeFinished() }
        // Gives the app time to learn of its running order before the tap.
        h.settle(10)
        r.row(waiting, "종로 1")!!.performClick()
        assertEquals(main.getString(R.string.fail_order_running_count_max), h.lastToast())
        assertEquals(null, h.nextIntent(main))
        main.finish()
    }

    @Test
    fun tooManyTouchesOnAnEmptyListLockTheScreen() {
        val main = r.login { r.driver.clickSecLimit = 3; r.driver.clickCountLimit = 2; r.driver.clickLockLimit = 1 }
        val empty = main.supportFragmentManager.fragments.first { waiting.isInstance(it) }.requireView().findViewById<View>(R.id.view_empty)
        repeat(3) {
            val now = SystemClock.uptimeMillis()
            // Each pair is a down and an up at the same timestamp, so the three taps fall together
            // against clickCountLimit 2.
            empty.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
            empty.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5f, 5f, 0))
        }
        // The window is made untouchable right away and a dialog is shown; the flag then clears
        // after a wait.
        assertTrue(main.window.attributes.flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE != 0)
        assertTrue(h.shownDialog() != null)
        assertTrue(h.waitTimed { main.window.attributes.flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE == 0 })
        main.finish()
    }
}
