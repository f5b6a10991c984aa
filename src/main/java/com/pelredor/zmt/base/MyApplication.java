/*
 * Sets up process-wide services when the app starts: Hawk storage, the static AppContext.context
 * reference and the shared request queue.
 */
package com.pelredor.zmt.base;

import com.pelredor.zmt.captive.RequestQueueManager;
import com.pelredor.zmt.common.AppContext;
import com.orhanobut.hawk.Hawk;
import com.zalvarel.library.net.base.BaseApplication;

public class MyApplication extends BaseApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        Hawk.init(this).build();
        AppContext.context = this;
        RequestQueueManager.getInstance().init(this);
    }
}
