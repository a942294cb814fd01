/*
 * Gson fills the private list from the JSON "list" array of payout requests. getList returns the
 * list object itself rather than a copy.
 */
package norsaria.driver.mobileapp.object;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The driver's cash point payout requests and their state.
 */
public class ObjCashPointReuqestList {
    public static class Item {
        @SerializedName("nid")            public long nid = 0;
        @SerializedName("request_amount") public int request_amount = 0;
        @SerializedName("state_cd")       public int state_cd = 0;
        @SerializedName("state_name")     public String state_name = "";
        @SerializedName("reg_date")       public String reg_date = "";
    }

    /**
     * Starts empty, so an answer without a "list" key gives no rows.
     */
    @SerializedName("list") private ArrayList<Item> list = new ArrayList<>();

    public ArrayList<Item> getList() {
        return list;
    }
}
