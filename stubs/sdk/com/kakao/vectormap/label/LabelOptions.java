// Stand-in for the Kakao vector map SDK (not served by any registry): what a new label is made of.
package com.kakao.vectormap.label;

import com.kakao.vectormap.LatLng;

public final class LabelOptions {
    private final String labelId;
    private final LatLng position;
    private LabelStyles styles;
    private String[] texts = new String[0];
    private Object tag;

    private LabelOptions(String labelId, LatLng position) {
        this.labelId = labelId;
        this.position = position;
    }

    public static LabelOptions from(String labelId, LatLng position) {
        return new LabelOptions(labelId, position);
    }

    public LabelOptions setStyles(LabelStyles styles) { this.styles = styles; return this; }
    public LabelOptions setStyles(LabelStyle... styles) { this.styles = LabelStyles.from(styles); return this; }
    public LabelOptions setTexts(String... texts) { this.texts = texts; return this; }
    public LabelOptions setTag(Object tag) { this.tag = tag; return this; }

    public String getLabelId() { return labelId; }
    public LatLng getPosition() { return position; }
    public LabelStyles getStyles() { return styles; }
    public String[] getTexts() { return texts; }
    public Object getTag() { return tag; }
}
