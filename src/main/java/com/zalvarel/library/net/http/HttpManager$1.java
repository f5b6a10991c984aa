package com.zalvarel.library.net.http;

import rx.functions.Action0;

// 订阅时按需显示加载对话框
final class HttpManager$1 implements Action0 {
    private boolean showLoading;
    private ProgressSubscriber subscriber;

    /**
     * The HttpManager argument is not stored.
     */
    HttpManager$1(HttpManager httpManager, boolean showLoading, ProgressSubscriber subscriber) {
        this.showLoading = showLoading;
        this.subscriber = subscriber;
    }

    /**
     * Runs the loading step. With showLoading false it does nothing.
     */
    @Override
    public final void call() {
                if (this.showLoading) {
                    this.subscriber.showDialog();  //当showLoading为true时显示对话框
                }
            }

}
