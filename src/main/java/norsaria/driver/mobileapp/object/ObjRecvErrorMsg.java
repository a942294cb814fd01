package norsaria.driver.mobileapp.object;

import com.google.gson.annotations.SerializedName;

/**
 * Any REST answer with a non-empty error_msg is a refusal.
 */
public class ObjRecvErrorMsg {
    @SerializedName("error_msg") public String error_msg = "";
}
