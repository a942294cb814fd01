// Stand-in for the Daum map SDK (not served by any registry): a marker on the map.
package net.daum.mf.map.api;

import android.graphics.Bitmap;

public class MapPOIItem {
    public enum MarkerType { BluePin, RedPin, YellowPin, CustomImage }

    public enum CalloutBalloonButtonType { MainButton, LeftSideButton, RightSideButton }

    private int tag;
    private String itemName;
    private MapPoint mapPoint;
    private MarkerType markerType = MarkerType.BluePin;
    private Bitmap customImageBitmap;
    private boolean customImageAutoscale = true;
    private boolean showCalloutBalloonOnTouch = true;
    private Object userObject;

    public int getTag() { return tag; }
    public void setTag(int tag) { this.tag = tag; }
    public String getItemName() { return itemName; }
    public void setItemName(String name) { itemName = name; }
    public MapPoint getMapPoint() { return mapPoint; }
    public void setMapPoint(MapPoint point) { mapPoint = point; }
    public MarkerType getMarkerType() { return markerType; }
    public void setMarkerType(MarkerType type) { markerType = type; }
    public Bitmap getCustomImageBitmap() { return customImageBitmap; }
    public void setCustomImageBitmap(Bitmap bitmap) { customImageBitmap = bitmap; }
    public boolean isCustomImageAutoscale() { return customImageAutoscale; }
    public void setCustomImageAutoscale(boolean autoscale) { customImageAutoscale = autoscale; }
    public boolean isShowCalloutBalloonOnTouch() { return showCalloutBalloonOnTouch; }
    public void setShowCalloutBalloonOnTouch(boolean show) { showCalloutBalloonOnTouch = show; }
    public Object getUserObject() { return userObject; }
    public void setUserObject(Object userObject) { this.userObject = userObject; }
}
