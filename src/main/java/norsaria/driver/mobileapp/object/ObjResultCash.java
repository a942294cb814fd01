package norsaria.driver.mobileapp.object;

import norsaria.driver.mobileapp.tsutility.JsonTsObject;

/**
 * The driver's point money from a call money answer.
 */
public class ObjResultCash {
    public long driver_point_money = 0;

    public ObjResultCash(JsonTsObject _json) {
        this.driver_point_money = _json.getLong("driver_point_money", 0L);
    }
}
