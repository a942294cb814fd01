package norsaria.driver.mobileapp.ui.card.nice_pg

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import norsaria.driver.mobileapp.R
import norsaria.driver.mobileapp.custom.CustomToastView
import norsaria.driver.mobileapp.`object`.ObjOrderCardPayResult
import norsaria.driver.mobileapp.ui.CardPaymentActivity
import norsaria.driver.mobileapp.ui.card.result.CardPayResultLog

/**
 * NICE PG 결제. Without data it opens the NICE PG payment (nicepg://pay) for the request in
 * AppDoc and waits; the PG answers through <app_schema>://nicepg into this screen, which sends the
 * result and hands it to the order card through AppDoc.mNiceResult.
 */
@AndroidEntryPoint
class ReceiveNicePG : Hilt_ReceiveNicePG() {

    private val viewModel: NiceViewModel by viewModels()
    /**
     * Order id of the payment this instance launched, or 0 if it launched none.
     */
    private var waitOrderId = 0L
    /**
     * Set once a reply has been handled, and onNiceResult ignores outcomes until then. After
     * recreation only nid is restored, which is all onNiceResult uses.
     */
    private var replyResult: ObjOrderCardPayResult? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The StateFlow first replays its current value, the default NiceResult with
                // orderId 0, which onNiceResult skips.
                viewModel.niceResultFlow.collect { onNiceResult(it) }
            }
        }

        if (null != savedInstanceState) {
            waitOrderId = savedInstanceState.getLong("waitOrderId")
            // getLong gives 0 for a missing key, so both a stored 0 and no key leave replyResult
            // null.
            savedInstanceState.getLong("replyNid").takeIf { 0L < it }?.let { replyResult = ObjOrderCardPayResult().apply { nid = it } }
        }

        val replyUri = intent.data
        if (null != replyUri) {
            // After recreation the reply has already been handled, so it is not processed or sent
            // again.
            if (null == savedInstanceState) onPayReply(replyUri)
        } else if (null == savedInstanceState) {
            startNicePg()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong("waitOrderId", waitOrderId)
        outState.putLong("replyNid", replyResult?.nid ?: 0L)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replies that reach a running instance arrive here. A new intent without data is ignored.
        intent.data?.let { onPayReply(it) }
    }

    override fun onResume() {
        super.onResume()
        // The answer reached another instance of this screen: the waiting one closes too.
        if (0L < waitOrderId && waitOrderId == appCore.appDoc.mNiceResult.orderId) {
            // For example, with waitOrderId 7, a reply handled by another instance sets
            // mNiceResult.orderId to 7, and this instance closes on its next resume.
            finish()
        }
    }

    private fun startNicePg() {
        val doc = appCore.appDoc
        val req = doc.mOrderCardPayRequestInfo
        val payInfo = doc.mOrderCardPayInfo
        // Refuses to start when the request or pay info is missing, or when the request nid
        // differs from the EXTRA_PAY_NID extra, which defaults to 0.
        if (null == req || null == payInfo || req.nid != intent.getLongExtra(CardPaymentActivity.EXTRA_PAY_NID, 0L)) {
            finish()
            return
        }
        // Set before the launch so that onPayReply can match the reply's oid against it.
        doc.nicePgReqNid = req.nid
        waitOrderId = req.order_id
        // The request nid goes out as oid and comes back in the reply. appNo is sent empty when
        // there is no cancel info.
        val uri = Uri.Builder().scheme("nicepg").authority("pay")
            .appendQueryParameter("oid", req.nid.toString())
            .appendQueryParameter("tranType", req.tran_type)
            .appendQueryParameter("amt", req.pay_amount.toString())
            .appendQueryParameter("goodsName", payInfo.order_num)
            .appendQueryParameter("buyerTel", payInfo.customer_tel_num)
            .appendQueryParameter("mid", payInfo.van_tid)
            .appendQueryParameter("appNo", doc.mOrderCardPayCancelInfo?.res_approval_num ?: "")
            .appendQueryParameter("returnURI", getString(R.string.app_schema) + "://nicepg")
            .build()
        try {
            // Any launch failure, such as no app handling the nicepg scheme, marks the order's
            // payment as failed, shows a toast and closes.
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: Exception) {
            doc.setCardPayFailOrder(req.order_id, req.van_company_id)
            CustomToastView.show(this, String.format(getString(R.string.failed_card_open_app), "NICE PG"))
            finish()
        }
    }

    /**
     * A reply for another request than the one waiting (nicePgReqNid) is ignored.
     */
    private fun onPayReply(uri: Uri) {
        val doc = appCore.appDoc
        val req = doc.mOrderCardPayRequestInfo
        // The oid must equal the waiting nid as a string; for example, nicePgReqNid 1234 accepts
        // only oid=1234. A value of 0 means nothing is waiting, so a second delivery of the same
        // reply closes without sending again.
        if (null == req || 0L == doc.nicePgReqNid || uri.getQueryParameter("oid") != doc.nicePgReqNid.toString()) {
            finish()
            return
        }
        // Cleared before the send, so the same reply cannot be handled twice.
        doc.nicePgReqNid = 0L
        val result = ObjOrderCardPayResult().apply {
            nid = req.nid
            order_id = req.order_id
            pay_type_category = req.type_category
            pay_type_cd = req.pay_type_cd
            pay_type_name = req.pay_type_name
            pay_amount = req.pay_amount
            res_van_id = req.van_company_id
            // The transaction, card, amount, result and approval fields are copied as raw query
            // strings. The rest come from the stored request.
            res_tran_num = uri.getQueryParameter("tid")
            res_tran_type = req.tran_type
            res_card_num = uri.getQueryParameter("cardNo")
            res_card_name = uri.getQueryParameter("cardName")
            res_total_amount = uri.getQueryParameter("amt")
            res_installment = req.installment.toString()
            res_result_cd = uri.getQueryParameter("resultCode")
            res_result_msg = uri.getQueryParameter("resultMsg")
            res_approval_num = uri.getQueryParameter("authCode")
            res_approval_date = uri.getQueryParameter("authDate")
            activity_result_message = res_result_msg
        }
        // Saved first, so a send that does not arrive is re-sent from the main screen.
        CardPayResultLog.saveCardPayResult(this, result, req.van_company_id)
        // Set only after the log is saved, so onNiceResult can delete that log entry by nid.
        replyResult = result
        // customer_cost counts as 0 when the pay info is gone.
        viewModel.sendPayResult(result, CardPaymentActivity.isOrderDonePayment(req, doc.mOrderCardPayInfo?.customer_cost ?: 0))
    }

    private fun onNiceResult(result: NiceResult) {
        // Outcomes that arrive before this instance has handled a reply are dropped, including the
        // initial default.
        val sent = replyResult ?: return
        if (0L >= result.orderId) return
        // A result that did not arrive stays in pay_log for the main screen's re-send.
        if (viewModel.isResultArrived) {
            // isResultArrived is true for any server answer, approved or not, so a rejected
            // payment's log is removed as well.
            CardPayResultLog.deleteCardPayLog(this, sent.nid)
        }
        // The error is emitted before the outcome, so it is already set when this reads it. A
        // blank value means there is no error.
        viewModel.errorMessageFlow.value.takeIf { it.isNotBlank() }?.let { CustomToastView.show(this, it) }
        // Setting mNiceResult also lets any other waiting instance close in its onResume.
        appCore.appDoc.mNiceResult = result
        finish()
    }
}
