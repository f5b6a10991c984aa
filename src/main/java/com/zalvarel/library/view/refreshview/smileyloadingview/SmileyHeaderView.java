/*
 * Centered label reading 正在刷新... (refreshing), padded top and bottom, shown above content during a
 * pull-to-refresh.
 */
package com.zalvarel.library.view.refreshview.smileyloadingview;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

//刷新时显示的头部View
public class SmileyHeaderView extends TextView {

    public SmileyHeaderView(Context context) {
        super(context);
        // 12 dp in pixels; at density 3.0 the padding is 36 px.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        setGravity(Gravity.CENTER);
        setText("正在刷新...");
    }
}
