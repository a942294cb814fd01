package norsaria.driver.mobileapp.object;

import com.google.gson.annotations.SerializedName;

/**
 * A choice in a selection dialog: key is the stored code, value the text shown.
 */
public class ObjKeyStringPair {
    @SerializedName("nid")  public int key;
    @SerializedName("text") public String value;

    public ObjKeyStringPair(int _key, String _value) {
        this.key = _key;
        this.value = _value;
    }
}
