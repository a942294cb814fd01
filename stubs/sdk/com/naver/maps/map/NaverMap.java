// Stand-in for the Naver Map SDK (not served by any registry): the map state (camera, overlays, listeners); draws no tiles.
package com.naver.maps.map;

import android.graphics.PointF;
import android.view.View;

import com.naver.maps.geometry.LatLng;
import com.naver.maps.map.overlay.Overlay;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NaverMap {
    public interface OnCameraChangeListener {
        void onCameraChange(int reason, boolean animated);
    }

    public interface OnMapClickListener {
        void onMapClick(PointF point, LatLng coord);
    }

    private final UiSettings uiSettings = new UiSettings();
    private final List<Overlay> overlays = new ArrayList<>();
    private final List<OnCameraChangeListener> cameraChangeListeners = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(37.5666102, 126.9783881), 14);
    private double minZoom = 0;
    private double maxZoom = 21;
    private OnMapClickListener mapClickListener;
    View view;

    NaverMap() {
    }

    public UiSettings getUiSettings() { return uiSettings; }
    public CameraPosition getCameraPosition() { return cameraPosition; }
    public double getMinZoom() { return minZoom; }
    public void setMinZoom(double zoom) { minZoom = zoom; }
    public double getMaxZoom() { return maxZoom; }
    public void setMaxZoom(double zoom) { maxZoom = zoom; }

    /** The overlays whose map is this one, in the order they were put on it. */
    public List<Overlay> getOverlays() { return Collections.unmodifiableList(overlays); }

    public void moveCamera(CameraUpdate update) {
        int width = view != null && view.getWidth() > 0 ? view.getWidth() : 1080;
        int height = view != null && view.getHeight() > 0 ? view.getHeight() : 1920;
        CameraPosition next = update.apply(cameraPosition, width, height);
        double zoom = Math.max(minZoom, Math.min(maxZoom, next.zoom));
        cameraPosition = new CameraPosition(next.target, zoom, next.tilt, next.bearing);
        for (OnCameraChangeListener listener : new ArrayList<>(cameraChangeListeners)) {
            listener.onCameraChange(update.getReason(), update.getAnimation() != CameraAnimation.None);
        }
    }

    public void addOnCameraChangeListener(OnCameraChangeListener listener) { cameraChangeListeners.add(listener); }

    public void setOnMapClickListener(OnMapClickListener listener) { mapClickListener = listener; }

    /** A tap on the map at coord: hands it to the map click listener. */
    public void performMapClick(LatLng coord) {
        if (mapClickListener != null) {
            mapClickListener.onMapClick(new PointF(), coord);
        }
    }

    /** Kept in step by Overlay.setMap. */
    public void attach(Overlay overlay) { overlays.add(overlay); }
    public void detach(Overlay overlay) { overlays.remove(overlay); }
}
