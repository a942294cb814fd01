// Stand-in for the iNavi Maps SDK (not served by any registry): the map state (camera, shapes, listeners); draws no tiles.
package com.inavi.mapsdk.maps;

import android.view.View;

import com.inavi.mapsdk.geometry.LatLng;
import com.inavi.mapsdk.style.shapes.InvShape;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class InaviMap {
    public interface OnCameraChangeListener {
        void onCameraChange(int reason);
    }

    private final UiSettings uiSettings = new UiSettings();
    private final List<InvShape> shapes = new ArrayList<>();
    private final List<OnCameraChangeListener> cameraChangeListeners = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(37.5666102, 126.9783881), 14);
    View view;

    InaviMap() {
    }

    public UiSettings getUiSettings() { return uiSettings; }
    public CameraPosition getCameraPosition() { return cameraPosition; }
    public double getZoomLevel() { return cameraPosition.zoom; }

    public void setZoomLevel(double zoom, boolean animated) {
        moveCamera(CameraUpdate.newCameraPosition(new CameraPosition(cameraPosition.target, zoom, cameraPosition.tilt, cameraPosition.bearing))
                .setAnimationType(animated ? CameraAnimationType.Easing : CameraAnimationType.None));
    }

    /** The shapes whose map is this one, in the order they were put on it. */
    public List<InvShape> getShapes() { return Collections.unmodifiableList(shapes); }

    public void moveCamera(CameraUpdate update) {
        moveCamera(update, CameraUpdate.REASON_DEVELOPER);
    }

    /** A move with the reason its listeners see; REASON_GESTURE stands for a user's gesture. */
    public void moveCamera(CameraUpdate update, int reason) {
        int width = view != null && view.getWidth() > 0 ? view.getWidth() : 1080;
        int height = view != null && view.getHeight() > 0 ? view.getHeight() : 1920;
        CameraPosition next = update.apply(cameraPosition, width, height);
        cameraPosition = new CameraPosition(next.target, Math.max(0, Math.min(21, next.zoom)), next.tilt, next.bearing);
        for (OnCameraChangeListener listener : new ArrayList<>(cameraChangeListeners)) {
            listener.onCameraChange(reason);
        }
    }

    public void addOnCameraChangeListener(OnCameraChangeListener listener) { cameraChangeListeners.add(listener); }

    /** Kept in step by InvShape.setMap. */
    public void attach(InvShape shape) { shapes.add(shape); }
    public void detach(InvShape shape) { shapes.remove(shape); }
}
