/*
 * Gson reads the JSON "list" array of call money changes into Item rows. getList returns the held
 * list itself, not a copy.
 */
package norsaria.driver.mobileapp.object;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Changes of the driver's call money (적립금변동내역).
 */
public class ObjDriverCallMoneyList {
    public static class Item {
        @SerializedName("nid")         public long nid = 0;
        @SerializedName("memo")        public String memo = "";
        @SerializedName("amount")      public int amount = 0;
        @SerializedName("remain")      public int remain = 0;
        @SerializedName("reg_date")    public String reg_date = "";
    }

    /**
     * Starts empty, so a reply without a "list" key gives no rows.
     */
    @SerializedName("list") private ArrayList<Item> list = new ArrayList<>();

    public ArrayList<Item> getList() {
        return list;
    }
}
