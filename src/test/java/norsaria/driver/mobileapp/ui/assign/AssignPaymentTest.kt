/*
 * Robolectric tests of paying for an order from its card: the pay dialog, the round trip through
 * each VAN app, cash payments, cancels, pay type changes and re-sending stored results. A test
 * picks up a card order, opens the pay dialog, chooses a VAN key and an amount, and starts the
 * payment screen the card asked for. The VAN answers through an activity result, a deep link or a
 * result screen, and finishPay hands the payment screen's result back to the card. approvals()
 * reads the store's done, uncancelled pays as (VAN key, approval number) pairs, which most tests
 * compare against.
 */
package norsaria.driver.mobileapp.ui.assign

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.recyclerview.widget.RecyclerView
import com.mcpay.call.bean.ReturnDataBean
import dispatchstub.Store
import norsaria.driver.mobileapp.R
import norsaria.driver.mobileapp.`object`.ObjOrderCardPayResult
import norsaria.driver.mobileapp.ui.CardPaymentActivity
import norsaria.driver.mobileapp.ui.assign.model.OrderCheck
import norsaria.driver.mobileapp.ui.card.mcpay.RetAct
import norsaria.driver.mobileapp.ui.card.result.CardPayResultLog
import norsaria.driver.mobileapp.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The payment jobs of the order card: the pay dialog, the VAN apps' round trips, cash, cancels and re-sends. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class AssignPaymentTest {
    /**
     * Builds a query string from alternating keys and values, encoding only the values; q("a", "x
     * y") gives a=x%20y, and the arguments must come in pairs.
     */
    private fun q(vararg kv: String) = kv.toList().chunked(2).joinToString("&") { it[0] + "=" + Uri.encode(it[1]) }

    private fun OrderCardRun.install(pkg: String) {
        // Registers a launcher activity for the package in the shadow package manager, so the card
        // finds the VAN app installed.
        val c = ComponentName(pkg, "$pkg.Main")
        shadowOf(h.app.packageManager).addActivityIfNotPresent(c)
        shadowOf(h.app.packageManager).addIntentFilterForActivity(c, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }

    /** A card order of [cost] of a company using [vans], picked up, its card open again in state 5. */
    private fun OrderCardRun.pickedUpCardOrder(vans: List<Int>, cost: Int = 15000): Pair<Long, AssignActivity> {
        // Each VAN key v sets bit v: keys 3, 7 and 18 give 8 + 128 + 262144 = 262280.
        company.vanSetupFlag = vans.fold(0) { f, v -> f or (1 shl v) }
        login()
        // Pay type 1 makes it a card order, so after pickup the button reads card payment.
        val id = newOrder(cost) { customer_pay_type_cd = 1 }
        val first = running(id)
        first.requireViewById<View>(R.id.btnOrderAssign).performClick()
        check(waitState(id, 5) && h.waitUntil { first.isFinishing })
        return id to fromRunList(id)
    }

    /** Taps the card's pay button; the pay dialog opens with the server's pay info. */
    private fun OrderCardRun.payDialog(card: AssignActivity, view: Int = R.id.btnOrderAssign): android.app.Dialog {
        card.requireViewById<View>(view).performClick()
        // The dialog counts as open only once its VAN spinner exists.
        check(h.waitUntil { dialog()?.findViewById<View>(R.id.spinnerVanCompany) != null })
        return dialog()!!
    }

    /** Chooses the VAN and amount in the pay dialog, pays, and starts the payment screen the card asks for. */
    private fun OrderCardRun.pay(card: AssignActivity, van: Int, amount: Int, preset: String? = null): Pair<Intent, Activity> {
        val d = payDialog(card)
        val spinner = d.findViewById<AppCompatSpinner>(R.id.spinnerVanCompany)
        // preset checks the VAN the dialog chose by itself before the test changes it.
        preset?.let { assertEquals(it, spinner.selectedItem) }
        val names = (0 until spinner.adapter.count).map { spinner.adapter.getItem(it).toString() }
        // Selection goes by display name: the key's name from OrderCheck.vanCompanyList is looked
        // up among the adapter's items, because positions follow the company's VAN set, not the
        // keys.
        spinner.setSelection(names.indexOf(OrderCheck.vanCompanyList.first { it.key == van }.value))
        h.settle()
        check(spinner.selectedItem == OrderCheck.vanCompanyList.first { it.key == van }.value)
        d.findViewById<EditText>(R.id.edtPayAmount).setText(amount.toString())
        ok()
        // The card starts the payment screen for a result; the test starts that screen from the
        // same intent.
        val request = launched(card)
        return request to h.start(request)
    }

    /** The latest screen [a] started for a result (Robolectric keeps them newest first). */
    private fun launched(a: Activity): Intent = shadowOf(a).nextStartedActivityForResult.intent

    /** The VAN app answers through its reply link. */
    private fun OrderCardRun.reply(uri: String): Activity = h.startLink(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))

    /** The payment screen sends the queued result and returns to the card. */
    private fun OrderCardRun.finishPay(card: AssignActivity, request: Intent, cp: Activity) {
        h.closeFinished()
        check(h.waitUntil { cp.isFinishing })
        // The payment screen's result code and intent go back to the card as the result of its
        // request.
        h.returnResult(card, request, shadowOf(cp).resultCode, shadowOf(cp).resultIntent)
    }

    private fun OrderCardRun.approvals(id: Long) = synchronized(h.server.store()) {
        h.server.store().pays.filter { it.orderId == id && it.done && !it.cancelled }.map { it.vanCompanyId to it.approvalNum }
    }

    /**
     * A success reply as an activity result's extras: result code 0000, type credit, plus the
     * given transaction number, approval number and amount.
     */
    private fun kicc(tran: String, auth: String, amount: Int) = Intent().putExtra("TRAN_NO", tran).putExtra("TRAN_TYPE", "credit")
        .putExtra("CARD_NAME", "국민").putExtra("TOTAL_AMOUNT", "$amount").putExtra("RESULT_CODE", "0000")
        .putExtra("APPROVAL_NUM", auth).putExtra("APPROVAL_DATE", "251216")

    @Test
    fun payDialogListsCompanyVansAndAsksForMissingApp() = OrderCardRun().use {
        val (_, card) = pickedUpCardOrder(listOf(3, 7, 18))
        assertEquals(card.getString(R.string.button_card_payment), card.requireViewById<TextView>(R.id.btnOrderAssign).text.toString())
        val d = payDialog(card)
        val spinner = d.findViewById<AppCompatSpinner>(R.id.spinnerVanCompany)
        // One entry for each key set in vanSetupFlag.
        assertEquals(listOf("Kicc VAN", "KisPay", "NICE PG"), (0 until spinner.adapter.count).map { spinner.adapter.getItem(it).toString() })
        assertTrue(d.findViewById<RadioButton>(R.id.rbPaymentTypeCard).isChecked)
        // The amount defaults to the order's cost, shown with a thousands separator.
        assertEquals("15,000", d.findViewById<EditText>(R.id.edtPayAmount).text.toString())
        spinner.setSelection(0)
        h.settle()
        ok()
        // KICC's app is not installed: the card offers to install it instead of paying.
        assertTrue(generateSequence { shadowOf(card).nextStartedActivityForResult }.none { it.intent.component?.className == CardPaymentActivity::class.java.name })
        assertTrue(h.waitUntil { dialog()?.let { d -> OrderCardRun.views(d.window!!.decorView).any { it is TextView && it.text == card.getString(R.string.install) } } == true })
    }

    @Test
    fun kiccPaymentIsSentAndCompletesTheOrder() = OrderCardRun().use {
        val (id, card) = pickedUpCardOrder(listOf(3))
        install("kr.co.kicc.ecm")
        val (request, cp) = pay(card, 3, 15000)
        val van = launched(cp)
        // The payment screen hands over to the installed VAN app by package; its OK result with
        // approval A1 is recorded and completes the order to state 6.
        assertEquals("kr.co.kicc.ecm", van.component!!.packageName)
        h.returnResult(cp, van, Activity.RESULT_OK, kicc("T1", "A1", 15000))
        finishPay(card, request, cp)
        assertEquals(listOf(3 to "A1"), approvals(id))
        assertTrue(waitState(id, 6))
    }

    @Test
    fun kisAndKsnetAnswerByActivityResult() = OrderCardRun().use {
        val (id, card) = pickedUpCardOrder(listOf(7, 11))
        install("com.mtouch.ksr03")
        var (request, cp) = pay(card, 7, 1000)
        var van = launched(cp)
        // Key 7 is reached by an action, not a package; it replies with its own extra names.
        assertEquals("co.kr.kisvan.konpay.request", van.action)
        h.returnResult(cp, van, Activity.RESULT_OK, Intent().putExtra("uuid", "T7").putExtra("mode", "pay").putExtra("outIssuerName", "신한")
            .putExtra("inTranAmt", "1000").putExtra("outReplyCode", "0000").putExtra("outAuthNo", "A7").putExtra("outAuthDate", "251216"))
        finishPay(card, request, cp)
        pay(card, 11, 1000).let { request = it.first; cp = it.second }
        van = launched(cp)
        // A cancelled VAN screen (no data) records nothing.
        h.returnResult(cp, van, Activity.RESULT_CANCELED, null)
        finishPay(card, request, cp)
        assertEquals(listOf(7 to "A7"), approvals(id))
        // After a failure the dialog proposes the VAN before the one that failed.
        pay(card, 11, 1000, preset = "KisPay").let { request = it.first; cp = it.second }
        van = launched(cp)
        assertEquals("com.mtouch.ksr03", van.component!!.packageName)
        // Key 11 replies with a map of byte arrays keyed by field name inside the result extra.
        h.returnResult(cp, van, Activity.RESULT_OK, Intent().putExtra("action", "vanPayment").putExtra("isSuccess", true).putExtra("result", hashMapOf("Dpt_Id" to "T11".toByteArray(),
            "TelegramType" to "0210".toByteArray(), "Status" to "O".toByteArray(), "CardName" to "삼성".toByteArray(),
            "TotalAmount" to "1000".toByteArray(), "AuthNum" to "A11".toByteArray(), "Authdate" to "251216".toByteArray())))
        finishPay(card, request, cp)
        assertEquals(listOf(7 to "A7", 11 to "A11"), approvals(id))
        // Two approvals of 1000 against a cost of 15000 leave the order in state 5.
        assertEquals(5, order(id).state_cd)
    }

    @Test
    fun finPayKocesAndKoVanAnswerByDeepLink() = OrderCardRun().use {
        val (id, card) = pickedUpCardOrder(listOf(1, 5, 8))
        // Keys 5, 1 and 8 each reply by a link to the app's own scheme with their own field names;
        // for keys 1 and 8 the supply and VAT, 909 + 91, make up the 1000 paid.
        val links = mapOf(
            5 to "norsariadriver://finfay?" + q("REFERENCE_NO", "T5", "delngSe", "1", "cardNm", "현대", "setleSuccesAt", "O", "confmNo", "A5", "confmDe", "20251216", "confmTime", "101010"),
            1 to "norsariadriver://default?" + q("storeCatId", "T1", "paymentType", "credit", "issuingCompanyName", "비씨", "orderSupply", "909", "orderVat", "91", "result", "A", "authNumber", "A1", "authDate", "251216", "authTime", "101010"),
            8 to "norsariadriver://pay?" + q("oid", "T8", "paytype", "1", "issueCompyName", "롯데", "amt", "909", "vat", "91", "Payresult", "0000", "authNo", "A8", "authDate", "251216", "authTime", "101010"))
        for ((van, link) in links) {
            val (request, cp) = pay(card, van, 1000)
            // The payment screen must have started its outgoing intent before the reply link comes
            // in.
            assertTrue(h.nextIntent(cp) != null)
            reply(link)
            finishPay(card, request, cp)
        }
        assertEquals(listOf(5 to "A5", 1 to "A1", 8 to "A8"), approvals(id))
    }

    @Test
    fun niceMcPayAndNicePgAnswerToTheirOwnScreens() = OrderCardRun().use {
        val (id, card) = pickedUpCardOrder(listOf(6, 9, 18))
        var (request, cp) = pay(card, 6, 1000)
        // Key 6 replies by a link on the second scheme.
        reply("norsariapos://default?" + q("oid", "T6", "gubun", "0200", "issuerCd", "하나", "appPrice", "1000", "resultCode", "0000", "appNo", "A6", "appDt", "251216"))
        finishPay(card, request, cp)
        pay(card, 9, 1000).let { request = it.first; cp = it.second }
        assertEquals("com.mcpay.call.PAYMENT", h.nextIntent(cp)!!.action)
        // Key 9 replies by starting RetAct with a ReturnDataBean under EXTRA_RETURN_DATA.
        h.start<Activity>(Intent(h.app, RetAct::class.java).putExtra(RetAct.EXTRA_RETURN_DATA, ReturnDataBean().apply {
            verificationCode = "T9"; tradePaymentCode = "N01"; tradeCardName = "우리"; tradeTotalAmount = "1000"
            tradeResultCode = "0000"; tradeApprovalNo = "A9"; tradeApprovalDate = "251216" }))
        finishPay(card, request, cp)
        val (pgRequest, pg) = pay(card, 18, 1000)
        // Key 18's link carries the pay nid from the request intent as oid, tying the reply to
        // that payment.
        reply("norsariadriver://nicepg?" + q("oid", pgRequest.getLongExtra(CardPaymentActivity.EXTRA_PAY_NID, 0).toString(), "tid", "T18",
            "cardName", "농협", "amt", "1000", "resultCode", "0000", "authCode", "A18", "authDate", "251216"))
        finishPay(card, pgRequest, pg)
        assertEquals(listOf(6 to "A6", 9 to "A9", 18 to "A18"), approvals(id))
    }

    @Test
    fun cardApprovalIsCancelledThroughTheVan() = OrderCardRun().use {
        val (id, card) = pickedUpCardOrder(listOf(3))
        install("kr.co.kicc.ecm")
        var (request, cp) = pay(card, 3, 5000)
        h.returnResult(cp, launched(cp), Activity.RESULT_OK, kicc("T1", "A1", 5000))
        finishPay(card, request, cp)
        assertEquals(listOf(3 to "A1"), approvals(id))
        // tvwCardPayChange opens the dialog with the pay list; tapping the approved pay starts a
        // cancel through the same VAN.
        val d = payDialog(card, R.id.tvwCardPayChange)
        val rv = d.findViewById<RecyclerView>(R.id.rvPaymentList)
        h.waitUntil { rv.childCount > 0 }
        rv.getChildAt(0).performClick()
        h.settle()
        request = launched(card)
        cp = h.start(request)
        val van = launched(cp)
        // The cancel reply is the success extras with TRAN_TYPE replaced by cancel; afterwards no
        // live approval remains.
        h.returnResult(cp, van, Activity.RESULT_OK, kicc("T2", "A2", 5000).putExtra("TRAN_TYPE", "cancel"))
        finishPay(card, request, cp)
        assertEquals(emptyList<Pair<Int, String>>(), approvals(id))
    }

    @Test
    fun cashIsPaidAndCancelled() = OrderCardRun().use {
        val (id, card) = pickedUpCardOrder(listOf(3))
        // Pays the given amount in cash through the pay dialog, with no VAN screen involved.
        fun cash(amount: String) = payDialog(card).run {
            findViewById<RadioButton>(R.id.rbPaymentTypeCash).isChecked = true
            findViewById<EditText>(R.id.edtPayAmount).setText(amount)
            ok()
        }
        // More than is owed: the server refuses, and the card shows its message.
        cash("99000")
        // The refusal names the amount still owed, the full 15000, and the card shows it as a
        // toast.
        assertTrue(h.waitUntil { h.lastToast() == "결제할 금액이 맞지 않습니다. (남은 금액 15000)" })
        cash("4000")
        assertTrue(h.waitUntil { h.server.store().pays.any { it.orderId == id && !it.card && it.done && it.amount == 4000 } })
        val c = payDialog(card, R.id.tvwCardPayChange)
        val rv = c.findViewById<RecyclerView>(R.id.rvPaymentList)
        h.waitUntil { rv.childCount > 0 }
        rv.getChildAt(0).performClick()
        // Tapping the cash pay in the list cancels it without any VAN round trip.
        assertTrue(h.waitUntil { h.server.store().pays.none { it.orderId == id && it.done && !it.cancelled } })
    }

    @Test
    fun customerCostAndPayTypeAreChanged() = OrderCardRun().use {
        val (id, card) = pickedUpCardOrder(listOf(3))
        var change = payDialog(card, R.id.tvwCardPayChange)
        // Opened from tvwCardPayChange, the dialog hides the pay amount and edits the cost and pay
        // type instead.
        assertEquals(View.GONE, change.findViewById<View>(R.id.edtPayAmount).visibility)
        change.findViewById<EditText>(R.id.edtCustomerCost).setText("12800")
        change.findViewById<RadioButton>(R.id.rbPaymentTypeCash).isChecked = true
        ok()
        // Cash is pay type 0 and card is 1; the button label follows the type.
        assertTrue(h.waitUntil { order(id).customer_cost == 12800 && order(id).customer_pay_type_cd == 0 })
        h.waitUntil { card.requireViewById<TextView>(R.id.btnOrderAssign).text == card.getString(R.string.button_order_done) }
        change = payDialog(card, R.id.tvwCardPayChange)
        change.findViewById<RadioButton>(R.id.rbPaymentTypeCard).isChecked = true
        ok()
        assertTrue(h.waitUntil { order(id).customer_pay_type_cd == 1 })
        h.waitUntil { card.requireViewById<TextView>(R.id.btnOrderAssign).text == card.getString(R.string.button_card_payment) }
        val d = payDialog(card)
        d.findViewById<EditText>(R.id.edtCustomerCost).setText("18000")
        // The pay amount follows the cost as it is typed, formatted as 18,000.
        assertEquals("18,000", d.findViewById<EditText>(R.id.edtPayAmount).text.toString())
        d.findViewById<RadioButton>(R.id.rbPaymentTypeCash).isChecked = true
        ok()
        assertTrue(h.waitUntil { order(id).customer_cost == 18000 && h.server.store().pays.any { it.orderId == id && it.done && it.amount == 18000 } })
    }

    @Test
    fun undeliveredResultsAreResentFromTheMainScreen() = OrderCardRun().use {
        // The order is made and assigned before login, with an undone pay, nid 900, for it in the
        // store.
        val id = newOrder { customer_pay_type_cd = 1 }
        h.server.assignOrder(id, h.driverId)
        synchronized(h.server.store()) {
            h.server.store().pays += Store.Pay().apply { nid = 900; orderId = id; driverId = h.driverId; card = true; amount = 1000; vanCompanyId = 3 }
        }
        // A result for pay 900 is saved on the device as not yet delivered; the main screen sends
        // it after login.
        CardPayResultLog.saveCardPayResult(h.app, ObjOrderCardPayResult().apply {
            nid = 900; order_id = id; pay_amount = 1000; res_tran_type = "credit"; res_approval_num = "A900"; res_result_cd = "0000"
        }, 3)
        login()
        // The dialog shown after login is confirmed, and main then starts CardPaymentActivity.
        ok()
        val cp = h.start<CardPaymentActivity>(h.waitForNext(main)!!)
        assertTrue(h.waitUntil { approvals(id) == listOf(3 to "A900") })
        // Once the result is delivered, the local log is empty and the approval is in the store.
        assertTrue(CardPayResultLog.loadCardPayLog(h.app).isNullOrEmpty())
        assertFalse(cp.isFinishing)
        assertTrue(main is MainActivity)
    }
}
