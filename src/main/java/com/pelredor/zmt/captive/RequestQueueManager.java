package com.pelredor.zmt.captive;

import android.app.Application;
import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

public final class RequestQueueManager {

    private static RequestQueueManager INSTANCE = new RequestQueueManager();

    private RequestQueue queue;

    private RequestQueueManager(){

    }

    public synchronized static RequestQueueManager getInstance() {
        return INSTANCE;
    }

    public void init(Application app){
        this.queue = android.support.constraint.a$1.a((Context) app, (com.android.volley.toolbox.HttpStack) null);
    }

    public void add(Request<?> request){
        queue.add(request);
    }

    public void cancelAll(Object tag){
        queue.cancelAll(tag);
    }
}
