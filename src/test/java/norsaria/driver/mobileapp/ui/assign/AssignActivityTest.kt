/*
 * Robolectric tests of the order card (AssignActivity) and the screens it starts, each run inside
 * OrderCardRun().use so the run is closed at the end. A test usually edits the company or driver
 * record, calls login(), adds orders with newOrder(), opens a card with running, offered or
 * fromRunList, clicks a control and then waits until the server store shows the expected order
 * state or record. Edits that change an order under an open card are made under a lock on the
 * store, and screens started for a result hand it back to the card through h.returnResult. The
 * screen size qualifier gives every test the same layout.
 */
package norsaria.driver.mobileapp.ui.assign

import android.content.ClipboardManager
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.GridView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import norsaria.driver.mobileapp.R
import norsaria.driver.mobileapp.appmain.AppCore
import norsaria.driver.mobileapp.`object`.ObjLoginInfoHttp
import norsaria.driver.mobileapp.`object`.ObjOrder
import norsaria.driver.mobileapp.ui.OrderBaechaActivity
import norsaria.driver.mobileapp.ui.OrderDetailActivity
import norsaria.driver.mobileapp.ui.OrderDupActivity
import norsaria.driver.mobileapp.ui.OrderImageActivity
import norsaria.driver.mobileapp.ui.ReceiptActivity
import norsaria.driver.mobileapp.ui.SendSmsToCustomerActivity
import norsaria.driver.mobileapp.ui.assign.fragment.AssignINaviMapFragment
import norsaria.driver.mobileapp.ui.assign.fragment.AssignKakaoFragment
import norsaria.driver.mobileapp.ui.assign.fragment.AssignNaverMapFragment
import norsaria.driver.mobileapp.ui.assign.fragment.AssignTMapFragment
import norsaria.driver.mobileapp.ui.main.fragment.MainDoneListTabFragment
import norsaria.driver.mobileapp.ui.message.chat.ChatActivity
import norsaria.driver.mobileapp.ui.sign.SignatureActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The order card's jobs, each run from the launcher against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class AssignActivityTest {
    /**
     * Maps each DRIVER_COMPANY_CONFIG_FLAG constant's name to its value, read through the enum
     * class, so tests can name flags as strings.
     */
    private val flags = ObjLoginInfoHttp.DRIVER_COMPANY_CONFIG_FLAG::class.java.enumConstants!!.associate { it.name to it.value }
    /**
     * Adds the named values into one config word; the sum equals an OR as long as each name is a
     * distinct single bit, and an unknown name throws from getValue.
     */
    private fun cf(vararg names: String) = names.sumOf { flags.getValue(it) }
    /**
     * Clicks a view of the card, then settles the harness so the work the click queued runs before
     * the next check.
     */
    private fun OrderCardRun.button(card: AssignActivity, id: Int) { card.requireViewById<View>(id).performClick(); h.settle() }
    /**
     * True once the card is finishing within the harness's wait time.
     */
    private fun OrderCardRun.closed(card: AssignActivity) = h.waitUntil { card.isFinishing }

    /** A running order picked up through its card (state 5), the card opened again from the list. */
    private fun OrderCardRun.pickedUp(id: Long): AssignActivity {
        val card = running(id)
        button(card, R.id.btnOrderAssign)
        // check throws unless the order reached state 5 and the card closed, so later steps never
        // run on a card in the wrong state; the card is opened again because the clicked one has
        // closed.
        check(waitState(id, 5) && closed(card))
        return fromRunList(id)
    }

    @Test
    fun cardShowsOrderDetailWithEachMapChoice() = OrderCardRun().use {
        // The Naver map option is set in both company flags before login, so choice 5 below can
        // give AssignNaverMapFragment.
        company.level1ExtendFlag = ObjLoginInfoHttp.IS_USE_MOBILE_NAVER_MAP
        company.extendFlag = ObjLoginInfoHttp.IS_USE_MOBILE_NAVER_MAP
        login()
        val id = newOrder()
        // This first card is closed; each pass below opens the card again from the run list after
        // changing mMapType, so the fragment is chosen anew each time.
        running(id).onBackPressed()
        val maps = listOf(0 to AssignINaviMapFragment::class.java, 2 to AssignTMapFragment::class.java,
            3 to AssignKakaoFragment::class.java, 5 to AssignNaverMapFragment::class.java)
        for ((type, fragment) in maps) {
            AppCore.getInstance().appDoc.mMapType = type
            val card = fromRunList(id)
            assertTrue(fragment.isInstance(card.supportFragmentManager.findFragmentById(R.id.mapFragment)))
            val shown = texts(card)
            // shown is passed as the message, so a failure prints every visible text.
            assertTrue(shown.toString(), shown.containsAll(listOf(order(id).order_num, "김밥천국", card.getString(R.string.button_order_pickup))))
            assertTrue(shown.any { it.contains(order(id).arv_locate_address) })
            card.onBackPressed()
        }
        // An intent without an order id closes the card at once.
        assertTrue(h.start<AssignActivity>(Intent(h.app, AssignActivity::class.java)).isFinishing)
    }

    @Test
    fun offerCountsDownThenIsAcceptedWithPlanOrDeclined() = OrderCardRun().use {
        login()
        val a = newOrder()
        val b = newOrder()
        var card = offered(a)
        val label = card.requireViewById<TextView>(R.id.btnOrderAssign)
        // The assign label carries a countdown: the assign string, a space and a number.
        assertTrue(label.text.toString(), label.text.matches(Regex(card.getString(R.string.assign) + " \\d+")))
        val first = label.text.toString()
        // Up to five seconds for the countdown to change at least once.
        assertTrue(h.waitTimed(5) { label.text.toString() != first })
        // Accepting through the plan button moves the order to state 4 and stores a positive
        // pickup plan tick.
        button(card, R.id.btnPlanPickup10)
        assertTrue(waitState(a, 4) && closed(card))
        assertTrue(order(a).pick_up_plan_time_tick > 0)
        card = offered(b)
        // Meanwhile the company gave the order to another driver: the server refuses, the card stays.
        val other = h.server.addDriver(h.companyId, "박기사", "01077778888")
        // The order now belongs to another driver in state 4, so the accept the card sends is
        // refused.
        synchronized(h.server.store()) { order(b).driver_id = other; order(b).state_cd = 4 }
        button(card, R.id.btnOrderAssign)
        // The assign button being enabled again marks that the refused request has come back.
        assertTrue(h.waitUntil { card.requireViewById<View>(R.id.btnOrderAssign).isEnabled })
        assertTrue(!card.isFinishing && order(b).driver_id == other)
        // The order is given back to this driver in state 3, so the decline below is accepted and
        // moves it to state 2.
        synchronized(h.server.store()) { order(b).driver_id = h.driverId; order(b).state_cd = 3 }
        button(card, R.id.btnOrderCancel)
        assertTrue(waitState(b, 2) && closed(card))
    }

    @Test
    fun arriveAtPickupThenPickUp() = OrderCardRun().use {
        login()
        val id = newOrder()
        val card = running(id)
        button(card, R.id.btnDriverArrivePickupPlace)
        // The arrive button is hidden once the server accepts, and the order's state_flag then has
        // the arrive-pickup bit.
        assertTrue(h.waitUntil { card.requireViewById<View>(R.id.btnDriverArrivePickupPlace).visibility == View.GONE })
        assertTrue(order(id).state_flag and ObjOrder.STATE_FLAG.ORDER_STATE_FLAG_DRIVER_ARRIVE_PICKUP_PLACE.value > 0)
        button(card, R.id.btnOrderAssign)
        assertTrue(waitState(id, 5) && closed(card))
        // An order the company took back meanwhile: the server refuses the pickup and the card stays.
        val other = newOrder()
        val second = running(other)
        // driver_id 0 in state 2 leaves the order unassigned under the open card.
        synchronized(h.server.store()) { order(other).driver_id = 0; order(other).state_cd = 2 }
        button(second, R.id.btnOrderAssign)
        assertTrue(h.waitUntil { second.requireViewById<View>(R.id.btnOrderAssign).isEnabled })
        assertTrue(!second.isFinishing && order(other).state_cd == 2)
    }

    @Test
    fun completeAsksSignatureFirst() = OrderCardRun().use {
        login()
        // With this extra flag, completing needs a signature, so after pickup the assign button
        // reads the signature string.
        val id = newOrder { extra_flag = ObjOrder.EXTRA_FLAG.EXTRA_INFO_FLAG_IS_NEED_COMPLETE_SIGN.value }
        val card = pickedUp(id)
        assertEquals(card.getString(R.string.signature), card.requireViewById<TextView>(R.id.btnOrderAssign).text.toString())
        button(card, R.id.btnOrderAssign)
        // The card starts SignatureActivity for a result; the test starts that screen from the
        // same intent.
        val request = shadowOf(card).nextStartedActivityForResult.intent
        val sign = h.start<SignatureActivity>(request)
        sign.requireViewById<View>(R.id.btnSignOk).performClick()
        h.settle()
        assertEquals(sign.getString(R.string.please_input_signature), h.lastToast())
        val pad = sign.requireViewById<View>(R.id.signView)
        // Draws one stroke: down at x=10, move to 80, up at 120, with y half of x each time, so
        // the pad is no longer empty.
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 80f, MotionEvent.ACTION_UP to 120f))
            pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, x / 2, 0))
        sign.requireViewById<View>(R.id.btnSignOk).performClick()
        assertTrue(h.waitUntil { sign.isFinishing })
        // The signature is uploaded with typeCd 2 for this order before the card gets the result.
        assertTrue(h.server.store().uploads.values.any { it.orderId == id && it.typeCd == 2 })
        // Handing the signature screen's result back to the card lets it complete the order to
        // state 6.
        h.returnResult(card, request, shadowOf(sign).resultCode, shadowOf(sign).resultIntent)
        assertTrue(waitState(id, 6) && closed(card))
    }

    @Test
    fun undoAssignmentPickupAndDone() = OrderCardRun().use {
        // Both undo permissions go into the company config before login.
        company.driverConfigFlag = cf("ALLOW_DRIVER_ORDER_CANCEL", "ALLOW_DRIVER_DONE_TO_PICKUP")
        login()
        val a = newOrder()
        var card = running(a)
        // Cancelling the assignment needs the dialog's confirmation and returns the order to state
        // 2.
        button(card, R.id.tvwOrderBaechaCancel)
        ok()
        assertTrue(waitState(a, 2) && closed(card))
        // With customerCost 0 nothing is owed, so after pickup the button reads done rather than
        // card payment.
        val b = newOrder(customerCost = 0)
        card = pickedUp(b)
        assertEquals(card.getString(R.string.button_order_done), card.requireViewById<TextView>(R.id.btnOrderAssign).text.toString())
        button(card, R.id.btnOrderAssign)
        assertTrue(waitState(b, 6) && closed(card))
        card = fromList<AssignActivity>(MainDoneListTabFragment::class.java, b)
        // Done with nothing owed: no action is left on the button.
        assertEquals(View.GONE, card.requireViewById<View>(R.id.btnOrderAssign).visibility)
        // Each undo goes back one state: done 6 to 5, then pickup 5 to 4, each confirmed in a
        // dialog.
        button(card, R.id.tvwOrderDoneCancel)
        ok()
        assertTrue(waitState(b, 5) && closed(card))
        card = fromRunList(b)
        button(card, R.id.tvwOrderPickupCancel)
        ok()
        assertTrue(waitState(b, 4) && closed(card))
    }

    @Test
    fun reportMemoPhotoAndPickupPlan() = OrderCardRun().use {
        login()
        val id = newOrder()
        val card = running(id)
        // fab picks a floating menu entry by its label; the memo is stored as a report for this
        // order.
        fab(card, "처리 메모")
        dialog()!!.findViewById<EditText>(R.id.edt_input_text).setText("문 앞에 두었습니다")
        ok()
        assertTrue(h.waitUntil { h.server.store().reports.any { it.orderId == id && it.text == "문 앞에 두었습니다" } })
        fab(card, "픽업 예정 시간")
        val grid = dialog()!!.findViewById<GridView>(R.id.gvw_standard_text)
        // Clicking the second standard entry of the grid sets a positive pickup plan tick.
        grid.performItemClick(grid.adapter.getView(1, null, grid), 1, grid.adapter.getItemId(1))
        assertTrue(h.waitUntil { order(id).pick_up_plan_time_tick > 0 })
        button(card, R.id.btnPhoto)
        val request = shadowOf(card).nextStartedActivityForResult.intent
        val photo = h.start<OrderImageActivity>(request)
        photo.requireViewById<View>(R.id.btnSendPhoto).performClick()
        h.settle()
        // Sending without a photo is refused with failed_order_image_empty.
        assertEquals(photo.getString(R.string.failed_order_image_empty), h.lastToast())
        photo.requireViewById<View>(R.id.btnTakePhoto).performClick()
        val camera = shadowOf(photo).nextStartedActivityForResult.intent
        // The camera reply is an 8x8 bitmap under the data extra, the form a thumbnail capture
        // returns.
        h.returnResult(photo, camera, android.app.Activity.RESULT_OK,
            Intent().putExtra("data", android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)))
        photo.requireViewById<View>(R.id.btnSendPhoto).performClick()
        assertTrue(h.waitUntil { photo.isFinishing })
        h.returnResult(card, request, shadowOf(photo).resultCode, shadowOf(photo).resultIntent)
        // Once the photo screen's result reaches the card, a report with typeCd 3 is stored.
        assertTrue(h.waitUntil { h.server.store().reports.any { it.orderId == id && it.typeCd == 3 } })
    }

    @Test
    fun callSmsChatAndCompanyContacts() = OrderCardRun().use {
        login()
        val id = newOrder()
        val card = running(id)
        tap(card, "가맹점 전화")
        // The call is confirmed in a dialog before the dial intent starts.
        ok()
        assertEquals("tel:0233334444", h.nextIntent(card)!!.data.toString())
        fab(card, "업체 연락처")
        ok()
        assertEquals("tel:0212345678", h.nextIntent(card)!!.data.toString())
        tap(card, "가맹점 채팅")
        assertEquals(ChatActivity::class.java.name, h.nextIntent(card)!!.component!!.className)
        tap(card, "고객 문자")
        // The SMS screen refuses an empty body, then sends an smsto intent with the text under
        // sms_body.
        val sms = h.start<SendSmsToCustomerActivity>(h.nextIntent(card)!!)
        sms.requireViewById<View>(R.id.btnSmsSend).performClick()
        assertEquals(sms.getString(R.string.failed_sms_body_empty), h.lastToast())
        sms.requireViewById<EditText>(R.id.edtSmsBody).setText("곧 도착합니다")
        sms.requireViewById<View>(R.id.btnSmsSend).performClick()
        val out = h.nextIntent(sms)!!
        assertEquals("smsto:01055556666" to "곧 도착합니다", out.data.toString() to out.getStringExtra("sms_body"))
    }

    @Test
    fun handOrderToAnotherDriver() = OrderCardRun().use {
        // Handing an order to another driver needs this company permission; two other drivers are
        // online to choose from.
        company.driverConfigFlag = cf("ALLOW_APP_ORDER_4_SEND_TO_OTHER_DRIVER")
        login()
        val other = otherDriverOnline("박기사", "01077778888")
        otherDriverOnline("이기사", "01099990000")
        val id = newOrder()
        val card = running(id)
        fab(card, "다른 기사 배차")
        // The first RecyclerView in the dialog's view tree is the driver list.
        val rv = OrderCardRun.lists(dialog()!!.window!!.decorView).first()
        // Both drivers' rows are laid out at once: a row wraps its content, it does not fill the list.
        assertTrue(h.waitUntil { rv.childCount == 2 })
        // Typing part of a name narrows the adapter to one driver.
        dialog()!!.findViewById<EditText>(R.id.edt_input_text).setText("박")
        h.settle()
        assertEquals(1, rv.adapter!!.itemCount)
        rv.getChildAt(0).performClick()
        // Clicking that row reassigns the order to the chosen driver.
        assertTrue(h.waitUntil { order(id).driver_id == other })
    }

    @Test
    fun accidentReport() = OrderCardRun().use {
        login()
        val id = newOrder()
        val card = running(id)
        fab(card, "사고 접수")
        ok()
        // Confirming stores a report with typeCd 2 for this order.
        assertTrue(h.waitUntil { h.server.store().reports.any { it.orderId == id && it.typeCd == 2 } })
    }

    @Test
    fun changeDropOffBySearch() = OrderCardRun().use {
        // Changing the drop-off needs ARV_LOCATE_EDIT_ABLE in the company config.
        company.driverConfigFlag = cf("ARV_LOCATE_EDIT_ABLE")
        login()
        val id = newOrder()
        // A second order carries the place the search below should find.
        newOrder { arv_locate_name = "광화문 빌딩"; arv_locate_address = "서울 종로구 세종대로 175" }
        val card = running(id)
        fab(card, "도착지 변경")
        val d = dialog()!!
        d.findViewById<View>(R.id.btnLocateSearch).performClick()
        d.findViewById<EditText>(R.id.edtInputLocateName).setText("광화문")
        d.findViewById<EditText>(R.id.edtInputLocateMemo).setText("3층")
        // Searching by the typed name lists matching places; picking the first row and confirming
        // replaces the order's drop-off address.
        d.findViewById<View>(R.id.btnLocateSearch).performClick()
        val rv = d.findViewById<RecyclerView>(R.id.recyclerLocateView)
        h.waitUntil { rv.childCount > 0 }
        rv.getChildAt(0).performClick()
        ok()
        assertTrue(h.waitUntil { order(id).arv_locate_address == "서울 종로구 세종대로 175" })
    }

    @Test
    fun shopCostDiscountAndCashMove() = OrderCardRun().use {
        company.driverConfigFlag = cf("ORDER_SHOP_COST_DISCOUNT_USE")
        login()
        // callMoney is set after login; the move below takes 3000 from it.
        driver.callMoney = 20000
        val id = newOrder()
        val card = running(id)
        fab(card, "배달료 할인")
        // One minus-1000 step gives a discount of 1000.
        dialog()!!.findViewById<View>(R.id.btnMinus1000).performClick()
        ok()
        assertTrue(h.waitUntil { order(id).driver_shop_cost_discount_amount == 1000 })
        tap(card, "포인트 이동")
        dialog()!!.findViewById<EditText>(R.id.edt_input_number).setText("3000")
        ok()
        // Moving 3000 leaves 20000 - 3000 = 17000.
        assertTrue(h.waitUntil { driver.callMoney == 17000 })
    }

    @Test
    fun receiptsOfPaidOrder() = OrderCardRun().use {
        login()
        val id = newOrder()
        val first = running(id)
        fab(first, "도착지 복사")
        // Tapping the address in the copy dialog puts it on the system clipboard.
        tap(dialog()!!.window!!.decorView, order(id).arv_locate_address)
        val clip = h.app.getSystemService(ClipboardManager::class.java).primaryClip!!
        assertEquals(order(id).arv_locate_address, clip.getItemAt(0).text.toString())
        first.onBackPressed()
        synchronized(h.server.store()) {
            // A done card pay with an approval number is added, so the receipt screen has a
            // payment to show.
            h.server.store().pays += dispatchstub.Store.Pay().apply {
                nid = 77; orderId = id; driverId = h.driverId; card = true; done = true; amount = 15000
                vanCompanyId = 3; cardName = "국민"; approvalNum = "A123"; approvalDate = "251216"
            }
        }
        val card = fromRunList(id)
        fab(card, "영수증 보기")
        val receipt = h.start<ReceiptActivity>(h.nextIntent(card)!!)
        // The receipt shows the approval number.
        assertTrue(texts(receipt).toString(), texts(receipt).any { it.contains("A123") })
    }

    @Test
    fun copyDoneOrder() = OrderCardRun().use {
        // Order copy is a driver config bit, ORed in before login.
        driver.configFlag = driver.configFlag or ObjLoginInfoHttp.DRIVER_CONFIG_FLAG.ORDER_COPY.value
        login()
        val id = newOrder(customerCost = 0)
        val card = pickedUp(id)
        button(card, R.id.btnOrderAssign)
        assertTrue(waitState(id, 6))
        val done = fromList<AssignActivity>(MainDoneListTabFragment::class.java, id)
        fab(done, "주문 복사")
        val dup = h.start<OrderDupActivity>(h.nextIntent(done)!!)
        // Taps the duplicate screen's button by its own label text.
        tap(dup, dup.requireViewById<TextView>(R.id.btnDupOrder).text.toString())
        assertTrue(h.waitUntil { dup.isFinishing })
        // The copy is a new order whose original_order_id points at the done one.
        assertTrue(h.server.store().orders.values.any { it.order_id != id && it.original_order_id == id })
    }

    @Test
    fun navigateWithKakaoNaviOrFallBackFromTMap() = OrderCardRun().use {
        login()
        val id = newOrder()
        var card = running(id)
        tap(card, "도착지 길안내")
        val navi = h.nextIntent(card)!!
        // The default navi choice starts a kakaonavi-sdk URI holding the order's crypted x
        // coordinate.
        assertEquals("kakaonavi-sdk", navi.data!!.scheme)
        assertTrue(navi.data.toString().contains(order(id).arv_locate_crypt_x.toString()))
        card.onBackPressed()
        // The TMap choice needs the SDK key; the stand-in refuses it, so the card falls back to Kakao Navi.
        AppCore.getInstance().appDoc.mNaviType = 1
        card = fromRunList(id)
        assertEquals(card.getString(R.string.failed_not_request_tmap_navi), h.lastToast())
        assertEquals(0, AppCore.getInstance().appDoc.mNaviType)
    }

    @Test
    fun mapControlsAndPackList() = OrderCardRun().use {
        login()
        val a = newOrder()
        val b = newOrder()
        // Assigning b as well puts both orders in the card's pack list.
        h.server.assignOrder(b, h.driverId)
        val card = running(a)
        val rv = card.requireViewById<RecyclerView>(R.id.recyclerPackList)
        assertTrue(h.waitUntil { rv.adapter!!.itemCount == 2 })
        val mapFragment = card.supportFragmentManager.findFragmentById(R.id.mapFragment)!!
        // The map is the SDK's InvMapFragment inside the card's map fragment; getMapAsync gives
        // the map only in its callback, so the harness settles before the zoom is read.
        val sdk = mapFragment.childFragmentManager.fragments.filterIsInstance<com.inavi.mapsdk.maps.InvMapFragment>().first()
        var map: com.inavi.mapsdk.maps.InaviMap? = null
        sdk.getMapAsync { map = it }
        h.settle()
        val zoom = map!!.zoomLevel
        // The map buttons without ids, in layout order: my location, zoom in, zoom out.
        OrderCardRun.views(card.window.decorView).filter { it is com.google.android.material.floatingactionbutton.FloatingActionButton && it.id == View.NO_ID }[1].performClick()
        assertTrue(h.waitUntil { map!!.zoomLevel > zoom })
        val detail = card.requireViewById<View>(R.id.orderState4).rootView
        // The view model is read from the card's own store, so the tap below is seen through
        // detailView.
        val vm = androidx.lifecycle.ViewModelProvider(card)[AssignViewModel::class.java]
        val before = vm.detailView.value
        tap(card, "상세 보기")
        assertTrue(detail != null && vm.detailView.value != before)
    }

    @Test
    fun serverPacketsReloadOrCloseTheCard() = OrderCardRun().use {
        login()
        val id = newOrder()
        val card = running(id)
        // A server edit makes the card reload and show the new memo; a server cancel closes it.
        h.server.editOrder(id) { it.shop_request_memo = "포장 주의" }
        assertTrue(h.waitUntil { texts(card).contains("포장 주의") })
        h.server.cancelOrder(id)
        assertTrue(closed(card))
        // The company assigns an offered order outright: the offer card closes.
        val offer = newOrder()
        val offerCard = offered(offer)
        h.server.assignOrder(offer, h.driverId)
        // The offer card closes and the order is in state 4 under this driver.
        assertTrue(closed(offerCard) && order(offer).state_cd == 4)
    }

    @Test
    fun oldAssignViewOpensBaechaAndDetailScreens() = OrderCardRun().use {
        login()
        // Bit 1 of mOption switches to the old screens, so a running order opens
        // OrderDetailActivity.
        AppCore.getInstance().appDoc.mOption = AppCore.getInstance().appDoc.mOption or 1
        val a = newOrder()
        val b = newOrder()
        val detail = running(b)
        assertTrue(detail is OrderDetailActivity)
        assertTrue(texts(detail).contains(order(b).order_num))
        detail.onBackPressed()
        // The offer pops up the new card; left unanswered, the run list opens the old offer screen.
        offered(a).finish()
        val baecha = fromRunList(a)
        assertTrue(baecha is OrderBaechaActivity)
        button(baecha, R.id.btnOrderAssign)
        assertTrue(waitState(a, 4) && closed(baecha))
    }
}
