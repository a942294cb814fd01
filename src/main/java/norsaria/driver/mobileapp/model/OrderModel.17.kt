package norsaria.driver.mobileapp.model

import kotlinx.serialization.Serializable

/**
 * Every OrderDetail property is non-nullable and has no default value, so the generated serializer
 * rejects any payload that omits a field, and a null in place of any String, Int or Double also
 * fails decoding.
 */
class OrderModel {
    // 콜 상세
    @Serializable
    data class OrderDetail constructor(
        val orderId:Long
        ,val orderNum:String                    // 주문번호 문자열
        ,val orderTypeCd:Int            	    // 주문 타입 코드
        ,val orderFlag:Int              	        // 주문 옵션
        ,val stateCd:Int                    	    // 주문 상태 코드
        ,val stateFlag:Int              	        // 상태 플래그
        ,val orderCompanyLevel1Id:Int
        ,val orderCompanyLevel2Id:Int
        ,val ownerCompanyId: Int // 유저[차주] 소속 업체
        ,val companyId:Int                  // 주문 업체 코드
        ,val bindOrderId:Long            	    // (나중콜) 원본콜 아이디
        ,val obtainCompanyId:Int                // 연계콜 획득 업체 아이디
        ,val callNum:String                 	    // 콜 연락처
        ,val shopId:Int                             // 상점 ID
        ,val shopName:String                        // 상점 명
        ,val shopRequestOption:Int          	    // 제휴사 배차요청 옵션
        ,val shopRequestTime:Int                   // 제휴사 배차요청 시간(분)
        ,val shopRequestMemo:String                // 제휴사 배차요청 메모
        ,val customerName:String                    // 주문자 이름
        ,val customerRequestOption:Int      	    // 고객 추가 요청사항
        ,val customerRequestTime:Int                // 고객 담당자 전화 시간(분)
        ,val customerRequestMemo:String             // 고객 추가 요청사항 메모
        ,val shopCost:Int                    	        // 제휴사 요금
        ,val shopCostTaxAmount:Int               	    // 제휴사 요금 세액
        ,val shopCostPayTypeCd:Int                  // 제휴사 요금 결제 종류
        ,val shopCostCompanySupportAmount:Int       // 할증
        ,val customerCost:Int                	        // 고객 요금
        ,val customerAdditionalCost:Int             // 추가운임
        ,val customerAdditionalCostFlag:Int         // 추가운임처리코드(0=승객요금에포함, 1=운행후추가수기입력, 2=운행후추가미터입력)
        ,val customerAdditionalCostMemo:String      // 추가운임메모
        ,val customerCostTaxAmount:Int           	    // 고객 요금 세액
        ,val customerCostTaxFreeObjectAmount:Int    // 고객 요금 비과세 대상 금액
        ,val customerPayTypeCd:Int              	    // 고객 요금 결제 종류
        ,val customerPayStep:Int          	        // 고객 요금 결제 진행 단계
        ,val customerPayStepMemo:String             // 고객 요금 결제 진행 단계별 메모
        ,val shopOrderFee:Int                      	// 주문 수수료
        ,val driverOrderFee:Int               	    // 기사 수수료
        ,val driverShopCostDiscountAmount:Int   	                // 제휴사 요금 할인 요청 금액
        ,val customerPayRemainAmount:Int        	// 고객 요금 남은 금액
        ,val reqLocateName:String               	// 요청지 지명
        ,val reqLocateAddress:String            	// 요청지 주소
        ,val reqLocateAlternativeAddress:String 	// 요청지 보조 주소
        ,val reqLocateX:Double                 	    // 요청지 좌표 x
        ,val reqLocateY:Double                 	    // 요청지 좌표 y
        ,val reqLocateMemo:String               	    // 요청지 추가 메모
        ,val reqPersonMemo:String                   // 요청지 담당자 특징
        ,val reqPersonTelNum:String             	    // 요청지 담당자 전화번호
        ,val dptLocateName:String               	    // 출발지 지명
        ,val dptLocateAddress:String                // 출발지 주소
        ,val dptLocateAlternativeAddress:String 	// 출발지 보조 주소
        ,val dptLocateX:Double                 	    // 출발지 좌표 x
        ,val dptLocateY:Double                 	    // 출발지 좌표 y
        ,val dptLocateMemo:String               	    // 출발지 추가 메모
        ,val dptPersonMemo:String            	        // 출발지 담당자 특징
        ,val dptPersonTelNum:String             	    // 출발지 담당자 전화번호
        ,val arvLocateName:String               	    // 도착지 지명
        ,val arvLocateAddress:String            	    // 도착지 주소
        ,val arvLocateAlternativeAddress:String 	// 도착지 보조 주소
        ,val arvLocateX:Double                 	    // 도착지 좌표 x
        ,val arvLocateY:Double                 	    // 도착지 좌표 y
        ,val arvLocateMemo:String               	    // 도착지 추가 메모
        ,val arvPersonMemo:String            	        // 도착지 담당자 특징
        ,val arvPersonTelNum:String             	    // 도착지 담당자 전화번호
        ,val date2TicksSec:Int  	                    // 기사배차시간
        ,val date4TicksSec:Int  	                    // 출발지출발시간
        ,val date5TicksSec:Int  	                    // 목적지도착시간
        ,val date6TicksSec:Int  	                    // 주문취소시간
        ,val date7TicksSec:Int  	                    // 고객요금결제시간
        ,val shopMemo: String                   	    // 상점 특징
        ,val driverMemo: String                 	    // 차주 특징
        ,val orderMemo: String                  	    // 콜 메모
        ,val orderTimeInfo: String
        ,val centerTelNum: String
        ,val reqTime: String
        ,val baechaTime: String
        ,val pickupTime: String
        ,val doneTime: String
        ,val externDataString: String               // 기타 데이타
        ,val companyName: String
        ,val companyTel: String
        ,val vanSetupFlag: Int         	            // 콜밴 설정
        ,val receiptVanSetupFlag: Int   	        // 접수만 콜밴 설정
        ,val shopLocateX: Double
        ,val shopLocateY: Double

        ,val companyLocateX: Double
        ,val companyLocateY: Double

        ,val isDivision: Int    // 분할 결제(0:모두, 1:분할, 2:일반)
        ,val locateRouteCount: Int

        ,val driverOrderFlag:Int
        ,val orderProcReportInfo:String         // 오더 진행정보 (끝(마친시간)처리, 프린트 처리 등)
        ,val accidentMemo: String

        ,val shopCostCompanyTakeAmount: Int
        ,val vanCompanyAutoPayId: Int
        ,val pickUpPlanTimeTick: Int                 // 출발지 사전 예약 시각.
        ,val extraFlag: Int        // 추가 옵션 사항.
        ,val shopCostFastAmount: Int    // 패스트 비용.
        ,val shopCostFastTime: Int      // 패스트 시간.
        ,val shopCostFastFlag: Int      // 패스트 배차인지 아닌지.

        ,val pickUpOrderPlanTime: String        //예약시간
        ,val doneOrderPlanTime: String          //마친시간
    )
}
