package norsaria.driver.mobileapp.ui

import norsaria.driver.mobileapp.R
import norsaria.driver.mobileapp.protocol_rest.ProtocolHttpRest

/**
 * Movements of the driver's call money (적립금) over the last 30 days, with the balance after each.
 */
class DriverCashPointListActivity : RestListActivity() {
    override val titleRes = R.string.title_driver_cash_point_list
    override val protocol = ProtocolHttpRest.HTTP.DRIVER_CALLMONEY_LIST

    override fun requestParams() = dateRangeParams(30)

    override fun rows(): List<String> = appCore.appDoc.mDriverCallMoneyList?.list.orEmpty().map {
        "${it.reg_date}  ${it.memo}\n${getString(R.string.text_amount_won, it.amount.toString())} / ${getString(R.string.text_amount_won, it.remain.toString())}"
    }
}
