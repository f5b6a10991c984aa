/*
 * Turns an endpoint description into a Volley JSON request. Subclasses supply the path and
 * parameters, and create() adds the method, URL, tag and retry policy before the caller queues the
 * request. The parameters always form the JSON body, and GET or DELETE also repeat them as a query
 * string.
 */
package com.pelredor.zmt.captive;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.JsonRequest;
import com.pelredor.zmt.common.AppContext;
import com.sciov.nanshatong.R;

import java.util.HashMap;

import org.json.JSONObject;

public abstract class ApiRequest {
    private static RequestQueueManager requestManager = RequestQueueManager.getInstance();
    private static String BASE_URL = "http://portal.example:9899/";
    private int httpMethod = Request.Method.POST;

    public static JsonRequest<JSONObject> create(int method, ApiRequest apiRequest, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Volley numbers GET, POST, PUT and DELETE as 0 to 3, so any other method, such as HEAD or
        // PATCH, becomes POST.
        if (method < Request.Method.GET || method > Request.Method.DELETE)
            method = Request.Method.POST;
        // Set before buildUrl, which reads it to decide whether to add a query string.
        apiRequest.httpMethod = method;
        String url = apiRequest.buildUrl();
        JsonRequest<JSONObject> request = new JsonObjectRequest(method, url, new JSONObject(apiRequest.getParams()), listener, errorListener);
        String tag = apiRequest.getTag();
        request.setTag(tag);
        int timeoutMs = 15000;// 15s
        // One retry with multiplier 1, so Volley raises the timeout to 30000 ms for that retry and
        // a failure can take about 45 s.
        RetryPolicy retryPolicy = new DefaultRetryPolicy(timeoutMs, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        request.setRetryPolicy(retryPolicy);
        // Drops queued requests that have the same tag, so a newer login or register supersedes an
        // older one. The new request is not queued yet, so it is kept.
        requestManager.cancelAll(tag);
        return request;
    }

    private String buildUrl() {
        String url = getBaseUrl() + getPath();
        if (httpMethod == Request.Method.GET || httpMethod == Request.Method.DELETE) {
            HashMap<String, String> params = getParams();
            if (params.size() > 0) {
                StringBuilder builder = new StringBuilder(url);
                builder.append("?");
                for (String key : params.keySet()) {
                    String value = params.get(key);
                    // Example: params {uuid=a b} give base + path + ?uuid=a%20b&, and the
                    // HashMap's order sets the parameter order.
                    builder.append(key).append("=").append(Uri.encode(value)).append("&");
                }
                url = builder.toString();
            }
        }
        return url;
    }

    static String getUserAgent() {
        String versionName = "";
        try {
            PackageInfo info = AppContext.context.getPackageManager().
                    getPackageInfo(AppContext.context.getPackageName(), 0);
            // versionName stays empty when the package lookup fails.
            if (info != null)
                versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return String.format("volley/%s;(linux;%s; Model/%s Android %s) %s/%s",
                "5.1.0.18",
                Build.MANUFACTURER,
                Build.MODEL,
                Build.VERSION.RELEASE,
                AppContext.context.getString(R.string.app_name),
                versionName);
    }

    protected String getBaseUrl() {
        return BASE_URL;
    }

    public abstract String getPath();

    public abstract HashMap<String, String> getParams();

    public String getTag() {
        return getClass().getSimpleName();
    }
}
