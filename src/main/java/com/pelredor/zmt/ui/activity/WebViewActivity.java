/*
 * Shows either a remote page or an HTML string in a WebView, driven entirely by intent extras that
 * the static starters write and initViews reads back. Missing extras fall back to defaults: header
 * shown, URL mode, fit-to-screen on, and no title. With no title, the loaded page's own title
 * fills the title bar. Back first walks the WebView history and closes the screen only when none
 * is left, and pause, resume and destroy are passed on to the WebView.
 */
package com.pelredor.zmt.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelredor.zmt.base.BaseActivity;
import com.sciov.nanshatong.R;
import com.zalvarel.library.util.AppUtils;
import com.zalvarel.library.view.TitlebarClickListener;

public class WebViewActivity extends BaseActivity {
    private String url;
    private WebView webView;
    String title;
    private boolean showHead;
    private boolean isHtml;
    /**
     * Drives wide viewport and overview mode, which together scale the page to fit the screen
     * width.
     */
    private boolean isSuit;


    /**
     * Sets every extra explicitly. The other starters leave some extras out and rely on the
     * defaults in initViews.
     */
    public static void startWebView(Context context, String url, String title, boolean showHead,boolean isHtml, boolean isSuit) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("strUrl", url);
        intent.putExtra("isHead", showHead);
        intent.putExtra("isHtml", isHtml);
        intent.putExtra("title", title);
        intent.putExtra("isSuit", isSuit);
        context.startActivity(intent);
    }

    /**
     * Leaves out title, isHtml and isSuit, so the address loads as a URL, fitted to the screen,
     * with the title left to the page.
     */
    public static void startWithHead(Context context, String url, boolean showHead) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("strUrl", url);
        intent.putExtra("isHead", showHead);
        context.startActivity(intent);
    }

    public static void startWithHeadAndSuit(Context context, String url, boolean showHead ,boolean isSuit) {
        // Passes an empty title, so the page's own title can fill the bar once it has loaded.
        startWebView(context, url, "",showHead, false, isSuit);
    }

    /**
     * Builds the same intent as startWithHead without starting it, for callers that launch it
     * themselves.
     */
    public static Intent buildIntent(Context context, String url, boolean showHead) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("strUrl", url);
        intent.putExtra("isHead", showHead);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    protected void initViews() {
        url = getIntent().getStringExtra("strUrl");
        title = getIntent().getStringExtra("title");
        // These defaults apply when a starter omits an extra: header on, URL mode and
        // fit-to-screen on.
        showHead = getIntent().getBooleanExtra("isHead", true);
        isHtml = getIntent().getBooleanExtra("isHtml", false);
        isSuit = getIntent().getBooleanExtra("isSuit", true);

        getTitlebar().setClickListener(new TitlebarClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.iv_left) {
                    onBackPressed();
                }
            }
        });

        webView = (WebView) findViewById(R.id.webView);

        getTitlebar().setVisibility(showHead ? View.VISIBLE : View.GONE);
        // A missing title, or the literal text "null", shows as an empty title.
        getTitlebar().setTitle(title == null || "null".equals(title) ? "" : title);
        // Pages are always fetched fresh rather than from the WebView cache.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setSupportZoom(true);
        // Pinch zoom is allowed while the on-screen zoom buttons stay hidden.
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setUseWideViewPort(isSuit);
        webView.getSettings().setLoadWithOverviewMode(isSuit);


        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Use the page title only when no title was passed in
                if (!AppUtils.isEmpty(view.getTitle()) && AppUtils.isEmpty(title)) {
                    getTitlebar().setTitle(view.getTitle());
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }


            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
        if (isHtml) {
            // In HTML mode the url extra holds the markup itself, which is loaded as UTF-8
            // text/html with no base URL.
            webView.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
        } else {
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                url = "http://" + url;
            }
            webView.loadUrl(url);
        }
        AppUtils.log(">>>>>>WebViewActivity>>>url=" + this.url);
    }

    @Override
    public void onBackPressed() {
        // Back steps through the pages the WebView has visited before it leaves the screen.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WebView is hidden and then destroyed, which releases it once the activity is gone.
        webView.setVisibility(View.GONE);
        webView.destroy();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Pause and resume are passed on so the WebView suspends and restarts its own work along
        // with the activity.
        webView.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }
}
