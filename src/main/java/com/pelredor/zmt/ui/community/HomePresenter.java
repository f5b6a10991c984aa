/*
 * Feeds the home screen with catalog tiles, hot and tourist service lists, click counts, and a
 * location fix that leads to a weather request. Catalogs come from a JSON copy kept in the
 * "EnumCatalog" setting. requestCatalogs fetches that list from the server; CatalogSubscriber
 * stores it and calls loadCatalogs, which parses it, reattaches local icon ids and sets
 * catalogLoaded. When no usable copy exists, a fixed default set is shown and the flag stays
 * false. The subscriber and listener classes reach back through the package-visible view and
 * context fields.
 */
package com.pelredor.zmt.ui.community;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.pelredor.zmt.bean.CatalogBean;
import com.pelredor.zmt.bean.ClickRequest;
import com.pelredor.zmt.bean.EnumCatalog;
import com.pelredor.zmt.bean.HomeCommonBean;
import com.pelredor.zmt.net.Api;
import com.sciov.nanshatong.R;
import com.zalvarel.library.net.enity.JsonResult;
import com.zalvarel.library.net.base.LifecycleState;
import com.zalvarel.library.net.http.HttpManager;
import com.zalvarel.library.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class HomePresenter {
    /**
     * Parallel to catalogTitleRes: one index gives the icon and the title of one catalog kind. The
     * constructor and loadDefaultCatalogs both rely on this shared order.
     */
    private int[] catalogIconRes = {R.mipmap.icon_home_medicel, R.mipmap.icon_home_travel, R.mipmap.icon_home_sociaty,
            R.mipmap.icon_home_wifi, R.mipmap.icon_home_offservice, R.mipmap.icon_home_outservice,
            R.mipmap.icon_home_eviroment, R.mipmap.icon_home_education, R.mipmap.icon_home_more};

    private int[] catalogTitleRes = {R.string.title_medicel, R.string.title_travel, R.string.title_sociaty,
            R.string.title_wifi, R.string.title_offservice, R.string.title_outservice,
            R.string.title_eviroment, R.string.title_education, R.string.title_more};

    /**
     * Maps a catalog code name to a local icon resource id. loadCatalogs uses it to replace the
     * resource id of each parsed entry. CATALOG_FOOD has an icon here, but loadCatalogs removes it
     * from parsed lists.
     */
    private HashMap<String, Integer> catalogIconMap = new HashMap<>();

    HomeView view;
    Context context;

    /**
     * Set to true only after loadCatalogs shows a non-empty cached list; the default set leaves it
     * false.
     */
    private boolean catalogLoaded;

    public HomePresenter(Context context, HomeView view, rx.subjects.PublishSubject<LifecycleState> lifecycleSubject) {
        this.context = context;
        this.view = view;
        this.lifecycleSubject = lifecycleSubject;
        // Keys are the toString values of the enum constants, the same strings that
        // loadDefaultCatalogs and createYsystemCatalog store as code names.
        catalogIconMap.put(EnumCatalog.CATALOG_HOSPITAIL.toString(), catalogIconRes[0]);
        catalogIconMap.put(EnumCatalog.CATALOG_SCENIC.toString(), catalogIconRes[1]);
        catalogIconMap.put(EnumCatalog.CATALOG_COMUNITY.toString(), catalogIconRes[2]);
        catalogIconMap.put(EnumCatalog.CATALOG_WIFI.toString(), catalogIconRes[3]);
        catalogIconMap.put(EnumCatalog.CATALOG_OFFSERVICE.toString(), catalogIconRes[4]);
        catalogIconMap.put(EnumCatalog.CATALOG_TRAFFIC.toString(), catalogIconRes[5]);
        catalogIconMap.put(EnumCatalog.CATALOG_ENVIRONMENT.toString(), catalogIconRes[6]);
        catalogIconMap.put(EnumCatalog.CATALOG_ENDUCATION.toString(), catalogIconRes[7]);
        catalogIconMap.put(EnumCatalog.CATALOG_MORE.toString(), catalogIconRes[8]);
        catalogIconMap.put(EnumCatalog.CATALOG_FOOD.toString(), R.mipmap.icon_home_restaurant);
    }

    /**
     * 默认分类
     */
    private void loadDefaultCatalogs() {
        // Shows eight fixed catalogs plus the locally built entry. Education is added before
        // environment, so indexes 7 and then 6 are used. This path runs when nothing usable is
        // cached, and it does not set catalogLoaded.
        List<CatalogBean> catalogs = new ArrayList<>();
        CatalogBean catalogBean = new CatalogBean();
        catalogBean.setCodeName(EnumCatalog.CATALOG_HOSPITAIL.toString());
        catalogBean.setResId(catalogIconRes[0]);
        catalogBean.setName(context.getString(catalogTitleRes[0]));
        catalogs.add(catalogBean);

        catalogBean = new CatalogBean();
        catalogBean.setCodeName(EnumCatalog.CATALOG_SCENIC.toString());
        catalogBean.setResId(catalogIconRes[1]);
        catalogBean.setName(context.getString(catalogTitleRes[1]));
        catalogs.add(catalogBean);

        catalogBean = new CatalogBean();
        catalogBean.setCodeName(EnumCatalog.CATALOG_COMUNITY.toString());
        catalogBean.setResId(catalogIconRes[2]);
        catalogBean.setName(context.getString(catalogTitleRes[2]));
        catalogs.add(catalogBean);

        catalogBean = new CatalogBean();
        catalogBean.setCodeName(EnumCatalog.CATALOG_WIFI.toString());
        catalogBean.setResId(catalogIconRes[3]);
        catalogBean.setName(context.getString(catalogTitleRes[3]));
        catalogs.add(catalogBean);

        catalogBean = new CatalogBean();
        catalogBean.setCodeName(EnumCatalog.CATALOG_OFFSERVICE.toString());
        catalogBean.setResId(catalogIconRes[4]);
        catalogBean.setName(context.getString(catalogTitleRes[4]));
        catalogs.add(catalogBean);

        catalogBean = new CatalogBean();
        catalogBean.setCodeName(EnumCatalog.CATALOG_TRAFFIC.toString());
        catalogBean.setResId(catalogIconRes[5]);
        catalogBean.setName(context.getString(catalogTitleRes[5]));
        catalogs.add(catalogBean);

        catalogBean = new CatalogBean();
        catalogBean.setCodeName(EnumCatalog.CATALOG_ENDUCATION.toString());
        catalogBean.setResId(catalogIconRes[7]);
        catalogBean.setName(context.getString(catalogTitleRes[7]));
        catalogs.add(catalogBean);

        catalogBean = new CatalogBean();
        catalogBean.setCodeName(EnumCatalog.CATALOG_ENVIRONMENT.toString());
        catalogBean.setResId(catalogIconRes[6]);
        catalogBean.setName(context.getString(catalogTitleRes[6]));
        catalogs.add(catalogBean);

        catalogs.add(createYsystemCatalog());
        view.showCatalogs(catalogs);
    }

    /**
     * Builds the extra catalog entry that the default set and each successful server list both
     * receive. It carries a fixed portal address and status "1".
     */
    CatalogBean createYsystemCatalog() {
        CatalogBean catalogBean = new CatalogBean();
        catalogBean.setCodeName(EnumCatalog.CATALOG_YSYSTEM.toString());
        catalogBean.setResId(R.mipmap.icon_home_ysystem);
        catalogBean.setName(context.getString(R.string.title_ysystem));
        catalogBean.setPortal("http://oa.example/Meet/Htm/d1810161041/index.htm");
        catalogBean.setStatus("1");
        return catalogBean;
    }

    /**
     * 统计点击量
     *
     * @param serviceId 服务ID
     */
    public void countClick2(String serviceId) {
        // ClickCountSubscriber does nothing with the reply or with a failure, so the count has no
        // effect on the screen.
        rx.Observable<JsonResult> call = Api.getDefault().countClick(new ClickRequest(serviceId));
        HttpManager.getInstance().request(call, new ClickCountSubscriber(this, context), "cacheKey", LifecycleState.CREATE, lifecycleSubject, true, false);
    }

    /**
     * 地理位置
     */
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    /**
     * One listener is shared by every location client that startLocation creates.
     */
    private AMapLocationListener locationListener = new LocationListener(this);

    /**
     * Passed with LifecycleState.CREATE to every HttpManager call here, and read by
     * LocationListener for the weather call.
     */
    public final rx.subjects.PublishSubject<LifecycleState> lifecycleSubject;

    public boolean isCatalogLoaded() {
        // Calling this has a side effect: while the flag is false, it issues requestCatalogs and
        // then returns the flag as it stands. The flag turns true only once the response reaches
        // loadCatalogs with a non-empty list.
        if (!catalogLoaded) {
            requestCatalogs();
        }
        return catalogLoaded;
    }

    /**
     * 开启定位
     */
    public void startLocation() {
        // Requests a single high-accuracy fix with address, using a 20000 ms (20 s) network
        // timeout. Every call builds a new client in place of the last one, and LocationListener
        // receives the result.
        locationOption = new AMapLocationClientOption();
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为Hight_Accuracy高精度模式。
        locationOption.setOnceLocationLatest(true);//单次定位
        locationOption.setOnceLocation(true);//设置是否只定位一次
        locationOption.setNeedAddress(true);//设置是否返回地址信息
        locationOption.setHttpTimeOut(20000);//设置网络请求超时时间
        // The previous client is destroyed before its replacement is made, so repeated calls leave
        // only the newest client running.
        if (locationClient != null) {
            locationClient.onDestroy();
        }
        locationClient = new AMapLocationClient(context);
        locationClient.setLocationListener(locationListener);
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();
    }

    /**
     * 加载分类
     * 需要json数据
     * 判断
     */
    public void loadCatalogs() {
        // The setting is written by CatalogSubscriber; an empty value means no server list has
        // been stored yet.
        String catalogsJson = AppUtils.getSetting(context, "EnumCatalog", "");
        if (AppUtils.isEmpty(catalogsJson)) {
            loadDefaultCatalogs();
        } else {
            List<CatalogBean> catalogs = new Gson().fromJson(catalogsJson, new CatalogTypeToken().getType());
            if (catalogs != null && catalogs.size() > 0) {
                // pos ends on the last CATALOG_FOOD entry, so only that one is removed, and
                // removing it after the loop keeps the indexes stable. For example, codes [A,
                // FOOD, B] give pos 1, and [A, B] is shown.
                int pos = -1;
                for (int i = 0; i < catalogs.size(); i++) {
                    CatalogBean catalogBean = catalogs.get(i);
                    // Code names that are missing from the map keep whatever resource id came from
                    // the JSON.
                    if (catalogIconMap.containsKey(catalogBean.getCodeName())) {
                        catalogBean.setResId(catalogIconMap.get(catalogBean.getCodeName()));
                    }
                    if (catalogBean.getCodeName().equals(EnumCatalog.CATALOG_FOOD.toString())) {
                        pos = i;
                    }
                }
                if (pos >= 0) {
                    catalogs.remove(pos);
                }
                view.showCatalogs(catalogs);
                catalogLoaded = true;
            } else
                loadDefaultCatalogs();
        }
    }


    public void requestCatalogs() {
        // The response goes to CatalogSubscriber, which caches it and then calls loadCatalogs.
        rx.Observable<JsonResult<List<CatalogBean>>> call = Api.getDefault().getCatalog(1, 20, "0");
        HttpManager.getInstance().requestWithFlags(call, new CatalogSubscriber(this, context), "cacheKey", LifecycleState.CREATE,
                lifecycleSubject, true, false, true);
    }

    public void requestHotServices() {
        // HomeItemsSubscriber hands the result to showHomeItems on the view.
        rx.Observable<JsonResult<List<HomeCommonBean>>> call = Api.getDefault().getHSList(1, 2, "", "", "", "1");
        HttpManager.getInstance().request(call, new HomeItemsSubscriber(this, context), "cacheKey", LifecycleState.CREATE,
                lifecycleSubject, true, false);
    }

    public void requestTouristServices() {
        // TouristItemsSubscriber shows the result through showTouristItems and ignores failures.
        rx.Observable<JsonResult<List<HomeCommonBean>>> call = Api.getDefault().getTouristList(1, 2, "", "", "1");
        HttpManager.getInstance().request(call, new TouristItemsSubscriber(this, context), "cacheKey", LifecycleState.CREATE,
                lifecycleSubject, true, false);
    }
}
