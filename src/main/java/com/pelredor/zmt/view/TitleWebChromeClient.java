/*
 * Receives page titles but passes them only to the default WebChromeClient handling; the MyWebView
 * given to the constructor is not kept.
 */
package com.pelredor.zmt.view;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 加载标题
 */
final class TitleWebChromeClient extends WebChromeClient {

    TitleWebChromeClient(MyWebView webView) {

    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }
}
