/*
 * Shows one two-line row per reported day: the date with done and cancelled counts, then the shop
 * cost and driver fee in won.
 */
package norsaria.driver.mobileapp.ui

import norsaria.driver.mobileapp.R
import norsaria.driver.mobileapp.protocol_rest.ProtocolHttpRest

/**
 * Per-day totals of the last 30 days: done and cancelled orders, shop cost and driver fee.
 */
class MyDailyReportActivity : RestListActivity() {
    override val titleRes = R.string.title_my_daily_report
    override val protocol = ProtocolHttpRest.HTTP.DRIVER_DAILY_REPORT

    override fun requestParams() = dateRangeParams(30)

    /**
     * The state_6 and state_7 strings label the done and cancelled counts. A missing report gives
     * an empty list.
     */
    override fun rows(): List<String> = appCore.appDoc.mMyDailyReport?.list.orEmpty().map {
        "${it.report_date}  ${getString(R.string.state_6)} ${it.done_count} / ${getString(R.string.state_7)} ${it.cancel_count}\n" +
                "${getString(R.string.text_amount_won, it.shop_cost.toString())}  ${getString(R.string.text_driver_fee)} ${getString(R.string.text_amount_won, it.driver_fee.toString())}"
    }
}
