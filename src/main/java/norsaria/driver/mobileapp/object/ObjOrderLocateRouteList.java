/*
 * Gson fills list from the "list" array, one Item per stop. Each Item carries the ids that tie it
 * to its order, the order and stop state codes, and the stop's name, addresses, memo and
 * coordinates.
 */
package norsaria.driver.mobileapp.object;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The drop-off stops of a routed (multi-stop) order.
 */
public class ObjOrderLocateRouteList {
    public static class Item {
        /**
         * route_id is an int, while order_id and bind_order_id are longs.
         */
        @SerializedName("route_id")                             public int route_id = 0;
        @SerializedName("order_id")                             public long order_id = 0;
        @SerializedName("bind_order_id")                        public long bind_order_id = 0;
        @SerializedName("order_state_cd")                       public int order_state_cd = 0;
        /**
         * A code separate from order_state_cd, so each stop carries its own state beside the
         * order's.
         */
        @SerializedName("route_state_cd")                       public int route_state_cd = 0;      // 3: 경유지 취소
        @SerializedName("route_arv_locate_name")                public String route_arv_locate_name = "";
        @SerializedName("route_arv_locate_address")             public String route_arv_locate_address = "";
        @SerializedName("route_arv_locate_alternative_address") public String route_arv_locate_alternative_address = "";
        @SerializedName("route_arv_locate_memo")                public String route_arv_locate_memo = "";
        /**
         * Coordinates are doubles under the crypt_ names; this class passes them through without
         * converting them.
         */
        @SerializedName("route_arv_locate_crypt_x")             public double route_arv_locate_crypt_x = 0.0;
        @SerializedName("route_arv_locate_crypt_y")             public double route_arv_locate_crypt_y = 0.0;
    }

    @SerializedName("list") private ArrayList<Item> list = new ArrayList<>();

    public ArrayList<Item> getList() {
        return list;
    }
}
