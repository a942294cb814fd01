// Stand-in for the Naver Map SDK (not served by any registry): a marker at a position.
package com.naver.maps.map.overlay;

import com.naver.maps.geometry.LatLng;

public class Marker extends Overlay {
    private LatLng position;
    private String captionText = "";
    private OverlayImage icon;

    public LatLng getPosition() { return position; }
    public void setPosition(LatLng position) { this.position = position; }
    public String getCaptionText() { return captionText; }
    public void setCaptionText(String captionText) { this.captionText = captionText; }
    public OverlayImage getIcon() { return icon; }
    public void setIcon(OverlayImage icon) { this.icon = icon; }
}
