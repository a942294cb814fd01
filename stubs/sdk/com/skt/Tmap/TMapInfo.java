// Stand-in for the TMap SDK (not served by any registry): the centre and zoom level that show a set of points.
package com.skt.Tmap;

public class TMapInfo {
    private final TMapPoint tMapPoint;
    private final int tMapZoomLevel;

    TMapInfo(TMapPoint point, int zoomLevel) {
        tMapPoint = point;
        tMapZoomLevel = zoomLevel;
    }

    public TMapPoint getTMapPoint() { return tMapPoint; }
    public int getTMapZoomLevel() { return tMapZoomLevel; }
}
