package norsaria.driver.mobileapp.object;

import com.google.gson.annotations.SerializedName;

/**
 * The server addresses from the bootstrap call: b_rest for REST, b_files for uploads, b_third for
 * the virtual account service.
 */
public class ObjAppWebAddress {
    @SerializedName("b_name")      public String b_name = "";
    @SerializedName("b_rest")      public String b_rest = "";
    @SerializedName("b_files")     public String b_files = "";
    @SerializedName("b_third")     public String b_third = "";
    @SerializedName("b_copy")      public String b_copy = "";
    @SerializedName("b_notify")    public String b_notify = "";
    @SerializedName("is_dev_mode") public int is_dev_mode = 0;
}
