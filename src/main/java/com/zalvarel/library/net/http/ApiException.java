/*
 * Unchecked exception type that ProgressSubscriber.onError checks before the network error types.
 */
package com.zalvarel.library.net.http;

//接口异常，getMessage总是返回null
public final class ApiException extends RuntimeException {
    public ApiException() {
    }

    @Override
    public final String getMessage() {
        return null ;
    }
}
