// Stand-in for the Kakao vector map SDK (not served by any registry): a marker on a label layer.
package com.kakao.vectormap.label;

import android.graphics.Bitmap;

import com.kakao.vectormap.LatLng;

public final class Label {
    private final LabelLayer layer;
    private final String labelId;
    private final String[] texts;
    private final Object tag;
    private LatLng position;
    private LabelStyles styles;
    private boolean visible = true;

    Label(LabelLayer layer, LabelOptions options) {
        this.layer = layer;
        labelId = options.getLabelId();
        texts = options.getTexts();
        tag = options.getTag();
        position = options.getPosition();
        styles = options.getStyles();
    }

    public LabelLayer getLayer() { return layer; }
    public String getLabelId() { return labelId; }
    public String[] getTexts() { return texts; }
    public Object getTag() { return tag; }
    public LatLng getPosition() { return position; }
    public LabelStyles getStyles() { return styles; }
    public boolean isShow() { return visible; }

    public void moveTo(LatLng position) { this.position = position; }
    public void setStyles(LabelStyles styles) { this.styles = styles; }
    public void setStyles(Bitmap bitmap) { styles = LabelStyles.from(LabelStyle.from(bitmap)); }
    public void show() { visible = true; }
    public void hide() { visible = false; }
    public void remove() { layer.remove(this); }

    /** Redraws the label; the stand-in draws nothing. */
    public void invalidate() {
    }
}
