// Stand-in for the Naver Map SDK (not served by any registry): what all overlays share.
package com.naver.maps.map.overlay;

import com.naver.maps.map.NaverMap;

public abstract class Overlay {
    public interface OnClickListener {
        boolean onClick(Overlay overlay);
    }

    private NaverMap map;
    private Object tag;
    private boolean visible = true;
    private int zIndex;
    private OnClickListener onClickListener;

    public NaverMap getMap() { return map; }

    public void setMap(NaverMap map) {
        if (this.map == map) {
            return;
        }
        if (this.map != null) {
            this.map.detach(this);
        }
        this.map = map;
        if (map != null) {
            map.attach(this);
        }
    }

    public Object getTag() { return tag; }
    public void setTag(Object tag) { this.tag = tag; }
    public boolean isVisible() { return visible; }
    public void setVisible(boolean visible) { this.visible = visible; }
    public int getZIndex() { return zIndex; }
    public void setZIndex(int zIndex) { this.zIndex = zIndex; }
    public OnClickListener getOnClickListener() { return onClickListener; }
    public void setOnClickListener(OnClickListener listener) { onClickListener = listener; }

    /** A tap on the overlay: hands it to the click listener. */
    public boolean performClick() {
        return onClickListener != null && onClickListener.onClick(this);
    }
}
