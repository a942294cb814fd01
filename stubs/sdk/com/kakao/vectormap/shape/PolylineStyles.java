// Stand-in for the Kakao vector map SDK (not served by any registry): the styles of a line, one per zoom range.
package com.kakao.vectormap.shape;

import java.util.Arrays;
import java.util.List;

public final class PolylineStyles {
    private final List<PolylineStyle> styles;

    private PolylineStyles(List<PolylineStyle> styles) {
        this.styles = styles;
    }

    public static PolylineStyles from(PolylineStyle... styles) {
        return new PolylineStyles(Arrays.asList(styles));
    }

    public List<PolylineStyle> getStyles() { return styles; }
}
