/*
 * Marker and line holders for TMap, each pairing a TMapMarkerItem or TMapPolyLine with the show
 * and update flags a redraw reads. setShowUpdate records the wanted visibility and arms is_update.
 * isUpdate returns true once and clears the flag, so only the first check after a change acts on
 * it.
 */
package norsaria.driver.mobileapp.object;

import android.graphics.Bitmap;

import com.skt.Tmap.TMapMarkerItem;
import com.skt.Tmap.TMapPoint;
import com.skt.Tmap.TMapPolyLine;

/**
 * Markers and lines of the TMap screens. The screens keep them in their own maps; the show and
 * update flags tell the next redraw what to add or remove.
 */
public class ObjMapMakerTList {

    public static class markerItem {
        /**
         * A long here, unlike the int marker_id of the iNavi and Google holders.
         */
        public long marker_id = 0;
        public MARKER_TYPE marker_type;
        public String marker_name = "";
        public String marker_contact_num = "";

        public int state_4_count = 0;
        public int state_5_count = 0;

        /**
         * These flags are public, so code may also write them directly; setting is_update without
         * calling setShowUpdate still arms isUpdate, with whatever is_show already holds.
         */
        public boolean is_show = false;
        public boolean is_update = false;

        public Bitmap bitmap = null;
        public double locate_x = 0.0;
        public double locate_y = 0.0;
        public TMapMarkerItem marker = null;

        public boolean isShow() {
            return is_show;
        }

        /** One-shot: true once after setShowUpdate, then false until set again. */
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

        public void setShowUpdate(boolean _is) {
            is_show = _is;
            is_update = true;
        }
    }

    public static class polyItem {
        /**
         * A long, like markerItem.marker_id; nothing in this class fills it.
         */
        public long polyItemId = 0;

        public boolean is_show = false;
        public boolean is_update = false;

        public TMapPoint start_point = null;
        public TMapPoint end_point = null;
        public int state_cd = 0;

        public TMapPolyLine path = null;

        public boolean isShow() {
            return is_show;
        }

        /**
         * Reading this clears is_update, so a redraw that checks it must act on that same call.
         */
        public boolean isUpdate() {
            if (is_update) {
                is_update = false;
                return true;
            }
            return false;
        }

        public void setShowUpdate(boolean _is) {
            is_show = _is;
            is_update = true;
        }
    }

    public enum MARKER_TYPE {
        CUSTOMER,
        SHOP,
        DRIVER,
        DIFFDRIVER
    }
}
