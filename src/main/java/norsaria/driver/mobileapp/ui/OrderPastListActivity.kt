/*
 * Lists past orders as two lines each: the bracketed state name, order number and shop, then the
 * arrival place, address and customer cost in won.
 */
package norsaria.driver.mobileapp.ui

import norsaria.driver.mobileapp.R
import norsaria.driver.mobileapp.`object`.ObjOrder
import norsaria.driver.mobileapp.protocol_rest.ProtocolHttpRest

/**
 * The driver's orders of the last 30 days with their state.
 */
class OrderPastListActivity : RestListActivity() {
    override val titleRes = R.string.title_order_past_list
    override val protocol = ProtocolHttpRest.HTTP.PAST_ORDER_LIST

    override fun requestParams() = dateRangeParams(30)

    /**
     * ObjOrder.getStateStringId turns the numeric state_cd into a string resource for the label.
     */
    override fun rows(): List<String> = appCore.appDoc.mPastOrderList?.list.orEmpty().map {
        "[${getString(ObjOrder.getStateStringId(it.state_cd))}] ${it.order_num} ${it.shop_name}\n" +
                "${it.arv_locate_name} ${it.arv_locate_address}  ${getString(R.string.text_amount_won, it.customer_cost.toString())}"
    }
}
