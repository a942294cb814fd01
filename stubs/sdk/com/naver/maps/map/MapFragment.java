// Stand-in for the Naver Map SDK (not served by any registry): a plain fragment that hands out its NaverMap.
package com.naver.maps.map;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

public class MapFragment extends Fragment {
    private final NaverMap naverMap = new NaverMap();

    public static MapFragment newInstance() {
        return new MapFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        naverMap.view = new FrameLayout(inflater.getContext());
        return naverMap.view;
    }

    /** Calls back on the main thread, as the SDK does once the map is loaded. */
    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(naverMap));
    }
}
