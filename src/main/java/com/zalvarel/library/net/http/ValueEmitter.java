package com.zalvarel.library.net.http;

import c.j;

final class ValueEmitter implements com.bumptech.glide.load.model.file_descriptor.b_2 {
    private Object value;

    ValueEmitter(Object value) {
        this.value = value;
    }

    @Override
    public final void call(Object emitter) {
            j subscriber = (j)emitter;

            // Calls onNext, then onCompleted. An exception from either one goes to onError
            // instead.
            try {
                subscriber.onNext(ValueEmitter.this.value);
                subscriber.onCompleted();
            } catch (Exception e) {
                subscriber.onError(e);
            }

        }
}
