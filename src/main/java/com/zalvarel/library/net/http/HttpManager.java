package com.zalvarel.library.net.http;

import c.d.a.x;

import com.zalvarel.library.net.base.LifecycleState;

public class HttpManager {

    //构造函数
    private HttpManager() {
    }

    //供单例持有类创建实例
    HttpManager(byte marker) {
        // The byte parameter only sets this package-private constructor apart from the private
        // one, so HttpManagerHolder can call it.
        this();
    }

    //通过单例内部类返回一个单例对象
    public static HttpManager getInstance() {
        return HttpManagerHolder.INSTANCE;
    }

    //网络请求封装
    public final void request(c.c_2 observable, final ProgressSubscriber subscriber, String tag, LifecycleState state, c.h.a_2<LifecycleState> lifecycleSubject, boolean mapping, boolean ignored) {
        // The ignored flag is dropped. mainThread and showLoading are always false here, so no
        // loading dialog is shown through this path.
        this.requestWithFlags(observable, subscriber, tag, state, lifecycleSubject, mapping, false, false);
    }

    public final void requestWithFlags(c.c_2 observable, final ProgressSubscriber subscriber, String tag, LifecycleState state, c.h.a_2<LifecycleState> lifecycleSubject, boolean mapping, boolean mainThread, boolean showLoading) {
        // The lifecycle binding is applied first, before the dialog hook and the optional mapping.
        observable = (c.c_2)(new RequestMapper(lifecycleSubject, state)).a(observable);
        HttpManager$1 $subscriber = new HttpManager$1(this, showLoading, subscriber);
        observable = observable.c(new x<>($subscriber));
        c.c_2 filterObservable = c.c_2.a(new OnCompletedAction()).b(c.g.a_2.a()).a(c.a.b.a_2.a());
        if (mapping) {                      //mapping为true时追加IdentityFunc映射
            observable = observable.a(new IdentityFunc());
        }
        // filterObservable takes part only when mainThread is false, and NonNullFilter is then
        // applied to the combined stream.
        observable = !mainThread ? c.c_2.a(filterObservable, observable).b(new NonNullFilter()) : observable;
        // The caller's subscriber receives the results. HttpManager$1 only triggers the dialog.
        observable.b(subscriber);
    }

}
