// Stand-in for the iNavi Maps SDK (not served by any registry): what all shapes share.
package com.inavi.mapsdk.style.shapes;

import com.inavi.mapsdk.maps.InaviMap;

public abstract class InvShape {
    public interface OnClickListener {
        boolean onClick(InvShape shape);
    }

    private InaviMap map;
    private Object tag;
    private boolean shown = true;
    private int zIndex;
    private OnClickListener onClickListener;

    public InaviMap getMap() { return map; }

    public void setMap(InaviMap map) {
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
    public boolean isVisible() { return shown; }
    public void setVisible(boolean visible) { shown = visible; }
    public int getZIndex() { return zIndex; }
    public void setZIndex(int zIndex) { this.zIndex = zIndex; }
    public void setOnClickListener(OnClickListener listener) { onClickListener = listener; }

    /** A tap on the shape: hands it to the click listener. */
    public boolean performClick() {
        return onClickListener != null && onClickListener.onClick(this);
    }
}
