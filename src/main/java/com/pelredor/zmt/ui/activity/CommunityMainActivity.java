/*
 * Runs a community home screen: a city label read from saved settings, a list of community info
 * items, a three-column grid of service types, and the selected community's name and image at the
 * top. initViews sets up the title bar and both adapters, then creates a CommunityPresenter and
 * asks it to load communities and service types. The CommunityView callbacks put the presenter's
 * results on screen: lists go into the adapters, and a community detail fills the header and
 * triggers loading of that community's info. Sub-screens open as fragments in R.id.base_fragment.
 * They are opened either by CommunityInfoEvent messages from EventBus or by clicks on four bound
 * views, and both use the communities, services and selection held by the presenter.
 */
package com.pelredor.zmt.ui.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.pelredor.zmt.base.BaseActivity;
import com.pelredor.zmt.bean.CommunityBean;
import com.pelredor.zmt.bean.CommunityServiceBean;
import com.pelredor.zmt.event.CommunityInfoEvent;
import com.pelredor.zmt.ui.adapter.ComunityInfoAdapter;
import com.pelredor.zmt.ui.adapter.ComunityServiceTypeAdapter;
import com.pelredor.zmt.ui.community.CommunityPresenter;
import com.pelredor.zmt.ui.community.CommunityView;
import com.pelredor.zmt.ui.fragment.CommunityInfoListFragment;
import com.pelredor.zmt.ui.fragment.CommunityIntroFragment;
import com.pelredor.zmt.ui.fragment.CommunityServiceDetailFragment;
import com.pelredor.zmt.ui.fragment.CommunityServiceListFragment;
import com.pelredor.zmt.ui.fragment.CommunityServiceMapFragment;
import com.pelredor.zmt.ui.fragment.MapDialogFragment;
import com.pelredor.zmt.view.ListDivider;
import com.sciov.nanshatong.R;
import com.zalvarel.library.util.AppUtils;
import com.zalvarel.library.view.TitlebarClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 社区
 */

public class CommunityMainActivity extends BaseActivity implements CommunityView {
    /**
     * Created only in initViews, so the title-bar listener, the event handler and the click
     * handler all need initViews to have run first.
     */
    CommunityPresenter presenter;
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.tvStreet)
    TextView tvStreet;
    @BindView(R.id.rvCommunity)
    RecyclerView rvCommunity;
    @BindView(R.id.rvServiceType)
    RecyclerView rvServiceType;
    @BindView(R.id.ivBg)
    ImageView ivBg;
    private ComunityInfoAdapter infoAdapter;
    private ComunityServiceTypeAdapter serviceTypeAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_community_main;
    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected int getTitleResId() {
        return R.string.community;
    }

    @Override
    protected void initViews() {
        getTitlebar().setRightIconVisibility(View.GONE);
        getTitlebar().setRightText("切换地区");
        // The left icon closes the screen; the right text opens the presenter's community picker.
        getTitlebar().setClickListener(new TitlebarClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.iv_left) {
                    finish();
                } else if (v.getId() == R.id.tv_right) {
                    presenter.showCommunityPicker();
                }
            }
        });
        // Both adapters start with empty lists; showCommunities and showServices later replace
        // their contents through setItems.
        infoAdapter = new ComunityInfoAdapter(new ArrayList(), this, true);
        rvCommunity.setLayoutManager(new LinearLayoutManager(this));
        rvCommunity.addItemDecoration(new ListDivider(this, LinearLayoutManager.VERTICAL, 1, R.color.windowBackground));
        rvCommunity.setAdapter(infoAdapter);

        serviceTypeAdapter = new ComunityServiceTypeAdapter(new ArrayList<>(), this);
        rvServiceType.setLayoutManager(new GridLayoutManager(this, 3));
        rvServiceType.setAdapter(serviceTypeAdapter);

        // Built after both adapters exist, because the load calls below lead to setItems on them.
        presenter = new CommunityPresenter(this, this, lifecycleSubject);
        // Falls back to an empty string, so tvCity is blank when no area has been saved.
        String city = AppUtils.getSetting(this, "location_area", "");
        tvCity.setText(city);
        presenter.loadCommunities();
        presenter.loadServiceTypes();
    }

    /**
     * Shows nothing directly; it asks the presenter for the detail at this index, and the header
     * changes when showCommunityDetail is called.
     */
    @Override
    public void showCommunityIndex(int index) {
        presenter.loadCommunityDetail(index);
    }

    @Override
    public void showCommunities(List beans) {
        infoAdapter.setItems(beans);
    }

    @Override
    public void appendCommunities(List beans) {

    }

    /**
     * Refreshing always selects the first community, index 0.
     */
    @Override
    public void refreshCommunityList() {
        showCommunityIndex(0);
    }

    @Override
    public void showServices(List<CommunityServiceBean> beans) {
        serviceTypeAdapter.setItems(beans);
    }

    /**
     * Sets the street label and header image, then requests info for this community using the
     * fixed arguments 1, 1, "1" and false.
     */
    @Override
    public void showCommunityDetail(CommunityBean bean) {
        tvStreet.setText(bean.getCommunityName());
        // centerCrop fills ivBg; the placeholder shows until the image arrives.
        Glide.with(this).load("http://app.example/" + bean.getCommunityImageUrl()).centerCrop().placeholder(R.mipmap.icon_default_photo).into(ivBg);
        presenter.loadCommunityInfo(bean.getCommunityId(), 1, 1, "1", false);
    }

    /**
     * Runs on the main thread, so fragment transactions happen on the UI thread. The flags are
     * tested in order and the first true one wins, so an event with several flags set opens only
     * one fragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBaseEventBus(CommunityInfoEvent event) {
        if (event.isServerTypeClick()) {
            //查询服务跳转到服务列表
            addFragment(CommunityServiceListFragment.newInstance(presenter.getCommunities(), presenter.getServices(), event.getCommunitySelect(), event.getTypeSelect()), true, R.id.base_fragment);
        } else if (event.isInfo()) {
            // Uses type "1", the same as the lly_info row in onViewClicked.
            addFragment(CommunityInfoListFragment.newInstance("1", presenter.getSelectedCommunityId()), true, R.id.base_fragment);
        } else if (event.isServerListClick()) {//点击服务列表选项，跳到服务站点
            addFragment(CommunityServiceDetailFragment.newInstance(event.getBean()), true, R.id.base_fragment);
        } else if (event.isMap()) {
            addFragment(CommunityServiceMapFragment.newInstance(presenter.getCommunities(), presenter.getServices(), presenter.getSelectedIndex(), event.getPosition()), true, R.id.base_fragment);
        } else if (event.isMapDialog()) {
            addFragment(MapDialogFragment.newInstance(event.getJsonStr()), true, R.id.base_fragment);
        }
    }

    /**
     * If no community is selected, the click is dropped and the community list is reloaded instead
     * of opening a screen. Otherwise each row opens CommunityInfoListFragment with its own type
     * code: lly_info "1", rly_people "2", rly_consume "3". tvIntroduce opens
     * CommunityIntroFragment with the whole selected community.
     */
    @OnClick({R.id.tvIntroduce, R.id.lly_info, R.id.rly_people, R.id.rly_consume})
    public void onViewClicked(View view) {
        if (presenter.getSelectedCommunity() == null) {
            presenter.loadCommunities();
            return;
        }
        switch (view.getId()) {
            case R.id.tvIntroduce:
                addFragment(CommunityIntroFragment.newInstance(presenter.getSelectedCommunity()), true, R.id.base_fragment);
                break;
            case R.id.lly_info:
                addFragment(CommunityInfoListFragment.newInstance("1", presenter.getSelectedCommunityId()), true, R.id.base_fragment);
                break;
            case R.id.rly_people:
                addFragment(CommunityInfoListFragment.newInstance("2", presenter.getSelectedCommunityId()), true, R.id.base_fragment);
                break;
            case R.id.rly_consume:
                addFragment(CommunityInfoListFragment.newInstance("3", presenter.getSelectedCommunityId()), true, R.id.base_fragment);
                break;
        }
    }
}
