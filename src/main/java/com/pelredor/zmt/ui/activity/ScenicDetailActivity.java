/*
 * Shows the detail of one HomeCommonBean passed in the intent under the key "data": its photo,
 * name, address and time, plus an embedded notice page chosen by the bean's id. The bean's method
 * field, parsed as an int, picks the booking action. 1 hides the submit button, 2 confirms and
 * then dials the bean's phone, and 3 opens the bean's url in WebViewActivity.
 */
package com.pelredor.zmt.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.pelredor.zmt.base.BaseActivity;
import com.pelredor.zmt.bean.HomeCommonBean;
import com.pelredor.zmt.view.MyWebView;
import com.sciov.nanshatong.R;
import com.zalvarel.library.util.AppUtils;
import com.zalvarel.library.view.CustomTitlebar;
import com.zalvarel.library.view.TitlebarClickListener;

/**
 * 景点详情
 */
public class ScenicDetailActivity extends BaseActivity {

    @BindView(R.id.customTitlebar)
    CustomTitlebar customTitlebar;
    @BindView(R.id.ivPhoto)
    ImageView ivPhoto;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.webView)
    MyWebView webView;


    HomeCommonBean bean;

    /**
     * The only entry point that fills the "data" extra, which initViews reads back with
     * getSerializableExtra.
     */
    public static void start(Context context, HomeCommonBean bean) {
        Intent starter = new Intent(context, ScenicDetailActivity.class);
        starter.putExtra("data", bean);
        context.startActivity(starter);
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scenic_detail;
    }

    @Override
    protected void initViews() {
        // The base title bar is hidden and the layout's own customTitlebar is used instead, whose
        // left icon closes the screen.
        getTitlebar().setVisibility(View.GONE);
        customTitlebar.setClickListener(new TitlebarClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.iv_left) {
                    finish();
                }
            }
        });
        bean = (HomeCommonBean) getIntent().getSerializableExtra("data");
        // getImage holds a path appended to a fixed host, and the placeholder shows until the
        // photo loads.
        Glide.with(this).load("http://cms.portal.example/" + bean.getImage()).centerCrop().placeholder(R.mipmap.icon_default_photo).into(ivPhoto);
        tvName.setText(bean.getName());
        tvAddress.setText(bean.getAddress());
        tvTime.setText(bean.getTime());
        // A method of 1 hides the button and any other value shows it. Only 2 and 3 lead to an
        // action in onViewClicked.
        tvSubmit.setVisibility(AppUtils.parseInt(bean.getMethod(), 1) == 1 ? View.GONE : View.VISIBLE);

        webView.load("http://cms.portal.example/h5/buy-tickets-notice.html?id=" + bean.getId(), false, false);
    }


    @OnClick({R.id.tvSubmit})
    public void onViewClicked() {
        // For method 2, the dialog title includes the phone number, and only the positive button
        // dials it.
        if (AppUtils.parseInt(bean.getMethod(), 1) == 2) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("确定拨打电话" + bean.getPhone() + "预约？");
            builder.setPositiveButton(getString(R.string.sure), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    AppUtils.dial(ScenicDetailActivity.this, bean.getPhone());
                }
            });
            // The empty listener leaves it to AlertDialog to dismiss on cancel.
            builder.setNegativeButton(getString(R.string.cancle), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            builder.create().show();
        } else if (AppUtils.parseInt(bean.getMethod(), 1) == 3) {
            startActivity(WebViewActivity.buildIntent(this, bean.getUrl(), true));
        }
    }
}
