package norsaria.driver.mobileapp.object;

import com.google.gson.annotations.SerializedName;

/**
 * The answer to a safety check photo upload: ret_cd above 0 and the stored file's address.
 */
public class ObjDriverSafetyImage {
    @SerializedName("ret_cd")    public int ret_cd = 0;
    @SerializedName("ret_msg")   public String ret_msg = "";
    @SerializedName("image_url") public String image_url = "";
}
