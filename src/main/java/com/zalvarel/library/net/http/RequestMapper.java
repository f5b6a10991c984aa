package com.zalvarel.library.net.http;

import com.zalvarel.library.net.base.LifecycleState;

import rx.Observable;
import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.internal.operators.OperatorTakeUntil;
import rx.internal.operators.OperatorUnsubscribeOn;
import rx.internal.util.ScalarSynchronousObservable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

//请求的Observable变换，同时监听生命周期对象的事件
final class RequestMapper implements Observable.Transformer {
    private PublishSubject subject;
    /**
     * Package-private so that RequestMapper$1 can read it.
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
        // Keeps only those subject events that equal state, tested by RequestMapper$1.
        Observable lifecycleEvents = this.subject.filter(new RequestMapper$1(this));
        // Each item is wrapped in its own emitter. The source's concrete class decides which call
        // applies it below.
        RequestMapper$2 toEmitter = new RequestMapper$2(this);

        //根据observable的类型选择对应的变换方式
        Observable result = (source.getClass() == ScalarSynchronousObservable.class ? ((ScalarSynchronousObservable) source).scalarFlatMap(toEmitter) : Observable.merge(source.map(toEmitter)))
                .lift(new OperatorTakeUntil<>(lifecycleEvents)).subscribeOn(Schedulers.io());
        Scheduler scheduler = Schedulers.io();
        return result.lift(new OperatorUnsubscribeOn<>(scheduler)).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread());
    }


}
