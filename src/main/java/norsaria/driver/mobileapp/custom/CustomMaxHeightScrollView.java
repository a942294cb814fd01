/*
 * Caps this scroll view's height at a pixel size read from its own styled attribute, so content
 * taller than the cap scrolls inside it. The constructors all end in the three-argument one, which
 * reads the attribute once. onMeasure then replaces the parent's height spec whenever the cap is
 * positive.
 */
package norsaria.driver.mobileapp.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

import norsaria.driver.mobileapp.R;

public class CustomMaxHeightScrollView extends ScrollView {
    private int maxHeight;

    public CustomMaxHeightScrollView(Context context) {
        this(context, null);
    }

    public CustomMaxHeightScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomMaxHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(context, attrs);
    }

    private void loadAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomMaxHeightScrollView);

        try {
            // Index 0 of the CustomMaxHeightScrollView styleable; the default of 0 means no cap,
            // so onMeasure keeps the parent's spec.
            maxHeight = a.getDimensionPixelSize(0, 0);
        } finally {
            a.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With maxHeight 300 px, any incoming spec, even EXACTLY 500 or AT_MOST 200, becomes
        // AT_MOST 300.
        heightMeasureSpec = maxHeight > 0
                ? MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
                : heightMeasureSpec;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
