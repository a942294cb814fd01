// Stand-in for the iNavi Maps SDK (not served by any registry): a marker at a position.
package com.inavi.mapsdk.style.shapes;

import com.inavi.mapsdk.geometry.LatLng;

public class InvMarker extends InvShape {
    private LatLng position;
    private String title = "";
    private InvImage iconImage;

    public LatLng getPosition() { return position; }
    public void setPosition(LatLng position) { this.position = position; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public InvImage getIconImage() { return iconImage; }
    public void setIconImage(InvImage iconImage) { this.iconImage = iconImage; }
}
