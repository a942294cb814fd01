// Stand-in for the Kakao vector map SDK (not served by any registry): the layer that holds the map's lines.
package com.kakao.vectormap.shape;

import java.util.ArrayList;
import java.util.List;

public final class ShapeLayer {
    private final List<Polyline> polylines = new ArrayList<>();

    ShapeLayer() {
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        polylines.add(polyline);
        return polyline;
    }

    public void remove(Polyline polyline) {
        polylines.remove(polyline);
    }

    public List<Polyline> getAllPolylines() { return new ArrayList<>(polylines); }
}
