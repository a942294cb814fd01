// Stand-in for the Kakao vector map SDK (not served by any registry): a plain view whose start() hands out its KakaoMap; draws no tiles.
package com.kakao.vectormap;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private KakaoMap kakaoMap;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Calls back on the main thread, as the SDK does once the map is loaded. */
    public void start(MapLifeCycleCallback lifeCycleCallback, KakaoMapReadyCallback readyCallback) {
        if (kakaoMap == null) {
            kakaoMap = new KakaoMap(this);
        }
        new Handler(Looper.getMainLooper()).post(() -> readyCallback.onMapReady(kakaoMap));
    }
}
