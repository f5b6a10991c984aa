/*
 * Shows the details of one service point as an overlay fragment. newInstance stores a JSON string,
 * which is the marker title posted by the map fragment, and initViews parses it with Gson into a
 * CommunityServiceBean. The bean fills the photo, name, address, responsible person and phone
 * views. Tapping the close icon or the root layout pops the back stack, and tapping the content
 * posts a CommunityInfoEvent carrying the bean.
 */
package com.pelredor.zmt.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.pelredor.zmt.base.BaseFragment;
import com.pelredor.zmt.bean.CommunityServiceBean;
import com.pelredor.zmt.event.CommunityInfoEvent;
import com.sciov.nanshatong.R;

import org.greenrobot.eventbus.EventBus;

public class MapDialogFragment extends BaseFragment {

    @BindView(R.id.ivClose) ImageView ivClose;
    @BindView(R.id.ivPhoto) ImageView ivPhoto;
    @BindView(R.id.tvTitle) TextView tvTitle;
    @BindView(R.id.tvAddress) TextView tvAddress;
    @BindView(R.id.tvCharger) TextView tvCharger;
    @BindView(R.id.tvPhone) TextView tvPhone;
    @BindView(R.id.rlly_root) RelativeLayout rlly_root;
    @BindView(R.id.rlly_content) RelativeLayout rlly_content;

    public static Fragment newInstance(String jsonStr) {
        Fragment fragment = new MapDialogFragment();
        Bundle args = new Bundle();
        args.putString("data", jsonStr);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_map_dialog;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Gson returns null for a null or empty string, which is why the view filling below is
        // guarded; bean is final so the click listener can capture it.
        final CommunityServiceBean bean = new Gson().fromJson(getArguments().getString("data"), CommunityServiceBean.class);
        rlly_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getFragmentManager().popBackStack();
            }
        });
        // rlly_content has its own listener, so a tap on it posts the event instead of running the
        // root's dismiss handler.
        rlly_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommunityInfoEvent event = new CommunityInfoEvent();
                event.setServerListClick(true);
                event.setBean(bean);
                EventBus.getDefault().post(event);
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getFragmentManager().popBackStack();
            }
        });

        if (bean != null) {
            // The image field is appended to a fixed base URL; the placeholder shows until Glide
            // has loaded the image.
            Glide.with(getContext())
                    .load("http://portal.example/" + bean.getServicePointImage())
                    .centerCrop()
                    .placeholder(R.mipmap.icon_default_photo)
                    .into(ivPhoto);
            tvTitle.setText(bean.getServicePointName());
            tvAddress.setText(bean.getServicePointAddress());
            tvCharger.setText(bean.getServicePointResponse());
            tvPhone.setText(bean.getServicePointPhonenumber());
        }
    }

    @Override
    protected boolean hasTitlebar() {
        // Opts out of the BaseFragment titlebar, so the layout fills the fragment on its own.
        return false;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }
}
