/*
 * Home screen of function entries. It holds a three-column grid of catalog modules, two two-column
 * lists of hot and tourist services, the saved city and weather, and fixed shortcut buttons.
 * initViews sets up the views and refresh control, creates HomePresenter and asks it for catalogs;
 * the presenter answers through the HomeView callbacks showCatalogs, showHomeItems,
 * showTouristItems and finishHomeItemsLoad. Pull-to-refresh requests both service lists again.
 * Catalog taps arrive as CatalogClickEvents on the main thread; they are turned into screen
 * launches and reported through countClick2.
 */
package com.pelredor.zmt.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import b.a.a_2;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelredor.zmt.common.AppContext;
import com.pelredor.zmt.base.BaseFragment;
import com.pelredor.zmt.bean.EnumCatalog;
import com.pelredor.zmt.bean.HomeCommonBean;
import com.pelredor.zmt.event.CatalogClickEvents;
import com.pelredor.zmt.ui.community.HomePresenter;
import com.pelredor.zmt.ui.community.HomeView;
import com.pelredor.zmt.ui.activity.CommunityMainActivity;
import com.pelredor.zmt.ui.activity.EducationListActivity;
import com.pelredor.zmt.ui.activity.EnvironmentActivity;
import com.pelredor.zmt.ui.activity.HsListActivity;
import com.pelredor.zmt.ui.activity.OffServiceActivity;
import com.pelredor.zmt.ui.activity.ScenicListActivity;
import com.pelredor.zmt.ui.activity.WebViewActivity;
import com.pelredor.zmt.ui.activity.Wifi2Activity;
import com.pelredor.zmt.ui.adapter.HomeCommonAdapter;
import com.pelredor.zmt.ui.adapter.HomeModuleAdapter;
import com.sciov.nanshatong.R;
import com.zalvarel.library.util.AppUtils;
import com.zalvarel.library.util.ToastUtil;
import com.zalvarel.library.view.refreshview.XRefreshView;
import com.zalvarel.library.view.refreshview.SimpleRefreshListener;
import com.zalvarel.library.view.refreshview.smileyloadingview.SmileyHeaderView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能入口
 */
public class AppFragment extends BaseFragment implements HomeView {

    @BindView(R.id.tvCity)
    TextView tvCity;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Created in initViews; the refresh listener and the event handler both call it, so they rely
     * on initViews having run.
     */
    HomePresenter presenter;

    @BindView(R.id.ivWeather)
    ImageView ivWeather;

    @BindView(R.id.tvWeather)
    TextView tvWeather;

    @BindView(R.id.tvTemp)
    TextView tvTemp;

    @BindView(R.id.hsRCV)
    RecyclerView hsRCV;

    @BindView(R.id.tvRCV)
    RecyclerView tvRCV;

    @BindView(R.id.xRefreshView)
    XRefreshView xRefreshView;

    /**
     * Created empty in initViews and reused by showCatalogs, unlike the two service lists, which
     * get a new adapter each time.
     */
    private HomeModuleAdapter moduleAdapter;

    static void handlePermissionRequest(a_2 request) {
        request.a();
    }

    /**
     * Empty, so a denied permission changes nothing on this screen.
     */
    static void onPermissionDenied() {
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.fragment_application;
    }

    @Override
    protected final boolean hasTitlebar() {
        return false;
    }

    @Override
    protected final int getTitleResId() {
        return R.string.app_name;
    }

    @Override
    protected final void initViews(Bundle savedInstanceState) {
        // Catalog modules are laid out three per row. The adapter starts empty so the grid exists
        // before any catalogs arrive.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        moduleAdapter = new HomeModuleAdapter(new ArrayList(), getContext());
        mRecyclerView.setAdapter(moduleAdapter);

        //XRefreshView准备
        xRefreshView.startRefresh();
        // Only pull-down refresh is enabled and load-more stays off, so the empty onLoadMore below
        // has nothing to handle.
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.setEmptyView(R.layout.layout_emptyview);
        xRefreshView.setCustomHeaderView(new SmileyHeaderView(this.getContext()));
        //XRefreshView的监听
        xRefreshView.setRefreshListener(new SimpleRefreshListener() {
            @Override
            public void onRefresh() {
                // 请求热点服务
                presenter.requestHotServices();
                // 请求旅游服务
                presenter.requestTouristServices();
            }

            @Override
            public void onLoadMore() {
            }
        });

        // Both calls only read saved settings, so the header shows the last stored city and
        // weather before any request completes.
        hideLoading();
        showWeather();

        // lifecycleSubject comes from BaseFragment and is handed to the presenter together with
        // this fragment as the HomeView that receives results.
        presenter = new HomePresenter(this.getContext(), this, lifecycleSubject);
        LocationPermissionHelper.requestLocationPermission(this);

        // Reports a visit to the main catalog, then calls loadCatalogs and requestCatalogs in that
        // order to fill the module grid.
        presenter.countClick2(EnumCatalog.CATALOG_MAIN.toString());
        presenter.loadCatalogs();
        presenter.requestCatalogs();
    }

    @Override
    public final void showCatalogs(List items) {
        moduleAdapter.setItems(items);
    }

    @Override
    public final void showHomeItems(List<HomeCommonBean> items) {
        // Each call sets a fresh layout manager and adapter, so a refresh rebuilds the list. The
        // last HomeCommonAdapter argument is 1 here and 2 for tourist items, which tells the two
        // lists apart.
        hsRCV.setLayoutManager(new GridLayoutManager(getContext(), 2));
        hsRCV.setAdapter(new HomeCommonAdapter(items, getContext(), 1));
    }

    @Override
    public final void showTouristItems(List items) {
        tvRCV.setLayoutManager(new GridLayoutManager(getContext(), 2));
        tvRCV.setAdapter(new HomeCommonAdapter(items, getContext(), 2));
    }

    @Override
    public final void finishHomeItemsLoad() {
        // Ends both the refresh and the load-more state so the header collapses once results are
        // in.
        xRefreshView.stopRefresh();
        xRefreshView.stopLoadMore();
    }

    @Override
    public final void hideLoading() {
        // Writes the saved location area into the city label; with nothing saved, the label is
        // empty.
        String area = AppUtils.getSetting(getContext(), "location_area", "");
        tvCity.setText(area);
    }

    @Override
    public final void showWeather() {
        //天气
        int weatherCode = Integer.parseInt(AppUtils.getSetting(getContext(), "WEATHER_ICON_NUM_KEY", "0"));
        tvWeather.setText(AppContext.getWeatherText(weatherCode));
        ivWeather.setImageResource(AppContext.getWeatherIconRes(weatherCode));
        // The temperature is shown exactly as stored, falling back to "0°C".
        tvTemp.setText(AppUtils.getSetting(getContext(), "WEATHER_TEMPERATURE_KEY", "0°C"));
    }

    @OnClick({R.id.rlly_consult, R.id.rlly_onlie, R.id.rlly_info, R.id.rlly_guide, R.id.tvHospital, R.id.tvScenic})
    public void onViewClicked(View view) {
        // Four buttons open fixed web pages in WebViewActivity with its header, and two open the
        // native hospital and scenic lists.
        switch (view.getId()) {
            case R.id.rlly_onlie:
                WebViewActivity.startWithHead(getContext(), "http://203.0.113.11/nseas-web/outernet/myApplyAndOrderNew.do", true);
                break;
            case R.id.rlly_guide:
                WebViewActivity.startWithHead(getContext(), "http://wsbs.gzns.gov.cn/ns/wsbs/indexqy.jsp", true);
                break;
            case R.id.rlly_info:
                WebViewActivity.startWithHead(getContext(), "http://203.0.113.10:7002/STPublish/view/ViewMore.jsp?folder_code=906_909", true);
                break;
            case R.id.rlly_consult:
                WebViewActivity.startWithHead(getContext(), "http://wsbs.gz.gov.cn/gz/hotline/gotoIndex.action", true);
                break;
            case R.id.tvHospital:
                //医院列表
                startActivity(new Intent(getContext(), HsListActivity.class));
                break;
            case R.id.tvScenic:
                //景点列表
                startActivity(new Intent(getContext(), ScenicListActivity.class));
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBaseEventBus(CatalogClickEvents events) {
        // The WiFi tag is handled first, so it works even before catalogs have loaded, and its
        // click is reported straight away.
        if (events.getTag().equals(EnumCatalog.CATALOG_WIFI.toString())) {//wifi
            startActivity(new Intent(getContext(), Wifi2Activity.class));
            presenter.countClick2(events.getTag());
        } else if (presenter.isCatalogLoaded()) {
            // isUse marks a catalog as available. Unavailable ones only show a coming-soon toast
            // and are not reported.
            if (events.isUse()) {
                if (events.getTag().equals(EnumCatalog.CATALOG_HOSPITAIL.toString())) {
                    //医院列表
                    startActivity(new Intent(getContext(), HsListActivity.class));
                } else if (events.getTag().equals(EnumCatalog.CATALOG_SCENIC.toString())) {
                    //景点列表
                    startActivity(new Intent(getContext(), ScenicListActivity.class));
                } else if (events.getTag().equals(EnumCatalog.CATALOG_FOOD.toString())) {
                    WebViewActivity.startWebView(getContext(), "http://wxs.iwifi.com/?IM_SRC=170907161501",getString(R.string.title_restaurant),true,false,true);
                } else if (events.getTag().equals(EnumCatalog.CATALOG_COMUNITY.toString())) {
                    startActivity(new Intent(getContext(), CommunityMainActivity.class));
                } else if (events.getTag().equals(EnumCatalog.CATALOG_WIFI.toString())) {
                    startActivity(new Intent(getContext(), Wifi2Activity.class));
                } else if (events.getTag().equals(EnumCatalog.CATALOG_OFFSERVICE.toString())) {
                    startActivity(new Intent(getContext(), OffServiceActivity.class));
                } else if (events.getTag().equals(EnumCatalog.CATALOG_TRAFFIC.toString())) {
                    WebViewActivity.startWithHead(getContext(), "http://portal.example/h5/traffic-service.html",true);
                } else if (events.getTag().equals(EnumCatalog.CATALOG_ENVIRONMENT.toString())) {
                    startActivity(new Intent(getContext(),EnvironmentActivity.class));
                } else if (events.getTag().equals(EnumCatalog.CATALOG_ENDUCATION.toString())) {
                    startActivity(new Intent(getContext(),EducationListActivity.class));
                }else if (events.getTag().equals(EnumCatalog.CATALOG_YSYSTEM.toString())) {
                    WebViewActivity.startWithHead(getContext(), "http://oa.gzns.gov.cn/Meet/Htm/d1810161041/index.htm",true);
                }
                // Runs after the branch for every available tag, including a tag that matched no
                // case and launched nothing.
                presenter.countClick2(events.getTag());
            } else {
                ToastUtil.show(getContext(), "敬请期待");
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The super call runs first. The result then goes to LocationPermissionHelper with this
        // fragment, closing the location request started in initViews.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LocationPermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
