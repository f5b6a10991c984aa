/*
 * Runs the home screen activity against the stub servers. It checks the catalog grid, how catalog
 * taps are routed and counted by the server, the hot and tourist lists with pull-to-refresh, the
 * city and weather header with and without location permission, and the service rows and
 * shortcuts. holdRequests points RxJava's io scheduler at one blocked thread, so a test can look
 * at the screen before any request answers. Every test that uses it opens the gate and calls
 * RxJavaHooks.reset in a finally block, so later tests get the normal scheduler back. grid lays
 * out the window before it is read, because names and tap work on child views.
 */
package com.pelredor.zmt.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pelredor.zmt.BossActivity;
import com.pelredor.zmt.TestApp;
import com.pelredor.zmt.bean.HomeCommonBean;
import com.pelredor.zmt.event.CatalogClickEvents;
import com.pelredor.zmt.ui.activity.CommunityMainActivity;
import com.pelredor.zmt.ui.activity.EducationListActivity;
import com.pelredor.zmt.ui.activity.EnvironmentActivity;
import com.pelredor.zmt.ui.activity.HsDetailActivity;
import com.pelredor.zmt.ui.activity.HsListActivity;
import com.pelredor.zmt.ui.activity.OffServiceActivity;
import com.pelredor.zmt.ui.activity.ScenicDetailActivity;
import com.pelredor.zmt.ui.activity.ScenicListActivity;
import com.pelredor.zmt.ui.activity.WebViewActivity;
import com.pelredor.zmt.ui.activity.Wifi2Activity;
import com.sciov.nanshatong.R;
import com.zalvarel.library.util.AppUtils;
import com.zalvarel.library.view.refreshview.XRefreshView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import stub.StubServer;

/** The home screen's jobs, from the launcher against the stub servers. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TestApp.NanshaGeocoder.class)
public class AppFragmentTest {


    @Test
    public void catalogGridShowsDefaultsThenCachesAndShowsServerList() throws Exception {
        StubServer server = StubServer.start();
        // The stub's count under 10000 before the screen opens; the test expects exactly one more.
        int visits = server.clicks("10000");
        // Held before startHome, so the catalog request cannot answer while the defaults are
        // checked.
        CountDownLatch gate = holdRequests();
        BossActivity home;
        try {
            home = startHome();
            // With the request held, the grid shows nine default cells and no 更多 cell.
            assertEquals(Arrays.asList("医疗服务", "旅游景点", "社区服务", "免费Wi-Fi", "政务服务", "交通出行", "教育服务", "环境监测", "会议系统"),
                    names(grid(home)));
            // Nothing is cached until the server answers.
            assertEquals("", AppUtils.getSetting(home, "EnumCatalog", ""));
        } finally {
            // Opening the gate lets the queued requests run. The reset puts the normal io
            // scheduler back even if an assertion above failed.
            gate.countDown();
            RxJavaHooks.reset();
        }
        TestApp.idleUntil(() -> names(grid(home)).size() == 10);
        // The server list swaps 环境监测 and 教育服务, adds 更多, and leaves out 10003, giving 10 cells.
        assertEquals(Arrays.asList("医疗服务", "旅游景点", "社区服务", "免费Wi-Fi", "政务服务", "交通出行", "环境监测", "教育服务", "更多", "会议系统"),
                names(grid(home)));
        String cached = AppUtils.getSetting(home, "EnumCatalog", "");
        // The cache still holds 10003 even though the grid does not show it.
        assertTrue(cached, cached.contains("\"codeName\":\"10003\"") && cached.contains("\"codeName\":\"20000\""));
        // Opening the home screen is counted once under 10000.
        TestApp.idleUntil(() -> server.clicks("10000") == visits + 1);
    }

    @Test
    public void catalogTapsOpenTheirScreensOnceLoaded() throws Exception {
        StubServer server = StubServer.start();
        // Held so the taps below happen while the catalogs are still unloaded.
        CountDownLatch gate = holdRequests();
        BossActivity home;
        ShadowActivity shadow;
        int wifi = server.clicks("10005");
        try {
            home = startHome();
            shadow = Shadows.shadowOf(home);
            RecyclerView grid = grid(home);
            // While catalogs are unloaded, 医疗服务 starts nothing.
            tap(grid, "医疗服务");
            assertNull(shadow.getNextStartedActivity());
            // 免费Wi-Fi opens even before the catalogs load.
            tap(grid, "免费Wi-Fi");
            assertEquals(Wifi2Activity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        } finally {
            gate.countDown();
            RxJavaHooks.reset();
        }
        // The Wi-Fi tap reaches the server once the held requests run.
        TestApp.idleUntil(() -> server.clicks("10005") > wifi);
        TestApp.idleUntil(() -> names(grid(home)).size() == 10);

        // Each route is the grid label (null for an entry not in the grid), its code, the activity
        // it should start, and the expected strUrl extra, or null where none is sent.
        Object[][] routes = {
                {"医疗服务", "10001", HsListActivity.class, null},
                {"旅游景点", "10002", ScenicListActivity.class, null},
                {null, "10003", WebViewActivity.class, "http://wxs.iwifi.com/?IM_SRC=170907161501"},
                {"社区服务", "10004", CommunityMainActivity.class, null},
                {"免费Wi-Fi", "10005", Wifi2Activity.class, null},
                {"政务服务", "10006", OffServiceActivity.class, null},
                {"交通出行", "10007", WebViewActivity.class, "http://portal.example/h5/traffic-service.html"},
                {"环境监测", "10008", EnvironmentActivity.class, null},
                {"教育服务", "10009", EducationListActivity.class, null},
                {"会议系统", "20000", WebViewActivity.class, "http://oa.gzns.gov.cn/Meet/Htm/d1810161041/index.htm"}};
        for (Object[] route : routes) {
            String code = (String) route[1];
            int before = server.clicks(code);
            if (route[0] == null) {
                // the food entry is not in the grid; its event is the one the grid's adapter posts
                EventBus.getDefault().post(new CatalogClickEvents(code, true));
            } else {
                tap(grid(home), (String) route[0]);
            }
            Intent intent = shadow.getNextStartedActivity();
            // The code is the assertion message, so a failure names the route.
            assertEquals(code, ((Class<?>) route[2]).getName(), intent.getComponent().getClassName());
            assertEquals(code, route[3], intent.getStringExtra("strUrl"));
            // Every route, the food event included, is counted by the server under its own code.
            TestApp.idleUntil(() -> server.clicks(code) > before);
        }
        tap(grid(home), "更多");
        // 更多 starts no activity and only shows a toast.
        assertNull(shadow.getNextStartedActivity());
        assertEquals("敬请期待", ShadowToast.getTextOfLatestToast());

        // The home screen's view taken down and built again still answers its taps.
        Fragment fragment = home.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        // Detach and attach with commitNow run at once, so the grid found next belongs to the
        // rebuilt view.
        home.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        home.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        tap(grid(home), "政务服务");
        assertEquals(OffServiceActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pullingDownReloadsHotAndTouristListsAndTapsOpenDetails() throws Exception {
        BossActivity home = startHome();
        RecyclerView hot = home.findViewById(R.id.hsRCV);
        RecyclerView tourist = home.findViewById(R.id.tvRCV);
        TestApp.idleUntil(() -> hot.getAdapter() != null && tourist.getAdapter() != null);
        RecyclerView.Adapter<?> oldHot = hot.getAdapter();
        RecyclerView.Adapter<?> oldTourist = tourist.getAdapter();
        XRefreshView refresh = home.findViewById(R.id.xRefreshView);
        // The refresh header is the XRefreshView's last child.
        View header = refresh.getChildAt(refresh.getChildCount() - 1);

        TestApp.pull(refresh, 400);
        // The header stays visible while the refresh is running.
        assertEquals(View.VISIBLE, header.getVisibility());
        // The refresh counts as done when both lists have new adapters, since a reload replaces
        // each adapter.
        TestApp.idleUntil(() -> hot.getAdapter() != oldHot && tourist.getAdapter() != oldTourist);
        assertEquals(View.INVISIBLE, header.getVisibility());
        // Lays out again so the new adapters' rows exist as child views for titles.
        layout(home);
        assertEquals(Arrays.asList("大岗镇人民医院", "东涌镇中医医院"), titles(hot));
        assertEquals(Arrays.asList("天后宫", "湿地公园"), titles(tourist));

        hot.getChildAt(1).performClick();
        // The second hot row opens HsDetailActivity with its HomeCommonBean in the "data" extra,
        // and the first tourist row does the same for ScenicDetailActivity.
        assertEquals("1001", ((HomeCommonBean) TestApp.next(home, HsDetailActivity.class).getIntent().getSerializableExtra("data")).getId());
        tourist.getChildAt(0).performClick();
        assertEquals("2000", ((HomeCommonBean) TestApp.next(home, ScenicDetailActivity.class).getIntent().getSerializableExtra("data")).getId());
    }

    @Test
    public void locationWithPermissionShowsCityAndWeather() throws Exception {
        // Permission and a last fix are set before the screen starts, so no permission request is
        // made; the last assertion checks this.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        fix();
        BossActivity home = startHome();
        TextView temp = home.findViewById(R.id.tvTemp);
        // The weather arrives asynchronously, so the test waits on the temperature text.
        TestApp.idleUntil(() -> "28°C".equals(temp.getText().toString()));
        // The weather icon code is stored in settings and drawn as the cloudy mipmap.
        assertEquals("01", AppUtils.getSetting(home, "WEATHER_ICON_NUM_KEY", ""));
        assertEquals("多云", ((TextView) home.findViewById(R.id.tvWeather)).getText().toString());
        assertEquals(R.mipmap.icon_weather_cloudy, Shadows.shadowOf(((android.widget.ImageView) home.findViewById(R.id.ivWeather)).getDrawable()).getCreatedFromResId());
        assertEquals("广州市南沙区", ((TextView) home.findViewById(R.id.tvCity)).getText().toString());
        assertNull(Shadows.shadowOf(home).getLastRequestedPermission());
    }

    @Test
    public void locationStartsOnlyOncePermissionIsGranted() throws Exception {
        // A fix is set but no permission is granted, so each new home screen asks for it.
        fix();
        // The first pass denies the request and the second grants it, each on a new home screen.
        for (int result : new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED}) {
            BossActivity home = startHome();
            ShadowActivity.PermissionsRequest request = Shadows.shadowOf(home).getLastRequestedPermission();
            assertEquals(Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION), Arrays.asList(request.requestedPermissions));
            if (result == PackageManager.PERMISSION_GRANTED) {
                // Granted in the shadow before the result is delivered, so that reading the
                // location is allowed.
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{result});
            TextView city = home.findViewById(R.id.tvCity);
            TextView temp = home.findViewById(R.id.tvTemp);
            if (result == PackageManager.PERMISSION_DENIED) {
                // When denied, the loaded grid shows the screen has settled; the city stays blank
                // and the temperature shows 0°C.
                TestApp.idleUntil(() -> grid(home).getChildCount() == 10);
                assertEquals("", city.getText().toString());
                assertEquals("0°C", temp.getText().toString());
            } else {
                TestApp.idleUntil(() -> "28°C".equals(temp.getText().toString()));
                assertEquals("广州市南沙区", city.getText().toString());
            }
        }
    }

    @Test
    public void serviceRowsOpenWebPagesAndShortcutsOpenLists() {
        BossActivity home = startHome();
        ShadowActivity shadow = Shadows.shadowOf(home);
        // Each entry is a view id and its expected result: a URL for the service rows, or an
        // activity class name for the shortcuts.
        Object[][] clicks = {
                {R.id.rlly_consult, "http://wsbs.gz.gov.cn/gz/hotline/gotoIndex.action"},
                {R.id.rlly_info, "http://203.0.113.10:7002/STPublish/view/ViewMore.jsp?folder_code=906_909"},
                {R.id.rlly_guide, "http://wsbs.gzns.gov.cn/ns/wsbs/indexqy.jsp"},
                {R.id.rlly_onlie, "http://203.0.113.11/nseas-web/outernet/myApplyAndOrderNew.do"},
                {R.id.tvHospital, HsListActivity.class.getName()},
                {R.id.tvScenic, ScenicListActivity.class.getName()}};
        for (Object[] click : clicks) {
            home.findViewById((Integer) click[0]).performClick();
            // lets ButterKnife's click debounce (a static flag) re-enable clicks
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadow.getNextStartedActivity();
            String url = intent.getStringExtra("strUrl");
            // A row that sends a URL opens WebViewActivity with isHead set to true.
            if (url != null) {
                assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
                assertTrue(intent.getBooleanExtra("isHead", false));
            }
            // Compares the URL when one was sent, and otherwise the started class name.
            assertEquals(click[1], url != null ? url : intent.getComponent().getClassName());
        }
    }

    /** The home screen, its location permission request (a started intent) taken off the started list. */
    private static BossActivity startHome() {
        BossActivity home = TestApp.startHome();
        // The later getNextStartedActivity calls then see only the intents the taps start.
        Shadows.shadowOf(home).getNextStartedActivity();
        return home;
    }

    /** Holds the app's io-thread work (its requests) until the returned gate opens. */
    private static CountDownLatch holdRequests() {
        CountDownLatch gate = new CountDownLatch(1);
        // A daemon thread, so a gate that is never opened cannot keep the JVM running.
        ExecutorService held = Executors.newSingleThreadExecutor(task -> {
            Thread thread = new Thread(task);
            thread.setDaemon(true);
            return thread;
        });
        // The first task blocks on the gate. Because the executor has a single thread, every later
        // io task queues behind it.
        held.execute(() -> {
            try {
                gate.await();
            } catch (InterruptedException e) {
                // Restores the interrupt flag and then ends the task, which frees the queued work.
                Thread.currentThread().interrupt();
            }
        });
        // Every io scheduler lookup now returns the held executor, until RxJavaHooks.reset is
        // called.
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.from(held));
        return gate;
    }

    /** The device's last fix, in Nansha. */
    private static void fix() {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(22.8);
        location.setLongitude(113.55);
        location.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Shadows.shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    private static void layout(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // Measures and lays out the whole window at exactly 1080 by 1920 so the RecyclerViews
        // create their child views.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
    }

    private static RecyclerView grid(Activity home) {
        layout(home);
        return home.findViewById(R.id.mRecyclerView);
    }

    private static List<String> names(RecyclerView grid) {
        List<String> names = new ArrayList<>();
        // Reads only laid-out child views, not every adapter item.
        for (int i = 0; i < grid.getChildCount(); i++) {
            names.add(((TextView) grid.getChildAt(i).findViewById(R.id.tvModule)).getText().toString());
        }
        return names;
    }

    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tvTitle)).getText().toString());
        }
        return titles;
    }

    private static void tap(RecyclerView grid, String name) {
        // If the name is not shown, indexOf gives -1, getChildAt returns null, and the click
        // throws.
        grid.getChildAt(names(grid).indexOf(name)).performClick();
    }
}
