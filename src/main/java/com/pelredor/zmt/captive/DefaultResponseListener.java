package com.pelredor.zmt.captive;

import com.android.volley.Response;

/**
 * Empty base for Volley success listeners, so super.onResponse does nothing.
 */
public abstract class DefaultResponseListener<T> implements Response.Listener<T> {

    @Override
    public void onResponse(T response) {

    }
}
