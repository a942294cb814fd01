// Stand-in for the Kakao vector map SDK (not served by any registry): what moved the camera; Unknown when the app moved it.
package com.kakao.vectormap;

public enum GestureType {
    Unknown, Pan, Zoom, Rotate, Tilt, OneFingerDoubleTap, TwoFingerSingleTap
}
