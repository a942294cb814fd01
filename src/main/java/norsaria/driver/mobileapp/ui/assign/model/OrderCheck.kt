package norsaria.driver.mobileapp.ui.assign.model

import norsaria.driver.mobileapp.`object`.ObjKeyStringPair
import norsaria.driver.mobileapp.`object`.ObjOrder

/**
 * 주문 카드 화면이 쓰는 구분값과 결제 판단
 */
object OrderCheck {

    /**
     * The typeName travels as the key_type extra, so AssignViewModel.initData reads the order
     * from the AppDoc slot that matches it.
     */
    enum class OrderType(val typeName: String) {
        ASSIGN_ORDER("ASSIGN_ORDER"),
        ORDER_DETAIL("ORDER_DETAIL"),
        AUTO_ORDER("AUTO_ORDER"),
        AUTO_ASSIGN("AUTO_ASSIGN")
    }

    enum class MapViewEvent {
        NONE, MY_LOCATION, ZOOM_IN, ZOOM_OUT, GPS_UPDATE, MOVE_DPT, MOVE_ARV
    }

    enum class OrderFabMenu(val menuName: String) {
        FAB_ORDER_RECEIPT_LIST("영수증 보기"),
        FAB_ORDER_PICKUP_PLAN_TIME("픽업 예정 시간"),
        FAB_ORDER_COMPANY_USER_CONTACT_NUM("업체 연락처"),
        FAB_ORDER_DRIVER_MEMO("처리 메모"),
        FAB_ORDER_DRIVER_BAECHA("다른 기사 배차"),
        FAB_ORDER_ACCIDENT("사고 접수"),
        FAB_ORDER_ARV_LOCATE_CHANGE("도착지 변경"),
        FAB_ORDER_SHOP_COST_DISCOUNT("배달료 할인"),
        FAB_IS_DPT_LOCATE_COPY("출발지 복사"),
        FAB_IS_ARV_LOCATE_COPY("도착지 복사"),
        FAB_ORDER_COPY("주문 복사")
    }

    /**
     * 카드 할부 개월 (AppDoc.mDlgSelListCardPayInstallment 와 같은 값)
     */
    enum class Installment(val typeString: String, val typeCode: Int) {
        MONTH_0("일시불", 0),
        MONTH_2("2개월", 2),
        MONTH_3("3개월", 3),
        MONTH_4("4개월", 4),
        MONTH_5("5개월", 5),
        MONTH_6("6개월", 6),
        MONTH_7("7개월", 7),
        MONTH_8("8개월", 8),
        MONTH_9("9개월", 9),
        MONTH_10("10개월", 10)
    }

    /**
     * VAN/PG keys this app can start, with the key as the bit number in the server's
     * vanSetupFlag.
     */
    val vanCompanyList: List<ObjKeyStringPair> = listOf(
        ObjKeyStringPair(1, "Koces VAN"),
        ObjKeyStringPair(2, "Koces PG"),
        ObjKeyStringPair(3, "Kicc VAN"),
        ObjKeyStringPair(13, "Kicc PG"),
        ObjKeyStringPair(16, "Kicc (second)"),
        ObjKeyStringPair(5, "FinPay"),
        ObjKeyStringPair(6, "NICE"),
        ObjKeyStringPair(7, "KisPay"),
        ObjKeyStringPair(12, "KisMobile"),
        ObjKeyStringPair(8, "KoVan"),
        ObjKeyStringPair(9, "McPay"),
        ObjKeyStringPair(10, "KsNet PG"),
        ObjKeyStringPair(11, "KsNet VAN"),
        ObjKeyStringPair(18, "NICE PG")
    )

    /**
     * 카드 결제 주문에 미결제 금액이 남아 있으면 결제가 필요하다.
     */
    fun isNeedCardPayAmount(customerPayTypeCd: Int, remainAmount: Int): Boolean {
        return ObjOrder.CUSTOMER_PAY_TYPE.CARD.value == customerPayTypeCd && 0 < remainAmount
    }
}
