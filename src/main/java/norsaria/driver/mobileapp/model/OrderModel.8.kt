package norsaria.driver.mobileapp.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Holder only. Order is nested and the outer class carries no state, so code refers to the entity
 * as OrderModel.Order.
 */
class OrderModel {

    @Serializable
    @Entity(tableName = "tbOrder", primaryKeys = ["orderId"], indices = [Index(value = ["orderId", "stateCd"])])
    class Order {
        @SerialName("order_id")
        var orderId = 0L                    // 오더 ID

        @SerialName("order_biz_date")
        var orderBizData = 0                // 오더 업무 일자

        @SerialName("order_flag")
        var orderFlag = 0                   // 오더 플래그

        @SerialName("order_num")
        var orderNum = ""                   // 오더 번호

        @SerialName("order_type_cd")
        var orderTypeCd = 0                 // 오더 종류 코드, 10-일반, 20-픽업, 30-대리, 40-퀵

        @SerialName("original_order_id")
        var originalOrderId = 0L            // 원 오더 ID

        @SerialName("bind_order_id")
        var bindOrderId = 0L                // 연결 오더 ID

        @SerialName("obtain_company_id")
        var obtainCompanyId = 0             // 오더 획득 사업자 ID

        @SerialName("call_flag")
        var callFlag = 0                    // bit 1 - xxxxx1(QR콜 오더), 0(통화 오더)

        /**
         * Seconds, not milliseconds, held in a signed Int. For example, a millisecond reading of
         * 1,600,000,000,000 becomes 1,600,000,000. The largest value that fits is 2,147,483,647.
         */
        @SerialName("call_date_time_ticks")
        var callDatetimeTicks = 0           // 호출 시간，System.currentTimeMillis()/1000 에 대한 32bit값

        @SerialName("caller_line")
        var callerLine = ""                 // 호출자 회선번호

        @SerialName("caller_id")
        var callerId = ""                   // 호출자 식별자 (고객 전화번호)

        @SerialName("company_id")
        var companyId = 0                   // 사업자 ID

        @SerialName("company_name")
        var companyName = ""                // 사업자 명칭

        @SerialName("company_level_0_id")
        var companyLevel0Id = 0             // 조직 0단계 ID

        @SerialName("company_level_1_id")
        var companyLevel1Id = 0             // 조직 1단계 ID

        @SerialName("company_level_2_id")
        var companyLevel2Id = 0             // 조직 2단계 ID

        @SerialName("company_level_3_id")
        var companyLevel3Id = 0             // 조직 3단계 ID

        @SerialName("company_level_4_id")
        var companyLevel4Id = 0             // 조직 4단계 ID

        @SerialName("company_parent_id")
        var companyParentId = 0             // 부모 사업자 ID

        @SerialName("state_cd")
        var stateCd = 0                     // 상태 코드, VV99VVVD - V:상태 v:순번 D:노드순번((중요))

        @SerialName("state_flag")
        var stateFlag = 0                   // 상태 이력 저장

        /**
         * Same seconds-in-Int scale as callDatetimeTicks. Only steps 2, 4, 5 and 6 have a field
         * here.
         */
        @SerialName("date_2_ticks_sec")
        var dateTicks2 = 0                  // 날짜 2단계의 32bit 값(초)

        @SerialName("date_4_ticks_sec")
        var dateTicks4 = 0                  // 날짜 4단계의 32bit 값(초)

        @SerialName("date_5_ticks_sec")
        var dateTicks5 = 0                  // 날짜 5단계의 32bit 값(초)

        @SerialName("date_6_ticks_sec")
        var dateTicks6 = 0                  // 날짜 6단계의 32bit 값(초)

        @SerialName("extra_flag")
        var extraFlag = 0                   // bit 0-xxxx x00x(기사 대기지역 접수오더), xxxx x01x(고객 앱접수오더), xxxx x10x(기사 앱접수오더), xxxx 000x(일반콜), xxxx 001x(지역콜), xxxx 010x..111x(예비)
        // bit 4-xxx1 xxxx(다음 대기 배정), xxx0 xxxx(예비)

        //출발지 정보
        @SerialName("dpt_locate_x")
        var dptLocateX = 0.0                    // 출발지 좌표 X

        @SerialName("dpt_locate_y")
        var dptLocateY = 0.0                    // 출발지 좌표 Y

        @SerialName("dpt_locate_name")
        var dptLocateName = ""                  // 출발지 명칭

        @SerialName("dpt_locate_address")
        var dptLocateAddress = ""               // 출발지 지번/도로명주소

        @SerialName("dpt_locate_alternative_address")
        var dptLocateAlternativeAddress = ""    // 출발지 도로명주소(지번주소일 경우)

        @SerialName("dpt_locate_memo")
        var dptLocateMemo = ""                  // 출발지 메모

        @SerialName("dpt_person_tel_num")
        var dptPersonTelNum = ""                // 출발지 해당인 전화번호

        //도착지 정보
        @SerialName("arv_locate_x")
        var arvLocateX = 0.0                    // 도착지 좌표 X

        @SerialName("arv_locate_y")
        var arvLocateY = 0.0                    // 도착지 좌표 Y

        @SerialName("arv_locate_name")
        var arvLocateName = ""                  // 도착지 명칭

        @SerialName("arv_locate_address")
        var arvLocateAddress = ""               // 도착지 지번/도로명주소

        @SerialName("arv_locate_alternative_address")
        var arvLocateAlternativeAddress = ""    // 도착지 도로명주소(지번주소일 경우)

        @SerialName("arv_locate_memo")
        var arvLocateMemo = ""                  // 도착지 메모

        @SerialName("arv_person_tel_num")
        var arvPersonTelNum = ""                // 도착지 해당인 전화번호

        @SerialName("locate_distance")
        var locateDistance = 0                  // 출발지 - 도착지 거리(m)

        @SerialName("shop_id")
        var shopId = 0                          // 가맹점 ID

        @SerialName("shop_name")
        var shopName = ""                       // 가맹점 명칭

        @SerialName("shop_cost")
        var shopCost = 0                        // 가맹점 오더 요금

        @SerialName("shop_cost_company_take_amount")
        var shopCostCompanyTakeAmount = 0       // 사업자가 받게되는 금액(사업자 수수료)

        @SerialName("driver_shop_cost_discount_amount")
        var driverShopCostDiscountAmount = 0    // 기사가 받게되는 금액(기사할인금액)

        @SerialName("shop_cost_company_support_amount")
        var shopCostCompanySupportAmount = 0    // 사업자가 가맹점에게 지원금액

        @SerialName("shop_cost_tax_amount")
        var shopCostTaxAmount = 0               // 가맹점 오더 세금

        @SerialName("shop_cost_pay_type_cd")
        var shopCostPayTypeCd = 0               // 가맹점 오더 결제방법 코드, 10-선불, 20-후불, 30-카드결제

        @SerialName("shop_request_time")
        var shopRequestTime = 0                 // 접수 시간 설정(분)

        @SerialName("shop_request_memo")
        var shopRequestMemo = ""                // 접수 메시지

        @SerialName("customer_cost")
        var customerCost = 0                    // 고객 결제금액

        @SerialName("customer_pay_type_cd")
        var customerPayTypeCd = 0               // 고객 결제방법 코드, 10-신용카드, 20-기사서명, 30-가맹점미수, 40-전액할인

        @SerialName("shop_cost_fast_amount")
        var shopCostFastAmount = 0              // 가맹점 오더 우선배차요금

        @SerialName("shop_cost_fast_time")
        var shopCostFastTime = 0                // 가맹점 오더 우선배차시간(분)

        @SerialName("assign_step")
        var assignStep = 0                      // 배정 단계

        @SerialName("assign_step_data")
        var assignStepData = 0                  // 배정 단계 데이터, bit 0 - 해당단계 접수 오더(1), 아니면(0), bit 1 - 해당단계 예약 오더(1), 아니면(0)
        /**
         * Room stores Boolean as INTEGER 0/1. The default "0" makes rows that existed before the
         * column was added read as false, which matches the property's own default.
         */
        @ColumnInfo(defaultValue= "0")
        @SerialName("is_assign_order")
        var isAssignOrder = false               // 배정 오더
        @SerialName("customer_pay_step_memo")
        var customerPayStepMemo = ""            // 고객 결제 조건 답변 메시지

        @SerialName("driver_order_flag")
        var driverOrderFlag = 0                 // 기사 오더 정보, bit 0 - xxxx xxx1(이어콜여부), xxxx xxx0(매칭콜여부)

        @SerialName("driver_order_fee")
        var driverOrderFee = 0                  // 기사 오더 금액

        var orderClickLockSec = 0               // 오더 버튼 클릭 잠금초
        var orderSoundTypeCd = 0                // 오더 사운드 종류 코드
        var vibratorSec = 0                     // 오더 비브레이터 시간(초)
        var ttsMessage = ""                      // 오더 TTS 메시지
        /**
         * Same 0/false column default as isAssignOrder.
         */
        @ColumnInfo(defaultValue= "0")
        var isJasaOrder = false                 // 모두콜인가?
        /**
         * Same 0/false column default as isAssignOrder.
         */
        @ColumnInfo(defaultValue= "0")
        var isReOrder = false     // 재 오더인가?(isReOrder=true, isJasaOrder=true 이면 잘못된 경우임)
        /**
         * Same 0/false column default as isAssignOrder.
         */
        @ColumnInfo(defaultValue= "0")
        var isBlinkEffect = false              // 오더 블링크효과 사용하는가
        var passMin = 0                         // 오더 경과시간(분)
        var date2to6 = 0                        // 오더의 해당일
        var dptDistance = 0f                    // 출발지까지 거리
        var arvDistance = 0f                    // 도착지까지 거리
        /**
         * Not a column, so an Order read back from Room always has isDel false. It still takes
         * part in equals, hashCode and toString, so an instance with isDel set never equals the
         * row it was loaded from.
         */
        @Ignore var isDel = false
        var bindOrderCount = 0                  // 이 오더에 바인딩된 오더 갯수

        /**
         * Compares every field, not only orderId. Two instances of the same order stop being equal
         * as soon as any value changes, including local fields such as passMin, dptDistance or
         * bindOrderCount. A new property has to be added here, in hashCode and in toString
         * together, or the three stop agreeing.
         */
        override fun equals(other: Any?): Boolean {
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
            // compareTo is used instead of != so that NaN equals NaN and 0.0 does not equal -0.0.
            // That matches Double.hashCode, so equal objects keep equal hashes.
            if (dptLocateX.compareTo(other.dptLocateX) != 0) return false
            if (dptLocateY.compareTo(other.dptLocateY) != 0) return false
            if (dptLocateName != other.dptLocateName) return false
            if (dptLocateAddress != other.dptLocateAddress) return false
            if (dptLocateAlternativeAddress != other.dptLocateAlternativeAddress) return false
            if (dptLocateMemo != other.dptLocateMemo) return false
            if (dptPersonTelNum != other.dptPersonTelNum) return false
            // Same compareTo rule as the departure coordinates.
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
            // Same compareTo rule for Float, matching Float.hashCode.
            if (dptDistance.compareTo(other.dptDistance) != 0) return false
            if (arvDistance.compareTo(other.arvDistance) != 0) return false
            if (isDel != other.isDel) return false
            if (bindOrderCount != other.bindOrderCount) return false

            return true
        }

        /**
         * Folds the same fields, in the same order as equals, with multiplier 31; Int overflow
         * simply wraps. Every property is a var and feeds the hash, so changing any field while
         * the object sits in a HashSet, or as a HashMap key, leaves it filed under its old hash
         * and lookups miss it.
         */
        override fun hashCode(): Int {
            // Long.hashCode mixes the high and low 32 bits, so IDs beyond Int range still spread
            // across buckets.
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
            result = 31 * result + (if (isDel) 1 else 0)
            result = 31 * result + bindOrderCount
            return result
        }
        /**
         * Prints every field, including caller and contact phone numbers, addresses and memos, so
         * any log line built from this string carries them too.
         */
        override fun toString(): String {
            return "Order(orderId=$orderId, orderBizData=$orderBizData, orderFlag=$orderFlag, orderNum=$orderNum, orderTypeCd=$orderTypeCd, originalOrderId=$originalOrderId, bindOrderId=$bindOrderId, obtainCompanyId=$obtainCompanyId, callFlag=$callFlag, callDatetimeTicks=$callDatetimeTicks, callerLine=$callerLine, callerId=$callerId, companyId=$companyId, companyName=$companyName, companyLevel0Id=$companyLevel0Id, companyLevel1Id=$companyLevel1Id, companyLevel2Id=$companyLevel2Id, companyLevel3Id=$companyLevel3Id, companyLevel4Id=$companyLevel4Id, companyParentId=$companyParentId, stateCd=$stateCd, stateFlag=$stateFlag, dateTicks2=$dateTicks2, dateTicks4=$dateTicks4, dateTicks5=$dateTicks5, dateTicks6=$dateTicks6, extraFlag=$extraFlag, dptLocateX=$dptLocateX, dptLocateY=$dptLocateY, dptLocateName=$dptLocateName, dptLocateAddress=$dptLocateAddress, dptLocateAlternativeAddress=$dptLocateAlternativeAddress, dptLocateMemo=$dptLocateMemo, dptPersonTelNum=$dptPersonTelNum, arvLocateX=$arvLocateX, arvLocateY=$arvLocateY, arvLocateName=$arvLocateName, arvLocateAddress=$arvLocateAddress, arvLocateAlternativeAddress=$arvLocateAlternativeAddress, arvLocateMemo=$arvLocateMemo, arvPersonTelNum=$arvPersonTelNum, locateDistance=$locateDistance, shopId=$shopId, shopName=$shopName, shopCost=$shopCost, shopCostCompanyTakeAmount=$shopCostCompanyTakeAmount, driverShopCostDiscountAmount=$driverShopCostDiscountAmount, shopCostCompanySupportAmount=$shopCostCompanySupportAmount, shopCostTaxAmount=$shopCostTaxAmount, shopCostPayTypeCd=$shopCostPayTypeCd, shopRequestTime=$shopRequestTime, shopRequestMemo=$shopRequestMemo, customerCost=$customerCost, customerPayTypeCd=$customerPayTypeCd, shopCostFastAmount=$shopCostFastAmount, shopCostFastTime=$shopCostFastTime, assignStep=$assignStep, assignStepData=$assignStepData, isAssignOrder=$isAssignOrder, customerPayStepMemo=$customerPayStepMemo, driverOrderFlag=$driverOrderFlag, driverOrderFee=$driverOrderFee, orderClickLockSec=$orderClickLockSec, orderSoundTypeCd=$orderSoundTypeCd, vibratorSec=$vibratorSec, ttsMessage=$ttsMessage, isJasaOrder=$isJasaOrder, isReOrder=$isReOrder, isBlinkEffect=$isBlinkEffect, passMin=$passMin, date2to6=$date2to6, dptDistance=$dptDistance, arvDistance=$arvDistance, isDel=$isDel, bindOrderCount=$bindOrderCount)"
        }

    }
}
