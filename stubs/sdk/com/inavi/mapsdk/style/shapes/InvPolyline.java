// Stand-in for the iNavi Maps SDK (not served by any registry): a line through coordinates.
package com.inavi.mapsdk.style.shapes;

import com.inavi.mapsdk.geometry.LatLng;

import java.util.ArrayList;
import java.util.List;

public class InvPolyline extends InvShape {
    private List<LatLng> coords = new ArrayList<>();
    private int width;
    private int color;

    public List<LatLng> getCoords() { return coords; }
    public void setCoords(List<LatLng> coords) { this.coords = new ArrayList<>(coords); }
    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public boolean getVisible() { return isVisible(); }
    public int getColor() { return color; }
    public void setColor(int color) { this.color = color; }
}
