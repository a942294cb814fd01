/*
 * Shows the shop, departure, arrival and customer cost of the order in appDoc.selDupOrder. The
 * order button sends that order's id as an Order_Duplicate request, and the reply handler runs on
 * the main looper. A positive ret_cd shows a toast, clears selDupOrder and closes the screen; any
 * other outcome shows a message and keeps the screen open.
 */
package norsaria.driver.mobileapp.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.widget.Button
import android.widget.TextView
import norsaria.driver.mobileapp.R
import norsaria.driver.mobileapp.custom.CustomToastView
import norsaria.driver.mobileapp.event.IAppNotify
import norsaria.driver.mobileapp.protocol_rest.ProtocolHttpRest
import norsaria.driver.mobileapp.tsutility.TsUtil
import norsaria.driver.mobileapp.ui.base.BaseActivity

/**
 * 주문 복사 화면: shows the done order handed over in AppDoc.getSelDupOrder() and asks the server
 * for a copy of it (Order_Duplicate).
 */
class OrderDupActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val order = appCore.appDoc.selDupOrder
        // A missing order, or an id of zero or below, closes the screen before any layout is set.
        if (null == order || 0L >= order.order_id) {
            finish()
            return
        }
        setContentView(R.layout.activity_order_dup)
        requireViewById<TextView>(R.id.tvwDupShopName).text = order.shop_name
        requireViewById<TextView>(R.id.tvwDupDptLocate).text = order.dpt_locate_name
        // A null memo becomes an empty string, so the text never shows "null".
        requireViewById<TextView>(R.id.tvwDupArvLocate).text = "${order.arv_locate_name} ${order.arv_locate_memo ?: ""}"
        requireViewById<TextView>(R.id.tvwDupCustomerCost).text = TsUtil.formatMoney(order.customer_cost)
        requireViewById<Button>(R.id.btnDupCancel).setOnClickListener { finish() }
        requireViewById<Button>(R.id.btnDupOrder).setOnClickListener { requestOrderDuplicate(order.order_id) }
    }

    private fun requestOrderDuplicate(orderId: Long) {
        displayLoading(true, false)
        appCore.onRequestJsonData(ProtocolHttpRest.HTTP.ORDER_DUPLICATE, null, arrayOf("order_id=$orderId"), null, false, object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                displayLoading(false)
                val result = appCore.appDoc.mProcedureResult
                // Anything other than a WEB_RECV_JSON message, or no procedure result, counts as
                // failure. The message object's text is shown, or the network error string when
                // that text is null.
                if (IAppNotify.APP_NOTIFY.WEB_RECV_JSON.ordinal != msg.what || null == result) {
                    showMessageBox(msg.obj?.toString() ?: getString(R.string.failed_network_error))
                } else if (0 < result.ret_cd) {
                    CustomToastView.show(this@OrderDupActivity, getString(R.string.order_dup_success))
                    // Cleared so that a later opening of this screen without a new order finishes
                    // at once.
                    appCore.appDoc.selDupOrder = null
                    finish()
                } else {
                    showMessageBox(result.ret_msg)
                }
            }
        })
    }
}
