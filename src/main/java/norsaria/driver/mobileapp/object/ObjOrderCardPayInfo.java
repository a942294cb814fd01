/*
 * Gson maps the flat response onto one field per key; a missing key leaves "" for text and 0 for
 * numbers. Amounts are whole ints, order_id is a long, and the shop and VAN terminal values stay
 * text.
 */
package norsaria.driver.mobileapp.object;

import com.google.gson.annotations.SerializedName;

/**
 * The order, customer, shop and terminal data a VAN app needs for one card payment.
 */
public class ObjOrderCardPayInfo {
    /**
     * order_id is the numeric key; order_num is a separate text number, kept as given.
     */
    @SerializedName("order_id")                            public long order_id = 0;
    @SerializedName("order_num")                           public String order_num = "";
    @SerializedName("customer_cost")                       public int customer_cost = 0;
    /**
     * Kept apart from customer_cost; this class does not relate the remaining amounts to the
     * total.
     */
    @SerializedName("customer_pay_remain_amount")          public int customer_pay_remain_amount = 0;
    @SerializedName("customer_pay_tax_free_remain_amount") public int customer_pay_tax_free_remain_amount = 0;
    @SerializedName("customer_name")                       public String customer_name = "";
    @SerializedName("customer_tel_num")                    public String customer_tel_num = "";
    @SerializedName("customer_email")                      public String customer_email = "";
    /**
     * The static helpers of ObjOrderCardPayRequestInfo take an int VAN id: getVanCategory(13)
     * gives "PG", getVanCategory(3) gives "VAN", and getVanAppPackage(3) gives "kr.co.kicc.ecm".
     */
    @SerializedName("van_company_id")                      public int van_company_id = 0;
    @SerializedName("van_type_name")                       public String van_type_name = "";
    @SerializedName("van_info")                            public String van_info = "";
    @SerializedName("van_tid")                             public String van_tid = "";
    @SerializedName("van_sub_id")                          public String van_sub_id = "";
    @SerializedName("shop_biz_num")                        public String shop_biz_num = "";
    @SerializedName("shop_name")                           public String shop_name = "";
    @SerializedName("shop_ceo_name")                       public String shop_ceo_name = "";
    @SerializedName("shop_address")                        public String shop_address = "";
    @SerializedName("shop_tel_num")                        public String shop_tel_num = "";
}
