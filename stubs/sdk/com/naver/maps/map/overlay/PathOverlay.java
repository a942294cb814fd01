// Stand-in for the Naver Map SDK (not served by any registry): a route line through coordinates, with an outline.
package com.naver.maps.map.overlay;

import com.naver.maps.geometry.LatLng;

import java.util.ArrayList;
import java.util.List;

public class PathOverlay extends Overlay {
    private List<LatLng> coords = new ArrayList<>();
    private int width;
    private int color;
    private int outlineColor;

    public List<LatLng> getCoords() { return coords; }
    public void setCoords(List<LatLng> coords) { this.coords = new ArrayList<>(coords); }
    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getColor() { return color; }
    public void setColor(int color) { this.color = color; }
    public int getOutlineColor() { return outlineColor; }
    public void setOutlineColor(int outlineColor) { this.outlineColor = outlineColor; }
}
