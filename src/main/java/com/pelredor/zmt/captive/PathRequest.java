/*
 * Requests a complete URL exactly as given: getBaseUrl returns it and getPath is empty, so
 * create() uses it unchanged.
 */
package com.pelredor.zmt.captive;

import java.util.HashMap;

public class PathRequest extends ApiRequest {

    private String path = "";
    public PathRequest(String path){
        this.path = path;
    }

    @Override
    protected final String getBaseUrl() {
        // With no params, no query string is added, even for GET.
        return path;
    }

    @Override
    public final String getPath() {
        return "";
    }

    @Override
    public final HashMap<String, String> getParams() {
        return new HashMap<>();
    }

    @Override
    public final String getTag() {
        return PathRequest.class.getSimpleName();
    }
}
