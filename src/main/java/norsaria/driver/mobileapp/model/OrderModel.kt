/*
 * Defines the order data used across the driver app and the rules that turn an order into
 * on-screen text, icons and filters. Order is both a Room row in table tbOrder and a
 * kotlinx-serialization payload. It is filled by one of four copy methods, one per incoming shape:
 * ObjOrder, OrderDetail and two socket packets, and each copies a different subset of fields. Its
 * derived getters and checks read those fields to build a cost summary, pay-type labels, spoken or
 * shown notices, ownership and visibility tests, and a sound choice. The companion maps a bare
 * state code to a colour, drawable or string resource, and the smaller classes carry counts,
 * lists, full detail and map markers.
 */
package norsaria.driver.mobileapp.model

import android.graphics.Color
import androidx.annotation.DrawableRes
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import norsaria.driver.mobileapp.R
import norsaria.driver.mobileapp.`object`.ObjCompanyList
import norsaria.driver.mobileapp.`object`.ObjOrder
import norsaria.driver.mobileapp.socket.SyncPacket
import norsaria.driver.mobileapp.tsutility.TsUtil
import norsaria.driver.mobileapp.tsutility.Utility

/**
 * Has no fields of its own and is never instantiated here; it only groups the nested types and the
 * companion lookups. The nested data classes are not marked inner, so they hold no reference to an
 * OrderModel and are created directly as OrderModel.Order and so on.
 */
class OrderModel {

    /**
     * Stateless lookups keyed by the order state code. They do not agree on unknown codes: the
     * colour and drawable lookups fall back to what state 0 gets, while the string lookup falls
     * back to R.string.state_error. Only the colour lookup has a branch for code 22.
     */
    companion object {

        /**
         * Every colour uses alpha 195 out of 255, so list rows stay partly see-through. A code
         * with no branch, including negatives and codes above 7 other than 22, gets the same
         * colour as state 0.
         */
        fun getStateRGBColor(stateCode : Int) : Int {
            return when(stateCode){
                 0 -> Color.argb(195,200, 74, 142)      //배차대기
                 1 -> Color.argb(195,69,94,222)         //예약(시간)대기
                 2 -> Color.argb(195,79,195,247)        //예약(안드로이드)대기
                 3 -> Color.argb(195,245,124,0)         //배차완료
                 4 -> Color.argb(195,37,155,36)         //운행중
                 5 -> Color.argb(195,2,136,209)         //운행완료
                 6 -> Color.argb(195,251,192, 45)       //오더취소
                 7 -> Color.argb(195,196,20,17)         //기사취소
                // Code 22 shares the red of code 7. getStateDrawableID and getStateStringId have
                // no case for 22, so an order in that state gets the state-0 shape and the error
                // string while its colour matches state 7.
                22 -> Color.argb(195,196,20,17)       //사업자취소
                else -> {
                    // Same ARGB as the state-0 branch, so an unknown code cannot be told apart
                    // from state 0 by colour alone.
                    Color.argb(195,200, 74, 142)
                }
            }
        }

        /**
         * Each matched branch returns at once. Any code outside 0..7 leaves the when without a
         * value and reaches the final return.
         */
        fun getStateDrawableID(_state_cd : Int) : Int {

            when(_state_cd) {
                0 -> return R.drawable.shape_order_list_state_0
                1 -> return R.drawable.shape_order_list_state_1
                2 -> return R.drawable.shape_order_list_state_2
                3 -> return R.drawable.shape_order_list_state_3
                4 -> return R.drawable.shape_order_list_state_4
                5 -> return R.drawable.shape_order_list_state_5
                6 -> return R.drawable.shape_order_list_state_6
                7 -> return R.drawable.shape_order_list_state_7
            }
            // Fallback for codes outside 0..7, including 22, so the caller always gets a valid
            // drawable id.
            return R.drawable.shape_order_list_state_0
        }

        /**
         * Unlike the two lookups above, an unmatched code maps to a dedicated error string rather
         * than reusing state 0. A screen therefore shows the error text for code 22 even though
         * its colour is defined.
         */
        fun getStateStringId(_state_cd : Int) : Int {

            return when(_state_cd) {
                0 -> R.string.state_0
                1 -> R.string.state_1
                2 -> R.string.state_2
                3 -> R.string.state_3
                4 -> R.string.state_4
                5 -> R.string.state_5
                6 -> R.string.state_6
                7 -> R.string.state_7
                else -> R.string.state_error
            }
        }

    }

    @Entity(tableName = "tbOrder", primaryKeys = ["orderId"],
            indices = [Index(value = ["orderId", "stateCd"])])
    @Serializable
    data class Order(

        @SerialName("order_id")
        var orderId: Long = 0,
        @SerialName("order_biz_date")
        var orderBizData: Int = 0,
        @SerialName("order_flag")
        var orderFlag: Int = 0,

        @SerialName("order_num")
        var orderNum: String = "",

        @SerialName("order_type_cd")
        var orderTypeCd: Int = 0,
        @SerialName("original_order_id")
        var originalOrderId: Long = 0,
        @SerialName("bind_order_id")
        var bindOrderId: Long = 0,
        @SerialName("obtain_company_id")
        var obtainCompanyId: Int = 0,

        @SerialName("call_flag")
        var callFlag: Int = 0,   //0:업체콜, 1:무료콜, 2:개인폰 콜, 3:사업자폰 콜, 4:sms
        @SerialName("call_date_time_ticks")
        var callDatetimeTicks: Int = 0,
        @SerialName("caller_line")
        var callerLine: String = "",
        @SerialName("caller_id")
        var callerId: String = "",

        // company info
        @SerialName("company_id")
        var companyId: Int = 0,
        @SerialName("company_name")
        var companyName: String = "",
        @SerialName("company_level_0_id")
        var companyLevel0Id: Int = 0,
        @SerialName("company_level_1_id")
        var companyLevel1Id: Int = 0,
        @SerialName("company_level_2_id")
        var companyLevel2Id: Int = 0,
        @SerialName("company_level_3_id")
        var companyLevel3Id: Int = 0,
        @SerialName("company_level_4_id")
        var companyLevel4Id: Int = 0,
        @SerialName("company_parent_id")
        var companyParentId: Int = 0,

        //orderstate info
        @SerialName("state_cd")
        var stateCd: Int = 0,
        @SerialName("state_flag")
        var stateFlag: Int = 0,

        @SerialName("date_2_ticks_sec")
        var dateTicks2: Int = 0,
        @SerialName("date_4_ticks_sec")
        var dateTicks4: Int = 0,
        @SerialName("date_5_ticks_sec")
        var dateTicks5: Int = 0,
        @SerialName("date_6_ticks_sec")
        var dateTicks6: Int = 0,

        @SerialName("extra_flag")
        var extraFlag: Int = 0,

        //dept(출발)
        @SerialName("dpt_locate_x")
        var dptLocateX: Double = 0.0,
        @SerialName("dpt_locate_y")
        var dptLocateY: Double = 0.0,
        @SerialName("dpt_locate_name")
        var dptLocateName: String = "",
        @SerialName("dpt_locate_address")
        var dptLocateAddress: String = "",
        @SerialName("dpt_locate_alternative_address")
        var dptLocateAlternativeAddress: String = "",
        @SerialName("dpt_locate_memo")
        var dptLocateMemo: String = "",
        @SerialName("dpt_person_tel_num")
        var dptPersonTelNum: String = "",

        //arrive(목적지)
        @SerialName("arv_locate_x")
        var arvLocateX: Double = 0.0,
        @SerialName("arv_locate_y")
        var arvLocateY: Double = 0.0,
        @SerialName("arv_locate_name")
        var arvLocateName: String = "",
        @SerialName("arv_locate_address")
        var arvLocateAddress: String = "",
        @SerialName("arv_locate_alternative_address")
        var arvLocateAlternativeAddress: String = "",
        @SerialName("arv_locate_memo")
        var arvLocateMemo: String = "",
        @SerialName("arv_person_tel_num")
        var arvPersonTelNum: String = "",

        @SerialName("locate_distance")
        var locateDistance: Int = 0,

        //업체 및 결제 정보
        @SerialName("shop_id")
        var shopId: Int = 0,
        @SerialName("shop_name")
        var shopName: String = "",
        @SerialName("shop_cost")
        var shopCost: Int = 0,

        @SerialName("shop_cost_company_take_amount")
        var shopCostCompanyTakeAmount: Int = 0,  //기사용 업체공제금
        @SerialName("driver_shop_cost_discount_amount")
        var driverShopCostDiscountAmount: Int = 0,    //기사용 차감금액
        @SerialName("shop_cost_company_support_amount")
        var shopCostCompanySupportAmount: Int = 0,  //기사용 지원금

        @SerialName("shop_cost_tax_amount")
        var shopCostTaxAmount: Int = 0,

        @SerialName("shop_cost_pay_type_cd")
        var shopCostPayTypeCd: Int = 0,    //0:포인트결제, 1:카드
        @SerialName("shop_request_time")
        var shopRequestTime: Int = 0,
        @SerialName("shop_request_memo")
        var shopRequestMemo: String = "",

        @SerialName("customer_cost")
        var customerCost: Int = 0,
        @SerialName("customer_pay_type_cd")
        var customerPayTypeCd: Int = 0,    //0:현금, 1:카드

        //업체 추가 급행금
        @SerialName("shop_cost_fast_amount")
        var shopCostFastAmount: Int = 0,
        @SerialName("shop_cost_fast_time")
        var shopCostFastTime: Int = 0,


        //분할운송
        @SerialName("assign_step")
        var assignStep: Int = 0,         //0(일반배차) or 1(1차운송) or 2(2차운송)
        @SerialName("assign_step_data")
        var assignStepData: Int = 0,     //링크된 orderId
        @ColumnInfo(defaultValue = "0")
        @SerialName("is_assign_order")
        var isAssignOrder : Boolean = false,     //분할운송을 위해 따로 생성된 오더 여부, 원본은 false
        @SerialName("customer_pay_step_memo")
        var customerPayStepMemo: String = "",    //분할운송 관련 메모

        @SerialName("driver_order_flag")
        var driverOrderFlag: Int = 0,
        @SerialName("driver_order_fee")
        var driverOrderFee: Int = 0,      //수수료

        var orderClickLockSec : Int = 0,
        var orderSoundTypeCd : Int = -1,
        var vibratorSec : Int = 0,
        var ttsMessage : String = "",

        @ColumnInfo(defaultValue = "0")
        var isJasaOrder : Boolean = false,  //자사 오더
        @ColumnInfo(defaultValue = "0")
        var isReOrder : Boolean = false,    //재오더
        @ColumnInfo(defaultValue = "0")
        var isBlinkEffect : Boolean = false,    //깜빡임 기능


        var passMin : Int = 0,
        var date2to6: Int = 0,    //ex:10 => 10분


        var dptDistance: Float = 0F,

        var arvDistance: Float = 0F,


        @Ignore
        var isDel : Boolean = false,               //orderlist삭제 예정 토큰


        var bindOrderCount: Int = 0    //오더 별 묶음 오더 개수
    ) {

        // Used only when no amount is shown, see getCustomerPayTypeString. Code 0 gives the points
        // label when isOrderRecvCash is true and the cash label otherwise. Code 1 gives the card
        // label. Every other code, including negatives and 2, gives the prepaid label.
        private fun getCustomerPayTypeLongName(isOrderRecvCash: Boolean) : String {

            return when(customerPayTypeCd) {
                0 -> if(isOrderRecvCash) "포인트" else "현금"
                1 -> "카드"
                else -> "선불"
            }
        }

        // One-syllable forms of the same mapping, so a label and an amount fit in a narrow list
        // cell. For example, code 0 with isOrderRecvCash false gives the cash syllable. Keep this
        // in step with the long form above, or the same order shows different pay types depending
        // on whether it has an amount.
        private fun getCustomerPayTypeName(isOrderRecvCash: Boolean) : String {
            return when(customerPayTypeCd) {
                0 -> if(isOrderRecvCash) "포" else "현"
                1 -> "카"
                else -> "선"
            }
        }

        // Builds the driver-facing cost line. The first part is the net amount, shopCost minus the
        // company take minus the driver discount. Then " + 지원 " and the support amount are added
        // when support is positive, and " + 긴급 " and the fast amount when that is positive.
        // Example: shopCost 5000, take 500, discount 300, support 1000, fast 0 gives "적립금 " +
        // formatMoney(4200) + " + 지원 " + formatMoney(1000). The net is plain Int arithmetic with
        // no floor, so deductions larger than shopCost produce a negative figure.
        val calculationShopCost: String
            get() {
                val shopCost = StringBuilder()
                // The subtraction happens before formatting, so formatMoney sees the
                // already-reduced value, never the gross shopCost.
                var shopCostUse =
                    "적립금 " + TsUtil.formatMoney((this.shopCost - this.shopCostCompanyTakeAmount - this.driverShopCostDiscountAmount))
                if (shopCostCompanySupportAmount > 0) {
                    shopCostUse += " + 지원 " + TsUtil.formatMoney(shopCostCompanySupportAmount)
                }

                // 긴급 요금이 설정되어 있는 경우에만 표시
                if (shopCostFastAmount > 0) {
                    // The fast amount is concatenated as a bare Int, not passed through
                    // TsUtil.formatMoney like the two amounts before it. 3000 therefore appears as
                    // the digits 3000, whatever formatMoney would have made of it.
                    shopCostUse += " + 긴급 " + shopCostFastAmount
                }

                shopCost.append(shopCostUse)

                return shopCost.toString()
            }

        // A narrower comparison than equals, covering only this list of fields. A change in any
        // field outside it, for example arvLocateAddress, arvLocateName, shopRequestMemo,
        // shopName, arvDistance, isBlinkEffect or the sound fields, still reports the same
        // contents. A field newly shown on a row must be added here. The Double and Float tests
        // use ==, which on non-null primitives follows IEEE 754: NaN never equals itself and 0.0
        // equals -0.0. That differs from equals below, which uses compareTo.
        fun areContentsTheSame(oldItem: Order): Boolean {
            // oldItem is the earlier snapshot and the unqualified names are this order's current
            // values. The comparison is symmetric, so the order of the two items does not change
            // the result.
            return oldItem.stateCd == stateCd
                    && oldItem.dptLocateX == dptLocateX && oldItem.dptLocateY == dptLocateY
                    && oldItem.arvLocateX == arvLocateX && oldItem.arvLocateY == arvLocateY
                    && oldItem.dptDistance == dptDistance
                    && oldItem.dptLocateName == dptLocateName
                    && oldItem.shopCost == shopCost
                    && oldItem.shopCostCompanySupportAmount == shopCostCompanySupportAmount

                    && oldItem.customerCost == customerCost &&

                    oldItem.customerPayTypeCd == customerPayTypeCd &&
                    oldItem.locateDistance == locateDistance &&
                    oldItem.arvLocateMemo == arvLocateMemo &&
                    oldItem.shopRequestTime == shopRequestTime &&

                    oldItem.shopCostFastAmount == shopCostFastAmount &&
                    oldItem.dateTicks2 == dateTicks2 &&
                    oldItem.dateTicks4 == dateTicks4 &&
                    oldItem.dateTicks5 == dateTicks5 &&
                    oldItem.dateTicks6 == dateTicks6 &&
                    oldItem.extraFlag == extraFlag &&
                    oldItem.companyId == companyId &&
                    oldItem.driverOrderFee == driverOrderFee &&
                    oldItem.driverOrderFlag == driverOrderFlag &&
                    oldItem.isDel == isDel &&
                    oldItem.bindOrderCount == bindOrderCount &&
                    oldItem.passMin == passMin &&
                    oldItem.date2to6 == date2to6
        }

        // Chooses between a short label with an amount and a long label alone. Example:
        // customerPayTypeCd 1 with customerCost 15000 gives the card syllable, a space, then
        // TsUtil.formatMoney(15000). With customerCost 0, or any negative value, code 0 and
        // isOrderRecvCash false give the full cash word with no amount.
        fun getCustomerPayTypeString(isOrderRecvCash: Boolean): String {
            // This initial value is never returned, because both branches below overwrite it.
            var customerPayTypeString = ""

            // Strictly greater than zero, so a zero-cost order takes the long-label branch and
            // never shows "0" next to the pay type.
            if (customerCost > 0) {
                customerPayTypeString =
                    getCustomerPayTypeName(isOrderRecvCash) + " " + TsUtil.formatMoney(
                        customerCost
                    )
            } else {
                customerPayTypeString = getCustomerPayTypeLongName(isOrderRecvCash)
            }

            return customerPayTypeString
        }

        // Codes 0 and 1 have their own selectors and everything else shares selector 2. That
        // matches the label helpers, which treat every code other than 0 and 1 as prepaid.
        // @DrawableRes only lets lint check callers that pass the result on as a drawable id.
        @DrawableRes
        fun geCustomerPayTypeDrawableID(): Int {
            return when (this.customerPayTypeCd) {
                0 -> R.drawable.selector_assign_order_pay_type_0
                1 -> R.drawable.selector_assign_order_pay_type_1
                else -> R.drawable.selector_assign_order_pay_type_2
            }
        }

        // 오더 상태에 따른 알림 메시지
        val insertMessage: String
            get() {
                // Only states 2 to 7 produce text, each prefixed with dptLocateName. States 0 and
                // 1, 22 and any other code give "", so a caller can test for an empty string to
                // skip the notice.
                return when (stateCd) {
                    2 -> dptLocateName + ", 오더가 접수되었습니다."
                    3 -> dptLocateName + ", 오더, 가배차 건이 있습니다."
                    4 -> dptLocateName + ", 오더, 배차 건이 있습니다."
                    5 -> dptLocateName + ", 오더, 픽업 건이 있습니다."
                    6 -> dptLocateName + ", 오더가 완료 되었습니다."
                    7 -> dptLocateName + ", 오더의 배차가 취소 되었습니다."
                    else -> ""
                }
            }

        // 오더 정보가 변경되었을 때 변경된 항목에 대한 메시지
        fun getUpdateMessage(oldOrder: SmallOrder): String {
            // Compares this order, the new values, against the SmallOrder snapshot oldOrder and
            // joins the names of changed items into one sentence. Food-ready changes and a state
            // change are then appended. message stays "" if nothing relevant changed.
            var message = ""
            // isComma records whether sub already holds an item, so each later item is prefixed
            // with ", " only when something precedes it. Example: only shopCost and driverOrderFee
            // change, giving "배달요금, 콜수수료".
            var isComma = false

            var sub = ""
            // Both sides are trimmed before comparing, so whitespace-only differences at the ends
            // of the address or memo do not count as a change.
            if (!oldOrder.arvLocateAddress.trim()
                    .contentEquals(arvLocateAddress.trim())) {
                sub += "도착지"
                isComma = true
            } else if (!oldOrder.arvLocateMemo.trim()
                    .contentEquals(arvLocateMemo.trim())) {
                // This is an else-if, so the destination label is added once even when both the
                // arrival address and the arrival memo changed.
                sub += "도착지"
                isComma = true
            }

            // This check reads only the new address and runs after both destination tests. When
            // the address contains that run of asterisks, any destination entry is dropped, even
            // one caused only by a memo change. isComma is reset so the next item starts without a
            // leading comma.
            if (arvLocateAddress.contains("***********")) {
                sub = ""
                isComma = false
            }

            // 상품금액
            if (oldOrder.customerCost != customerCost) {
                // Each block from here adds its label in a fixed order: product amount, pay
                // method, delivery fee, delivery memo, call fee and requested time. The order of
                // the names in the message follows the order of these blocks, not which change
                // happened first.
                sub += (if (isComma) ", " else "") + "상품금액"
                isComma = true
            }

            // 결제방법
            if (oldOrder.customerPayTypeCd != customerPayTypeCd) {
                sub += (if (isComma) ", " else "") + "결제방법"
                isComma = true
            }

            // 배달요금
            if (oldOrder.shopCost != shopCost) {
                sub += (if (isComma) ", " else "") + "배달요금"
                isComma = true
            }

            // 배달메모
            if (!oldOrder.shopRequestMemo.trim()
                    .contentEquals(shopRequestMemo.trim())) {
                sub += (if (isComma) ", " else "") + "배달메모"
                isComma = true
            }

            // 콜수수료
            if (oldOrder.driverOrderFee != driverOrderFee) {
                sub += (if (isComma) ", " else "") + "콜수수료"
                isComma = true
            }

            // 배달요청시간
            if (oldOrder.shopRequestTime != shopRequestTime) {
                sub += (if (isComma) ", " else "") + "배달요청시간"
                isComma = true
            }
            // message is assigned here rather than appended, so the change sentence always comes
            // first. It starts with the old departure name, the comma-joined labels passed to
            // Utility.getCompleteWordByJongsung with the two particle forms "이" and "가", and the
            // fixed verb ending.
            if (sub.isNotEmpty()) {
                message =
                    oldOrder.dptLocateName + ", 오더의, " + Utility.getCompleteWordByJongsung(
                        sub,
                        "이",
                        "가"
                    ) + " 변경되었습니다."
            }

            // 음식이 준비되었을 때
            if (oldOrder.extraFlag != extraFlag) {
                // Only a change in the package-ready bit counts. Clear before and set now appends
                // the ready notice; set before and clear now appends the cancel notice. A change
                // in any other extraFlag bit passes the outer test but appends nothing.
                if ((oldOrder.extraFlag and ObjOrder.EXTRA_FLAG.EXTRA_INFO_FLAG_DELIVERY_PACKEAGE_READY.value) <= 0
                    && (extraFlag and ObjOrder.EXTRA_FLAG.EXTRA_INFO_FLAG_DELIVERY_PACKEAGE_READY.value) > 0
                ) {
                    // Appended with a leading space so it joins any sentence above. When no
                    // sentence above was written, that space is removed by the final trim.
                    message += " " + oldOrder.dptLocateName + ", 오더의 음식이 준비 되었습니다."
                } else if ((oldOrder.extraFlag and ObjOrder.EXTRA_FLAG.EXTRA_INFO_FLAG_DELIVERY_PACKEAGE_READY.value) > 0
                    && (extraFlag and ObjOrder.EXTRA_FLAG.EXTRA_INFO_FLAG_DELIVERY_PACKEAGE_READY.value) <= 0
                ) {
                    message += " " + oldOrder.dptLocateName + ", 오더의 음식이 준비가 취소되었습니다."
                }
            }


            // 오더 상태가 변경 되었을 때
            if (oldOrder.stateCode != stateCd) {
                message += " " + oldOrder.dptLocateName + ", "
                if (stateCd == 4) {
                    when (oldOrder.stateCode) {
                        ObjOrder.ORDER_STATE.STATE_5.ordinal -> {}
                        else -> {}
                    }
                }
            }

            // trim removes the leading space left when the change sentence was empty and only a
            // later block appended text. It also removes trailing whitespace, so the result is ""
            // when nothing was added.
            return message.trim()
        }

        // 접수중인 오더에서만 결제 방법 숨김 설정을 체크하도록 해서 다른상태에서는 영향 받지 않도록 한다.
        fun isCheckPayTypeOrder(shareCompanyList: ObjCompanyList?): Boolean {
            // Returns true unless all of these hold: a share list is given, the order is in state
            // 2, the first list entry whose company_id equals this order's companyId exists, and
            // that entry has the hide bit for this order's pay type. A null list, any other state,
            // no matching entry, or a pay type outside 0..2 all return true.
            var isCheckOrder = true

            if (shareCompanyList != null && stateCd == 2) {
                for (item in shareCompanyList.list) {
                    // Entries for other companies are skipped. Only the first match is read,
                    // because of the break after the when, so a later entry with the same
                    // company_id is never consulted.
                    if (companyId != item.company_id) {
                        continue
                    }

                    when (customerPayTypeCd) {
                        // Each pay type has its own hide bit in share_config_flag. A set bit only
                        // clears the result and never sets it back to true.
                        0 -> if ((item.share_config_flag and ObjCompanyList.CUSTOMER_PAY_TYPE_0_IS_HIDE) > 0) {
                            isCheckOrder = false
                        }

                        1 -> if ((item.share_config_flag and ObjCompanyList.CUSTOMER_PAY_TYPE_1_IS_HIDE) > 0) {
                            isCheckOrder = false
                        }

                        2 -> if ((item.share_config_flag and ObjCompanyList.CUSTOMER_PAY_TYPE_2_IS_HIDE) > 0) {
                            isCheckOrder = false
                        }
                    }

                    // Reached for the first matching company whatever the pay type, so an entry
                    // with no relevant bit set still ends the search.
                    break
                }
            }

            return isCheckOrder
        }


        // 주문이 내 주문인지 체크를 위한 함수
        fun isMyOrder(driverCompanyId: Int, shareCompanyList: ObjCompanyList?): Boolean {
            // Checks in order: the order's own company equals the driver's, the obtaining company
            // equals the driver's, then the share list. The first test that passes wins, and later
            // ones are not evaluated. An order left at defaults has companyId 0, so a
            // driverCompanyId of 0 matches it by the first test.
            var isMyOrder = false

            // 내 콜
            if (companyId == driverCompanyId) {
                isMyOrder = true
            } // 내가 외부 업체로 복사된 콜 정보
            else if (obtainCompanyId == driverCompanyId) {
                isMyOrder = true
            } // 업체간 주문 복사 처리
            else if (shareCompanyList != null) {
                for (item in shareCompanyList.list) {
                    if (companyId != item.company_id) {
                        continue
                    }

                    // Only the first entry whose company_id equals the order's companyId is
                    // checked, and its share_config_flag must carry
                    // ALLOW_OBTAIN_COMPANY_SHARE_JASA_ORDER_VIEW for the order to count as the
                    // driver's.
                    if ((item.share_config_flag and ObjCompanyList.ALLOW_OBTAIN_COMPANY_SHARE_JASA_ORDER_VIEW) > 0) {
                        isMyOrder = true
                    }
                    break
                }
            }

            return isMyOrder
        }

        // Returns -1, 0 or 1 from the caller's option bits and this order's own fields. The result
        // is -1 when driverOrderFlag has the IS_REORDER bit and option has 0x2000000 set, or when
        // option has 0x80 clear and isReOrder is true. Otherwise it is 0 for isJasaOrder and 1 for
        // the rest. Example: option 0 with isReOrder true gives -1, and option 0x80 with isReOrder
        // true and no IS_REORDER bit gives 0 or 1. The two re-order tests read different fields,
        // driverOrderFlag and isReOrder, which can disagree.
        fun getSoundType(option: Int): Int {
            return if (((driverOrderFlag and ObjOrder.DRIVER_ORDER_FLAG.IS_REORDER.value) > 0) && ((option and 0x2000000) > 0)) {
                -1
            } else if (((option and 0x80) <= 0) && isReOrder) {
                //재오더 사용안함
                -1
            } else {
                // Reached only when neither silencing rule applied, so it separates the two kinds
                // of order solely by isJasaOrder.
                if (isJasaOrder) 0 else 1
            }
        }

        // Copies from an ObjOrder into this row in place and returns nothing. Fields it does not
        // assign keep their earlier values, including shopId, shopCostTaxAmount,
        // shopCostPayTypeCd, companyName, companyLevel0/3/4Id, dptLocateMemo, the call fields,
        // isJasaOrder, isBlinkEffect, the sound and vibration fields, bindOrderCount and isDel.
        // Among the four copy methods, only this one sets orderBizData, orderClickLockSec,
        // passMin, date2to6, dptDistance, arvDistance and isReOrder.
        fun setOrder(newItem: ObjOrder) {
            this.orderId = newItem.order_id
            this.orderBizData = newItem.order_biz_date
            this.orderNum = newItem.order_num
            this.orderTypeCd = newItem.order_type_cd
            this.bindOrderId =  newItem.bind_order_id
            this.obtainCompanyId = newItem.obtain_company_id
            this.companyId  = newItem.company_id
            // The source names carry an extra company_ prefix (company_company_level_1_id), and
            // levels 0, 3 and 4 are not copied at all.
            this.companyLevel1Id = newItem.company_company_level_1_id
            this.companyLevel2Id = newItem.company_company_level_2_id

            this.stateCd = newItem.state_cd
            this.stateFlag = newItem.state_flag
            this.dateTicks2 = newItem.date_2_ticks_sec
            this.dateTicks4 = newItem.date_4_ticks_sec
            this.dateTicks5 = newItem.date_5_ticks_sec
            this.dateTicks6 = newItem.date_6_ticks_sec
            this.extraFlag = newItem.extra_flag
            // The *_crypt_x/y values are stored as they arrive in the plain dptLocateX/Y and
            // arvLocateX/Y fields. No conversion happens here, so every coordinate consumer sees
            // the same values ObjOrder carried.
            this.dptLocateX = newItem.dpt_locate_crypt_x
            this.dptLocateY = newItem.dpt_locate_crypt_y
            this.dptLocateName = newItem.dpt_locate_name
            this.dptLocateAddress = newItem.dpt_locate_address
            this.dptLocateAlternativeAddress = newItem.dpt_locate_alternative_address
            this.dptPersonTelNum = newItem.dpt_person_tel_num
            this.arvLocateX = newItem.arv_locate_crypt_x
            this.arvLocateY = newItem.arv_locate_crypt_y
            this.arvLocateName = newItem.arv_locate_name
            this.arvLocateAddress = newItem.arv_locate_address
            this.arvLocateAlternativeAddress = newItem.arv_locate_alternative_address
            this.arvLocateMemo = newItem.arv_locate_memo
            this.arvPersonTelNum = newItem.arv_person_tel_num
            // Taken from order_distance as given, unlike the other copy methods, which compute it
            // from the coordinates with TsUtil.getDistance.
            this.locateDistance = newItem.order_distance
            this.shopName = newItem.shop_name
            this.shopCost = newItem.shop_cost
            this.shopCostCompanyTakeAmount = newItem.shop_cost_company_take_amount
            this.driverShopCostDiscountAmount = newItem.driver_shop_cost_discount_amount
            this.shopCostCompanySupportAmount =newItem.shop_cost_company_support_amount
            this.shopRequestTime = newItem.shop_request_time
            this.shopRequestMemo = newItem.shop_request_memo
            this.customerCost = newItem.customer_cost
            this.customerPayTypeCd = newItem.customer_pay_type_cd
            this.shopCostFastAmount = newItem.shop_cost_fast_amount
            this.shopCostFastTime = newItem.shop_cost_fast_time
            this.assignStep = newItem.assign_step
            this.assignStepData = newItem.assign_step_data
            // isAssignOrder comes from the source's isAutoAssign. The two socket-packet overloads
            // instead force it to false.
            this.isAssignOrder = newItem.isAutoAssign
            this.customerPayStepMemo = newItem.customer_pay_step_memo

            this.driverOrderFlag = newItem.driver_order_flag
            this.driverOrderFee = newItem.driver_order_fee

            this.orderClickLockSec = newItem.order_click_lock_sec
            // These four values exist only on ObjOrder. An order last filled by any other copy
            // method keeps whatever these fields held before.
            this.passMin = newItem.passMin
            this.date2to6 = newItem.date2to6
            this.dptDistance = newItem.dptDistance
            this.arvDistance = newItem.arvDistance
            this.isReOrder = newItem.isReOrder
        }

        // Copies from a fetched OrderDetail. Unlike the ObjOrder overload it sets shopId,
        // shopCostTaxAmount and shopCostPayTypeCd. It leaves orderBizData, assignStep,
        // assignStepData, isAssignOrder and every sound, timing and distance-to-driver field
        // unchanged. Most OrderDetail fields, such as customerName, the req* location fields,
        // memos and plan times, have no counterpart in Order and are not kept.
        fun setOrderDetail(newItem: OrderDetail) {
            this.orderId = newItem.orderId
            this.orderNum = newItem.orderNum
            this.orderTypeCd = newItem.orderTypeCd
            this.bindOrderId =  newItem.bindOrderId
            this.obtainCompanyId = newItem.obtainCompanyId
            this.companyId  = newItem.companyId
            this.companyLevel1Id = newItem.orderCompanyLevel1Id
            this.companyLevel2Id = newItem.orderCompanyLevel2Id
            this.stateCd = newItem.stateCd
            this.stateFlag = newItem.stateFlag
            this.dateTicks2 = newItem.date2TicksSec
            this.dateTicks4 = newItem.date4TicksSec
            this.dateTicks5 = newItem.date5TicksSec
            this.dateTicks6 = newItem.date6TicksSec
            this.extraFlag = newItem.extraFlag
            // OrderDetail already maps the dpt_locate_crypt_x/y keys to dptLocateX/Y, so these are
            // the same values ObjOrder would supply under its crypt names.
            this.dptLocateX = newItem.dptLocateX
            this.dptLocateY = newItem.dptLocateY
            this.dptLocateName = newItem.dptLocateName
            this.dptLocateAddress = newItem.dptLocateAddress
            this.dptLocateAlternativeAddress = newItem.dptLocateAlternativeAddress
            this.dptPersonTelNum = newItem.dptPersonTelNum
            this.arvLocateX = newItem.arvLocateX
            this.arvLocateY = newItem.arvLocateY
            this.arvLocateName = newItem.arvLocateName
            this.arvLocateAddress = newItem.arvLocateAddress
            this.arvLocateAlternativeAddress = newItem.arvLocateAlternativeAddress
            this.arvLocateMemo = newItem.arvLocateMemo
            this.arvPersonTelNum = newItem.arvPersonTelNum
            // Distance between departure and arrival, computed from (y, x) pairs
            this.locateDistance = TsUtil.getDistance(newItem.dptLocateY, newItem.dptLocateX,
                newItem.arvLocateY, newItem.arvLocateX)
            // shopId is assigned only here among the copy methods, so an order filled from any
            // other source keeps its previous or default shopId.
            this.shopId = newItem.shopId
            this.shopName = newItem.shopName
            this.shopCost = newItem.shopCost
            this.shopCostCompanyTakeAmount = newItem.shopCostCompanyTakeAmount
            this.driverShopCostDiscountAmount = newItem.driverShopCostDiscountAmount
            this.shopCostCompanySupportAmount =newItem.shopCostCompanySupportAmount
            this.shopCostTaxAmount = newItem.shopCostTaxAmount
            this.shopCostPayTypeCd = newItem.shopCostPayTypeCd
            this.shopRequestTime = newItem.shopRequestTime
            this.shopRequestMemo = newItem.shopRequestMemo
            this.customerCost = newItem.customerCost
            this.customerPayTypeCd = newItem.customerPayTypeCd
            this.shopCostFastAmount = newItem.shopCostFastAmount
            this.shopCostFastTime = newItem.shopCostFastTime
            this.customerPayStepMemo = newItem.customerPayStepMemo
            this.driverOrderFlag = newItem.driverOrderFlag
            this.driverOrderFee = newItem.driverOrderFee
        }

        // Copies a socket OrderResponse. The company take, fast amount and fast time come from
        // reservedFieldInt0, 1 and 2. isAssignOrder is forced to false. orderSoundTypeCd,
        // vibratorSec and ttsMessage are reset to their defaults, so per-order alert settings from
        // an earlier copy are dropped. shopId is not set.
        fun setOrder(newItem: SyncPacket.OrderResponse) {
            this.orderId = newItem.orderId
            this.orderNum = newItem.orderNum
            this.orderTypeCd = newItem.orderTypeCd
            this.bindOrderId = newItem.bindOrderId
            this.obtainCompanyId = newItem.obtainCompanyId
            this.companyId = newItem.companyId
            this.companyLevel1Id = newItem.companyLevel1Id
            this.companyLevel2Id = newItem.companyLevel2Id
            this.stateCd = newItem.stateCd
            this.stateFlag = newItem.stateFlag
            this.dateTicks2 = newItem.date2TicksSec
            this.dateTicks4 = newItem.date4TicksSec
            this.dateTicks5 = newItem.date5TicksSec
            this.dateTicks6 = newItem.date6TicksSec
            this.extraFlag = newItem.extraFlag
            this.dptLocateX = newItem.dptLocateCryptX
            this.dptLocateY = newItem.dptLocateCryptY
            this.dptLocateName = newItem.dptLocateName
            this.dptLocateAddress = newItem.dptLocateAddress
            this.dptLocateAlternativeAddress = newItem.dptLocateAlternativeAddress
            this.dptPersonTelNum = newItem.dptPersonTelNum
            this.arvLocateX = newItem.arvLocateCryptX
            this.arvLocateY = newItem.arvLocateCryptY
            this.arvLocateName = newItem.arvLocateName
            this.arvLocateAddress = newItem.arvLocateAddress
            this.arvLocateAlternativeAddress = newItem.arvLocateAlternativeAddress
            this.arvLocateMemo = newItem.arvLocateMemo
            this.arvPersonTelNum = newItem.arvPersonTelNum
            // This value is replaced by the TsUtil.getDistance result assigned near the end of the
            // method. The packet's own locateDistance never survives this call.
            this.locateDistance = newItem.locateDistance
            this.shopName = newItem.shopName
            this.shopCost = newItem.shopCost
            // The company take arrives in a generic reserved slot. If the packet layout moves that
            // value, only this line and its twin in the ServerBaechaAssign overload need to
            // change.
            this.shopCostCompanyTakeAmount = newItem.reservedFieldInt0    //회사 공제금액(수수료, 기타)
            this.driverShopCostDiscountAmount = newItem.driverShopCostDiscountAmount
            this.shopCostCompanySupportAmount = newItem.shopCostCompanySupportAmount
            this.shopCostTaxAmount = newItem.shopCostTaxAmount                       //세금(원천징수)
            this.shopCostPayTypeCd = newItem.shopCostPayTypeCd
            this.shopRequestTime = newItem.shopRequestTime
            this.shopRequestMemo = newItem.shopRequestMemo
            this.customerCost = newItem.customerCost
            this.customerPayTypeCd = newItem.customerPayTypeCd
            this.shopCostFastAmount = newItem.reservedFieldInt1
            this.shopCostFastTime = newItem.reservedFieldInt2
            this.assignStep = newItem.assignStep
            this.assignStepData = newItem.assignStepData
            // A packet never marks the row as a split-transport copy, whatever the earlier value
            // was.
            this.isAssignOrder = false
            this.customerPayStepMemo = newItem.customerPayStepMemo
            this.driverOrderFlag = newItem.driverOrderFlag
            this.driverOrderFee = newItem.driverOrderFee
            // Computed from the (y, x) pairs in that order, matching the call in setOrderDetail,
            // so the distance rule is the same whether the row came from a detail fetch or a
            // packet.
            this.locateDistance = TsUtil.getDistance(newItem.dptLocateCryptY, newItem.dptLocateCryptX,
                newItem.arvLocateCryptY, newItem.arvLocateCryptX);

            // Resets the alert fields so that later code assigning sound, vibration or speech
            // starts from -1, 0 and "" rather than values left from an earlier copy.
            this.orderSoundTypeCd = -1
            this.vibratorSec = 0
            this.ttsMessage = ""
        }
        // Makes the same assignments, field for field, as the OrderResponse overload, including
        // the reserved-slot mapping, the forced isAssignOrder false, the recomputed distance and
        // the alert reset. Editing one overload without the other makes the same order come out
        // differently depending on which packet delivered it.
        fun setOrder(newItem: SyncPacket.ServerBaechaAssign) {
            this.orderId = newItem.orderId
            this.orderNum = newItem.orderNum
            this.orderTypeCd = newItem.orderTypeCd
            this.bindOrderId = newItem.bindOrderId
            this.obtainCompanyId = newItem.obtainCompanyId
            this.companyId = newItem.companyId
            this.companyLevel1Id = newItem.companyLevel1Id
            this.companyLevel2Id = newItem.companyLevel2Id
            this.stateCd = newItem.stateCd
            this.stateFlag = newItem.stateFlag
            this.dateTicks2 = newItem.date2TicksSec
            this.dateTicks4 = newItem.date4TicksSec
            this.dateTicks5 = newItem.date5TicksSec
            this.dateTicks6 = newItem.date6TicksSec
            this.extraFlag = newItem.extraFlag
            this.dptLocateX = newItem.dptLocateCryptX
            this.dptLocateY = newItem.dptLocateCryptY
            this.dptLocateName = newItem.dptLocateName
            this.dptLocateAddress = newItem.dptLocateAddress
            this.dptLocateAlternativeAddress = newItem.dptLocateAlternativeAddress
            this.dptPersonTelNum = newItem.dptPersonTelNum
            this.arvLocateX = newItem.arvLocateCryptX
            this.arvLocateY = newItem.arvLocateCryptY
            this.arvLocateName = newItem.arvLocateName
            this.arvLocateAddress = newItem.arvLocateAddress
            this.arvLocateAlternativeAddress = newItem.arvLocateAlternativeAddress
            this.arvLocateMemo = newItem.arvLocateMemo
            this.arvPersonTelNum = newItem.arvPersonTelNum
            // As in the OrderResponse overload, this value is replaced by the distance computed
            // from the coordinates further down.
            this.locateDistance = newItem.locateDistance
            this.shopName = newItem.shopName
            this.shopCost = newItem.shopCost
            this.shopCostCompanyTakeAmount = newItem.reservedFieldInt0    //회사 공제금액(수수료, 기타)
            this.driverShopCostDiscountAmount = newItem.driverShopCostDiscountAmount
            this.shopCostCompanySupportAmount = newItem.shopCostCompanySupportAmount
            this.shopCostTaxAmount = newItem.shopCostTaxAmount                       //세금(원천징수)
            this.shopCostPayTypeCd = newItem.shopCostPayTypeCd
            this.shopRequestTime = newItem.shopRequestTime
            this.shopRequestMemo = newItem.shopRequestMemo
            this.customerCost = newItem.customerCost
            this.customerPayTypeCd = newItem.customerPayTypeCd
            this.shopCostFastAmount = newItem.reservedFieldInt1
            this.shopCostFastTime = newItem.reservedFieldInt2
            this.assignStep = newItem.assignStep
            this.assignStepData = newItem.assignStepData
            this.isAssignOrder = false
            this.customerPayStepMemo = newItem.customerPayStepMemo
            this.driverOrderFlag = newItem.driverOrderFlag
            this.driverOrderFee = newItem.driverOrderFee
            this.locateDistance = TsUtil.getDistance(newItem.dptLocateCryptY, newItem.dptLocateCryptX,
                newItem.arvLocateCryptY, newItem.arvLocateCryptX);

            this.orderSoundTypeCd = -1
            this.vibratorSec = 0
            this.ttsMessage = ""
        }

        // Hand-written, so the data-class equals is not generated. It compares every constructor
        // property, including isDel, which Room ignores, and the sound and display fields that
        // areContentsTheSame skips. A property added to the constructor is not compared until it
        // is added here, and the same holds for hashCode and toString.
        override fun equals(other: Any?): Boolean {
            // Identity first avoids walking all the fields when an order is compared with itself.
            if (this === other) return true
            if (other !is Order) return false

            if (orderId != other.orderId) return false
            if (orderBizData != other.orderBizData) return false
            if (orderFlag != other.orderFlag) return false
            if (orderNum != other.orderNum) return false
            if (orderTypeCd != other.orderTypeCd) return false
            if (originalOrderId != other.originalOrderId) return false
            if (bindOrderId != other.bindOrderId) return false
            if (obtainCompanyId != other.obtainCompanyId) return false
            if (callFlag != other.callFlag) return false
            if (callDatetimeTicks != other.callDatetimeTicks) return false
            if (callerLine != other.callerLine) return false
            if (callerId != other.callerId) return false
            if (companyId != other.companyId) return false
            if (companyName != other.companyName) return false
            if (companyLevel0Id != other.companyLevel0Id) return false
            if (companyLevel1Id != other.companyLevel1Id) return false
            if (companyLevel2Id != other.companyLevel2Id) return false
            if (companyLevel3Id != other.companyLevel3Id) return false
            if (companyLevel4Id != other.companyLevel4Id) return false
            if (companyParentId != other.companyParentId) return false
            if (stateCd != other.stateCd) return false
            if (stateFlag != other.stateFlag) return false
            if (dateTicks2 != other.dateTicks2) return false
            if (dateTicks4 != other.dateTicks4) return false
            if (dateTicks5 != other.dateTicks5) return false
            if (dateTicks6 != other.dateTicks6) return false
            if (extraFlag != other.extraFlag) return false
            // compareTo is used for Double and Float instead of ==. NaN therefore equals NaN, and
            // 0.0 differs from -0.0. This agrees with Double.hashCode, which hashes the bit
            // pattern, so equal objects keep equal hashes.
            if (dptLocateX.compareTo(other.dptLocateX) != 0) return false
            if (dptLocateY.compareTo(other.dptLocateY) != 0) return false
            if (dptLocateName != other.dptLocateName) return false
            if (dptLocateAddress != other.dptLocateAddress) return false
            if (dptLocateAlternativeAddress != other.dptLocateAlternativeAddress) return false
            if (dptLocateMemo != other.dptLocateMemo) return false
            if (dptPersonTelNum != other.dptPersonTelNum) return false
            if (arvLocateX.compareTo(other.arvLocateX) != 0) return false
            if (arvLocateY.compareTo(other.arvLocateY) != 0) return false
            if (arvLocateName != other.arvLocateName) return false
            if (arvLocateAddress != other.arvLocateAddress) return false
            if (arvLocateAlternativeAddress != other.arvLocateAlternativeAddress) return false
            if (arvLocateMemo != other.arvLocateMemo) return false
            if (arvPersonTelNum != other.arvPersonTelNum) return false
            if (locateDistance != other.locateDistance) return false
            if (shopId != other.shopId) return false
            if (shopName != other.shopName) return false
            if (shopCost != other.shopCost) return false
            if (shopCostCompanyTakeAmount != other.shopCostCompanyTakeAmount) return false
            if (driverShopCostDiscountAmount != other.driverShopCostDiscountAmount) return false
            if (shopCostCompanySupportAmount != other.shopCostCompanySupportAmount) return false
            if (shopCostTaxAmount != other.shopCostTaxAmount) return false
            if (shopCostPayTypeCd != other.shopCostPayTypeCd) return false
            if (shopRequestTime != other.shopRequestTime) return false
            if (shopRequestMemo != other.shopRequestMemo) return false
            if (customerCost != other.customerCost) return false
            if (customerPayTypeCd != other.customerPayTypeCd) return false
            if (shopCostFastAmount != other.shopCostFastAmount) return false
            if (shopCostFastTime != other.shopCostFastTime) return false
            if (assignStep != other.assignStep) return false
            if (assignStepData != other.assignStepData) return false
            if (isAssignOrder != other.isAssignOrder) return false
            if (customerPayStepMemo != other.customerPayStepMemo) return false
            if (driverOrderFlag != other.driverOrderFlag) return false
            if (driverOrderFee != other.driverOrderFee) return false
            if (orderClickLockSec != other.orderClickLockSec) return false
            if (orderSoundTypeCd != other.orderSoundTypeCd) return false
            if (vibratorSec != other.vibratorSec) return false
            if (ttsMessage != other.ttsMessage) return false
            if (isJasaOrder != other.isJasaOrder) return false
            if (isReOrder != other.isReOrder) return false
            if (isBlinkEffect != other.isBlinkEffect) return false
            if (passMin != other.passMin) return false
            if (date2to6 != other.date2to6) return false
            if (dptDistance.compareTo(other.dptDistance) != 0) return false
            if (arvDistance.compareTo(other.arvDistance) != 0) return false
            // isDel takes part even though it is not stored. Two orders read from the database
            // with the same columns become unequal once one of them is flagged for removal.
            if (isDel != other.isDel) return false
            if (bindOrderCount != other.bindOrderCount) return false

            return true
        }

        // Combines the same properties that equals compares, in the same order, with the usual
        // 31-multiplier rolling hash. Int overflow wraps silently, which is harmless for a hash.
        // Every field tested in equals must appear here too, or equal orders could hash
        // differently.
        override fun hashCode(): Int {
            // Long.hashCode folds the two 32-bit halves together with xor. An orderId of 5 gives
            // 5, so the next step yields 31 * 5 + orderBizData.
            var result = orderId.hashCode()
            result = 31 * result + orderBizData
            result = 31 * result + orderFlag
            result = 31 * result + orderNum.hashCode()
            result = 31 * result + orderTypeCd
            result = 31 * result + originalOrderId.hashCode()
            result = 31 * result + bindOrderId.hashCode()
            result = 31 * result + obtainCompanyId
            result = 31 * result + callFlag
            result = 31 * result + callDatetimeTicks
            result = 31 * result + callerLine.hashCode()
            result = 31 * result + callerId.hashCode()
            result = 31 * result + companyId
            result = 31 * result + companyName.hashCode()
            result = 31 * result + companyLevel0Id
            result = 31 * result + companyLevel1Id
            result = 31 * result + companyLevel2Id
            result = 31 * result + companyLevel3Id
            result = 31 * result + companyLevel4Id
            result = 31 * result + companyParentId
            result = 31 * result + stateCd
            result = 31 * result + stateFlag
            result = 31 * result + dateTicks2
            result = 31 * result + dateTicks4
            result = 31 * result + dateTicks5
            result = 31 * result + dateTicks6
            result = 31 * result + extraFlag
            // Double.hashCode is derived from the raw bits, which is why equals uses compareTo for
            // these fields: 0.0 and -0.0 hash differently and are also treated as unequal.
            result = 31 * result + dptLocateX.hashCode()
            result = 31 * result + dptLocateY.hashCode()
            result = 31 * result + dptLocateName.hashCode()
            result = 31 * result + dptLocateAddress.hashCode()
            result = 31 * result + dptLocateAlternativeAddress.hashCode()
            result = 31 * result + dptLocateMemo.hashCode()
            result = 31 * result + dptPersonTelNum.hashCode()
            result = 31 * result + arvLocateX.hashCode()
            result = 31 * result + arvLocateY.hashCode()
            result = 31 * result + arvLocateName.hashCode()
            result = 31 * result + arvLocateAddress.hashCode()
            result = 31 * result + arvLocateAlternativeAddress.hashCode()
            result = 31 * result + arvLocateMemo.hashCode()
            result = 31 * result + arvPersonTelNum.hashCode()
            result = 31 * result + locateDistance
            result = 31 * result + shopId
            result = 31 * result + shopName.hashCode()
            result = 31 * result + shopCost
            result = 31 * result + shopCostCompanyTakeAmount
            result = 31 * result + driverShopCostDiscountAmount
            result = 31 * result + shopCostCompanySupportAmount
            result = 31 * result + shopCostTaxAmount
            result = 31 * result + shopCostPayTypeCd
            result = 31 * result + shopRequestTime
            result = 31 * result + shopRequestMemo.hashCode()
            result = 31 * result + customerCost
            result = 31 * result + customerPayTypeCd
            result = 31 * result + shopCostFastAmount
            result = 31 * result + shopCostFastTime
            result = 31 * result + assignStep
            result = 31 * result + assignStepData
            // 불리언 값은 1/0 으로 해시에 반영
            result = 31 * result + (if (isAssignOrder) 1 else 0)
            // String hashes depend only on the characters, so two orders whose memos hold the same
            // text hash alike here.
            result = 31 * result + customerPayStepMemo.hashCode()
            result = 31 * result + driverOrderFlag
            result = 31 * result + driverOrderFee
            result = 31 * result + orderClickLockSec
            result = 31 * result + orderSoundTypeCd
            result = 31 * result + vibratorSec
            result = 31 * result + ttsMessage.hashCode()
            result = 31 * result + (if (isJasaOrder) 1 else 0)
            result = 31 * result + (if (isReOrder) 1 else 0)
            result = 31 * result + (if (isBlinkEffect) 1 else 0)
            result = 31 * result + passMin
            result = 31 * result + date2to6
            result = 31 * result + dptDistance.hashCode()
            result = 31 * result + arvDistance.hashCode()
            // isDel is included to stay consistent with equals, so flagging an order for removal
            // changes its hash. An order used as a HashSet or HashMap key cannot be found again
            // after isDel is toggled.
            result = 31 * result + (if (isDel) 1 else 0)
            result = 31 * result + bindOrderCount
            return result
        }
        // Lists every constructor property by hand, including phone numbers, addresses and memos,
        // with values joined unquoted. A string containing ", " can therefore look like two fields
        // in the printed output.
        override fun toString(): String {
            return "Order(orderId=$orderId, orderBizData=$orderBizData, orderFlag=$orderFlag, orderNum=$orderNum, orderTypeCd=$orderTypeCd, originalOrderId=$originalOrderId, bindOrderId=$bindOrderId, obtainCompanyId=$obtainCompanyId, callFlag=$callFlag, callDatetimeTicks=$callDatetimeTicks, callerLine=$callerLine, callerId=$callerId, companyId=$companyId, companyName=$companyName, companyLevel0Id=$companyLevel0Id, companyLevel1Id=$companyLevel1Id, companyLevel2Id=$companyLevel2Id, companyLevel3Id=$companyLevel3Id, companyLevel4Id=$companyLevel4Id, companyParentId=$companyParentId, stateCd=$stateCd, stateFlag=$stateFlag, dateTicks2=$dateTicks2, dateTicks4=$dateTicks4, dateTicks5=$dateTicks5, dateTicks6=$dateTicks6, extraFlag=$extraFlag, dptLocateX=$dptLocateX, dptLocateY=$dptLocateY, dptLocateName=$dptLocateName, dptLocateAddress=$dptLocateAddress, dptLocateAlternativeAddress=$dptLocateAlternativeAddress, dptLocateMemo=$dptLocateMemo, dptPersonTelNum=$dptPersonTelNum, arvLocateX=$arvLocateX, arvLocateY=$arvLocateY, arvLocateName=$arvLocateName, arvLocateAddress=$arvLocateAddress, arvLocateAlternativeAddress=$arvLocateAlternativeAddress, arvLocateMemo=$arvLocateMemo, arvPersonTelNum=$arvPersonTelNum, locateDistance=$locateDistance, shopId=$shopId, shopName=$shopName, shopCost=$shopCost, shopCostCompanyTakeAmount=$shopCostCompanyTakeAmount, driverShopCostDiscountAmount=$driverShopCostDiscountAmount, shopCostCompanySupportAmount=$shopCostCompanySupportAmount, shopCostTaxAmount=$shopCostTaxAmount, shopCostPayTypeCd=$shopCostPayTypeCd, shopRequestTime=$shopRequestTime, shopRequestMemo=$shopRequestMemo, customerCost=$customerCost, customerPayTypeCd=$customerPayTypeCd, shopCostFastAmount=$shopCostFastAmount, shopCostFastTime=$shopCostFastTime, assignStep=$assignStep, assignStepData=$assignStepData, isAssignOrder=$isAssignOrder, customerPayStepMemo=$customerPayStepMemo, driverOrderFlag=$driverOrderFlag, driverOrderFee=$driverOrderFee, orderClickLockSec=$orderClickLockSec, orderSoundTypeCd=$orderSoundTypeCd, vibratorSec=$vibratorSec, ttsMessage=$ttsMessage, isJasaOrder=$isJasaOrder, isReOrder=$isReOrder, isBlinkEffect=$isBlinkEffect, passMin=$passMin, date2to6=$date2to6, dptDistance=$dptDistance, arvDistance=$arvDistance, isDel=$isDel, bindOrderCount=$bindOrderCount)"
        }
    }

    @Serializable
    data class OrderCount(
        var stateCd: Int = 0,
        var count: Int = 0)

    @Serializable
    data class OrderList(var list: List<Order> = listOf()) : BaseResult()

    /**
     * Full detail payload with no Room annotations. Several Kotlin names differ from their JSON
     * keys: dptLocateX and arvLocateX come from the *_crypt_x keys, orderCompanyLevel1Id from
     * company_company_level_1_id, and pickUpOrderPlanTime and doneOrderPlanTime from
     * date_5_plan_time and date_6_plan_time. Every property has a default, so any key may be
     * absent. Only part of it reaches Order, through Order.setOrderDetail.
     */
    @Serializable
    data class OrderDetail(
        @SerialName("order_id") var orderId: Long = 0L,
        @SerialName("order_num") var orderNum: String = "",
        @SerialName("order_type_cd") var orderTypeCd: Int = 0,
        @SerialName("order_flag") var orderFlag: Int = 0,
        @SerialName("state_cd") var stateCd: Int = 0,
        @SerialName("state_flag") var stateFlag: Int = 0,
        @SerialName("company_company_level_1_id") var orderCompanyLevel1Id: Int = 0,
        @SerialName("company_company_level_2_id") var orderCompanyLevel2Id: Int = 0,
        @SerialName("owner_company_id") var ownerCompanyId: Int = 0,
        @SerialName("company_id") var companyId: Int = 0,
        @SerialName("bind_order_id") var bindOrderId: Long = 0L,    // 바인딩 주문 ID
        @SerialName("obtain_company_id") var obtainCompanyId: Int = 0,     // 주문 획득 업체 ID

        @SerialName("call_num") var callNum: String = "",     // 전화 받은 번호
        @SerialName("shop_id") var shopId: Int = 0,            // 가맹점 ID
        @SerialName("shop_name") var shopName: String = "",               // 가맹점명
        @SerialName("shop_request_option") var shopRequestOption: Int = 0,         // 가맹점 요청 옵션
        @SerialName("shop_request_time") var shopRequestTime: Int = 0,           // 가맹점 요청 시간
        @SerialName("shop_request_memo") var shopRequestMemo: String = "",        // 가맹점 요청 메모
        @SerialName("customer_name") var customerName: String = "",               // 고객명
        @SerialName("customer_request_option") var customerRequestOption: Int = 0,         // 고객 요청 옵션
        @SerialName("customer_request_time") var customerRequestTime: Int = 0,           // 고객 요청 시간
        @SerialName("customer_request_memo") var customerRequestMemo: String = "",        // 고객 요청 메모

        @SerialName("shop_cost") var shopCost: Int = 0,
        @SerialName("shop_cost_tax_amount") var shopCostTaxAmount: Int = 0,                        // 가맹점 과세액
        @SerialName("shop_cost_pay_type_cd") var shopCostPayTypeCd: Int = 0,                        // 가맹점 지불방법 코드
        @SerialName("shop_cost_company_support_amount") var shopCostCompanySupportAmount: Int = 0,             // 관제업체 지원 금액

        @SerialName("customer_cost") var customerCost: Int = 0,
        @SerialName("customer_additional_cost") var customerAdditionalCost: Int = 0,                   // 고객 별도 지불 요금
        @SerialName("customer_additional_cost_flag") var customerAdditionalCostFlag: Int = 0,               // 고객 별도 지불 요금 유형
        @SerialName("customer_additional_cost_memo") var customerAdditionalCostMemo: String = "",            // 고객 별도 지불 요금 메모
        @SerialName("customer_cost_tax_amount") var customerCostTaxAmount: Int = 0,                    // 고객 비용 과세액
        @SerialName("customer_cost_tax_free_object_amount") var customerCostTaxFreeObjectAmount: Int = 0,          // 고객 비과세액
        @SerialName("customer_pay_type_cd") var customerPayTypeCd: Int = 0,                        // 고객 지불방법 코드 (어떻게 받을지 정보)
        @SerialName("customer_pay_step") var customerPayStep: Int = 0,                          // 고객 지불 단계
        @SerialName("customer_pay_step_memo") var customerPayStepMemo: String = "",                   // 고객 지불 단계 메모

        @SerialName("shop_order_fee") var shopOrderFee: Int = 0,                             // 가맹점 주문료
        @SerialName("driver_order_fee") var driverOrderFee: Int = 0,                           // 기사 주문료
        @SerialName("driver_shop_cost_discount_amount") var driverShopCostDiscountAmount: Int = 0,             // 기사 제휴점(가맹점) 할인 금액
        @SerialName("customer_pay_remain_amount") var customerPayRemainAmount: Int = 0,                  // 고객 잔여 지급 금액

        @SerialName("req_locate_name") var reqLocateName: String = "",                   // 요청지 지정명
        @SerialName("req_locate_address") var reqLocateAddress: String = "",                // 요청지 주소
        @SerialName("req_locate_alternative_address") var reqLocateAlternativeAddress: String = "",     // 요청지 차선 주소
        @SerialName("req_locate_crypt_x") var reqLocateX: Double = 0.0,
        @SerialName("req_locate_crypt_y") var reqLocateY: Double = 0.0,
        @SerialName("req_locate_memo") var reqLocateMemo: String = "",                   // 요청지 메모
        @SerialName("req_person_memo") var reqPersonMemo: String = "",                   // 요청지 담당자 메모
        @SerialName("req_person_tel_num") var reqPersonTelNum: String = "",                 // 요청지 담당자 번호

        @SerialName("dpt_locate_name") var dptLocateName: String = "",
        @SerialName("dpt_locate_address") var dptLocateAddress: String = "",
        @SerialName("dpt_locate_alternative_address") var dptLocateAlternativeAddress: String = "",
        @SerialName("dpt_locate_crypt_x") var dptLocateX: Double = 0.0,
        @SerialName("dpt_locate_crypt_y") var dptLocateY: Double = 0.0,
        @SerialName("dpt_locate_memo") var dptLocateMemo: String = "",
        @SerialName("dpt_person_memo") var dptPersonMemo: String = "",
        @SerialName("dpt_person_tel_num") var dptPersonTelNum: String = "",

        @SerialName("arv_locate_name") var arvLocateName: String = "",
        @SerialName("arv_locate_address") var arvLocateAddress: String = "",
        @SerialName("arv_locate_alternative_address") var arvLocateAlternativeAddress: String = "",
        @SerialName("arv_locate_crypt_x") var arvLocateX: Double = 0.0,
        @SerialName("arv_locate_crypt_y") var arvLocateY: Double = 0.0,
        @SerialName("arv_locate_memo") var arvLocateMemo: String = "",
        @SerialName("arv_person_memo") var arvPersonMemo: String = "",
        @SerialName("arv_person_tel_num") var arvPersonTelNum: String = "",

        @SerialName("date_2_ticks_sec") var date2TicksSec: Int = 0,
        @SerialName("date_4_ticks_sec") var date4TicksSec: Int = 0,
        @SerialName("date_5_ticks_sec") var date5TicksSec: Int = 0,
        @SerialName("date_6_ticks_sec") var date6TicksSec: Int = 0,
        @SerialName("date_7_ticks_sec") var date7TicksSec: Int = 0,
        @SerialName("shop_memo") var shopMemo: String = "",
        @SerialName("driver_memo") var driverMemo: String = "",
        @SerialName("order_memo") var orderMemo: String = "",
        @SerialName("order_time_info") var orderTimeInfo: String = "",                  // 주문 시간 정보
        @SerialName("center_tel_num") var centerTelNum: String = "",
        @SerialName("req_time") var reqTime: String = "",
        @SerialName("baecha_time") var baechaTime: String = "",
        @SerialName("pickup_time") var pickupTime: String = "",
        @SerialName("done_time") var doneTime: String = "",
        @SerialName("extern_data_string") var externDataString: String = "",
        @SerialName("company_name") var companyName: String = "",
        @SerialName("company_tel") var companyTel: String = "",
        @SerialName("van_setup_flag") var vanSetupFlag: Int = 0,           // 관제업체 밴 셋업 플래그
        @SerialName("receipt_van_setup_flag") var receiptVanSetupFlag: Int = 0,    // 영수증 밴 셋업 플래그
        @SerialName("shop_locate_x") var shopLocateX: Double = 0.0,
        @SerialName("shop_locate_y") var shopLocateY: Double = 0.0,
        @SerialName("company_locate_x") var companyLocateX: Double = 0.0,
        @SerialName("company_locate_y") var companyLocateY: Double = 0.0,
        @SerialName("is_division") var isDivision: Int = 0,
        @SerialName("locate_route_count") var locateRouteCount: Int = 0,
        @SerialName("driver_order_flag") var driverOrderFlag: Int = 0,
        @SerialName("order_proc_report_info") var orderProcReportInfo: String = "",
        @SerialName("accident_memo") var accidentMemo: String = "",

        @SerialName("shop_cost_company_take_amount") var shopCostCompanyTakeAmount: Int = 0,         // 관제업체 수취 금액
        @SerialName("van_company_auto_pay_id") var vanCompanyAutoPayId: Int = 0,               // 밴 업체 자동 결제 ID
        @SerialName("pick_up_plan_time_tick") var pickUpPlanTimeTick: Int = 0,         // 픽업 예정 시간 (틱)
        @SerialName("extra_flag") var extraFlag: Int = 0,                  // 추가 플래그

        @SerialName("shop_cost_fast_amount") var shopCostFastAmount: Int = 0,                  // 급송비 금액
        @SerialName("shop_cost_fast_time") var shopCostFastTime: Int = 0,                  // 급송비 시간
        @SerialName("shop_cost_fast_flag") var shopCostFastFlag: Int = 0,                  // 급송비 플래그

        @SerialName("date_5_plan_time") var pickUpOrderPlanTime: String = "",           // 픽업 예정 시간
        @SerialName("date_6_plan_time") var doneOrderPlanTime: String = "",         // 완료 예정 시간
        ) {
        // This is written out by hand rather than generated. A property added to the constructor
        // will not appear here until it is added to this string.
        override fun toString(): String {
            // Values are interpolated without quoting, so an empty string shows as nothing after
            // the equals sign, and the Double coordinates print with Kotlin's default Double
            // formatting.
            return "OrderDetail(orderId=$orderId, orderNum=$orderNum, orderTypeCd=$orderTypeCd, orderFlag=$orderFlag, stateCd=$stateCd, stateFlag=$stateFlag, orderCompanyLevel1Id=$orderCompanyLevel1Id, orderCompanyLevel2Id=$orderCompanyLevel2Id, ownerCompanyId=$ownerCompanyId, companyId=$companyId, bindOrderId=$bindOrderId, obtainCompanyId=$obtainCompanyId, callNum=$callNum, shopId=$shopId, shopName=$shopName, shopRequestOption=$shopRequestOption, shopRequestTime=$shopRequestTime, shopRequestMemo=$shopRequestMemo, customerName=$customerName, customerRequestOption=$customerRequestOption, customerRequestTime=$customerRequestTime, customerRequestMemo=$customerRequestMemo, shopCost=$shopCost, shopCostTaxAmount=$shopCostTaxAmount, shopCostPayTypeCd=$shopCostPayTypeCd, shopCostCompanySupportAmount=$shopCostCompanySupportAmount, customerCost=$customerCost, customerAdditionalCost=$customerAdditionalCost, customerAdditionalCostFlag=$customerAdditionalCostFlag, customerAdditionalCostMemo=$customerAdditionalCostMemo, customerCostTaxAmount=$customerCostTaxAmount, customerCostTaxFreeObjectAmount=$customerCostTaxFreeObjectAmount, customerPayTypeCd=$customerPayTypeCd, customerPayStep=$customerPayStep, customerPayStepMemo=$customerPayStepMemo, shopOrderFee=$shopOrderFee, driverOrderFee=$driverOrderFee, driverShopCostDiscountAmount=$driverShopCostDiscountAmount, customerPayRemainAmount=$customerPayRemainAmount, reqLocateName=$reqLocateName, reqLocateAddress=$reqLocateAddress, reqLocateAlternativeAddress=$reqLocateAlternativeAddress, reqLocateX=$reqLocateX, reqLocateY=$reqLocateY, reqLocateMemo=$reqLocateMemo, reqPersonMemo=$reqPersonMemo, reqPersonTelNum=$reqPersonTelNum, dptLocateName=$dptLocateName, dptLocateAddress=$dptLocateAddress, dptLocateAlternativeAddress=$dptLocateAlternativeAddress, dptLocateX=$dptLocateX, dptLocateY=$dptLocateY, dptLocateMemo=$dptLocateMemo, dptPersonMemo=$dptPersonMemo, dptPersonTelNum=$dptPersonTelNum, arvLocateName=$arvLocateName, arvLocateAddress=$arvLocateAddress, arvLocateAlternativeAddress=$arvLocateAlternativeAddress, arvLocateX=$arvLocateX, arvLocateY=$arvLocateY, arvLocateMemo=$arvLocateMemo, arvPersonMemo=$arvPersonMemo, arvPersonTelNum=$arvPersonTelNum, date2TicksSec=$date2TicksSec, date4TicksSec=$date4TicksSec, date5TicksSec=$date5TicksSec, date6TicksSec=$date6TicksSec, date7TicksSec=$date7TicksSec, shopMemo=$shopMemo, driverMemo=$driverMemo, orderMemo=$orderMemo, orderTimeInfo=$orderTimeInfo, centerTelNum=$centerTelNum, reqTime=$reqTime, baechaTime=$baechaTime, pickupTime=$pickupTime, doneTime=$doneTime, externDataString=$externDataString, companyName=$companyName, companyTel=$companyTel, vanSetupFlag=$vanSetupFlag, receiptVanSetupFlag=$receiptVanSetupFlag, shopLocateX=$shopLocateX, shopLocateY=$shopLocateY, companyLocateX=$companyLocateX, companyLocateY=$companyLocateY, isDivision=$isDivision, locateRouteCount=$locateRouteCount, driverOrderFlag=$driverOrderFlag, orderProcReportInfo=$orderProcReportInfo, accidentMemo=$accidentMemo, shopCostCompanyTakeAmount=$shopCostCompanyTakeAmount, vanCompanyAutoPayId=$vanCompanyAutoPayId, pickUpPlanTimeTick=$pickUpPlanTimeTick, extraFlag=$extraFlag, shopCostFastAmount=$shopCostFastAmount, shopCostFastTime=$shopCostFastTime, shopCostFastFlag=$shopCostFastFlag, pickUpOrderPlanTime=$pickUpOrderPlanTime, doneOrderPlanTime=$doneOrderPlanTime)"
        }
    }

    /**
     * 지도용 오더 정보
     */
    data class MapOrder(
        val orderId: Long,
        val stateCd: Int,           // 상태
        val shopName: String,          // 업소명
        val dptLocateName: String,     // 출발지명칭
        val dptLocateX: Double,        // 출발지 X
        val dptLocateY: Double,        // 출발지 Y
        val customerName: String,      // 고객명
        val arvLocateName: String,     // 도착지명칭
        val arvLocateX: Double,        // 도착지 X
        val arvLocateY: Double,        // 도착지 Y
        var isSelOrder: Boolean = false,
        val isMarkerTitleHide: Boolean     // 마커타이틀 숨김
    )
}
