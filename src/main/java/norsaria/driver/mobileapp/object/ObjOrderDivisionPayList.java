/*
 * Gson fills list from the "list" array. Each Item carries only the card name and the requested
 * amount, plus nid and order_id as longs.
 */
package norsaria.driver.mobileapp.object;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The partial card payments made on an order.
 */
public class ObjOrderDivisionPayList {
    public static class Item {
        @SerializedName("nid")                public long nid = 0;
        @SerializedName("order_id")           public long order_id = 0;
        @SerializedName("card_name")          public String card_name = "";
        /**
         * A whole int amount; 0 stays when the key is missing.
         */
        @SerializedName("pay_request_amount") public int pay_request_amount = 0;
    }

    @SerializedName("list") private ArrayList<Item> list = new ArrayList<>();

    public ArrayList<Item> getList() {
        return list;
    }
}
