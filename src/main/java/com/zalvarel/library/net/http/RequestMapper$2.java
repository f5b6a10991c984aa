package com.zalvarel.library.net.http;

import android.support.constraint.a$1;

import rx.Observable;
import rx.functions.Func1;

//把每个数据项转成发射该数据项的Observable
final class RequestMapper$2 implements Func1 {
    RequestMapper$2(RequestMapper mapper) {
    }

    @Override
    public final Object call(Object value) {
        a$1.c(value);
        // Each item gets a new ValueEmitter, which emits that one item and then completes.
        return Observable.create(new ValueEmitter(value));
    }
}
