package norsaria.driver.mobileapp.model

import androidx.annotation.DrawableRes
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import kotlinx.serialization.Serializable
import norsaria.driver.mobileapp.R
import norsaria.driver.mobileapp.`object`.ObjCompanyList
import norsaria.driver.mobileapp.`object`.ObjOrder
import norsaria.driver.mobileapp.tsutility.TsUtil
import norsaria.driver.mobileapp.tsutility.Utility

class OrderModel {
    /**
     * Each orderId is stored once, and the index on orderId with stateCd serves lookups that
     * filter on both.
     */
    @Entity(tableName = "tbOrder", primaryKeys = ["orderId"], indices = [Index(value = ["orderId", "stateCd"])])
    @Serializable
    class Order {
        /**
         * This flag is not stored by Room, so it is false when a row is loaded, but
         * areContentsTheSame still compares it.
         */
        @Ignore
        var isDel = false
            private set
        var orderId: Long = 0
            private set
        var orderBizData = 0
            private set
        var orderFlag = 0
            private set
        var orderNum: String = ""
            private set
        var orderTypeCd = 0
            private set
        var originalOrderId = 0L
            private set
        var bindOrderId = 0L
        var obtainCompanyId = 0
            private set
        var callFlag = 0
        var callDatetimeTicks = 0
        var callerLine: String = ""
            private set
        var callerId: String = ""
            private set
        var companyId = 0
            private set
        var companyName: String = ""
            private set
        var companyLevel0Id = 0
            private set
        var companyLevel1Id = 0
            private set
        var companyLevel2Id = 0
            private set
        var companyLevel3Id = 0
            private set
        var companyLevel4Id = 0
            private set
        var companyParentId = 0
            private set
        var stateCd = 0
            private set
        var stateFlag = 0
            private set
        var dateTicks2 = 0
            private set
        var dateTicks4 = 0
            private set
        var dateTicks5 = 0
            private set
        var dateTicks6 = 0
            private set
        var extraFlag = 0
            private set
        var dptLocateX = 0.0
            private set
        var dptLocateY = 0.0
            private set
        var dptLocateName: String = ""
            private set
        var dptLocateAddress: String = ""
            private set
        var dptLocateAlternativeAddress: String = ""
            private set
        var dptLocateMemo: String = ""
            private set
        var dptPersonTelNum: String = ""
            private set
        var arvLocateX = 0.0
        var arvLocateY = 0.0
        var arvLocateName: String = ""
        var arvLocateAddress: String = ""
        var arvLocateAlternativeAddress: String = ""
        var arvLocateMemo: String = ""
        var arvPersonTelNum: String = ""
        var locateDistance = 0
            private set
        var shopId = 0
            private set
        var shopName: String = ""
            private set
        var shopCost = 0
            private set
        var shopCostCompanyTakeAmount = 0
            private set
        var driverShopCostDiscountAmount = 0
            private set
        var shopCostCompanySupportAmount = 0
            private set
        var shopCostTaxAmount = 0
            private set
        var shopCostPayTypeCd = 0
            private set
        var shopRequestTime = 0
            private set
        var shopRequestMemo: String = ""
            private set
        var customerCost = 0
            private set
        var customerPayTypeCd = 0
            private set
        var shopCostFastAmount = 0
            private set
        var shopCostFastTime = 0
            private set

        /** 할당 오더 정보 */
        var assignStep = 0 // 할당 단계
        var assignStepData = 0

        /**
         * Rows that have no stored value for this column read as false.
         */
        @ColumnInfo(defaultValue = "0")
        var isAssignOrder = false // 할당 오더 표시

        var customerPayStepMemo: String = ""
            private set
        var driverOrderFlag = 0
            private set
        var driverOrderFee = 0
            private set               // 콜 수수료
        var orderClickLockSec = 0
            private set         // Order Item Click시 오더 동작 방지 시간
        var orderSoundTypeCd = 0
            private set
        var vibratorSec = 0
            private set              // 진동 시간
        var ttsMessage: String = ""
            private set              // TTS 메시지
        @ColumnInfo(defaultValue = "0")
        var isJasaOrder = false
            private set

        @ColumnInfo(defaultValue = "0")
        var isReOrder = false  // 재오더 정보
            private set

        @ColumnInfo(defaultValue = "0")
        var isBlinkEffect = false // 깜빡임 효과 표시

        var passMin = 0
            private set
        var date2to6 = 0
            private set

        // 출발지 거리
        var dptDistance = 0.0f
            private set
        var arvDistance = 0f

        var bindOrderCount = 0

        /**
         * The first part is shopCost less the company take and the driver discount. For example,
         * with 5000, 500 and 300 it is "적립금 " plus formatMoney(4200). The support and urgent parts
         * are added only when they are above zero.
         */
        val calculationShopCost: String
            get() {
                val shopCost = StringBuilder()
                var shopCostUse =
                    "적립금 " + TsUtil.formatMoney((this.shopCost - this.shopCostCompanyTakeAmount - this.driverShopCostDiscountAmount))
                if (shopCostCompanySupportAmount > 0) {
                    shopCostUse += " + 지원 " + TsUtil.formatMoney(shopCostCompanySupportAmount)
                }

                // 긴급 요금이 설정되어 있는 경우에만 표시
                if (shopCostFastAmount > 0) {
                    // The urgent amount is added as a plain number, without formatMoney.
                    shopCostUse += " + 긴급 " + shopCostFastAmount
                }

                shopCost.append(shopCostUse)

                return shopCost.toString()
            }

        /**
         * Only the fields listed here count. A change in any other field, such as
         * arvLocateAddress, shopRequestMemo or ttsMessage, still returns true.
         */
        fun areContentsTheSame(oldItem: Order): Boolean {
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

        fun getCustomerPayTypeString(isOrderRecvCash: Boolean): String {
            var customerPayTypeString = ""

            // A cost of zero or below shows the long pay-type name with no amount.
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

        @DrawableRes
        fun geCustomerPayTypeDrawableID(): Int {
            // Any code other than 0 or 1, including a negative one, uses the type 2 drawable.
            return when (this.customerPayTypeCd) {
                0 -> R.drawable.selector_assign_order_pay_type_0
                1 -> R.drawable.selector_assign_order_pay_type_1
                else -> R.drawable.selector_assign_order_pay_type_2
            }
        }

        // 오더 상태에 따른 알림 메시지
        val insertMessage: String
            get() {
                // States outside 2 to 7 give an empty string, so no notice is built for them.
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
            var message = ""
            var isComma = false

            var sub = ""
            // Both checks use the same "도착지" label, so it is added at most once. The trimmed
            // comparison ignores differences in surrounding whitespace.
            if (!oldOrder.arvLocateAddress.trim()
                    .contentEquals(arvLocateAddress.trim())) {
                sub += "도착지"
                isComma = true
            } else if (!oldOrder.arvLocateMemo.trim()
                    .contentEquals(arvLocateMemo.trim())) {
                sub += "도착지"
                isComma = true
            }

            // This must run before the later labels are added. While sub holds only the arrival
            // label, clearing it here drops just that label.
            if (arvLocateAddress.contains("***********")) {
                sub = ""
                isComma = false
            }

            // 상품금액
            if (oldOrder.customerCost != customerCost) {
                // isComma puts ", " between labels but never before the first one.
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
            // The Korean particle 이 or 가 is chosen from the last syllable of the joined labels.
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
                // Only a change of the package-ready bit produces text. Other changes to extraFlag
                // add nothing.
                if ((oldOrder.extraFlag and ObjOrder.EXTRA_FLAG.EXTRA_INFO_FLAG_DELIVERY_PACKEAGE_READY.value) <= 0
                    && (extraFlag and ObjOrder.EXTRA_FLAG.EXTRA_INFO_FLAG_DELIVERY_PACKEAGE_READY.value) > 0
                ) {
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

            // The appended parts start with a space, so trim removes the leading space when no
            // change labels were found.
            return message.trim()
        }

        // 접수중인 오더에서만 결제 방법 숨김 설정을 체크하도록 해서 다른상태에서는 영향 받지 않도록 한다.
        fun isCheckPayTypeOrder(shareCompanyList: ObjCompanyList?): Boolean {
            var isCheckOrder = true

            // Pay-type hiding applies only to orders in state 2. In every other state, or when
            // there is no share list, this returns true.
            if (shareCompanyList != null && stateCd == 2) {
                for (item in shareCompanyList.list) {
                    if (companyId != item.company_id) {
                        continue
                    }

                    // A pay type outside 0 to 2 leaves the result true.
                    when (customerPayTypeCd) {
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

                    // Only the first entry with a matching company_id is checked.
                    break
                }
            }

            return isCheckOrder
        }


        // 주문이 내 주문인지 체크를 위한 함수
        fun isMyOrder(driverCompanyId: Int, shareCompanyList: ObjCompanyList?): Boolean {
            // The order's own company wins first, then the obtaining company. The share list is
            // read only when neither matches.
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

                    if ((item.share_config_flag and ObjCompanyList.ALLOW_OBTAIN_COMPANY_SHARE_JASA_ORDER_VIEW) > 0) {
                        isMyOrder = true
                    }
                    // Later entries with the same company_id are ignored, even if their flag would
                    // allow the order.
                    break
                }
            }

            return isMyOrder
        }

        /**
         * Returns -1 in two cases. The first is when the reorder bit in driverOrderFlag is set and
         * option has bit 0x2000000. The second is when option lacks bit 0x80 and isReOrder is
         * true. The two checks read different sources, driverOrderFlag and isReOrder.
         */
        fun getSoundType(option: Int): Int {
            return if (((driverOrderFlag and ObjOrder.DRIVER_ORDER_FLAG.IS_REORDER.value) > 0) && ((option and 0x2000000) > 0)) {
                -1
            } else if (((option and 0x80) <= 0) && isReOrder) {
                //재오더 사용안함
                -1
            } else {
                // If neither case applies, a jasa order gives 0 and every other order gives 1.
                if (isJasaOrder) 0 else 1
            }
        }
    }
}
