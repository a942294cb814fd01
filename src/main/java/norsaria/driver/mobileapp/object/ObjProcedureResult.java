package norsaria.driver.mobileapp.object;

import com.google.gson.annotations.SerializedName;

/**
 * The answer of a write procedure on the old REST path. ret_cd above 0 means accepted.
 */
public class ObjProcedureResult {
    @SerializedName("ret_cd")       public int ret_cd = 0;
    @SerializedName("ret_key")      public long ret_key = 0;
    @SerializedName("ret_val")      public long ret_val = 0;
    @SerializedName("new_state_cd") public int new_state_cd = 0;
    @SerializedName("ret_msg")      public String ret_msg = "";
    @SerializedName("ret_str")      public String ret_str = "";
}
