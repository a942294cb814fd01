// Stand-in for the Kakao vector map SDK (not served by any registry): the style sets of a line, one per part of it.
package com.kakao.vectormap.shape;

import java.util.Arrays;
import java.util.List;

public final class PolylineStylesSet {
    private final List<PolylineStyles> stylesList;

    private PolylineStylesSet(List<PolylineStyles> stylesList) {
        this.stylesList = stylesList;
    }

    public static PolylineStylesSet from(PolylineStyles... styles) {
        return new PolylineStylesSet(Arrays.asList(styles));
    }

    public List<PolylineStyles> getStylesList() { return stylesList; }
}
