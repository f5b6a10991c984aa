/*
 * Displays one community's name, photo and HTML brief from a CommunityBean passed in through the
 * fragment arguments under "param1". initViews reads the bean and fills the three bound views in
 * one pass.
 */
package com.pelredor.zmt.ui.fragment;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.pelredor.zmt.base.BaseFragment;
import com.pelredor.zmt.bean.CommunityBean;
import com.pelredor.zmt.view.MyWebView;
import com.sciov.nanshatong.R;

public class CommunityIntroFragment extends BaseFragment {


    @BindView(R.id.ivPhoto)
    ImageView ivPhoto;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.webIntruduce)
    MyWebView webIntruduce;

    private CommunityBean bean;

    public static CommunityIntroFragment newInstance(CommunityBean bean) {
        CommunityIntroFragment fragment = new CommunityIntroFragment();
        Bundle args = new Bundle();
        args.putSerializable("param1", bean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_community_intro;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The bean is read only when arguments exist, yet it is used unconditionally below, so the
        // fragment depends on newInstance having set them.
        if (getArguments() != null) {
            bean = (CommunityBean) getArguments().getSerializable("param1");
        }
        tvName.setText(bean.getCommunityName());
        // The image path from the bean is appended to a fixed server base address, and Glide shows
        // the default photo while it loads.
        Glide.with(this).load("http://community.example/" + bean.getCommunityImageUrl()).centerCrop().placeholder(R.mipmap.icon_default_photo).into(ivPhoto);
        webIntruduce.load(bean.getCommunityBrief(), false, true);
    }

    @Override
    protected boolean hasTitlebar() {
        return true;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }
}
