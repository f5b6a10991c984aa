package com.zalvarel.library.view.loading;

import android.content.Context;

//加载对话框的构建者
public class ShapeLoadingDialog$Builder {

    private final Context context;
    private String loadText;

    public ShapeLoadingDialog$Builder(Context context) {
        this.context = context;
    }

    //设置加载文字
    public ShapeLoadingDialog$Builder loadText(String loadText) {
        this.loadText = loadText;
        return this;
    }

    public ShapeLoadingDialog build() {
        return new ShapeLoadingDialog(this.context, this.loadText);
    }
}
