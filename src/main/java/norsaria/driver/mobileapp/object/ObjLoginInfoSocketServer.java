package norsaria.driver.mobileapp.object;

/**
 * What a socket server answered to the login: the result, the server's clock and the seconds a
 * driver has to accept an assigned order.
 */
public class ObjLoginInfoSocketServer {
    public int result_value = 0;
    public int server_ticks_sec = 0;
    public int driver_baecha_hold_sec = 0;
    public int driver_company_id = 0;
}
