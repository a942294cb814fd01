package norsaria.driver.mobileapp.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import kotlinx.serialization.Serializable
import norsaria.driver.mobileapp.socket.SyncPacket
import norsaria.driver.mobileapp.tsutility.TsUtil

class OrderModel() {

    /** 현재 오더정보 */
    @Entity(tableName = "tbOrder", indices = [Index(value = ["orderId", "stateCd"])], primaryKeys = ["orderId"])
    @Serializable
    class Order (
        var orderId: Long = 0,
        var orderBizData: Int = 0,
        var orderFlag: Int = 0,
        var orderNum: String = "",
        var orderTypeCd: Int = 0,
        var originalOrderId: Long = 0,              // 분할배차 :원 콜의 콜번호
        var bindOrderId: Long = 0,
        var obtainCompanyId: Int = 0,
        var callFlag: Int = 0,
        var callDatetimeTicks: Int = 0,
        var callerLine: String = "",
        var callerId: String = "",
        var companyId: Int = 0,
        var companyName: String = "",
        var companyLevel0Id: Int = 0,               // 업체 0Level ID
        var companyLevel1Id: Int = 0,               // 업체 1Level ID
        var companyLevel2Id: Int = 0,               // 업체 2Level ID
        var companyLevel3Id: Int = 0,               // 업체 3Level ID
        var companyLevel4Id: Int = 0,               // 업체 4Level ID
        var companyParentId: Int = 0,               // 2LEVEL 업체의 부모 업체ID
        var stateCd: Int = 0,
        var stateFlag: Int = 0,
        var dateTicks2: Int = 0, // 오더지시 시간 UTC
        var dateTicks4: Int = 0, // 도착시간 UTC
        var dateTicks5: Int = 0, // 픽업시간 UTC
        var dateTicks6: Int = 0, // 완료시간 UTC
        var extraFlag: Int = 0,
        var dptLocateX: Double = 0.0,
        var dptLocateY: Double = 0.0,
        var dptLocateName: String = "",
        var dptLocateAddress: String = "",
        var dptLocateAlternativeAddress: String = "",
        var dptLocateMemo: String = "",
        var dptPersonTelNum: String = "",
        var arvLocateX: Double = 0.0,
        var arvLocateY: Double = 0.0,
        var arvLocateName: String = "",
        var arvLocateAddress: String = "",
        var arvLocateAlternativeAddress: String = "",
        var arvLocateMemo: String = "",
        var arvPersonTelNum: String = "",
        var locateDistance: Int = 0,
        var shopId: Int = 0,
        var shopName: String = "",
        var shopCost: Int = 0,
        var shopCostCompanyTakeAmount: Int = 0,            //회사 공제금액(수수료, 기타)
        var driverShopCostDiscountAmount: Int = 0,                  //드라이버 추가 공제금액
        var shopCostCompanySupportAmount: Int = 0,                  //회사 추가 지원금액
        var shopCostTaxAmount: Int = 0,                             //세금(원천징수)
        var shopCostPayTypeCd: Int = 0,
        var shopRequestTime: Int = 0,
        var shopRequestMemo: String = "",
        var customerCost: Int = 0,
        var customerPayTypeCd: Int = 0,
        var shopCostFastAmount: Int = 0,                    //빠른 지급 금액
        var shopCostFastTime: Int = 0,                      //빠른 지급 시간(씽크)
        var assignStep: Int = 0,
        var assignStepData: Int = 0,
        @ColumnInfo(defaultValue = "0") var isAssignOrder: Boolean = false,
        var customerPayStepMemo: String = "",
        var driverOrderFlag: Int = 0,
        var driverOrderFee: Int = 0,

        var orderClickLockSec: Int = 0,
        var orderSoundTypeCd: Int = -1,
        var vibratorSec: Int = 0,
        var ttsMessage: String = "",
        @ColumnInfo(defaultValue = "0") var isJasaOrder: Boolean = false,
        @ColumnInfo(defaultValue = "0") var isReOrder: Boolean = false,
        @ColumnInfo(defaultValue = "0") var isBlinkEffect: Boolean = false,
        var passMin: Int = 0,
        var date2to6: Int = 0,

        var dptDistance: Float = 0.0f,
        var arvDistance: Float = 0.0f,
        @Ignore var isDel: Boolean = false,
        var bindOrderCount: Int = 0
    ) {

        // Copies a server order packet onto this object. Only the fields assigned here change.
        // Fields such as orderBizData, originalOrderId, callerId, companyLevel0Id,
        // companyLevel3Id, companyLevel4Id, dptLocateMemo, shopId, orderClickLockSec, isJasaOrder,
        // isReOrder, passMin and bindOrderCount keep whatever they held before.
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
            // The coordinate fields are copied exactly as received; nothing here decodes them.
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
            this.locateDistance = newItem.locateDistance
            this.shopName = newItem.shopName
            this.shopCost = newItem.shopCost
            // The packet has no named field for this amount, so it comes from reservedFieldInt0.
            // Both setOrder overloads must read the same reserved slot.
            this.shopCostCompanyTakeAmount = newItem.reservedFieldInt0    //회사 공제금액(수수료, 기타)
            this.driverShopCostDiscountAmount = newItem.driverShopCostDiscountAmount
            this.shopCostCompanySupportAmount = newItem.shopCostCompanySupportAmount
            this.shopCostTaxAmount = newItem.shopCostTaxAmount                       //세금(원천징수)
            this.shopCostPayTypeCd = newItem.shopCostPayTypeCd
            this.shopRequestTime = newItem.shopRequestTime
            this.shopRequestMemo = newItem.shopRequestMemo
            this.customerCost = newItem.customerCost
            this.customerPayTypeCd = newItem.customerPayTypeCd
            // The fast-payment amount and time come from reservedFieldInt1 and reservedFieldInt2
            // in that order. Swapping them would store a time as an amount.
            this.shopCostFastAmount = newItem.reservedFieldInt1
            this.shopCostFastTime = newItem.reservedFieldInt2
            this.assignStep = newItem.assignStep
            this.assignStepData = newItem.assignStepData
            // A freshly copied order is never marked as assigned, even when it arrives through an
            // assignment packet.
            this.isAssignOrder = false
            this.customerPayStepMemo = newItem.customerPayStepMemo
            this.driverOrderFlag = newItem.driverOrderFlag
            this.driverOrderFee = newItem.driverOrderFee
            // This overwrites the locateDistance copied from the packet above, so the stored value
            // is always the one computed here. Each point is passed as Y before X, using the same
            // coordinate fields copied into dptLocate and arvLocate.
            this.locateDistance = TsUtil.getDistance(newItem.dptLocateCryptY, newItem.dptLocateCryptX,
                newItem.arvLocateCryptY, newItem.arvLocateCryptX);

            // Resets the alert settings to the constructor defaults, so an object reused for a new
            // order does not replay the previous order's sound, vibration or speech.
            this.orderSoundTypeCd = -1
            this.vibratorSec = 0
            this.ttsMessage = ""
        }
        // Same field mapping as the OrderResponse overload, applied to an assignment packet. Any
        // field added to one overload must also be added here, or the two paths will store
        // different data for the same order.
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
            this.locateDistance = newItem.locateDistance
            this.shopName = newItem.shopName
            this.shopCost = newItem.shopCost
            // Reads reservedFieldInt0, the same slot as the OrderResponse overload.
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
            // As in the other overload, this replaces the packet's locateDistance assigned above.
            this.locateDistance = TsUtil.getDistance(newItem.dptLocateCryptY, newItem.dptLocateCryptX,
                newItem.arvLocateCryptY, newItem.arvLocateCryptX);

            // Resets sound, vibration and speech to their defaults, as the other overload does.
            this.orderSoundTypeCd = -1
            this.vibratorSec = 0
            this.ttsMessage = ""
        }
    }
}
