/*
 * Shows a paged list of HomeCommonBean entries from Api.getHSList, filtered by a type and a street
 * chosen through CityPicker dialogs and by an optional search keyword. The two filter TextViews
 * hold the current choice as display text, and loadList maps that text back to codes through
 * EnumHospital and EnumStreet on every request. Pull-to-refresh, a filter change and a SearchEvent
 * each set page to 1 before loading, while load-more reuses page, which loadList advances after
 * appending a page. Rows live in dataList, which the adapter displays.
 */
package com.pelredor.zmt.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import rx.Observable;

import com.pelredor.zmt.base.BaseActivity;
import com.pelredor.zmt.bean.EnumHospital;
import com.pelredor.zmt.bean.EnumStreet;
import com.pelredor.zmt.bean.HomeCommonBean;
import com.pelredor.zmt.event.SearchEvent;
import com.pelredor.zmt.net.Api;
import com.pelredor.zmt.ui.adapter.HosptailAdapter;
import com.pelredor.zmt.view.ListDivider;
import com.sciov.nanshatong.R;
import com.zalvarel.library.net.enity.JsonResult;
import com.zalvarel.library.net.http.HttpManager;
import com.zalvarel.library.net.http.ProgressSubscriber;
import com.zalvarel.library.net.base.LifecycleState;
import com.zalvarel.library.util.ToastUtil;
import com.zalvarel.library.view.CityPicker;
import com.zalvarel.library.view.OnIndexSelectedListener;
import com.zalvarel.library.view.TitlebarClickListener;
import com.zalvarel.library.view.refreshview.SimpleRefreshListener;
import com.zalvarel.library.view.refreshview.XRefreshView;
import com.zalvarel.library.view.refreshview.raindrop.CustomerFooter;
import com.zalvarel.library.view.refreshview.smileyloadingview.SmileyHeaderView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 卫生医疗
 */
public class HsListActivity extends BaseActivity {

    @BindView(R.id.xRefreshView)
    XRefreshView xRefreshView;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tvFiliterType)
    TextView tvFiliterType;
    @BindView(R.id.rlly_fliter_type)
    RelativeLayout rllyFliterType;
    @BindView(R.id.tvFiliterStreet)
    TextView tvFiliterStreet;
    @BindView(R.id.rlly_fliter_street)
    RelativeLayout rllyFliterStreet;


    HosptailAdapter adapter;

    /**
     * Shared with HosptailAdapter. It is cleared only when a first page arrives that reports more
     * pages, and only appended to after that.
     */
    List dataList = new ArrayList<>();


    private int pageSize = 20;

    /**
     * The next page to request, counting from 1. It is reset by refresh and search, and increased
     * only after a page is appended.
     */
    int page = 1;
    /**
     * Search term sent with each request. A SearchEvent sets it, and pull-to-refresh resets it to
     * empty, so a filter change also drops it.
     */
    String keyword = "";


    @Override
    protected int getTitleResId() {
        return R.string.title_medicel;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hospital_list;
    }

    @Override
    protected void initViews() {
        getTitlebar().setRightIcon(R.mipmap.icon_health_search);
        // The left icon closes the screen and the right icon opens SearchActivity with the health
        // search hint.
        getTitlebar().setClickListener(new TitlebarClickListener() {
            @Override
            public void onClick(View view) {
                {
                    if (view.getId() == R.id.iv_left) {
                        finish();
                    } else if (view.getId() == R.id.iv_right) {
                        SearchActivity.start(HsListActivity.this, getString(R.string.health_search_hint));
                    }
                }

            }
        });
        // The filter starts on index 0 of the array, so the first request uses the code for that
        // entry's text.
        tvFiliterType.setText(EnumHospital.getArray().get(0));
        rllyFliterType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CityPicker cityPicker = new CityPicker(HsListActivity.this, EnumHospital.getArray());
                // The picker is built from the same array that its index is read back from, so the
                // shown text always matches an array entry and getCodeByText can resolve it.
                cityPicker.listener = new OnIndexSelectedListener() {
                    @Override
                    public void onSelected(int index) {
                        tvFiliterType.setText(EnumHospital.getArray().get(index));
                        // Refreshing here runs onRefresh, so the new filter text is sent with page
                        // 1.
                        xRefreshView.startRefresh();
                    }
                };
                cityPicker.show();
            }
        });
        tvFiliterStreet.setText(EnumStreet.getArray().get(0));
        rllyFliterStreet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CityPicker cityPicker = new CityPicker(HsListActivity.this, EnumStreet.getArray());
                cityPicker.listener = new OnIndexSelectedListener() {
                    @Override
                    public void onSelected(int index) {
                        tvFiliterStreet.setText(EnumStreet.getArray().get(index));
                        xRefreshView.startRefresh();
                    }
                };
                cityPicker.show();
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new ListDivider(this, LinearLayoutManager.VERTICAL, 1, R.color.windowBackground));
        adapter = new HosptailAdapter(dataList, this);
        mRecyclerView.setAdapter(adapter);

        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setAutoLoadMore(true);
        xRefreshView.setEmptyView(R.layout.layout_emptyview);
        xRefreshView.setCustomHeaderView(new SmileyHeaderView(this));
        xRefreshView.setCustomFooterView(new CustomerFooter(this));
        xRefreshView.setRefreshListener(new SimpleRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh drops any active search.
                keyword = "";
                page = 1;
                loadList(false);
            }

            @Override
            public void onLoadMore() {
                // Requests the current page, which the last successful append has already moved
                // past.
                loadList(false);
            }

        });
        xRefreshView.startRefresh();
    }

    /**
     * A search starts from page 1 and asks for the loading indicator, because no pull header is
     * animating in this case.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBaseEventBus(SearchEvent event) {
        keyword = event.getKey();
        page = 1;
        loadList(true);
    }

    void loadList(boolean showLoading) {
        // Built from the current state. For example, after two appended pages it asks for page 3
        // with 20 rows and the codes for the two filter texts.
        Observable<JsonResult<List<HomeCommonBean>>> observable =
                Api.getDefault()
                        .getHSList(page, pageSize, keyword, EnumHospital.getCodeByText(tvFiliterType.getText().toString()), EnumStreet.getCodeByText(tvFiliterStreet.getText().toString()), "1");
        HttpManager.getInstance().requestWithFlags(observable, new ProgressSubscriber<JsonResult<List<HomeCommonBean>>>(this) {
            @Override
            protected void onSuccess(JsonResult<List<HomeCommonBean>> jsonResult) {
                try {
                    // Both indicators are stopped whichever of refresh or load-more started this
                    // request.
                    xRefreshView.stopRefresh();
                    xRefreshView.stopLoadMore();
                    if (jsonResult.isSucceed()) {
                        if (jsonResult.getData().size() > 0) {
                            xRefreshView.enableEmptyView(false);
                            if (jsonResult.getPageInfo().isHasMore()) {
                                // A first page replaces the old rows, for example after a filter
                                // change, and page++ then makes the next load-more ask for page 2.
                                if (jsonResult.getPageInfo().isFirstPage()) {
                                    dataList.clear();
                                }
                                dataList.addAll(jsonResult.getData());
                                adapter.setItems(dataList);
                                page++;
                            } else {
                                if (jsonResult.getPageInfo().isFirstPage()) {
                                    xRefreshView.enableEmptyView(true);
                                }
                            }
                        } else if (jsonResult.getPageInfo().isFirstPage()) {
                            xRefreshView.enableEmptyView(true);
                        }
                    }
                } catch (Exception e) {

                }
            }

            @Override
            protected void onFailure(String error) {
                // On failure page is left unchanged, so the next load-more asks for the same page
                // again.
                xRefreshView.stopRefresh();
                xRefreshView.stopLoadMore();
                ToastUtil.show(HsListActivity.this, error);
            }
        }, "cacheKey", LifecycleState.CREATE, lifecycleSubject, true, false, showLoading);

    }


}
