/*
 * Shows one HomeCommonBean that start() passes as the Serializable extra "data". Each text field
 * is filled only when the bean value is non-empty; otherwise the layout default stays. The bean's
 * method value drives the order button: 1 hides it, 2 asks for confirmation and then dials the
 * bean's phone, and 3 opens the bean's url in WebViewActivity.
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
import com.pelredor.zmt.bean.EnumHospital;
import com.pelredor.zmt.bean.HomeCommonBean;
import com.pelredor.zmt.view.MyWebView;
import com.sciov.nanshatong.R;
import com.zalvarel.library.util.AppUtils;

public class HsDetailActivity extends BaseActivity {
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
    @BindView(R.id.webIntruduce)
    MyWebView webIntruduce;

    /**
     * Set once in initViews; onViewClicked reads it when the order button is pressed.
     */
    HomeCommonBean bean;

    @Override
    protected int getTitleResId() {
        // No fixed title resource; initViews sets the bean's name as the title when it has one.
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hospital_detail;
    }

    @Override
    protected void initViews() {
        bean = (HomeCommonBean) getIntent().getSerializableExtra("data");
        // Without a bean every view keeps its layout content.
        if (bean != null) {
            if (!AppUtils.isEmpty(bean.getName())) {
                getTitlebar().setTitle(bean.getName());
            }
            // The image path from the bean is appended to the server host, and a placeholder shows
            // until the image loads.
            Glide.with(this)
                    .load("http://portal.example/" + bean.getImage())
                    .centerCrop()
                    .placeholder(R.mipmap.icon_default_photo)
                    .into(ivPhoto);
            if (!AppUtils.isEmpty(bean.getName())) {
                tvTitle.setText(bean.getName());
            }
            if (!AppUtils.isEmpty(bean.getTag())) {
                // The tag is a numeric string, parsed and turned into display text through
                // EnumHospital.
                tvComsume.setText(EnumHospital.getTextByCode(AppUtils.parseInt(bean.getTag())));
            }
            if (!AppUtils.isEmpty(bean.getAddress())) {
                tvAddress.setText(bean.getAddress());
            }
            if (!AppUtils.isEmpty(bean.getMessage())) {
                webIntruduce.load(bean.getMessage(), false, true);
            }
            if (!AppUtils.isEmpty(bean.getMethod())) {
                // For example, method "1" hides the button and "2" or "3" shows it. An empty
                // method leaves the layout's own visibility.
                tvBtnOrder.setVisibility((AppUtils.parseInt(bean.getMethod(), 1) == 1) ? View.GONE : View.VISIBLE);
            }
        }
    }

    /**
     * The bean travels as a Serializable extra under "data", the key initViews reads.
     */
    public static void start(Context context, HomeCommonBean bean) {
        Intent intent = new Intent(context, HsDetailActivity.class);
        intent.putExtra("data", bean);
        context.startActivity(intent);
    }


    @OnClick(R.id.tvBtnOrder)
    public void onViewClicked() {
        // Only values 2 and 3 act; any other method value makes the click do nothing.
        if (AppUtils.parseInt(bean.getMethod(), 1) == 2) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("确定拨打电话" + bean.getPhone() + "预约？");
            builder.setPositiveButton(getString(R.string.sure), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    AppUtils.dial(HsDetailActivity.this, bean.getPhone());
                }
            });
            // Cancel only dismisses the dialog.
            builder.setNegativeButton(getString(R.string.cancle), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            builder.create().show();
        } else if (AppUtils.parseInt(bean.getMethod(), 1) == 3) {
            startActivity(WebViewActivity.buildIntent(this,bean.getUrl(),true));
        }
    }
}
