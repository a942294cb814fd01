/*
 * Keeps map markers in a HashMap keyed by marker id for lookup and in an ArrayList that holds the
 * same item objects in insertion order for list display. addItem and delItem keep the two in step
 * under a shared lock, so each id appears once in each. Marker and polyline items carry a show
 * flag and a one-shot update flag: setShowUpdate raises the flag and isUpdate consumes it, so a
 * drawing pass redraws only what changed since its last check.
 */
package norsaria.driver.mobileapp.object;

import android.graphics.Bitmap;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;

import net.daum.mf.map.api.MapPOIItem;
import net.daum.mf.map.api.MapPoint;
import net.daum.mf.map.api.MapPolyline;

import norsaria.driver.mobileapp.ui.map.fragment.DriverControlDaumMapBoundsFragment;

public class ObjMapMakerDaumList {
    public enum MARKER_TYPE{
        CUSTOMER(0),
        SHOP(1),
        DRIVER(2),
        DIFFDRIVER(3);

        private int value;

        MARKER_TYPE(int value){
            this.value = value;
        }

        public int getMarkerTypeValue(){
            return value;
        }
    }
    /**
     * Data for one marker; the two state counts are set together through setCount, apart from the
     * identity and position fields.
     */
    public static class markerItem{
        public int marker_id = 0;
        public MARKER_TYPE marker_type;
        public String marker_name = "";
        public String marker_contact_num = "";
        public int state_4_count = 0;
        public int state_5_count = 0;
        public double locate_x = 0;
        public double locate_y = 0;
        public int is_login = 0;
        public boolean is_show = false;
        public boolean is_update = false;
        public Bitmap bitmap = null;
        public DriverControlDaumMapBoundsFragment.daumMarkerObject object = null;
        public MapPOIItem marker = null;
        public int company_level_0_id = 0;
        public int company_level_1_id = 0;
        public int company_level_2_id = 0;
        public int company_level_3_id = 0;
        public int company_level_4_id = 0;
        public int company_parent_id = 0;
        public int company_id = 0;

        public boolean isShow(){ return is_show; }
        /**
         * Read-and-clear: after setShowUpdate or setUpdate(true) the first call returns true and
         * resets the flag, so a second caller in the same pass gets false.
         */
        public boolean isUpdate(){
            if(is_update){
                is_update = false;
                return true;
            }
            return false;
        }
        public void setCount(int _state_4_count,int _state_5_count){
            state_4_count = _state_4_count;
            state_5_count = _state_5_count;
        }
        /**
         * Copies id, type, name, contact, position and the MapPOIItem reference only; counts,
         * flags, bitmap, object and company ids keep their current values. A null argument changes
         * nothing.
         */
        public void setData(ObjMapMakerDaumList.markerItem _new_item){
            if(_new_item == null){
                return;
            }
            marker_id           = _new_item.marker_id;
            marker_type         = _new_item.marker_type;
            marker_name         = _new_item.marker_name;
            marker_contact_num  = _new_item.marker_contact_num;
            locate_x            = _new_item.locate_x;
            locate_y            = _new_item.locate_y;
            marker              = _new_item.marker;
        }
        /**
         * Sets the same fields as setData, but from arguments; flags are untouched, so callers
         * must raise the update flag separately.
         */
        public void setItem(MARKER_TYPE _marker_type,int _marker_id,String _marker_name,String _marker_contact_num,double _x,double _y,MapPOIItem _marker){
            marker_id = _marker_id;
            marker_type = _marker_type;
            marker_name = _marker_name;
            marker_contact_num = _marker_contact_num;
            locate_x = _x;
            locate_y = _y;
            marker = _marker;
        }
        public void setShowUpdate(boolean _is){
            is_show = _is;
            is_update = true;
        }
        public void setUpdate(boolean _is){
            is_update = _is;
        }
    }
    /**
     * Route line with the same show and one-shot update flag scheme as markerItem.
     */
    public static class polyItem{
        public String marker_name = "";
        public MapPolyline path = null;
        public boolean is_show = false;
        public boolean is_update = false;
        public MapPoint start_point = null;
        public MapPoint end_point = null;
        public int state_cd = 0;
        public boolean isShow(){ return is_show; }
        public boolean isUpdate(){
            if(is_update){
                is_update = false;
                return true;
            }
            return false;
        }
        public void setShowUpdate(boolean _is){
            is_show = _is;
            is_update = true;
        }
    }
    @SerializedName("list")
    private HashMap<Integer, markerItem> hashMap = new HashMap<Integer, markerItem>();
    private ArrayList<markerItem> list = new ArrayList<markerItem>();
    private final Object m_lock_data_list = new Object();
    /**
     * Insert-or-refresh: a known id updates the stored item in place and returns it, so repeated
     * calls for id 7 leave one entry in both the map and the list.
     */
    public markerItem addItem(MARKER_TYPE _marker_type,int _marker_id,String _marker_name,String _marker_contact_num,double _x,double _y,MapPOIItem _marker){
        synchronized (m_lock_data_list){
            markerItem item = hashMap.get(_marker_id);
            if(item == null){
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
            }else{
                item.setItem(_marker_type,_marker_id,_marker_name,_marker_contact_num,_x,_y,_marker);

                // ListView 수정
                int idx = list.indexOf(item);
                if(-1 < idx){
                    list.get(idx).setData(item);
                }
            }
            return item;
        }
    }
    /**
     * Empties both collections; unlike addItem and delItem it does not take the lock.
     */
    public void clear(){
        if(list != null){
            list.clear();
        }
        if(hashMap != null){
            hashMap.clear();
        }
    }
    public void delItem(ObjMapMakerDaumList.markerItem _item){
        synchronized (m_lock_data_list){
            // Looks up by marker id rather than by object identity, so a different object carrying
            // the same id still removes the stored entry from both collections.
            ObjMapMakerDaumList.markerItem temp = hashMap.get(_item.marker_id);
            if(temp != null){
                hashMap.remove(temp.marker_id);
                // ListView 수정
                int idx = list.indexOf(temp);
                if(-1 < idx){
                    list.remove(temp);
                }
            }
        }
    }
    /**
     * Looks up by marker id for any marker type; returns null when the id is absent. The map is
     * recreated first if it is null.
     */
    public markerItem getItem(int _driver_id){
        if(hashMap == null){
            hashMap = new HashMap<Integer,ObjMapMakerDaumList.markerItem>();
        }
        return hashMap.get(_driver_id);
    }
    public ArrayList<markerItem> getList(){ return list; }
    /**
     * Like getItem, recreates a null map before checking, so it returns false instead of failing.
     */
    public boolean isItem(int _driver_id){
        if(hashMap == null){
            hashMap = new HashMap<Integer,ObjMapMakerDaumList.markerItem>();
        }
        return hashMap.containsKey(_driver_id);
    }
}
