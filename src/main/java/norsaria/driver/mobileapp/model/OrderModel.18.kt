package norsaria.driver.mobileapp.model

import kotlinx.serialization.Serializable

// Serializable OrderDetail data holder, which keeps the order's fields,
// locations, times and cost values.
class OrderModel {

    /** 운송지시 상세정보 */
    @Serializable
    data class OrderDetail(
        var orderId: Long,                    // 배차서비스로 보내는 값 및 검색 결과 리턴값
        var orderNum: String,                 // 배차서비스로 보내는 값 및 검색 결과 리턴값
        var orderTypeCd: Int,                 // 운송지시 유형코드 0 : 일반, 1 : 선택, 2 : 예약 3: 이사
        var orderFlag: Int,                   // 운송지시 구분 0:지령, 1:인수, 2:탁송
        var stateCd: Int,                     // 접수 상태 0:접수, 1:배차, 2:픽업, 3:완료
        var stateFlag: Int,                   // 운송지시 상태
        var orderCompanyLevel1Id: Int,        // 회원사1차 (대행회사)
        var orderCompanyLevel2Id: Int,        // 회원사2차 (배차회사)
        var ownerCompanyId: Int,              // 배차한 회사 배송기사가 속한 회사
        var companyId: Int,                   // 배차한 회사 배차한 회사
        var bindOrderId: Long,               // 묶음배송의 경우 대표 배송번호를 저장하기 위함
        var obtainCompanyId: Int,             // 수임 회사(1차 회사->대행회사)

        var callNum: String,                  // 대표번호 여기서는 오더의 보내지는 전화번호(창구번호)
        var shopId: Int,                      // 상점ID (현재는 사용안함)
        var shopName: String,                 // 요청자 이름 PC에서는 outName

        var shopRequestOption: Int,           // 상점요청 옵션 1:일반, 2:선택, 4:예약
        var shopRequestTime: Int,             // 상점요청 시간 (분단위)
        var shopRequestMemo: String,          // 상점요청사항 PC에서는 extern1
        var customerName: String,
        var customerRequestOption: Int,       // 고객 요청 옵션 1:일반, 2:선택, 4:예약
        var customerRequestTime: Int,         // 고객 요청 시간 (분단위)
        var customerRequestMemo: String,

        var shopCost: Int,                    // 상점요금 - 참조용 PC에서는 outPay
        var shopCostTaxAmount: Int,           // 상점 부가세 - 참조용
        var shopCostPayTypeCd: Int,           // 상점 지불유형 0:카드, 1:현금, 2:회수금, 3:송장, 4:낙차조정
        var shopCostCompanySupportAmount: Int, // 요청 업체지원 - 현재는 사용안함

        var customerCost: Int,                // 청구요금 (운송료) (고객요금, 서버에서 계산된 것을 넘겨줌) 최종청구요금 = 청구요금 + 추가요금 = 수금요금 + 회수금
        var customerAdditionalCost: Int,      // 추가요금 (경유지+회사지원+할증)
        var customerAdditionalCostFlag: Int,  // 추가요금 구분 (0:경유지+회사지원+할증, 1:할증+운임변경, 2:할증만)
        var customerAdditionalCostMemo: String,   // 추가요금 문자열 (할인) 최종운송료 참고
        var customerCostTaxAmount: Int,           // 부가세 - 참조용, 결제자에게 요금안내할때, 최종청구요금의 포함부가가치세 액으로 제시가능 (약10% = 최종청구요금 / 11)
        var customerCostTaxFreeObjectAmount: Int, // 면세 - 참조용
        var customerPayTypeCd: Int,           // 청구요금 지불유형 0:카드, 1:현금, 2:회수금, 3:송장, 4:낙차조정
        var customerPayStep: Int,             // 요금을 받는 단계 값에 따라 청구요금 문자는 달라야함. - 가격앞에 표시가능
        var customerPayStepMemo: String,

        var shopOrderFee: Int,                // 상점 주문수수료 (컴퍼니 회수금 + 기사지원금액) - 참조용
        var driverOrderFee: Int,              // 기사 주문수수료 (PC에서는 깔때기)
        var driverShopCostDiscountAmount: Int, // 기사 지원금 (수금요금에서 깔때기)

        var customerPayRemainAmount: Int,
        var reqLocateName: String,            // 신청자 위치 (내라면 이름으로 표현하는게 좋을듯 - 회원일경우는 회원명)
        var reqLocateAddress: String,         // 신청자 주소 (도로명)
        var reqLocateAlternativeAddress: String,   // 신청자 주소 (지번 or 기타)
        var reqLocateX: Double,
        var reqLocateY: Double,
        var reqLocateMemo: String,

        var reqPersonMemo: String,
        var reqPersonTelNum: String,
        var dptLocateName: String,            // 출발자 위치 (내라면 이름으로 표현하는게 좋을듯)(RequestName)
        var dptLocateAddress: String,         // 출발자 주소 (도로명)
        var dptLocateAlternativeAddress: String,    // 출발자 지번 주소 or 기타주소
        var dptLocateX: Double,
        var dptLocateY: Double,
        var dptLocateMemo: String,

        var dptPersonMemo: String,            // 대기,상차지 정보(문자열), 정산 정보(값)등에서 사용
        var dptPersonTelNum: String,
        var arvLocateName: String,
        var arvLocateAddress: String,
        var arvLocateAlternativeAddress: String,
        var arvLocateX: Double,
        var arvLocateY: Double,
        var arvLocateMemo: String,

        var arvPersonMemo: String,
        var arvPersonTelNum: String,
        var date2TicksSec: Int,               // 배차시간
        var date4TicksSec: Int,               // 픽업시간
        var date5TicksSec: Int,               // 완료시간
        var date6TicksSec: Int,               // 취소시간
        var date7TicksSec: Int,               // 예약배차시간
        var shopMemo: String,                 // 매장메모 extern지원안됨
        var driverMemo: String,               // 기사 메모 extern지원안됨
        var orderMemo: String,                // 운송지시사항 extern지원안됨 행선지등과 같음

        var orderTimeInfo: String,            // 운송지시시간 정보
        var centerTelNum: String,             // 접수자 전화번호
        var reqTime: String,                  // 접수 시간
        var baechaTime: String,               // 배차 시간
        var pickupTime: String,
        var doneTime: String,                 // 완료 시간
        var externDataString: String,         // 타사 접수 고유 번호 또는 식별 번호

        var companyName: String,
        var companyTel: String,
        var vanSetupFlag: Int,                // 개인방접속 형태 ( 0)개별운송지시 처리 1)일반오더목록에 보임 2)무조건자동배차 3)목록보임+자동배차
        var receiptVanSetupFlag: Int,         // 접수시 개인방접속 형태 ( 0:일반목록에 보임 1:개별운송지시 처리 2: 무조건 자동배차 )
        var shopLocateX: Double,
        var shopLocateY: Double,
        var companyLocateX: Double,
        var companyLocateY: Double,
        var isDivision: Int,                  // 묶음 분리 확인

        var locateRouteCount: Int,            // 관제에서 예약을 접수하면 배정하기전까지는 목록에만 있고 경유지를 추가하지 않음. (TB_LocateRoute)
        var driverOrderFlag: Int,             // 기사 운송지시 구분
        var orderProcReportInfo: String,       // 관제 운송지시등록시 자동 선,(운임)설정
        var accidentMemo: String,             // 사고메세지

        var shopCostCompanyTakeAmount: Int,    // 회사가져가는 회수금 (가맹점 대행) - 최종적으로 회사회수금 남는 값 - 관제, 기사 정산용 (수금프로그램 회수금프로그램 운임변경제 쇼핑몰 매장차액)
        var vanCompanyAutoPayId: Int,          // 운송지시단위에서 쇼핑몰 자동결제 할인율 ID (TB_VanCompanyAutoPay)
        var pickUpPlanTimeTick: Int,
        var extraFlag: Int,                    // 0=기타(관제,대행에서 접수한건이라 회원사 상태에 따라 처리되어야 하는내용), 1=고객장애, 2=자동배차장애, 3=사고, 4=기타, 상점장애 (비고와 다른점은<-필수입력)
        //, 5=기타(미등록), 6=기타(간편매장등록), 7=기타(회원콜), 8=기타(PDA)
        var shopCostFastAmount: Int,           // 아직 사용안하는 필드 (TB_FreightForwarder)
        var shopCostFastTime: Int,             // 아직 사용안하는 필드, 화물 시간.
        var shopCostFastFlag: Int,             // 아직 사용안하는 필드

        var pickUpOrderPlanTime: String,
        var doneOrderPlanTime: String
    )
}
