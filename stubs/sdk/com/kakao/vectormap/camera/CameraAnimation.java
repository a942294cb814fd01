// Stand-in for the Kakao vector map SDK (not served by any registry): how a camera move is animated.
package com.kakao.vectormap.camera;

public final class CameraAnimation {
    private final int duration;
    private final boolean autoElevation;
    private final boolean isConsecutive;

    private CameraAnimation(int duration, boolean autoElevation, boolean isConsecutive) {
        this.duration = duration;
        this.autoElevation = autoElevation;
        this.isConsecutive = isConsecutive;
    }

    public static CameraAnimation from(int duration, boolean autoElevation, boolean isConsecutive) {
        return new CameraAnimation(duration, autoElevation, isConsecutive);
    }

    public int getDuration() { return duration; }
    public boolean isAutoElevation() { return autoElevation; }
    public boolean isConsecutive() { return isConsecutive; }
}
