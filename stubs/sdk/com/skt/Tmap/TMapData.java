// Stand-in for the TMap SDK (not served by any registry): route search; the route is the straight line between the two points.
package com.skt.Tmap;

public class TMapData {
    public TMapPolyLine findPathData(TMapPoint start, TMapPoint end) {
        TMapPolyLine line = new TMapPolyLine();
        line.addLinePoint(start);
        line.addLinePoint(end);
        return line;
    }
}
