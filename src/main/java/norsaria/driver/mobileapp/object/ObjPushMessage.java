package norsaria.driver.mobileapp.object;

/**
 * A push message shown in-app while an activity is visible.
 */
public class ObjPushMessage {
    public String push_title = "";
    public String push_body = "";
}
