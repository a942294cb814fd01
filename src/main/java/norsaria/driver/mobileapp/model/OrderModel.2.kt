package norsaria.driver.mobileapp.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import kotlinx.serialization.Serializable

/**
 * This class holds only the nested type, so callers refer to it as OrderModel.Order.
 */
class OrderModel() {
    @Serializable
    @Entity(
        tableName = "tbOrder",
        primaryKeys = ["orderId"],
        indices = [Index(value = ["orderId", "stateCd"])]
    )
    /**
     * Every property has a default, so a no-argument constructor exists for Room and for
     * deserialization. Because orderId is the only primary key, a second row with the same orderId
     * conflicts with the first. The index on orderId and stateCd covers lookups that filter on
     * both.
     */
    data class Order (
        var orderId : Long = 0,

        var orderBizData : Int = 0,

        var orderFlag : Int = 0,

        var orderNum : String = "",

        var orderTypeCd : Int = 0,

        var originalOrderId : Long = 0,

        var bindOrderId : Long = 0,

        var obtainCompanyId : Int = 0,

        var callFlag : Int = 0,

        var callDatetimeTicks : Int = 0,

        var callerLine : String = "",

        var callerId : String = "",

        var companyId : Int = 0,

        var companyName : String = "",

        var companyLevel0Id : Int = 0,

        var companyLevel1Id : Int = 0,

        var companyLevel2Id : Int = 0,

        var companyLevel3Id : Int = 0,

        var companyLevel4Id : Int = 0,

        var companyParentId : Int = 0,

        var stateCd : Int = 0,

        var stateFlag : Int = 0,

        var dateTicks2 : Int = 0,

        var dateTicks4 : Int = 0,

        var dateTicks5 : Int = 0,

        var dateTicks6 : Int = 0,

        var extraFlag : Int = 0,

        var dptLocateX : Double = 0.0,

        var dptLocateY : Double = 0.0,

        var dptLocateName : String = "",

        var dptLocateAddress : String = "",

        var dptLocateAlternativeAddress : String = "",

        var dptLocateMemo : String = "",

        var dptPersonTelNum : String = "",

        var arvLocateX : Double = 0.0,

        var arvLocateY : Double = 0.0,

        var arvLocateName : String = "",

        var arvLocateAddress : String = "",

        var arvLocateAlternativeAddress : String = "",

        var arvLocateMemo : String = "",

        var arvPersonTelNum : String = "",

        var locateDistance : Int = 0,

        var shopId : Int = 0,

        var shopName : String = "",

        var shopCost : Int = 0,

        var shopCostCompanyTakeAmount : Int = 0,

        var driverShopCostDiscountAmount : Int = 0,

        var shopCostCompanySupportAmount : Int = 0,

        var shopCostTaxAmount : Int = 0,

        var shopCostPayTypeCd : Int = 0,

        var shopRequestTime : Int = 0,

        var shopRequestMemo : String = "",

        var customerCost : Int = 0,

        var customerPayTypeCd : Int = 0,

        var shopCostFastAmount : Int = 0,

        var shopCostFastTime : Int = 0,

        var assignStep : Int = 0,

        var assignStepData : Int = 0,

        @ColumnInfo(defaultValue = "0")
        var isAssignOrder : Boolean = false,

        var customerPayStepMemo : String = "",

        var driverOrderFlag : Int = 0,

        var driverOrderFee : Int = 0,

        var orderClickLockSec : Int = 0,

        var orderSoundTypeCd : Int = -1,

        var vibratorSec : Int = 0,

        var ttsMessage : String = "",

        @ColumnInfo(defaultValue = "0")
        var isJasaOrder : Boolean = false,

        @ColumnInfo(defaultValue = "0")
        var isReOrder : Boolean = false,

        @ColumnInfo(defaultValue = "0")
        var isBlinkEffect : Boolean = false,

        var passMin : Int = 0,

        var date2to6 : Int = 0,

        var dptDistance : Float = 0f,

        var arvDistance : Float = 0f,

        // Not stored in the database, but still serialized
        @Ignore
        var isDel : Boolean = false,

        var bindOrderCount : Int = 0,

        ) {
    }
}
