package norsaria.driver.mobileapp.object;

import com.google.gson.annotations.SerializedName;

/**
 * What the driver may request as a payout (지급요청): the balance, the least amount and the bank
 * account it goes to.
 */
public class ObjPaymentInfo {
    @SerializedName("driver_point_money") public int driver_point_money = 0;
    @SerializedName("min_request_amount") public int min_request_amount = 0;
    @SerializedName("bank_name")          public String bank_name = "";
    @SerializedName("bank_account_num")   public String bank_account_num = "";
    @SerializedName("bank_user_name")     public String bank_user_name = "";
}
