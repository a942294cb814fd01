// Stand-in for the Kakao vector map SDK (not served by any registry): the picture of a label.
package com.kakao.vectormap.label;

import android.graphics.Bitmap;

public final class LabelStyle {
    private final Bitmap bitmap;
    private boolean applyDpScale = true;
    private LabelTransition textTransition;
    private LabelTransition iconTransition;

    private LabelStyle(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static LabelStyle from(Bitmap bitmap) {
        return new LabelStyle(bitmap);
    }

    public LabelStyle setApplyDpScale(boolean apply) { applyDpScale = apply; return this; }
    public LabelStyle setTextTransition(LabelTransition transition) { textTransition = transition; return this; }
    public LabelStyle setIconTransition(LabelTransition transition) { iconTransition = transition; return this; }

    public Bitmap getBitmap() { return bitmap; }
    public boolean isApplyDpScale() { return applyDpScale; }
    public LabelTransition getTextTransition() { return textTransition; }
    public LabelTransition getIconTransition() { return iconTransition; }
}
