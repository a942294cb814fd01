// Stand-in for the iNavi Maps SDK (not served by any registry): the map's gesture and control switches.
package com.inavi.mapsdk.maps;

public final class UiSettings {
    private boolean zoomGesturesEnabled = true;
    private boolean scrollGesturesEnabled = true;
    private boolean zoomControlVisible = true;

    public boolean isZoomGesturesEnabled() { return zoomGesturesEnabled; }
    public void setZoomGesturesEnabled(boolean enabled) { zoomGesturesEnabled = enabled; }
    public boolean isScrollGesturesEnabled() { return scrollGesturesEnabled; }
    public void setScrollGesturesEnabled(boolean enabled) { scrollGesturesEnabled = enabled; }
    public boolean isZoomControlVisible() { return zoomControlVisible; }
    public void setZoomControlVisible(boolean visible) { zoomControlVisible = visible; }
}
