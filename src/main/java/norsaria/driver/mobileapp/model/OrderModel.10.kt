package norsaria.driver.mobileapp.model

import androidx.room.Entity
import androidx.room.Index
import kotlinx.serialization.Serializable

/**
 * The nested classes are not inner, so they are built and decoded without an OrderModel instance.
 * The outer class only groups them under one name.
 */
class OrderModel {
    /**
     * orderId is the only primary key, so a second row with the same orderId conflicts with the
     * stored one, and the insert's conflict strategy decides the outcome. An Order built without
     * setting orderId has key 0, so every such row shares one key. The composite index leads with
     * orderId, so it serves lookups by orderId or by orderId plus stateCd, but not by stateCd
     * alone.
     */
    @Entity(
        tableName = "tbOrder",
        primaryKeys = ["orderId"],
        indices = [Index(value = ["orderId", "stateCd"])])
    /**
     * Property names double as JSON keys and, through Room, as tbOrder column names, so renaming
     * one changes both the wire format and the schema. Every property has a default, so a payload
     * that omits a key decodes to 0, 0.0 or an empty string, and that value can't be told apart
     * from one actually sent. Coordinates left at 0.0 look like a real point at 0,0.
     */
    @Serializable
    data class Order(
        var orderId: Long = 0,
        var orderNum: String = "",

        var orderTypeCd: Int = 0,
        var orderFlag: Int = 0,
        var stateCd: Int = 0,
        var stateFlag: Int = 0,
        var orderCompanyLevel1Id: Int = 0,
        var orderCompanyLevel2Id: Int = 0,
        var ownerCompanyId: Int = 0,
        var companyId: Int = 0,
        var bindOrderId: Long = 0,
        var obtainCompanyId: Int = 0,
        var callNum: String = "",
        var shopId: Int = 0,

        var shopName: String = "",
        var shopRequestOption: Int = 0,
        var shopRequestTime: Int = 0,
        var shopRequestMemo: String = "",
        var customerName: String = "",
        var customerRequestOption: Int = 0,
        var customerRequestTime: Int = 0,
        var customerRequestMemo: String = "",

        var shopCost: Int = 0,
        var shopCostTaxAmount: Int = 0,
        var shopCostPayTypeCd: Int = 0,
        var shopCostCompanySupportAmount: Int = 0,
        var customerCost: Int = 0,
        var customerAdditionalCost: Int = 0,
        var customerAdditionalCostFlag: Int = 0,

        var customerAdditionalCostMemo: String = "",
        var customerCostTaxAmount: Int = 0,
        var customerCostTaxFreeObjectAmount: Int = 0,
        var customerPayTypeCd: Int = 0,
        var customerPayStep: Int = 0,
        var customerPayStepMemo: String = "",
        var shopOrderFee: Int = 0,
        var driverOrderFee: Int = 0,
        var driverShopCostDiscountAmount: Int = 0,
        var customerPayRemainAmount: Int = 0,

        var reqLocateName: String = "",
        var reqLocateAddress: String = "",
        var reqLocateAlternativeAddress: String = "",
        var reqLocateX: Double = 0.0,
        var reqLocateY: Double = 0.0,
        var reqLocateMemo: String = "",
        var reqPersonMemo: String = "",
        var reqPersonTelNum: String = "",
        var dptLocateName: String = "",
        var dptLocateAddress: String = "",
        var dptLocateAlternativeAddress: String = "",

        var dptLocateX: Double = 0.0,
        var dptLocateY: Double = 0.0,
        var dptLocateMemo: String = "",
        var dptPersonMemo: String = "",
        var dptPersonTelNum: String = "",
        var arvLocateName: String = "",
        var arvLocateAddress: String = "",
        var arvLocateAlternativeAddress: String = "",
        var arvLocateX: Double = 0.0,
        var arvLocateY: Double = 0.0,
        var arvLocateMemo: String = "",
        var arvPersonMemo: String = "",
        var arvPersonTelNum: String = "",
        var date2TicksSec: Int = 0,
        var date4TicksSec: Int = 0,
        var date5TicksSec: Int = 0,
        var date6TicksSec: Int = 0,
        var date7TicksSec: Int = 0,

        var shopMemo: String = "",
        var driverMemo: String = "",
        var orderMemo: String = "",
        var orderTimeInfo: String = "",
        var centerTelNum: String = "",
        var reqTime: String = "",
        var baechaTime: String = "",
        var pickupTime: String = "",
        var doneTime: String = "",
        var externDataString: String = "",
        var companyName: String = "",
        var companyTel: String = "",
        var vanSetupFlag: Int = 0,
        var receiptVanSetupFlag: Int = 0,
        var shopLocateX: Double = 0.0,
        var shopLocateY: Double = 0.0,

        var companyLocateX: Double = 0.0,
        var companyLocateY: Double = 0.0,
        var isDivision: Int = 0,
        var locateRouteCount: Int = 0,
        var driverOrderFlag: Int = 0,
        var orderProcReportInfo: String = "",
        var accidentMemo: String = "",
        var shopCostCompanyTakeAmount: Int = 0,
        var vanCompanyAutoPayId: Int = 0,
        var pickUpPlanTimeTick: Int = 0,
        var extraFlag: Int = 0,
        var shopCostFastAmount: Int = 0,
        var shopCostFastTime: Int = 0,
        var shopCostFastFlag: Int = 0,
        var pickUpOrderPlanTime: String = "",
        var doneOrderPlanTime: String = "")

    /**
     * Pairs one stateCd with its count. Both default to 0, so a missing stateCd reads as state 0.
     */
    @Serializable
    data class OrderCount(
        var stateCd: Int = 0,
        var count: Int = 0)

    /**
     * list defaults to empty, so a response without that key decodes to an empty list instead of
     * failing.
     */
    @Serializable
    data class OrderList(var list: List<Order> = listOf()) : BaseResult()

    /**
     * Same fields, order and defaults as Order, but it has no Room annotations, so it is never
     * stored in tbOrder. A field added to one class is not picked up by the other.
     */
    @Serializable
    data class OrderDetail(

        var orderId: Long = 0,
        var orderNum: String = "",

        var orderTypeCd: Int = 0,
        var orderFlag: Int = 0,
        var stateCd: Int = 0,
        var stateFlag: Int = 0,
        var orderCompanyLevel1Id: Int = 0,
        var orderCompanyLevel2Id: Int = 0,
        var ownerCompanyId: Int = 0,
        var companyId: Int = 0,
        var bindOrderId: Long = 0,
        var obtainCompanyId: Int = 0,
        var callNum: String = "",
        var shopId: Int = 0,

        var shopName: String = "",
        var shopRequestOption: Int = 0,
        var shopRequestTime: Int = 0,
        var shopRequestMemo: String = "",
        var customerName: String = "",
        var customerRequestOption: Int = 0,
        var customerRequestTime: Int = 0,
        var customerRequestMemo: String = "",

        var shopCost: Int = 0,
        var shopCostTaxAmount: Int = 0,
        var shopCostPayTypeCd: Int = 0,
        var shopCostCompanySupportAmount: Int = 0,
        var customerCost: Int = 0,
        var customerAdditionalCost: Int = 0,
        var customerAdditionalCostFlag: Int = 0,

        var customerAdditionalCostMemo: String = "",
        var customerCostTaxAmount: Int = 0,
        var customerCostTaxFreeObjectAmount: Int = 0,
        var customerPayTypeCd: Int = 0,
        var customerPayStep: Int = 0,
        var customerPayStepMemo: String = "",
        var shopOrderFee: Int = 0,
        var driverOrderFee: Int = 0,
        var driverShopCostDiscountAmount: Int = 0,
        var customerPayRemainAmount: Int = 0,


        var reqLocateName: String = "",
        var reqLocateAddress: String = "",
        var reqLocateAlternativeAddress: String = "",
        var reqLocateX: Double = 0.0,
        var reqLocateY: Double = 0.0,
        var reqLocateMemo: String = "",
        var reqPersonMemo: String = "",
        var reqPersonTelNum: String = "",
        var dptLocateName: String = "",
        var dptLocateAddress: String = "",
        var dptLocateAlternativeAddress: String = "",

        var dptLocateX: Double = 0.0,
        var dptLocateY: Double = 0.0,
        var dptLocateMemo: String = "",
        var dptPersonMemo: String = "",
        var dptPersonTelNum: String = "",
        var arvLocateName: String = "",
        var arvLocateAddress: String = "",
        var arvLocateAlternativeAddress: String = "",
        var arvLocateX: Double = 0.0,
        var arvLocateY: Double = 0.0,
        var arvLocateMemo: String = "",
        var arvPersonMemo: String = "",
        var arvPersonTelNum: String = "",
        var date2TicksSec: Int = 0,
        var date4TicksSec: Int = 0,
        var date5TicksSec: Int = 0,
        var date6TicksSec: Int = 0,
        var date7TicksSec: Int = 0,

        var shopMemo: String = "",
        var driverMemo: String = "",
        var orderMemo: String = "",
        var orderTimeInfo: String = "",
        var centerTelNum: String = "",
        var reqTime: String = "",
        var baechaTime: String = "",
        var pickupTime: String = "",
        var doneTime: String = "",
        var externDataString: String = "",
        var companyName: String = "",
        var companyTel: String = "",
        var vanSetupFlag: Int = 0,
        var receiptVanSetupFlag: Int = 0,
        var shopLocateX: Double = 0.0,
        var shopLocateY: Double = 0.0,

        var companyLocateX: Double = 0.0,
        var companyLocateY: Double = 0.0,
        var isDivision: Int = 0,
        var locateRouteCount: Int = 0,
        var driverOrderFlag: Int = 0,
        var orderProcReportInfo: String = "",
        var accidentMemo: String = "",
        var shopCostCompanyTakeAmount: Int = 0,
        var vanCompanyAutoPayId: Int = 0,
        var pickUpPlanTimeTick: Int = 0,
        var extraFlag: Int = 0,
        var shopCostFastAmount: Int = 0,
        var shopCostFastTime: Int = 0,
        var shopCostFastFlag: Int = 0,
        var pickUpOrderPlanTime: String = "",
        var doneOrderPlanTime: String = ""
    )

    companion object

}
