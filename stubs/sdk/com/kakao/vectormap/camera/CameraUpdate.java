// Stand-in for the Kakao vector map SDK (not served by any registry): a camera move, applied by KakaoMap.moveCamera.
package com.kakao.vectormap.camera;

import com.kakao.vectormap.LatLng;

public final class CameraUpdate {
    private static final int MIN_ZOOM = 1;
    private static final int MAX_ZOOM = 21;

    private final LatLng center;
    private final int zoomDelta;
    private final Double rotation;
    private final LatLng[] fitPoints;
    private final int padding;

    CameraUpdate(LatLng center, int zoomDelta, Double rotation, LatLng[] fitPoints, int padding) {
        this.center = center;
        this.zoomDelta = zoomDelta;
        this.rotation = rotation;
        this.fitPoints = fitPoints;
        this.padding = padding;
    }

    public CameraPosition apply(CameraPosition current, int widthPx, int heightPx) {
        LatLng target = center != null ? center : current.getPosition();
        int zoom = current.getZoomLevel() + zoomDelta;
        if (fitPoints != null && fitPoints.length > 0) {
            double south = 90, north = -90, west = 180, east = -180;
            for (LatLng point : fitPoints) {
                south = Math.min(south, point.latitude);
                north = Math.max(north, point.latitude);
                west = Math.min(west, point.longitude);
                east = Math.max(east, point.longitude);
            }
            target = LatLng.from((south + north) / 2, (west + east) / 2);
            double span = Math.max(east - west, (north - south) / Math.cos(Math.toRadians(target.latitude)));
            if (span > 0) {
                double px = Math.max(1, Math.min(widthPx, heightPx) - 2 * padding);
                zoom = (int) Math.floor(Math.log(px * 360.0 / (256.0 * span)) / Math.log(2));
            }
        }
        double angle = rotation != null ? rotation : current.getRotationAngle();
        return new CameraPosition(target, Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom)), current.getTiltAngle(), angle);
    }
}
