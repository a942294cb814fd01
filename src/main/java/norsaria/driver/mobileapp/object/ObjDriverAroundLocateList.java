/*
 * Gson fills the private list from the JSON "list" array of nearby drivers. getList hands back
 * that same list.
 */
package norsaria.driver.mobileapp.object;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Drivers near the driver, with their positions.
 */
public class ObjDriverAroundLocateList {
    public static class Item {
        @SerializedName("driver_id")          public int driver_id = 0;
        @SerializedName("driver_name")        public String driver_name = "";
        /**
         * Both coordinates arrive as JSON numbers into doubles and stay 0.0 when their key is
         * absent.
         */
        @SerializedName("req_locate_crypt_x") public double req_locate_crypt_x = 0.0;
        @SerializedName("req_locate_crypt_y") public double req_locate_crypt_y = 0.0;
    }

    @SerializedName("list") private ArrayList<Item> list = new ArrayList<>();

    public ArrayList<Item> getList() {
        return list;
    }
}
