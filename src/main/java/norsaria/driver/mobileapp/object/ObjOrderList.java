/*
 * Gson fills list from the response's "list" array of ObjOrder; getList returns that live list.
 */
package norsaria.driver.mobileapp.object;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ObjOrderList {
    @SerializedName("list") private ArrayList<ObjOrder> list = new ArrayList<>();

    public ArrayList<ObjOrder> getList() {
        return list;
    }
}
