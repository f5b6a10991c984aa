/*
 * Lists community service points filtered by a chosen street and service type, with two clickable
 * selector rows showing the current choices. newInstance packs both option lists and the selected
 * indices into the arguments. initViews shows the selected labels, builds the list and
 * XRefreshView, then hands the lists and indices to a CommunityServicePresenter and asks for the
 * first load. After that, the presenter drives the screen through the ServiceView callbacks, while
 * the refresh listener and the two selector clicks only call presenter methods.
 */
package com.pelredor.zmt.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelredor.zmt.base.BaseFragment;
import com.pelredor.zmt.bean.CommunityBean;
import com.pelredor.zmt.bean.CommunityServiceBean;
import com.pelredor.zmt.ui.adapter.ComunityServiceAdapter;
import com.pelredor.zmt.ui.community.CommunityServicePresenter;
import com.pelredor.zmt.ui.community.ServiceView;
import com.pelredor.zmt.view.ListDivider;
import com.sciov.nanshatong.R;
import com.zalvarel.library.view.TitlebarClickListener;
import com.zalvarel.library.view.refreshview.XRefreshView;
import com.zalvarel.library.view.refreshview.SimpleRefreshListener;
import com.zalvarel.library.view.refreshview.raindrop.CustomerFooter;
import com.zalvarel.library.view.refreshview.smileyloadingview.SmileyHeaderView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CommunityServiceListFragment extends BaseFragment implements ServiceView {

    @BindView(R.id.tvSelectStreets)
    TextView tvSelectStreets;
    @BindView(R.id.tvSelectService)
    TextView tvSelectService;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.xRefreshView)
    XRefreshView xRefreshView;

    private ComunityServiceAdapter serviceAdapter;

    /**
     * Both lists are cast to Serializable, so the caller must pass list types that implement it,
     * such as ArrayList; a negative index stands for the "all" choice.
     */
    public static Fragment newInstance(List<CommunityBean> streetList, List<CommunityServiceBean> typeList, int selStreet, int selType) {
        Fragment fragment = new CommunityServiceListFragment();
        Bundle args = new Bundle();
        args.putSerializable("streetList", (Serializable) streetList);
        args.putSerializable("typeList", (Serializable) typeList);
        args.putInt("selStreet", selStreet);
        args.putInt("selType", selType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Assigned at the end of initViews, after the refresh listener that uses it is registered; the
     * listener runs only on later gestures, by which time the field is set.
     */
    CommunityServicePresenter selectPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_community_service_list;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        titlebar.setRightIcon(R.mipmap.icon_map);
        // Both the left icon and the right map icon pop the back stack.
        titlebar.setClickListener(new TitlebarClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.iv_left) {
                    getFragmentManager().popBackStack();
                } else if (v.getId() == R.id.iv_right) {
                    getFragmentManager().popBackStack();
                }
            }
        });
        List<CommunityBean> streetList = (List<CommunityBean>) getArguments().getSerializable("streetList");
        List<CommunityServiceBean> typeList = (List<CommunityServiceBean>) getArguments().getSerializable("typeList");
        int selStreet = getArguments().getInt("selStreet");
        int selType = getArguments().getInt("selType");
        // A negative index shows the "all" label, and any other index must lie within its list.
        showCommunityName(selStreet < 0 ? getString(R.string.community_all) : streetList.get(selStreet).getCommunityName());
        showServiceTypeName(selType < 0 ? getString(R.string.type_all) : typeList.get(selType).getServiceTypeName());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new ListDivider(getContext(), LinearLayoutManager.VERTICAL, 1, R.color.windowBackground));
        // The adapter starts empty; rows arrive only through showServiceList.
        serviceAdapter = new ComunityServiceAdapter(new ArrayList<>(), getContext());
        mRecyclerView.setAdapter(serviceAdapter);
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setAutoLoadMore(true);
        xRefreshView.setEmptyView(R.layout.layout_emptyview);
        xRefreshView.setCustomHeaderView(new SmileyHeaderView(getContext()));
        xRefreshView.setCustomFooterView(new CustomerFooter(getContext()));
        xRefreshView.setRefreshListener(new SimpleRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh resets the presenter's page to 1 before loading, while load-more calls
                // loadServices without touching the page and leaves paging to the presenter. Both
                // pass false, where the first load in initViews passes true.
                selectPresenter.resetPage(1);
                selectPresenter.loadServices(false);
            }

            @Override
            public void onLoadMore() {
                selectPresenter.loadServices(false);
            }
        });

        // The lists and indices are handed over before the first loadServices call.
        selectPresenter = new CommunityServicePresenter(this, getContext(), lifecycleSubject, false);
        selectPresenter.setCommunities(streetList);
        selectPresenter.setServiceTypes(typeList);
        selectPresenter.setCommunityIndex(selStreet);
        selectPresenter.setServiceTypeIndex(selType);
        selectPresenter.loadServices(true);
    }

    @Override
    protected boolean hasTitlebar() {
        return true;
    }

    @Override
    protected int getTitleResId() {
        return R.string.community_service;
    }

    /**
     * Shows the empty layout; showServiceList hides it again.
     */
    @Override
    public void showProgress() {
        xRefreshView.enableEmptyView(true);
    }

    @Override
    public void hideProgress() {
        // Stops both pull indicators, since either gesture may have started the load.
        xRefreshView.stopRefresh();
        xRefreshView.stopLoadMore();
    }

    @Override
    public void showCommunityName(String streetName) {
        tvSelectStreets.setText(streetName);
    }

    /**
     * Hides the empty layout and hands the whole given list to the adapter, replacing what it
     * showed.
     */
    @Override
    public void showServiceList(List<CommunityServiceBean> list) {
        xRefreshView.enableEmptyView(false);
        serviceAdapter.setItems(list);
    }

    @Override
    public void showServiceTypeName(String name) {
        tvSelectService.setText(name);
    }


    @OnClick({R.id.rlly_streets, R.id.rlly_service})
    public void onViewClicked(View view) {
        // Both selector rows share this handler, which tells them apart by view id and asks the
        // presenter to show the matching picker.
        switch (view.getId()) {
            case R.id.rlly_streets:
                selectPresenter.showCommunityPicker();
                break;
            case R.id.rlly_service:
                selectPresenter.showServiceTypePicker();
                break;
        }
    }
}
