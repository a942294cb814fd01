package norsaria.driver.mobileapp.model

import kotlinx.serialization.Serializable

/**
 * Holds no state of its own and serves only as the enclosing scope for OrderDetail. Outside this
 * file the type is written as OrderModel.OrderDetail, and its generated serializer lives on that
 * nested class, not on OrderModel.
 */
class OrderModel {
    @Serializable
    data class OrderDetail(
        val orderId: Long = 0,            // 주문의 Auto Increment Key           -> 0
        val orderNum: String = "",           // 주문번호                            -> 1
        val orderTypeCd: Int = 0,              // 오더유형 코드                               -> 2
        val orderFlag: Int = 0,                    // 오더유형 부가정보                           -> 3
        val stateCd: Int = 0,                      // 오더상태 코드                               -> 4
        val stateFlag: Int = 0,                    // 오더상태 부가정보                           -> 5
        val orderCompanyLevel1Id: Int = 0, // 1레벨 접수회사 고유번호                    -> 6
        val orderCompanyLevel2Id: Int = 0, // 2레벨 접수회사 고유번호                    -> 7
        val ownerCompanyId: Int = 0,           // 1레벨 계열사 고유번호                       -> 8
        val companyId: Int = 0,                    // 배차대상회사 고유번호, 최초접수 1레벨/2레벨 -> 9
        val bindOrderId: Long = 0,          // 묶기 주문 고유번호                          -> 10
        val obtainCompanyId: Int = 0,      // 오더위임받은 고유번호                       -> 11
        val callNum: String = "",            // 고객 전화번호                               -> 12
        val shopId: Int = 0,                       // 가맹점 고유번호                             -> 13
        val shopName: String = "",           // 가맹점 이름                                 -> 14
        val shopRequestOption: Int = 0,    // 가맹점 배달/픽업 요청                       -> 15
        val shopRequestTime: Int = 0,      // 가맹점 요청 시간                            -> 16
        val shopRequestMemo: String = "", // 가맹점 요청 메모                             -> 17
        val customerName: String = "",       // 고객명                                      -> 18
        val customerRequestOption: Int = 0, // 고객 배달/픽업 요청                         -> 19
        val customerRequestTime: Int = 0, // 고객 요청 시간                              -> 20
        val customerRequestMemo: String = "", // 고객 요청 메모                            -> 21
        val shopCost: Int = 0,                 // 가맹점 주문 총 금액                         -> 22
        val shopCostTaxAmount: Int = 0,    // 가맹점 주문 총 금액 과세 금액               -> 23
        val shopCostPayTypeCd: Int = 0,    // 가맹점 주문 결제 형태 구분                  -> 24
        val shopCostCompanySupportAmount: Int = 0, // 가맹점 주문 회사부담 금액           -> 25
        val customerCost: Int = 0,               // 고객 배달요금                               -> 26
        val customerAdditionalCost: Int = 0,     // 고객 배달에 따른 추가 고객 결제 금액        -> 27
        val customerAdditionalCostFlag: Int = 0, // 추가 운임금액 구분                          -> 28
        val customerAdditionalCostMemo: String = "", // 추가 운임금액 메모                        -> 29
        val customerCostTaxAmount: Int = 0,      // 고객 배달요금 과세 금액                     -> 30
        val customerCostTaxFreeObjectAmount: Int = 0, // 고객 배달요금 면세 대상                -> 31
        val customerPayTypeCd: Int = 0,          // 고객 배달결제 형태 구분                     -> 32
        val customerPayStep: Int = 0,            // 고객 배달결제 카드/현금(2)                  -> 33
        val customerPayStepMemo: String = "", // 후불 후결제 메모용                           -> 34
        val shopOrderFee: Int = 0,               // 가맹점 판매수수료                           -> 35
        val driverOrderFee: Int = 0,             // 기사 판매수수료                             -> 36
        val driverShopCostDiscountAmount: Int = 0, // 기사 주문할인 금액(식대할인)              -> 37
        val customerPayRemainAmount: Int = 0,    // 고객 기사부담 배달요금                      -> 38

        val reqLocateName: String = "",    // 가맹점 요청위치 이름(아파트명, 건물 등)     -> 39
        val reqLocateAddress: String = "", // 가맹점 요청위치 주소                        -> 40
        val reqLocateAlternativeAddress: String = "", // 가맹점 요청위치 얼터넛 주소(도로명주소) -> 41
        val reqLocateX: Double = 0.0,            // 가맹점 요청위치 X좌표                       -> 42
        val reqLocateY: Double = 0.0,            // 가맹점 요청위치 Y좌표                       -> 43
        val reqLocateMemo: String = "",          // 가맹점 요청위치 메모                        -> 44
        val reqPersonMemo: String = "", // 가맹점 요청측 담당자 정보                            -> 45
        val reqPersonTelNum: String = "", // 가맹점 요청측 담당자 번호                          -> 46

        val dptLocateName: String = "",    // 고객 출발위치 이름(아파트명, 건물 등)       -> 47
        val dptLocateAddress: String = "", // 고객 출발위치 주소                          -> 48
        val dptLocateAlternativeAddress: String = "", // 고객 출발위치 얼터넛 주소(도로명주소) -> 49
        val dptLocateX: Double = 0.0,            // 고객 출발위치 X좌표                         -> 50
        val dptLocateY: Double = 0.0,            // 고객 출발위치 Y좌표                         -> 51
        val dptLocateMemo: String = "",          // 고객 출발위치 메모                          -> 52
        val dptPersonMemo: String = "", // 고객 출발측 담당자 정보                              -> 53
        val dptPersonTelNum: String = "", // 고객 출발측 담당자 번호                            -> 54

        val arvLocateName: String = "",    // 고객 도착위치 이름(아파트명, 건물 등)       -> 55
        val arvLocateAddress: String = "", // 고객 도착위치 주소                          -> 56
        val arvLocateAlternativeAddress: String = "", // 고객 도착위치 얼터넛 주소(도로명주소) -> 57
        val arvLocateX: Double = 0.0,            // 고객 도착위치 X좌표                         -> 58
        val arvLocateY: Double = 0.0,            // 고객 도착위치 Y좌표                         -> 59
        val arvLocateMemo: String = "",          // 고객 도착위치 메모                          -> 60
        val arvPersonMemo: String = "", // 고객 도착측 담당자 정보                              -> 61
        val arvPersonTelNum: String = "", // 고객 도착측 담당자 번호                            -> 62

        val date2TicksSec: Int = 0,          // 오더 등록 시간 UNIX TICK                  -> 63
        val date4TicksSec: Int = 0,          // 기사 픽업완료 포장완료 시간 UNIX TICK     -> 64
        val date5TicksSec: Int = 0,          // 기사 픽업완료 시간 UNIX TICK              -> 65
        val date6TicksSec: Int = 0,          // 기사 배달완료 시간 UNIX TICK              -> 66
        val date7TicksSec: Int = 0,          // 배달완료 평가 시간                        -> 67

        val shopMemo: String = "",        // 가맹점 주문메모                             -> 68
        val driverMemo: String = "",      // 고객 배달 및 기사 메모                      -> 69
        val orderMemo: String = "",       // 오더 메모                                   -> 70
        val orderTimeInfo: String = "", // 오더 타임 정보 - 배차, 픽업, 배달완료         -> 71

        val centerTelNum: String = "",    // 기사의 고객센터 번호 -> 72
        val reqTime: String = "",         // 등록 시간 텍스트                            -> 73
        val baechaTime: String = "",      // 배차 시간                                   -> 74
        val pickupTime: String = "",      // 픽업 시간                                   -> 75
        val doneTime: String = "",        // 완료 시간                                   -> 76

        val externDataString: String = "", // 확장 필드 - JSON                           -> 77

        val companyName: String = "",                    // 배차대상(배차회사) 이름         -> 78
        val companyTel: String = "",                     // 배차대상(배차회사) 전화번호     -> 79
        val vanSetupFlag: Int = 0,                       // 부릉 배차손 설정값              -> 80
        val receiptVanSetupFlag: Int = 0,                // 접수 부름 배차손 설정값(2)       -> 81

        val shopLocateX: Double = 0.0,                   // 가맹점 위치정보 X좌표            -> 82
        val shopLocateY: Double = 0.0,                   // 가맹점 위치정보 Y좌표            -> 83
        val companyLocateX: Double = 0.0,                // 회사 위치정보 X좌표              -> 84
        val companyLocateY: Double = 0.0,                // 회사 위치정보 Y좌표              -> 85

        val isDivision: Int = 0,                         // 일반/논슬롯 오더여부            -> 86

        val locateRouteCount: Int = 0,                   // 다중오더 주소갯수                -> 87
        val driverOrderFlag: Int = 0,                    // 다중배달 오더 구분               -> 88
        val orderProcReportInfo: String = "",            // 픽업/배달 기록정보              -> 89

        val accidentMemo: String = "",                    // 사고 메모                       -> 90
        val shopCostCompanyTakeAmount: Int = 0,           // 퀵서비스 회사 수익              -> 91
        val vanCompanyAutoPayId: Int = 0,                               // 부릉 이용권 차감 정보          -> 92
        val pickUpPlanTimeTick: Int = 0,                               // 부릉 픽업 예정시간            -> 93
        val extraFlag: Int = 0,                               // 추가 부가정보                  -> 94
        val shopCostFastAmount: Int = 0,                     // 쾌속 비용                    -> 95
        val shopCostFastTime: Int = 0,                     // 쾌속 시간                    -> 96
        val shopCostFastFlag: Int = 0,                     // 쾌속 부가정보                -> 97

        val pickUpOrderPlanTime: String = "",                         // 픽업 예정시간
        val doneOrderPlanTime: String = ""                           // 배달 예정시간
    )

}
