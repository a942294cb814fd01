package norsaria.driver.mobileapp.model

/**
 * Holder for order types. OrderDetail is a nested (not inner) class, so it carries no reference to
 * an OrderModel instance and can be built by the serializer alone.
 */
class OrderModel {


    @kotlinx.serialization.Serializable
    class OrderDetail {
        /**
         * Long, unlike the other ids, so values above Int.MAX_VALUE still decode. A missing key
         * leaves 0.
         */
        var orderId: Long = 0 //주문 고유번호
        var orderNum:String = "" //주문번호
        var orderTypeCd:Int = 0 //주문타입(0:없음, 오더시스템 1:대리, 2:중개, 3: 당일배송, 4: 다회배송, 5:심야 등등 )
        var orderFlag:Int = 0 //플래그값 bit(xx1: 라이더 중개 주문건, xx3: 콜대행, xx4.....)
        var stateCd:Int = 0 //상태코드
        var stateFlag:Int = 0 //상태플래그 비트(11 배차후배송중, 21 픽업후배송중, 31, 전량사용완료, 33 취소요청)
        var orderCompanyLevel1Id: Int = 0 //1단계 콜요청 대행사 (매장->대행사->본사->중개)
        var orderCompanyLevel2Id: Int = 0 //2단계 콜요청 대행사 (매장->대행사->본사->라이더중개)
        var ownerCompanyId: Int = 0 //소유 대행사(대행사의 계열사)
        var companyId: Int = 0 //접수된 대행사
        var bindOrderId: Long = 0 //연결된 주문 일련번호
        var obtainCompanyId: Int = 0 //배차된 대행사 번호
        var callNum:String = "" //콜넘버
        var shopId:Int = 0 //매장 일련번호
        var shopName:String = "" //매장명
        var shopRequestOption: Int = 0 //매장요청변경시간분( 0, +10분, +20분, +30분 )
        var shopRequestTime: Int = 0 //매장요청변경시간
        var shopRequestMemo: String = "" //매장요청메모
        var customerName: String = "" //고객명
        var customerRequestOption: Int = 0 //고객요청변경시간분( 0, +10분, +20분, +30분 )
        var customerRequestTime: Int = 0 //고객요청변경시간
        var customerRequestMemo: String = "" //고객요청메모
        var shopCost: Int = 0 //매장비
        var shopCostTaxAmount: Int = 0 //매장비부과세금
        var shopCostPayTypeCd: Int = 0 //매장비지급구부 0:현금, 1:카드, 2:월정산(일정산)
        var shopCostCompanySupportAmount: Int = 0 //매장비지원정보(+:플러스, -:마이너스)
        var customerCost: Int = 0 //고객비
        var customerAdditionalCost: Int = 0 //고객 추가지급 요청
        var customerAdditionalCostFlag: Int = 0 //고객 추가지급 요청 플래그(0:요청전, 1:요청완료, 2: 지급승인중, 3: 승인처리완료, 4: 지급완료, 5:리젝)
        var customerAdditionalCostMemo: String = "" //고객 추가지급 요청메모
        var customerCostTaxAmount: Int = 0 //고객부과세금
        var customerCostTaxFreeObjectAmount: Int = 0 //고객비과세액
        var customerPayTypeCd: Int = 0  //고객비지급구분(0:플랫폼지불, 1:고객직접지불, 2:매장대신지불)
        var customerPayStep: Int = 0 //고객 배송비 잔여 결제상태 Step(0:주문접수완료, 1:기사매장가중,2:픽업후배달로전환됨 3:픽업전배달취소됨, 4:대금결제가 필요, 5:카드승인거절 6:시간소요분결제필요 7:옵션결제필요 8:결제완료로환불필요 12:결제완료 13:결제완료환불필요 14:결제완료환불완료 15:부분환불완료 )
        var customerPayStepMemo: String = "" //고객 주문 결제메모(현재상태)
        var shopOrderFee: Int = 0 //매장비 수수료(매장측 부담)
        var driverOrderFee: Int = 0 //배송비 수수료(라이더 부담)
        var driverShopCostDiscountAmount: Int = 0 //라이더가 부담한 가산금액
        var customerPayRemainAmount: Int = 0 //고객 추가 잔여 차액 결제 필요금액
        var reqLocateName: String = "" //픽업(요청) 위치명
        var reqLocateAddress: String = "" //픽업(요청) 주소
        var reqLocateAlternativeAddress: String = "" // 픽업(요청) 예비주소
        /**
         * A missing coordinate decodes as 0.0, which looks the same as a real 0.0 position.
         */
        var reqLocateX: Double = 0.0 // 픽업(요청) X 좌표
        var reqLocateY: Double = 0.0  //픽업(요청) Y 좌표
        var reqLocateMemo: String = "" //픽업(요청) 주소 메모
        var reqPersonMemo: String = "" //픽업(요청) 주소 담당자
        var reqPersonTelNum: String = "" //픽업(요청) 주소 담당자 전화번호
        var dptLocateName: String = "" // 배송(출발) 장소명
        var dptLocateAddress: String = "" // 배송(출발) 주소
        var dptLocateAlternativeAddress: String = "" // 배송(출발)  예비주소
        var dptLocateX: Double = 0.0 // 배송(출발) X 좌표 (미사용중)
        var dptLocateY: Double = 0.0  //배송(출발) Y 좌표 (미사용중)
        var dptLocateMemo: String = "" // 배송(출발) 주소 메모
        var dptPersonMemo: String = "" //배송(출발)  주소 담당자
        var dptPersonTelNum: String = "" //배송(출발)  주소 담당자 전화번호
        var arvLocateName: String = "" //배송(도착) 위치명
        var arvLocateAddress: String = "" //배송(도착) 주소
        var arvLocateAlternativeAddress: String = "" // 배송(도착) 예비주소
        var arvLocateX: Double = 0.0 // 배송(도착) X 좌표
        var arvLocateY: Double = 0.0  //배송(도착) Y 좌표
        var arvLocateMemo: String = "" //배송(도착) 주소 메모
        var arvPersonMemo: String = "" //배송(도착) 주소 담당자
        var arvPersonTelNum: String = "" //배송(도착) 주소 담당자 전화번호
        /**
         * Whole Unix seconds in an Int, so the largest value it can hold is 2147483647. An unset
         * time stays 0.
         */
        var date2TicksSec: Int = 0 //접수시간 틱값 (유닉스타임)
        var date4TicksSec: Int = 0 //매장요청시간 틱값(유닉스타임)
        var date5TicksSec: Int = 0 //배차시간 틱값(유닉스타임)
        var date6TicksSec: Int = 0 //배송중시간 틱값(유닉스타임)
        var date7TicksSec: Int = 0 //배송완료시간 틱값(유닉스타임)
        var shopMemo: String = "" //매장메모
        var driverMemo: String = "" //라이더메모
        var orderMemo: String = "" //대리입력시 메모
        var orderTimeInfo: String = "" //접수시간
        var centerTelNum: String = "" //콜센터 번호
        var reqTime: String = "" // 접수 시간
        var baechaTime: String = "" // 배차 시간
        var pickupTime: String = "" //픽업 시간
        var doneTime: String = "" //배송완료시간
        /**
         * Decoded as a plain string, so the payload must send this JSON as a quoted string, not a
         * nested object. It has to be parsed separately before use.
         */
        var externDataString: String = "" //부가정보(JSON)
        var companyName: String = "" // 주문 접수 대행사 이름
        var companyTel: String = "" // 주문 접수 대행사 전화번호
        var vanSetupFlag: Int = 0 //벤사용여부
        var receiptVanSetupFlag: Int = 0 //벤사용여부(매장설정에 의존)
        var shopLocateX: Double = 0.0 //매장좌표X (회사전환시에 필요)
        var shopLocateY: Double = 0.0 //매장좌표Y (회사전환시에 필요)
        var companyLocateX: Double = 0.0 //회사좌표X (회사전환시에 필요)
        var companyLocateY: Double = 0.0 //회사좌표Y (회사전환시에 필요)
        var isDivision: Int = 0 //분할배송여부
        var locateRouteCount: Int = 0 // 경유지개수
        var driverOrderFlag: Int = 0 //라이더 주문 플래그
        var orderProcReportInfo: String = "" //주문처리
        var accidentMemo: String = "" //사고 메모
        var shopCostCompanyTakeAmount: Int = 0 //대행사 부담(완료건만 통계 반영되는 데이터)
        var vanCompanyAutoPayId: Int = 0 //장부거래처 구분ID
        var pickUpPlanTimeTick: Int = 0 // 픽업 예정 시간 시간 틱값 (유닉스타임)
        var extraFlag: Int = 0 //추가조건 플래그(101: 고블러폼, 102: 결제완료, 103: 픽업불가확정 REQ, 104: 픽업예정시간 수정가능 )
        //픽업후 배송지 변경시 가산금 관련 필드
        var shopCostFastAmount: Int = 0 //가산금액
        /**
         * Minutes, unlike the *TicksSec fields, which are seconds.
         */
        var shopCostFastTime: Int = 0 //가산시간(분 단위)
        var shopCostFastFlag: Int = 0 //픽업후 배송지 변경시 599  (배송지 변경보류 중) 601 (배송지 변경 완료) 701 (원주문으로 리바운드)

        var pickUpOrderPlanTime: String = "" //픽업예정시간
        var doneOrderPlanTime: String = "" //배송예정시간
    }
}
