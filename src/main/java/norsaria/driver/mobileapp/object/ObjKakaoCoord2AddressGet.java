package norsaria.driver.mobileapp.object;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The lot-number and road addresses the Kakao local API gives for a point.
 */
public class ObjKakaoCoord2AddressGet {
    public static class Address {
        @SerializedName("address_name") public String address_name = "";
    }

    public static class Item {
        @SerializedName("address")      public Address address = null;
        @SerializedName("road_address") public Address road_address = null;
    }

    @SerializedName("documents") private ArrayList<Item> documents = new ArrayList<>();

    public ArrayList<Item> getList() {
        return documents;
    }
}
