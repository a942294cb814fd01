package norsaria.driver.mobileapp.object;

/**
 * Who the message screen sends to: the company or a shop, by id and name.
 */
public class ObjSendMsgTarget {
    public int target_id = 0;
    public String target_name = "";
}
