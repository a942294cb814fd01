package norsaria.driver.mobileapp.model

import android.graphics.Color
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import kotlinx.serialization.Serializable
import norsaria.driver.mobileapp.R

class OrderModel {

    companion object {

        /**
         * Maps an order state code to its list tint. Every state uses alpha 195 so the colour
         * stays partly translucent; only the RGB part differs.
         */
        fun getStateRGBColor(stateCode : Int) : Int {
            return when(stateCode){
                 0 -> Color.argb(195,200, 74, 142)      //배차대기
                 1 -> Color.argb(195,69,94,222)         //예약(시간)대기
                 2 -> Color.argb(195,79,195,247)        //예약(안드로이드)대기
                 3 -> Color.argb(195,245,124,0)         //배차완료
                 4 -> Color.argb(195,37,155,36)         //운행중
                 5 -> Color.argb(195,2,136,209)         //운행완료
                 6 -> Color.argb(195,251,192, 45)       //오더취소
                 7 -> Color.argb(195,196,20,17)         //기사취소
                // Code 22 shares the driver-cancel colour of code 7.
                22 -> Color.argb(195,196,20,17)       //사업자취소
                else -> {
                    // Any unlisted code, negative values included, is drawn in the state-0 colour.
                    Color.argb(195,200, 74, 142)
                }
            }
        }

        /**
         * Only codes 0..7 have their own shape. Everything else, 22 included, gets the state-0
         * shape.
         */
        fun getStateDrawableID(_state_cd : Int) : Int {

            when(_state_cd) {
                0 -> return R.drawable.shape_order_list_state_0
                1 -> return R.drawable.shape_order_list_state_1
                2 -> return R.drawable.shape_order_list_state_2
                3 -> return R.drawable.shape_order_list_state_3
                4 -> return R.drawable.shape_order_list_state_4
                5 -> return R.drawable.shape_order_list_state_5
                6 -> return R.drawable.shape_order_list_state_6
                7 -> return R.drawable.shape_order_list_state_7
            }
            return R.drawable.shape_order_list_state_0
        }

        /**
         * Codes outside 0..7, 22 included, resolve to the state_error string rather than a state
         * label.
         */
        fun getStateStringId(_state_cd : Int) : Int {

            return when(_state_cd) {
                0 -> R.string.state_0
                1 -> R.string.state_1
                2 -> R.string.state_2
                3 -> R.string.state_3
                4 -> R.string.state_4
                5 -> R.string.state_5
                6 -> R.string.state_6
                7 -> R.string.state_7
                else -> R.string.state_error
            }
        }

    }

    /**
     * A single orderId is the primary key, so inserting an existing orderId hits that row's key.
     * The index leads with orderId and then stateCd, which also covers lookups that filter on both
     * columns.
     */
    @Entity(tableName = "tbOrder", primaryKeys = ["orderId"],
            indices = [Index(value = ["orderId", "stateCd"])])
    @Serializable
    class Order(

        var orderId: Long = 0,
        var orderBizData: Int = 0,
        var orderFlag: Int = 0,

        var orderNum: String = "",

        var orderTypeCd: Int = 0,
        var originalOrderId: Long = 0,
        var bindOrderId: Long = 0,
        var obtainCompanyId: Int = 0,

        var callFlag: Int = 0,   //0:업체콜, 1:무료콜, 2:개인폰 콜, 3:사업자폰 콜, 4:sms
        var callDatetimeTicks: Int = 0,
        var callerLine: String = "",
        var callerId: String = "",

        // company info
        var companyId: Int = 0,
        var companyName: String = "",
        var companyLevel0Id: Int = 0,
        var companyLevel1Id: Int = 0,
        var companyLevel2Id: Int = 0,
        var companyLevel3Id: Int = 0,
        var companyLevel4Id: Int = 0,
        var companyParentId: Int = 0,

        //orderstate info
        var stateCd: Int = 0,
        var stateFlag: Int = 0,

        var dateTicks2: Int = 0,
        var dateTicks4: Int = 0,
        var dateTicks5: Int = 0,
        var dateTicks6: Int = 0,

        var extraFlag: Int = 0,

        //dept(출발)
        var dptLocateX: Double = 0.0,
        var dptLocateY: Double = 0.0,
        var dptLocateName: String = "",
        var dptLocateAddress: String = "",
        var dptLocateAlternativeAddress: String = "",
        var dptLocateMemo: String = "",
        var dptPersonTelNum: String = "",

        //arrive(목적지)
        var arvLocateX: Double = 0.0,
        var arvLocateY: Double = 0.0,
        var arvLocateName: String = "",
        var arvLocateAddress: String = "",
        var arvLocateAlternativeAddress: String = "",
        var arvLocateMemo: String = "",
        var arvPersonTelNum: String = "",

        var locateDistance: Int = 0,

        //업체 및 결제 정보
        var shopId: Int = 0,
        var shopName: String = "",
        var shopCost: Int = 0,

        var shopCostCompanyTakeAmount: Int = 0,  //기사용 업체공제금
        var driverShopCostDiscountAmount: Int = 0,    //기사용 차감금액
        var shopCostCompanySupportAmount: Int = 0,  //기사용 지원금

        var shopCostTaxAmount: Int = 0,

        var shopCostPayTypeCd: Int = 0,    //0:포인트결제, 1:카드
        var shopRequestTime: Int = 0,
        var shopRequestMemo: String = "",

        var customerCost: Int = 0,
        var customerPayTypeCd: Int = 0,    //0:현금, 1:카드

        //업체 추가 급행금
        var shopCostFastAmount: Int = 0,
        var shopCostFastTime: Int = 0,


        //분할운송
        var assignStep: Int = 0,         //0(일반배차) or 1(1차운송) or 2(2차운송)
        var assignStepData: Int = 0,     //링크된 orderId
        @ColumnInfo(defaultValue = "0")
        var isAssignOrder : Boolean = false,     //분할운송을 위해 따로 생성된 오더 여부, 원본은 false
        var customerPayStepMemo: String = "",    //분할운송 관련 메모

        var driverOrderFlag: Int = 0,
        var driverOrderFee: Int = 0,      //수수료

        var orderClickLockSec : Int = 0,
        var orderSoundTypeCd : Int = 0,
        var vibratorSec : Int = 0,
        var ttsMessage : String = "",

        @ColumnInfo(defaultValue = "0")
        var isJasaOrder : Boolean = false,  //자사 오더
        @ColumnInfo(defaultValue = "0")
        var isReOrder : Boolean = false,    //재오더
        @ColumnInfo(defaultValue = "0")
        var isBlinkEffect : Boolean = false,    //깜빡임 기능


        var passMin : Int = 0,
        var date2to6: Int = 0,    //ex:10 => 10분


        var dptDistance: Float = 0F,

        var arvDistance: Float = 0F,


        @Ignore
        var isDel : Boolean = false,               //orderlist삭제 예정 토큰


        var bindOrderCount: Int = 0    //오더 별 묶음 오더 개수
    ) {

        // Both label helpers only branch on 0 and 1. Any other customerPayTypeCd is labelled
        // prepaid ("선불").
        private fun getCustomerPayTypeLongName(isOrderRecvCash: Boolean) : String {

            return when(customerPayTypeCd) {
                // For code 0 the flag alone decides the label: true gives point, false gives cash.
                0 -> if(isOrderRecvCash) "포인트" else "현금"
                1 -> "카드"
                else -> "선불"
            }
        }

        // Short one-letter form of the label above, built from the same codes and flag.
        private fun getCustomerPayTypeName(isOrderRecvCash: Boolean) : String {
            return when(customerPayTypeCd) {
                0 -> if(isOrderRecvCash) "포" else "현"
                1 -> "카"
                else -> "선"
            }
        }
    }
}
