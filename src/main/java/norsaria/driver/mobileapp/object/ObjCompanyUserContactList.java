/*
 * Gson reads the JSON "list" array of staff name and number pairs. getList returns the held list
 * itself.
 */
package norsaria.driver.mobileapp.object;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Contacts of the order company's staff.
 */
public class ObjCompanyUserContactList {
    public static class Item {
        @SerializedName("manager_name")        public String manager_name = "";
        @SerializedName("manager_contact_num") public String manager_contact_num = "";
    }

    /**
     * Starts empty when the answer has no "list" key.
     */
    @SerializedName("list") private ArrayList<Item> list = new ArrayList<>();

    public ArrayList<Item> getList() {
        return list;
    }
}
