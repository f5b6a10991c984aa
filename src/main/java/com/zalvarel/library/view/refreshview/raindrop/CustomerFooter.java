/*
 * Centered label reading 正在加载... (loading), padded top and bottom, shown below a list while more
 * rows load.
 */
package com.zalvarel.library.view.refreshview.raindrop;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

//加载更多时显示的底部View
public class CustomerFooter extends TextView {

    public CustomerFooter(Context context) {
        super(context);
        // 12 dp in pixels, truncated: density 2.625 gives 31.5, so 31 px.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        setGravity(Gravity.CENTER);
        setText("正在加载...");
    }
}
