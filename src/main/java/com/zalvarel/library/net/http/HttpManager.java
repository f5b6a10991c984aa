/*
 * Builds and starts an RxJava request pipeline for a ProgressSubscriber. RequestMapper adds the
 * lifecycle cut-off and thread switching. ShowLoadingAction may open the subscriber's dialog when
 * subscription starts, and IdentityFunc is mapped in on request. Unless mainThread is set, the
 * stream is merged with an empty main-thread stream and null items are dropped. One shared
 * instance comes from HttpManagerHolder.
 */
package com.zalvarel.library.net.http;

import com.zalvarel.library.net.base.LifecycleState;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.internal.operators.OperatorDoOnSubscribe;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class HttpManager {

    //供单例持有类创建实例
    HttpManager() {
    }

    //通过单例内部类返回一个单例对象
    public static HttpManager getInstance() {
        return HttpManagerHolder.INSTANCE;
    }

    //网络请求封装
    public final void request(Observable observable, final ProgressSubscriber subscriber, String tag, LifecycleState state, PublishSubject<LifecycleState> lifecycleSubject, boolean mapping, boolean ignored) {
        // Passes false for both mainThread and showLoading, so this path never opens the loading
        // dialog and always takes the merge-and-filter branch.
        this.requestWithFlags(observable, subscriber, tag, state, lifecycleSubject, mapping, false, false);
    }

    public final void requestWithFlags(Observable observable, final ProgressSubscriber subscriber, String tag, LifecycleState state, PublishSubject<LifecycleState> lifecycleSubject, boolean mapping, boolean mainThread, boolean showLoading) {
        observable = (Observable) new RequestMapper(lifecycleSubject, state).call(observable);
        // Lifted after RequestMapper, so the action runs on the thread that subscribes, at
        // subscribe time, before RequestMapper's scheduler hops.
        observable = observable.lift(new OperatorDoOnSubscribe<>(new ShowLoadingAction(showLoading, subscriber)));
        // Emits nothing and completes once; under merge it adds no items and does not end the
        // stream, since merge finishes only after every source completes.
        Observable emptyObservable = Observable.create(new OnCompletedAction()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        if (mapping) {                      //mapping为true时追加IdentityFunc映射
            observable = observable.map(new IdentityFunc());
        }
        // emptyObservable takes part only when mainThread is false, and NonNullFilter is then
        // applied to the combined stream.
        observable = !mainThread ? Observable.merge(emptyObservable, observable).filter(new NonNullFilter()) : observable;
        // The caller's subscriber receives the results. ShowLoadingAction only triggers the dialog.
        observable.subscribe(subscriber);
    }

    // 订阅时按需显示加载对话框
    private static final class ShowLoadingAction implements Action0 {
        /**
         * Fixed per request; showDialog is called only when this is true.
         */
        private boolean showLoading;
        private ProgressSubscriber subscriber;

        ShowLoadingAction(boolean showLoading, ProgressSubscriber subscriber) {
            this.showLoading = showLoading;
            this.subscriber = subscriber;
        }

        @Override
        public final void call() {
            if (this.showLoading) {
                this.subscriber.showDialog();  //当showLoading为true时显示对话框
            }
        }
    }
}
