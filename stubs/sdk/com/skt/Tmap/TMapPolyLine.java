// Stand-in for the TMap SDK (not served by any registry): a line through points.
package com.skt.Tmap;

import java.util.ArrayList;

public class TMapPolyLine {
    private String id;
    private final ArrayList<TMapPoint> linePoint = new ArrayList<>();
    private float lineWidth;
    private int lineColor;
    private int outLineColor;

    public String getID() { return id; }
    public void setID(String id) { this.id = id; }
    public ArrayList<TMapPoint> getLinePoint() { return linePoint; }
    public void addLinePoint(TMapPoint point) { linePoint.add(point); }
    public float getLineWidth() { return lineWidth; }
    public void setLineWidth(float width) { lineWidth = width; }
    public int getLineColor() { return lineColor; }
    public void setLineColor(int color) { lineColor = color; }
    public int getOutLineColor() { return outLineColor; }
    public void setOutLineColor(int color) { outLineColor = color; }
}
