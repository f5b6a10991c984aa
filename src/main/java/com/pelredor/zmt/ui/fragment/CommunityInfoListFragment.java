/*
 * Shows a paged, pull-to-refresh list of community entries whose kind comes from the "type"
 * argument. The values "1", "2" and "3" pick the title, and "3" also switches to the consult
 * adapter, a consult request and an extra titlebar action. initViews reads the arguments, wires
 * the titlebar, RecyclerView and XRefreshView, and then calls loadData for the first page. The
 * refresh listener resets or advances the shared page counter before each loadData. The presenter
 * answers through the CommunityView callbacks, which clear the shared items list when page is 1
 * and append to it otherwise.
 */
package com.pelredor.zmt.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.pelredor.zmt.base.BaseFragment;
import com.pelredor.zmt.bean.CommunityBean;
import com.pelredor.zmt.bean.CommunityServiceBean;
import com.pelredor.zmt.ui.activity.WebViewActivity;
import com.pelredor.zmt.ui.adapter.ComunityConsultAdapter;
import com.pelredor.zmt.ui.adapter.ComunityInfoAdapter;
import com.pelredor.zmt.ui.community.CommunityPresenter;
import com.pelredor.zmt.ui.community.CommunityView;
import com.pelredor.zmt.view.ListDivider;
import com.sciov.nanshatong.R;
import com.zalvarel.library.view.TitlebarClickListener;
import com.zalvarel.library.view.refreshview.XRefreshView;
import com.zalvarel.library.view.refreshview.SimpleRefreshListener;
import com.zalvarel.library.view.refreshview.raindrop.CustomerFooter;
import com.zalvarel.library.view.refreshview.smileyloadingview.SmileyHeaderView;

import java.util.ArrayList;
import java.util.List;

public class CommunityInfoListFragment extends BaseFragment implements CommunityView {


    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.xRefreshView)
    XRefreshView xRefreshView;
    private ComunityInfoAdapter infoAdapter;
    private ComunityConsultAdapter consultAdapter ;
    private String type;
    String communityId;
    /**
     * Single backing list handed to whichever adapter is created; the callbacks change it in place
     * and pass the same instance back through setItems.
     */
    private List items = new ArrayList();
    /**
     * Page size sent with every request, for both refresh and load-more.
     */
    private int pageSize = 20;
    /**
     * One-based page number shared by the refresh listener and the result callbacks; a value of 1
     * tells the callbacks to replace the rows rather than append.
     */
    int page = 1;
    private CommunityPresenter presenter;

    /**
     * Stores the list kind and community id under "type" and "community_id"; initViews reads them
     * back with the defaults "1" and an empty string.
     */
    public static Fragment newInstance(String type, String communityId) {
        Fragment fragment = new CommunityInfoListFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("community_id", communityId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_community_info_list;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The left icon leaves the screen by popping the back stack; the right text, given a label
        // only for type "3", opens a web page with the community id appended as a query parameter.
        titlebar.setClickListener(new TitlebarClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.iv_left){
                    getFragmentManager().popBackStack();
                } else if (v.getId() == R.id.tv_right ) {
                    WebViewActivity.startWithHead(CommunityInfoListFragment.this.getContext(),
                            "http://community.example/mobile/leaving-message.html?id=" + communityId, true);
                }
            }
        });
        // The presenter must exist before the loadData call at the end of this method, since
        // loadData calls it.
        presenter = new CommunityPresenter(this, getContext(), lifecycleSubject);
        type = getArguments().getString("type", "1");
        communityId = getArguments().getString("community_id", "");
        // Any type other than "1", "2" or "3" leaves the titlebar title unset.
        if ("1".equals(type)) {
            titlebar.setTitle(getString(R.string.community_info_list));
        } else if ("2".equals(type)) {
            titlebar.setTitle(getString(R.string.community_people));
        } else if ("3".equals(type)) {
            titlebar.setTitle(getString(R.string.community_question));
            titlebar.setRightText(getString(R.string.word_online));
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new ListDivider(getContext(),LinearLayoutManager.VERTICAL,1,R.color.windowBackground));
        // Exactly one of the two adapter fields is assigned, chosen by the same type test that
        // loadData uses to pick the request.
        if ("3".equals(type)) {
            consultAdapter = new ComunityConsultAdapter(items, getContext());
            mRecyclerView.setAdapter(consultAdapter);
        } else {
            infoAdapter = new ComunityInfoAdapter(items, getContext());
            mRecyclerView.setAdapter(infoAdapter);
        }
        // Enables both pull gestures and automatic load-more at the end of the list, with the
        // shared empty layout available until a callback disables it.
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setAutoLoadMore(true);
        xRefreshView.setEmptyView(R.layout.layout_emptyview);
        xRefreshView.setCustomHeaderView(new SmileyHeaderView(getContext()));
        xRefreshView.setCustomFooterView(new CustomerFooter(getContext()));
        xRefreshView.setRefreshListener(new SimpleRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1 so the callback clears the old rows; for example,
                // after pages 1 to 3 have loaded, pulling down sets page to 1 and the next result
                // replaces up to 60 rows.
                page = 1;
                loadData();
            }

            @Override
            public void onLoadMore() {
                // Load-more increments page before requesting, so the callback sees a page above 1
                // and appends.
                page++;
                loadData();
            }
        });
        loadData();
    }

    /**
     * Sends the current page and pageSize to the presenter: type "3" asks for consults with a
     * fixed "0" argument, and any other type asks for info entries with the type string passed
     * through.
     */
    final void loadData() {
            if ("3".equals(type)) {
                presenter.loadCommunityConsults(communityId, page, pageSize, "0", true);
            } else {
                presenter.loadCommunityInfo(communityId, page, pageSize, type, true);
            }
    }

    @Override
    public void showCommunityDetail(CommunityBean communityDetail) {

    }

    @Override
    public void showCommunities(List communities) {
        // Hides the empty view before adding rows; showEmptyView turns it back on.
        xRefreshView.enableEmptyView(false);
        if (page == 1)
            items.clear();
        items.addAll(communities);
        infoAdapter.setItems(items);
    }

    /**
     * Performs the same merge as showCommunities but feeds the consult adapter, and it still
     * replaces the rows when page is 1.
     */
    @Override
    public void appendCommunities(List list) {
        xRefreshView.enableEmptyView(false);
        if (page == 1)
            items.clear();
        items.addAll(list);
        consultAdapter.setItems(items);
    }

    @Override
    public void showCommunityIndex(int index) {

    }

    @Override
    public void refreshCommunityList() {

    }

    @Override
    protected boolean hasTitlebar() {
        return true;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    public void showServices(List<CommunityServiceBean> services) {

    }

    @Override
    public void showEmptyView() {
        xRefreshView.enableEmptyView(true);
    }

    @Override
    public void hideLoading() {
        // Stops both indicators because this one callback ends whichever gesture, refresh or
        // load-more, started the request.
        xRefreshView.stopRefresh();
        xRefreshView.stopLoadMore();
    }
}
