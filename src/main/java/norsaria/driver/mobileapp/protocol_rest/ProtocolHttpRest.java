/*
 * Pairs each REST call of the old path with the procedure name sent to the server and the page it
 * is posted to, and looks up the page for a bare procedure name. An instance holds one call's HTTP
 * value and its response body. getHttpProtocol copies one pair into a new holder object, and
 * getPageName scans the table by procedure name.
 */
package norsaria.driver.mobileapp.protocol_rest;

/**
 * 예전 REST 경로의 프로토콜 정의. 각 HTTP 값은 서버 프로시저명(__pr 헤더)과 호출할 페이지를 가진다.
 * 같은 호출은 RetrofitService 와 같은 프로시저명을 쓴다.
 * 이 클래스의 객체는 응답 통지(WEB_RECV_JSON / WEB_RECV_FAIL)에 실려 화면으로 전달된다.
 */
public class ProtocolHttpRest
{
    /**
     * These are the three shared pages. Most entries use one of them, and the rest name their own
     * page or path directly.
     */
    private static final String GET_OBJECT = "getObject.aspx";
    private static final String GET_LIST = "getList.aspx";
    private static final String POST_OBJECT = "postObject.aspx";

    /**
     * Each constant stores a procedure name and a page, in that order. Several constants share a
     * procedure name, and in each such case they also share the page, so lookups by name give the
     * same answer whichever constant matches first.
     */
    public enum HTTP
    {
        /**
         * For these entries and the image, map and route entries further down, the page value is
         * used as given, whether it has an .aspx suffix, a .json suffix or none.
         */
        WEB_ADDRESS_GET("where", "where"),
        BRAND_INFO_GET("brand", "brand"),
        APPLICATION_INFO_GET("Application_InfoGet2", GET_OBJECT),
        /**
         * COMPANY_LIST and CALL_COMPANY_LIST send the same procedure to the same page. They differ
         * only as separate enum values that callers can tell apart.
         */
        COMPANY_LIST("Company_List", GET_LIST),
        CALL_COMPANY_LIST("Company_List", GET_LIST),
        DRIVER_LOGIN("Driver_Login4", GET_OBJECT),
        DRIVER_LOGIN_INFO("Driver_LoginInfo3", GET_OBJECT),
        DRIVER_APP_OPTION_SET("Driver_AppOptionSet", GET_OBJECT),
        DRIVER_ATTEND("Driver_Attend", GET_OBJECT),
        DRIVER_BAECHA_CONFIM("Driver_BaechaConfim", GET_OBJECT),
        DRIVER_CALL_MONEY_GET("Driver_CallMoneyGet", GET_OBJECT),
        DRIVER_CALLMONEY_LIST("Driver_CallMoneyList", GET_LIST),
        DRIVER_INFO_GET("Driver_InfoGet", GET_OBJECT),
        DRIVER_STATISTICS_DONE_ORDER_INFO("Driver_StatisticsDoneOrderInfo", GET_LIST),
        DRIVER_DAILY_REPORT("Driver_DailyReport", GET_LIST),
        DRIVER_LIST("Driver_List", GET_LIST),
        DRIVER_CONTROL_LIST("DriverControl_List", GET_LIST),
        DRIVER_CONTROL_ORDER_LIST("DriverControl_OrderList", GET_LIST),
        DRIVER_AROUND_LOCATE_LIST("Driver_AroundLocateList", GET_LIST),
        DRIVER_LOCATE_EVENT_SET("Driver_LocateEventSet", GET_OBJECT),
        DRIVER_SAFETY_OBJ_LOAD("DriverSafety_ObjLoad3", GET_OBJECT),
        DRIVER_SAFETY_OBJ_SAVE("DriverSafety_ObjSave", GET_OBJECT),
        DRIVER_SAFETY_IMAGE_SAVE("DriverSafety_ImageSave", "driver_safety_health.aspx"),
        DRIVER_BOHUM_TERMS_APPROVAL("Driver_BohumTermsApproval", GET_OBJECT),
        HELP_INFO_GET("Help_InfoGet", GET_OBJECT),
        APP_ERROR_LOG("App_ErrorLogSave", GET_OBJECT),
        ORDER_RECV_LOG("Order_RecvLogSave", GET_OBJECT),
        NAVER_MAP_USE_COUNT("NaverMapCountSet", GET_OBJECT),
        /**
         * ORDER_LIST and ORDER_LIST2 are another such pair with identical name and page.
         */
        ORDER_LIST("Order_List12", GET_LIST),
        ORDER_LIST2("Order_List12", GET_LIST),
        PAST_ORDER_LIST("Order_PastList", GET_LIST),
        ORDER_OBJ_GET("Order_ObjGet2", GET_OBJECT),
        ORDER_OBJ_SAVE("Order_ObjSave", GET_OBJECT),
        ORDER_DETAIL_GET("Order_DetailGet", GET_OBJECT),
        ORDER_DUPLICATE("Order_Duplicate", GET_OBJECT),
        ORDER_STATE_CHANGE("Order_StateChange3", GET_OBJECT),
        ORDER_MULTI_BAECHA("Order_MultiBaecha", GET_OBJECT),
        ORDER_RUNNING_CANCEL("Order_RunningCancel2", GET_OBJECT),
        ORDER_PLAN_DATE_OBJ_SAVE("Order_PlanDateObjSave", GET_OBJECT),
        ORDER_ARRIVE_PICKUP_PLACE("Order_ArrivePickupPlace", GET_OBJECT),
        APPROACH_ARRIVE_PLACE("Order_ApproachArrivePlace", GET_OBJECT),
        ORDER_CHANGE_ADDRESS("Order_ChangeAddress2", GET_OBJECT),
        ORDER_CHANGE_ARV_LOCATE_MEMO("Order_ChangeArvLocateMemo", GET_OBJECT),
        ORDER_CHANGE_CUSTOMER_COST("Order_ChangeCustomerCost", GET_OBJECT),
        ORDER_CHANGE_CUSTOMER_PAY_TYPE("Order_ChangeCustomerPayType", GET_OBJECT),
        ORDER_CHANGE_SHOP_COST("Order_ChangeShopCost", GET_OBJECT),
        ORDER_DELIVERY_COST_GET("Order_DeliveryCostGet", GET_OBJECT),
        ORDER_DELIVERY_COST_GET_CONFIRM("Order_DeliveryCostGetConfirm", GET_OBJECT),
        ORDER_LOCATE_ROUTE_LIST("Order_LocateRouteList", GET_LIST),
        ORDER_LOCATE_ROUTE_DONE("Order_LocateRouteDone", GET_OBJECT),
        ORDER_PROCESS_REPORT_LIST("OrderProcessReport_List", GET_LIST),
        ORDER_PROCESS_REPORT_OBJ_LOAD("OrderProcessReport_ObjLoad", GET_OBJECT),
        ORDER_PROCESS_REPORT_OBJ_SAVE("OrderProcessReport_ObjSave", GET_OBJECT),
        ORDER_RECEIPT_LIST("Order_ReceiptList", GET_LIST),
        /**
         * This has the same procedure and page as ORDER_RECEIPT_LIST.
         */
        ORDER_RECEIPT_LIST_DEV("Order_ReceiptList", GET_LIST),
        ORDER_DONE_IMAGE_SAVE("Order_DoneImageSave", "order_done.aspx"),
        ORDER_CARD_PAY_APPROVAL_LIST("Order_CardPayApprovalList", GET_LIST),
        ORDER_CARD_PAY_INFO_GET("Order_CardPayInfoGet2", GET_OBJECT),
        /**
         * One of the entries posted to postObject.aspx instead of the shared get pages.
         */
        ORDER_CARD_PAY_RESULT_SET("Order_CardPayResultSet4", POST_OBJECT),
        ORDER_CARD_PAY_START_LOG_SET("Order_CardPayStartLogSet5", GET_OBJECT),
        ORDER_DIVISION_PAY_APPROVAL_LIST("Order_DivisionPayApprovalList", GET_LIST),
        ORDER_DIVISION_PAY_RESULT_SET("Order_DivisionPayResultSet", POST_OBJECT),
        CASH_MISU_LIST("Cash_MisuList", GET_LIST),
        CASH_POINT_REQUEST_INFO("CashPointRequest_InfoGet", GET_OBJECT),
        CASH_POINT_REQUEST_OBJ_LOAD("CashPointRequest_List", GET_LIST),
        CASH_POINT_REQUEST_OBJ_SAVE("CashPointRequest_ObjSave", GET_OBJECT),
        SEND_CASH_TO_DRIVER("SendCashToDriver", GET_OBJECT),
        SEND_CASH_TO_SHOP("SendCashToShop2", GET_OBJECT),
        SEND_MILEAGE_TO_DRIVER("SendMileageToDriver", GET_OBJECT),
        SEND_MILEAGE_TO_SHOP("SendMileageToShop", GET_OBJECT),
        SEND_MSG_TO_COMPANY("SendMessageToCompany2", GET_OBJECT),
        SEND_MSG_TO_SHOP("SendMessageToShop", GET_OBJECT),
        RECVMESSAGE_LIST("RecvMessageList3", GET_LIST),
        RECV_FROM_COMPANY_MSG_GET("RecvFromCompanyMessageGet", GET_OBJECT),
        RECV_FROM_SHOP_MSG_GET("RecvFromShopMessageGet", GET_OBJECT),
        SYSTEM_MESSAGE_TO_CLIENT_OBJ_LOAD("SystemMessageToClient_ObjLoad", GET_OBJECT),
        NOTICEBOARD_LIST("NoticeBoard_List2", GET_LIST),
        /**
         * NOTICE_DETAIL_GET and NOTICE_BOARD_OBJ_LOAD both map to NoticeBoard_ObjLoad on
         * postObject.aspx.
         */
        NOTICE_DETAIL_GET("NoticeBoard_ObjLoad", POST_OBJECT),
        NOTICE_BOARD_OBJ_LOAD("NoticeBoard_ObjLoad", POST_OBJECT),
        NOTICE_BOARD_OBJ_READ("NoticeBoard_ObjRead", GET_OBJECT),
        NOTICE_BOARD_OBJ_SKIP("NoticeBoard_ObjSkip2", GET_OBJECT),
        CHAT_USER_LIST("Chat_UserList", GET_LIST),
        CHAT_DATA_LIST("Chat_DataList", GET_LIST),
        STANDARD_TEXT_LIST("StandardTextList", GET_LIST),
        PICTURE_SAVE("Driver_PictureSave", "driver_license.aspx"),
        TCM_AUTHORITY_NUMBER_REQUEST("Tcm_AuthorityNumberRequest", GET_OBJECT),
        TCM_AUTHORITY_NUMBER_CONFIRM("Tcm_AuthorityNumberConfirm", GET_OBJECT),
        MAP_SEARCH_API("WebMapSearchAPI", "WebMapSearchAPI.aspx"),
        TMAP_POLY_LINE_LIST("routes", "routes"),
        KAKAO_COORD2ADDRESS("coord2address", "coord2address.json"),
        KAKAO_ADDRESS_LIST("address", "address.json");

        /**
         * Read directly by getHttpProtocol and getPageName through the enclosing class, since the
         * enum has no getters.
         */
        private final String m_proc_name;
        private final String m_page_name;

        HTTP(String _proc_name, String _page_name)
        {
            m_proc_name = _proc_name;
            m_page_name = _page_name;
        }
    }

    /**
     * A mutable holder filled from one HTTP constant. Changing it does not affect the enum.
     */
    public static class HttpProtocolData
    {
        public String proc_name;
        public String page_name;

        public HttpProtocolData(String _proc_name, String _page_name)
        {
            proc_name = _proc_name;
            page_name = _page_name;
        }
    }

    /**
     * Stays null until setProcName is called. bodyMsg starts empty and holds the response body
     * carried with the notification.
     */
    private HTTP procName = null;
    private String bodyMsg = "";

    public HTTP getProcName() { return procName; }
    public void setProcName(HTTP _proc_name) { procName = _proc_name; }

    public String getBodyMsg() { return bodyMsg; }
    public void setBodyMsg(String _body_msg) { bodyMsg = _body_msg; }

    /**
     * Returns a new holder on each call. For example, ORDER_CARD_PAY_RESULT_SET gives
     * Order_CardPayResultSet4 with postObject.aspx.
     */
    public static HttpProtocolData getHttpProtocol(HTTP _http)
    {
        return new HttpProtocolData(_http.m_proc_name, _http.m_page_name);
    }

    /**
     * 프로시저명이 쓰는 페이지. 표에 없으면 getObject.aspx.
     */
    public static String getPageName(String _proc_name)
    {
        // This is a linear scan in declaration order. The first constant whose procedure name
        // matches decides the page.
        for (HTTP http : HTTP.values())
        {
            // The comparison is made on the table's string, so a null _proc_name gives false here
            // instead of throwing and falls through to the default.
            if (http.m_proc_name.equals(_proc_name))
                return http.m_page_name;
        }
        // An unknown or null name falls back to getObject.aspx. For example, Order_PastList gives
        // getList.aspx, while a name not in the table gives getObject.aspx.
        return GET_OBJECT;
    }
}
