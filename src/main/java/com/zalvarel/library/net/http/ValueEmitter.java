/*
 * Subscription action that sends its stored value once and then completes. An exception thrown by
 * onNext or onCompleted goes to onError. ValueEmitterFunc creates one per item.
 */
package com.zalvarel.library.net.http;

import rx.Observable;
import rx.Subscriber;

final class ValueEmitter implements Observable.OnSubscribe {
    private Object value;

    ValueEmitter(Object value) {
        this.value = value;
    }

    @Override
    public final void call(Object emitter) {
            Subscriber subscriber = (Subscriber)emitter;

            try {
                subscriber.onNext(this.value);
                subscriber.onCompleted();
            } catch (Exception e) {
                subscriber.onError(e);
            }

        }
}
