// Stand-in for the Kakao vector map SDK (not served by any registry): called once the map object exists.
package com.kakao.vectormap;

public abstract class KakaoMapReadyCallback {
    public abstract void onMapReady(KakaoMap kakaoMap);
}
