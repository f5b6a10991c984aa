/*
 * Shows a paged list of education entries from the server, filtered by a type and a street chosen
 * in pickers and by an optional search keyword. The filter state lives only in the two label
 * TextViews: loadData reads their text back and turns it into codes on every request.
 * Pull-to-refresh and a picker choice clear the keyword and restart at page 1. Load-more reuses
 * pageNum, and a SearchEvent sets the keyword and reloads page 1. The success callback fills the
 * shared list, which the adapter displays, and advances pageNum.
 */
package com.pelredor.zmt.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pelredor.zmt.base.BaseActivity;
import com.pelredor.zmt.bean.EducationBean;
import com.pelredor.zmt.bean.EnumHospital;
import com.pelredor.zmt.bean.EnumSchool;
import com.pelredor.zmt.bean.EnumStreet;
import com.pelredor.zmt.event.SearchEvent;
import com.pelredor.zmt.net.Api;
import com.pelredor.zmt.ui.adapter.EducationAdapter;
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
import com.zalvarel.library.view.refreshview.XRefreshView;
import com.zalvarel.library.view.refreshview.SimpleRefreshListener;
import com.zalvarel.library.view.refreshview.raindrop.CustomerFooter;
import com.zalvarel.library.view.refreshview.smileyloadingview.SmileyHeaderView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EducationListActivity extends BaseActivity {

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
    /**
     * The same list instance is handed to the adapter, so onSuccess changes it in place and then
     * calls setItems.
     */
    List<EducationBean> list = new ArrayList<>();
    EducationAdapter adapter;
    private int pageSize = 20;
    /**
     * The next page to request, starting at 1; only a successful page whose page info reports more
     * data moves it forward.
     */
    int pageNum = 1;
    /**
     * An empty string means no search. onRefresh clears it, so a filter change or a
     * pull-to-refresh also drops any active search.
     */
    String keyword = "";

    @Override
    protected int getTitleResId() {
        return R.string.title_education;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hospital_list;
    }

    @Override
    protected void initViews() {
        // The right icon opens SearchActivity; the search result comes back as a SearchEvent
        // handled by onBaseEventBus.
        getTitlebar().setRightIcon(R.mipmap.icon_health_search);
        getTitlebar().setClickListener(new TitlebarClickListener() {
            @Override
            public void onClick(View v) {
                if(v.getId() == R.id.iv_left) {
                    finish();
                }else if(v.getId() == R.id.iv_right){
                    SearchActivity.start(EducationListActivity.this,getString(R.string.education_search_hint));
                }
            }
        });

        tvFiliterType.setText(EnumHospital.getArray().get(0));
        rllyFliterType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker lists EnumSchool texts, and the chosen index is read from the same
                // array. startRefresh then runs onRefresh, which resets keyword and page before
                // loading.
                CityPicker cityPicker = new CityPicker(EducationListActivity.this, EnumSchool.getArray());
                cityPicker.listener = new OnIndexSelectedListener() {
                    @Override
                    public void onSelected(int index) {
                        tvFiliterType.setText(EnumSchool.getArray().get(index));
                        xRefreshView.startRefresh();
                    }
                };
                cityPicker.show();
            }
        });
        // The street filter starts on the first EnumStreet entry, which loadData converts back to
        // its code with getCodeByText.
        tvFiliterStreet.setText(EnumStreet.getArray().get(0));
        rllyFliterStreet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CityPicker cityPicker = new CityPicker(EducationListActivity.this, EnumStreet.getArray());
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
        adapter = new EducationAdapter(list, this);
        mRecyclerView.setAdapter(adapter);

        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setAutoLoadMore(true);
        // The empty layout is shown only when onSuccess calls enableEmptyView(true) for a first
        // page.
        xRefreshView.setEmptyView(R.layout.layout_emptyview);
        //设置刷新view
        xRefreshView.setCustomHeaderView(new SmileyHeaderView(this));
        //设置加载更多view
        xRefreshView.setCustomFooterView(new CustomerFooter(this));
        xRefreshView.setRefreshListener(new SimpleRefreshListener() {
            // pull to refresh
            @Override
            public void onRefresh() {
                // Pull-to-refresh always restarts from page 1 without a keyword, whatever search
                // was active.
                keyword = "";
                pageNum = 1;
                loadData(false);
            }

            // load more
            @Override
            public void onLoadMore() {
                // pageNum is not touched here; it already holds the page after the last one
                // appended.
                loadData(false);
            }
        });
        // Runs the first load through onRefresh, so the list is never fetched before the listener
        // is set.
        xRefreshView.startRefresh();
    }


    /**
     * Sends one page request built from pageNum, pageSize (20), keyword and the codes of the two
     * filter labels. isShowDialog is true only for searches; refresh and load-more rely on the
     * pull views instead. Because it reads the TextViews, it must run on the main thread.
     */
    final void loadData(boolean isShowDialog) {
        rx.Observable<JsonResult<List<EducationBean>>> observable = Api.getDefault().getSchoolList(pageNum, pageSize, keyword,
                EnumSchool.getCodeByText(tvFiliterType.getText().toString()),EnumStreet.getCodeByText(tvFiliterStreet.getText().toString()), "1");
        HttpManager.getInstance().requestWithFlags(observable,
                new ProgressSubscriber<JsonResult<List<EducationBean>>>(this) {
                    @Override
                    protected void onSuccess(JsonResult<List<EducationBean>> jsonResult) {
                        try {
                            // The same callback serves refresh and load-more, so both indicators
                            // are stopped whichever one started the request.
                            xRefreshView.stopRefresh();
                            xRefreshView.stopLoadMore();
                            if (jsonResult.isSucceed()) {
                                // A successful response with an empty data list is shown as the
                                // no-data state on the first page; a page past the end changes nothing.
                                if (jsonResult.getData().size() > 0) {
                                    xRefreshView.enableEmptyView(false);
                                    // Example: a refresh gets 20 items with hasMore true on the
                                    // first page. The list is cleared, 20 items are added and
                                    // pageNum becomes 2. The next load-more asks for page 2, which
                                    // is not a first page, so its items are appended.
                                    if (jsonResult.getPageInfo().isHasMore()) {
                                        if (jsonResult.getPageInfo().isFirstPage()) {
                                            // Clearing only on the first page means a refresh
                                            // replaces the content while later pages add to it.
                                            list.clear();
                                        }
                                        list.addAll(jsonResult.getData());
                                        adapter.setItems(list);
                                        // pageNum is advanced only in this branch.
                                        pageNum += 1;
                                    } else {
                                        if (jsonResult.getPageInfo().isFirstPage()) {
                                            xRefreshView.enableEmptyView(true);//设置为没数据的状态
                                        }
                                    }
                                } else if (jsonResult.getPageInfo().isFirstPage()) {
                                    xRefreshView.enableEmptyView(true);//设置为没数据的状态
                                }
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    protected void onFailure(String msg) {
                        // On failure the list and pageNum stay unchanged, so the next load-more
                        // asks for the same page again.
                        xRefreshView.stopRefresh();
                        xRefreshView.stopLoadMore();
                        ToastUtil.show(EducationListActivity.this, msg);
                    }

                }, "cacheKey", LifecycleState.CREATE, lifecycleSubject, true, false, isShowDialog);
    }

    /**
     * The handler runs on the main thread because loadData reads the filter TextViews. The current
     * filters are kept, and the list is cleared only when the response is a first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBaseEventBus(SearchEvent data) {
        keyword = data.getKey();
        pageNum = 1;
        loadData(true);

    }
}
