package norsaria.driver.mobileapp.object;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Places a keyword or address search of the Kakao local API found; x is the longitude and y the
 * latitude, both as text.
 */
public class ObjKakaoAddressList {
    public static class Item {
        @SerializedName("place_name")        public String place_name = "";
        @SerializedName("address_name")      public String address_name = "";
        @SerializedName("road_address_name") public String road_address_name = "";
        @SerializedName("x")                 public String x = "";
        @SerializedName("y")                 public String y = "";
    }

    @SerializedName("documents") private ArrayList<Item> documents = new ArrayList<>();

    public ArrayList<Item> getList() {
        return documents;
    }
}
