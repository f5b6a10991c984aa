package com.pelredor.zmt;

import android.view.View;

import butterknife.BindView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.b_2;
import com.ashokvarma.bottomnavigation.d;
import com.pelredor.zmt.base.BaseActivity;
import com.pelredor.zmt.ui.fragment.AppFragment;
import com.sciov.nanshatong.R;

public class BossActivity extends BaseActivity implements b_2 {

    private AppFragment fragment;
    @BindView(R.id.navigation)
    BottomNavigationBar navigation;

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_boss;
    }

    @Override
    protected final int getTitleResId() {
        return 0;
    }

    @Override
    protected final void initViews() {
        getTitlebar().setVisibility(View.GONE);
        navigation.a(new d(R.mipmap.icon_home_selected, getString(R.string.title_msg)).a(R.mipmap.icon_home_normal))
                .a(new d(R.mipmap.icon_credits_selected, getString(R.string.title_contactor)).a(R.mipmap.icon_credits_normal))
                .a(new d(R.mipmap.icon_my_selected, getString(R.string.title_trends)).a(R.mipmap.icon_my_normal))
                .a(new d(R.mipmap.icon_home_selected, getString(R.string.title_application)).a(R.mipmap.icon_home_normal))
                .a(new d(R.mipmap.icon_my_selected, getString(R.string.title_my)).a(R.mipmap.icon_my_normal))
                .d(0)
                .c(R.color.base_grey)
                .b(R.color.base_blue)
                .a(1)
                .a();
        navigation.a(this);
        if (fragment == null) {
            fragment = new AppFragment();
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout, fragment).commit();
    }

}
