/*
 * Seeds two done orders for the driver, opens my info from the drawer and checks its two line
 * charts: the seven-day income chart and the done-count chart. The count chart is checked first by
 * day, then over three months, then by day again. Points are read from each chart's single data
 * set. Labels come from the x axis's own formatter and are compared with dates formatted in the
 * default locale and time zone.
 */
package norsaria.driver.mobileapp.ui

import android.view.View
import android.widget.TextView
import com.github.mikephil.charting.charts.LineChart
import norsaria.driver.mobileapp.AppHarness
import norsaria.driver.mobileapp.R
import norsaria.driver.mobileapp.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** My info and the done-order charts, from the drawer. */
@RunWith(RobolectricTestRunner::class)
class MyInfoActivityTest {
    private val h = AppHarness().agreed()

    @After
    fun tearDown() = h.stop()

    /**
     * The label the chart draws for index x.
     */
    private fun label(chart: LineChart, x: Int) = chart.xAxis.valueFormatter.getAxisLabel(x.toFloat(), chart.xAxis)

    private fun date(pattern: String, sec: Int) = java.text.SimpleDateFormat(pattern).format(java.util.Date(sec * 1000L))

    /**
     * Null while the chart has no data, so waitUntil keeps polling.
     */
    private fun points(chart: LineChart) = chart.data?.dataSets?.single()?.let { set -> (0 until set.entryCount).map { set.getEntryForIndex(it).y } }

    @Test
    fun showsMyInfoAndTheStatisticsOfBothPeriods() {
        val shop = h.server.addShop(h.companyId, "김밥천국", "0233334444", "서울 중구 세종대로 110", 126.978, 37.5665)
        val now = (System.currentTimeMillis() / 1000).toInt()
        synchronized(h.server.store()) {
            // Two orders done: today and 40 days ago (inside three months, outside seven days).
            listOf(now, now - 40 * 86400).forEach { at ->
                h.server.store().orders[h.server.createOrder(shop, "홍길동", "01055556666", "서울 종로구 종로 1", 126.98, 37.57, 15000, 4000)]!!
                    .apply { state_cd = 6; driver_id = h.driverId; date_6_ticks_sec = at }
            }
        }
        val main = h.runUntil(MainActivity::class.java)
        val screen = h.openDrawerItem<MyInfoActivity>(main, R.id.drawer_menu_driver_info)
        val count = screen.findViewById<LineChart>(R.id.ctDriverInfoCompleteOrderStatistics)
        val income = screen.findViewById<LineChart>(R.id.ctDrivingStatisticsRecent7DaysIncomeStatistics)
        // Only today's order falls within seven days, giving one point of 15000 and, in the count
        // chart, one point of 1.
        assertTrue(h.waitUntil { points(income) == listOf(15000f) })
        assertEquals(listOf(1f), points(count))
        assertEquals(date("MM/dd", now), label(income, 0))
        val texts = AppHarness.texts(screen.window.decorView)
        assertTrue(texts.containsAll(listOf("김기사", "한빛 배달", "오늘 완료", "1 건")))

        screen.findViewById<View>(R.id.tvDriverInfoBtnCompleteOrderStatisticsRecent3Months).performClick()
        // Over three months both orders count: one point per month, the older month first.
        assertTrue(h.waitUntil { points(count) == listOf(1f, 1f) })
        assertEquals(listOf(date("yy.MM", now - 40 * 86400), date("yy.MM", now)), listOf(label(count, 0), label(count, 1)))
        // Back to the first tab: its result is drawn again from what was kept.
        screen.findViewById<View>(R.id.tvDriverInfoBtnCompleteOrderStatisticsTrendByDay).performClick()
        h.settle(2)
        // After switching back there is no polling, only settle(2), so the day result must be
        // drawn again without waiting.
        assertEquals(listOf(1f), points(count))
    }
}
