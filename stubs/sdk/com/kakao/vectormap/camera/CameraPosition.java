// Stand-in for the Kakao vector map SDK (not served by any registry): where the camera looks; angles in radians.
package com.kakao.vectormap.camera;

import com.kakao.vectormap.LatLng;

public final class CameraPosition {
    private final LatLng position;
    private final int zoomLevel;
    private final double tiltAngle;
    private final double rotationAngle;

    public CameraPosition(LatLng position, int zoomLevel, double tiltAngle, double rotationAngle) {
        this.position = position;
        this.zoomLevel = zoomLevel;
        this.tiltAngle = tiltAngle;
        this.rotationAngle = rotationAngle;
    }

    public LatLng getPosition() { return position; }
    public int getZoomLevel() { return zoomLevel; }
    public double getTiltAngle() { return tiltAngle; }
    public double getRotationAngle() { return rotationAngle; }

    @Override
    public String toString() {
        return "CameraPosition{position=" + position + ", zoomLevel=" + zoomLevel + ", rotationAngle=" + rotationAngle + "}";
    }
}
