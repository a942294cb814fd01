package norsaria.driver.mobileapp.object;

import com.google.gson.annotations.SerializedName;

/**
 * The holder name the bank reports for an account, to check a payout account.
 */
public class ObjBankNameCheck {
    @SerializedName("ret_cd")         public int ret_cd = 0;
    @SerializedName("ret_msg")        public String ret_msg = "";
    @SerializedName("bank_user_name") public String bank_user_name = "";
}
