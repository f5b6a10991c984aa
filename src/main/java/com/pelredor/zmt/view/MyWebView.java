/*
 * WebView that installs its own two clients at construction and then loads either an address or an
 * HTML string. load stores the interception flag before starting the load, so the client reads the
 * value meant for that load.
 */
package com.pelredor.zmt.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView that hides itself on a load error and, unless told otherwise, consumes "open_login".
 */
public class MyWebView extends WebView {

    /**
     * Read by ErrorWebViewClient: when true, every URL loads without interception.
     */
    boolean skipUrlInterception;

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWebViewClient(new ErrorWebViewClient(this));
        setWebChromeClient(new TitleWebChromeClient(this));
    }

    /**
     * When isHtml is true, data holds markup rather than an address.
     */
    public void load(String data, boolean skipUrlInterception, boolean isHtml) {
        this.skipUrlInterception = skipUrlInterception;
        if (isHtml) {
            // With a null base URL the markup has no origin, so relative links inside it do not
            // resolve against any site.
            loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
        } else {
            loadUrl(data);
        }
    }
}
