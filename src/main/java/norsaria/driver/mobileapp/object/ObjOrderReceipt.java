/*
 * Each Item is filled either by Gson from the "list" array or by setData from an
 * OrderReceipt.OrderReceiptItem, and both paths land in the same 15 fields. Amounts, dates and
 * numbers all stay text, so nothing in this class parses or formats them.
 */
package norsaria.driver.mobileapp.object;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import norsaria.driver.mobileapp.model.OrderReceipt;

/**
 * The card payments and cancels made on an order, one receipt each.
 */
public class ObjOrderReceipt {
    public static class Item {
        @SerializedName("nid")               public long nid = 0;
        @SerializedName("order_id")          public long order_id = 0;
        @SerializedName("order_num")         public String order_num = "";
        @SerializedName("card_name")         public String card_name = "";
        @SerializedName("card_num")          public String card_num = "";
        @SerializedName("res_total_amount")  public String res_total_amount = "";
        @SerializedName("res_tran_type")     public String res_tran_type = "";
        @SerializedName("res_tran_num")      public String res_tran_num = "";
        @SerializedName("res_installment")   public String res_installment = "";
        @SerializedName("res_approval_num")  public String res_approval_num = "";
        @SerializedName("res_approval_date") public String res_approval_date = "";
        @SerializedName("shop_name")         public String shop_name = "";
        @SerializedName("shop_biz_num")      public String shop_biz_num = "";
        @SerializedName("shop_owner")        public String shop_owner = "";
        @SerializedName("shop_tel")          public String shop_tel = "";

        /**
         * Copies and overwrites all 15 fields without checking any value, so a getter that returns
         * null puts null where the "" default was.
         */
        public void setData(OrderReceipt.OrderReceiptItem _item) {
            this.nid = _item.getNid();
            this.order_id = _item.getOrderId();
            this.order_num = _item.getOrderNum();
            this.card_name = _item.getCardName();
            this.card_num = _item.getCardNum();
            // The only converted field: String.valueOf turns the amount into text, so a total of
            // 15000 is stored as "15000".
            this.res_total_amount = String.valueOf(_item.getResTotalAmount());
            this.res_tran_type = _item.getResTranType();
            this.res_tran_num = _item.getResTranNum();
            this.res_installment = _item.getResInstallment();
            this.res_approval_num = _item.getResApprovalNum();
            this.res_approval_date = _item.getResApprovalDate();
            this.shop_name = _item.getShopName();
            this.shop_biz_num = _item.getShopBizNum();
            this.shop_owner = _item.getShopOwner();
            this.shop_tel = _item.getShopTel();
        }
    }

    /**
     * Starts empty, so an answer with no "list" key leaves it empty, not null.
     */
    @SerializedName("list") private ArrayList<Item> list = new ArrayList<>();

    public ArrayList<Item> getList() {
        return list;
    }
}
