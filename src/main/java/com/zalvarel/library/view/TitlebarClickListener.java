/*
 * Receiver for clicks that CustomTitlebar forwards from its icons and side texts.
 */
package com.zalvarel.library.view;

import android.view.View;

// 标题栏点击事件监听接口
public interface TitlebarClickListener {
    void onClick(View v);
}
