package com.pelredor.zmt.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.pelredor.zmt.BossActivity;
import com.pelredor.zmt.base.BaseActivity;
import com.sciov.nanshatong.R;

public class SplashActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    protected void initViews() {
        getTitlebar().setVisibility(View.GONE);
        // After 1500 ms, BossActivity opens and the splash finishes, so Back does not return to
        // it; a splash left with Back before then opens nothing.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
                startActivity(new Intent(SplashActivity.this, BossActivity.class));
                finish();
            }
        }, 1500);
    }
}
