package norsaria.driver.mobileapp.model

import kotlinx.serialization.Serializable

/**
 * Holds no state of its own and only groups the nested order types.
 */
class OrderModel {

    /**********************************************************
     * 주문 상세 정보
     **********************************************************/
    @Serializable
    class OrderDetail {

        /**
         * orderId and bindOrderId are the only Long identifiers. The company and shop ids are Int.
         */
        var orderId:Long
        var orderNum:String
        var orderTypeCd:Int
        var orderFlag:Int
        var stateCd:Int
        var stateFlag:Int
        var orderCompanyLevel1Id:Int
        var orderCompanyLevel2Id:Int
        var ownerCompanyId:Int
        var companyId:Int
        var bindOrderId:Long
        var obtainCompanyId:Int
        var callNum:String
        var shopId:Int
        var shopName:String
        var shopRequestOption:Int
        var shopRequestTime:Int
        var shopRequestMemo:String
        var customerName:String
        var customerRequestOption:Int
        var customerRequestTime:Int
        var customerRequestMemo:String
        /**
         * Amounts are plain Int values taken as they arrive. Nothing here derives
         * customerPayRemainAmount or the tax amounts from the other amounts, so no total is
         * guaranteed to add up.
         */
        var shopCost:Int
        var shopCostTaxAmount:Int
        var shopCostPayTypeCd:Int
        var shopCostCompanySupportAmount:Int
        var customerCost:Int
        var customerAdditionalCost:Int
        var customerAdditionalCostFlag:Int
        var customerAdditionalCostMemo:String
        var customerCostTaxAmount:Int
        var customerCostTaxFreeObjectAmount:Int
        var customerPayTypeCd:Int
        var customerPayStep:Int
        var customerPayStepMemo:String
        var shopOrderFee:Int
        var driverOrderFee:Int
        var driverShopCostDiscountAmount:Int
        var customerPayRemainAmount:Int
        var reqLocateName:String
        var reqLocateAddress:String
        var reqLocateAlternativeAddress:String
        /**
         * X/Y pairs are stored without range checks. A zero pair decodes just like any other
         * position.
         */
        var reqLocateX:Double
        var reqLocateY:Double
        var reqLocateMemo:String
        var reqPersonMemo:String
        var reqPersonTelNum:String
        var dptLocateName:String
        var dptLocateAddress:String
        var dptLocateAlternativeAddress:String
        var dptLocateX:Double
        var dptLocateY:Double
        var dptLocateMemo:String
        var dptPersonMemo:String
        var dptPersonTelNum:String
        var arvLocateName:String
        var arvLocateAddress:String
        var arvLocateAlternativeAddress:String
        var arvLocateX:Double
        var arvLocateY:Double
        var arvLocateMemo:String
        var arvPersonMemo:String
        var arvPersonTelNum:String
        /**
         * These tick fields are Int seconds, so they stop at 2,147,483,647, about 68 years' worth.
         * The numbering skips 1 and 3, so there is no date1TicksSec or date3TicksSec.
         */
        var date2TicksSec:Int
        var date4TicksSec:Int
        var date5TicksSec:Int
        var date6TicksSec:Int
        var date7TicksSec:Int
        var shopMemo:String
        var driverMemo:String
        var orderMemo:String
        var orderTimeInfo:String
        var centerTelNum:String
        /**
         * The time strings are stored as received and are never parsed or checked against the tick
         * fields, so the two forms can disagree.
         */
        var reqTime:String
        var baechaTime:String
        var pickupTime:String
        var doneTime:String
        /**
         * Kept as an opaque string and never parsed inside this class.
         */
        var externDataString:String
        var companyName:String
        var companyTel:String
        var vanSetupFlag:Int
        var receiptVanSetupFlag:Int
        var shopLocateX:Double
        var shopLocateY:Double
        var companyLocateX:Double
        var companyLocateY:Double
        /**
         * This flag is an Int rather than a Boolean, so the input must carry a number here. A true
         * or false value will not decode into it.
         */
        var isDivision:Int
        var locateRouteCount:Int
        var driverOrderFlag:Int
        var orderProcReportInfo:String
        var accidentMemo:String
        var shopCostCompanyTakeAmount:Int
        var vanCompanyAutoPayId:Int
        /**
         * This is an Int tick count, while the two planned times below are kept as text.
         * Converting one form to the other is left to callers.
         */
        var pickUpPlanTimeTick:Int
        var extraFlag:Int
        var shopCostFastAmount:Int
        var shopCostFastTime:Int
        var shopCostFastFlag:Int
        var pickUpOrderPlanTime:String
        var doneOrderPlanTime:String

        /**
         * Copies each parameter into the property of the same name. There is no primary
         * constructor and no property has an initializer, so a new property must be added to the
         * body, the parameter list and the assignments here, or the class will not compile.
         * Callers that pass arguments by position depend on this parameter order.
         */
        constructor(
            orderId:Long,
            orderNum:String,
            orderTypeCd:Int,
            orderFlag:Int,
            stateCd:Int,
            stateFlag:Int,
            orderCompanyLevel1Id:Int,
            orderCompanyLevel2Id:Int,
            ownerCompanyId:Int,
            companyId:Int,
            bindOrderId:Long,
            obtainCompanyId:Int,
            callNum:String,
            shopId:Int,
            shopName:String,
            shopRequestOption:Int,
            shopRequestTime:Int,
            shopRequestMemo:String,
            customerName:String,
            customerRequestOption:Int,
            customerRequestTime:Int,
            customerRequestMemo:String,
            shopCost:Int,
            shopCostTaxAmount:Int,
            shopCostPayTypeCd:Int,
            shopCostCompanySupportAmount:Int,
            customerCost:Int,
            customerAdditionalCost:Int,
            customerAdditionalCostFlag:Int,
            customerAdditionalCostMemo:String,
            customerCostTaxAmount:Int,
            customerCostTaxFreeObjectAmount:Int,
            customerPayTypeCd:Int,
            customerPayStep:Int,
            customerPayStepMemo:String,
            shopOrderFee:Int,
            driverOrderFee:Int,
            driverShopCostDiscountAmount:Int,
            customerPayRemainAmount:Int,
            reqLocateName:String,
            reqLocateAddress:String,
            reqLocateAlternativeAddress:String,
            reqLocateX:Double,
            reqLocateY:Double,
            reqLocateMemo:String,
            reqPersonMemo:String,
            reqPersonTelNum:String,
            dptLocateName:String,
            dptLocateAddress:String,
            dptLocateAlternativeAddress:String,
            dptLocateX:Double,
            dptLocateY:Double,
            dptLocateMemo:String,
            dptPersonMemo:String,
            dptPersonTelNum:String,
            arvLocateName:String,
            arvLocateAddress:String,
            arvLocateAlternativeAddress:String,
            arvLocateX:Double,
            arvLocateY:Double,
            arvLocateMemo:String,
            arvPersonMemo:String,
            arvPersonTelNum:String,
            date2TicksSec:Int,
            date4TicksSec:Int,
            date5TicksSec:Int,
            date6TicksSec:Int,
            date7TicksSec:Int,
            shopMemo:String,
            driverMemo:String,
            orderMemo:String,
            orderTimeInfo:String,
            centerTelNum:String,
            reqTime:String,
            baechaTime:String,
            pickupTime:String,
            doneTime:String,
            externDataString:String,
            companyName:String,
            companyTel:String,
            vanSetupFlag:Int,
            receiptVanSetupFlag:Int,
            shopLocateX:Double,
            shopLocateY:Double,
            companyLocateX:Double,
            companyLocateY:Double,
            isDivision:Int,
            locateRouteCount:Int,
            driverOrderFlag:Int,
            orderProcReportInfo:String,
            accidentMemo:String,
            shopCostCompanyTakeAmount:Int,
            vanCompanyAutoPayId:Int,
            // 픽업 예상 시간
            pickUpPlanTimeTick:Int,
            extraFlag:Int,
            shopCostFastAmount:Int,
            shopCostFastTime:Int,
            shopCostFastFlag:Int,
            // 픽업 예약 시간
            pickUpOrderPlanTime:String,
            // 완료 예약 시간
            doneOrderPlanTime:String,
        ) {
            this.orderId = orderId
            this.orderNum = orderNum
            this.orderTypeCd = orderTypeCd
            this.orderFlag = orderFlag
            this.stateCd = stateCd
            this.stateFlag = stateFlag
            this.orderCompanyLevel1Id = orderCompanyLevel1Id
            this.orderCompanyLevel2Id = orderCompanyLevel2Id
            this.ownerCompanyId = ownerCompanyId
            this.companyId = companyId
            this.bindOrderId = bindOrderId
            this.obtainCompanyId = obtainCompanyId
            this.callNum = callNum
            this.shopId = shopId
            this.shopName = shopName
            this.shopRequestOption = shopRequestOption
            this.shopRequestTime = shopRequestTime
            this.shopRequestMemo = shopRequestMemo
            this.customerName = customerName
            this.customerRequestOption = customerRequestOption
            this.customerRequestTime = customerRequestTime
            this.customerRequestMemo = customerRequestMemo
            this.shopCost = shopCost
            this.shopCostTaxAmount = shopCostTaxAmount
            this.shopCostPayTypeCd = shopCostPayTypeCd
            this.shopCostCompanySupportAmount = shopCostCompanySupportAmount
            this.customerCost = customerCost
            this.customerAdditionalCost = customerAdditionalCost
            this.customerAdditionalCostFlag = customerAdditionalCostFlag
            this.customerAdditionalCostMemo = customerAdditionalCostMemo
            this.customerCostTaxAmount = customerCostTaxAmount
            this.customerCostTaxFreeObjectAmount = customerCostTaxFreeObjectAmount
            this.customerPayTypeCd = customerPayTypeCd
            this.customerPayStep = customerPayStep
            this.customerPayStepMemo = customerPayStepMemo
            this.shopOrderFee = shopOrderFee
            this.driverOrderFee = driverOrderFee
            this.driverShopCostDiscountAmount = driverShopCostDiscountAmount
            this.customerPayRemainAmount = customerPayRemainAmount
            this.reqLocateName = reqLocateName
            this.reqLocateAddress = reqLocateAddress
            this.reqLocateAlternativeAddress = reqLocateAlternativeAddress
            this.reqLocateX = reqLocateX
            this.reqLocateY = reqLocateY
            this.reqLocateMemo = reqLocateMemo
            this.reqPersonMemo = reqPersonMemo
            this.reqPersonTelNum = reqPersonTelNum
            this.dptLocateName = dptLocateName
            this.dptLocateAddress = dptLocateAddress
            this.dptLocateAlternativeAddress = dptLocateAlternativeAddress
            this.dptLocateX = dptLocateX
            this.dptLocateY = dptLocateY
            this.dptLocateMemo = dptLocateMemo
            this.dptPersonMemo = dptPersonMemo
            this.dptPersonTelNum = dptPersonTelNum
            this.arvLocateName = arvLocateName
            this.arvLocateAddress = arvLocateAddress
            this.arvLocateAlternativeAddress = arvLocateAlternativeAddress
            this.arvLocateX = arvLocateX
            this.arvLocateY = arvLocateY
            this.arvLocateMemo = arvLocateMemo
            this.arvPersonMemo = arvPersonMemo
            this.arvPersonTelNum = arvPersonTelNum
            this.date2TicksSec = date2TicksSec
            this.date4TicksSec = date4TicksSec
            this.date5TicksSec = date5TicksSec
            this.date6TicksSec = date6TicksSec
            this.date7TicksSec = date7TicksSec
            this.shopMemo = shopMemo
            this.driverMemo = driverMemo
            this.orderMemo = orderMemo
            this.orderTimeInfo = orderTimeInfo
            this.centerTelNum = centerTelNum
            this.reqTime = reqTime
            this.baechaTime = baechaTime
            this.pickupTime = pickupTime
            this.doneTime = doneTime
            this.externDataString = externDataString
            this.companyName = companyName
            this.companyTel = companyTel
            this.vanSetupFlag = vanSetupFlag
            this.receiptVanSetupFlag = receiptVanSetupFlag
            this.shopLocateX = shopLocateX
            this.shopLocateY = shopLocateY
            this.companyLocateX = companyLocateX
            this.companyLocateY = companyLocateY
            this.isDivision = isDivision
            this.locateRouteCount = locateRouteCount
            this.driverOrderFlag = driverOrderFlag
            this.orderProcReportInfo = orderProcReportInfo
            this.accidentMemo = accidentMemo
            this.shopCostCompanyTakeAmount = shopCostCompanyTakeAmount
            this.vanCompanyAutoPayId = vanCompanyAutoPayId
            this.pickUpPlanTimeTick = pickUpPlanTimeTick
            this.extraFlag = extraFlag
            this.shopCostFastAmount = shopCostFastAmount
            this.shopCostFastTime = shopCostFastTime
            this.shopCostFastFlag = shopCostFastFlag
            this.pickUpOrderPlanTime = pickUpOrderPlanTime
            this.doneOrderPlanTime = doneOrderPlanTime
        }
    }
}
