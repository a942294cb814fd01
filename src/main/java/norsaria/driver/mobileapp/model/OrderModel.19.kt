package norsaria.driver.mobileapp.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * OrderModel holds no state of its own and only scopes OrderDetail, which callers reach as
 * OrderModel.OrderDetail. OrderDetail is nested, not inner, so it keeps no reference to an
 * OrderModel instance, and it can be built and decoded without one.
 */
class OrderModel {
    @Serializable
    class OrderDetail(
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
        // This is written out by hand rather than generated, because OrderDetail is a plain class
        // and not a data class. A property added to the constructor will not appear here until it
        // is added to this string. The same holds for equals and hashCode, which stay
        // identity-based, so two decoded copies of the same order never compare equal.
        override fun toString(): String {
            // The fields are listed in constructor order, and the labels use the Kotlin property
            // names rather than the JSON keys. A logged line reads reqLocateX=..., not
            // req_locate_crypt_x=..., so match log output against the property names above. The
            // output includes customerName, every memo field and all the *TelNum values, so any
            // log call that prints an OrderDetail writes those values too.
            return "OrderDetail(orderId=$orderId, orderNum=$orderNum, orderTypeCd=$orderTypeCd, orderFlag=$orderFlag, stateCd=$stateCd, stateFlag=$stateFlag, orderCompanyLevel1Id=$orderCompanyLevel1Id, orderCompanyLevel2Id=$orderCompanyLevel2Id, ownerCompanyId=$ownerCompanyId, companyId=$companyId, bindOrderId=$bindOrderId, obtainCompanyId=$obtainCompanyId, callNum=$callNum, shopId=$shopId, shopName=$shopName, shopRequestOption=$shopRequestOption, shopRequestTime=$shopRequestTime, shopRequestMemo=$shopRequestMemo, customerName=$customerName, customerRequestOption=$customerRequestOption, customerRequestTime=$customerRequestTime, customerRequestMemo=$customerRequestMemo, shopCost=$shopCost, shopCostTaxAmount=$shopCostTaxAmount, shopCostPayTypeCd=$shopCostPayTypeCd, shopCostCompanySupportAmount=$shopCostCompanySupportAmount, customerCost=$customerCost, customerAdditionalCost=$customerAdditionalCost, customerAdditionalCostFlag=$customerAdditionalCostFlag, customerAdditionalCostMemo=$customerAdditionalCostMemo, customerCostTaxAmount=$customerCostTaxAmount, customerCostTaxFreeObjectAmount=$customerCostTaxFreeObjectAmount, customerPayTypeCd=$customerPayTypeCd, customerPayStep=$customerPayStep, customerPayStepMemo=$customerPayStepMemo, shopOrderFee=$shopOrderFee, driverOrderFee=$driverOrderFee, driverShopCostDiscountAmount=$driverShopCostDiscountAmount, customerPayRemainAmount=$customerPayRemainAmount, reqLocateName=$reqLocateName, reqLocateAddress=$reqLocateAddress, reqLocateAlternativeAddress=$reqLocateAlternativeAddress, reqLocateX=$reqLocateX, reqLocateY=$reqLocateY, reqLocateMemo=$reqLocateMemo, reqPersonMemo=$reqPersonMemo, reqPersonTelNum=$reqPersonTelNum, dptLocateName=$dptLocateName, dptLocateAddress=$dptLocateAddress, dptLocateAlternativeAddress=$dptLocateAlternativeAddress, dptLocateX=$dptLocateX, dptLocateY=$dptLocateY, dptLocateMemo=$dptLocateMemo, dptPersonMemo=$dptPersonMemo, dptPersonTelNum=$dptPersonTelNum, arvLocateName=$arvLocateName, arvLocateAddress=$arvLocateAddress, arvLocateAlternativeAddress=$arvLocateAlternativeAddress, arvLocateX=$arvLocateX, arvLocateY=$arvLocateY, arvLocateMemo=$arvLocateMemo, arvPersonMemo=$arvPersonMemo, arvPersonTelNum=$arvPersonTelNum, date2TicksSec=$date2TicksSec, date4TicksSec=$date4TicksSec, date5TicksSec=$date5TicksSec, date6TicksSec=$date6TicksSec, date7TicksSec=$date7TicksSec, shopMemo=$shopMemo, driverMemo=$driverMemo, orderMemo=$orderMemo, orderTimeInfo=$orderTimeInfo, centerTelNum=$centerTelNum, reqTime=$reqTime, baechaTime=$baechaTime, pickupTime=$pickupTime, doneTime=$doneTime, externDataString=$externDataString, companyName=$companyName, companyTel=$companyTel, vanSetupFlag=$vanSetupFlag, receiptVanSetupFlag=$receiptVanSetupFlag, shopLocateX=$shopLocateX, shopLocateY=$shopLocateY, companyLocateX=$companyLocateX, companyLocateY=$companyLocateY, isDivision=$isDivision, locateRouteCount=$locateRouteCount, driverOrderFlag=$driverOrderFlag, orderProcReportInfo=$orderProcReportInfo, accidentMemo=$accidentMemo, shopCostCompanyTakeAmount=$shopCostCompanyTakeAmount, vanCompanyAutoPayId=$vanCompanyAutoPayId, pickUpPlanTimeTick=$pickUpPlanTimeTick, extraFlag=$extraFlag, shopCostFastAmount=$shopCostFastAmount, shopCostFastTime=$shopCostFastTime, shopCostFastFlag=$shopCostFastFlag, pickUpOrderPlanTime=$pickUpOrderPlanTime, doneOrderPlanTime=$doneOrderPlanTime)"
        }
    }

}
