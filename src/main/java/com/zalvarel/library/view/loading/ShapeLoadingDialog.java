/*
 * Dialog whose whole content is one TextView built in code. The constructor is package-private, so
 * callers go through Builder, which collects the context and text and passes them on in build.
 */
package com.zalvarel.library.view.loading;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

//显示加载文字的对话框，由Builder创建
public class ShapeLoadingDialog extends Dialog {

    ShapeLoadingDialog(Context context, String loadText) {
        super(context);
        // Must come before setContentView, because window features are fixed once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        TextView textView = new TextView(context);
        // 16dp converted to pixels, for example 32px on a screen of density 2.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setText(loadText);
        setContentView(textView);
    }

    //加载对话框的构建者
    public static class Builder {

        private final Context context;
        private String loadText;

        public Builder(Context context) {
            this.context = context;
        }

        //设置加载文字
        public Builder loadText(String loadText) {
            this.loadText = loadText;
            return this;
        }

        public ShapeLoadingDialog build() {
            return new ShapeLoadingDialog(this.context, this.loadText);
        }
    }
}
