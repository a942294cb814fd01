// Stand-in for the Kakao vector map SDK (not served by any registry): makes camera moves.
package com.kakao.vectormap.camera;

import com.kakao.vectormap.LatLng;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCenterPosition(LatLng position) { return new CameraUpdate(position, 0, null, null, 0); }
    public static CameraUpdate zoomIn() { return new CameraUpdate(null, 1, null, null, 0); }
    public static CameraUpdate zoomOut() { return new CameraUpdate(null, -1, null, null, 0); }

    /** Turns the map to the given angle in radians. */
    public static CameraUpdate rotateTo(double angle) { return new CameraUpdate(null, 0, angle, null, 0); }

    public static CameraUpdate fitMapPoints(LatLng[] points) { return fitMapPoints(points, 0); }
    public static CameraUpdate fitMapPoints(LatLng[] points, int padding) { return new CameraUpdate(null, 0, null, points.clone(), padding); }
}
