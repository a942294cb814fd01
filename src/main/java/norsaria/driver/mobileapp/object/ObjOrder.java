package norsaria.driver.mobileapp.object;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import com.google.gson.annotations.SerializedName;
import com.kakao.sdk.navi.model.VehicleType;

import norsaria.driver.mobileapp.R;
import norsaria.driver.mobileapp.protocol_sync.ProtocolSyncDriverApp;

public class ObjOrder {
    /**
     * This is the bit tested in driver_order_flag by isFlagCompanyBaechaOrder. It has the same
     * value 0x2 as DRIVER_ORDER_FLAG.IS_FORCED, so changing one without the other makes the two
     * checks disagree.
     */
    public static final int FLAG_IMMEDIACY_BAECHA = 0x2;

    /**
     * Single-bit masks for extra_flag; test them with (extra_flag & getValue()) != 0. Bits 0x20 to
     * 0x80, 0x40000 and 0x80000 have no constant here.
     */
    public enum EXTRA_FLAG {
        EXTRA_INFO_FLAG_DELIVERY_PACKEAGE_READY                 (0x1),
        EXTRA_INFO_FLAG_FOOD_AFTER_BAECHA                       (0x2),
        EXTRA_INFO_FLAG_FAST_DELIVERY                           (0x4),
        EXTRA_INFO_FLAG_ONLY_JASA_DRIVER_USE                    (0x8),
        EXTRA_INFO_FLAG_COMPANY_SUPPORT_AMOUNT_FIXED            (0x10),
        EXTRA_INFO_FLAG_RESPONSIBILITY_CALL                     (0x100),
        EXTRA_INFO_FLAG_SELF_CONTROL_CALL                       (0x200),
        EXTRA_INFO_FLAG_NOT_ALLOW_CANCEL_CALL                   (0x400),
        EXTRA_INFO_FLAG_DRV_APP_SHOW_TOP_POS                    (0x800),
        EXTRA_INFO_FLAG_RESPONSE                                (0x1000),
        EXTRA_INFO_FLAG_SHOP_ORDER_FEE_TAX                      (0x2000),   // 매장등록수수료 부가세 포함 금액
        EXTRA_INFO_FLAG_ORDER_BAECHA_STANDBY                    (0x4000),
        EXTRA_INFO_FLAG_MASK_ORDER_ADDR_DETAIL                  (0x8000),
        EXTRA_INFO_FLAG_IS_NEED_COMPLETE_SIGN                   (0x10000),   // 완료서명 여부
        EXTRA_INFO_FLAG_CHECK_ATTENTION_SHOP                    (0x20000),   // 주의가맹점 여부
        EXTRA_INFO_FLAG_PRIVATE_DATA_MASKED_CUS                (0x100000),
        EXTRA_INFO_FLAG_PRIVATE_DATA_MASKED_OTH                (0x200000),
        EXTRA_INFO_FLAG_PRIVATE_DATA_MASKED_FINISH             (0x400000),
        ;
        private int m_value;
        EXTRA_FLAG(int value) { m_value = value; }
        public int getValue() { return m_value; }
    };

    /**
     * Bit masks for driver_order_flag, combined with | and tested with &.
     */
    public enum DRIVER_ORDER_FLAG {
        IS_AUTO (0x1),          // 자동배차 데이터 여부
        IS_FORCED (0x2),        // 강제배차 데이터 여부
        IS_FORCED_LIST_UP (0x4),// 강제배차 데이터 적용 유무
        IS_FORCED_DRIVER_CONFIRM (0x8), // 강제배차 확인 유무
        IS_REORDER (0x20),      // 재배차
        IS_ORDER_IMAGE (0x40),  // 픽업단계 전송 이미지 유무
        IS_ORDER_SIGN (0x80),   // 배달완료 전송 서명 이미지 유무
        NEED_DRIVER_SEND_APPROACH_ARRIVE_PLACE_EVENT (0x100),
        NEED_DRIVER_SEND_APPROACH_PICKUP_PLACE_EVENT (0x200),
        NEED_DRIVER_SEND_LOCATE_EVENT   (0x400),

        CASH_ORDER_RECV_DIRVER_CASH     (0x1000),
        ;

        private static DRIVER_ORDER_FLAG[] g_all_values = values();

        private int m_value;
        DRIVER_ORDER_FLAG(int value) { m_value = value; }
        public int getValue() { return m_value; }
        /**
         * This indexes by declaration position, not by bit value. The bits skip 0x10 and 0x800, so
         * fromOrdinal(4) is IS_REORDER (0x20) and fromOrdinal(10) is CASH_ORDER_RECV_DIRVER_CASH
         * (0x1000). Passing a driver_order_flag mask here gives another constant or throws.
         */
        public static DRIVER_ORDER_FLAG fromOrdinal(int n) { return g_all_values[n]; }
    };

    /**
     * The ordinal of each constant is the state_cd code, e.g. STATE_5.ordinal() is 5. Inserting or
     * reordering constants changes how every stored code is read.
     */
    public enum ORDER_STATE {
        STATE_0,//	prev            = 0,			// 최초접수
        STATE_1,//	wait            = 1,			// 임시배차
        STATE_2,//	join            = 2,			// 배차요청중
        STATE_3,//	assign          = 3,			// 차량배정
        STATE_4,//	confirmassign	= 4,			// 픽업대기
        STATE_5,//	pick			= 5,			// 픽업 완료, 배달중
        STATE_6,//	complete        = 6,			// 배송 완료
        STATE_7,//	cancel          = 7,			// 취소
        STATE_8,//	error           = 8,
        STATE_9//	pass            = 9,
        ;

        /**
         * values() builds a new array on each call, so it is cached once here. fromOrdinal throws
         * ArrayIndexOutOfBoundsException for any code below 0 or above 9. Every state check at the
         * end of this class passes state_cd through it unchecked.
         */
        private static ORDER_STATE[] g_all_values = values();
        public static ORDER_STATE fromOrdinal(int n) { return g_all_values[n]; }
    };

    /**
     * Bit masks for state_flag, which is kept apart from the state_cd code.
     */
    public enum STATE_FLAG {
        WAIT_STATE_4_CONFIRM                      (0x1),
        ORDER_STATE_FLAG_DRIVER_ARRIVE_PICKUP_PLACE             (0x2), // 오더 - 배달기사가 픽업장소에 도착
        ORDER_STATE_FLAG_DRIVER_SEND_APPROACH_ARRIVE_PLACE_EVENT(0x4), // 오더 - 배달기사가 도착장소 인접
        ;
        int value;
        STATE_FLAG(int value) { this.value = value; }
        public int getValue() { return value; }
    };

    /**
     * The values are sparse pay codes: 5 to 10, 13 to 20 and 23 to 30 have no constant here. Look
     * up by getValue(), not ordinal(). For example, ACCOUNT_TRANS has ordinal 5 but value 11.
     */
    public enum CUSTOMER_PAY_TYPE {
        CASH(0),
        CARD(1),
        PREPAYMENT(2),
        DEFERRED_PAYMENT(3),
        DELIVERY_PAYMENT(4),
        ACCOUNT_TRANS(11),
        VACCOUNT(12),
        NAVER_PAY(21),
        CACAO_PAY(22),
        BAOKIM_PAY(31);

        private int m_value;
        CUSTOMER_PAY_TYPE(int value) { m_value = value; }
        public int getValue() { return m_value; }
    };

    /**
     * Code 0 maps to TWO_WHEEL and 4 to SECOND. Every other code, including negative ones, falls
     * to FIRST.
     */
    public static VehicleType convertKakaoNaviCarType(int _car_type) {
        VehicleType type = VehicleType.FIRST;
        switch (_car_type) {
            case 0: type = VehicleType.TWO_WHEEL; break;
            case 4: type = VehicleType.SECOND; break;
        }
        return type;
    }

    /**
     * Returns a resolved color, not an ID. Only 4, 5 and 6 have their own entry. Every other code,
     * including 0 to 3 and 7, gets order_3.
     */
    @ColorInt
    public static int getLineStateColor(Context context, int stateCode) {
        int state_color = 0;
        switch (stateCode) {
            case 4: state_color = ContextCompat.getColor(context, R.color.order_4); break;
            case 5: state_color = ContextCompat.getColor(context, R.color.order_5); break;
            case 6: state_color = ContextCompat.getColor(context, R.color.order_6); break;
            default: state_color = ContextCompat.getColor(context, R.color.order_3); break;
        }
        return state_color;
    }

    /**
     * The keys are CUSTOMER_PAY_TYPE values, not ordinals. Unknown codes fall back to the cash
     * name, the same as 0.
     */
    public static String getCustPayTypeName(int _customer_pay_type) {
        String tmp_pay_type = "현금";
        switch(_customer_pay_type){
            case 0: tmp_pay_type = "현금";break;
            case 1: tmp_pay_type = "카드";break;
            case 2: tmp_pay_type = "선불";break;
            case 3: tmp_pay_type = "후불";break;
            case 4: tmp_pay_type = "착불";break;
            case 11: tmp_pay_type = "계좌이체";break;
            case 12: tmp_pay_type = "가상계좌";break;
            case 21: tmp_pay_type = "네이버페이";break;
            case 22: tmp_pay_type = "카카오페이";break;
            case 31: tmp_pay_type = "바오킴페이";break;
        }
        return tmp_pay_type;
    }

    /**
     * Dispatches on getValue() for that reason. A null argument throws NullPointerException.
     */
    public static String getCustPayTypeName(CUSTOMER_PAY_TYPE _pay_type) {
        return getCustPayTypeName(_pay_type.getValue());
    }

    /**
     * Only cash (0) and card (1) have their own selector. Prepaid and every other code use type_2.
     */
    public static int getCustomerPayTypeBottomDrawableID(int _skin, int _customer_pay_type) {
        int drawableID = 0;
        switch (_customer_pay_type) {
            case 0: drawableID = R.drawable.selector_main_order_pay_type_0;break;
            case 1: drawableID = R.drawable.selector_main_order_pay_type_1;break;
            default: drawableID = R.drawable.selector_main_order_pay_type_2;break;
        }
        return drawableID;
    }

    /**
     * Same split as the bottom drawable: 0, 1, then everything else on type_2.
     */
    public static int getCustomerPayTypeDrawableID(int _customer_pay_type) {
        int drawableID = 0;
        switch (_customer_pay_type) {
            case 0: drawableID = R.drawable.shape_order_list_customer_pay_type_0;break;
            case 1: drawableID = R.drawable.shape_order_list_customer_pay_type_1;break;
            default: drawableID = R.drawable.shape_order_list_customer_pay_type_2;break;
        }
        return drawableID;
    }

    /**
     * Only codes 0 to 4 have a short form. Codes 11 and above, and unknown codes, show the cash
     * abbreviation.
     */
    public static String getCustPayTypeShortName(int _customer_pay_type) {
        String tmp_pay_type = "현";
        switch(_customer_pay_type){
            case 0: tmp_pay_type = "현";break;
            case 1: tmp_pay_type = "카";break;
            case 2: tmp_pay_type = "선";break;
            case 3: tmp_pay_type = "후";break;
            case 4: tmp_pay_type = "착";break;
        }
        return tmp_pay_type;
    }

    /**
     * Code 0 and unknown codes give an empty string.
     */
    public static String getCustPayStepName(int _pay_step) {
        String tmp_pay_step = "";
        switch(_pay_step){
            case 1: tmp_pay_step = "분할결제";break;
            case 2: tmp_pay_step = "결제완료";break;
            case 3: tmp_pay_step = "현금영수증 발행 완료";break;
        }
        return tmp_pay_step;
    }

    /**
     * Returns a color resource ID, not a color, so resolve it with ContextCompat.getColor. States
     * 0, 8 and 9 and unknown codes share order_0.
     */
    public static int getStateColor(int _state_cd) {
        int state_color = 0;
        switch (_state_cd) {
            case 1: state_color = R.color.order_1; break;
            case 2: state_color = R.color.order_2; break;
            case 3: state_color = R.color.order_3; break;
            case 4: state_color = R.color.order_4; break;
            case 5: state_color = R.color.order_5; break;
            case 6: state_color = R.color.order_6; break;
            case 7: state_color = R.color.order_7; break;
            default: state_color = R.color.order_0; break;
        }
        return state_color;
    }

    /**
     * Returns packed ARGB ints written as signed decimals, not resource IDs. Skin 15 has its own
     * palette for states 0 to 7, while other skins have entries only for 1 to 7. Any code without
     * a case keeps the starting value, so states 8 and 9, and state 0 outside skin 15, share it.
     */
    @ColorInt
    public static int getStateColor(int _state_cd, int _skin) {
        int state_color = -3410;
        if (15 == _skin) {
            switch (_state_cd) {
                case 0: state_color = -9474193; break;
                case 1: state_color = -16777168; break;
                case 2: state_color = -16764094; break;
                case 3: state_color = -10068992; break;
                case 4: state_color = -16761344; break;
                case 5: state_color = -16777150; break;
                case 6: state_color = -13626112; break;
                case 7: state_color = -10027008; break;
            }
        }
        else {
            switch (_state_cd) {
                case 1: state_color = -3089921; break;
                case 2: state_color = -4987396; break;
                case 3: state_color = -8014; break;
                case 4: state_color = -6035036; break;
                case 5: state_color = -8268550; break;
                case 6: state_color = -2763307; break;
                case 7: state_color = -410181; break;
            }
        }
        return state_color;
    }

    /**
     * Uses the same table as getStateColor(int); keep the two alike.
     */
    public static int getStateColorID(int _state_cd) {
        int state_color = 0;
        switch (_state_cd) {
            case 1: state_color = R.color.order_1; break;
            case 2: state_color = R.color.order_2; break;
            case 3: state_color = R.color.order_3; break;
            case 4: state_color = R.color.order_4; break;
            case 5: state_color = R.color.order_5; break;
            case 6: state_color = R.color.order_6; break;
            case 7: state_color = R.color.order_7; break;
            default: state_color = R.color.order_0; break;
        }
        return state_color;
    }

    public static int getStateBackgroundColor(int _state_cd, int _skin) {
        int state_color = 0;
        switch (_state_cd) {
            case 1: state_color = R.color.order_background_1; break;
            case 2: state_color = R.color.order_background_2; break;
            case 3: state_color = R.color.order_background_3; break;
            case 4: state_color = R.color.order_background_4; break;
            case 5: state_color = R.color.order_background_5; break;
            case 6: state_color = R.color.order_background_6; break;
            case 7: state_color = R.color.order_background_7; break;
            default: state_color = R.color.order_background_0; break;
        }
        return state_color;
    }

    /**
     * The literals are ARGB with full alpha 0xff. Cash (0) and every code without a case share one
     * color, so pay types 3 and up look like cash.
     */
    @ColorInt
    public static int getCustomerCostColor(int _customer_pay_type) {
        int colorID = 0;
        switch (_customer_pay_type) {
            case 0: colorID = 0xfff57f17; break;
            case 1: colorID = 0xff455ede; break;
            case 2: colorID = 0xff259b24; break;
            default: colorID = 0xfff57f17; break;
        }
        return colorID;
    }

    /**
     * Every SHOP_PAY_TYPE constant has a case, so the empty string comes back only for a constant
     * added without one. A null argument throws NullPointerException. The short and long variants
     * below follow the same rules.
     */
    public static String getShopPayTypeName(ObjOrder.SHOP_PAY_TYPE _pay_type){
        String strName = "";
        switch(_pay_type) {
            case CASH_POINT_PAYMENT:
                strName = "적립금";
                break;
            case CASH_PAYMENT:
                strName = "현장";
                break;
            case MILEAGE_POINT_PAYMENT:
                strName = "마일";
                break;
        }
        return strName;
    }

    public static String getShopPayTypeShortName(ObjOrder.SHOP_PAY_TYPE _pay_type){
        String strName = "";
        switch(_pay_type) {
            case CASH_POINT_PAYMENT:
                strName = "충";
                break;
            case CASH_PAYMENT:
                strName = "현";
                break;
            case MILEAGE_POINT_PAYMENT:
                strName = "P";
                break;
        }
        return strName;
    }

    public static String getShopPayTypeLongName(ObjOrder.SHOP_PAY_TYPE _pay_type){
        String strName = "";
        switch(_pay_type) {
            case CASH_POINT_PAYMENT:
                strName = "적립금 충전";
                break;
            case CASH_PAYMENT:
                strName = "현장 지급";
                break;
            case MILEAGE_POINT_PAYMENT:
                strName = "마일리지 충전";
                break;
        }
        return strName;
    }

    public static String getShopPayTypeName(int _shop_pay_type) {
        return getShopPayTypeName(SHOP_PAY_TYPE.fromOrdinal(_shop_pay_type));
    }

    public static String getShopPayTypeShortName(int _shop_pay_type) {
        return getShopPayTypeShortName(SHOP_PAY_TYPE.fromOrdinal(_shop_pay_type));
    }

    public static String getShopPayTypeLongName(int _shop_pay_type) {
        return getShopPayTypeLongName(SHOP_PAY_TYPE.fromOrdinal(_shop_pay_type));
    }

    /**
     * Takes the raw code, so unlike the int shop pay-type name lookups it never throws. Code 2 and
     * unknown codes share cost_type_2.
     */
    public static int getShopCostTypeBottomDrawableID(int _shop_pay_type) {
        int drawableID = 0;
        switch (_shop_pay_type) {
            case 0: drawableID = R.drawable.selector_main_order_cost_type_0;break;
            case 1: drawableID = R.drawable.selector_main_order_cost_type_1;break;
            default: drawableID = R.drawable.selector_main_order_cost_type_2;break;
        }
        return drawableID;
    }

    /**
     * States 0, 8 and 9 and unknown codes share shape_order_list_state_0.
     */
    public static int getStateDrawableID(int _state_cd) {
        int drawableID = 0;
        switch (_state_cd) {
            case 1: drawableID = R.drawable.shape_order_list_state_1; break;
            case 2: drawableID = R.drawable.shape_order_list_state_2; break;
            case 3: drawableID = R.drawable.shape_order_list_state_3; break;
            case 4: drawableID = R.drawable.shape_order_list_state_4; break;
            case 5: drawableID = R.drawable.shape_order_list_state_5; break;
            case 6: drawableID = R.drawable.shape_order_list_state_6; break;
            case 7: drawableID = R.drawable.shape_order_list_state_7; break;
            default: drawableID = R.drawable.shape_order_list_state_0; break;
        }
        return drawableID;
    }

    /**
     * Codes 8 and 9 and anything else map to state_error, even though ORDER_STATE has constants
     * for 8 and 9.
     */
    public static int getStateStringId(int _state_cd) {
        int stringid = 0;
        switch (_state_cd) {
            case 0: stringid = R.string.state_0; break;
            case 1: stringid = R.string.state_1; break;
            case 2: stringid = R.string.state_2; break;
            case 3: stringid = R.string.state_3; break;
            case 4: stringid = R.string.state_4; break;
            case 5: stringid = R.string.state_5; break;
            case 6: stringid = R.string.state_6; break;
            case 7: stringid = R.string.state_7; break;
            default: stringid = R.string.state_error; break;
        }
        return stringid;
    }

    /**
     * Every entry uses alpha 195 of 255 (0xC3), about 76% opacity. State 0 and unknown codes share
     * the last entry, so the starting value is never returned.
     */
    public static int getStateRGBColor(int _state_cd) {
        int colorID = 0xff000000;
        switch (_state_cd) {
            case 1: colorID = Color.argb(195, 69, 94, 222); break;
            case 2: colorID = Color.argb(195, 79, 195, 247); break;
            case 3: colorID = Color.argb(195, 245, 124, 0); break;
            case 4: colorID = Color.argb(195, 37, 155, 36); break;
            case 5: colorID = Color.argb(195, 2, 136, 209); break;
            case 6: colorID = Color.argb(195, 251, 192, 45); break;
            case 7: colorID = Color.argb(195, 196, 20, 17); break;
            case 0:
            default: colorID = Color.argb(195, 200, 74, 142); break;
        }
        return colorID;
    }

    // 매장 지급 방식
    public enum SHOP_PAY_TYPE {
        CASH_POINT_PAYMENT,             // 적립금 충전
        CASH_PAYMENT,                   // 현장 지급
        MILEAGE_POINT_PAYMENT,          // 마일리지 충전
        ;
        /**
         * The ordinals are the shop_cost_pay_type_cd codes 0, 1 and 2, so this order must stay.
         * fromOrdinal throws ArrayIndexOutOfBoundsException for any other code. The int overloads
         * of the shop pay-type name lookups therefore throw too.
         */
        private static SHOP_PAY_TYPE[] g_all_values = values();
        public static SHOP_PAY_TYPE fromOrdinal(int n) { return g_all_values[n]; }
    }

    /**
     * Read as an ORDER_STATE ordinal by the state checks, which throw unless it is 0 to 9.
     */
    @SerializedName("state_cd")
    public int state_cd;
    @SerializedName("state_flag")
    public int state_flag;

    @SerializedName("dpt_locate_crypt_x")
    public double dpt_locate_crypt_x;
    @SerializedName("dpt_locate_crypt_y")
    public double dpt_locate_crypt_y;
    @SerializedName("arv_locate_crypt_x")
    public double arv_locate_crypt_x;
    @SerializedName("arv_locate_crypt_y")
    public double arv_locate_crypt_y;

    /** The pickup and drop-off points as "x,y" text, the key that groups orders at one place. */
    public String getDpt_locate_coord() { return dpt_locate_crypt_x + "," + dpt_locate_crypt_y; }
    public String getArv_locate_coord() { return arv_locate_crypt_x + "," + arv_locate_crypt_y; }
    @SerializedName("date_2_ticks_sec")
    public int date_2_ticks_sec;
    @SerializedName("date_4_ticks_sec")
    public int date_4_ticks_sec;
    @SerializedName("date_5_ticks_sec")
    public int date_5_ticks_sec;
    @SerializedName("date_6_ticks_sec")
    public int date_6_ticks_sec;
    @SerializedName("order_distance")
    public int order_distance;

    /**
     * No setData overload writes this field; only initData resets it, so it survives copies from
     * packets and other orders.
     */
    public int bind_order_count = 0; // 모바일 내부의 데이터 처리의 편의를 위해 추가
    @SerializedName("bind_order_id")
    public long bind_order_id;
    @SerializedName("company_company_level_1_id")
    public int company_company_level_1_id;
    @SerializedName("company_company_level_2_id")
    public int company_company_level_2_id;

    @SerializedName("order_id")
    public long order_id;
    @SerializedName("order_num")
    public String order_num;
    @SerializedName("order_flag")
    public int order_flag;
    @SerializedName("driver_id")
    public int driver_id;
    @SerializedName("obtain_company_id")
    public int obtain_company_id;

    @SerializedName("customer_request_option")
    public int customer_request_option;                 // 고객 요청 사항
    @SerializedName("customer_request_time")
    public int customer_request_time;
    @SerializedName("shop_request_option")
    public int shop_request_option;                     // 매장 요청 사항
    @SerializedName("shop_request_time")
    public int shop_request_time;
    @SerializedName("shop_request_memo")
    public String shop_request_memo;
    @SerializedName("company_id")
    public int company_id;                              // 업체 아이디
    @SerializedName("order_type_cd")
    public int order_type_cd;                           // 오더종류

    @SerializedName("shop_cost")
    public int shop_cost;
    @SerializedName("shop_cost_tax_amount")
    public int shop_cost_tax_amount;
    /**
     * Holds a SHOP_PAY_TYPE ordinal, 0 to 2.
     */
    @SerializedName("shop_cost_pay_type_cd")
    public int shop_cost_pay_type_cd;
    @SerializedName("shop_order_fee")
    public int shop_order_fee;
    @SerializedName("shop_cost_company_support_amount")
    public int shop_cost_company_support_amount;
    @SerializedName("shop_cost_company_take_amount")
    public int shop_cost_company_take_amount;

    @SerializedName("customer_cost")
    public int customer_cost;
    @SerializedName("customer_cost_tax_amount")
    public int customer_cost_tax_amount;
    /**
     * Holds a CUSTOMER_PAY_TYPE value, not an ordinal.
     */
    @SerializedName("customer_pay_type_cd")
    public int customer_pay_type_cd;
    @SerializedName("customer_pay_step_memo")
    public String customer_pay_step_memo;

    @SerializedName("driver_order_fee")
    public int driver_order_fee;
    @SerializedName("driver_order_flag")
    public int driver_order_flag;
    @SerializedName("driver_shop_cost_discount_amount")
    public int driver_shop_cost_discount_amount;

    @SerializedName("dpt_locate_memo")
    public String dpt_locate_memo;
    @SerializedName("dpt_person_tel_num")
    public String dpt_person_tel_num;
    @SerializedName("arv_locate_memo")
    public String arv_locate_memo;
    @SerializedName("arv_person_memo")
    public String arv_person_memo;
    @SerializedName("arv_person_tel_num")
    public String arv_person_tel_num;

    @SerializedName("extra_flag")
    public int extra_flag;
    @SerializedName("locate_route_count")
    public int locate_route_count;

    public int delay_count;

    @SerializedName("call_num")
    public String call_num = "";                        // 매장 연락처

    @SerializedName("shop_name")
    public String shop_name = "";
    @SerializedName("customer_name")
    public String customer_name = "";
    @SerializedName("customer_additional_cost")
    public int customer_additional_cost = 0;
    @SerializedName("customer_additional_cost_flag")
    public int customer_additional_cost_flag = 0;
    @SerializedName("customer_additional_cost_memo")
    public String customer_additional_cost_memo = "";
    @SerializedName("dpt_locate_name")
    public String dpt_locate_name = "";
    @SerializedName("dpt_locate_address")
    public String dpt_locate_address = "";
    @SerializedName("dpt_locate_alternative_address")
    public String dpt_locate_alternative_address = "";
    @SerializedName("arv_locate_name")
    public String arv_locate_name = "";
    @SerializedName("arv_locate_address")
    public String arv_locate_address = "";
    @SerializedName("arv_locate_alternative_address")
    public String arv_locate_alternative_address = "";

    @SerializedName("shop_cost_fast_amount")
    public int shop_cost_fast_amount = 0; // 빠른정산 - 추가 정산 비용
    @SerializedName("shop_cost_fast_time")
    public int shop_cost_fast_time = 0; // 바로 지급 시간

    @SerializedName("order_biz_date")
    public int order_biz_date = 0;
    @SerializedName("assign_step")
    public int assign_step = 0;
    @SerializedName("assign_step_data")
    public int assign_step_data = 0;

    public int order_click_lock_sec = 0; // 목록/지도뷰에서 마지막 선택시 시간
    public int receive_date_time_sec = 0; // 푸시 수신 시간 (초)
    public int  passMin = 0; // 경과된 분
    public int date2to6 = 0; // 접수, 픽업, 완료 과정에서 걸린 총시간 (분)
    public float dptDistance = 0.0F;
    public float arvDistance = 0.0F;

    /**
     * Starts at -1, which no measured distance can be, so an unset value is told apart from a real
     * 0. The same holds for arv_distance.
     */
    public float my_distance = -1.f; // 내 위치로부터의 거리
    public float arv_distance = -1.f; // 배송 오더의 배달지 거리

    public boolean m_is_reorder = false;
    public boolean m_is_sound_play = true;
    public boolean m_is_blink = false;
    public boolean m_is_sel_pack_order = false;
    public boolean isAutoAssign = false;
    public boolean m_is_del = false;

    public boolean isReOrder() { return m_is_reorder; }
    public boolean isSoundPlay() { return m_is_sound_play; }
    /**
     * True exactly when bit 0x2 is set, the same bit as DRIVER_ORDER_FLAG.IS_FORCED. The "0 <"
     * test works because the masked result can only be 0 or 2.
     */
    public boolean isFlagCompanyBaechaOrder() { return 0 < (driver_order_flag & ObjOrder.FLAG_IMMEDIACY_BAECHA); }

    /**
     * Resets the order fields to zero or empty strings. The local view fields (distances, m_is_
     * flags, order_click_lock_sec, passMin, date2to6) are not touched.
     */
    public void initData() {
        order_id = 0;                           // 서버 데이터 연동 성공시 사용
        order_num = "";                         // 서버 발번호

        order_flag = 0;
        order_type_cd = 0;                      // 오더종류. 0:일반오더,
        state_cd = 0;                           // 현재상태
        state_flag = 0;                         // 주문프로세스에 나타나지 않는 특수목적 플래그
        driver_id = 0;                          // 오더 담당 기사아이디. 미배차:0, 배차:배정기사아이디

        company_company_level_1_id = 0;         // 오더를 생성한 사업자 아이디
        company_company_level_2_id = 0;         // 오더 생성한 사업자 소속사 아이디
        company_id = 0;                         // 오더를 생성한 앱유저가 소속한 소속사 아이디

        bind_order_id = 0;                      // 묶음결합번호
        obtain_company_id = 0;                  // 대행으로 배차 받은 소속사 아이디

        call_num = "";                          // 매장 연락처
        shop_name = "";                         // 매장명
        customer_name = "";                     // 수령인

        shop_request_option = 0;                // 매장 요청 옵션타입
        shop_request_time = 0;                  // 매장 요청시간 (초)
        shop_request_memo = "";                 // 매장 요청
        customer_request_option = 0;            // 고객 요청 타입
        customer_request_time = 0;              // 고객 요청시간 (초)

        shop_cost = 0;                          // 매장 지급 비용
        shop_cost_tax_amount = 0;               // 매장 지급 세금
        shop_cost_pay_type_cd = 0;              // 매장 지급 방식.  0:적립금 차감, 1:현장지급, 2: 마일리지 차감
        shop_order_fee = 0;                     // 매장등록수수료
        shop_cost_company_support_amount = 0;   // 사업자(회사) 보조금

        customer_cost = 0;                      // 고객결제금액
        customer_additional_cost = 0;           // 고객 추가 금액
        customer_additional_cost_flag = 0;      // 1[대납처리], 2[지급받음], 4[미지급동의]
        customer_additional_cost_memo = "";      // 사유
        customer_cost_tax_amount = 0;           // 고객결제 세금
        customer_pay_type_cd = 0;               // 고객결제. 0:현금, 1:카드, 2:선불, 3:후불, 4:착불, 11:계좌이체, 12:가상계좌, 21:네이버페이, 22:카카오페이, 31:바오킴페이
        customer_pay_step_memo = "";            // 고객결제 진행상태 메모

        driver_order_fee = 0;                   // 기사 수수료
        driver_shop_cost_discount_amount = 0;   // 배달기사 적립금 차감 금액

        dpt_locate_name = "";                   // 출발지 장소명
        dpt_locate_address = "";                // 출발지 주소명
        dpt_locate_alternative_address = "";    // 출발지 대체 주소명
        dpt_locate_crypt_x = 0;                 // 출발지 X좌표.
        dpt_locate_crypt_y = 0;                 // 출발지 Y좌표.
        dpt_locate_memo = "";                   // 출발지 추가 주소
        dpt_person_tel_num = "";                // 출발지 연락처

        arv_locate_name = "";                   // 도착지 장소명
        arv_locate_address = "";                // 도착지 주소명
        arv_locate_alternative_address = "";    // 도착지 대체 주소명
        arv_locate_crypt_x = 0;                 // 도착지 X좌표.
        arv_locate_crypt_y = 0;                 // 도착지 Y좌표.
        arv_locate_memo = "";                   // 도착지 추가 주소
        arv_person_memo = "";                   // 도착지 연락처 추가 메모
        arv_person_tel_num = "";                // 도착지 연락처

        date_2_ticks_sec = 0;                   // 매장 확정시간
        date_4_ticks_sec = 0;                   // 배차 시간
        date_5_ticks_sec = 0;                   // 픽업 시간
        date_6_ticks_sec = 0;                   // 완료 시간

        locate_route_count = 0;                 // 경유지 수
        order_distance = 0;                     // 출발지 도착지 사이의 거리

        extra_flag = 0;                         // 배달기사 앱에서 서비스별 설정내용
        driver_order_flag = 0;                  // 배달기사 앱에서 서비스별 활용할 값
        shop_cost_company_take_amount = 0;
        delay_count = 0;                        // 오더의 지연 횟수
        bind_order_count = 0;

        shop_cost_fast_amount = 0;
        shop_cost_fast_time = 0;

        order_biz_date = 0;
        assign_step = 0;
        assign_step_data = 0;
        isAutoAssign = false;

    }

    /**
     * Copies the order fields from another order, and a null source is a no-op. String fields are
     * assigned by reference. Not copied are delay_count, bind_order_count, order_biz_date,
     * isAutoAssign and the local fields from order_click_lock_sec down, so the target keeps its
     * own view state.
     */
    public void setData(ObjOrder _src) {
        if( null==_src) { return; }

        order_id = _src.order_id;                           // 서버 데이터 연동 성공시 사용
        order_type_cd = _src.order_type_cd;                 // 오더종류. 0:일반오더,
        order_flag = _src.order_flag;
        order_num = _src.order_num;                         // 서버 발번호
        state_cd = _src.state_cd;                           // 현재상태
        state_flag = _src.state_flag;                       // 주문프로세스에 나타나지 않는 특수목적 플래그
        driver_id = _src.driver_id;                         // 오더 담당 기사아이디. 미배차:0, 배차:배정기사아이디

        company_company_level_1_id = _src.company_company_level_1_id;// 오더를 생성한 사업자 아이디
        company_company_level_2_id = _src.company_company_level_2_id;// 오더를 생성한 사업자 소속사 아이디
        company_id = _src.company_id;                            // 오더를 생성한 앱유저가 소속한 소속사 아이디

        bind_order_id = _src.bind_order_id;               // 묶음결합번호
        obtain_company_id = _src.obtain_company_id;                    // 대행으로 배차 받은 소속사 아이디

        call_num = _src.call_num;                           // 매장 연락처
        shop_name = _src.shop_name;                         // 매장명
        customer_name = _src.customer_name;                 // 수령인
        shop_request_option = _src.shop_request_option;     // 매장 요청 옵션타입
        shop_request_time = _src.shop_request_time;         // 매장 요청시간 (초)
        customer_request_option = _src.customer_request_option;// 고객 요청 타입
        customer_request_time = _src.customer_request_time; // 고객 요청시간 (초)

        shop_cost = _src.shop_cost;                         // 매장 지급 비용
        shop_cost_pay_type_cd = _src.shop_cost_pay_type_cd; // 매장 지급 방식.  0:적립금 차감, 1:현장지급, 2: 마일리지 차감
        shop_cost_tax_amount = _src.shop_cost_tax_amount;   // 매장 지급 비용 세금 금액
        shop_order_fee = _src.shop_order_fee;               // 매장 지급 수수료
        shop_cost_company_support_amount = _src.shop_cost_company_support_amount;// 회사 수수료 지원 금액

        customer_cost = _src.customer_cost;                 // 고객결제금액
        customer_additional_cost = _src.customer_additional_cost;// 고객 추가 금액
        customer_additional_cost_flag = _src.customer_additional_cost_flag;// 1[대납처리], 2[지급받음], 4[미지급동의]
        customer_additional_cost_memo = _src.customer_additional_cost_memo;// 사유
        customer_cost_tax_amount = _src.customer_cost_tax_amount; // 고객결제 세금
        customer_pay_type_cd = _src.customer_pay_type_cd;   // 고객결제. 0:현금, 1:카드, 2:선불, 3:후불, 4:착불, 11:계좌이체, 12:가상계좌, 21:네이버페이, 22:카카오페이, 31:바오킴페이
        customer_pay_step_memo = _src.customer_pay_step_memo; // 고객결제 진행상태 메모

        driver_order_fee = _src.driver_order_fee;           // 기사 수수료
        driver_shop_cost_discount_amount = _src.driver_shop_cost_discount_amount;// 배달기사 적립금 차감 금액

        dpt_locate_name = _src.dpt_locate_name;             // 출발지 장소명
        dpt_locate_address = _src.dpt_locate_address;       // 출발지 주소명
        dpt_locate_alternative_address = _src.dpt_locate_alternative_address;// 출발지 대체 주소명
        dpt_locate_crypt_x = _src.dpt_locate_crypt_x;       // 출발지 X좌표.
        dpt_locate_crypt_y = _src.dpt_locate_crypt_y;       // 출발지 Y좌표.
        dpt_locate_memo = _src.dpt_locate_memo;             // 출발지 추가 주소
        shop_request_memo = _src.shop_request_memo;         // 매장요청메모

        dpt_person_tel_num = _src.dpt_person_tel_num;       // 출발지 연락처

        arv_locate_name = _src.arv_locate_name;             // 도착지 장소명
        arv_locate_address = _src.arv_locate_address;       // 도착지 주소명
        arv_locate_alternative_address = _src.arv_locate_alternative_address;// 도착지 대체 주소명
        arv_locate_crypt_x = _src.arv_locate_crypt_x;       // 도착지 X좌표.
        arv_locate_crypt_y = _src.arv_locate_crypt_y;       // 도착지 Y좌표.
        arv_locate_memo = _src.arv_locate_memo;             // 도착지 추가 주소
        arv_person_memo = _src.arv_person_memo;             // 도착지 연락처 추가 메모
        arv_person_tel_num = _src.arv_person_tel_num;       // 도착지 연락처

        date_2_ticks_sec = _src.date_2_ticks_sec;           // 매장 확정시간
        date_4_ticks_sec = _src.date_4_ticks_sec;           // 배차 시간
        date_5_ticks_sec = _src.date_5_ticks_sec;           // 픽업 시간
        date_6_ticks_sec = _src.date_6_ticks_sec;           // 완료 시간

        locate_route_count = _src.locate_route_count;       // 경유지 수
        order_distance = _src.order_distance;               // 출발지 도착지 사이의 거리

        extra_flag = _src.extra_flag;                               // 배달기사 앱에서 서비스별 설정내용
        driver_order_flag = _src.driver_order_flag;                 // 배달기사 앱에서 서비스별 활용할 값

        // 배달기사 정보 옵션 처리
        shop_cost_company_take_amount = _src.shop_cost_company_take_amount;

        shop_cost_fast_amount = _src.shop_cost_fast_amount;
        shop_cost_fast_time = _src.shop_cost_fast_time;

        assign_step = _src.assign_step;
        assign_step_data = _src.assign_step_data;
    }

    /**
     * Copies the packet field by field, with a null packet leaving the object unchanged. call_num
     * is always cleared rather than read from the packet. The three reserved ints carry, in order,
     * shop_cost_company_take_amount, shop_cost_fast_amount and shop_cost_fast_time, and
     * m_locate_distance lands in order_distance. Keep this mapping in step with the packet sender.
     * delay_count, bind_order_count, order_biz_date, isAutoAssign and the local display fields
     * keep their values.
     */
    public void setData(ProtocolSyncDriverApp.PK_ORDER_ADD _packet) {
        if(null==_packet) { return; }
        order_id = _packet.m_order_id;                           // 서버 데이터 연동 성공시 사용
        order_num = _packet.m_order_num;                         // 서버 발번호
        order_flag = _packet.m_order_flag;
        order_type_cd = _packet.m_order_type_cd;                 // 오더종류. 0:일반오더,
        state_cd = _packet.m_state_cd;                           // 현재상태
        state_flag = _packet.m_state_flag;                       // 주문프로세스에 나타나지 않는 특수목적 플래그
        driver_id = _packet.m_driver_id;                         // 오더 담당 기사아이디. 미배차:0, 배차:배정기사아이디

        company_company_level_1_id = _packet.m_company_company_level_1_id;// 오더를 생성한 사업자 아이디
        company_company_level_2_id = _packet.m_company_company_level_2_id;// 오더를 생성한 사업자 소속사 아이디
        company_id = _packet.m_company_id;                            // 오더를 생성한 앱유저가 소속한 소속사 아이디

        bind_order_id = _packet.m_bind_order_id;               // 묶음결합번호
        obtain_company_id = _packet.m_obtain_company_id;                    // 대행으로 배차 받은 소속사 아이디

        call_num = "";                           // 매장 연락처 (빈 값으로 내림)
        shop_name = _packet.m_shop_name;                         // 매장명
        customer_name = _packet.m_customer_name;                 // 수령인
        shop_request_option = _packet.m_shop_request_option;     // 매장 요청 옵션타입
        shop_request_time = _packet.m_shop_request_time;         // 매장 요청시간 (초)
        shop_request_memo = _packet.m_shop_request_memo;         // 매장요청메모
        customer_request_option = _packet.m_customer_request_option;// 고객 요청 타입
        customer_request_time = _packet.m_customer_request_time; // 고객 요청시간 (초)

        shop_cost = _packet.m_shop_cost;                         // 매장 지급 비용
        shop_cost_tax_amount = _packet.m_shop_cost_tax_amount;   // 매장 지급 비용 세금 금액
        shop_cost_pay_type_cd = _packet.m_shop_cost_pay_type_cd; // 매장 지급 방식.  0:적립금 차감, 1:현장지급, 2: 마일리지 차감
        shop_order_fee = _packet.m_shop_order_fee;               // 매장 지급 수수료
        shop_cost_company_support_amount = _packet.m_shop_cost_company_support_amount;// 회사 수수료 지원 금액

        customer_cost = _packet.m_customer_cost;                 // 고객결제금액
        customer_additional_cost = _packet.m_customer_additional_cost;// 고객 추가 금액
        customer_additional_cost_flag = _packet.m_customer_additional_cost_flag;// 1[대납처리], 2[지급받음], 4[미지급동의]
        customer_additional_cost_memo = _packet.m_customer_additional_cost_memo;// 사유
        customer_cost_tax_amount = _packet.m_customer_cost_tax_amount; // 고객결제 세금
        customer_pay_type_cd = _packet.m_customer_pay_type_cd;   // 고객결제. 0:현금, 1:카드, 2:선불, 3:후불, 4:착불, 11:계좌이체, 12:가상계좌, 21:네이버페이, 22:카카오페이, 31:바오킴페이
        customer_pay_step_memo = _packet.m_customer_pay_step_memo; // 고객결제 진행상태 메모

        driver_order_fee = _packet.m_driver_order_fee;           // 기사 수수료
        driver_shop_cost_discount_amount = _packet.m_driver_shop_cost_discount_amount;// 배달기사 적립금 차감 금액

        dpt_locate_name = _packet.m_dpt_locate_name;             // 출발지 장소명
        dpt_locate_address = _packet.m_dpt_locate_address;       // 출발지 주소명
        dpt_locate_alternative_address = _packet.m_dpt_locate_alternative_address;// 출발지 대체 주소명
        dpt_locate_crypt_x = _packet.m_dpt_locate_crypt_x;       // 출발지 X좌표.
        dpt_locate_crypt_y = _packet.m_dpt_locate_crypt_y;       // 출발지 Y좌표.
        dpt_locate_memo = _packet.m_dpt_locate_memo;             // 출발지 추가 주소

        dpt_person_tel_num = _packet.m_dpt_person_tel_num;       // 출발지 연락처

        arv_locate_name = _packet.m_arv_locate_name;             // 도착지 장소명
        arv_locate_address = _packet.m_arv_locate_address;       // 도착지 주소명
        arv_locate_alternative_address = _packet.m_arv_locate_alternative_address;// 도착지 대체 주소명
        arv_locate_crypt_x = _packet.m_arv_locate_crypt_x;       // 도착지 X좌표.
        arv_locate_crypt_y = _packet.m_arv_locate_crypt_y;       // 도착지 Y좌표.
        arv_locate_memo = _packet.m_arv_locate_memo;             // 도착지 추가 주소
        arv_person_memo = _packet.m_arv_person_memo;             // 도착지 연락처 추가 메모
        arv_person_tel_num = _packet.m_arv_person_tel_num;       // 도착지 연락처

        date_2_ticks_sec = _packet.m_date_2_ticks_sec;           // 매장 확정시간
        date_4_ticks_sec = _packet.m_date_4_ticks_sec;           // 배차 시간
        date_5_ticks_sec = _packet.m_date_5_ticks_sec;           // 픽업 시간
        date_6_ticks_sec = _packet.m_date_6_ticks_sec;           // 완료 시간

        locate_route_count = _packet.m_locate_route_count;       // 경유지 수
        order_distance = _packet.m_locate_distance;               // 출발지 도착지 사이의 거리

        extra_flag = _packet.m_extra_flag;                               // 배달기사 앱에서 서비스별 설정내용
        driver_order_flag = _packet.m_driver_order_flag;                 // 배달기사 앱에서 서비스별 활용할 값

        // 배달기사 정보 옵션 처리
        shop_cost_company_take_amount = _packet.m_reserved_field_int_0;
        // 빠른정산
        shop_cost_fast_amount = _packet.m_reserved_field_int_1;
        shop_cost_fast_time = _packet.m_reserved_field_int_2;
        assign_step = _packet.m_assign_step;
        assign_step_data = _packet.m_assign_step_data;
    }
    /**
     * Uses the same mapping as the PK_ORDER_ADD overload, including the cleared call_num and the
     * reserved-field slots. Change the two together.
     */
    public void setData(ProtocolSyncDriverApp.PK_SERVER_BAECHA_ASSIGN _packet) {
        if(null==_packet) { return; }
        order_id = _packet.m_order_id;                           // 서버 데이터 연동 성공시 사용
        order_num = _packet.m_order_num;                         // 서버 발번호
        order_flag = _packet.m_order_flag;
        order_type_cd = _packet.m_order_type_cd;                 // 오더종류. 0:일반오더,
        state_cd = _packet.m_state_cd;                           // 현재상태
        state_flag = _packet.m_state_flag;                       // 주문프로세스에 나타나지 않는 특수목적 플래그
        driver_id = _packet.m_driver_id;                         // 오더 담당 기사아이디. 미배차:0, 배차:배정기사아이디

        company_company_level_1_id = _packet.m_company_company_level_1_id;// 오더를 생성한 사업자 아이디
        company_company_level_2_id = _packet.m_company_company_level_2_id;// 오더를 생성한 사업자 소속사 아이디
        company_id = _packet.m_company_id;                            // 오더를 생성한 앱유저가 소속한 소속사 아이디

        bind_order_id = _packet.m_bind_order_id;               // 묶음결합번호
        obtain_company_id = _packet.m_obtain_company_id;                    // 대행으로 배차 받은 소속사 아이디

        call_num = "";                           // 매장 연락처
        shop_name = _packet.m_shop_name;                         // 매장명
        customer_name = _packet.m_customer_name;                 // 수령인
        shop_request_option = _packet.m_shop_request_option;     // 매장 요청 옵션타입
        shop_request_time = _packet.m_shop_request_time;         // 매장 요청시간 (초)
        customer_request_option = _packet.m_customer_request_option;// 고객 요청 타입
        customer_request_time = _packet.m_customer_request_time; // 고객 요청시간 (초)

        shop_cost = _packet.m_shop_cost;                         // 매장 지급 비용
        shop_cost_tax_amount = _packet.m_shop_cost_tax_amount;   // 매장 지급 비용 세금 금액
        shop_cost_pay_type_cd = _packet.m_shop_cost_pay_type_cd; // 매장 지급 방식.  0:적립금 차감, 1:현장지급, 2: 마일리지 차감
        shop_order_fee = _packet.m_shop_order_fee;               // 매장 지급 수수료
        shop_cost_company_support_amount = _packet.m_shop_cost_company_support_amount;// 회사 수수료 지원 금액

        customer_cost = _packet.m_customer_cost;                 // 고객결제금액
        customer_additional_cost = _packet.m_customer_additional_cost;// 고객 추가 금액
        customer_additional_cost_flag = _packet.m_customer_additional_cost_flag;// 1[대납처리], 2[지급받음], 4[미지급동의]
        customer_additional_cost_memo = _packet.m_customer_additional_cost_memo;// 사유
        customer_cost_tax_amount = _packet.m_customer_cost_tax_amount; // 고객결제 세금
        customer_pay_type_cd = _packet.m_customer_pay_type_cd;   // 고객결제. 0:현금, 1:카드, 2:선불, 3:후불, 4:착불, 11:계좌이체, 12:가상계좌, 21:네이버페이, 22:카카오페이, 31:바오킴페이
        customer_pay_step_memo = _packet.m_customer_pay_step_memo; // 고객결제 진행상태 메모

        driver_order_fee = _packet.m_driver_order_fee;           // 기사 수수료
        driver_shop_cost_discount_amount = _packet.m_driver_shop_cost_discount_amount;// 배달기사 적립금 차감 금액

        dpt_locate_name = _packet.m_dpt_locate_name;             // 출발지 장소명
        dpt_locate_address = _packet.m_dpt_locate_address;       // 출발지 주소명
        dpt_locate_alternative_address = _packet.m_dpt_locate_alternative_address;// 출발지 대체 주소명
        dpt_locate_crypt_x = _packet.m_dpt_locate_crypt_x;       // 출발지 X좌표.
        dpt_locate_crypt_y = _packet.m_dpt_locate_crypt_y;       // 출발지 Y좌표.
        dpt_locate_memo = _packet.m_dpt_locate_memo;             // 출발지 추가 주소
        shop_request_memo = _packet.m_shop_request_memo;         // 매장요청메모

        dpt_person_tel_num = _packet.m_dpt_person_tel_num;       // 출발지 연락처

        arv_locate_name = _packet.m_arv_locate_name;             // 도착지 장소명
        arv_locate_address = _packet.m_arv_locate_address;       // 도착지 주소명
        arv_locate_alternative_address = _packet.m_arv_locate_alternative_address;// 도착지 대체 주소명
        arv_locate_crypt_x = _packet.m_arv_locate_crypt_x;       // 도착지 X좌표.
        arv_locate_crypt_y = _packet.m_arv_locate_crypt_y;       // 도착지 Y좌표.
        arv_locate_memo = _packet.m_arv_locate_memo;             // 도착지 추가 주소
        arv_person_memo = _packet.m_arv_person_memo;             // 도착지 연락처 추가 메모
        arv_person_tel_num = _packet.m_arv_person_tel_num;       // 도착지 연락처

        date_2_ticks_sec = _packet.m_date_2_ticks_sec;           // 매장 확정시간
        date_4_ticks_sec = _packet.m_date_4_ticks_sec;           // 배차 시간
        date_5_ticks_sec = _packet.m_date_5_ticks_sec;           // 픽업 시간
        date_6_ticks_sec = _packet.m_date_6_ticks_sec;           // 완료 시간

        locate_route_count = _packet.m_locate_route_count;       // 경유지 수
        order_distance = _packet.m_locate_distance;               // 출발지 도착지 사이의 거리

        extra_flag = _packet.m_extra_flag;                               // 배달기사 앱에서 서비스별 설정내용
        driver_order_flag = _packet.m_driver_order_flag;                 // 배달기사 앱에서 서비스별 활용할 값

        // 배달기사 정보 옵션 처리
        shop_cost_company_take_amount = _packet.m_reserved_field_int_0;

        // 빠른정산
        shop_cost_fast_amount = _packet.m_reserved_field_int_1;
        shop_cost_fast_time = _packet.m_reserved_field_int_2;
        assign_step = _packet.m_assign_step;
        assign_step_data = _packet.m_assign_step_data;
    }

    /**
     * Only order_id is taken from the run response; every other field keeps its value.
     */
    public void setData(ProtocolSyncDriverApp.PK_ORDER_RUN_RES _packet) {
        if(null==_packet) { return; }
        order_id = _packet.m_order_id;                           // 서버 데이터 연동 성공시 사용
    }

    public boolean isCheckPayTypeOrder(ObjCompanyList _share_company_list) {
        // Only orders in STATE_2 are filtered. Any other state, or a null list, returns true. The
        // first list item whose company_id matches decides alone, and a company absent from the
        // list returns true. Pay types other than 0, 1 and 2 are never hidden. This compares the
        // ordinal directly, so an out-of-range state_cd does not throw here.
        if( null==_share_company_list || ObjOrder.ORDER_STATE.STATE_2.ordinal() != state_cd ) { return true; }
        for(ObjCompanyList.Item item : _share_company_list.getList()) {
            if(company_id == item.company_id ) {
                switch (customer_pay_type_cd) {
                    case 0:
                    {
                        // 사업자 설정에 따른 [현금결제 오더 보지않기] 설정을 체크한다.
                        if( 0 < (item.share_config_flag & ObjCompanyList.CUSTOMER_PAY_TYPE_0_IS_HIDE)) { return false; }
                    }
                    break;
                    case 1:
                    {
                        // 사업자 설정에 따른 [카드결제 오더 보지않기] 설정을 체크한다.
                        if( 0 < (item.share_config_flag & ObjCompanyList.CUSTOMER_PAY_TYPE_1_IS_HIDE)) { return false; }
                    }
                    break;
                    case 2:
                    {
                        // 사업자 설정에 따른 [선불 오더 보지않기] 설정을 체크한다.
                        if( 0 < (item.share_config_flag & ObjCompanyList.CUSTOMER_PAY_TYPE_2_IS_HIDE)) { return false; }
                    }
                    break;
                }
                return true;
            }
        }
        return true;
    }

    /**
     * Orders created by, or obtained by, the driver's company pass first. Otherwise a share item
     * for the creating company must carry ALLOW_OBTAIN_COMPANY_SHARE_JASA_ORDER_VIEW. The loop
     * keeps going past matching items without that bit, so any one matching item with it is
     * enough. With a null list only the first two checks apply.
     */
    public boolean isMyOrder(int _driver_company_id, ObjCompanyList _share_company_list) {
        // 내 소속사 오더
        if(company_id == _driver_company_id) { return true; }
        if(obtain_company_id == _driver_company_id) { return true; }
        // 공유 소속사 오더를 볼 수 있는 권한 확인
        if( null != _share_company_list ) {
            for(ObjCompanyList.Item item : _share_company_list.getList()) {
                if(company_id == item.company_id ) {
                    if( 0 < (item.share_config_flag & ObjCompanyList.ALLOW_OBTAIN_COMPANY_SHARE_JASA_ORDER_VIEW )) { return true; }
                }
            }
        }
        return false;
    }

    /**
     * An order whose order_id equals bind_order_id is never a sub-order. Example: with
     * bind_order_id 100, order 100 gives false and order 101 gives true. A bind_order_id of 0
     * always gives false.
     */
    public boolean isPackSubOrder() { return ( 0L < bind_order_id && order_id != bind_order_id ); }

    /**
     * True only for STATE_2. STATE_2 also counts as a wait order in isWaitOrder.
     */
    public boolean isAcceptOrder() {
        boolean isFlag = false;
        isFlag = ( ORDER_STATE.STATE_2 == ORDER_STATE.fromOrdinal(state_cd) ) ? true : false;
        return isFlag;
    }

    public boolean isRemoveOrder() {
        // True for states 0, 1, 7, 8 and 9, that is, everything outside 2 to 6. Like the checks it
        // calls, it throws for codes outside the enum.
        return !isAcceptOrder() && !isRunningOrder() && !isDoneOrder();
    }

    /**
     * True only for STATE_3.
     */
    public boolean isAssignOrder() { return ( ORDER_STATE.STATE_3 == ORDER_STATE.fromOrdinal(state_cd) ) ? true : false; }

    /**
     * True for STATE_4 and STATE_5.
     */
    public boolean isConfimOrder() {
        boolean is_flag = false;
        switch (ORDER_STATE.fromOrdinal(state_cd)) {
            case STATE_4:
            case STATE_5:
                is_flag = true;
                break;
            default:
                is_flag = false;
                break;
        }
        return is_flag;
    }
    /**
     * True for states 3, 4 and 5. This overlaps isConfimOrder (4 and 5) and isBaechaOrder (3 and
     * 4).
     */
    public boolean isRunningOrder() {
        boolean is_flag = false;
        switch (ORDER_STATE.fromOrdinal(state_cd)) {
            case STATE_3: // 배차
            case STATE_4:
            case STATE_5:
                is_flag = true;
                break;
            default:
                is_flag = false;
                break;
        }
        return is_flag;
    }
    public boolean isDoneOrder() { return ( ORDER_STATE.STATE_6 == ORDER_STATE.fromOrdinal(state_cd) ) ? true : false; }
    public boolean isCancelOrder() { return ( ORDER_STATE.STATE_7 == ORDER_STATE.fromOrdinal(state_cd) ) ? true : false; }
    /**
     * True for every state from 2 through 6. States 0, 1, 7, 8 and 9 are excluded.
     */
    public boolean isCountingOrder() {
        boolean is_flag = false;
        switch (ORDER_STATE.fromOrdinal(state_cd)) {
            case STATE_2:
            case STATE_3:
            case STATE_4:
            case STATE_5:
            case STATE_6:
                is_flag = true;
                break;
            default:
                is_flag = false;
                break;
        }
        return is_flag;
    }
    /**
     * True for STATE_3 and STATE_4 only, so a picked-up order in STATE_5 is excluded.
     */
    public boolean isBaechaOrder() {
        boolean is_flag = false;
        switch (ORDER_STATE.fromOrdinal(state_cd)) {
            case STATE_3:
            case STATE_4:
                is_flag = true;
                break;
            default:
                is_flag = false;
                break;
        }
        return is_flag;
    }
    /**
     * True for states 0, 1 and 2.
     */
    public boolean isWaitOrder() {
        boolean is_flag = false;
        switch (ORDER_STATE.fromOrdinal(state_cd)) {
            case STATE_0:
            case STATE_1:
            case STATE_2:// 배차요청
                is_flag = true;
                break;
            default:
                is_flag = false;
                break;
        }
        return is_flag;
    }
}
