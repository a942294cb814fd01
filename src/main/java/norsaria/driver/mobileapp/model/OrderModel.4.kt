package norsaria.driver.mobileapp.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import kotlinx.serialization.Serializable
import norsaria.driver.mobileapp.`object`.ObjOrder
import norsaria.driver.mobileapp.tsutility.TsUtil

/**
 * Holder for the nested Order entity. Order is nested, not inner, so Room and the serializer can
 * build it without an OrderModel instance.
 */
class OrderModel {
    /**
     * Room table keyed by orderId alone, so writing an order whose orderId is already stored
     * collides with that row rather than adding one. The extra index pairs orderId with stateCd
     * for lookups that filter on both.
     */
    @Entity(
        tableName = "tbOrder",
        primaryKeys = ["orderId"],
        indices = [
            Index("orderId", "stateCd")
        ]
    )
    @Serializable
    class Order {
        /**
         * Primary key with no auto-generation. Every new instance starts at 0, so set this before
         * inserting, or unrelated orders will share key 0.
         */
        var orderId:Long = 0L

        var orderBizData:Int = 0
        var orderFlag:Int = 0

        var orderNum: String = ""
        var orderTypeCd:Int = 0
        var originalOrderId:Long = 0L
        var bindOrderId:Long = 0L
        var obtainCompanyId:Int = 0
        var callerLine:String = ""
        var callerId: String = ""
        var companyId:Int = 0
        var companyName:String = ""
        var companyLevel0Id:Int = 0
        var companyLevel1Id:Int = 0
        var companyLevel2Id:Int = 0
        var companyLevel3Id:Int = 0
        var companyLevel4Id:Int = 0
        var companyParentId:Int = 0
        var stateCd : Int = 0
        var stateFlag : Int = 0
        var dateTicks2 : Int = 0
        var dateTicks4 : Int = 0
        var dateTicks5 : Int = 0
        var dateTicks6 : Int = 0
        var extraFlag : Int = 0
        var dptLocateX : Double = 0.0
        var dptLocateY : Double = 0.0
        var dptLocateName : String = ""
        var dptLocateAddress : String = ""
        var dptLocateAlternativeAddress : String = ""
        var dptLocateMemo: String = ""
        var dptPersonTelNum : String = ""
        var arvLocateX : Double = 0.0
        var arvLocateY : Double = 0.0
        var arvLocateName : String = ""
        var arvLocateAddress: String = ""
        var arvLocateAlternativeAddress : String = ""
        var arvLocateMemo:String = ""
        var arvPersonTelNum : String = ""
        var locateDistance: Int = 0
        var shopId:Int = 0
        var shopName: String = ""
        var shopCost:Int = 0
        var shopCostCompanyTakeAmount:Int = 0
        var driverShopCostDiscountAmount:Int = 0
        var shopCostCompanySupportAmount:Int = 0
        var shopCostTaxAmount:Int = 0
        var shopCostPayTypeCd:Int = 0
        var shopRequestTime:Int = 0
        var shopRequestMemo: String = ""
        var customerCost:Int = 0
        var customerPayTypeCd:Int = 0
        var shopCostFastAmount:Int = 0
        var shopCostFastTime:Int = 0
        var assignStep:Int = 0
        var assignStepData:Int = 0
        /**
         * Room stores Booleans as INTEGER. The default "0" gives rows written without this column
         * a value that reads back as false.
         */
        @ColumnInfo(defaultValue = "0")
        var isAssignOrder: Boolean = false

        var customerPayStepMemo:String = ""
        var driverOrderFlag:Int = 0
        var driverOrderFee = 0

        var orderClickLockSec:Int = 0
        var orderSoundTypeCd:Int = 0
        var vibratorSec:Int = 0
        var ttsMessage: String = ""

        @ColumnInfo(defaultValue = "0")
        var isJasaOrder: Boolean = false

        @ColumnInfo(defaultValue = "0")
        var isReOrder: Boolean = false
        var passMin:Int = 0

        var date2to6:Int = 0
        var dptDistance:Float = 0f
        var arvDistance:Float = 0f

        @Ignore
        var isDel : Boolean = false

        /**
         * Copies a list-level ObjOrder onto this instance. Fields not assigned here keep their
         * current values, so calling it on an existing instance merges rather than replaces. Among
         * these are shopId, shopCostTaxAmount, shopCostPayTypeCd, dptLocateMemo, callerId and the
         * sound, vibration and TTS settings.
         */
        fun setOrder(newItem: ObjOrder) {
            this.orderId = newItem.order_id
            this.orderBizData = newItem.order_biz_date
            this.orderNum = newItem.order_num
            this.orderTypeCd = newItem.order_type_cd
            this.bindOrderId =  newItem.bind_order_id
            this.obtainCompanyId = newItem.obtain_company_id
            this.companyId  = newItem.company_id
            this.companyLevel1Id = newItem.company_company_level_1_id
            this.companyLevel2Id = newItem.company_company_level_2_id

            this.stateCd = newItem.state_cd
            this.stateFlag = newItem.state_flag
            this.dateTicks2 = newItem.date_2_ticks_sec
            this.dateTicks4 = newItem.date_4_ticks_sec
            this.dateTicks5 = newItem.date_5_ticks_sec
            this.dateTicks6 = newItem.date_6_ticks_sec
            this.extraFlag = newItem.extra_flag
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
            // The source field is named isAutoAssign, not isAssignOrder.
            this.isAssignOrder = newItem.isAutoAssign
            this.customerPayStepMemo = newItem.customer_pay_step_memo

            this.driverOrderFlag = newItem.driver_order_flag
            this.driverOrderFee = newItem.driver_order_fee

            this.orderClickLockSec = newItem.order_click_lock_sec
            this.passMin = newItem.passMin
            this.date2to6 = newItem.date2to6
            this.dptDistance = newItem.dptDistance
            this.arvDistance = newItem.arvDistance
            this.isReOrder = newItem.isReOrder
        }

        /**
         * Copies an OrderDetail onto this instance. orderBizData, assignStep, isAssignOrder,
         * orderClickLockSec, passMin, date2to6, dptDistance, arvDistance and isReOrder are not
         * touched. They keep whatever setOrder or an earlier load stored.
         */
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
            // shopId, shopCostTaxAmount and shopCostPayTypeCd are filled only by this method,
            // never by setOrder.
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
    }
}
