/*
 * Holds one received message as Gson maps it from JSON, each field bound by @SerializedName to its
 * key; keys absent from the answer keep their defaults of 0 or the empty string.
 */
package norsaria.driver.mobileapp.object;

import com.google.gson.annotations.SerializedName;

/**
 * A message received from the company or a shop.
 */
public class ObjRecvMsg {
    @SerializedName("nid")             public long nid = 0;
    @SerializedName("msg_type_cd")     public int msg_type_cd = 0;
    @SerializedName("user_id")         public int user_id = 0;
    @SerializedName("target_user_id")  public int target_user_id = 0;
    @SerializedName("head")            public String head = "";
    @SerializedName("body")            public String body = "";
    @SerializedName("reg_prsn")        public String reg_prsn = "";
    @SerializedName("reg_date")        public String reg_date = "";
}
