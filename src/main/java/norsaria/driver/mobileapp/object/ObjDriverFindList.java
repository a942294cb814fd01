/*
 * Gson reads the JSON "list" array of drivers into Item rows holding id, name and number. getList
 * returns the held list itself.
 */
package norsaria.driver.mobileapp.object;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Online drivers of the company an order can be handed to.
 */
public class ObjDriverFindList {
    public static class Item {
        @SerializedName("driver_id")   public int driver_id = 0;
        @SerializedName("driver_name") public String driver_name = "";
        @SerializedName("driver_num")  public String driver_num = "";
    }

    /**
     * Starts empty when the answer has no "list" key.
     */
    @SerializedName("list") private ArrayList<Item> list = new ArrayList<>();

    public ArrayList<Item> getList() {
        return list;
    }
}
