// Stand-in for the TMap SDK (not served by any registry): a WGS84 coordinate.
package com.skt.Tmap;

public class TMapPoint {
    private final double latitude;
    private final double longitude;

    public TMapPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }

    @Override
    public String toString() {
        return "TMapPoint{latitude=" + latitude + ", longitude=" + longitude + "}";
    }
}
