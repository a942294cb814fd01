// Stand-in for the Daum map SDK (not served by any registry): the rectangle spanned by the points added to it.
package net.daum.mf.map.api;

public class MapPointBounds {
    double south = Double.NaN, west, north, east;

    public void add(MapPoint point) {
        MapPoint.GeoCoordinate c = point.getMapPointGeoCoord();
        if (Double.isNaN(south)) {
            south = north = c.latitude;
            west = east = c.longitude;
        } else {
            south = Math.min(south, c.latitude);
            north = Math.max(north, c.latitude);
            west = Math.min(west, c.longitude);
            east = Math.max(east, c.longitude);
        }
    }
}
