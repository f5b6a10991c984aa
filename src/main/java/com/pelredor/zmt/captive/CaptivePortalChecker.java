/*
 * Checks whether the device sits behind a captive Wi-Fi portal and reports every outcome as a
 * ConnectStatus posted on the default EventBus. Both overridden hooks, onCredentials and
 * onNoCredentials, enter probeNetwork. probeNetwork requests a known site with redirects off and
 * traces a script or header redirect to a portal URL containing ssid=. With credentials it goes
 * straight to handleRedirect; without them it calls register first and reaches handleRedirect only
 * after that succeeds. handleRedirect queues a Volley GET on the shared RequestQueueManager, and
 * that request's listeners post the final status.
 */
package com.pelredor.zmt.captive;

import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonRequest;
import com.google.gson.Gson;
import com.pelredor.zmt.common.AppContext;
import com.pelredor.zmt.event.ConnectStatus;
import com.zalvarel.library.util.LogUtils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public final class CaptivePortalChecker extends LoginManager {
    /**
     * Built once in the static initializer; getInstance only returns it.
     */
    private static CaptivePortalChecker instance;
    private static Pattern portalLoginPattern = Pattern.compile("([\\s\\S]+)login.html\\?");
    private Pattern redirectPattern;

    static {
        CaptivePortalChecker.instance = new CaptivePortalChecker();
    }

    public CaptivePortalChecker() {
        super();
        // Reluctant, so group 1 ends at the first `"</script>` in the page.
        this.redirectPattern = Pattern.compile("location.href=\"([\\s\\S]+?)\"</script>");
    }

    /**
     * A URL that is empty or lacks ssid= posts status 4 and fails the callback. A URL with no
     * portal-login match posts status 3 without touching the callback. Otherwise the outcome is
     * left to the GET's listeners.
     */
    private void handleRedirect(final String username, final String password, final LoginCallback loginCallback, final String redirectUrl) {
        LogUtils.debug(">>>>>>>>>>>>redirectRequest start>>>>>>>>>>>>" + redirectUrl);
        if (TextUtils.isEmpty(redirectUrl) || !redirectUrl.contains("ssid=")) {
            EventBus.getDefault().post(new ConnectStatus(4));
            if (loginCallback != null) {
                loginCallback.onFailure("not private net work");
            }
        } else {
            final Matcher matcher = CaptivePortalChecker.portalLoginPattern.matcher(redirectUrl);
            final boolean found = matcher.find();
            LogUtils.debug(">>>>>>>>>>>>matcher.find>>>>>>>>>>>>" + found);
            if (!found) {
                EventBus.getDefault().post(new ConnectStatus(3));
            } else {
                final String portalBase = matcher.group(1);
                if (!TextUtils.isEmpty(portalBase)) {
                    // The whole redirect URL is requested, not the captured base; group 1 only
                    // decides whether the request is sent.
                    final JsonRequest<JSONObject> request = ApiRequest.create(Request.Method.GET, new PathRequest(redirectUrl), new DefaultResponseListener() {
                        @Override
                        public final void onResponse(final Object o) {
                            final JSONObject jsonObject = (JSONObject) o;
                            super.onResponse(jsonObject);
                            try {
                                // Success means only that the body parses as RedirectResponse. The
                                // parsed object is dropped, and a parse exception falls through to
                                // the failure branch below.
                                new Gson().fromJson(jsonObject.toString(), RedirectResponse.class);
                                if (loginCallback != null) {
                                    loginCallback.onSuccess();
                                }
                                EventBus.getDefault().post(new ConnectStatus(1));
                                return;
                            } catch (Exception ex) {
                            }
                            if (loginCallback != null) {
                                loginCallback.onFailure("bidongRedirectRequest Exception:" + jsonObject.toString());
                            }
                            EventBus.getDefault().post(new ConnectStatus(3));
                        }
                    }, new DefaultErrorListener() {
                        @Override
                        public final void onErrorResponse(final VolleyError volleyError) {
                            // Network and HTTP errors post status 5 and leave the callback
                            // uncalled.
                            super.onErrorResponse(volleyError);
                            LogUtils.warn("bidongRedirectRequest:" + volleyError.toString());
                            EventBus.getDefault().post(new ConnectStatus(5));
                        }
                    });
                    RequestQueueManager.getInstance().add(request);
                } else {
                    EventBus.getDefault().post(new ConnectStatus(3));
                }
            }
        }
    }

    public static synchronized CaptivePortalChecker getInstance() {
        return CaptivePortalChecker.instance;
    }

    /**
     * withCredentials true goes to autoLogin / handleRedirect with username and password; false
     * registers first. This does blocking HttpURLConnection calls, so it must not run on the main
     * thread, where Android throws NetworkOnMainThreadException.
     */
    private void probeNetwork(final boolean withCredentials, final String username, final String password, final LoginCallback loginCallback) {
        try {
            // When AppContext already reports a connection, status 1 is posted and no probe,
            // register or login happens.
            if (AppContext.isConnected()) {
                EventBus.getDefault().post(new ConnectStatus(1));
            } else {
                LogUtils.debug(">>>>>>>>>>>>try to connect baidu>>>>>>>>>>>>");
                final HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(
                        "http://www.baidu.com/").openConnection();
                httpURLConnection.setRequestProperty("Connection", "close");
                httpURLConnection.setConnectTimeout(8000);
                httpURLConnection.setReadTimeout(5000);
                // Redirects are not followed, so a portal's 3xx code and its Location header stay
                // visible.
                httpURLConnection.setInstanceFollowRedirects(false);
                int responseCode = httpURLConnection.getResponseCode();
                String location = "";
                LogUtils.debug(">>>>>>>>>>>>try to connect baidu responseCode>>>>>>>>>>>>" + responseCode);
                if (responseCode == 200) {
                    // A 200 with no body counts as already online. getContentLength returns -1
                    // when the length is unknown (a chunked page), which is read below.
                    if (httpURLConnection.getContentLength() == 0) {
                        EventBus.getDefault().post(new ConnectStatus(1));
                        return;
                    }
                    httpURLConnection.connect();
                    InputStream in = null;
                    try {
                        in = httpURLConnection.getInputStream();
                        final byte[] buffer = new byte[1024];
                        final StringBuilder sb = new StringBuilder();
                        int read;
                        // read returns -1 at end of stream, which ends the loop. Each chunk is
                        // decoded with the platform default charset.
                        while ((read = in.read(buffer)) > 0) {
                            sb.append(new String(buffer, 0, read));
                        }
                        final String page = sb.toString();
                        // A page that redirects by script counts as a 302 to its target
                        if (!TextUtils.isEmpty(page)) {
                            final Matcher matcher = redirectPattern.matcher(page);
                            if (matcher.find()) {
                                location = matcher.group(1);
                                responseCode = 302;
                            }
                        }
                    } finally {
                        if (in != null) {
                            in.close();
                        }
                    }
                }
                // A 200 at this point is a real page with no script redirect, so register or
                // autoLogin runs without any portal URL.
                if (responseCode == 200) {
                    if (!withCredentials) {
                        register(loginCallback);
                    } else {
                        autoLogin(username, password, loginCallback);
                    }
                } else if (responseCode >= 301 && responseCode <= 303) {
                    // A location taken from a script redirect skips the header lookup and the hop
                    // loop.
                    if (TextUtils.isEmpty(location)) {
                        location = httpURLConnection.getHeaderField("Location");
                        LogUtils.debug(">>>>>>>>>>>>try to connect location>>>>>>>>>>>>" + location);
                        // Follow up to five redirects until the portal URL carrying ssid= shows up
                        if (!TextUtils.isEmpty(location) && !location.contains("ssid=")) {
                            for (int i = 0; i < 5; i++) {
                                final HttpURLConnection httpURLConnection2 = (HttpURLConnection) new URL(location).openConnection();
                                httpURLConnection2.setRequestProperty("Connection", "close");
                                httpURLConnection2.setConnectTimeout(10000);
                                httpURLConnection2.setInstanceFollowRedirects(false);
                                final int redirectCode = httpURLConnection2.getResponseCode();
                                if (redirectCode >= 301 && redirectCode <= 303) {
                                    location = httpURLConnection2.getHeaderField("Location");
                                    LogUtils.debug(">>>>>>>>>>>>try to ac..." + i + "....." + location);
                                    if (!TextUtils.isEmpty(location) && location.contains("ssid=")) {
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    // Without credentials, registration runs first. Only when it succeeds are the
                    // username and password read back and the flow continued into handleRedirect.
                    if (!withCredentials) {
                        // location is reassigned above, so the anonymous class needs this final copy.
                        final String portalUrl = location;
                        this.register(new LoginCallback() {
                            @Override
                            public void onSuccess() {
                                LogUtils.debug(">>>>>>>>>>>>register success>>>>>>>>>>>>");
                                final String username = CaptivePortalChecker.this.getUsername();
                                final String password = CaptivePortalChecker.this.getPassword();
                                // The caller hears onSuccess for the registration here, and
                                // handleRedirect may report again on the same callback.
                                if (loginCallback != null) {
                                    loginCallback.onSuccess();
                                }
                                CaptivePortalChecker.this.handleRedirect(username, password, loginCallback, portalUrl);
                            }

                            @Override
                            public void onFailure(final String message) {
                                if (loginCallback != null) {
                                    loginCallback.onFailure(message);
                                }
                                LogUtils.debug(">>>>>>>>>>>>register fail>>>>>>>>>>>>" + message);
                                EventBus.getDefault().post(new ConnectStatus(3));
                            }
                        });
                    } else {
                        this.handleRedirect(username, password, loginCallback, location);
                    }
                } else {
                    // Any other code, such as 204 or 404, posts status 2 and leaves the callback
                    // uncalled.
                    EventBus.getDefault().post(new ConnectStatus(2));
                }
            }
        } catch (Exception ex) {
            // Timeouts, unreachable hosts, malformed redirect URLs and I/O errors all land here
            // and post status 4, without calling the callback.
            LogUtils.debug(">>>>>>>>>>>>connect baidu fail>>>>>>>>>>>>");
            LogUtils.debug(">>>>>>>>>>>>" + ex.toString() + ">>>>>>>>>>>>");
            EventBus.getDefault().post(new ConnectStatus(4));
            LogUtils.error(ex.toString());
        }
    }

    @Override
    protected final void onCredentials(final String username, final String password, final LoginCallback loginCallback) {
        this.probeNetwork(true, username, password, loginCallback);
    }

    @Override
    protected final void onNoCredentials(final LoginCallback loginCallback) {
        // The empty strings are never read, because the no-credentials path takes credentials from
        // getUsername and getPassword after register succeeds.
        this.probeNetwork(false, "", "", loginCallback);
    }
}
