/*
 * Gson fills list from the response's "list" array. It builds each Item through its implicit
 * no-arg constructor, so a key missing from the JSON leaves the empty-string or 0.0 default.
 */
package norsaria.driver.mobileapp.object;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Places the map search found; x is the longitude and y the latitude.
 */
public class ObjMapSearchList {
    public static class Item {
        @SerializedName("name")         public String name = "";
        @SerializedName("address")      public String address = "";
        @SerializedName("road_address") public String road_address = "";
        @SerializedName("x")            public double x = 0.0;
        @SerializedName("y")            public double y = 0.0;
    }

    @SerializedName("list") private ArrayList<Item> list = new ArrayList<>();

    public ArrayList<Item> getList() {
        return list;
    }
}
