/*
 * Checks how HomePresenter.loadCatalogs chooses between its built-in default catalogs and the list
 * cached under the "EnumCatalog" setting. It also checks that, while catalogs are not loaded, the
 * catalog request to the stub server replaces them on screen and writes them to the cache.
 * presenter builds a HomePresenter whose view records every showCatalogs call in shown, so each
 * test reads results by call order. The other view callbacks do nothing, and the lifecycle subject
 * is new and never emits.
 */
package com.pelredor.zmt.ui.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.pelredor.zmt.TestApp;
import com.pelredor.zmt.bean.CatalogBean;
import com.sciov.nanshatong.R;
import com.zalvarel.library.net.base.LifecycleState;
import com.zalvarel.library.util.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.subjects.PublishSubject;
import stub.StubServer;

/** HomePresenter.loadCatalogs and the catalog request it rests on. */
@RunWith(RobolectricTestRunner.class)
public class HomePresenterTest {
    /**
     * Each list passed to showCatalogs, in call order. It belongs to the test instance, so every
     * test starts with it empty.
     */
    private final List<List<CatalogBean>> shown = new ArrayList<>();

    @Test
    public void noUsableCacheGivesDefaultsAndLeavesCatalogsUnloaded() throws Exception {
        Activity context = Robolectric.setupActivity(Activity.class);
        HomePresenter presenter = presenter(context);
        // An empty setting and an empty JSON array both count as no usable cache. Each pass shows
        // the same nine defaults.
        for (String cache : new String[]{"", "[]"}) {
            AppUtils.putSetting(context, "EnumCatalog", cache);
            presenter.loadCatalogs();
            List<CatalogBean> defaults = shown.get(shown.size() - 1);
            // In the default order 10009 comes before 10008, and 20000 comes last.
            assertEquals(Arrays.asList("10001", "10002", "10004", "10005", "10006", "10007", "10009", "10008", "20000"), codes(defaults));
            assertEquals(R.mipmap.icon_home_education, defaults.get(6).getResId());
            // The first default is marked not in use and the last one in use.
            assertEquals(Arrays.asList(false, true), Arrays.asList(defaults.get(0).isUse(), defaults.get(8).isUse()));
        }
        // unloaded: asking starts the catalog request, whose answer is cached (with the ysystem entry) and shown
        StubServer.start();
        assertFalse(presenter.isCatalogLoaded());
        // The third call is the server's answer, because the two default passes made the first two
        // calls.
        TestApp.idleUntil(() -> shown.size() == 3);
        assertTrue(presenter.isCatalogLoaded());
        // The server list puts 10008 before 10009 and adds 11111. 10003 is not shown, even though
        // the cache checked next keeps it.
        assertEquals(Arrays.asList("10001", "10002", "10004", "10005", "10006", "10007", "10008", "10009", "11111", "20000"), codes(shown.get(2)));
        String cached = AppUtils.getSetting(context, "EnumCatalog", "");
        // The cache keeps 10003 with resId 0, and it ends with the 20000 entry carrying the local
        // ysystem icon and its portal.
        assertTrue(cached, cached.contains("{\"codeName\":\"10003\",\"resId\":0,\"name\":\"美食\",\"status\":\"1\"}")
                && cached.endsWith("\"codeName\":\"20000\",\"resId\":" + R.mipmap.icon_home_ysystem + ",\"name\":\"会议系统\","
                + "\"portal\":\"http://oa.example/Meet/Htm/d1810161041/index.htm\",\"status\":\"1\"}]"));
    }

    @Test
    public void cachedListIsShownWithLocalIconsAndWithoutFood() {
        Activity context = Robolectric.setupActivity(Activity.class);
        // A cache holding 10003, 10001 with resId 5, and an unknown code 30000 with resId 7 and
        // status "0".
        AppUtils.putSetting(context, "EnumCatalog", "[{\"codeName\":\"10003\",\"resId\":5,\"status\":\"1\"},"
                + "{\"codeName\":\"10001\",\"resId\":5,\"status\":\"1\"},{\"codeName\":\"30000\",\"resId\":7,\"status\":\"0\"}]");
        HomePresenter presenter = presenter(context);
        presenter.loadCatalogs();
        List<CatalogBean> catalogs = shown.get(0);
        // 10003 is dropped from what is shown, as it is for the server list.
        assertEquals(Arrays.asList("10001", "30000"), codes(catalogs));
        // A known code gets its local icon in place of the cached resId, while the unknown 30000
        // keeps the cached 7.
        assertEquals(Arrays.asList(R.mipmap.icon_home_medicel, 7), Arrays.asList(catalogs.get(0).getResId(), catalogs.get(1).getResId()));
        // Status "1" gives an entry in use and status "0" one not in use.
        assertEquals(Arrays.asList(true, false), Arrays.asList(catalogs.get(0).isUse(), catalogs.get(1).isUse()));
        // A usable cache counts as loaded, so no catalog request is needed.
        assertTrue(presenter.isCatalogLoaded());
    }

    private HomePresenter presenter(Activity context) {
        return new HomePresenter(context, new HomeView() {
            @Override
            public void showCatalogs(List catalogs) {
                shown.add(catalogs);
            }

            @Override
            public void showHomeItems(List homeItems) {
            }

            @Override
            public void finishHomeItemsLoad() {
            }

            @Override
            public void showTouristItems(List touristItems) {
            }

            @Override
            public void showWeather() {
            }

            @Override
            public void hideLoading() {
            }
        }, PublishSubject.<LifecycleState>create());
    }

    /**
     * Reduces catalogs to their codeName values, in order, so that whole lists can be compared.
     */
    private static List<String> codes(List<CatalogBean> catalogs) {
        List<String> codes = new ArrayList<>();
        for (CatalogBean catalog : catalogs) {
            codes.add(catalog.getCodeName());
        }
        return codes;
    }
}
