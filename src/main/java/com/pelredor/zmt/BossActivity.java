/*
 * Hosts the main screen, which is a five-tab bottom navigation bar above a frame that always shows
 * a single AppFragment. BaseActivity takes the layout and title from getLayoutId and getTitleResId
 * and then calls initViews, where the bar is built and the fragment is placed. The tab listener
 * methods receive selections but leave the content as it is.
 */
package com.pelredor.zmt;

import android.view.View;

import butterknife.BindView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.pelredor.zmt.base.BaseActivity;
import com.pelredor.zmt.ui.fragment.AppFragment;
import com.sciov.nanshatong.R;

public class BossActivity extends BaseActivity implements BottomNavigationBar.OnTabSelectedListener {

    /**
     * Kept in a field so the null check in initViews reuses an existing AppFragment instead of
     * creating a second one.
     */
    private AppFragment fragment;
    @BindView(R.id.navigation)
    BottomNavigationBar navigation;

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_boss;
    }

    @Override
    protected final int getTitleResId() {
        // Zero gives no title resource, and initViews hides the title bar anyway.
        return 0;
    }

    @Override
    protected final void initViews() {
        getTitlebar().setVisibility(View.GONE);
        // Every option is set on the builder before initialise(), which applies them. Position 0
        // is selected first, so the first tab starts highlighted. Tabs 1 and 4 share the home icon
        // pair, and tabs 3 and 5 share the my icon pair.
        navigation.addItem(new BottomNavigationItem(R.mipmap.icon_home_selected, getString(R.string.title_msg)).setInactiveIconResource(R.mipmap.icon_home_normal))
                .addItem(new BottomNavigationItem(R.mipmap.icon_credits_selected, getString(R.string.title_contactor)).setInactiveIconResource(R.mipmap.icon_credits_normal))
                .addItem(new BottomNavigationItem(R.mipmap.icon_my_selected, getString(R.string.title_trends)).setInactiveIconResource(R.mipmap.icon_my_normal))
                .addItem(new BottomNavigationItem(R.mipmap.icon_home_selected, getString(R.string.title_application)).setInactiveIconResource(R.mipmap.icon_home_normal))
                .addItem(new BottomNavigationItem(R.mipmap.icon_my_selected, getString(R.string.title_my)).setInactiveIconResource(R.mipmap.icon_my_normal))
                .setFirstSelectedPosition(0)
                .setInActiveColor(R.color.base_grey)
                .setActiveColor(R.color.base_blue)
                .setMode(BottomNavigationBar.MODE_FIXED)
                .initialise();
        // Registered after initialise(), so the listener receives only selections made after
        // setup.
        navigation.setTabSelectedListener(this);
        if (fragment == null) {
            fragment = new AppFragment();
        }
        // replace() removes whatever frameLayout already holds, so repeated calls leave exactly
        // one fragment there.
        getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout, fragment).commit();
    }

    // AppFragment is the only content screen: every tab keeps it shown, so the tabs change nothing.
    @Override
    public void onTabSelected(int position) {
    }

    @Override
    public void onTabUnselected(int position) {
    }

    @Override
    public void onTabReselected(int position) {
    }

}
