package norsaria.driver.mobileapp.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import kotlinx.serialization.Serializable

/**
 * OrderModel only groups the entity; code refers to it as OrderModel.Order.
 */
class OrderModel {

    /**
     * Room stores this as table tbOrder with orderId alone as the primary key, so saving an order
     * with an existing orderId replaces that row only under a replace conflict strategy. The
     * (orderId, stateCd) index serves queries filtering on both columns. Boolean columns carry
     * default 0 so rows added by a migration read as false. isDel has no column and lives only in
     * memory.
     */
    @Entity(tableName = "tbOrder", foreignKeys = [], primaryKeys = ["orderId"], indices = [
        Index(value = ["orderId", "stateCd"])
    ])
    /**
     * Property names double as JSON keys and Room column names, so renaming one breaks incoming
     * payloads and needs a schema migration. No property has a default value, so a payload missing
     * any key, isDel included, fails to decode.
     */
    @Serializable
    data class Order (
    var orderId: Long,

    //24: 콜, 25, 예약콜, 26: 2차보험, 27: 실시간, 28: 출동
    var orderBizData: Int,

    //4: 일반콜(콜센터 배차),
    //5: 스마트 콜(기사가 많은 회사이용),
    //6: 일반콜 앱 접수(기사가 적은 회사 이용)
    //7: 예약
    //8: 실시간(기사 즉시 매칭),
    //9: 출동,
    //10: 시간예약(스마트콜사용)
    //11: 자유배차(회사)
    //12: 콜 몰이
    //17: 배달
    //19: 분할
    //21: 일반제어
    //28: 출동
    //29: 콜밴
    //30: 초회비
    //31: 시간예약(일반콜사용)
    //32: 시간예약(출동사용)
    //33: 라이딩
    var orderFlag: Int,
    var orderNum: String,
    var orderTypeCd: Int,
    var originalOrderId: Long,
    var bindOrderId: Long,
    var obtainCompanyId: Int,
    //1: 모바일
    //10: 기사앱 보험콜
    var callFlag: Int,
    //콜DateTime
    var callDatetimeTicks: Int,

    var callerLine: String,
    var callerId: String,
    var companyId: Int,
    var companyName: String,
    var companyLevel0Id: Int,
    var companyLevel1Id: Int,
    var companyLevel2Id: Int,
    var companyLevel3Id: Int,
    var companyLevel4Id: Int,
    var companyParentId: Int,

    //주문 상태
    //0: 콜 접수 대기
    //1: 보험사 접수 대기
    //2: 배차대기(콜센터 접수 완료) (오더 상태)
    //3: 관제 콜포기
    //4: 콜집중 콜포기
    //5: 고객 취소(배차대기전만)
    //10: 기사 주문 접수 (드라이버 주문 상태)
    //11: 기사 주문 접수 취소
    //12: 기사 주문 완료
    //13: 기사 주문 취소
    //16: 콜 접수를 못함 - 콜 다시돌림
    var stateCd : Int,
    //Step2(배차대기)에 포함된 상태 (오더 상태)
    //01: 콜집중 강제 접수
    //02: 콜집중 자동 접수
    //03: 관제 강제 접수
    //04: 관제 접수
    //05: 콜집중 콜종료
    var stateFlag: Int,
    var dateTicks2: Int,
    var dateTicks4: Int,
    var dateTicks5: Int,
    var dateTicks6: Int,
    var extraFlag: Int,
    var dptLocateX: Double,
    var dptLocateY: Double,
    var dptLocateName: String,
    var dptLocateAddress: String,
    var dptLocateAlternativeAddress: String,
    var dptLocateMemo: String,
    var dptPersonTelNum: String,
    var arvLocateX: Double,
    var arvLocateY: Double,
    var arvLocateName: String,
    var arvLocateAddress: String,
    var arvLocateAlternativeAddress: String,
    var arvLocateMemo: String,
    var arvPersonTelNum: String,

    //콜->출발 거리(미터)
    var locateDistance: Int,

    var shopId: Int,
    var shopName: String,

    var shopCost: Int,
    //대행사부담금
    var shopCostCompanyTakeAmount: Int,

    //기사와 할인
    var driverShopCostDiscountAmount: Int,

    var shopCostCompanySupportAmount: Int,
    var shopCostTaxAmount: Int,

    var shopCostPayTypeCd: Int,
    /// 화물 운송시간
    var shopRequestTime: Int,
    /// 화물 운송요청사항
    var shopRequestMemo: String,

    var customerCost: Int,
    /// 1: 카드콜
    var customerPayTypeCd: Int,
    var shopCostFastAmount: Int,
    var shopCostFastTime: Int,

    var assignStep: Int,
    var assignStepData: Int,

    //?: 주문을 뿌려주는 기사중에 선별해서 우선 notification 을 보내는 주문 => 배차대기 -> 수락대기 -> 배차 순서로 진행
    //대부분은 배차대기 -> 배차로 진행
    @ColumnInfo(defaultValue = "0")
    var isAssignOrder: Boolean,
    var customerPayStepMemo: String,

    ///1: 기사 접수 수락 대기 상태의 주문
    ///2: 정상적인 기사 접수 완료 주문
    ///3: 기사 접수 완료 주문 or 수락 대기 상태의 주문 중 자신이 접수했던 주문 고객 취소된 주문
    var driverOrderFlag: Int,
    var driverOrderFee: Int,


    //1초당 10 -> 후 카운트 다운 감소
    ///오더 클릭이 안되도록 방지를 위한 초
    var orderClickLockSec: Int,
    //11: 콜몰이 사운드, 12: 일반 사운드, 13: 예약(스마트콜)
    var orderSoundTypeCd: Int,
    //밀리초(milli sec, 무음은 0)
    var vibratorSec: Int,
    //탄력요금 설명 TTS 메시지
    var ttsMessage: String,

    //재오더(오더의 출발지 == 다른 오더의 도착지)
    //재사용 오더 (오더의 도착지가 다른 오더의 출발지)
    @ColumnInfo(defaultValue = "0")
    var isJasaOrder: Boolean,
    @ColumnInfo(defaultValue = "0")
    var isReOrder: Boolean,
    //화면 깜빡거리는 효과 적용 여부
    @ColumnInfo(defaultValue = "0")
    var isBlinkEffect: Boolean,

    //원콜 이후 경과된 분
    var passMin: Int,
    //현재 -> 출발지 pass 시간 2분 미만 컬럼
    var date2to6: Int,

    var dptDistance: Float,
    //출발지 -> 도착지 거리(미터)
    var arvDistance: Float,

    @Ignore
    var isDel: Boolean,
    //묶음수
    var bindOrderCount: Int
    )
}
