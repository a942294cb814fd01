// Stand-in for the iNavi Maps SDK (not served by any registry): a plain fragment that hands out its InaviMap.
package com.inavi.mapsdk.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

public class InvMapFragment extends Fragment {
    private final InaviMap inaviMap = new InaviMap();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inaviMap.view = new FrameLayout(inflater.getContext());
        return inaviMap.view;
    }

    /** Calls back on the main thread, as the SDK does once the map is loaded. */
    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(inaviMap));
    }
}
