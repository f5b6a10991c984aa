package com.pelredor.zmt.captive;

/**
 * Receives the outcome of login or register, and failures carry descriptive text.
 */
public interface LoginCallback {
    void onSuccess();

    void onFailure(String message);
}
