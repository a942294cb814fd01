/*
 * Gson fields of a brand answer; absent keys keep their empty-string defaults.
 */
package norsaria.driver.mobileapp.object;

import com.google.gson.annotations.SerializedName;

public class ObjBrandInfo {
    @SerializedName("brand_code") public String brand_code = "";
    @SerializedName("brand_name") public String brand_name = "";
    @SerializedName("app_key")    public String app_key = "";
}
