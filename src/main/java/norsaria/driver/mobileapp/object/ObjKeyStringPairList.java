/*
 * Gson fills list from the response's "list" array. getObject walks it in order and skips null
 * elements, so when two entries share a key the earlier one wins.
 */
package norsaria.driver.mobileapp.object;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ObjKeyStringPairList {
    @SerializedName("list") private ArrayList<ObjKeyStringPair> list = new ArrayList<>();

    public ArrayList<ObjKeyStringPair> getList() {
        return list;
    }

    /** The first entry with this key, or null. */
    public ObjKeyStringPair getObject(int _key) {
        for (ObjKeyStringPair item : list) {
            if (item != null && item.key == _key)
                return item;
        }
        return null;
    }
}
