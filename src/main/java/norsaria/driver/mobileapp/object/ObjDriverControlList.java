/*
 * Gson reads the "list" array straight into ObjDriverControl entries. getList returns that live
 * list, empty when the key is absent.
 */
package norsaria.driver.mobileapp.object;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ObjDriverControlList {
    @SerializedName("list") private ArrayList<ObjDriverControl> list = new ArrayList<>();

    public ArrayList<ObjDriverControl> getList() {
        return list;
    }
}
