// Stand-in for the Naver Map SDK (not served by any registry): a camera move, applied by NaverMap.moveCamera.
package com.naver.maps.map;

import com.naver.maps.geometry.LatLng;
import com.naver.maps.geometry.LatLngBounds;

public class CameraUpdate {
    public static final int REASON_DEVELOPER = 0;
    public static final int REASON_GESTURE = -1;
    public static final int REASON_CONTROL = -2;
    public static final int REASON_LOCATION = -3;

    private final CameraUpdateParams params;
    private final LatLngBounds bounds;
    private final int padding;
    private int reason = REASON_DEVELOPER;
    private CameraAnimation animation = CameraAnimation.None;

    private CameraUpdate(CameraUpdateParams params, LatLngBounds bounds, int padding) {
        this.params = params;
        this.bounds = bounds;
        this.padding = padding;
    }

    public static CameraUpdate scrollTo(LatLng target) { return withParams(new CameraUpdateParams().scrollTo(target)); }
    public static CameraUpdate zoomTo(double zoom) { return withParams(new CameraUpdateParams().zoomTo(zoom)); }
    public static CameraUpdate withParams(CameraUpdateParams params) { return new CameraUpdate(params, null, 0); }
    public static CameraUpdate fitBounds(LatLngBounds bounds, int padding) { return new CameraUpdate(null, bounds, padding); }

    public CameraUpdate reason(int reason) { this.reason = reason; return this; }
    public CameraUpdate animate(CameraAnimation animation) { this.animation = animation; return this; }

    public int getReason() { return reason; }
    public CameraAnimation getAnimation() { return animation; }

    CameraPosition apply(CameraPosition current, int widthPx, int heightPx) {
        if (bounds == null) {
            return params.apply(current);
        }
        LatLng center = bounds.getCenter();
        double lngSpan = bounds.getNorthEast().longitude - bounds.getSouthWest().longitude;
        double latSpan = (bounds.getNorthEast().latitude - bounds.getSouthWest().latitude) / Math.cos(Math.toRadians(center.latitude));
        double span = Math.max(lngSpan, latSpan);
        double zoom = current.zoom;
        if (span > 0) {
            // This stub picks the fit zoom by one span against the shorter side of the view, with
            // latitude scaled by the cosine of the centre latitude and a 256-pixel world. The
            // Naver Map SDK instead fits the bounds to the map's actual content area, so zooms
            // here can differ from it.
            double px = Math.max(1, Math.min(widthPx, heightPx) - 2 * padding);
            zoom = Math.log(px * 360.0 / (256.0 * span)) / Math.log(2);
        }
        return new CameraPosition(center, zoom, current.tilt, current.bearing);
    }
}
