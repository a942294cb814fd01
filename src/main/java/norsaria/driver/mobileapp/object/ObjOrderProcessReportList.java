/*
 * Gson fills list from the "list" array. Unlike ObjOrderProcessReport, Item carries reg_date but
 * has neither order_id nor report_flag.
 */
package norsaria.driver.mobileapp.object;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The reports the driver made on an order (memo, photo, plan time).
 */
public class ObjOrderProcessReportList {
    public static class Item {
        @SerializedName("nid")            public long nid = 0;
        @SerializedName("report_type_cd") public int report_type_cd = 0;
        @SerializedName("report_text")    public String report_text = "";
        /**
         * Kept as the server's text; nothing in this class parses it.
         */
        @SerializedName("reg_date")       public String reg_date = "";
    }

    @SerializedName("list") private ArrayList<Item> list = new ArrayList<>();

    public ArrayList<Item> getList() {
        return list;
    }
}
