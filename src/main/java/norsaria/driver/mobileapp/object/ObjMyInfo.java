/*
 * Gson maps each head_n and body_n key onto its own field, for n from 0 through 12. A key the
 * response leaves out keeps its empty-string default, so it reads the same as a row sent empty.
 */
package norsaria.driver.mobileapp.object;

import com.google.gson.annotations.SerializedName;

/**
 * The driver's info page as up to 13 heading and text pairs; an empty heading hides its row.
 */
public class ObjMyInfo {
    /**
     * head_n pairs with the body_n of the same n; a new row needs both fields and the same
     * numbering in the serialized names.
     */
    @SerializedName("head_0")  public String head_0 = "";
    @SerializedName("body_0")  public String body_0 = "";
    @SerializedName("head_1")  public String head_1 = "";
    @SerializedName("body_1")  public String body_1 = "";
    @SerializedName("head_2")  public String head_2 = "";
    @SerializedName("body_2")  public String body_2 = "";
    @SerializedName("head_3")  public String head_3 = "";
    @SerializedName("body_3")  public String body_3 = "";
    @SerializedName("head_4")  public String head_4 = "";
    @SerializedName("body_4")  public String body_4 = "";
    @SerializedName("head_5")  public String head_5 = "";
    @SerializedName("body_5")  public String body_5 = "";
    @SerializedName("head_6")  public String head_6 = "";
    @SerializedName("body_6")  public String body_6 = "";
    @SerializedName("head_7")  public String head_7 = "";
    @SerializedName("body_7")  public String body_7 = "";
    @SerializedName("head_8")  public String head_8 = "";
    @SerializedName("body_8")  public String body_8 = "";
    @SerializedName("head_9")  public String head_9 = "";
    @SerializedName("body_9")  public String body_9 = "";
    @SerializedName("head_10") public String head_10 = "";
    @SerializedName("body_10") public String body_10 = "";
    @SerializedName("head_11") public String head_11 = "";
    @SerializedName("body_11") public String body_11 = "";
    /**
     * This is the last pair. Gson skips JSON keys that have no matching field, so a head_13 sent
     * by the server is dropped.
     */
    @SerializedName("head_12") public String head_12 = "";
    @SerializedName("body_12") public String body_12 = "";
}
