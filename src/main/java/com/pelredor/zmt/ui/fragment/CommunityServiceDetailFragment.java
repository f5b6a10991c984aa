/*
 * Shows one service point's details, namely its photo, name, address, responsible person, phone,
 * service hours and HTML brief, taken from a CommunityServiceBean. newInstance stores the bean
 * under "param1", and onCreate reads it back into the bean field. initViews then copies each value
 * into its view and also uses the name as the titlebar title.
 */
package com.pelredor.zmt.ui.fragment;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.pelredor.zmt.base.BaseFragment;
import com.pelredor.zmt.bean.CommunityServiceBean;
import com.pelredor.zmt.view.MyWebView;
import com.sciov.nanshatong.R;

public class CommunityServiceDetailFragment extends BaseFragment {


    @BindView(R.id.ivPhoto)
    ImageView ivPhoto;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvCharger)
    TextView tvCharger;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.webIntruduce)
    MyWebView webIntruduce;
    private CommunityServiceBean bean;

    public static CommunityServiceDetailFragment newInstance(CommunityServiceBean param1) {
        CommunityServiceDetailFragment fragment = new CommunityServiceDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable("param1", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_community_service_detail;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Relies on onCreate having already filled bean; the image path is appended to a fixed
        // server base address, with the default photo as placeholder.
        Glide.with(getActivity()).load("http://community.example/" + bean.getServicePointImage()).centerCrop().placeholder(R.mipmap.icon_default_photo).into(ivPhoto);
        tvTitle.setText(bean.getServicePointName());
        tvAddress.setText(bean.getServicePointAddress());
        // tvCharger shows the service point's responsible-person value.
        tvCharger.setText(bean.getServicePointResponse());
        tvPhone.setText(bean.getServicePointPhonenumber());
        tvTime.setText(bean.getServicePointServiceTime());
        webIntruduce.load(bean.getServicePointBrief(), false, true);
        titlebar.setTitle(bean.getServicePointName());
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reading the bean here, rather than in initViews, makes it available before the view
        // setup that follows onCreate in the fragment lifecycle.
        if (getArguments() != null) {
            bean = (CommunityServiceBean) getArguments().getSerializable("param1");
        }
    }
}
