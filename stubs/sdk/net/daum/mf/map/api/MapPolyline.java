// Stand-in for the Daum map SDK (not served by any registry): a line through points.
package net.daum.mf.map.api;

import java.util.ArrayList;
import java.util.List;

public class MapPolyline {
    private final List<MapPoint> points = new ArrayList<>();
    private int tag;
    private int lineColor;

    public void addPoint(MapPoint point) { points.add(point); }
    public List<MapPoint> getMapPoints() { return points; }
    public int getTag() { return tag; }
    public void setTag(int tag) { this.tag = tag; }
    public int getLineColor() { return lineColor; }
    public void setLineColor(int color) { lineColor = color; }
}
