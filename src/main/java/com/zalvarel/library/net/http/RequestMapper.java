/*
 * Transforms a request Observable in four ways. Each item is re-emitted through its own one-item
 * Observable. The stream stops once the lifecycle subject emits the stored state. The source is
 * subscribed and unsubscribed on io threads, and results arrive on the Android main thread.
 * HttpManager applies it first to every request.
 */
package com.zalvarel.library.net.http;

import com.zalvarel.library.net.base.LifecycleState;
import com.zalvarel.library.util.AppUtils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.internal.operators.OperatorTakeUntil;
import rx.internal.operators.OperatorUnsubscribeOn;
import rx.internal.util.ScalarSynchronousObservable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

//请求的Observable变换，同时监听生命周期对象的事件
final class RequestMapper implements Observable.Transformer {
    /**
     * A PublishSubject relays only events sent after subscription, so a matching state emitted
     * before the request subscribes does not stop it.
     */
    private PublishSubject subject;
    /**
     * Package-private so that LifecycleStateFilter can read it.
     */
    final LifecycleState state;

    //构造方法，存储传入的值
    RequestMapper(PublishSubject subject, LifecycleState state) {
        this.subject = subject;
        this.state = state;
    }

    @Override
    public final Object call(Object observable) {
        Observable source = (Observable) observable;
        // Keeps only those subject events that equal state, tested by LifecycleStateFilter.
        Observable lifecycleEvents = this.subject.filter(new LifecycleStateFilter(this));
        ValueEmitterFunc toEmitter = new ValueEmitterFunc();

        //根据observable的类型选择对应的变换方式
        Observable result = (source.getClass() == ScalarSynchronousObservable.class ? ((ScalarSynchronousObservable) source).scalarFlatMap(toEmitter) : Observable.merge(source.map(toEmitter)))
                .lift(new OperatorTakeUntil<>(lifecycleEvents)).subscribeOn(Schedulers.io());
        // The earlier subscribeOn(io) sits nearer the source, so the source still subscribes on
        // io. The outer subscribeOn(mainThread) only moves the steps above it, and observeOn
        // delivers every item and terminal event on the main thread.
        return result.lift(new OperatorUnsubscribeOn<>(Schedulers.io())).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread());
    }

    // 只保留与指定生命周期状态相同的事件
    private static final class LifecycleStateFilter implements Func1 {
        private RequestMapper mapper;

        LifecycleStateFilter(RequestMapper mapper) {
            this.mapper = mapper;
        }

        @Override
        public final Object call(Object value) {
            // A null stored state never equals an event, so takeUntil then never ends the stream.
            return ((LifecycleState)value).equals(this.mapper.state);
        }
    }

    //把每个数据项转成发射该数据项的Observable
    private static final class ValueEmitterFunc implements Func1 {
        @Override
        public final Object call(Object value) {
            AppUtils.checkNotNull(value);
            return Observable.create(new ValueEmitter(value));
        }
    }
}
