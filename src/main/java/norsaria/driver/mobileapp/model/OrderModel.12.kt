package norsaria.driver.mobileapp.model

import kotlinx.serialization.Serializable

/**
 * Holds no state of its own. OrderDetail is nested, not inner, so it is created and serialized
 * without an OrderModel instance.
 */
class OrderModel {


    /**
     * Every property has a default, so keys missing from the input decode to 0, 0.0 or "" and
     * cannot be told apart from a real zero or empty value. With default Json settings, values
     * equal to their defaults are left out when encoding, and unknown keys make decoding fail.
     */
    @Serializable
    class OrderDetail {
        var orderId: Long = 0 // 오더 고유번호
        var orderNum: String = "" // 접수번호
        /**
         * A property with a private setter is read-only outside this class. The class has no other
         * code, so only decoding fills these.
         */
        var orderTypeCd: Int = 0 // 오더타입
            private set
        var orderFlag: Int = 0  // Observable Flags
        var stateCd: Int = 0 // 오더진행상태 코드
            private set
        var stateFlag: Int = 0 // 오더 처리여부 플래그
            private set
        var orderCompanyLevel1Id: Int = 0 //레벨1회사 고유번호
        var orderCompanyLevel2Id: Int = 0 //레벨2회사 고유번호
        var ownerCompanyId: Int = 0 //현재 오더를 보유한 회사
            private set
        var companyId: Int = 0 // 오더를 배차한 회사 고유번호
        var bindOrderId: Long = 0 // 다른 회사에 인수인계 되었을 때 상위 오더 번호
        var obtainCompanyId: Int = 0 //배차대행사 고유번호
        var callNum: String = "" // 전화주문 번호
        var shopId: Int = 0 // 샵고유번호
            private set
        var shopName: String = "" // 샵상호명
            private set
        var shopRequestOption: Int = 0 // 상점 배차요청 옵션
            private set
        var shopRequestTime: Int = 0 // 상점 배차요청 시간
            private set
        var shopRequestMemo: String = "" // 상점 배차 요청 메모
            private set
        var customerName: String = "" // 고객명
        var customerRequestOption: Int = 0
        var customerRequestTime: Int = 0
        var customerRequestMemo: String = ""
        var shopCost: Int = 0 // 상점 요금
            private set
        var shopCostTaxAmount: Int = 0 // 상점 요금과세금액
            private set
        var shopCostPayTypeCd: Int = 0 // 상점 요금 카드결제여부
            private set
        var shopCostCompanySupportAmount: Int = 0 //상점 요율금액
            private set
        var customerCost: Int = 0 //고객 요금
        var customerAdditionalCost: Int = 0 //고객 추가금액
        var customerAdditionalCostFlag: Int = 0 // 0(default) : 기사에게 분배한다, 1 : 회사가 가져간다.
        var customerAdditionalCostMemo: String = "" //고객 추가비용 메모
        var customerCostTaxAmount: Int = 0 //고객요금 과세금액
        var customerCostTaxFreeObjectAmount: Int = 0
        var customerPayTypeCd: Int = 0 //고객 카드결제여부
        var customerPayStep: Int = 0 //고객 결제 스텝
        var customerPayStepMemo: String = "" //고객 결제 스텝 메모
        var shopOrderFee: Int = 0 // 샵 오더 요율
            private set
        var driverOrderFee: Int = 0 // 기사 및 회사 요율
        var driverShopCostDiscountAmount: Int = 0//기사 할인금액
        var customerPayRemainAmount: Int = 0 //고객 결제 남은금액
        var reqLocateName: String = "" // 요청장소
            private set
        var reqLocateAddress: String = "" // 요청장소정보
            private set
        var reqLocateAlternativeAddress: String = "" // 요청장소 대체 주소
            private set
        /**
         * A 0.0, 0.0 pair means either that no location was sent or a real point at 0,0. The model
         * keeps no flag to tell them apart.
         */
        var reqLocateX: Double = 0.0 // 수령지 위치
            private set
        var reqLocateY: Double = 0.0 // 수령지 위치
            private set
        var reqLocateMemo: String = "" // 수령지 위치 요청장소
            private set
        var reqPersonMemo: String = "" // 수령지 요청자 정보
            private set
        var reqPersonTelNum: String = "" // 요청자 전화번호
            private set
        var dptLocateName: String = "" // 출발지
        var dptLocateAddress: String = "" // 출발지 정보
        var dptLocateAlternativeAddress: String = "" // 출발지 대체 주소
        var dptLocateX: Double = 0.0 // 출발지 위치
        var dptLocateY: Double = 0.0// 출발지 위치
        var dptLocateMemo: String = "" //출발지 위치 요청장소
        var dptPersonMemo: String = "" // 출발지 요청자 정보
        var dptPersonTelNum: String = "" // 출발지 요청자 전화번호
        var arvLocateName: String = "" // 도착지
        var arvLocateAddress: String = "" // 도착지 정보
        var arvLocateAlternativeAddress: String = "" // 도착지 대체 주소
        var arvLocateX: Double = 0.0 // 도착지 위치
        var arvLocateY: Double = 0.0// 도착지 위치
        var arvLocateMemo: String = "" //도착지 위치 요청장소
        var arvPersonMemo: String = "" // 도착지 요청자 정보
        var arvPersonTelNum: String = "" // 도착지 요청자 전화번호
        /**
         * Tick fields are Int, so a number above 2147483647 fails to decode instead of wrapping.
         */
        var date2TicksSec: Int =  0//기사 출발시간(네번째 화면)
        var date4TicksSec: Int =  0// 픽업 방문 갱신시간(딜레이방문경고)
        var date5TicksSec: Int =  0// 전달 방문 갱신시간(딜레이방문경고)
        var date6TicksSec: Int =  0// 픽업 완료 시간(딜레이방문경고)
        var date7TicksSec: Int =  0// 전달 완료 시간(딜레이방문경고)
        var shopMemo: String = "" // 픽업 방문 메모(박스 헐거움, 박스 부족등)
            private set
        var driverMemo: String = "" // 배송 메모
        var orderMemo: String = "" // 주문 메모
        var orderTimeInfo: String = "" // 주문시간
            private set
        var centerTelNum: String = "" // 센터전화번호
        var reqTime: String = ""  // 선주문 시간 포멧
            private set
        var baechaTime: String = ""  // 배차 예정 시간 설정
        var pickupTime: String = ""  // 픽업 예정 시간 설정
            private set
        var doneTime: String = ""  // 전달 예정 시간 설정
        var externDataString: String = ""
        var companyName: String = "" // 회사명
        var companyTel: String = "" // 회사 전화번호
        var vanSetupFlag: Int = 0 // flag1 van 대행사 오더 자동 설정 (바로배차)
            private set
        var receiptVanSetupFlag: Int = 0 // flag2 van 대행사 오더 자동 접수 처리
            private set
        var shopLocateX: Double = 0.0 // 출발지 위치
            private set
        var shopLocateY: Double = 0.0// 출발지 위치
            private set
        var companyLocateX: Double = 0.0// 고객의 회사 x 좌표
        var companyLocateY: Double = 0.0      // 고객의 회사 y 좌표
        var isDivision: Int = 0        // 합포 여부
        var locateRouteCount: Int = 0
        var driverOrderFlag: Int = 0 //오더 플래그 ( 오더 확정 및 자동접수 등등의 정보 - DriverOrderType 참조 )
        /**
         * Kept as raw text. Nothing in this class parses the array or checks that it is valid.
         */
        var orderProcReportInfo: String = "" //(JSONArray 형태)
        var accidentMemo: String = ""
        var shopCostCompanyTakeAmount: Int = 0 // 샵 요금 포함 회사 전달 금액
            private set
        var vanCompanyAutoPayId: Int = 0 // 회사의 van director 자동 입금 설정
            private set
        var pickUpPlanTimeTick: Int = 0 //픽업예정 시간
            private set
        var extraFlag: Int = 0 //orderFlag2
        var shopCostFastAmount: Int = 0 //판매 수수료
            private set
        var shopCostFastTime: Int = 0 //판매 시간(날짜타입)
            private set
        var shopCostFastFlag: Int = 0  //판매 수수료 수령여부 flag
            private set
        var pickUpOrderPlanTime: String = "" //픽업 예정시간
            private set
        var doneOrderPlanTime: String = "" //전달 예정시간
    }
}
