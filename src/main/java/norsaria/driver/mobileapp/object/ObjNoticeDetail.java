package norsaria.driver.mobileapp.object;

import com.google.gson.annotations.SerializedName;

/**
 * One notice as the notice popup shows it; target_id is who it was sent to.
 */
public class ObjNoticeDetail {
    @SerializedName("nid")        public long nid = 0;
    @SerializedName("target_id")  public int target_id = 0;
    @SerializedName("head")       public String head = "";
    @SerializedName("body")       public String body = "";
}
