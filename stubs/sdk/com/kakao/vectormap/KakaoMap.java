// Stand-in for the Kakao vector map SDK (not served by any registry): the map state (camera, label and shape layers, listeners); draws no tiles.
package com.kakao.vectormap;

import android.view.View;

import com.kakao.vectormap.camera.CameraAnimation;
import com.kakao.vectormap.camera.CameraPosition;
import com.kakao.vectormap.camera.CameraUpdate;
import com.kakao.vectormap.label.Label;
import com.kakao.vectormap.label.LabelLayer;
import com.kakao.vectormap.label.LabelManager;
import com.kakao.vectormap.shape.ShapeManager;

public class KakaoMap {
    public interface OnCameraMoveStartListener {
        void onCameraMoveStart(KakaoMap kakaoMap, GestureType gestureType);
    }

    public interface OnCameraMoveEndListener {
        void onCameraMoveEnd(KakaoMap kakaoMap, CameraPosition cameraPosition, GestureType gestureType);
    }

    public interface OnLabelClickListener {
        void onLabelClicked(KakaoMap kakaoMap, LabelLayer layer, Label label);
    }

    private final View view;
    private final LabelManager labelManager = new LabelManager();
    private final ShapeManager shapeManager = new ShapeManager();
    private CameraPosition cameraPosition = new CameraPosition(LatLng.from(37.5666102, 126.9783881), 15, 0, 0);
    private OnCameraMoveStartListener cameraMoveStartListener;
    private OnCameraMoveEndListener cameraMoveEndListener;
    private OnLabelClickListener labelClickListener;

    KakaoMap(View view) {
        this.view = view;
    }

    public LabelManager getLabelManager() { return labelManager; }
    public ShapeManager getShapeManager() { return shapeManager; }
    public CameraPosition getCameraPosition() { return cameraPosition; }

    public void moveCamera(CameraUpdate update) {
        moveCamera(update, null, GestureType.Unknown);
    }

    /**
     * The animation is ignored and the camera jumps at once, whereas the SDK animates the move
     * over the animation's duration.
     */
    public void moveCamera(CameraUpdate update, CameraAnimation animation) {
        moveCamera(update, animation, GestureType.Unknown);
    }

    /** A camera move made by a user's gesture of the given type. */
    public void moveCamera(CameraUpdate update, CameraAnimation animation, GestureType gestureType) {
        if (cameraMoveStartListener != null) {
            cameraMoveStartListener.onCameraMoveStart(this, gestureType);
        }
        int width = view.getWidth() > 0 ? view.getWidth() : 1080;
        int height = view.getHeight() > 0 ? view.getHeight() : 1920;
        cameraPosition = update.apply(cameraPosition, width, height);
        if (cameraMoveEndListener != null) {
            cameraMoveEndListener.onCameraMoveEnd(this, cameraPosition, gestureType);
        }
    }

    public void setOnCameraMoveStartListener(OnCameraMoveStartListener listener) { cameraMoveStartListener = listener; }
    public void setOnCameraMoveEndListener(OnCameraMoveEndListener listener) { cameraMoveEndListener = listener; }
    public void setOnLabelClickListener(OnLabelClickListener listener) { labelClickListener = listener; }

    /** A tap on a label: hands it to the label click listener. */
    public void performLabelClick(Label label) {
        if (labelClickListener != null) {
            labelClickListener.onLabelClicked(this, label.getLayer(), label);
        }
    }
}
