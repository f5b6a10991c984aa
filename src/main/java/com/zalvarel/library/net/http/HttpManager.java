package com.zalvarel.library.net.http;

import com.zalvarel.library.net.base.LifecycleState;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.internal.operators.OperatorDoOnSubscribe;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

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
    public final void request(Observable observable, final ProgressSubscriber subscriber, String tag, LifecycleState state, PublishSubject<LifecycleState> lifecycleSubject, boolean mapping, boolean ignored) {
        // The ignored flag is dropped. mainThread and showLoading are always false here, so no
        // loading dialog is shown through this path.
        this.requestWithFlags(observable, subscriber, tag, state, lifecycleSubject, mapping, false, false);
    }

    public final void requestWithFlags(Observable observable, final ProgressSubscriber subscriber, String tag, LifecycleState state, PublishSubject<LifecycleState> lifecycleSubject, boolean mapping, boolean mainThread, boolean showLoading) {
        // The lifecycle binding is applied first, before the dialog hook and the optional mapping.
        observable = (Observable)(new RequestMapper(lifecycleSubject, state)).call(observable);
        HttpManager$1 $subscriber = new HttpManager$1(this, showLoading, subscriber);
        observable = observable.lift(new OperatorDoOnSubscribe<>($subscriber));
        Observable filterObservable = Observable.create(new OnCompletedAction()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        if (mapping) {                      //mapping为true时追加IdentityFunc映射
            observable = observable.map(new IdentityFunc());
        }
        // filterObservable takes part only when mainThread is false, and NonNullFilter is then
        // applied to the combined stream.
        observable = !mainThread ? Observable.merge(filterObservable, observable).filter(new NonNullFilter()) : observable;
        // The caller's subscriber receives the results. HttpManager$1 only triggers the dialog.
        observable.subscribe(subscriber);
    }

}
