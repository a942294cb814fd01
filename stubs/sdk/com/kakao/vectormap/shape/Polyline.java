// Stand-in for the Kakao vector map SDK (not served by any registry): a line on the shape layer.
package com.kakao.vectormap.shape;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final String id;
    private final Object tag;
    private List<MapPoints> mapPoints;
    private PolylineStylesSet stylesSet;

    Polyline(PolylineOptions options) {
        id = options.getId();
        tag = options.getTag();
        mapPoints = options.getMapPoints();
        stylesSet = options.getStylesSet();
    }

    public String getId() { return id; }
    public Object getTag() { return tag; }
    public List<MapPoints> getMapPoints() { return mapPoints; }
    public PolylineStylesSet getStylesSet() { return stylesSet; }

    public void changeMapPoints(List<MapPoints> points) { mapPoints = new ArrayList<>(points); }
    public void changeStylesSet(PolylineStylesSet set) { stylesSet = set; }
}
