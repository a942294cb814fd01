/*
 * Keeps ObjKeyObjectPair entries in one final list; getObject scans it front to back and skips
 * null elements, and getList hands out that same list.
 */
package norsaria.driver.mobileapp.object;

import java.util.ArrayList;

public class ObjKeyObjectPairList {
    private final ArrayList<ObjKeyObjectPair> list = new ArrayList<>();

    public ArrayList<ObjKeyObjectPair> getList() {
        return list;
    }

    /** The first entry with this key, or null. */
    public ObjKeyObjectPair getObject(int _key) {
        for (ObjKeyObjectPair item : list) {
            if (item != null && item.key == _key)
                return item;
        }
        return null;
    }
}
