// Stand-in for the iNavi Maps SDK (not served by any registry): the picture of a marker.
package com.inavi.mapsdk.style.shapes;

import android.graphics.Bitmap;

public final class InvImage {
    private final Bitmap bitmap;

    public InvImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() { return bitmap; }
}
