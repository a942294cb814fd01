package norsaria.driver.mobileapp.object;

import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Driver markers of the Google driver control map, kept by marker_id for lookup and in insertion
 * order for the list. Both hold the same Item instances.
 */
public class ObjMapMakerGoogleList {
    private final HashMap<Integer, Item> hashMap = new HashMap<>();
    private final ArrayList<Item> list = new ArrayList<>();

    private final Object m_lock_data_list = new Object();

    /** Adds an unseen id, or updates the stored item of a known id; returns the stored item. */
    public Item addItem(MARKER_TYPE _marker_type, int _marker_id, String _marker_name, String _marker_contact_num, double _x, double _y, Marker _marker) {
        synchronized (m_lock_data_list) {
            Item item = hashMap.get(_marker_id);
            if (item == null) {
                item = new Item();
                hashMap.put(_marker_id, item);
                list.add(item);
            }
            item.setItem(_marker_type, _marker_id, _marker_name, _marker_contact_num, _x, _y, _marker);
            return item;
        }
    }

    public void clear() {
        synchronized (m_lock_data_list) {
            list.clear();
            hashMap.clear();
        }
    }

    /** Removal goes by marker_id, so the stored instance goes even if _item is another object. */
    public void delItem(Item _item) {
        synchronized (m_lock_data_list) {
            Item item = hashMap.remove(_item.marker_id);
            if (item != null) {
                list.remove(item);
            }
        }
    }

    public Item getItem(int _marker_id) {
        return hashMap.get(_marker_id);
    }

    public ArrayList<Item> getList() {
        return list;
    }

    public static class Item {
        public int marker_id = 0;
        public MARKER_TYPE marker_type;
        public String marker_name = "";
        public String marker_contact_num = "";

        public int state_4_count = 0;
        public int state_5_count = 0;

        public double locate_x = 0.0;
        public double locate_y = 0.0;
        public Marker marker = null;

        public void setItem(MARKER_TYPE _marker_type, int _marker_id, String _name, String _marker_contact_num, double _x, double _y, Marker _marker) {
            this.marker_id = _marker_id;
            this.marker_type = _marker_type;
            this.marker_name = _name;
            this.marker_contact_num = _marker_contact_num;
            this.locate_x = _x;
            this.locate_y = _y;
            this.marker = _marker;
        }

        public void setCount(int _state_4_count, int _state_5_count) {
            state_4_count = _state_4_count;
            state_5_count = _state_5_count;
        }
    }

    public enum MARKER_TYPE {
        CUSTOMER,
        SHOP,
        DRIVER,
        DIFFDRIVER
    }
}
