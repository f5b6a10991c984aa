package com.pelredor.zmt.captive;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Empty base for Volley error listeners, so a call to super from an override does nothing.
 */
public abstract class DefaultErrorListener implements Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
