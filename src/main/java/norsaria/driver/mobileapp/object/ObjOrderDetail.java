/*
 * Holds one order's detail as a flat set of public fields that Gson maps to and from JSON using
 * the key in each @SerializedName annotation. An instance is filled in one of three ways: by Gson
 * directly, by setData from another ObjOrderDetail, or by setData from an OrderModel.OrderDetail,
 * whose getters feed the same fields. initData puts most fields back to zero or empty strings so
 * one instance can be reused. isCustomerCostZeroCheck reads only customer_pay_type_cd and
 * customer_cost, so its answer depends on whichever of those paths last wrote them. Neither
 * setData nor initData touches every field, so fields outside their lists keep older values across
 * calls.
 */
package norsaria.driver.mobileapp.object;

import com.google.gson.annotations.SerializedName;

import norsaria.driver.mobileapp.model.OrderModel;

/**
 * Mutable holder with no explicit constructor, so Java supplies the default one, which runs the
 * field initializers below: a new instance starts with empty strings and zeros for the initialized
 * fields and null for the String fields declared without a value.
 */
public class ObjOrderDetail {
    /**
     * Resets the fields assigned below to 0 or an empty string; any field not named here, such as
     * done_time, extern_data_string, accident_memo or the req_locate group, keeps its current
     * value. Strings are set to "" rather than null, so these fields can be read with String
     * methods right after a reset.
     */
    public void initData(){
        order_id = 0;
        order_num = "";
        order_type_cd = 0;
        order_flag = 0;
        state_cd = 0;
        state_flag = 0;
        company_company_level_1_id = 0;
        company_company_level_2_id = 0;
        owner_company_id = 0;
        company_id = 0;
        bind_order_id = 0;
        call_num = "";
        shop_id = 0;
        shop_name = "";
        customer_name = "";
        shop_request_option = 0;
        shop_request_time = 0;
        shop_request_memo = "";
        customer_request_option = 0;
        customer_request_time = 0;
        customer_request_memo = "";
        shop_cost = 0;
        shop_cost_tax_amount = 0;
        shop_cost_pay_type_cd = 0;
        shop_cost_company_support_amount = 0;
        customer_cost = 0;
        customer_additional_cost = 0;
        customer_additional_cost_flag = 0;
        customer_additional_cost_memo = "";
        customer_cost_tax_amount = 0;
        customer_cost_tax_free_object_amount = 0;
        customer_pay_type_cd = 0;
        customer_pay_step = 0;
        shop_order_fee = 0;
        driver_order_fee = 0;
        driver_shop_cost_discount_amount = 0;
        customer_pay_remain_amount = 0;

        // The two location groups are reset the same way; the int literal 0 is widened to 0.0 for
        // the double coordinate fields.
        dpt_locate_name = "";
        dpt_locate_address = "";
        dpt_locate_alternative_address = "";
        dpt_locate_crypt_x = 0;
        dpt_locate_crypt_y = 0;
        dpt_locate_memo = "";
        dpt_person_memo = "";
        dpt_person_tel_num = "";

        arv_locate_name = "";
        arv_locate_address = "";
        arv_locate_alternative_address = "";
        arv_locate_crypt_x = 0;
        arv_locate_crypt_y = 0;
        arv_locate_memo = "";
        arv_person_memo = "";
        arv_person_tel_num = "";

        date_2_ticks_sec = 0;
        date_4_ticks_sec = 0;
        date_5_ticks_sec = 0;
        date_6_ticks_sec = 0;
        date_7_ticks_sec = 0;

        shop_memo = "";
        driver_memo = "";
        order_memo = "";
        order_time_info = "";
        center_tel_num = "";
        req_time = "";
        baecha_time = "";
        pickup_time = "";
        company_name = "";
        company_tel = "";
        van_setup_flag = 0;

        shop_locate_x = 0;
        shop_locate_y = 0;
        company_locate_x = 0;
        company_locate_y = 0;

        is_division = 0;
        locate_route_count = 0;
        order_proc_report_info = "";

        shop_cost_company_take_amount = 0;
        pick_up_plan_time_tick = 0;

        extra_flag = 0;

        shop_cost_fast_amount = 0;
        shop_cost_fast_time = 0;
        shop_cost_fast_flag = 0;
    }

    /**
     * Returns true only when the pay type code matches none of the nine listed CUSTOMER_PAY_TYPE
     * constants and customer_cost is zero or negative. Each check compares against ordinal(), so
     * the stored int must equal the constant's position in that enum; reordering or inserting
     * constants in ObjOrder.CUSTOMER_PAY_TYPE shifts those positions and changes which codes reach
     * the cost test.
     */
    public boolean isCustomerCostZeroCheck() {
        // Any listed pay type returns false at once, whatever customer_cost holds: a code equal to
        // CASH.ordinal() with customer_cost 0 still gives false.
        if(ObjOrder.CUSTOMER_PAY_TYPE.CASH.ordinal() == customer_pay_type_cd) return false;
        else if(ObjOrder.CUSTOMER_PAY_TYPE.PREPAYMENT.ordinal() == customer_pay_type_cd) return false;
        else if(ObjOrder.CUSTOMER_PAY_TYPE.DEFERRED_PAYMENT.ordinal() == customer_pay_type_cd) return false;
        else if(ObjOrder.CUSTOMER_PAY_TYPE.DELIVERY_PAYMENT.ordinal() == customer_pay_type_cd) return false;
        else if(ObjOrder.CUSTOMER_PAY_TYPE.ACCOUNT_TRANS.ordinal() == customer_pay_type_cd) return false;
        else if(ObjOrder.CUSTOMER_PAY_TYPE.VACCOUNT.ordinal() == customer_pay_type_cd) return false;
        else if(ObjOrder.CUSTOMER_PAY_TYPE.NAVER_PAY.ordinal() == customer_pay_type_cd) return false;
        else if(ObjOrder.CUSTOMER_PAY_TYPE.CACAO_PAY.ordinal() == customer_pay_type_cd) return false;
        else if(ObjOrder.CUSTOMER_PAY_TYPE.BAOKIM_PAY.ordinal() == customer_pay_type_cd) return false;

        // Reached only for a code outside the list: customer_cost 0 or -100 gives true, 1 or more
        // gives false. customer_additional_cost plays no part in this test.
        return customer_cost <= 0;
    }

    /**
     * Copies field by field from another instance; a null source leaves this object unchanged.
     * Strings are copied as references, which is harmless because String is immutable. Fields not
     * assigned below, for example done_time, driver_order_flag or the req_locate group, keep this
     * object's existing values rather than taking the source's.
     */
    public void setData(ObjOrderDetail _src) {
        if(null == _src) {
                return;
        }

        // The order of these assignments does not affect the result, because every line reads only
        // from _src and writes only to this.
        this.order_id = _src.order_id;
        this.order_num = _src.order_num;
        this.order_type_cd = _src.order_type_cd;
        this.order_flag = _src.order_flag;
        this.state_cd = _src.state_cd;
        this.state_flag = _src.state_flag;

        this.company_company_level_1_id = _src.company_company_level_1_id;
        this.company_company_level_2_id = _src.company_company_level_2_id;
        this.owner_company_id = _src.owner_company_id;
        this.company_id = _src.company_id;
        this.bind_order_id = _src.bind_order_id;

        this.call_num = _src.call_num;
        this.shop_id = _src.shop_id;
        this.shop_id = _src.shop_id;
        this.shop_name = _src.shop_name;
        this.customer_name = _src.customer_name;

        this.shop_request_option = _src.shop_request_option;
        this.shop_request_time = _src.shop_request_time;
        this.shop_request_memo = _src.shop_request_memo;
        this.customer_request_option = _src.customer_request_option;
        this.customer_request_time = _src.customer_request_time;
        this.customer_request_memo = _src.customer_request_memo;

        // Money amounts are plain int copies; no total or tax is recomputed here, so related
        // amounts agree with each other only as far as the source's did.
        this.shop_cost = _src.shop_cost;
        this.shop_cost_tax_amount = _src.shop_cost_tax_amount ;
        this.shop_cost_pay_type_cd = _src.shop_cost_pay_type_cd;
        this.shop_cost_company_support_amount = _src.shop_cost_company_support_amount;
        this.customer_cost = _src.customer_cost;
        this.customer_additional_cost = _src.customer_additional_cost;
        this.customer_additional_cost_flag = _src.customer_additional_cost_flag;
        this.customer_additional_cost_memo = _src.customer_additional_cost_memo;
        this.customer_cost_tax_amount = _src.customer_cost_tax_amount;
        this.customer_cost_tax_free_object_amount = _src.customer_cost_tax_free_object_amount;
        this.customer_pay_type_cd = _src.customer_pay_type_cd;
        this.customer_pay_step = _src.customer_pay_step;

        this.shop_order_fee = _src.shop_order_fee;
        this.driver_order_fee = _src.driver_order_fee;
        this.driver_shop_cost_discount_amount = _src.driver_shop_cost_discount_amount;
        this.customer_pay_remain_amount = _src.customer_pay_remain_amount;

        this.dpt_locate_name = _src.dpt_locate_name;
        this.dpt_locate_address = _src.dpt_locate_address;
        this.dpt_locate_alternative_address = _src.dpt_locate_alternative_address;
        this.dpt_locate_crypt_x = _src.dpt_locate_crypt_x;
        this.dpt_locate_crypt_y = _src.dpt_locate_crypt_y;
        this.dpt_locate_memo = _src.dpt_locate_memo;
        this.dpt_person_memo = _src.dpt_person_memo;
        this.dpt_person_tel_num = _src.dpt_person_tel_num;

        this.arv_locate_name = _src.arv_locate_name;
        this.arv_locate_address = _src.arv_locate_address;
        this.arv_locate_alternative_address = _src.arv_locate_alternative_address;
        this.arv_locate_crypt_x = _src.arv_locate_crypt_x;
        this.arv_locate_crypt_y = _src.arv_locate_crypt_y;
        this.arv_locate_memo = _src.arv_locate_memo;
        this.arv_person_memo = _src.arv_person_memo;
        this.arv_person_tel_num = _src.arv_person_tel_num;

        // Tick values are copied as plain ints with no unit conversion.
        this.date_2_ticks_sec = _src.date_2_ticks_sec;
        this.date_4_ticks_sec = _src.date_4_ticks_sec;
        this.date_5_ticks_sec = _src.date_5_ticks_sec;
        this.date_6_ticks_sec = _src.date_6_ticks_sec;
        this.date_7_ticks_sec = _src.date_7_ticks_sec;

        this.shop_memo = _src.shop_memo;
        this.driver_memo = _src.driver_memo;
        this.order_memo = _src.order_memo;
        this.order_time_info = _src.order_time_info;
        this.center_tel_num = _src.center_tel_num;
        this.req_time = _src.req_time;
        this.baecha_time = _src.baecha_time;
        this.pickup_time = _src.pickup_time;
        this.company_name = _src.company_name;
        this.company_tel = _src.company_tel;
        this.van_setup_flag = _src.van_setup_flag;

        this.shop_locate_x = _src.shop_locate_x;
        this.shop_locate_y = _src.shop_locate_y;
        this.company_locate_x = _src.company_locate_x;
        this.company_locate_y = _src.company_locate_y;
        this.is_division = _src.is_division;
        this.locate_route_count = _src.locate_route_count;
        this.order_proc_report_info = _src.order_proc_report_info;

        this.shop_cost_company_take_amount = _src.shop_cost_company_take_amount;
        this.pick_up_plan_time_tick = _src.pick_up_plan_time_tick;
        this.extra_flag = _src.extra_flag;
        this.shop_cost_fast_amount = _src.shop_cost_fast_amount;
        this.shop_cost_fast_time = _src.shop_cost_fast_time;
        this.shop_cost_fast_flag = _src.shop_cost_fast_flag;
    }

    /**
     * Fills the same set of fields as the other setData, but reads them through the model's
     * getters; a null model leaves this object unchanged, and fields outside the list keep their
     * prior values.
     */
    public void setData (OrderModel.OrderDetail _src) {
        if(null == _src) {
            return;
        }

        // Each value is stored exactly as the getter returns it; nothing here trims, defaults or
        // validates.
        this.order_id = _src.getOrderId();
        this.order_num = _src.getOrderNum();
        this.order_type_cd = _src.getOrderTypeCd();
        this.order_flag = _src.getOrderFlag();
        this.state_cd = _src.getStateCd();
        this.state_flag = _src.getStateFlag();

        // Getter names differ from field names in places: the two level ids come from
        // getOrderCompanyLevel1Id and getOrderCompanyLevel2Id, so a rename on either side must
        // keep this pairing.
        this.company_company_level_1_id = _src.getOrderCompanyLevel1Id();
        this.company_company_level_2_id = _src.getOrderCompanyLevel2Id();
        this.owner_company_id = _src.getOwnerCompanyId();
        this.company_id = _src.getCompanyId();
        this.bind_order_id = _src.getBindOrderId();

        this.call_num = _src.getCallNum();
        this.shop_id = _src.getShopId();
        this.shop_name = _src.getShopName();
        this.customer_name = _src.getCustomerName();

        this.shop_request_option = _src.getShopRequestOption();
        this.shop_request_time = _src.getShopRequestTime();
        this.shop_request_memo = _src.getShopRequestMemo();
        this.customer_request_option = _src.getCustomerRequestOption();
        this.customer_request_time = _src.getCustomerRequestTime();
        this.customer_request_memo = _src.getCustomerRequestMemo();

        this.shop_cost = _src.getShopCost();
        this.shop_cost_tax_amount = _src.getShopCostTaxAmount() ;
        this.shop_cost_pay_type_cd = _src.getShopCostPayTypeCd();
        this.shop_cost_company_support_amount = _src.getShopCostCompanySupportAmount();
        this.customer_cost = _src.getCustomerCost();
        this.customer_additional_cost = _src.getCustomerAdditionalCost();
        this.customer_additional_cost_flag = _src.getCustomerAdditionalCostFlag();
        this.customer_additional_cost_memo = _src.getCustomerAdditionalCostMemo();
        this.customer_cost_tax_amount = _src.getCustomerCostTaxAmount();
        this.customer_cost_tax_free_object_amount = _src.getCustomerCostTaxFreeObjectAmount();
        this.customer_pay_type_cd = _src.getCustomerPayTypeCd();
        this.customer_pay_step = _src.getCustomerPayStep();

        this.shop_order_fee = _src.getShopOrderFee();
        this.driver_order_fee = _src.getDriverOrderFee();
        this.driver_shop_cost_discount_amount = _src.getDriverShopCostDiscountAmount();
        this.customer_pay_remain_amount = _src.getCustomerPayRemainAmount();

        this.dpt_locate_name = _src.getDptLocateName();
        this.dpt_locate_address = _src.getDptLocateAddress();
        this.dpt_locate_alternative_address = _src.getDptLocateAlternativeAddress();
        // The crypt_x and crypt_y fields are fed from getDptLocateX and getDptLocateY, and the arv
        // pair below likewise; the value is assigned unchanged, with no conversion between the
        // two.
        this.dpt_locate_crypt_x = _src.getDptLocateX();
        this.dpt_locate_crypt_y = _src.getDptLocateY();
        this.dpt_locate_memo = _src.getDptLocateMemo();
        this.dpt_person_memo = _src.getDptPersonMemo();
        this.dpt_person_tel_num = _src.getDptPersonTelNum();

        this.arv_locate_name = _src.getArvLocateName();
        this.arv_locate_address = _src.getArvLocateAddress();
        this.arv_locate_alternative_address = _src.getArvLocateAlternativeAddress();
        this.arv_locate_crypt_x = _src.getArvLocateX();
        this.arv_locate_crypt_y = _src.getArvLocateY();
        this.arv_locate_memo = _src.getArvLocateMemo();
        this.arv_person_memo = _src.getArvPersonMemo();
        this.arv_person_tel_num = _src.getArvPersonTelNum();

        this.date_2_ticks_sec = _src.getDate2TicksSec();
        this.date_4_ticks_sec = _src.getDate4TicksSec();
        this.date_5_ticks_sec = _src.getDate5TicksSec();
        this.date_6_ticks_sec = _src.getDate6TicksSec();
        this.date_7_ticks_sec = _src.getDate7TicksSec();

        this.shop_memo = _src.getShopMemo();
        this.driver_memo = _src.getDriverMemo();
        this.order_memo = _src.getOrderMemo();
        this.order_time_info = _src.getOrderTimeInfo();
        this.center_tel_num = _src.getCenterTelNum();
        this.req_time = _src.getReqTime();
        this.baecha_time = _src.getBaechaTime();
        this.pickup_time = _src.getPickupTime();
        this.company_name = _src.getCompanyName();
        this.company_tel = _src.getCompanyTel();
        this.van_setup_flag = _src.getVanSetupFlag();

        this.shop_locate_x = _src.getShopLocateX();
        this.shop_locate_y = _src.getShopLocateY();
        this.company_locate_x = _src.getCompanyLocateX();
        this.company_locate_y = _src.getCompanyLocateY();
        // is_division is an int field filled from isDivision(), so that getter must return a type
        // assignable to int for this line to compile.
        this.is_division = _src.isDivision();
        this.locate_route_count = _src.getLocateRouteCount();
        this.order_proc_report_info = _src.getOrderProcReportInfo();

        this.shop_cost_company_take_amount = _src.getShopCostCompanyTakeAmount();
        this.pick_up_plan_time_tick = _src.getPickUpPlanTimeTick();

        this.extra_flag = _src.getExtraFlag();
        this.shop_cost_fast_amount = _src.getShopCostFastAmount();
        this.shop_cost_fast_time = _src.getShopCostFastTime();
        this.shop_cost_fast_flag = _src.getShopCostFastFlag();
    }

    /**
     * Fields with no initializer start as 0, 0.0 or null, unlike the initialized group further
     * down. When Gson builds an instance through the default constructor, a key missing from the
     * JSON leaves the field at that starting value, so these Strings can be null after parsing
     * while the initialized ones stay "".
     */
    @SerializedName("arv_locate_crypt_x")  public double arv_locate_crypt_x;
    @SerializedName("arv_locate_crypt_y")  public double arv_locate_crypt_y;
    @SerializedName("arv_locate_memo")  public String arv_locate_memo;
    @SerializedName("arv_person_memo")  public String arv_person_memo;
    @SerializedName("arv_person_tel_num")  public String arv_person_tel_num;
    /**
     * bind_order_id and order_id are long while the other ids are int, so only these two can hold
     * ids beyond the int range.
     */
    @SerializedName("bind_order_id") public long bind_order_id;
    @SerializedName("company_company_level_1_id") public int company_company_level_1_id;
    @SerializedName("company_company_level_2_id") public int company_company_level_2_id;
    @SerializedName("company_id") public int company_id;
    @SerializedName("customer_cost") public int customer_cost;
    @SerializedName("customer_cost_tax_amount") public int customer_cost_tax_amount;
    @SerializedName("customer_pay_remain_amount") public int customer_pay_remain_amount;
    @SerializedName("customer_pay_step") public int customer_pay_step;
    @SerializedName("customer_pay_type_cd") public int customer_pay_type_cd;
    @SerializedName("customer_request_option") public int customer_request_option;
    @SerializedName("customer_request_time") public int customer_request_time;
    @SerializedName("date_2_ticks_sec") public int date_2_ticks_sec;
    @SerializedName("date_4_ticks_sec") public int date_4_ticks_sec;
    @SerializedName("date_5_ticks_sec") public int date_5_ticks_sec;
    @SerializedName("date_6_ticks_sec") public int date_6_ticks_sec;
    @SerializedName("date_7_ticks_sec") public int date_7_ticks_sec;
    @SerializedName("dpt_locate_crypt_x") public double dpt_locate_crypt_x;
    @SerializedName("dpt_locate_crypt_y") public double dpt_locate_crypt_y;
    @SerializedName("dpt_locate_memo") public String dpt_locate_memo;
    @SerializedName("dpt_person_memo") public String dpt_person_memo;
    @SerializedName("dpt_person_tel_num") public String dpt_person_tel_num;
    @SerializedName("driver_order_fee") public int driver_order_fee;
    @SerializedName("driver_shop_cost_discount_amount") public int driver_shop_cost_discount_amount;
    @SerializedName("order_flag") public int order_flag;
    @SerializedName("order_id") public long order_id;
    @SerializedName("order_num") public String order_num;
    @SerializedName("order_type_cd") public int order_type_cd;
    @SerializedName("owner_company_id") public int owner_company_id;
    /**
     * The req_locate and req_person fields are filled only by Gson: neither setData nor initData
     * assigns them.
     */
    @SerializedName("req_locate_crypt_x") public double req_locate_crypt_x;
    @SerializedName("req_locate_crypt_y") public double req_locate_crypt_y;
    @SerializedName("req_locate_memo") public String req_locate_memo;
    @SerializedName("req_person_memo") public String req_person_memo;
    @SerializedName("req_person_tel_num") public String req_person_tel_num;
    @SerializedName("shop_cost") public int shop_cost;
    @SerializedName("shop_cost_company_support_amount") public int shop_cost_company_support_amount;
    @SerializedName("shop_cost_pay_type_cd") public int shop_cost_pay_type_cd;
    @SerializedName("shop_cost_tax_amount") public int shop_cost_tax_amount;
    @SerializedName("shop_order_fee") public int shop_order_fee;
    @SerializedName("shop_request_memo") public String shop_request_memo;
    @SerializedName("shop_request_option") public int shop_request_option;
    @SerializedName("shop_request_time") public int shop_request_time;
    @SerializedName("state_cd") public int state_cd;
    @SerializedName("state_flag") public int state_flag;
    /**
     * From here on every field has an initializer, so a fresh instance, or a Gson result whose
     * JSON lacks the key, holds "" or 0 instead of null.
     */
    @SerializedName("call_num") public String call_num = "";
    @SerializedName("shop_id") public int shop_id = 0;
    @SerializedName("shop_name")  public String shop_name = "";
    @SerializedName("customer_name")  public String customer_name = "";
    @SerializedName("customer_request_memo")  public String customer_request_memo = "";
    @SerializedName("customer_additional_cost") public int customer_additional_cost = 0;
    @SerializedName("customer_additional_cost_flag") public int customer_additional_cost_flag = 0;
    @SerializedName("customer_additional_cost_memo") public String customer_additional_cost_memo = "";
    @SerializedName("customer_cost_tax_free_object_amount") public int customer_cost_tax_free_object_amount = 0;
    @SerializedName("req_locate_name")  public String req_locate_name = "";
    @SerializedName("req_locate_address")  public String req_locate_address = "";
    @SerializedName("req_locate_alternative_address")  public String req_locate_alternative_address = "";
    @SerializedName("dpt_locate_name")  public String dpt_locate_name = "";
    @SerializedName("dpt_locate_address")  public String dpt_locate_address = "";
    @SerializedName("dpt_locate_alternative_address")  public String dpt_locate_alternative_address = "";
    @SerializedName("arv_locate_name")  public String arv_locate_name = "";
    @SerializedName("arv_locate_address")  public String arv_locate_address = "";
    @SerializedName("arv_locate_alternative_address")  public String arv_locate_alternative_address = "";
    @SerializedName("shop_memo")  public String shop_memo = "";
    @SerializedName("driver_memo") public String driver_memo = "";
    @SerializedName("order_memo") public String order_memo = "";
    @SerializedName("order_time_info") public String order_time_info = "";
    @SerializedName("center_tel_num") public String center_tel_num = "";
    @SerializedName("req_time") public String req_time = "";
    @SerializedName("baecha_time") public String baecha_time = "";
    @SerializedName("pickup_time") public String pickup_time = "";
    /**
     * done_time, extern_data_string, receipt_van_setup_flag, driver_order_flag, accident_memo and
     * van_company_auto_pay_id are likewise set only through Gson; the copy and reset methods leave
     * them as they are.
     */
    @SerializedName("done_time") public String done_time = "";
    @SerializedName("extern_data_string") public String extern_data_string = "";
    @SerializedName("company_name") public String company_name = "";
    @SerializedName("company_tel") public String company_tel = "";
    @SerializedName("van_setup_flag") public int van_setup_flag = 0;
    @SerializedName("receipt_van_setup_flag") public int receipt_van_setup_flag = 0;
    @SerializedName("shop_locate_x") public double shop_locate_x = 0;
    @SerializedName("shop_locate_y") public double shop_locate_y = 0;
    @SerializedName("company_locate_x") public double company_locate_x = 0;
    @SerializedName("company_locate_y") public double company_locate_y = 0;
    @SerializedName("is_division") public int is_division = 0;
    @SerializedName("locate_route_count") public int locate_route_count = 0;

    @SerializedName("driver_order_flag") public int driver_order_flag = 0;
    @SerializedName("order_proc_report_info") public String order_proc_report_info = "";
    @SerializedName("accident_memo") public String accident_memo = "";
    @SerializedName("shop_cost_company_take_amount") public int shop_cost_company_take_amount = 0;

    @SerializedName("van_company_auto_pay_id") public int van_company_auto_pay_id = 0;

    @SerializedName("pick_up_plan_time_tick") public int pick_up_plan_time_tick = 0;
    @SerializedName("extra_flag") public int extra_flag = 0;
    @SerializedName("shop_cost_fast_amount") public int shop_cost_fast_amount = 0;
    @SerializedName("shop_cost_fast_time") public int shop_cost_fast_time = 0;
    @SerializedName("shop_cost_fast_flag") public int shop_cost_fast_flag = 0;

    /**
     * The Java name differs from the JSON key: Gson reads and writes this field under
     * date_5_plan_time, and the next field under date_6_plan_time, so renaming either field does
     * not change the JSON. Both also lie outside the setData and initData lists.
     */
    @SerializedName("date_5_plan_time") public String pickUpOrderPlanTime = "";
    @SerializedName("date_6_plan_time") public String doneOrderPlanTime = "";
}
