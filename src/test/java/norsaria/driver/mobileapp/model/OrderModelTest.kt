/*
 * Unit tests on OrderModel.Order and its companion functions. They cover filling an order from two
 * kinds of sync packet, texts and resources chosen by state, and the choice of sound type. They
 * also cover company ownership through a share list, amount and pay-type strings, and change
 * messages. Each test builds orders from named arguments and compares the computed members with
 * fixed expectations.
 */
package norsaria.driver.mobileapp.model

import norsaria.driver.mobileapp.R
import norsaria.driver.mobileapp.`object`.ObjCompanyList
import norsaria.driver.mobileapp.model.OrderModel.Order
import norsaria.driver.mobileapp.socket.SyncPacket
import norsaria.driver.mobileapp.tsutility.TsUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** What an order's members compute from its state, flags and amounts. */
@RunWith(RobolectricTestRunner::class)
class OrderModelTest {

    @Test
    fun packetFillsTheOrderAndReservedFieldsCarryTheAmounts() {
        // Both packet classes are SyncPacket.OrderBase, so one helper fills them alike and the two
        // setOrder overloads can be compared.
        fun packet(p: SyncPacket.OrderBase) = p.apply {
            orderId = 5; stateCd = 4; companyId = 3; shopName = "가게"; shopCost = 4000; customerCost = 15000
            dptLocateCryptX = 126.978; dptLocateCryptY = 37.5665; arvLocateCryptX = 126.988; arvLocateCryptY = 37.5665; locateDistance = 1
            reservedFieldInt0 = 300; reservedFieldInt1 = 700; reservedFieldInt2 = 20; driverOrderFlag = 2
        }
        // After setOrder, shopId 9 survives while the sound type, vibrate seconds and TTS text are
        // reset to -1, 0 and empty. Reserved ints 0, 1 and 2 land in the company take, the fast
        // amount and the fast time.
        val old = Order(shopId = 9, orderSoundTypeCd = 2, vibratorSec = 3, ttsMessage = "앞 주문")
        val order = old.copy().apply { setOrder(packet(SyncPacket.OrderResponse()) as SyncPacket.OrderResponse) }
        assertEquals(listOf<Any>(5L, 4, 3, "가게", 4000, 15000, 300, 700, 20, 9, -1, 0, ""), with(order) {
            listOf(orderId, stateCd, companyId, shopName, shopCost, customerCost, shopCostCompanyTakeAmount, shopCostFastAmount,
                shopCostFastTime, shopId, orderSoundTypeCd, vibratorSec, ttsMessage) })
        // the distance is worked out from the two points, not taken from the packet
        assertEquals(TsUtil.getDistance(37.5665, 126.978, 37.5665, 126.988), order.locateDistance)
        // The packet's distance of 1 is replaced: the two points differ by 0.01 in x at the same
        // y, and the computed value must fall between 800 and 1000.
        assertTrue(order.locateDistance in 800..1000)

        val assigned = old.copy().apply { setOrder(packet(SyncPacket.ServerBaechaAssign()) as SyncPacket.ServerBaechaAssign) }
        // Data-class equality shows that both packet types fill every field the same way.
        assertEquals(order, assigned)
    }

    @Test
    fun stateDecidesTheNoticeTextAndLabels() {
        // States 1 to 8 are checked. States 1 and 8 give empty text, while states 2 to 7 give a
        // notice that starts with the departure name.
        val texts = (1..8).map { Order(stateCd = it, dptLocateName = "한빛").insertMessage }
        assertEquals(listOf("", "한빛, 오더가 접수되었습니다.", "한빛, 오더, 가배차 건이 있습니다.", "한빛, 오더, 배차 건이 있습니다.",
            "한빛, 오더, 픽업 건이 있습니다.", "한빛, 오더가 완료 되었습니다.", "한빛, 오더의 배차가 취소 되었습니다.", ""), texts)
        assertEquals(R.string.state_4, OrderModel.getStateStringId(4))
        // Unknown state 22 falls back to state_error, to the state_0 shape and to the same color
        // as state 7.
        assertEquals(R.string.state_error, OrderModel.getStateStringId(22))
        assertEquals(R.drawable.shape_order_list_state_0, OrderModel.getStateDrawableID(22))
        assertEquals(OrderModel.getStateRGBColor(7), OrderModel.getStateRGBColor(22))
    }

    @Test
    fun soundTypeFollowsReorderAndOwnCompany() {
        // With driverOrderFlag 0x20, passing 0x2000000 or 0x80 gives -1 and passing 0x80 alone
        // gives 1. An isReOrder order gives -1 at 0 unless it is also a company's own order, which
        // gives 0 with 0x80.
        val reorder = Order(driverOrderFlag = 0x20)
        assertEquals(-1, reorder.getSoundType(0x2000000 or 0x80))
        assertEquals(1, reorder.getSoundType(0x80))
        assertEquals(-1, Order(isReOrder = true).getSoundType(0))
        assertEquals(0, Order(isReOrder = true, isJasaOrder = true).getSoundType(0x80))
        assertEquals(1, Order().getSoundType(0))
    }

    @Test
    fun ownershipAndHiddenPayTypesFollowTheShareList() {
        // Company 7 carries the share-view flag and the flag that hides pay type 1. Company 8 is
        // listed with no flags.
        val share = ObjCompanyList().apply {
            list.add(ObjCompanyList.Item().apply { company_id = 7; share_config_flag = ObjCompanyList.ALLOW_OBTAIN_COMPANY_SHARE_JASA_ORDER_VIEW or ObjCompanyList.CUSTOMER_PAY_TYPE_1_IS_HIDE })
            list.add(ObjCompanyList.Item().apply { company_id = 8 })
        }
        // An order is mine when companyId or obtainCompanyId equals 3. Another company counts only
        // if it is listed with the view flag: 7 does, 8 (listed, no flag) and 9 (unlisted) do not.
        assertTrue(Order(companyId = 3).isMyOrder(3, null))
        assertTrue(Order(companyId = 5, obtainCompanyId = 3).isMyOrder(3, null))
        assertTrue(Order(companyId = 7).isMyOrder(3, share))
        assertFalse(Order(companyId = 8).isMyOrder(3, share))
        assertFalse(Order(companyId = 9).isMyOrder(3, share))

        // For company 7, pay type 1 fails the check only in state 2. State 4, or no share list at
        // all, passes.
        assertFalse(Order(companyId = 7, stateCd = 2, customerPayTypeCd = 1).isCheckPayTypeOrder(share))
        assertTrue(Order(companyId = 7, stateCd = 2, customerPayTypeCd = 0).isCheckPayTypeOrder(share))
        assertTrue(Order(companyId = 7, stateCd = 4, customerPayTypeCd = 1).isCheckPayTypeOrder(share))
        assertTrue(Order(companyId = 7, stateCd = 2, customerPayTypeCd = 1).isCheckPayTypeOrder(null))
    }

    @Test
    fun amountsAndPayTypeTexts() {
        val order = Order(shopCost = 5000, shopCostCompanyTakeAmount = 500, driverShopCostDiscountAmount = 300)
        // 5000 - 500 - 300 = 4200, shown with grouping. Support and fast amounts are appended, and
        // the fast amount appears without a separator.
        assertEquals("적립금 4,200", order.calculationShopCost)
        assertEquals("적립금 4,200 + 지원 1,000 + 긴급 1500", order.copy(shopCostCompanySupportAmount = 1000, shopCostFastAmount = 1500).calculationShopCost)

        // Pay type 0 shows the cost after a prefix that the boolean switches. Types 1 and 2 show
        // fixed words, and -1 maps to the pay_type_2 drawable.
        assertEquals("현 12,000", Order(customerCost = 12000).getCustomerPayTypeString(false))
        assertEquals("포 12,000", Order(customerCost = 12000).getCustomerPayTypeString(true))
        assertEquals("카드", Order(customerPayTypeCd = 1).getCustomerPayTypeString(false))
        assertEquals("선불", Order(customerPayTypeCd = 2).getCustomerPayTypeString(false))
        assertEquals(R.drawable.selector_assign_order_pay_type_2, Order(customerPayTypeCd = -1).geCustomerPayTypeDrawableID())
    }

    @Test
    fun updateMessageNamesWhatChanged() {
        val before = SmallOrder().apply { setData(Order(stateCd = 2, dptLocateName = "한빛", arvLocateAddress = "종로 1", customerCost = 1000, shopCost = 3000)) }
        // Spaces around the address are ignored, so nothing counts as changed and the message is
        // empty.
        assertEquals("", Order(stateCd = 2, dptLocateName = "한빛", arvLocateAddress = " 종로 1 ", customerCost = 1000, shopCost = 3000).getUpdateMessage(before))
        // The new order has no departure name, so the message takes it from the snapshot and lists
        // the address and the customer cost.
        assertEquals("한빛, 오더의, 도착지, 상품금액이 변경되었습니다.",
            Order(stateCd = 2, arvLocateAddress = "종로 2", customerCost = 2000, shopCost = 3000).getUpdateMessage(before))
        // Only the fee is named: the address ending in asterisks is not reported as changed.
        assertEquals("한빛, 오더의, 배달요금이 변경되었습니다.",
            Order(stateCd = 2, arvLocateAddress = "종로 ***********", customerCost = 1000, shopCost = 3500).getUpdateMessage(before))
        // extraFlag 1 with all else equal yields the food-ready message instead.
        assertEquals("한빛, 오더의 음식이 준비 되었습니다.",
            Order(stateCd = 2, arvLocateAddress = "종로 1", customerCost = 1000, shopCost = 3000, extraFlag = 1).getUpdateMessage(before))

        val same = Order(orderId = 1, stateCd = 2, shopCost = 3000)
        // areContentsTheSame ignores the address and TTS text but not stateCd.
        assertTrue(same.areContentsTheSame(same.copy(arvLocateAddress = "다른 곳", ttsMessage = "x")))
        assertFalse(same.areContentsTheSame(same.copy(stateCd = 4)))
    }
}
