package norsaria.driver.mobileapp.custom;

import android.content.Context;

import androidx.core.content.ContextCompat;

import norsaria.driver.mobileapp.R;

/**
 * Swipe on a waiting order row to take it. The caller's onSwiped sends the request.
 */
public abstract class SwipeToAcceptOrderCallback extends SwipeOrderCallback {
    public SwipeToAcceptOrderCallback(Context context) {
        super(ContextCompat.getColor(context, R.color.appThemeColor2), context.getString(R.string.assign));
    }
}
