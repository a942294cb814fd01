/*
 * Gson maps the response's "list" array into Item objects, one per message. nid is a long while
 * both user ids are ints, and reg_date stays the server's text rather than a parsed date. getList
 * returns the live list.
 */
package norsaria.driver.mobileapp.object;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The messages in the message box (메세지함).
 */
public class ObjMessageList {
    public static class Item {
        @SerializedName("nid")            public long nid = 0;
        @SerializedName("user_id")        public int user_id = 0;
        @SerializedName("target_user_id") public int target_user_id = 0;
        @SerializedName("head")           public String head = "";
        @SerializedName("body")           public String body = "";
        @SerializedName("reg_prsn")       public String reg_prsn = "";
        @SerializedName("reg_date")       public String reg_date = "";
    }

    @SerializedName("list") private ArrayList<Item> list = new ArrayList<>();

    public ArrayList<Item> getList() {
        return list;
    }
}
