package norsaria.driver.mobileapp.object;

import com.google.gson.annotations.SerializedName;

/**
 * The driver's call money, kept as the text the drawer shows.
 */
public class ObjMyCallMoney {
    @SerializedName("call_money") public String call_money = "";
}
