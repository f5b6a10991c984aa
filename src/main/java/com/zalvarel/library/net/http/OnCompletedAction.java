package com.zalvarel.library.net.http;

import rx.Observable;
import rx.Subscriber;

final class OnCompletedAction implements Observable.OnSubscribe {
    OnCompletedAction() {
    }

    /**
     * The argument is cast to Subscriber. Any other type throws ClassCastException.
     */
    @Override
    public final void call(Object subscriber) {
        ((Subscriber)subscriber).onCompleted();
    }
}
