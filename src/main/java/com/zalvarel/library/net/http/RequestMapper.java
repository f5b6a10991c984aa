package com.zalvarel.library.net.http;

import c.d.a.ai;
import c.d.a.aj;
import c.f_2;

import com.zalvarel.library.net.base.LifecycleState;

//请求的Observable变换，同时监听生命周期对象的事件
final class RequestMapper implements com.bumptech.glide.load.model.file_descriptor.b_2 {
    private c.h.a_2 subject;
    /**
     * Package-private so that RequestMapper$1 can read it.
     */
    final LifecycleState state;

    //构造方法，存储传入的值
    RequestMapper(c.h.a_2 subject, LifecycleState state) {
        this.subject = subject;
        this.state = state;
    }

    @Override
    public final Object a(Object observable) {
        c.c_2 source = (c.c_2) observable;
        // Keeps only those subject events that equal state, tested by RequestMapper$1.
        c.c_2 lifecycleEvents = this.subject.b(new RequestMapper$1(this));
        // Each item is wrapped in its own emitter. The source's concrete class decides which call
        // applies it below.
        RequestMapper$2 toEmitter = new RequestMapper$2(this);

        //根据observable的类型选择对应的变换方式
        c.c_2 result = (source.getClass() == c.d.e.e.class ? ((c.d.e.e) source).c(toEmitter) : c.c_2.a(source.a(toEmitter)))
                .c(new ai<>(lifecycleEvents)).b(c.g.a_2.a());
        f_2 scheduler = c.g.a_2.a();
        return result.c(new aj<>(scheduler)).b(c.a.b.a_2.a()).a(c.a.b.a_2.a());
    }


}
