/*
 * Shows the details of one school, passed in as a Serializable EducationBean extra, and reuses the
 * hospital detail layout with its button and section labels relabelled. start() stores the bean
 * under the key "data", and initViews reads it back. initViews fills each view only from fields
 * that are not empty, so layout defaults stay otherwise. The bean's method value, parsed with
 * AppUtils.parseInt(…, 1), decides whether the order button is shown and what a tap on it does: 2
 * confirms and then dials the phone, and 3 opens the bean's url in WebViewActivity.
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
import com.pelredor.zmt.bean.EducationBean;
import com.pelredor.zmt.bean.EnumSchool;
import com.pelredor.zmt.view.MyWebView;
import com.sciov.nanshatong.R;
import com.zalvarel.library.util.AppUtils;

/**
 * 教育 详情
 */

public class EducationDetailActivity extends BaseActivity {
    @BindView(R.id.ivPhoto)
    ImageView ivPhoto;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvComsume)
    TextView tvComsume;
    @BindView(R.id.tvBtnOrder)
    TextView tvBtnOrder;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvIntroduce)
    TextView tvIntroduce;
    @BindView(R.id.webIntruduce)
    MyWebView webIntruduce;
    /**
     * Null when the activity was started without a "data" extra; initViews then leaves every view
     * as laid out, apart from the fixed labels.
     */
    EducationBean bean;

    /**
     * The bean is read back with getSerializableExtra, so it must travel as a Serializable under
     * exactly this key.
     */
    public static void start(Context context, EducationBean data) {
        Intent intent = new Intent(context, EducationDetailActivity.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hospital_detail;
    }

    @Override
    protected int getTitleResId() {
        // No title string resource is given here; initViews sets the title from the bean name
        // instead.
        return 0;
    }

    @Override
    protected void initViews() {
        bean = (EducationBean) getIntent().getSerializableExtra("data");
        // The shared hospital layout carries other text, so these labels are overwritten for a
        // school.
        tvBtnOrder.setText("预约");
        tvIntroduce.setText("学校简介");
        tvPhone.setVisibility(View.VISIBLE);
        if (bean != null) {
            if (!AppUtils.isEmpty(bean.getName())) {
                getTitlebar().setTitle(bean.getName());
            }
            Glide.with(this).load("http://app.example/" + bean.getImage()).centerCrop().placeholder(R.mipmap.icon_default_photo).into(ivPhoto);
            if (!AppUtils.isEmpty(bean.getName())) {
                tvTitle.setText(bean.getName());
            }
            // A tag array is converted to display text only when it has at least one element;
            // otherwise the consumption line keeps its layout text.
            if (bean.getTag() != null && bean.getTag().length > 0)
                tvComsume.setText(EnumSchool.getTextByArray(bean.getTag()));
            if (!AppUtils.isEmpty(bean.getAddress())) {
                tvAddress.setText(bean.getAddress());
            }
            if (!AppUtils.isEmpty(bean.getContact())) {
                tvPhone.setText(bean.getContact());
            }
            if (!AppUtils.isEmpty(bean.getMessage())) {
                webIntruduce.load(bean.getMessage(), false, true);
            }
            // If method is empty, the button keeps its layout visibility.
            if (!AppUtils.isEmpty(bean.getMethod())) {//预约方式选择
                // When AppUtils.parseInt gives 1 for the method, the order button is hidden; any other result
                // shows it.
                tvBtnOrder.setVisibility(AppUtils.parseInt(bean.getMethod(), 1) == 1 ? View.GONE : View.VISIBLE);
            }
        }
    }


    /**
     * Handles only the parsed method values 2 and 3; any other value does nothing. For example,
     * "3" fails the first test and passes the second, which opens the url. The dialog and the dial
     * both use getPhone, while tvPhone shows getContact.
     */
    @OnClick(R.id.tvBtnOrder)
    public void onViewClicked() {
        if (AppUtils.parseInt(bean.getMethod(), 1) == 2) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("确定拨打电话" + bean.getPhone() + "预约？");
            builder.setPositiveButton(getString(R.string.sure), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    AppUtils.dial(EducationDetailActivity.this, bean.getPhone());
                }
            });
            // The cancel handler is empty because AlertDialog already dismisses itself when either
            // button is tapped.
            builder.setNegativeButton(getString(R.string.cancle), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            builder.create().show();
        } else if (AppUtils.parseInt(bean.getMethod(), 1) == 3) {
            startActivity(WebViewActivity.buildIntent(this, bean.getUrl(), true));
        }
    }
}
