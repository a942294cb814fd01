package norsaria.driver.mobileapp.object;

import com.google.gson.annotations.SerializedName;

/**
 * The company's support contacts and the help page shown under 업무지원.
 */
public class ObjHelpInfo {
    @SerializedName("company_name")  public String company_name = "";
    @SerializedName("company_tel")   public String company_tel = "";
    @SerializedName("help_url")      public String help_url = "";
    @SerializedName("help_text")     public String help_text = "";
}
