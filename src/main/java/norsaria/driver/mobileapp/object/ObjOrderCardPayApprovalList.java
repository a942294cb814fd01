/*
 * Gson fills list from the "list" array, one Item per approval. Each Item keeps the transaction
 * number, serial number, approval number and date, and the original approval number as text. It
 * keeps them next to the int amounts and the VAN id in pay_request_category_company_id.
 */
package norsaria.driver.mobileapp.object;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The card approvals made on an order; an item is what a cancel through its VAN needs.
 */
public class ObjOrderCardPayApprovalList {
    public static class Item {
        @SerializedName("nid")                              public long nid = 0;
        @SerializedName("order_id")                         public long order_id = 0;
        @SerializedName("pay_type_category")                public String pay_type_category = "";
        @SerializedName("pay_request_category_company_id")  public int pay_request_category_company_id = 0;    // VAN 사 ID
        @SerializedName("pay_request_type_cd")              public int pay_request_type_cd = 0;
        @SerializedName("product_name")                     public String product_name = "";
        @SerializedName("product_cost")                     public int product_cost = 0;
        @SerializedName("card_name")                        public String card_name = "";
        @SerializedName("pay_request_amount")               public int pay_request_amount = 0;
        /**
         * Text, unlike the int amounts beside it, so any arithmetic with pay_request_amount needs
         * a parse first.
         */
        @SerializedName("pay_request_tax_amount")           public String pay_request_tax_amount = "";
        @SerializedName("pay_request_tax_free_amount")      public int pay_request_tax_free_amount = 0;
        @SerializedName("res_tran_num")                     public String res_tran_num = "";
        @SerializedName("res_tran_serial_num")              public String res_tran_serial_num = "";
        @SerializedName("res_acquirer_name")                public String res_acquirer_name = "";
        @SerializedName("res_installment")                  public String res_installment = "";
        @SerializedName("res_approval_num")                 public String res_approval_num = "";
        /**
         * The approval date stays a string; nothing in this class parses it.
         */
        @SerializedName("res_approval_date")                public String res_approval_date = "";
        @SerializedName("res_org_approval_num")             public String res_org_approval_num = "";
        @SerializedName("is_use_dup_check")                 public int is_use_dup_check = 0;
        /**
         * The Java name differs from the JSON key; renaming the field keeps working only while the
         * annotation still says dup_key.
         */
        @SerializedName("dup_key")                          public long dupKey = 0;
    }

    /**
     * Starts empty, so an answer with no "list" key gives an empty list rather than null.
     */
    @SerializedName("list") private ArrayList<Item> list = new ArrayList<>();

    public ArrayList<Item> getList() {
        return list;
    }
}
