package norsaria.driver.mobileapp.object;

import norsaria.driver.mobileapp.tsutility.JsonTsObject;

/**
 * The answer to an attend change: ret_cd above 0 means accepted, ret_val is the new attend state.
 */
public class ObjOnDuty {
    public int ret_cd = 0;
    public long ret_val = 0;
    public String ret_msg = "";

    public ObjOnDuty(JsonTsObject _json) {
        this.ret_cd = _json.getInt("ret_cd", 0);
        this.ret_val = _json.getLong("ret_val", 0L);
        this.ret_msg = _json.getString("ret_msg", "");
    }
}
