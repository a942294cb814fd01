// Stand-in for the Daum map SDK (not served by any registry): makes camera moves.
package net.daum.mf.map.api;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newMapPointBounds(MapPointBounds bounds, int padding) {
        return new CameraUpdate(bounds, padding);
    }
}
