/*
 * Holds one driver's state as a mutable record. Gson first fills it from the driver list JSON,
 * then the setters apply real socket packets to the same object in place. A full locate item
 * refreshes login state, order counts, position and attendance. A simple locate item moves only
 * the position, a login packet sets identity fields and is_login to 1, and a logout packet only
 * clears is_login. Each setter leaves every field it does not name as it was, so the object's
 * contents depend on the order in which packets arrive.
 */
package norsaria.driver.mobileapp.object;

import com.google.gson.annotations.SerializedName;

import norsaria.driver.mobileapp.protocol_real.ProtocolRealDriverApp;

/**
 * One driver of the company as the control map and chat user list see it: filled from the driver
 * list JSON and kept current by the real socket's login, logout and locate packets.
 */
public class ObjDriverControl {
    @SerializedName("company_id")           public int    company_id          = 0;
    @SerializedName("driver_id")            public int    driver_id           = 0;
    @SerializedName("driver_name")          public String driver_name         = "";
    @SerializedName("driver_num")           public String driver_num          = "";
    @SerializedName("driver_contact_num")   public String driver_contact_num  = "";
    @SerializedName("driver_device_num")    public String driver_device_num   = "";
    @SerializedName("is_login")             public int    is_login            = 0;      // 1: 로그인
    /**
     * The JSON keys locate_crypt_x and locate_crypt_y are read into locate_x and locate_y, so the
     * Java names differ from the wire names.
     */
    @SerializedName("locate_crypt_x")       public double locate_x            = 0.0;
    @SerializedName("locate_crypt_y")       public double locate_y            = 0.0;
    @SerializedName("locate_name")          public String locate_name         = "";
    @SerializedName("locate_address")       public String locate_address      = "";
    @SerializedName("baecha_count")         public int    baecha_count        = 0;      // 픽업대기(4) 주문 수
    @SerializedName("pickup_count")         public int    pickup_count        = 0;      // 배달중(5) 주문 수
    @SerializedName("done_count")           public int    done_count          = 0;      // 완료(6) 주문 수
    @SerializedName("gps_time")             public long   gps_time            = 0;
    @SerializedName("locate_flag")          public int    locate_flag         = 0;      // 출근 상태
    @SerializedName("company_level_0_id")   public int    company_level_0_id  = 0;
    @SerializedName("company_level_1_id")   public int    company_level_1_id  = 0;
    @SerializedName("company_level_2_id")   public int    company_level_2_id  = 0;
    @SerializedName("company_level_3_id")   public int    company_level_3_id  = 0;
    @SerializedName("company_level_4_id")   public int    company_level_4_id  = 0;
    @SerializedName("company_parent_id")    public int    company_parent_id   = 0;

    /**
     * Returns every field to its declared default, so a reused object keeps nothing from the
     * driver it held before. Each field is listed by hand, so a newly added field needs its own
     * line here too.
     */
    public void initData() {
        company_id = 0;
        driver_id = 0;
        driver_name = "";
        driver_num = "";
        driver_contact_num = "";
        driver_device_num = "";
        is_login = 0;
        locate_x = 0.0;
        locate_y = 0.0;
        locate_name = "";
        locate_address = "";
        baecha_count = 0;
        pickup_count = 0;
        done_count = 0;
        gps_time = 0;
        locate_flag = 0;
        company_level_0_id = 0;
        company_level_1_id = 0;
        company_level_2_id = 0;
        company_level_3_id = 0;
        company_level_4_id = 0;
        company_parent_id = 0;
    }

    /** A locate item carries the driver's login state, order counts and position. */
    public void setLocatePacketData(ProtocolRealDriverApp.DriverLocateItem _item) {
        // A full locate item also overwrites driver_id and company_id, so the entry takes the ids
        // the packet carries.
        driver_id = _item.m_driver_id;
        company_id = _item.m_company_id;
        is_login = _item.m_is_login;
        baecha_count = _item.m_baecha_count;
        pickup_count = _item.m_pickup_count;
        done_count = _item.m_done_count;
        locate_x = _item.m_locate_x;
        locate_y = _item.m_locate_y;
        // Only the address is refreshed here; locate_name and the company level ids keep their
        // earlier values.
        locate_address = _item.m_address;
        gps_time = _item.m_locate_time;
        // The packet's m_driver_attend value becomes locate_flag, the attendance state.
        locate_flag = _item.m_driver_attend;
    }

    /** The simple item moves the driver only; everything else is kept. */
    public void setLocatePacketData(ProtocolRealDriverApp.PK_DRIVER_LOCATE_TO_CLIENT_SIMPLE.locateItem _item) {
        // Order counts, login state, address and gps_time are untouched, so they keep whatever the
        // last full locate item or the list JSON set.
        driver_id = _item.m_driver_id;
        locate_x = _item.m_locate_x;
        locate_y = _item.m_locate_y;
    }

    /**
     * Login sets name, number, contact and company but keeps the old position and order counts
     * until a locate packet arrives.
     */
    public void setLoginPacketData(ProtocolRealDriverApp.PK_DRIVER_LOGIN_TO_CLIENT _packet) {
        driver_id = _packet.m_driver_id;
        company_id = _packet.m_company_id;
        driver_name = _packet.m_driver_name;
        driver_num = _packet.m_driver_num;
        driver_contact_num = _packet.m_driver_contact_num;
        // is_login is set to 1 whenever this packet is applied.
        is_login = 1;
    }

    public void setLogoutPacketData(ProtocolRealDriverApp.PK_DRIVER_LOGOUT_TO_CLIENT _packet) {
        // Logout keeps name, position and counts; only is_login drops to 0.
        driver_id = _packet.m_driver_id;
        is_login = 0;
    }
}
