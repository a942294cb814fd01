package norsaria.driver.mobileapp.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import kotlinx.serialization.Serializable

/**
 * Order is a nested class, not an inner one, so it is created and stored without any OrderModel
 * instance.
 */
class OrderModel {

    /**
     * The same class is both the kotlinx serialization payload and the Room row in tbOrder.
     * orderId alone is the primary key, so two orders with the same orderId conflict on insert.
     * The index serves lookups by orderId with stateCd. Adding, renaming or removing a persisted
     * property changes the table schema and needs a Room migration.
     */
    @Serializable
    @Entity(tableName = "tbOrder",
        primaryKeys = ["orderId"],
        indices = [Index(value = ["orderId", "stateCd"])])

    class Order(
        var orderId: Long = 0L,
        var orderBizData: Int = 0,
        var orderFlag: Int = 0,
        var orderNum: String = "",
        var orderTypeCd: Int = 0,

        //연결된 오더 정보
        var originalOrderId: Long = 0L,
        var bindOrderId: Long = 0L,

        var obtainCompanyId: Int = 0,
        var callFlag: Int = 0,
        var callDatetimeTicks: Int = 0,
        var callerLine: String = "",
        var callerId: String = "",

        var companyId: Int = 0,
        var companyName: String = "",
        var companyLevel0Id: Int = 0,
        var companyLevel1Id: Int = 0,
        var companyLevel2Id: Int = 0,
        var companyLevel3Id: Int = 0,
        var companyLevel4Id: Int = 0,
        var companyParentId: Int = 0,

        var stateCd: Int = 0,
        var stateFlag: Int = 0,

        var dateTicks2: Int = 0,
        var dateTicks4: Int = 0,
        var dateTicks5: Int = 0,
        var dateTicks6: Int = 0,
        var extraFlag: Int = 0,

        var dptLocateX: Double = 0.0,
        var dptLocateY: Double = 0.0,
        var dptLocateName: String = "",
        var dptLocateAddress: String = "", //지번주소
        var dptLocateAlternativeAddress: String = "",
        var dptLocateMemo: String = "",
        var dptPersonTelNum: String = "",

        var arvLocateX: Double = 0.0,
        var arvLocateY: Double = 0.0,
        var arvLocateName: String = "",
        var arvLocateAddress: String = "", //지번 주소
        var arvLocateAlternativeAddress: String = "",
        var arvLocateMemo: String = "",
        var arvPersonTelNum: String = "",

        var locateDistance: Int = 0,

        var shopId: Int = 0,
        var shopName: String = "",
        var shopCost: Int = 0,
        var shopCostCompanyTakeAmount: Int = 0,
        var driverShopCostDiscountAmount: Int = 0,
        var shopCostCompanySupportAmount: Int = 0,
        var shopCostTaxAmount: Int = 0,

        var shopCostPayTypeCd: Int = 0,
        var shopRequestTime: Int = 0,
        var shopRequestMemo: String = "",

        var customerCost: Int = 0,
        var customerPayTypeCd: Int = 0,

        var shopCostFastAmount: Int = 0,
        var shopCostFastTime: Int = 0,
        var assignStep: Int = 0,
        var assignStepData: Int = 0,
        @ColumnInfo(defaultValue = "0")var isAssignOrder: Boolean = false,
        var customerPayStepMemo: String = "", //카드,현금,구분
        var driverOrderFlag: Int = 0,
        var driverOrderFee: Int = 0,
        var orderClickLockSec: Int = 0,
        var orderSoundTypeCd: Int = -1,
        var vibratorSec: Int = 0,
        var ttsMessage: String = "",

        // 자사 여부
        @ColumnInfo(defaultValue = "0")var isJasaOrder: Boolean = false,
        // 재배차 여부
        @ColumnInfo(defaultValue = "0")var isReOrder: Boolean = false,
        @ColumnInfo(defaultValue = "0")var isBlinkEffect: Boolean = false,

        var passMin: Int = 0,
        var date2to6: Int = 0,

        var dptDistance: Float = 0.0f, //출발지 내 위치간 거리(M)
        var arvDistance: Float = 0.0f, //도착지 내 위치간 거리(M)

        //배차삭제관련-CRM
        @Ignore
        var isDel: Boolean = false,
        //연결된 콜의 갯수: 1-단독, 2,3- 결합콜
        var bindOrderCount: Int = 0,
    )

}
