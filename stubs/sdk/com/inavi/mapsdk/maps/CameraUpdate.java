// Stand-in for the iNavi Maps SDK (not served by any registry): a camera move, applied by InaviMap.moveCamera.
package com.inavi.mapsdk.maps;

import com.inavi.mapsdk.geometry.LatLng;
import com.inavi.mapsdk.geometry.LatLngBounds;

public class CameraUpdate {
    public static final int REASON_DEVELOPER = 0;
    public static final int REASON_GESTURE = -1;

    private final CameraPosition position;
    private final double zoomDelta;
    private final LatLngBounds bounds;
    private final int padding;
    private CameraAnimationType animationType = CameraAnimationType.None;

    private CameraUpdate(CameraPosition position, double zoomDelta, LatLngBounds bounds, int padding) {
        this.position = position;
        this.zoomDelta = zoomDelta;
        this.bounds = bounds;
        this.padding = padding;
    }

    public static CameraUpdate newCameraPosition(CameraPosition position) { return new CameraUpdate(position, 0, null, 0); }
    public static CameraUpdate zoomIn() { return new CameraUpdate(null, 1, null, 0); }
    public static CameraUpdate zoomOut() { return new CameraUpdate(null, -1, null, 0); }
    public static CameraUpdate fitBounds(LatLngBounds bounds, int padding) { return new CameraUpdate(null, 0, bounds, padding); }

    /**
     * Only recorded: InaviMap.moveCamera applies every update at once, whereas the SDK animates a
     * move whose type is not None.
     */
    public CameraUpdate setAnimationType(CameraAnimationType type) { animationType = type; return this; }
    public CameraAnimationType getAnimationType() { return animationType; }

    CameraPosition apply(CameraPosition current, int widthPx, int heightPx) {
        if (position != null) {
            return position;
        }
        if (bounds == null) {
            return new CameraPosition(current.target, current.zoom + zoomDelta, current.tilt, current.bearing);
        }
        LatLng center = bounds.getCenter();
        double lngSpan = bounds.getNorthEast().longitude - bounds.getSouthWest().longitude;
        double latSpan = (bounds.getNorthEast().latitude - bounds.getSouthWest().latitude) / Math.cos(Math.toRadians(center.latitude));
        double span = Math.max(lngSpan, latSpan);
        double zoom = current.zoom;
        if (span > 0) {
            double px = Math.max(1, Math.min(widthPx, heightPx) - 2 * padding);
            zoom = Math.log(px * 360.0 / (256.0 * span)) / Math.log(2);
        }
        return new CameraPosition(center, zoom, current.tilt, current.bearing);
    }
}
