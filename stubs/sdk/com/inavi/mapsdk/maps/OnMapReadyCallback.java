// Stand-in for the iNavi Maps SDK (not served by any registry): called once the map object exists.
package com.inavi.mapsdk.maps;

public interface OnMapReadyCallback {
    void onMapReady(InaviMap inaviMap);
}
