/*
 * Lists each unpaid order amount as two text lines: the order number and shop name, then the
 * amount in won and the registration date.
 */
package norsaria.driver.mobileapp.ui

import norsaria.driver.mobileapp.R
import norsaria.driver.mobileapp.protocol_rest.ProtocolHttpRest

/**
 * Unpaid amounts (미수금) the driver still owes, per order.
 */
class CashMisuListActivity : RestListActivity() {
    override val titleRes = R.string.title_cash_misu_list
    override val protocol = ProtocolHttpRest.HTTP.CASH_MISU_LIST

    override fun rows(): List<String> = appCore.appDoc.mCashMisuList?.list.orEmpty().map {
        "${it.order_num} ${it.shop_name}\n${getString(R.string.text_amount_won, it.misu_amount.toString())}  ${it.reg_date}"
    }
}
