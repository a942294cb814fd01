package norsaria.driver.mobileapp.object;

import com.google.gson.annotations.SerializedName;

import norsaria.driver.mobileapp.model.LoginInfo;

public class ObjLoginInfoHttp {
    /**
     * Single-bit masks for company_shop_config_flag. Bits can be combined with OR, e.g. TYPE_1 |
     * TYPE_3 = 0x00020000 | 0x00080000 = 0x000A0000, and tested with AND.
     */
    public enum COMPANY_SHOP_CONFIG_FLAG{
        IS_USE_RIDER_AUTO_ASSIGN_TYPE_1(0x00020000),//라이더 강제배정
        IS_USE_RIDER_AUTO_ASSIGN_TYPE_2(0x00040000),//라이더 자동배차 1안
        IS_USE_RIDER_AUTO_ASSIGN_TYPE_3(0x00080000),//라이더 자동배차 2안
        IS_USE_RIDER_AUTO_CUSTOM_ASSIGN_BLOCK(0x00100000),//라이더 사용자배차 비활성
        ;
        private int m_value = 0;
        COMPANY_SHOP_CONFIG_FLAG(int _val){
            m_value = _val;
        }
        public int getValue(){ return m_value; }
    };
    /**
     * Single-bit masks for company_driver_config_flag, from bit 0 (0x1) up to bit 30 (0x40000000).
     * Every value is positive, so a test of (flags & value) != 0 or > 0 gives the same answer.
     */
    public enum DRIVER_COMPANY_CONFIG_FLAG{
        REORDER_PENALTY_POINT_USE(0x00000001),      //재배차 시 패널티 적용
        ORDER_SHOP_COST_DISCOUNT_USE(0x00000002),   //오더 할인拼 적용
        DIRECT_RUN_ABLE(0x00000004),                //직거리 가능 여부
        GPS_ON(0x00000008),                         //GPS 자동 켜기 여부
        NEW_ORDER_RANDOM_DISPLAY(0x00000010),       //신규오더 랜덤 출력
        NEW_ORDER_COST_DISPLAY(0x00000020),         //신규오더 운임 출력
        DISTANCE_CIRCLE_LOCK(0x00000040),           //잠금기능 적용
        DISTANCE_SORT_ABLE(0x00000080),             //거리순 정렬 적용 (모바일)
        CUSTOMER_COST_EDIT_BLOCK(0x00000100),       //기사 운임수정 제한
        ARV_LOCATE_EDIT_ABLE(0x00000200),           //기사 목적지 수정 가능
        CUSTOMER_PAY_TYPE_EDIT_BLOCK(0x00000400),   //기사 결제구분 수정 제한
        USE_DRIVER_ORDER_ASSIGN_REQUEST(0x00000800),//기사배차요청 사용
        ALLOCATION_NOTIFY(0x00001000),              //기사 통합 메시지 (업체에서 배차시)
        NOTIFY_REPLAY(0x00002000),                  //기사 통합 메시지 답글 여부
        ALLOW_DRIVER_ORDER_CANCEL(0x00004000),      //기사 접속상태일 경우 오더 해제 가능
        FORCED_ORDER_ASSIGN_HIDE_OTHER(0x00008000), //강제배차 시 타 강제배차건 제거
        IS_INCLUDE_SHARE_ORDER_MINUS_CALL_PRIORITY(0x00010000),//셰어건은 콜순번 적용 제외
        ALLOW_DRIVER_DONE_TO_PICKUP(0x00020000),    //대기오더 픽업 상태변경 가능
        MINUS_CALL_PRIORITY(0x00040000),            //재배차 시 콜순번 차감
        ALLOW_SELECT_ORDER_COMPANY(0x00080000),     //기사 신규생성 오더시 접수할 콜센터 선택제 사용
        REORDER_VIEW_FIX(0x00100000),               //재배차건 출력 모바일미사용
        ALLOW_APP_CHANGE_WITHDRAW_CASH_ACCOUNT(0x00200000),         //정산금 출금 기사 계좌 변경 가능
        DISABLE_APP_SEND_CASH_TO_DRIVER(0x00400000),                //정산금 출금 기능 사용안함
        ALLOW_APP_ORDER_4_SEND_TO_OTHER_DRIVER(0x00800000),         //문자/문자/메신저로 다른 기사 오더 체계
        DISABLE_APP_PLAN_PICK_TIME(0x01000000),                     //예약오더 출발시간 변경 제한
        DUP_DRIVER_REG_DENY(0x02000000),                            //운송사 내 기사검색 후 신규등록 제한
        PENALTY_POINT_TO_COMPANY_SUPPORT_AMOUNT(0x04000000),        //화주낙오 페널티포인트 -> 업체운행장려금 환산
        PENALTY_COUNT_RESET_AFTER_PENALTY(0x08000000),              //페널티 부여시 패널티수치 초기화
        REORDER_STATE_4_PENALTY_AMOUNT_USE(0x10000000),             //재배차 상태변경 시 페널티 계산
        PENALTY_STATE_4_POINT_TO_COMPANY_SUPPORT_AMOUNT(0x20000000),//업체운행장려금에서 계산
        PENALTY_STATE_4_COUNT_RESET_AFTER_PENALTY(0x40000000),      //운행장려금에서 계산후 페널티 수치 초기화
        ;
        private int value;
        DRIVER_COMPANY_CONFIG_FLAG(int _val){
            value = _val;
        }
        public int getValue(){ return value; }
    };
    /**
     * Single-bit masks for company_driver_app_config_flag. Most entries hide or disable a feature
     * when their bit is set.
     */
    public enum DRIVER_APP_CONFIG_FLAG{
        HIDE_SORT_DATE_2_ASC(0x00000001),           //접수시간 오름차순 출력 제거
        HIDE_SORT_DATE_2_DESC(0x00000002),          //접수시간 내림차순 출력 제거
        HIDE_SORT_DISTANCE(0x00000004),             //거리순 정렬 제거
        HIDE_SORT_GANADA_ASC(0x00000008),           //간다방향 오름차순 출력 제거
        HIDE_SORT_GANADA_DESC(0x00000010),          //간다방향 내림차순 출력 제거
        HIDE_SORT_URGENCY(0x00000020),              //긴급순 출력 제거
        HIDE_SORT_JASA_AND_DATE_2_ASC(0x00000040),  //철제차량 접수시간 오름차순 출력 제거
        HIDE_SORT_JASA_AND_DATE_2_DESC(0x00000080), //철제차량 접수시간 내림차순 출력 제거
        HIDE_SORT_JASA_AND_DISTANCE(0x00000100),    //철제차량 거리순 정렬 제거
        HIDE_SORT_JASA_AND_URGENCY(0x00000200),     //철제차량 긴급순 출력 제거
        SHOW_ONLY_JASA_ORDER(0x00000400),           //새로들어온 오더 - 내 차량의 오더만 출력
        NOT_USE_BAECHA_WND_CLICK_DELAY(0x00000800), //오더 상태변경 클릭 후 딜레이 미적용
        COMPANY_CHAT_USERLIST_HIDE(0x00001000),     //사내메신저 - 프로필 출력하지 않음 (대리사용자 정보 등)
        DRIVER_LIST_IS_ENABLE_ATTEND_OPTION(0x00002000),    //모바일 리스트에서 근태버튼을 사용하지 않음
        DRIVER_REST_DISABLE(0x00004000),            //모바일로 휴식 신청 및 해제를 사용하지 않음
        SHOW_ONLY_VIEW_ALL_ORDERS(0x00008000),      //새로들어온 오더 - 대기중인 오더를 현재 경로 외 모두 출력
        LOGIN_SHOW_CERTIFIED_INFO_WINDOW(0x00010000),   //로그인 - 기사 정보 설정 창이 로그인 시 자동으로 나타나게 됨
        LOGIN_ALLOW_ONLY_HAVE_CERTIFIED_INFO(0x00020000),   //로그인 - 꼭 개인정보 설정 창이 나오게 되고 값을 인증해야만 로그인이 가능하도록 함
        HIDE_ORDER_CUSTOMER_PAY_TYPE_CD(0x00040000),    //철제창 메인 - 선후불 결제 구분을 보이지 않도록 설정
        DISABLE_ORDER_DONE_ONE_TOUCH(0x00080000),       //원터치 버튼을 사용할 수 없도록 설정
        SHOP_COST_COMPANY_SUPPORT_AMOUNT_VIEW(0x00100000), //거래처이동 / 화물 / 화물콜 운영시 거래처운임에 운행장려금 출력하도록 설정
        ORDER_ARV_LOCATE_MEMO_HIDE(0x00200000), //기사앱 도착지정보에 메모란을 감추도록 설정
        ORDER_ALWAYS_VISIBLE(0x00400000),               //빠른배송 접수 시에도 긴급이미지 나오지 않도록 설정
        RECOMMEND_ORDER_ARV_LOCATE_NOT_USE(0x00800000), //빠른배송 시 도착지 정보가 허브샵, 거래처 정보로 직접 등록되도록 설정
        ;
        private int value;
        DRIVER_APP_CONFIG_FLAG(int _val){
            value = _val;
        }
        public int getValue(){ return value; }
    };
    /**
     * Single-bit masks for driver_config_flag. USE_DRIVER_ORDER_ASSIGN_REQUEST here is 0x2000,
     * while the entry of the same name in DRIVER_COMPANY_CONFIG_FLAG is 0x0800, so always use the
     * enum that matches the field being tested.
     */
    public enum DRIVER_CONFIG_FLAG{
        ORDER_COPY(0x00000001),                 //운송사 오더복사 사용여부
        DRIVER_CONTROL(0x00000002),             //운송사 기사 관리 사용여부
        FORCED_ORDER_ASSIGN_BLOCK(0x00000004),  //강제배차 사용 제한
        BOHUM_END_AUTO_LOCK(0x00000008),        //입고완료 시 자동잠금
        ORDER_SEARCH(0x00000010),               //오더 다건 검색 사용여부
        COMPANY_CHAT_USERLIST_SHOW_FORCED(0x00000020),  //사내메신저 기사 사진 프로필 사용하지 않음
        IS_DRIVER_FOREIGNER(0x00000040),        //기사 외국인 여부
        IS_DRIVER_REAL_NAME_CHECK(0x00000080),  //기사 실명 인증여부
        IS_DRIVER_LICENSE_CHECK(0x00000100),    //기사 운전면허 인증여부
        ORDER_ASSIGN_RESTORE_PENALTY_USE(0x00000200),       //배차복원 페널티 계산 여부
        LOCATE_AREA_SETUP(0x00000400),                      //사용자 출근지 설정 여부 (근태)
        LOCATE_AREA_SETUP_EDIT_BLOCK(0x00000800),           //사용자 출근지 수정 여부 (근태)
        ORDER_ARV_LOCATE_MEMO_VISIBLE(0x00001000),          //모바일 배차 도착지 메모 수신 여부
        USE_DRIVER_ORDER_ASSIGN_REQUEST(0x00002000),        //배차 방식 선택제 사용
        TAX_MANAGEMENT_IS_USE_TAX_WITHHOLD_ALL_SHOP(0x00200000),  //세금계산서 관리모듈 사용 여부 전체거래처 설정 기사
        TAX_MANAGEMENT_IS_USE_TAX_WITHHOLD_ONLY_TAX_SHOP(0x00400000), //세금계산서 관리모듈 사용 여부 설정제 거래처 설정 기사
        ;
        private int m_value = 0;
        DRIVER_CONFIG_FLAG(int _val){
            m_value = _val;
        }
        public int getValue(){ return m_value; }
    };

    /**
     * These masks are plain int, so they can be passed straight to getCompanyLev1ConfigExtendFlag.
     */
    public static int COMPANY_USER_ACCOUNT_SECURITY_ENHANCEMENT     = 0x01;     //보안 강화 설정
    public static int COMPANY_USER_PASSWORD_CHANGE_DAY_FORCED       = 0x02;     //비밀번호 변경일 선택 재설정 강제 설정
    public static int DRIVER_EMPLOYMENT_INSURANCE_TYPE_CD_CHANGE    = 0x04;     //고용보험 구분코드 변경 설정
    public static int DISABLE_COMPANY_LEVEL_1_SHOP_CARD_SETUP       = 0x08;     //하위운송사 - 거래처 설정 [카드] 비활성
    public static int ADMIN_USING_SUB_COMPANY_SHOP_CARD_SETUP       = 0x10;     //하위운송사 - 거래처 설정 [카드] 상위에서 관리자
    public static int IS_USE_QUICK_DELIVERY_BRAND                   = 0x20;     //빠른배송 브랜드 사용
    public static final int COMPANY_CONFIG_FLAG_COMPANY_CHAT_HIDE = 0x00000010;  //사내메신저 사용안함 여부
    /**
     * These two masks are declared long to match the long extend-flag fields. Both values fit in
     * the low 32 bits.
     */
    public static long IS_USE_MOBILE_NAVER_MAP                      = 0x800000L; //모바일 네이버 경로 API 사용
    public static long DISABLE_COMPANY_LEVEL_1_DRIVER_SAFETY_AND_HEALTH = 0x00000100; //업계(aos - 나의존 재제작) 배차앱 - 안전운행 및 업무정보 구성 기능 비활성

    /**
     * Both sides are widened to long before the AND. Example: field 0x21 with _flag 0x20 gives
     * 0x20, so true. With _flag 0x08 it gives 0, so false. A field of 0 always gives false.
     */
    public  boolean getCompanyLev1ConfigExtendFlag(int _flag){ return 0 < (company_level_1_config_extend_flag & _flag); }

    /**
     * isLogin treats an empty or null key as not logged in, so the "" default means a response
     * without this key never counts as a login.
     */
    @SerializedName("login_key")
    public String login_key = "";
    @SerializedName("encrypt_key")
    public int encrypt_key = 0;
    @SerializedName("driver_key")
    public int driver_key = 0;
    @SerializedName("driver_name")
    public String driver_name = "";
    @SerializedName("mobile_num")
    public String mobile_num = "";

    /**
     * Separate ip/port pairs are kept for the sync and real servers, each with a _debug variant. A
     * port of 0 means the key was absent.
     */
    @SerializedName("sync_server_ip")
    public String sync_server_ip = "";
    @SerializedName("sync_server_ip_debug")
    public String sync_server_ip_debug = "";
    @SerializedName("sync_server_port")
    public int sync_server_port = 0;
    @SerializedName("sync_server_port_debug")
    public int sync_server_port_debug = 0;

    @SerializedName("real_server_ip")
    public String real_server_ip = "";
    @SerializedName("real_server_ip_debug")
    public String real_server_ip_debug = "";
    @SerializedName("real_server_port")
    public int real_server_port = 0;
    @SerializedName("real_server_port_debug")
    public int real_server_port_debug = 0;

    @SerializedName("company_id")
    public int company_id = 0;
    @SerializedName("company_lev1_id")
    public int company_lev1_id = 0;
    @SerializedName("use_payment_transfer")
    public int use_payment_transfer = 0;
    @SerializedName("limit_new_order")
    public int limit_new_order = 0;
    @SerializedName("reconnect_task_time")
    public int reconnect_task_time = 0;
    @SerializedName("order_click_lock_sec")
    public int order_click_lock_sec = 0;
    @SerializedName("order_delay_sec")
    public int order_delay_sec = 0;
    @SerializedName("company_driver_config_flag")
    public int company_driver_config_flag = 0;
    @SerializedName("company_shop_config_flag")
    public int company_shop_config_flag = 0;
    @SerializedName("company_driver_app_config_flag")
    public int company_driver_app_config_flag = 0;
    @SerializedName("driver_config_flag")
    public int driver_config_flag = 0;
    @SerializedName("company_config_flag")
    public int company_config_flag = 0;
    /**
     * This field is long, unlike company_config_flag, so it holds bits above 31.
     */
    @SerializedName("company_config_extend_flag")
    public long company_config_extend_flag = 0;
    /**
     * No initial value here, so unlike the other strings this stays null when the key is absent.
     * Check for null before use.
     */
    @SerializedName("company_name")
    public String company_name;
    @SerializedName("message_text_size_limit")
    public int message_text_size_limit = 0;
    @SerializedName("map_src_type")
    public int map_src_type = 0;
    @SerializedName("result_msg")
    public String result_msg = "";
    @SerializedName("order_max_running_count")
    public int order_max_running_count = 0;
    @SerializedName("calculate_deposit_point_type_cd")
    public int calculate_deposit_point_type_cd = 0;
    @SerializedName("driver_attend")
    public int driver_attend = 0;
    @SerializedName("car_type_cd")
    public int car_type_cd = 0;
    @SerializedName("map_reload_sec")
    public int map_reload_sec = 0;
    @SerializedName("check_bill_id")
    public String check_bill_id = "";
    @SerializedName("check_bill_pw")
    public String check_bill_pw = "";
    @SerializedName("retro_error_check_msg")
    public int retro_error_check_msg = 0;
    @SerializedName("use_attendance")
    public int use_attendance = 0;
    /**
     * The JSON key notify_alarm_cycle is read into notify_repeat_alarm. The annotation, not the
     * field name, picks the key, so keep the annotation when renaming.
     */
    @SerializedName("notify_alarm_cycle")
    public int notify_repeat_alarm = 0;
    @SerializedName("new_order_random_display_max_sec")
    public int new_order_random_display_max_sec = 0;
    @SerializedName("is_send_order_log")
    public int is_send_order_log = 0;
    @SerializedName("is_send_error_log")
    public int is_send_error_log = 0;
    @SerializedName("driver_order_click_sec_limit")
    public int driver_order_click_sec_limit = 0;
    @SerializedName("driver_order_click_count_limit")
    public int driver_order_click_count_limit = 0;
    @SerializedName("driver_order_click_lock_limit")
    public int driver_order_click_lock_limit = 0;
    @SerializedName("driver_notify_text")
    public String driver_notify_text = "";
    @SerializedName("pickup_delay_time")
    public int pickup_delay_time = 0;
    @SerializedName("company_van_setup_flag")
    public int company_van_setup_flag = 0;
    @SerializedName("error_login_key")
    public String error_login_key = "";
    @SerializedName("o_cnt_refresh")
    public int o_cnt_refresh = 0;
    @SerializedName("o_cnt_20_refresh")
    public int o_cnt_20_refresh = 0;
    @SerializedName("o_cnt_50_refresh")
    public int o_cnt_50_refresh = 0;
    @SerializedName("o_cnt_100_refresh")
    public int o_cnt_100_refresh = 0;
    @SerializedName("o_cnt_150_refresh")
    public int o_cnt_150_refresh = 0;
    @SerializedName("o_cnt_200_refresh")
    public int o_cnt_200_refresh = 0;
    @SerializedName("is_web_req_map")
    public int is_web_req_map = 0;
    @SerializedName("o_min_distance")
    public int o_min_distance = 0;
    @SerializedName("o_max_distance")
    public int o_max_distance = 0;
    @SerializedName("o_diff_distance")
    public int o_diff_distance = 0;
    /**
     * This field is long. Read it through getCompanyLev1ConfigExtendFlag, which only matches bits
     * in the low 32.
     */
    @SerializedName("company_level_1_config_extend_flag")
    public long company_level_1_config_extend_flag = 0;
    @SerializedName("driver_certify_url")
    public String driver_certify_url = "";
    @SerializedName("company_level_1_app_config_flag")
    public int company_level_1_app_config_flag = 0;
    @SerializedName("is_send_locate")
    public int is_send_locate = 0;
    @SerializedName("order_biz_date")
    public int order_biz_date = 0;
    @SerializedName("check_diff_distance")
    public int check_diff_distance = 0;
    /**
     * From here on, several camelCase fields map to snake_case keys through their annotations.
     */
    @SerializedName("driver_multi_baecha_count")
    public int driverMultiBaechaCount = 0;
    @SerializedName("locate_crypt_x")
    public double locate_crypt_x = 0;
    @SerializedName("locate_crypt_y")
    public double locate_crypt_y = 0;
    @SerializedName("driver_send_locate_event_delay_sec")
    public int driverSendLocateEventDelaySec = 0;
    @SerializedName("auto_delay_run_sec")
    public int autoDelayRun = 0;                        //자동배차 접수기사 응랍 시 재호출시간(s)
    @SerializedName("auto_delay_done_sec")
    public int autoDelayDone = 0;                       //자동배차 응답아이디 탑승,취소,도착 시 재호출시간(s)
    @SerializedName("auto_delay_distance")
    public int autoDelayDistance = 0;                   //자동배차 거리 재호출 기준(km)
    @SerializedName("auto_max_delay")
    public int autoMaxDelay = 0;                        //자동배차 최대재호출 시간(s)
    @SerializedName("old_assign_view")
    public int isOldAssignView = 0;                     //구버전 자동배차 뷰 사용 여부

    /**
     * False for both null and empty keys. A key that only holds spaces still counts as logged in.
     */
    public boolean isLogin(){
        return login_key != null && !login_key.isEmpty();
    }
    /**
     * Builds and returns a new object; this instance is left unchanged, so callers must use the
     * return value. _item is dereferenced at once and must not be null. autoDelayRun,
     * autoDelayDone, autoDelayDistance, autoMaxDelay and isOldAssignView are not assigned here and
     * stay 0 in the result.
     */
    public ObjLoginInfoHttp setLoginInfo(LoginInfo _item){
        ObjLoginInfoHttp item = new ObjLoginInfoHttp();

        // If getLogin_key returns null, isLogin on the result reports false rather than throwing.
        item.login_key = _item.getLogin_key();
        item.encrypt_key = _item.getEncrypt_key();
        item.driver_key = _item.getDriver_key();
        item.driver_name = _item.getDriver_name();
        item.mobile_num = _item.getMobile_num();
        item.sync_server_ip = _item.getSync_server_ip();
        item.sync_server_ip_debug = _item.getSync_server_ip_debug();
        item.sync_server_port = _item.getSync_server_port();
        item.sync_server_port_debug = _item.getSync_server_port_debug();
        item.real_server_ip = _item.getReal_server_ip();
        item.real_server_ip_debug = _item.getReal_server_ip_debug();
        item.real_server_port = _item.getReal_server_port();
        item.real_server_port_debug = _item.getReal_server_port_debug();
        item.company_id = _item.getCompany_id();
        item.company_lev1_id = _item.getCompany_lev1_id();
        item.company_name = _item.getCompany_name();
        item.use_payment_transfer = _item.getUse_payment_transfer();
        item.limit_new_order = _item.getLimit_new_order();
        item.reconnect_task_time = _item.getReconnect_task_time();
        item.order_click_lock_sec = _item.getOrder_click_lock_sec();
        item.order_delay_sec = _item.getOrder_delay_sec();
        item.company_driver_config_flag = _item.getCompany_driver_config_flag();
        item.company_shop_config_flag = _item.getCompany_shop_config_flag();
        item.company_driver_app_config_flag = _item.getCompany_driver_app_config_flag();
        item.driver_config_flag = _item.getDriver_config_flag();
        item.company_config_flag = _item.getCompany_config_flag();
        item.message_text_size_limit = _item.getMessage_text_size_limit();
        item.map_src_type = _item.getMap_src_type();
        item.result_msg = _item.getResult_msg();
        item.order_max_running_count = _item.getOrder_max_running_count();
        item.calculate_deposit_point_type_cd = _item.getCalculate_deposit_point_type_cd();
        item.driver_attend = _item.getDriver_attend();
        item.car_type_cd = _item.getCar_type_cd();
        item.map_reload_sec = _item.getMap_reload_sec();
        item.check_bill_id = _item.getCheck_bill_id();
        item.check_bill_pw = _item.getCheck_bill_pw();
        item.retro_error_check_msg = _item.getRetro_error_check_msg();
        item.use_attendance = _item.getUse_attendance();
        item.notify_repeat_alarm = _item.getNotify_repeat_alarm();
        item.new_order_random_display_max_sec = _item.getNew_order_random_display_max_sec();
        item.is_send_order_log = _item.is_send_order_log();
        item.is_send_error_log = _item.is_send_error_log();
        item.driver_order_click_sec_limit = _item.getDriver_order_click_sec_limit();
        item.driver_order_click_count_limit = _item.getDriver_order_click_count_limit();
        item.driver_order_click_lock_limit = _item.getDriver_order_click_lock_limit();
        item.driver_notify_text = _item.getDriver_notify_text();
        item.pickup_delay_time = _item.getPickup_delay_time();
        item.company_van_setup_flag = _item.getCompany_van_setup_flag();
        item.error_login_key = _item.getError_login_key();
        item.o_cnt_refresh = _item.getO_cnt_refresh();
        item.o_cnt_20_refresh = _item.getO_cnt_20_refresh();
        item.o_cnt_50_refresh = _item.getO_cnt_50_refresh();
        item.o_cnt_100_refresh = _item.getO_cnt_100_refresh();
        item.o_cnt_150_refresh = _item.getO_cnt_150_refresh();
        item.o_cnt_200_refresh = _item.getO_cnt_200_refresh();
        item.is_web_req_map = _item.is_web_req_map();
        item.o_min_distance = _item.getO_min_distance();
        item.o_max_distance = _item.getO_max_distance();
        item.o_diff_distance = _item.getO_diff_distance();
        // Both extend flags are long; they are copied without narrowing to int.
        item.company_level_1_config_extend_flag = _item.getCompany_level_1_config_extend_flag();
        item.company_config_extend_flag = _item.getCompany_config_extend_flag();
        item.driver_certify_url = _item.getDriver_certify_url();
        item.company_level_1_app_config_flag = _item.getCompany_level_1_app_config_flag();
        item.is_send_locate = _item.is_send_locate();
        item.order_biz_date = _item.getOrder_biz_date();
        item.check_diff_distance = _item.getCheck_diff_distance();
        item.driverMultiBaechaCount = _item.getDriverMultiBaechaCount();
        item.locate_crypt_x = _item.getLocate_crypt_x();
        item.locate_crypt_y = _item.getLocate_crypt_y();
        item.driverSendLocateEventDelaySec = _item.getDriverSendLocateEventDelaySec();

        return item;
    }
}
