/*
 * Drives the Wi-Fi status, environment, off-site services and web page screens under Robolectric,
 * with TestApp's geocoder shadow installed. The Wi-Fi scenario steps through the stub's network
 * setting: check() sets the stub.network property, then pauses and resumes the screen so it runs
 * its network check again. Wi-Fi connection and validation state are faked through the Wifi and
 * Connectivity shadows. The home screen's entries are opened by their label through open().
 * restore clears the property, restarts the stub and stops any extra server a test created.
 */
package com.pelredor.zmt.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelredor.zmt.BossActivity;
import com.pelredor.zmt.TestApp;
import com.pelredor.zmt.view.MyWebView;
import com.sciov.nanshatong.R;
import com.sun.net.httpserver.HttpServer;
import com.zalvarel.library.util.AppUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;
import java.net.InetSocketAddress;

import stub.StubServer;

/** The Wi-Fi, environment, off-site services and web page screens. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TestApp.NanshaGeocoder.class)
public class ServiceScreensTest {
    /**
     * A second local server that answers only the probe, so register and login requests fail. It
     * is kept so restore can stop it.
     */
    private HttpServer portalDown;

    @After
    public void restore() {
        System.clearProperty("stub.network");
        StubServer.start();
        if (portalDown != null) {
            portalDown.stop(0);
        }
    }

    @Test
    public void wifiShowsEachStatusOfTheNetworkCheck() throws Exception {
        BossActivity home = TestApp.startHome();
        open(home, "免费Wi-Fi", false);
        // The controller is kept, not just the activity, because check() needs it to pause and
        // resume the screen.
        ActivityController<Wifi2Activity> screen = Robolectric.buildActivity(Wifi2Activity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        Wifi2Activity wifi = screen.get();
        TextView state = wifi.findViewById(R.id.tvConnectStatus);
        TextView button = wifi.findViewById(R.id.tvChangeNet);

        // No Wi-Fi: the button opens the system's Wi-Fi settings.
        assertEquals("未连接无线Wi-Fi", state.getText().toString());
        assertEquals("立即连接", button.getText().toString());
        button.performClick();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(wifi).getNextStartedActivity().getAction());

        // Back from the settings on the portal's Wi-Fi, whose network Android has not validated.
        network(wifi, "\"STUB-WIFI\"", false);
        // On the portal's unvalidated Wi-Fi, the stub's 404 answer gives the
        // authentication-impossible status. The connected label strips the SSID's quotes.
        check(screen, "404", "无法认证，请切换Wi-Fi");
        assertEquals("已连接 STUB-WIFI", state.getText().toString());
        // The portal: the device registers, keeps the account it is given and passes the login page.
        check(screen, "portal", "切换Wi-Fi");
        assertEquals(View.VISIBLE, wifi.findViewById(R.id.tvMap).getVisibility());
        assertFalse(AppUtils.getSetting(wifi, "BD_PASSWORD", "").isEmpty());
        // The pause gives background work left from the successful login time to finish before
        // idling, so it does not change the next step's result.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();

        // With stored credentials a redirect without the portal's address is status 4, and the
        // portal's login page failing status 5.
        check(screen, "302", "非专用Wi-Fi，请切换");
        // A network whose portal answers the probe but fails its register and login page.
        portalDown = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Requests carrying the probe's Host header get a 302 to the portal's login page. Every
        // other request, including register and login, gets a 503. A length of -1 sends no body.
        portalDown.createContext("/", ex -> {
            boolean probe = "www.baidu.com".equals(ex.getRequestHeaders().getFirst("Host"));
            ex.getResponseHeaders().set("Location", "http://portal.example:9899/portal/login.html?ssid=STUB-WIFI");
            ex.sendResponseHeaders(probe ? 302 : 503, -1);
            ex.close();
        });
        portalDown.start();
        // Pointing http.proxyPort at this server sends the app's requests here instead of to the
        // stub.
        System.setProperty("http.proxyPort", String.valueOf(portalDown.getAddress().getPort()));
        check(screen, "portal", "认证失败，请稍候再试");
        // In this failed state, with an account already stored, the button stays unclickable.
        assertFalse(button.isClickable());
        // Without an account the failed register is status 3, which the button retries.
        AppUtils.putSetting(wifi, "BD_USER", "");
        check(screen, "portal", "认证失败，请重试");
        // The retry shows the in-progress text at once, then settles on the same failure because
        // the register still fails.
        button.performClick();
        assertEquals("认证中...", button.getText().toString());
        TestApp.idleUntil(() -> button.getText().toString().equals("认证失败，请重试"));
        shadowOf(Looper.getMainLooper()).idle();

        // Android validated the network: online without a probe, and the map link opens the Wi-Fi map.
        network(wifi, "\"STUB-WIFI\"", true);
        check(screen, "portal", "切换Wi-Fi");
        assertEquals(View.VISIBLE, wifi.findViewById(R.id.tvMap).getVisibility());
        wifi.findViewById(R.id.tvMap).performClick();
        // The map link opens WifiActivity, whose web view loads the Wi-Fi map page.
        WifiActivity wifiMap = TestApp.next(wifi, WifiActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://portal.example/h5/environment/mobile/index.html",
                shadowOf((MyWebView) wifiMap.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void environmentShowsTheWeatherFetchedForTheLocationAndTheAirQualityPage() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Granting the permission and giving GPS a last-known fix stamped with the current time
        // gives the home screen a location to fetch the weather for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        BossActivity home = TestApp.startHome();
        // The wait ends when the fetched temperature is stored in settings, so the environment
        // screen has weather to show when it opens.
        TestApp.idleUntil(() -> !AppUtils.getSetting(app, "WEATHER_TEMPERATURE_KEY", "").isEmpty());
        open(home, "环境监测", true);
        EnvironmentActivity environment = TestApp.next(home, EnvironmentActivity.class);
        assertEquals("多云", ((TextView) environment.findViewById(R.id.tvWeather)).getText().toString());
        // The weather icon is checked by the resource it was created from.
        assertEquals(R.mipmap.icon_weather_cloudy, shadowOf(((ImageView) environment.findViewById(R.id.ivWeather)).getDrawable()).getCreatedFromResId());
        assertEquals("28°C", ((TextView) environment.findViewById(R.id.tvTemp)).getText().toString());
        assertEquals("http://portal.example/h5/environment/mobile/index.html?type=air",
                shadowOf((WebView) environment.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void eachOffSiteServiceOpensItsPageWithTheTitleBar() throws Exception {
        BossActivity home = TestApp.startHome();
        open(home, "政务服务", true);
        OffServiceActivity services = TestApp.next(home, OffServiceActivity.class);
        assertEquals("政务服务", ((TextView) services.findViewById(R.id.tv_title)).getText().toString());
        // Rows and pages are parallel arrays, so the row at index i must open the page at index i.
        int[] rows = {R.id.rlly_consult, R.id.rlly_info, R.id.rlly_guide, R.id.rlly_onlie};
        String[] pages = {"http://wsbs.gz.gov.cn/gz/hotline/gotoIndex.action",
                "http://203.0.113.10:7002/STPublish/view/ViewMore.jsp?folder_code=906_909",
                "http://wsbs.district-portal.example/ns/wsbs/indexqy.jsp",
                "http://203.0.113.20/nseas-web/outernet/myApplyAndOrderNew.do"};
        for (int i = 0; i < rows.length; i++) {
            services.findViewById(rows[i]).performClick();
            // The looper is idled so any intent posted by the click is recorded before it is read.
            shadowOf(Looper.getMainLooper()).idle();
            Intent page = shadowOf(services).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(pages[i], page.getStringExtra("strUrl"));
            // Each page is requested with the isHead extra set, which puts the title bar on the
            // web screen.
            assertTrue(page.getBooleanExtra("isHead", false));
        }
        // A page whose host is a name (Robolectric's WebView loads nothing).
        services.findViewById(R.id.rlly_guide).performClick();
        WebViewActivity web = TestApp.next(services, WebViewActivity.class);
        assertEquals(View.VISIBLE, web.getTitlebar().getVisibility());
        assertEquals(pages[2], shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void webPageLoadsAUrlOrHtmlWithItsTitleAndGoesBackThroughItsHistory() throws Exception {
        TestApp.startLauncher();
        ActivityController<WebViewActivity> screen = Robolectric.buildActivity(WebViewActivity.class,
                WebViewActivity.buildIntent(RuntimeEnvironment.getApplication(), "city.example/h5/order.html?id=1000", true)).setup();
        WebViewActivity web = screen.get();
        ShadowWebView page = shadowOf((WebView) web.findViewById(R.id.webView));
        TextView title = web.findViewById(R.id.tv_title);
        assertEquals("http://city.example/h5/order.html?id=1000", page.getLastLoadedUrl());
        // The title stays hidden until the page reports it has finished loading.
        assertEquals(View.GONE, title.getVisibility());
        // Two history entries let the web view go back, so the left icon must step back through
        // history instead of closing.
        page.pushEntryToHistory("http://city.example/h5/order.html?id=1000");
        page.pushEntryToHistory("http://city.example/h5/order.html?id=1001");
        finished(web);
        assertEquals("http://city.example/h5/order.html?id=1001", title.getText().toString());
        web.findViewById(R.id.iv_left).performClick();
        assertEquals(1, page.getGoBackInvocations());
        assertFalse(web.isFinishing());
        // Pausing and resuming must not reload the page.
        screen.pause().resume();
        assertEquals(0, page.getReloadInvocations());
        // The back key finishes the screen even though the web view still has history.
        web.onBackPressed();
        assertTrue(web.isFinishing());

        // HTML content is loaded as data. The title passed in replaces the page's own title once
        // it has finished.
        WebViewActivity.startWebView(web, "<p>停水通知</p>", "社区通知", true, true, false);
        WebViewActivity html = TestApp.next(web, WebViewActivity.class);
        page = shadowOf((WebView) html.findViewById(R.id.webView));
        assertEquals("<p>停水通知</p>", page.getLastLoadDataWithBaseURL().data);
        page.pushEntryToHistory("http://city.example/h5/info.html");
        finished(html);
        assertEquals("社区通知", ((TextView) html.findViewById(R.id.tv_title)).getText().toString());

        // A page without the title bar, fitted to the screen's width; closing a page leaves the app running.
        WebViewActivity.startWithHeadAndSuit(html, "city.example/h5/info.html", false, true);
        WebViewActivity bare = TestApp.next(html, WebViewActivity.class);
        assertEquals(View.GONE, bare.getTitlebar().getVisibility());
        assertTrue(((WebView) bare.findViewById(R.id.webView)).getSettings().getUseWideViewPort());
        // Destroying the first web screen must destroy its WebView.
        screen.pause().stop().destroy();
        assertTrue(shadowOf((WebView) web.findViewById(R.id.webView)).wasDestroyCalled());
    }

    /** The WebView reports the page loaded (under Robolectric its title is its URL). */
    private static void finished(WebViewActivity activity) {
        WebView view = activity.findViewById(R.id.webView);
        // The registered WebViewClient's onPageFinished is called directly with the current URL,
        // since Robolectric never finishes a load by itself.
        shadowOf(view).getWebViewClient().onPageFinished(view, view.getUrl());
    }

    /** Taps the home screen's catalog entry of that name (once the server's catalog is shown). */
    private static void open(BossActivity home, String name, boolean loaded) throws Exception {
        // When loaded is set, the wait lasts until the server's catalog is stored under
        // EnumCatalog. The idle then lets the grid show it.
        TestApp.idleUntil(() -> !loaded || !AppUtils.getSetting(home, "EnumCatalog", "").isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = home.findViewById(R.id.mRecyclerView);
        // The grid is measured and laid out at a fixed 1080 by 1920 so its children exist. OR-ing
        // EXACTLY with the size builds each measure spec.
        grid.measure(View.MeasureSpec.EXACTLY | 1080, View.MeasureSpec.EXACTLY | 1920);
        grid.layout(0, 0, 1080, 1920);
        // Every child whose module label matches is clicked, not only the first.
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (name.equals(((TextView) grid.getChildAt(i).findViewById(R.id.tvModule)).getText().toString())) {
                grid.getChildAt(i).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Back on the screen with the probe answering as the stub's network setting: the result. */
    private static void check(ActivityController<Wifi2Activity> screen, String network, String result) throws Exception {
        // The property must be set before the resume, because the check that the resume starts
        // reads it.
        System.setProperty("stub.network", network);
        screen.pause().resume();
        TextView button = screen.get().findViewById(R.id.tvChangeNet);
        // Right after the resume, the button shows the in-progress text, which proves a new check
        // began.
        assertEquals("认证中...", button.getText().toString());
        TestApp.idleUntil(() -> button.getText().toString().equals(result));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void network(Context context, String ssid, boolean validated) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        // The SSID keeps the surrounding quotes, in the form Android reports for a named network.
        shadowOf(info).setSSID(ssid);
        shadowOf((WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        // Only a validated network gets NET_CAPABILITY_VALIDATED. The capabilities are set on the
        // active network, which the screen reads.
        if (validated) {
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        }
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

}
