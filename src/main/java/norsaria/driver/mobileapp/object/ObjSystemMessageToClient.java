/*
 * Carries one system message parsed by Gson, with every field initialized so that a key missing
 * from the payload leaves 0 or "", plus OPTION_FLAG bit values.
 */
package norsaria.driver.mobileapp.object;

import com.google.gson.annotations.SerializedName;

public class ObjSystemMessageToClient {
    @SerializedName("message_type_cd") public int message_type_cd = 0;
    @SerializedName("job_type") public int job_type = 0;
    @SerializedName("company_id") public int company_id = 0;
    @SerializedName("target_id") public int target_id = 0;
    @SerializedName("option_flag") public int option_flag = 0;
    @SerializedName("message_head") public String message_head = "";
    @SerializedName("message_body") public String message_body = "";
    @SerializedName("reg_user_name") public String reg_user_name = "";
    @SerializedName("reg_datetime") public String reg_datetime = "";

    /**
     * Each value is a distinct single bit, so flags combine with OR and are tested with AND:
     * SHUTDOWN|RELOAD gives 5, and 5 & RESTART.getValue() gives 0.
     */
    public enum OPTION_FLAG {
        SHUTDOWN(0x00000001),
        RESTART(0x00000002),
        RELOAD(0x00000004);

        private int m_value;

        private OPTION_FLAG(int value) {
            this.m_value = value;
        }

        public int getValue() {
            return m_value;
        }
    }

}
