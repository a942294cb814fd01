package norsaria.driver.mobileapp.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import norsaria.driver.mobileapp.R
import norsaria.driver.mobileapp.appmain.AppCore
import norsaria.driver.mobileapp.custom.CustomToastView
import norsaria.driver.mobileapp.databinding.ActivityCardPayResultBinding
import norsaria.driver.mobileapp.event.IAppNotify
import norsaria.driver.mobileapp.model.PayStart
import norsaria.driver.mobileapp.`object`.ObjOrderCardPayRequestInfo
import norsaria.driver.mobileapp.`object`.ObjOrderCardPayResult
import norsaria.driver.mobileapp.protocol_rest.ProtocolHttpRest
import norsaria.driver.mobileapp.tsutility.TsUtil
import norsaria.driver.mobileapp.ui.base.BaseActivity
import norsaria.driver.mobileapp.ui.card.finpay.ObjCardFinPay
import norsaria.driver.mobileapp.ui.card.kicc.ObjCardPayKicc
import norsaria.driver.mobileapp.ui.card.kis.ObjCardPayKis
import norsaria.driver.mobileapp.ui.card.koces.ISPData
import norsaria.driver.mobileapp.ui.card.koces.ObjCardPayKoces
import norsaria.driver.mobileapp.ui.card.kovan.ObjCardPayKoVan
import norsaria.driver.mobileapp.ui.card.ksnet.ObjCardPayKsNet
import norsaria.driver.mobileapp.ui.card.mcpay.ObjCardPayMcPay
import norsaria.driver.mobileapp.ui.card.mcpay.RetAct
import norsaria.driver.mobileapp.ui.card.nice.ObjCardPayNice
import norsaria.driver.mobileapp.ui.card.nice_pg.ReceiveNicePG
import norsaria.driver.mobileapp.ui.card.result.CardPayResultLog

/**
 * 카드 결제 화면. Started with a payment nid, it starts the VAN app chosen in the pay dialog with
 * the request AppDoc holds (mOrderCardPayRequestInfo / mOrderCardPayInfo / mOrderCardPayCancelInfo),
 * takes its answer (activity result or the <app_schema> deep link), and sends every queued result
 * to the server. Started without a nid, it re-sends the results of pay_log that did not arrive.
 */
class CardPaymentActivity : BaseActivity() {

    companion object {
        const val EXTRA_PAY_NID = "pay_nid"
        private const val MCPAY_ACTION = "com.mcpay.call.PAYMENT"
        private const val NICE_PG_VAN_ID = 18

        /**
         * The screen that runs a started payment, or null for PayStart(0) and for a payment whose
         * request AppDoc no longer holds (already ended, e.g. when the flow is collected again).
         */
        @JvmStatic
        fun getPayStartIntent(context: Context, payStart: PayStart): Intent? {
            if (0L >= payStart.nid || AppCore.getInstance()?.appDoc?.mOrderCardPayRequestInfo?.nid != payStart.nid) return null
            val target = if (NICE_PG_VAN_ID == payStart.vanId) ReceiveNicePG::class.java else CardPaymentActivity::class.java
            return Intent(context, target).putExtra(EXTRA_PAY_NID, payStart.nid)
        }

        /**
         * Only a whole-amount card payment completes the order; a partial payment or a cancel
         * leaves it as it is.
         */
        @JvmStatic
        fun isOrderDonePayment(reqInfo: ObjOrderCardPayRequestInfo, customerCost: Int): Boolean {
            return "credit" == reqInfo.tran_type && reqInfo.pay_amount == customerCost
        }
    }

    private val binding: ActivityCardPayResultBinding by lazy {
        DataBindingUtil.setContentView<ActivityCardPayResultBinding>(this, R.layout.activity_card_pay_result)
    }

    private var payNid = 0L
    private var payOrderId = 0L
    private var isOrderDone = false
    private var isSending = false
    private var sendCount = 0
    private val failedList = ArrayList<ObjOrderCardPayResult>()

    private val startVanActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onVanResult(result)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.btnResendPayment.setOnClickListener { onResendClick() }
        payNid = intent.getLongExtra(EXTRA_PAY_NID, 0L)

        val replyUri = intent.data
        if (null != replyUri) {
            // A VAN app answered through the deep link into a new screen: the result is queued
            // and the screen that started the payment sends it.
            onVanReply(replyUri)
            finish()
            return
        }
        if (null == savedInstanceState && 0L < payNid) {
            startVanApp()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent.data?.let { onVanReply(it) }
    }

    override fun onResume() {
        super.onResume()
        sendPayResults()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (isSending) return
        finishPayment()
    }

    private fun startVanApp() {
        val doc = appCore.appDoc
        val req = doc.mOrderCardPayRequestInfo
        val payInfo = doc.mOrderCardPayInfo
        if (null == req || null == payInfo || req.nid != payNid) {
            finishPayment()
            return
        }
        payOrderId = req.order_id
        binding.tvwPaymentAmount.text = TsUtil.formatMoney(req.pay_amount)
        binding.tvwPaymentProgress.text = getString(R.string.card_pay_progress)

        val vanId = req.van_company_id
        val approval = doc.mOrderCardPayCancelInfo
        val isCancel = null != approval
        try {
            when (vanId) {
                1, 2 -> startActivity(if (isCancel) ObjCardPayKoces.getPayCancelActivityStartIntent(this, approval, payInfo, false)
                    else ObjCardPayKoces.getPayRequestActivityStartIntent(this, req, req.installment, payInfo, false))
                3, 13, 16 -> startVanActivityResult.launch(if (isCancel) ObjCardPayKicc.getPayCancelActivityStartIntent(this, approval, payInfo)
                    else ObjCardPayKicc.getPayRequestActivityStartIntent(this, req, req.installment, payInfo))
                5 -> startActivity(if (isCancel) ObjCardFinPay.getPayCancelActivityStartIntent(this, approval, payInfo)
                    else ObjCardFinPay.getPayRequestActivityStartIntent(this, req, req.installment, payInfo))
                6 -> startActivity(if (isCancel) ObjCardPayNice.getPayCancelActivityStartIntent(this, approval, payInfo)
                    else ObjCardPayNice.getPayRequestActivityStartIntent(this, req, req.installment, payInfo))
                7, 12 -> startVanActivityResult.launch(if (isCancel) ObjCardPayKis.getPayCancelActivityStartIntent(this, approval, payInfo, vanId)
                    else ObjCardPayKis.getPayRequestActivityStartIntent(this, req, req.installment, payInfo, vanId))
                8 -> startActivity(if (isCancel) ObjCardPayKoVan.getPayCancelActivityStartIntent(this, approval, payInfo)
                    else ObjCardPayKoVan.getPayRequestActivityStartIntent(this, req, req.installment, payInfo))
                9 -> {
                    // McPay answers to RetAct, the class named inside the request.
                    val bean = if (isCancel) ObjCardPayMcPay.getPayCancelActivityStartIntent(this, approval, payInfo)
                        else ObjCardPayMcPay.getPayRequestActivityStartIntent(this, req, req.installment, payInfo, req.nid)
                    doc.setPaymentInfoBean(bean)
                    startActivity(Intent(MCPAY_ACTION).putExtra(RetAct.EXTRA_PAYMENT_INFO, bean))
                }
                10 -> startVanActivityResult.launch(if (isCancel) ObjCardPayKsNet.getPayCancelActivityStartIntentPG(this, approval, payInfo)
                    else ObjCardPayKsNet.getPayRequestActivityStartIntentPG(this, req, req.installment, payInfo))
                11 -> startVanActivityResult.launch(if (isCancel) ObjCardPayKsNet.getPayCancelActivityStartIntentVAN(this, approval, payInfo)
                    else ObjCardPayKsNet.getPayRequestActivityStartIntentVAN(this, req, req.installment, payInfo))
                else -> throw IllegalArgumentException("van $vanId")
            }
        } catch (e: Exception) {
            // No app answers the call (or the VAN is unknown): the payment fails on this VAN.
            doc.setCardPayFailOrder(req.order_id, vanId)
            CustomToastView.show(this, String.format(getString(R.string.failed_card_open_app), ObjOrderCardPayRequestInfo.getVanAppName(vanId)))
            finishPayment()
        }
    }

    /**
     * KICC, KIS and KSNET answer with an activity result. No data means the payment did not
     * happen, which marks this VAN as failed for the order.
     */
    private fun onVanResult(result: ActivityResult) {
        val req = appCore.appDoc.mOrderCardPayRequestInfo ?: return
        val data = result.data
        if (Activity.RESULT_OK != result.resultCode || null == data) {
            appCore.appDoc.setCardPayFailOrder(req.order_id, req.van_company_id)
            finishPayment()
            return
        }
        val orderResult = when (req.van_company_id) {
            3, 13, 16 -> ObjCardPayKicc.getOrderCardPayResultKicc(req, ObjCardPayKicc.getPayRequestResultData(data), req.van_company_id)
            7, 12 -> ObjCardPayKis.getOrderCardPayResultKis(req, ObjCardPayKis.getPayRequestResultData(getResultMap(data)))
            else -> ObjCardPayKsNet.getOrderCardPayResultKsNet(req, ObjCardPayKsNet.getPayRequestResultData(data.extras ?: Bundle(), getResultMap(data)), req.van_company_id)
        }
        queueResult(req, orderResult)
    }

    /**
     * FinPay (finfay), Koces (default) and KoVan (pay) answer through <app_schema>://host.
     */
    private fun onVanReply(uri: Uri) {
        val req = appCore.appDoc.mOrderCardPayRequestInfo ?: return
        val orderResult = try {
            when (uri.host) {
                "finfay" -> ObjCardFinPay.getOrderCardPayResultFinPay(req, ObjCardFinPay.getPayRequestResultData(uri, req.pay_amount))
                "default" -> ObjCardPayKoces.getOrderCardPayResultKoces(req, ObjCardPayKoces.getPayRequestResultData(ISPData(uri)), req.van_company_id)
                "pay" -> ObjCardPayKoVan.getOrderCardPayResultKovan(req, ObjCardPayKoVan.getPayRequestResultData(uri))
                else -> null
            }
        } catch (e: Exception) {
            null
        } ?: return
        queueResult(req, orderResult)
    }

    private fun queueResult(req: ObjOrderCardPayRequestInfo, orderResult: ObjOrderCardPayResult) {
        // The builders of KIS and a few others fix their own van id; the VAN that ran wins.
        orderResult.res_van_id = req.van_company_id
        orderResult.activity_result_message = orderResult.res_result_msg
        appCore.appDoc.pushOrderCardPayResult(orderResult)
        CardPayResultLog.saveCardPayResult(this, orderResult, req.van_company_id)
    }

    /**
     * Both the extras and any map among them, as text, since KIS and KSNET hand back maps.
     */
    private fun getResultMap(data: Intent): HashMap<String, String> {
        val map = HashMap<String, String>()
        val extras = data.extras ?: return map
        for (key in extras.keySet()) {
            when (val value = extras.get(key)) {
                is Map<*, *> -> value.forEach { (k, v) -> map[k.toString()] = if (v is ByteArray) String(v) else v.toString() }
                null -> {}
                else -> map[key] = value.toString()
            }
        }
        return map
    }

    /**
     * Sends the queued results one at a time. A result the server answered is removed from
     * pay_log; one that did not arrive stays there and in the resend list.
     */
    private fun sendPayResults() {
        if (isSending) return
        val result = appCore.appDoc.popOrderCardPayResult() ?: return
        isSending = true
        binding.tvwPaymentAmount.text = TsUtil.formatMoney(result.pay_amount)
        binding.tvwPaymentProgress.text = getString(R.string.card_pay_sending)
        displayLoading(true, false)

        val params = CardPayResultLog.getSendParams(result).map { "${it.key}=${it.value}" }.toTypedArray()
        appCore.onRequestJsonData(ProtocolHttpRest.HTTP.ORDER_CARD_PAY_RESULT_SET, null, params, null, false, object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                displayLoading(false)
                isSending = false
                val procResult = appCore.appDoc.mCardProcedureResult
                if (IAppNotify.APP_NOTIFY.WEB_RECV_JSON.ordinal == msg.what && null != procResult) {
                    appCore.appDoc.mCardProcedureResult = null
                    onResultSent(result, true, 0 < procResult.ret_cd, procResult.ret_msg)
                } else {
                    onResultSent(result, false, false, msg.obj?.toString())
                }
                if (!isFinishing) sendPayResults()
            }
        })
    }

    private fun onResultSent(result: ObjOrderCardPayResult, isArrived: Boolean, isApproved: Boolean, message: String?) {
        if (isArrived) {
            CardPayResultLog.deleteCardPayLog(this, result.nid)
            sendCount++
        } else {
            failedList.add(result)
        }
        val req = appCore.appDoc.mOrderCardPayRequestInfo
        if (0L < payNid && result.nid == payNid && null != req) {
            if (isApproved) {
                isOrderDone = isOrderDonePayment(req, appCore.appDoc.mOrderCardPayInfo?.customer_cost ?: 0)
            } else if (isArrived) {
                appCore.appDoc.setCardPayFailOrder(req.order_id, req.van_company_id)
            }
        }
        if (!TsUtil.isEmptyString(message) && !isApproved) {
            CustomToastView.show(this, message)
        }
        binding.tvwPaymentProgress.text = String.format(getString(R.string.card_pay_send_result), sendCount, failedList.size)
        // A started payment ends once its own result is answered; the resend screen stays.
        if (0L < payNid && result.nid == payNid && failedList.isEmpty()) {
            finishPayment()
        }
    }

    private fun onResendClick() {
        if (isSending || failedList.isEmpty()) return
        failedList.forEach { appCore.appDoc.pushOrderCardPayResult(it) }
        failedList.clear()
        sendPayResults()
    }

    private fun finishPayment() {
        if (0L < payNid) {
            val data = Intent().apply {
                putExtra(getString(R.string.key_id), payOrderId)
                putExtra(getString(R.string.key_order_done), isOrderDone)
                putExtra(getString(R.string.key_is_finish), false)
            }
            setResult(Activity.RESULT_OK, data)
        }
        finish()
    }
}
