/*
 * Calls the static helpers of each card payment module directly, with no screen in between. The
 * request builders turn an ObjOrderCardPayRequestInfo, an installment count and an
 * ObjOrderCardPayInfo into the intent or URI a VAN app is started with. The result readers turn
 * that app's reply, as a URI, bundle, map or bean, back into a pay result. The last test covers
 * CardPaymentActivity's completion check and OrderCheck's check of whether a card payment is still
 * needed.
 */
package norsaria.driver.mobileapp.ui.card

import android.net.Uri
import android.os.Bundle
import com.mcpay.call.bean.ReturnDataBean
import norsaria.driver.mobileapp.`object`.ObjOrderCardPayInfo
import norsaria.driver.mobileapp.`object`.ObjOrderCardPayRequestInfo
import norsaria.driver.mobileapp.ui.CardPaymentActivity
import norsaria.driver.mobileapp.ui.assign.model.OrderCheck
import norsaria.driver.mobileapp.ui.card.finpay.ObjCardFinPay
import norsaria.driver.mobileapp.ui.card.kicc.ObjCardPayKicc
import norsaria.driver.mobileapp.ui.card.kovan.ObjCardPayKoVan
import norsaria.driver.mobileapp.ui.card.ksnet.ObjCardPayKsNet
import norsaria.driver.mobileapp.ui.card.mcpay.ObjCardPayMcPay
import norsaria.driver.mobileapp.ui.card.nice.ObjCardPayNice
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The rules the card payments rest on: amounts and tax-free split sent to the VAN apps, their replies read back, completion. */
@RunWith(RobolectricTestRunner::class)
class VanPaymentRulesTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Builds a credit request from the given total and tax-free part; every other field is fixed,
     * so only these two change between cases.
     */
    private fun req(amount: Int, taxFree: Int) = ObjOrderCardPayRequestInfo().apply {
        nid = 5; dupKey = 5; order_id = 10001; pay_amount = amount; pay_request_tax_free_object_amount = taxFree; tran_type = "credit"
    }
    private val info = ObjOrderCardPayInfo().apply { order_num = "N1"; van_tid = "TID3" }

    @Test
    fun vatIsTakenFromTheTaxablePartAndTaxFreeGoesOnlyInStepsOf300() {
        // A 12100 total with 1200 tax-free leaves 10900 taxable, and 10900 / 11 = 990.9, cut to
        // the 990 expected as TAX; installment 3 is sent as the two-digit "03".
        val kicc = ObjCardPayKicc.getPayRequestActivityStartIntent(context, req(12100, 1200), 3, info)
        // The tax-free part goes in the extension option as a seven-digit, zero-padded amount
        // between SBCU= and #.
        assertEquals(listOf("12100", "990", "03", "SBCU=0001200#"),
            listOf("TOTAL_AMOUNT", "TAX", "INSTALLMENT", "EXTENSION_OPTION").map { kicc.getStringExtra(it) })
        // 1000 is not a multiple of 300, so no extension option is expected.
        assertNull(ObjCardPayKicc.getPayRequestActivityStartIntent(context, req(12100, 1000), 0, info).getStringExtra("EXTENSION_OPTION"))
        // A 900 request that is wholly tax-free also gets no extension option, though 900 is a
        // multiple of 300.
        assertNull(ObjCardPayKicc.getPayRequestActivityStartIntent(context, req(900, 900), 0, info).getStringExtra("EXTENSION_OPTION"))
        val fin = Uri.parse(ObjCardFinPay.getPayRequestActivityStartIntent(context, req(11000, 0), 0, info).dataString!!)
        // With nothing tax-free, 11000 splits into 11000 / 11 = 1000 VAT and 10000 supply.
        assertEquals("10000" to "1000", fin.getQueryParameter("splpc") to fin.getQueryParameter("vat"))
    }

    @Test
    fun vanRepliesAreReadAsTheirAppsWriteThem() {
        // KoVan splits the amount into supply and VAT; the total is their sum.
        val kovan = ObjCardPayKoVan.getPayRequestResultData(Uri.parse("x://pay?amt=909&vat=91&authNo=A8&Payresult=0000"))
        // 909 supply plus 91 VAT gives the 1000 total.
        assertEquals("1000" to "A8", kovan.total_amount to kovan.approval_num)
        // NICE dates a cancel by its cancel date, an approval by its approval date.
        assertEquals("251217", ObjCardPayNice.getPayRequestResultData(Uri.parse("x://default?gubun=0401&appDt=251216&cancelDt=251217")).approval_date)
        // The same reply with the other gubun code takes the approval date instead.
        assertEquals("251216", ObjCardPayNice.getPayRequestResultData(Uri.parse("x://default?gubun=0200&appDt=251216&cancelDt=251217")).approval_date)
        // McPay names the trade by its code; OL00 is a duplicate.
        fun mcpay(code: String, kind: String) = ObjCardPayMcPay.getPayRequestResultData(ReturnDataBean().apply {
            // Every McPay case carries the same result message, so the expected list shows which
            // cases get a label built from the codes and which pass that message through.
            tradeResultCode = code; tradePaymentCode = kind; tradeResultMsg = "거절" }, 2).result_msg
        assertEquals(listOf("[신용결제]", "[신용취소]", "[신용결제_중복결제]", "거절"),
            listOf(mcpay("0000", "N01"), mcpay("0000", "N02"), mcpay("OL00", "N01"), mcpay("9999", "N01")))
        // KSNET: a failed reply carries only its message; a VAN reply has the terminal's deal id.
        val failed = ObjCardPayKsNet.getPayRequestResultData(Bundle().apply { putString("resultMsg", "잔액 부족") }, hashMapOf())
        // With no action in the bundle and an empty map, the result code is X and the approval
        // number stays null.
        assertEquals(listOf("X", "잔액 부족", null), listOf(failed.result_code, failed.result_msg, failed.approval_num))
        val van = ObjCardPayKsNet.getPayRequestResultData(Bundle().apply { putString("action", "vanPayment"); putBoolean("isSuccess", true) },
            hashMapOf("Dpt_Id" to "T11", "AuthNum" to "A11", "TotalAmount" to "1000"))
        // For a VAN payment the values come from the map, not the bundle, and Dpt_Id becomes the
        // transaction number.
        assertEquals(listOf("T11", "A11", "1000"), listOf(van.tran_num, van.approval_num, van.total_amount))
        // FinPay's amount is the one requested, not one in the reply.
        assertEquals("7000", ObjCardFinPay.getPayRequestResultData(Uri.parse("x://finfay?confmNo=A5"), 7000).total_amount)
    }

    @Test
    fun onlyAWholeCardCreditCompletesAndOnlyACardOrderWithRemainNeedsPay() {
        // Paying the whole 15000 of a 15000 order by credit completes it; a 5000 part does not,
        // nor does a credit_cancel of the full amount.
        assertTrue(CardPaymentActivity.isOrderDonePayment(req(15000, 0), 15000))
        assertFalse(CardPaymentActivity.isOrderDonePayment(req(5000, 0), 15000))
        assertFalse(CardPaymentActivity.isOrderDonePayment(req(15000, 0).apply { tran_type = "credit_cancel" }, 15000))
        // Of the three cases, only (1, 100) needs a card payment; (1, 0) and (0, 100) do not.
        assertEquals(listOf(true, false, false), listOf(OrderCheck.isNeedCardPayAmount(1, 100), OrderCheck.isNeedCardPayAmount(1, 0),
            OrderCheck.isNeedCardPayAmount(0, 100)))
    }
}
