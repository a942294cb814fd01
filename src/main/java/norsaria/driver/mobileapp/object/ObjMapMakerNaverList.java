/*
 * Keeps map markers keyed by integer id, holding each one both in a HashMap for lookup by id and
 * in an ArrayList in insertion order for iteration. addItem and delItem change the two collections
 * together under one lock. addItem creates a markerItem the first time it sees an id and
 * afterwards updates that same object in place, so callers always get back the stored instance.
 * The nested markerItem and polyItem carry per-overlay data and a one-shot update flag, and
 * MARKER_TYPE tags each marker with an int code.
 */
package norsaria.driver.mobileapp.object;

import com.google.gson.annotations.SerializedName;
import com.naver.maps.geometry.LatLng;
import com.naver.maps.map.overlay.Marker;
import com.naver.maps.map.overlay.OverlayImage;
import com.naver.maps.map.overlay.PathOverlay;

import java.util.ArrayList;
import java.util.HashMap;

public class ObjMapMakerNaverList {
    /**
     * Id-to-item index; items added through addItem are also in list, and the two collections hold
     * the same objects.
     */
    @SerializedName("list")
    private HashMap<Integer, markerItem> hashMap;
    private ArrayList<markerItem> list;

    /**
     * Lock guarding the paired updates of hashMap and list in addItem and delItem.
     */
    private final Object m_lock_data_list = new Object();

    public ObjMapMakerNaverList() {
        hashMap = new HashMap<>();
        list = new ArrayList<>();
    }

    public markerItem addItem(MARKER_TYPE _marker_type, int _marker_id, String _marker_name, String _marker_contact_num, double _x, double _y, Marker _marker) {
        markerItem item;
        synchronized (m_lock_data_list) {
            // An existing id means the marker is reused: its fields are overwritten rather than a
            // second entry being added, so ids stay unique in both collections.
            item = hashMap.get(_marker_id);
            if (item == null) {
                item = new markerItem();
                item.marker_id = _marker_id;
                item.marker_type = _marker_type;
                item.marker_name = _marker_name;
                item.marker_contact_num = _marker_contact_num;
                item.locate_x = _x;
                item.locate_y = _y;
                item.marker = _marker;
                hashMap.put(_marker_id, item);
                list.add(item);
            } else {
                item.setItem(_marker_type, _marker_id, _marker_name, _marker_contact_num, _x, _y, _marker);
                // The list holds the same object, and markerItem keeps Object's identity equals,
                // so indexOf finds it by reference.
                int index = list.indexOf(item);
                if (-1 < index) {
                    list.get(index).setData(item);
                }
            }
        }
        // Returns the stored instance in both branches, e.g. calling twice with id 7 returns one
        // object holding the second call's values.
        return item;
    }

    public void clear() {
        if (list != null) {
            list.clear();
        }
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Removal goes by marker_id, so any item with a matching id removes the stored one from both
     * collections; an unknown id does nothing.
     */
    public void delItem(markerItem _item) {
        synchronized (m_lock_data_list) {
            markerItem item = hashMap.get(_item.marker_id);
            if (item != null) {
                hashMap.remove(item.marker_id);
                int index = list.indexOf(item);
                if (-1 < index) {
                    list.remove(item);
                }
            }
        }
    }

    /**
     * Lookup by marker id, returning null when the id is absent. The map is recreated empty if
     * null, so the lookup never dereferences null.
     */
    public markerItem getItem(int _driver_id) {
        if (hashMap == null) {
            hashMap = new HashMap<>();
        }
        return hashMap.get(_driver_id);
    }

    /**
     * Returns the live list field itself, in insertion order, so changes made by callers affect
     * this object.
     */
    public ArrayList<markerItem> getList() {
        return list;
    }

    public boolean isItem(int _driver_id) {
        if (hashMap == null) {
            hashMap = new HashMap<>();
        }
        return hashMap.containsKey(_driver_id);
    }

    /**
     * Per-marker data. setItem and setData overwrite only the id, type, text, position and Marker
     * fields, leaving counts, flags and company ids untouched.
     */
    public static class markerItem {
        public int marker_id = 0;
        public MARKER_TYPE marker_type;
        public String marker_name = "";  //차주 및 업소 등의 정보
        public String marker_contact_num = "";  //업체의 전화번호 정보

        public int state_4_count = 0;
        public int state_5_count = 0;

        public boolean is_show = false;
        public boolean is_update = false;
        public int is_login = 0;

        public OverlayImage bitmap = null;
        public double locate_x =0.0;
        public double locate_y =0.0;
        public Marker marker = null;

        public int company_level_0_id = 0;
        public int company_level_1_id = 0;
        public int company_level_2_id = 0;
        public int company_level_3_id = 0;
        public int company_level_4_id = 0;
        public int company_parent_id = 0;
        public int company_id = 0;

        public void setItem(MARKER_TYPE _marker_type, int _marker_id, String _name, String _marker_contact_num, double _x, double _y, Marker _marker) {
            this.marker_id = _marker_id;
            this.marker_type = _marker_type;
            this.marker_name = _name;
            this.marker_contact_num = _marker_contact_num;
            this.locate_x = _x;
            this.locate_y = _y;
            this.marker = _marker;
        }

        public boolean isShow() {
            return is_show;
        }

        /**
         * One-shot read: after setShowUpdate(true), the first isUpdate() returns true and clears
         * the flag, and a second call returns false until the flag is set again.
         */
        public boolean isUpdate() {
            if (is_update) {
                is_update = false;
                return true;
            }
            return false;
        }

        public void setCount(int _state_4_count, int _state_5_count) {
            state_4_count = _state_4_count;
            state_5_count = _state_5_count;
        }

        /**
         * Null input is ignored, keeping the current values.
         */
        public void setData(markerItem _new_item) {
            if (_new_item == null) {
                return;
            }

            marker_id = _new_item.marker_id;
            marker_type = _new_item.marker_type;
            marker_name = _new_item.marker_name;
            marker_contact_num = _new_item.marker_contact_num;
            locate_x = _new_item.locate_x;
            locate_y = _new_item.locate_y;
            marker = _new_item.marker;
        }

        public void setShowUpdate(boolean _is) {
            is_show = _is;
            is_update = true;
        }

        public void setUpdate(boolean _is) {
            is_update = _is;
        }
    }

    /**
     * Path data between two points; setData and setItem leave state_cd and both flags as they
     * were.
     */
    public static class polyItem {
        public String marker_name = "";

        public boolean is_show = false;
        public boolean is_update = false;

        public LatLng start_point = null;
        public LatLng end_point = null;
        public int state_cd = 0;


        public PathOverlay path = null;


        public boolean isShow() {
            return is_show;
        }

        public boolean isUpdate() {
            if (is_update) {
                is_update = false;
                return true;
            }
            return false;
        }

        public void setData(polyItem _new_item) {
            if (_new_item == null) {
                return;
            }
            marker_name = _new_item.marker_name;
            start_point = _new_item.start_point;
            end_point = _new_item.end_point;
            path = _new_item.path;
        }

        public void setItem(String _name,LatLng _start,LatLng _end,PathOverlay _path) {
            this.marker_name = _name;
            this.start_point = _start;
            this.end_point = _end;
            this.path = _path;
        }

        public void setShowUpdate(boolean _is) {
            is_show = _is;
            is_update = true;
        }
    }

    /**
     * Each constant carries a fixed int code, from 0 for CUSTOMER up to 3 for DIFFDRIVER, read
     * back through getMarkerTypeValue.
     */
    public enum MARKER_TYPE {
        CUSTOMER(0),
        SHOP(1),
        DRIVER(2),
        DIFFDRIVER(3);

        private int value;

        MARKER_TYPE(int value) {
            this.value = value;
        }

        public int getMarkerTypeValue() {
            return this.value;
        }
    }
}
