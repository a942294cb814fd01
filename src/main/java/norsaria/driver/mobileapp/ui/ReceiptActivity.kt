/*
 * Fills a read-only receipt view from the selected-order receipt held in appDoc and turns the raw
 * string fields into display text. It sends no request and writes nothing back.
 */
package norsaria.driver.mobileapp.ui

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import norsaria.driver.mobileapp.R
import norsaria.driver.mobileapp.tsutility.TsUtil
import norsaria.driver.mobileapp.ui.base.BaseActivity

/**
 * 영수증 화면: the receipt chosen on the order card or in the order list, handed over in
 * AppDoc.getSelOrderReceipt(). Without one the screen closes at once.
 */
class ReceiptActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val receipt = appCore.appDoc.selOrderReceipt
        // This check comes before setContentView, so the view lookups below never run against a
        // layout that was not set.
        if (null == receipt) {
            finish()
            return
        }
        setContentView(R.layout.activity_receipt)
        requireViewById<TextView>(R.id.tvwReceiptCardName).text = receipt.card_name
        // res_total_amount arrives as text. An empty or non-numeric value becomes 0 before
        // formatting, so "abc" is shown as formatMoney(0).
        requireViewById<TextView>(R.id.tvwReceiptAmount).text = TsUtil.formatMoney(receipt.res_total_amount.toIntOrNull() ?: 0)
        requireViewById<TextView>(R.id.tvwReceiptTranType).text =
            getString(if ("credit_cancel" == receipt.res_tran_type) R.string.receipt_tran_cancel else R.string.receipt_tran_pay)
        requireViewById<TextView>(R.id.tvwReceiptTranNum).text = receipt.res_tran_num
        requireViewById<TextView>(R.id.tvwReceiptApproval).text = "${receipt.res_approval_num} ${receipt.res_approval_date}"
        requireViewById<TextView>(R.id.tvwReceiptShop).text = "${receipt.shop_name} ${receipt.shop_biz_num}"
        requireViewById<Button>(R.id.btnReceiptClose).setOnClickListener { finish() }
    }
}
