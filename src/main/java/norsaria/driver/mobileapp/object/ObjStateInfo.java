package norsaria.driver.mobileapp.object;

/**
 * Today's figures for the driver as the sync server reports them (state info answer).
 */
public class ObjStateInfo {
    public int call_money = 0;
    public int today_count_2 = 0;
    public int today_count_4 = 0;
    public int today_count_6 = 0;
    public int today_count_t = 0;
}
