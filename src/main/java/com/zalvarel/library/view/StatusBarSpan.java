/*
 * Placeholder view that, on Android 4.4 and newer, makes itself visible. It sets its measured
 * height to the system status bar height and keeps the measured width. On older versions it
 * measures normally.
 */
package com.zalvarel.library.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

//高度等于状态栏高度的占位View
public class StatusBarSpan extends View {
    public StatusBarSpan(Context context) {
        this(context, null);
    }

    public StatusBarSpan(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatusBarSpan(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            this.setVisibility(VISIBLE);
            // Looked up by name in the android package; if it is not found, resourceId is 0 and
            // the height stays 0.
            int resourceId = getContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
            int height = 0;
            if (resourceId > 0) {
                height = getContext().getResources().getDimensionPixelSize(resourceId);
            }
            setMeasuredDimension(getMeasuredWidth(), height);

        }
    }
}
