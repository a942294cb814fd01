/*
 * Gson fills the private list from the JSON "list" array, one Item per reported day. getList
 * returns that same list object.
 */
package norsaria.driver.mobileapp.object;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The driver's figures per day (일일통계).
 */
public class ObjDriverDailyReportList {
    public static class Item {
        @SerializedName("report_date")  public String report_date = "";
        @SerializedName("done_count")   public int done_count = 0;
        @SerializedName("cancel_count") public int cancel_count = 0;
        @SerializedName("shop_cost")    public int shop_cost = 0;
        @SerializedName("driver_fee")   public int driver_fee = 0;
    }

    /**
     * Starts empty, so an answer without a "list" key yields no days.
     */
    @SerializedName("list") private ArrayList<Item> list = new ArrayList<>();

    public ArrayList<Item> getList() {
        return list;
    }
}
