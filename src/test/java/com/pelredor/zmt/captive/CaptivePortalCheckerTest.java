/*
 * Drives CaptivePortalChecker.start2 against a local JDK HttpServer set as the JVM's HTTP proxy,
 * so every host the checker asks for reaches one handler keyed by authority and path. Each run
 * clears the recorded requests, the ConnectStatus types and the callback results, then waits for
 * the first status posted on the EventBus. The tests cover the validated-network shortcut and the
 * probe's answers. They also cover redirect and script chains to the login page, and the register,
 * login and token flow kept in the app's settings. tearDown stops the proxy server and starts
 * StubServer again.
 */
package com.pelredor.zmt.captive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import com.pelredor.zmt.TestApp;
import com.pelredor.zmt.event.ConnectStatus;
import com.sun.net.httpserver.HttpServer;
import com.zalvarel.library.util.AppUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import stub.StubServer;

/**
 * The check behind the Wi-Fi screen, against a network scripted here: each answer is
 * "status|Location|body" by host and path (a status ending in * sends the body chunked, with no
 * length), and every request is recorded.
 */
@RunWith(RobolectricTestRunner.class)
public class CaptivePortalCheckerTest {
    /**
     * Every scripted redirect and script points here; the checker is expected to end up fetching
     * this path with the ssid=W query.
     */
    private static final String LOGIN = "http://portal.example:9899/portal/login.html?ssid=W";
    /**
     * Keys are host[:port]/path without the query; a missing key answers 404 with no Location and
     * no body.
     */
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    /**
     * These lists are filled from server threads, callbacks and the bus while the test thread
     * reads them, so they are copy-on-write.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private final List<Integer> statuses = new CopyOnWriteArrayList<>();
    private final List<String> results = new CopyOnWriteArrayList<>();
    private final Context app = RuntimeEnvironment.getApplication();
    private HttpServer network;

    @Before
    public void setUp() throws Exception {
        // Port 0 takes a free loopback port, and backlog 0 uses the system default.
        network = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        network.createContext("/", ex -> {
            // Through a proxy the request line carries the absolute URI, so the authority is the
            // host the checker targeted, such as portal.example:9899.
            String at = ex.getRequestURI().getAuthority() + ex.getRequestURI().getPath();
            // The \A delimiter reads the whole body as one token; an empty body yields no token
            // and is recorded as empty.
            Scanner body = new Scanner(ex.getRequestBody(), "UTF-8").useDelimiter("\\A");
            String query = ex.getRequestURI().getQuery();
            // Record format is "METHOD host/path?query body"; a GET with no body ends in a space,
            // as in "GET portal.example:9899/portal/login.html?ssid=W ".
            requests.add(ex.getRequestMethod() + " " + at + (query == null ? "" : "?" + query) + " " + (body.hasNext() ? body.next() : ""));
            // Limit 3 keeps any | inside the body and keeps empty trailing fields, so "200||"
            // splits into "200", "" and "".
            String[] answer = answers.getOrDefault(at, "404||").split("\\|", 3);
            if (!answer[1].isEmpty()) {
                ex.getResponseHeaders().set("Location", answer[1]);
            }
            byte[] out = answer[2].getBytes(StandardCharsets.UTF_8);
            boolean chunked = answer[0].endsWith("*");
            // JDK length rule: -1 sends no body, 0 sends chunked with unknown length, and a
            // positive value sets Content-Length; "200*" is stripped to 200 before parsing.
            ex.sendResponseHeaders(Integer.parseInt(answer[0].replace("*", "")), out.length == 0 ? -1 : chunked ? 0 : out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
        network.start();
        // Connections that follow the JVM's default HTTP proxy settings all go to this server,
        // whatever host name they use.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(network.getAddress().getPort()));
        // Registering routes ConnectStatus posts to onStatus on the main thread, which under
        // Robolectric is the test thread's looper.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        network.stop(0);
        StubServer.start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStatus(ConnectStatus status) {
        statuses.add(status.getType());
    }

    @Test
    public void eachProbeAnswerGivesItsStatus() throws Exception {
        // With a validated capability on the active network the checker reports 1 without sending
        // any request.
        NetworkCapabilities validated = ShadowNetworkCapabilities.newInstance();
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), validated);
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        assertEquals(1, check());
        assertTrue(requests.isEmpty());
        shadowOf(validated).removeCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);

        // Without validation the probe decides: 200 with an empty body gives 1, and 307 to the
        // login page gives 2.
        answers.put("www.baidu.com/", "200||");
        assertEquals(1, check());
        answers.put("www.baidu.com/", "307|" + LOGIN + "|");
        assertEquals(2, check());

        // Without stored credentials the portal's redirect (or any page) leads to a register.
        answers.put("portal.example:9899/register", "500||");
        answers.put("www.baidu.com/", "302|" + LOGIN + "|");
        assertEquals(3, check());
        // Index 0 is the probe, so index 1 is the first request the checker sends after it.
        assertRequest(1, "POST portal.example:9899/register ", "\"mask\":\"64\"", "\"uuid\":\"" + AppUtils.getDeviceId(app) + "\"");
        answers.put("www.baidu.com/", "200||<html>portal</html>");
        assertEquals(3, check());
        assertRequest(1, "POST portal.example:9899/register ");

        // A port bound and then closed refuses connections, so the probe itself fails and the
        // status is 4.
        ServerSocket closed = new ServerSocket(0, 0, InetAddress.getLoopbackAddress());
        System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        closed.close();
        assertEquals(4, check());
    }

    @Test
    public void redirectsAndScriptPagesLeadToThePortalLoginPage() throws Exception {
        // With both settings stored, the login page named in the script is fetched right after the
        // probe, with no register request.
        AppUtils.putSetting(app, "BD_USER", "u");
        AppUtils.putSetting(app, "BD_PASSWORD", "p");
        answers.put("portal.example:9899/portal/login.html", "200||{}");
        answers.put("www.baidu.com/", "200||<html><script>location.href=\"" + LOGIN + "\"</script></html>");
        assertEquals(1, check());
        assertEquals("GET portal.example:9899/portal/login.html?ssid=W ", requests.get(1));
        assertEquals("[success]", results.toString());
        // A page of unknown length, with a second script after the redirect.
        answers.put("www.baidu.com/", "200*||<script>location.href=\"" + LOGIN + "\"</script><script>a=\"b\"</script>");
        assertEquals(1, check());
        assertEquals("GET portal.example:9899/portal/login.html?ssid=W ", requests.get(1));

        // Redirects are followed five times at most, until one names the portal's ssid.
        answers.put("www.baidu.com/", "302|http://hop.example/1|");
        // Probe to hop/1, then hop/1 through hop/4 each to the next, and hop/5 (overwritten below)
        // to the login page: 7 requests, indexes 0 to 6.
        for (int i = 1; i <= 5; i++) {
            answers.put("hop.example/" + i, "302|http://hop.example/" + (i + 1) + "|");
        }
        answers.put("hop.example/5", "303|" + LOGIN + "|");
        assertEquals(1, check());
        assertEquals(7, requests.size());
        assertRequest(5, "GET hop.example/5 ");
        assertRequest(6, "GET portal.example:9899/portal/login.html?ssid=W ");

        // If hop/5 points on to hop/6, hop/6 is never fetched: six requests, status 4 and the
        // failure text in results.
        answers.put("hop.example/5", "301|http://hop.example/6|");
        assertEquals(4, check());
        assertEquals(6, requests.size());
        assertEquals("[not private net work]", results.toString());

        answers.put("www.baidu.com/", "302|" + LOGIN + "|");
        answers.put("portal.example:9899/portal/login.html", "502||");
        // A login page answering 502 gives status 5.
        assertEquals(5, check());
    }

    @Test
    public void theDeviceRegistersThenLogsInUnlessItsTokenIsFresh() throws Exception {
        // Only BD_USER is stored, so the first run registers; the user and password in the
        // register reply are the ones the next run logs in with.
        answers.put("www.baidu.com/", "200||<html>portal</html>");
        answers.put("portal.example:9899/register", "200||{\"user\":\"d\",\"password\":\"x\"}");
        answers.put("portal.example:9899/account", "200||{\"token\":\"t\"}");
        AppUtils.putSetting(app, "BD_USER", "u");
        assertEquals(1, check());
        assertRequest(1, "POST portal.example:9899/register ");
        assertEquals("[success]", results.toString());

        // The account the portal gave logs in, and its token holds for a day.
        assertEquals(1, check());
        assertRequest(1, "POST portal.example:9899/account ", "\"user\":\"d\"", "\"password\":\"x\"");
        assertEquals("t", AppUtils.getSetting(app, "BD_USER_TOKEN", ""));
        assertEquals(1, check());
        assertEquals("[GET www.baidu.com/ ]", requests.toString());
        assertEquals("[success]", results.toString());

        // Backdating the stored login time by 25 hours makes the token older than a day, so the
        // next run logs in again.
        app.getSharedPreferences("NASHA_PLATFORM", Context.MODE_PRIVATE).edit()
                .putLong("LOGIN_TIME_KEY", System.currentTimeMillis() - 25 * 3600 * 1000L).commit();
        assertEquals(1, check());
        assertRequest(1, "POST portal.example:9899/account ");

        // Without a token it logs in; an unknown account (403) registers anew, and a failed login fails.
        AppUtils.putSetting(app, "BD_USER_TOKEN", "");
        answers.put("portal.example:9899/account", "403||{}");
        assertEquals(1, check());
        assertRequest(1, "POST portal.example:9899/account ");
        // After the 403 the last recorded request is a fresh register.
        assertRequest(requests.size() - 1, "POST portal.example:9899/register ");
        answers.put("portal.example:9899/account", "500||{}");
        assertEquals(3, check());
        assertTrue(results.toString(), results.get(0).startsWith("loginRequest onErrorResponse:"));
    }

    /**
     * Requires the request at index to start with method and host/path and to contain each
     * fragment; the whole request list is the failure message.
     */
    private void assertRequest(int index, String start, String... parts) {
        assertTrue(requests.toString(), requests.get(index).startsWith(start));
        for (String part : parts) {
            assertTrue(requests.get(index), requests.get(index).contains(part));
        }
    }

    /** Runs the check as the Wi-Fi screen does, with a callback, and returns the first status it posts. */
    private int check() throws Exception {
        statuses.clear();
        requests.clear();
        results.clear();
        CaptivePortalChecker.getInstance().start2(app, new LoginCallback() {
            @Override
            public void onSuccess() {
                results.add("success");
            }

            @Override
            public void onFailure(String s) {
                results.add(s);
            }
        });
        // After the first status, 100 ms more and one drain let the callback result and any
        // trailing requests be recorded before the caller asserts.
        TestApp.idleUntil(() -> !statuses.isEmpty());
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        return statuses.get(0);
    }
}
