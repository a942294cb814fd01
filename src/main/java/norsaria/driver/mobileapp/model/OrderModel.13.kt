package norsaria.driver.mobileapp.model

import kotlinx.serialization.Serializable

/**
 * Holds no state of its own and only groups the nested serializable types.
 */
class OrderModel {


    /**
     * Every property has a default, so kotlinx.serialization treats each one as optional. A field
     * missing from the input decodes to 0, 0.0 or an empty string instead of failing.
     */
    @Serializable
    class OrderDetail {
        var orderTypeCd = 0
        var stateCd = 0
        var stateFlag = 0
        var ownerCompanyId = 0
        var shopId = 0
        var shopName = ""
        var shopRequestOption = 0
        var shopRequestTime = 0
        var shopRequestMemo = ""
        var shopCost = 0
        var shopCostTaxAmount = 0
        var shopCostPayTypeCd = 0
        var shopCostCompanySupportAmount = 0
        var shopOrderFee = 0
        var reqLocateName = ""
        var reqLocateAddress = ""
        var reqLocateAlternativeAddress = ""
        var reqLocateX = 0.0
        var reqLocateY = 0.0
        var reqLocateMemo = ""
        var reqPersonMemo = ""
        var reqPersonTelNum = ""
        var shopMemo = ""
        var orderTimeInfo = ""
        var reqTime = ""
        var pickupTime = ""
        var vanSetupFlag = 0
        var receiptVanSetupFlag = 0
        var shopLocateX = 0.0
        var shopLocateY = 0.0
        var orderProcReportInfo = ""
        var shopCostCompanyTakeAmount = 0
        var vanCompanyAutoPayId = 0
        var pickUpPlanTimeTick = 0

        var shopCostFastAmount = 0 //배달비 빠른견적
        var shopCostFastTime = 0 //배달소요시간
        var shopCostFastFlag = 0 //빠른견적 사용여부
        var pickUpOrderPlanTime = ""

    }
}
