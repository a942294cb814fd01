package norsaria.driver.mobileapp.model

import kotlinx.serialization.Serializable

/**
 * OrderModel has no members of its own and only groups nested model classes, so callers refer to
 * the nested class as OrderModel.OrderDetail.
 */
class OrderModel {

    /**
     * Each property name is used as its serialized key, since none has a SerialName, so renaming a
     * property changes the expected key. Every parameter has a default, so a missing key decodes
     * to 0, 0.0 or an empty string, and a zero or empty value cannot be told apart from an absent
     * one. The kotlinx.serialization plugin includes these private constructor properties in the
     * serializer even though they have no public accessors. Because every parameter is defaulted,
     * the class can also be built with no arguments.
     */
    @Serializable
    class OrderDetail(
        private var orderId: Long = 0,
        private var orderNum: String = "",
        private var orderTypeCd: Int = 0,
        private var orderFlag: Int = 0,
        private var stateCd: Int = 0,
        private var stateFlag: Int = 0,
        private var orderCompanyLevel1Id: Int = 0,
        private var orderCompanyLevel2Id: Int = 0,
        private var ownerCompanyId: Int = 0,
        private var companyId: Int = 0,
        private var bindOrderId: Long = 0,
        private var obtainCompanyId: Int = 0,
        private var callNum: String = "",
        private var shopId: Int = 0,
        private var shopName: String = "",
        private var shopRequestOption: Int = 0,
        private var shopRequestTime: Int = 0,
        private var shopRequestMemo: String = "",
        private var customerName: String = "",
        private var customerRequestOption: Int = 0,
        private var customerRequestTime: Int = 0,
        private var customerRequestMemo: String = "",
        private var shopCost: Int = 0,
        private var shopCostTaxAmount: Int = 0,
        private var shopCostPayTypeCd: Int = 0,
        private var shopCostCompanySupportAmount: Int = 0,
        private var customerCost: Int = 0,
        private var customerAdditionalCost: Int = 0,
        private var customerAdditionalCostFlag: Int = 0,
        private var customerAdditionalCostMemo: String = "",
        private var customerCostTaxAmount: Int = 0,
        private var customerCostTaxFreeObjectAmount: Int = 0,
        private var customerPayTypeCd: Int = 0,
        private var customerPayStep: Int = 0,
        private var customerPayStepMemo: String = "",
        private var shopOrderFee: Int = 0,
        private var driverOrderFee: Int = 0,
        private var driverShopCostDiscountAmount: Int = 0,
        private var customerPayRemainAmount: Int = 0,

        private var reqLocateName: String = "",
        private var reqLocateAddress: String = "",
        private var reqLocateAlternativeAddress: String = "",
        private var reqLocateX: Double = 0.0,
        private var reqLocateY: Double = 0.0,
        private var reqLocateMemo: String = "",
        private var reqPersonMemo: String = "",
        private var reqPersonTelNum: String = "",
        private var dptLocateName: String = "",
        private var dptLocateAddress: String = "",
        private var dptLocateAlternativeAddress: String = "",
        private var dptLocateX: Double = 0.0,
        private var dptLocateY: Double = 0.0,
        private var dptLocateMemo: String = "",
        private var dptPersonMemo: String = "",
        private var dptPersonTelNum: String = "",
        private var arvLocateName: String = "",
        private var arvLocateAddress: String = "",
        private var arvLocateAlternativeAddress: String = "",
        private var arvLocateX: Double = 0.0,
        private var arvLocateY: Double = 0.0,
        private var arvLocateMemo: String = "",
        private var arvPersonMemo: String = "",
        private var arvPersonTelNum: String = "",

        private var date2TicksSec: Int = 0, //접수시간 틱초
        private var date4TicksSec: Int = 0, //기사가 배차 받은 시간 틱초
        private var date5TicksSec: Int = 0,
        private var date6TicksSec: Int = 0,
        private var date7TicksSec: Int = 0,
        private var shopMemo: String = "", //상점 메모
        private var driverMemo: String = "", //기사 메모
        private var orderMemo: String = "", //오더 메모
        private var orderTimeInfo: String = "", //접수 시간정보. ex) 목요일 오후2시
        private var centerTelNum: String = "", //센터번호
        private var reqTime: String = "", //요청시간 시간 변환
        private var baechaTime: String = "",
        private var pickupTime: String = "",
        private var doneTime: String = "",
        private var externDataString: String = "",
        private var companyName: String = "",
        private var companyTel: String = "",
        private var vanSetupFlag:Int =0,//대행
        private var receiptVanSetupFlag: Int = 0,//접수 대행
        private var shopLocateX:Double = 0.0,
        private var shopLocateY:Double = 0.0,
        private var companyLocateX:Double = 0.0,
        private var companyLocateY:Double = 0.0,

        private var isDivision: Int = 0,
        private var locateRouteCount: Int = 0,
        private var driverOrderFlag: Int = 0,
        private var orderProcReportInfo: String = "",
        private var accidentMemo: String = "",

        private var shopCostCompanyTakeAmount: Int = 0,
        private var vanCompanyAutoPayId: Int = 0,
        private var pickUpPlanTimeTick: Int = 0,
        private var extraFlag: Int = 0,
        private var shopCostFastAmount: Int = 0,
        private var shopCostFastTime: Int = 0,
        private var shopCostFastFlag: Int = 0,
        private var pickUpOrderPlanTime: String = "",
        private var doneOrderPlanTime: String = "",
    ) {

    }

}
