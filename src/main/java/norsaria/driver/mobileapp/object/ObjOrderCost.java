package norsaria.driver.mobileapp.object;

import com.google.gson.annotations.SerializedName;

/**
 * The delivery cost the server works out for a route.
 */
public class ObjOrderCost {
    @SerializedName("locate_distance") public int locate_distance = 0;
    @SerializedName("shop_cost")       public int shop_cost = 0;
    @SerializedName("customer_cost")   public int customer_cost = 0;
}
