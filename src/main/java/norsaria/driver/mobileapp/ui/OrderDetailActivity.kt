package norsaria.driver.mobileapp.ui

import android.os.Bundle
import norsaria.driver.mobileapp.R
import norsaria.driver.mobileapp.appmain.AppCore
import norsaria.driver.mobileapp.ui.assign.AssignActivity
import norsaria.driver.mobileapp.ui.assign.model.OrderCheck

/**
 * 주문 상세 화면: the order card for AppDoc.getSelDetailOrder(). Older callers open it with no
 * extras, so the order id and type are taken from AppDoc here.
 */
class OrderDetailActivity : AssignActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        if (!intent.hasExtra(getString(R.string.key_id))) {
            intent.putExtra(getString(R.string.key_id), AppCore.getInstance()?.appDoc?.selDetailOrder?.order_id ?: 0L)
            intent.putExtra(getString(R.string.key_type), OrderCheck.OrderType.ORDER_DETAIL.typeName)
        }
        super.onCreate(savedInstanceState)
    }
}
