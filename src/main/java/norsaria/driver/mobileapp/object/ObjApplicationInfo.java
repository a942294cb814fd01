package norsaria.driver.mobileapp.object;

import com.google.gson.annotations.SerializedName;

/**
 * The published app version, where to get it and the text shown when an update is needed.
 */
public class ObjApplicationInfo {
    @SerializedName("app_version")          public int app_version = 0;
    @SerializedName("down_url")             public String down_url = "";
    @SerializedName("down_file_name")       public String down_file_name = "";
    @SerializedName("update_msg")           public String update_msg = "";
    @SerializedName("is_allow_low_version") public int is_allow_low_version = 0;
    @SerializedName("is_open")              public int is_open = 0;
}
