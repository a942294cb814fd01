// Stand-in for the Naver Map SDK (not served by any registry): the parts of a camera move.
package com.naver.maps.map;

import com.naver.maps.geometry.LatLng;

public class CameraUpdateParams {
    LatLng scrollTo;
    Double zoomTo;
    Double rotateTo;

    public CameraUpdateParams scrollTo(LatLng target) { scrollTo = target; return this; }
    public CameraUpdateParams zoomTo(double zoom) { zoomTo = zoom; return this; }
    public CameraUpdateParams rotateTo(double bearing) { rotateTo = bearing; return this; }

    CameraPosition apply(CameraPosition current) {
        LatLng target = scrollTo != null ? scrollTo : current.target;
        double zoom = (zoomTo != null ? zoomTo : current.zoom);
        double bearing = rotateTo != null ? ((rotateTo % 360) + 360) % 360 : current.bearing;
        return new CameraPosition(target, zoom, current.tilt, bearing);
    }
}
