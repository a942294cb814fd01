// Stand-in for the Kakao vector map SDK (not served by any registry): the styles of a label, one per zoom range.
package com.kakao.vectormap.label;

import java.util.Arrays;
import java.util.List;

public final class LabelStyles {
    private final List<LabelStyle> styles;

    private LabelStyles(List<LabelStyle> styles) {
        this.styles = styles;
    }

    public static LabelStyles from(LabelStyle... styles) {
        return new LabelStyles(Arrays.asList(styles));
    }

    public List<LabelStyle> getStyles() { return styles; }
}
