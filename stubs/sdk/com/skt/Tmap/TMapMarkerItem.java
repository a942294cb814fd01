// Stand-in for the TMap SDK (not served by any registry): a marker at a position.
package com.skt.Tmap;

import android.graphics.Bitmap;

public class TMapMarkerItem {
    public static final int HIDDEN = 1;
    public static final int VISIBLE = 2;

    private String id;
    private TMapPoint tMapPoint;
    private String name;
    private Bitmap icon;
    private float positionX = 0.5f;
    private float positionY = 1.0f;
    private int visible = VISIBLE;

    public String getID() { return id; }
    public void setID(String id) { this.id = id; }
    public TMapPoint getTMapPoint() { return tMapPoint; }
    public void setTMapPoint(TMapPoint point) { tMapPoint = point; }
    public double getLatitude() { return tMapPoint != null ? tMapPoint.getLatitude() : 0; }
    public double getLongitude() { return tMapPoint != null ? tMapPoint.getLongitude() : 0; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public Bitmap getIcon() { return icon; }
    public void setIcon(Bitmap icon) { this.icon = icon; }
    public int getVisible() { return visible; }
    public void setVisible(int visible) { this.visible = visible; }

    /** The icon's anchor, as fractions of its width and height. */
    public void setPosition(float dx, float dy) {
        positionX = dx;
        positionY = dy;
    }

    public float getPositionX() { return positionX; }
    public float getPositionY() { return positionY; }
}
