// Stand-in for the Kakao vector map SDK (not served by any registry): the points of a line.
package com.kakao.vectormap.shape;

import com.kakao.vectormap.LatLng;

import java.util.Arrays;
import java.util.List;

public final class MapPoints {
    private final List<LatLng> points;

    private MapPoints(List<LatLng> points) {
        this.points = points;
    }

    public static MapPoints fromLatLng(LatLng... points) {
        return new MapPoints(Arrays.asList(points));
    }

    public List<LatLng> getPoints() { return points; }
}
