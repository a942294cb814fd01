// Stand-in for the TMap SDK (not served by any registry): a plain view that keeps the map state (centre, zoom, markers, lines); draws no tiles.
package com.skt.Tmap;

import android.content.Context;
import android.graphics.PointF;
import android.widget.FrameLayout;

import com.skt.Tmap.poi_item.TMapPOIItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TMapView extends FrameLayout {
    public interface OnClickListenerCallback {
        boolean onPressEvent(ArrayList<TMapMarkerItem> markers, ArrayList<TMapPOIItem> pois, TMapPoint point, PointF pointF);
        boolean onPressUpEvent(ArrayList<TMapMarkerItem> markers, ArrayList<TMapPOIItem> pois, TMapPoint point, PointF pointF);
    }

    private static final int MIN_ZOOM = 7;
    private static final int MAX_ZOOM = 19;

    private final Map<String, TMapMarkerItem> markers = new LinkedHashMap<>();
    private final Map<String, TMapPolyLine> polyLines = new LinkedHashMap<>();
    private String apiKey;
    private TMapPoint centerPoint = new TMapPoint(37.5666102, 126.9783881);
    private int zoomLevel = 15;
    private OnClickListenerCallback clickListener;

    public TMapView(Context context) {
        super(context);
    }

    /**
     * Only stores the key, and nothing here reads it. The TMap SDK view uses the key to
     * authenticate with SKT before it shows the map.
     */
    public void setSKTMapApiKey(String key) { apiKey = key; }

    public void setCenterPoint(double longitude, double latitude) { centerPoint = new TMapPoint(latitude, longitude); }
    public TMapPoint getCenterPoint() { return centerPoint; }
    public int getZoomLevel() { return zoomLevel; }
    public void setZoomLevel(int level) { zoomLevel = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, level)); }
    public void MapZoomIn() { setZoomLevel(zoomLevel + 1); }
    public void MapZoomOut() { setZoomLevel(zoomLevel - 1); }

    public void addMarkerItem(String id, TMapMarkerItem marker) {
        if (marker == null) {
            return;
        }
        marker.setID(id);
        markers.put(id, marker);
    }

    public void removeMarkerItem(String id) { markers.remove(id); }
    public TMapMarkerItem getMarkerItemFromID(String id) { return markers.get(id); }
    public ArrayList<TMapMarkerItem> getAllMarkerItem() { return new ArrayList<>(markers.values()); }

    public void addTMapPolyLine(String id, TMapPolyLine line) {
        if (line == null) {
            return;
        }
        line.setID(id);
        polyLines.put(id, line);
    }

    public void removeTMapPolyLine(String id) { polyLines.remove(id); }
    public TMapPolyLine getPolyLineFromID(String id) { return polyLines.get(id); }
    public ArrayList<TMapPolyLine> getAllTMapPolyLine() { return new ArrayList<>(polyLines.values()); }

    public TMapInfo getDisplayTMapInfo(ArrayList<TMapPoint> points) {
        double south = 90, north = -90, west = 180, east = -180;
        for (TMapPoint point : points) {
            south = Math.min(south, point.getLatitude());
            north = Math.max(north, point.getLatitude());
            west = Math.min(west, point.getLongitude());
            east = Math.max(east, point.getLongitude());
        }
        if (points.isEmpty()) {
            return new TMapInfo(centerPoint, zoomLevel);
        }
        return new TMapInfo(new TMapPoint((south + north) / 2, (west + east) / 2), fitZoom(north - south, east - west, (south + north) / 2));
    }

    public void zoomToTMapPoint(TMapPoint leftTop, TMapPoint rightBottom) {
        double latitude = (leftTop.getLatitude() + rightBottom.getLatitude()) / 2;
        centerPoint = new TMapPoint(latitude, (leftTop.getLongitude() + rightBottom.getLongitude()) / 2);
        zoomLevel = fitZoom(Math.abs(leftTop.getLatitude() - rightBottom.getLatitude()),
                Math.abs(rightBottom.getLongitude() - leftTop.getLongitude()), latitude);
    }

    /**
     * Touches on this view never reach the listener. The TMap SDK view calls onPressEvent and
     * onPressUpEvent on taps; here only performPress calls them.
     */
    public void setOnClickListenerCallBack(OnClickListenerCallback listener) { clickListener = listener; }

    /** A tap on the map at point, over the given markers: press, then release. */
    public boolean performPress(List<TMapMarkerItem> pressed, TMapPoint point) {
        if (clickListener == null) {
            return false;
        }
        ArrayList<TMapMarkerItem> list = new ArrayList<>(pressed);
        boolean handled = clickListener.onPressEvent(list, new ArrayList<>(), point, new PointF());
        return clickListener.onPressUpEvent(list, new ArrayList<>(), point, new PointF()) || handled;
    }

    private int fitZoom(double latSpan, double lngSpan, double latitude) {
        double span = Math.max(lngSpan, latSpan / Math.cos(Math.toRadians(latitude)));
        if (span <= 0) {
            return zoomLevel;
        }
        int px = getWidth() > 0 && getHeight() > 0 ? Math.min(getWidth(), getHeight()) : 1080;
        int zoom = (int) Math.floor(Math.log(px * 360.0 / (256.0 * span)) / Math.log(2));
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }
}
