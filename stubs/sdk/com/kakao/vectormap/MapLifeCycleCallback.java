// Stand-in for the Kakao vector map SDK (not served by any registry): told when the map goes away or fails.
package com.kakao.vectormap;

public abstract class MapLifeCycleCallback {
    public abstract void onMapDestroy();

    public abstract void onMapError(Exception error);
}
