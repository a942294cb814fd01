// Stand-in for the Daum map SDK (not served by any registry): a camera move, applied by MapView.moveCamera.
package net.daum.mf.map.api;

public class CameraUpdate {
    final MapPointBounds bounds;
    final int padding;

    CameraUpdate(MapPointBounds bounds, int padding) {
        this.bounds = bounds;
        this.padding = padding;
    }
}
