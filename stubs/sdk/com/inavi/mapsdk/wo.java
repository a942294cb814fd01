// Stand-in for the iNavi Maps SDK (not served by any registry): the SDK helper TsUtil calls to build a notification channel.
package com.inavi.mapsdk;

import android.app.NotificationChannel;

public final class wo {
    private wo() {
    }

    public static NotificationChannel a(String id, CharSequence name, int importance) {
        return new NotificationChannel(id, name, importance);
    }
}
