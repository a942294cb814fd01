/*
 * Both nested holders pair an iNavi map object with a show and update flag, so data code can ask
 * for a visibility change without touching the map. setShowUpdate stores the wanted visibility and
 * arms the update flag. A redraw then calls isUpdate, which clears the flag as it returns true,
 * and reads isShow to decide whether to attach or detach the marker or path. Because isUpdate
 * consumes the flag, only the first caller after a change sees true.
 */
package norsaria.driver.mobileapp.object;

import com.inavi.mapsdk.geometry.LatLng;
import com.inavi.mapsdk.style.shapes.InvImage;
import com.inavi.mapsdk.style.shapes.InvMarker;
import com.inavi.mapsdk.style.shapes.InvPolyline;

/**
 * Markers and lines of the iNavi driver control map. The show and update flags tell the next
 * redraw what to attach or detach.
 */
public class ObjMapMakerINaviList {

    public static class markerItem {
        public int marker_id = 0;
        public String marker_name = "";
        public String marker_contact_num = "";

        public int state_4_count = 0;
        public int state_5_count = 0;
        public int is_login = 0;

        /**
         * Private, so setShowUpdate is the only way to change either flag from outside, and every
         * change through it arms an update.
         */
        private boolean is_show = false;
        private boolean is_update = false;

        public InvImage bitmap = null;
        public double locate_x = 0.0;
        public double locate_y = 0.0;
        public InvMarker marker = null;

        public int company_level_0_id = 0;
        public int company_level_1_id = 0;
        public int company_level_2_id = 0;
        public int company_level_3_id = 0;
        public int company_level_4_id = 0;
        public int company_parent_id = 0;
        public int company_id = 0;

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

        /**
         * Returns the same value as isShow; it neither reads nor clears is_update.
         */
        public boolean isShowUpdate() {
            return is_show;
        }

        public void setShowUpdate(boolean _is) {
            is_show = _is;
            is_update = true;
        }

        public void setCount(int _state_4_count, int _state_5_count) {
            state_4_count = _state_4_count;
            state_5_count = _state_5_count;
        }

        public void set_login(int _is_login) {
            is_login = _is_login;
        }
    }

    public static class polyItem {
        private boolean is_show = false;
        private boolean is_update = false;

        public LatLng start_point = null;
        public LatLng end_point = null;
        public int state_cd = 0;

        public InvPolyline path = null;

        public boolean isShow() {
            return is_show;
        }

        /**
         * Same one-shot rule as markerItem.isUpdate: calling it twice in one pass makes the second
         * call return false.
         */
        public boolean isUpdate() {
            if (is_update) {
                is_update = false;
                return true;
            }
            return false;
        }

        public boolean isShowUpdate() {
            return is_show;
        }

        public void setShowUpdate(boolean _is) {
            is_show = _is;
            is_update = true;
        }
    }
}
