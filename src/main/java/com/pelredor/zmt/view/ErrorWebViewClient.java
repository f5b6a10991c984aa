/*
 * Lets a MyWebView react to WebView events: any failed resource load hides that view, and URL
 * loads are left to the WebView except the literal open_login, which is swallowed unless the
 * view's skipUrlInterception flag is set.
 */
package com.pelredor.zmt.view;

import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 捕捉错误
 */
final class ErrorWebViewClient extends WebViewClient {

    private MyWebView webView;

    ErrorWebViewClient(MyWebView myWebView) {
        webView = myWebView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        webView.setVisibility(View.INVISIBLE);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (webView.skipUrlInterception) {
            return false;
        } else {
            // Null or empty URLs go to the default handling; any other URL but open_login returns
            // false and loads normally.
            if (!(url == null || "".equals(url))) {
                if ("open_login".equals(url)) {
                    return true;
                }
            } else {
                return super.shouldOverrideUrlLoading(view, url);
            }
        }
        return false;
    }

}
