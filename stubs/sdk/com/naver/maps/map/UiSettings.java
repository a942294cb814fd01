// Stand-in for the Naver Map SDK (not served by any registry): the map's gesture and control switches.
package com.naver.maps.map;

public final class UiSettings {
    private boolean zoomGesturesEnabled = true;
    private boolean scrollGesturesEnabled = true;
    private boolean zoomControlEnabled = true;

    public boolean isZoomGesturesEnabled() { return zoomGesturesEnabled; }
    public void setZoomGesturesEnabled(boolean enabled) { zoomGesturesEnabled = enabled; }
    public boolean isScrollGesturesEnabled() { return scrollGesturesEnabled; }
    public void setScrollGesturesEnabled(boolean enabled) { scrollGesturesEnabled = enabled; }
    public boolean isZoomControlEnabled() { return zoomControlEnabled; }
    public void setZoomControlEnabled(boolean enabled) { zoomControlEnabled = enabled; }
}
