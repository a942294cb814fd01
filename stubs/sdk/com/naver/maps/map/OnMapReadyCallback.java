// Stand-in for the Naver Map SDK (not served by any registry): called once the map object exists.
package com.naver.maps.map;

public interface OnMapReadyCallback {
    void onMapReady(NaverMap naverMap);
}
