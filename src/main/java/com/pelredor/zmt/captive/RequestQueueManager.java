/*
 * Holds the one Volley queue that all requests share. init must run with the Application before
 * any add or cancelAll, because queue stays null until then.
 */
package com.pelredor.zmt.captive;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.zalvarel.library.util.AppUtils;

public final class RequestQueueManager {

    private static RequestQueueManager INSTANCE = new RequestQueueManager();

    private RequestQueue queue;

    private RequestQueueManager(){

    }

    public synchronized static RequestQueueManager getInstance() {
        return INSTANCE;
    }

    public void init(Application app){
        // A second init replaces the queue, and requests in the old queue are not carried over.
        this.queue = AppUtils.newRequestQueue(app, null);
    }

    public void add(Request<?> request){
        queue.add(request);
    }

    public void cancelAll(Object tag){
        queue.cancelAll(tag);
    }
}
