/*
 * Gson fills the private list from the JSON "list" array of Item rows. getList returns that same
 * list object, so a caller's changes show in later reads.
 */
package norsaria.driver.mobileapp.object;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Orders whose customer payment the driver still owes the company (미수내역).
 */
public class ObjCashMisuList {
    public static class Item {
        @SerializedName("nid")          public long nid = 0;
        @SerializedName("order_id")     public long order_id = 0;
        @SerializedName("order_num")    public String order_num = "";
        @SerializedName("shop_name")    public String shop_name = "";
        @SerializedName("misu_amount")  public int misu_amount = 0;
        @SerializedName("reg_date")     public String reg_date = "";
    }

    /**
     * Starts empty, so a reply without a "list" key yields an empty list, not null.
     */
    @SerializedName("list") private ArrayList<Item> list = new ArrayList<>();

    public ArrayList<Item> getList() {
        return list;
    }
}
