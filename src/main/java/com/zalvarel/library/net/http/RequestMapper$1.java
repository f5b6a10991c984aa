package com.zalvarel.library.net.http;

import com.zalvarel.library.net.base.LifecycleState;

import rx.functions.Func1;

// 只保留与指定生命周期状态相同的事件
final class RequestMapper$1 implements Func1 {
     private RequestMapper mapper;

     RequestMapper$1(RequestMapper mapper) {
        this.mapper = mapper;
     }

    @Override
    public final Object call(Object value) {
         // A null value throws NullPointerException. A value that is not a LifecycleState throws
         // ClassCastException.
         return ((LifecycleState)value).equals(this.mapper.state);
    }
}
