// Stand-in for the Kakao vector map SDK (not served by any registry): the layer that holds the map's labels.
package com.kakao.vectormap.label;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class LabelLayer {
    private final Map<String, Label> labels = new LinkedHashMap<>();

    LabelLayer() {
    }

    /** A label whose id is already on the layer replaces it. */
    public Label addLabel(LabelOptions options) {
        Label label = new Label(this, options);
        labels.put(label.getLabelId(), label);
        return label;
    }

    public void remove(Label label) {
        labels.remove(label.getLabelId(), label);
    }

    public List<Label> getAllLabels() { return new ArrayList<>(labels.values()); }
}
