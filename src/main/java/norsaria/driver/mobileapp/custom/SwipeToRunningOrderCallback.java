package norsaria.driver.mobileapp.custom;

import android.content.Context;

import androidx.core.content.ContextCompat;

import norsaria.driver.mobileapp.R;

/**
 * Swipe on a running order row to move it to its next state. The caller's onSwiped sends the
 * state change.
 */
public abstract class SwipeToRunningOrderCallback extends SwipeOrderCallback {
    public SwipeToRunningOrderCallback(Context context) {
        super(ContextCompat.getColor(context, R.color.order_state_4), context.getString(R.string.next));
    }
}
