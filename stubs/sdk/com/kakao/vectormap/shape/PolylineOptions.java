// Stand-in for the Kakao vector map SDK (not served by any registry): what a new line is made of.
package com.kakao.vectormap.shape;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public final class PolylineOptions {
    private final String id;
    private List<MapPoints> mapPoints = new ArrayList<>();
    private PolylineStylesSet stylesSet;
    private Object tag;

    private PolylineOptions(String id) {
        this.id = id;
    }

    public static PolylineOptions from() {
        return new PolylineOptions(UUID.randomUUID().toString());
    }

    public static PolylineOptions from(String id) {
        return new PolylineOptions(id);
    }

    public PolylineOptions setMapPoints(MapPoints... points) { mapPoints = Arrays.asList(points); return this; }
    public PolylineOptions setStylesSet(PolylineStylesSet set) { stylesSet = set; return this; }
    public PolylineOptions setTag(Object tag) { this.tag = tag; return this; }

    public String getId() { return id; }
    public List<MapPoints> getMapPoints() { return mapPoints; }
    public PolylineStylesSet getStylesSet() { return stylesSet; }
    public Object getTag() { return tag; }
}
