/*
 * Gson maps one report's keys onto these fields; nid and order_id are longs, while the type code
 * and flag stay plain ints.
 */
package norsaria.driver.mobileapp.object;

import com.google.gson.annotations.SerializedName;

/**
 * One report the driver made on an order.
 */
public class ObjOrderProcessReport {
    @SerializedName("nid")            public long nid = 0;
    @SerializedName("order_id")       public long order_id = 0;
    @SerializedName("report_type_cd") public int report_type_cd = 0;
    @SerializedName("report_flag")    public int report_flag = 0;
    @SerializedName("report_text")    public String report_text = "";
}
