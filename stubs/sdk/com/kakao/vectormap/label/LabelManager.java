// Stand-in for the Kakao vector map SDK (not served by any registry): hands out the label layer.
package com.kakao.vectormap.label;

public final class LabelManager {
    private final LabelLayer layer = new LabelLayer();

    public LabelLayer getLayer() { return layer; }
}
