// Stand-in for the iNavi Maps SDK (not served by any registry): how a camera move is animated.
package com.inavi.mapsdk.maps;

public enum CameraAnimationType {
    None, Linear, Easing, Fly
}
