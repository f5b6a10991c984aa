/*
 * A menu screen of four rows, where each click opens WebViewActivity.startWithHead at a fixed web
 * address for that row. getTitleResId returns 0, and initViews sets the title text directly
 * through the title bar.
 */
package com.pelredor.zmt.ui.activity;

import android.view.View;

import butterknife.OnClick;

import com.pelredor.zmt.base.BaseActivity;
import com.sciov.nanshatong.R;

public class OffServiceActivity extends BaseActivity {

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_off_service;
    }

    @Override
    protected void initViews() {
        getTitlebar().setTitle(getString(R.string.title_offservice));
    }

    @OnClick({R.id.rlly_consult, R.id.rlly_info, R.id.rlly_guide, R.id.rlly_onlie})
    public void onViewClicked(View view) {
        // Only the four ids registered in the binding reach this method, and any other id would
        // fall through with no action.
        switch (view.getId()) {
            case R.id.rlly_consult:
                WebViewActivity.startWithHead(this, "http://wsbs.gz.gov.cn/gz/hotline/gotoIndex.action", true);
                break;
            case R.id.rlly_info:
                WebViewActivity.startWithHead(this, "http://203.0.113.10:7002/STPublish/view/ViewMore.jsp?folder_code=906_909", true);
                break;
            case R.id.rlly_guide:
                WebViewActivity.startWithHead(this, "http://wsbs.district-portal.example/ns/wsbs/indexqy.jsp", true);
                break;
            case R.id.rlly_onlie:
                WebViewActivity.startWithHead(this, "http://203.0.113.20/nseas-web/outernet/myApplyAndOrderNew.do", true);
                break;
        }
    }
}
