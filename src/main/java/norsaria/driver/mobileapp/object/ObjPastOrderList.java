package norsaria.driver.mobileapp.object;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The driver's past orders (과거내역). REPORT_STATE lists the state codes the list can be
 * filtered by; its ordinal is the state code.
 */
public class ObjPastOrderList {
    public enum REPORT_STATE {
        STATE_0, STATE_1, STATE_2, STATE_3, STATE_4, STATE_5, STATE_6, STATE_7
    }

    @SerializedName("list") private ArrayList<ObjOrder> list = new ArrayList<>();

    public ArrayList<ObjOrder> getList() {
        return list;
    }
}
