// Stand-in for the Naver Map SDK (not served by any registry): how a camera move is animated.
package com.naver.maps.map;

public enum CameraAnimation {
    None, Linear, Easing, Fly
}
