/*
 * Shows a paged list of scenic entries fetched with Api.getTouristList, filtered by a street
 * picked from EnumStreet and optionally by a search keyword. The street filter lives only as the
 * text of tvFiliterStreet and is turned back into a code on every request. The fields page and
 * searchKey hold the paging and keyword state shared by the refresh listener, the SearchEvent
 * handler and loadData. Pull refresh restarts from page 1 without a keyword, and a SearchEvent
 * restarts from page 1 with its keyword. Load-more keeps whatever keyword and page were last set.
 */
package com.pelredor.zmt.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import rx.Observable;
import rx.subjects.PublishSubject;

import com.pelredor.zmt.base.BaseActivity;
import com.pelredor.zmt.bean.EnumStreet;
import com.pelredor.zmt.bean.HomeCommonBean;
import com.pelredor.zmt.event.SearchEvent;
import com.pelredor.zmt.net.Api;
import com.pelredor.zmt.ui.adapter.ScenicAdapter;
import com.pelredor.zmt.view.ListDivider;
import com.sciov.nanshatong.R;
import com.zalvarel.library.net.base.LifecycleState;
import com.zalvarel.library.net.enity.JsonResult;
import com.zalvarel.library.net.http.HttpManager;
import com.zalvarel.library.net.http.ProgressSubscriber;
import com.zalvarel.library.util.ToastUtil;
import com.zalvarel.library.view.CityPicker;
import com.zalvarel.library.view.OnIndexSelectedListener;
import com.zalvarel.library.view.TitlebarClickListener;
import com.zalvarel.library.view.refreshview.XRefreshView;
import com.zalvarel.library.view.refreshview.SimpleRefreshListener;
import com.zalvarel.library.view.refreshview.raindrop.CustomerFooter;
import com.zalvarel.library.view.refreshview.smileyloadingview.SmileyHeaderView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class ScenicListActivity extends BaseActivity {

    @BindView(R.id.xRefreshView)
    XRefreshView xRefreshView;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tvFiliterStreet)
    TextView tvFiliterStreet;
    @BindView(R.id.rlly_fliter_street)
    RelativeLayout rllyFliterStreet;

    /**
     * Built over the same items list that loadData fills, then handed that list again through
     * setItems after each merge.
     */
    ScenicAdapter adapter;
    List<HomeCommonBean> items = new ArrayList<>();
    /**
     * Rows requested per page on every call.
     */
    private int pageSize = 20;
    /**
     * Next page to request, starting at 1. Refresh and search reset it to 1, and it goes up by one
     * after each successful page that reports more pages to come.
     */
    int page = 1;
    /**
     * Keyword sent with every request. Pull refresh clears it and a SearchEvent sets it, and it is
     * kept across load-more so later pages use the same keyword.
     */
    String searchKey = "";
    /**
     * Handed to every request made by loadData, together with LifecycleState.CREATE.
     */
    private PublishSubject<LifecycleState> requestHolder = PublishSubject.create();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scenic_list;
    }

    @Override
    protected int getTitleResId() {
        return R.string.title_travel;
    }

    @Override
    protected void initViews() {
        getTitlebar().setRightIcon(R.mipmap.icon_health_search);
        getTitlebar().setClickListener(new TitlebarClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.iv_left) {
                    finish();
                } else if (view.getId() == R.id.iv_right) {
                    // The search screen does not return an activity result; its keyword comes back
                    // as a SearchEvent handled by onBaseEventBus.
                    SearchActivity.start(ScenicListActivity.this, getString(R.string.scenic_search_hint));
                }
            }
        });

        // Starts on the first street entry. loadData reads this label back to pick the street
        // code, so the label itself is the filter.
        tvFiliterStreet.setText(EnumStreet.getArray().get(0));
        rllyFliterStreet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new picker is built on each tap over the same EnumStreet list, so the chosen
                // index maps straight back to a label.
                CityPicker picker = new CityPicker(ScenicListActivity.this, EnumStreet.getArray());
                picker.listener = new OnIndexSelectedListener() {
                    @Override
                    public void onSelected(int index) {
                        tvFiliterStreet.setText(EnumStreet.getArray().get(index));
                        // The label must be set before the reload because loadData reads it to
                        // choose the street.
                        xRefreshView.startRefresh();
                    }
                };
                picker.show();
            }
        });



        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new ListDivider(this, LinearLayoutManager.VERTICAL, 1, R.color.windowBackground));
        adapter = new ScenicAdapter(items, this);

        mRecyclerView.setAdapter(adapter);
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setAutoLoadMore(true);
        // Layout shown when the first page comes back with nothing to list; onSuccess switches it
        // on and off.
        xRefreshView.setEmptyView(R.layout.layout_emptyview);


        xRefreshView.setCustomHeaderView(new SmileyHeaderView(this));
        xRefreshView.setCustomFooterView(new CustomerFooter(this));

        xRefreshView.setRefreshListener(new SimpleRefreshListener() {

            @Override
            public void onRefresh() {
                // Refresh drops any keyword and returns to page 1, so it shows the first page for
                // the current street alone.
                searchKey = "";
                page = 1;
                loadData(false);
            }

            @Override
            public void onLoadMore() {
                // Load-more leaves page and searchKey as they are, so it fetches the page after
                // the last one merged, with the same keyword.
                loadData(false);
            }

        });

        xRefreshView.startRefresh();

    }

    /**
     * Receives the keyword posted by SearchActivity on the main thread and reloads from page 1.
     * Only this path passes isSearch as true to the request flags.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBaseEventBus(SearchEvent event) {
        searchKey = event.getKey();
        page = 1;
        loadData(true);
    }

    final void loadData(final boolean isSearch) {

        // The street code is derived from the label currently shown, and the last argument is
        // always "1".
        Observable<JsonResult<List<HomeCommonBean>>> observable = Api.getDefault().getTouristList(page, pageSize,searchKey,
                EnumStreet.getCodeByText(tvFiliterStreet.getText().toString()),"1");
        HttpManager.getInstance().requestWithFlags(observable, new ProgressSubscriber<JsonResult<List<HomeCommonBean>>>(this) {
                    @Override
                    protected void onSuccess(JsonResult<List<HomeCommonBean>> result) {
                        try {
                            // Both indicators are stopped whatever the outcome, because the same
                            // callback serves both refresh and load-more.
                            xRefreshView.stopRefresh();
                            xRefreshView.stopLoadMore();
                            // A result not marked succeeded leaves the list, the empty view and
                            // page untouched.
                            if (result.isSucceed()) {
                                if (result.getData().size() > 0) {
                                    xRefreshView.enableEmptyView(false);
                                    // When more pages remain, the first page replaces the list,
                                    // later pages append, and page moves on. For example, after
                                    // page 1 returns with more, page becomes 2 and the next
                                    // load-more asks for page 2.
                                    if (result.getPageInfo().isHasMore()) {
                                        if (result.getPageInfo().isFirstPage()) {
                                            items.clear();
                                        }
                                        items.addAll(result.getData());
                                        adapter.setItems(items);
                                        page++;
                                    } else {
                                        if (result.getPageInfo().isFirstPage()) {
                                            xRefreshView.enableEmptyView(true);
                                        }
                                    }
                                } else if (result.getPageInfo().isFirstPage()) {
                                    xRefreshView.enableEmptyView(true);
                                }
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    protected void onFailure(String msg) {
                        // A failure does not advance page, so the next load-more asks for the same
                        // page again.
                        xRefreshView.stopRefresh();
                        xRefreshView.stopLoadMore();

                        ToastUtil.show(ScenicListActivity.this, msg);
                    }
                }, "cacheKey", LifecycleState.CREATE, requestHolder, true, false, isSearch);

    }
}
