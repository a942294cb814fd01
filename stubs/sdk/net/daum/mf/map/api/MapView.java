// Stand-in for the Daum map SDK (not served by any registry): a plain view that keeps the map state (centre, zoom level, POI items, lines); draws no tiles.
package net.daum.mf.map.api;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {
    public enum MapType { Standard, Satellite, Hybrid }

    public interface MapViewEventListener {
        void onMapViewInitialized(MapView mapView);
        void onMapViewCenterPointMoved(MapView mapView, MapPoint mapPoint);
        void onMapViewZoomLevelChanged(MapView mapView, int zoomLevel);
        void onMapViewSingleTapped(MapView mapView, MapPoint mapPoint);
        void onMapViewDoubleTapped(MapView mapView, MapPoint mapPoint);
        void onMapViewLongPressed(MapView mapView, MapPoint mapPoint);
        void onMapViewDragStarted(MapView mapView, MapPoint mapPoint);
        void onMapViewDragEnded(MapView mapView, MapPoint mapPoint);
        void onMapViewMoveFinished(MapView mapView, MapPoint mapPoint);
    }

    public interface POIItemEventListener {
        void onPOIItemSelected(MapView mapView, MapPOIItem item);
        void onCalloutBalloonOfPOIItemTouched(MapView mapView, MapPOIItem item);
        void onCalloutBalloonOfPOIItemTouched(MapView mapView, MapPOIItem item, MapPOIItem.CalloutBalloonButtonType buttonType);
        void onDraggablePOIItemMoved(MapView mapView, MapPOIItem item, MapPoint point);
    }

    public interface CurrentLocationEventListener {
        void onCurrentLocationUpdate(MapView mapView, MapPoint point, float accuracy);
        void onCurrentLocationDeviceHeadingUpdate(MapView mapView, float heading);
        void onCurrentLocationUpdateFailed(MapView mapView);
        void onCurrentLocationUpdateCancelled(MapView mapView);
    }

    private static final int MIN_LEVEL = -2;
    private static final int MAX_LEVEL = 14;
    private static boolean tileCacheEnabled;

    private final List<MapPOIItem> poiItems = new ArrayList<>();
    private final List<MapPolyline> polylines = new ArrayList<>();
    private MapType mapType = MapType.Standard;
    private MapPoint centerPoint = MapPoint.mapPointWithGeoCoord(37.5666102, 126.9783881);
    private int zoomLevel = 3;
    private MapViewEventListener mapViewEventListener;
    private POIItemEventListener poiItemEventListener;

    public MapView(Context context) {
        super(context);
    }

    /**
     * Only records the flag, and nothing here reads it. The Daum SDK turns on a persistent disk
     * cache of map tiles.
     */
    public static void setMapTilePersistentCacheEnabled(boolean enabled) { tileCacheEnabled = enabled; }

    public MapType getMapType() { return mapType; }
    public void setMapType(MapType type) { mapType = type; }
    /**
     * This stub never calls onMapViewInitialized, unlike the Daum SDK, which calls it once the map
     * is ready. Only centre moves and zoom changes reach this listener.
     */
    public void setMapViewEventListener(MapViewEventListener listener) { mapViewEventListener = listener; }
    /**
     * Taps on markers never reach this listener. The Daum SDK calls onPOIItemSelected when a
     * marker is tapped; here only performPOIItemClick calls it.
     */
    public void setPOIItemEventListener(POIItemEventListener listener) { poiItemEventListener = listener; }

    public void addPOIItem(MapPOIItem item) { poiItems.add(item); }
    public void removePOIItem(MapPOIItem item) { poiItems.remove(item); }
    public void removeAllPOIItems() { poiItems.clear(); }
    public MapPOIItem[] getPOIItems() { return poiItems.toArray(new MapPOIItem[0]); }

    public void addPolyline(MapPolyline polyline) { polylines.add(polyline); }
    public void removePolyline(MapPolyline polyline) { polylines.remove(polyline); }
    public void removeAllPolylines() { polylines.clear(); }
    public MapPolyline[] getPolylines() { return polylines.toArray(new MapPolyline[0]); }

    public MapPoint getMapCenterPoint() { return centerPoint; }
    public int getZoomLevel() { return zoomLevel; }

    public void setMapCenterPoint(MapPoint point, boolean animated) {
        centerPoint = point;
        if (mapViewEventListener != null) {
            mapViewEventListener.onMapViewCenterPointMoved(this, point);
        }
    }

    public void setMapCenterPointAndZoomLevel(MapPoint point, int level, boolean animated) {
        setZoomLevel(level);
        setMapCenterPoint(point, animated);
    }

    /** A smaller level shows the map closer. */
    public void zoomIn(boolean animated) { setZoomLevel(zoomLevel - 1); }
    public void zoomOut(boolean animated) { setZoomLevel(zoomLevel + 1); }

    public void moveCamera(CameraUpdate update) {
        MapPointBounds b = update.bounds;
        if (Double.isNaN(b.south)) {
            return;
        }
        double latitude = (b.south + b.north) / 2;
        double span = Math.max(b.east - b.west, (b.north - b.south) / Math.cos(Math.toRadians(latitude)));
        if (span > 0) {
            int px = Math.max(1, (getWidth() > 0 && getHeight() > 0 ? Math.min(getWidth(), getHeight()) : 1080) - 2 * update.padding);
            double zoom = Math.log(px * 360.0 / (256.0 * span)) / Math.log(2);
            setZoomLevel((int) Math.ceil(19 - zoom));
        }
        setMapCenterPoint(MapPoint.mapPointWithGeoCoord(latitude, (b.west + b.east) / 2), false);
    }

    /** The view's surface is gone: the map forgets what it showed. */
    public void onSurfaceDestroyed() {
        poiItems.clear();
        polylines.clear();
    }

    /** A tap on a POI item: hands it to the POI item listener. */
    public void performPOIItemClick(MapPOIItem item) {
        if (poiItemEventListener != null) {
            poiItemEventListener.onPOIItemSelected(this, item);
        }
    }

    private void setZoomLevel(int level) {
        int next = Math.max(MIN_LEVEL, Math.min(MAX_LEVEL, level));
        if (next != zoomLevel) {
            zoomLevel = next;
            if (mapViewEventListener != null) {
                mapViewEventListener.onMapViewZoomLevelChanged(this, next);
            }
        }
    }
}
