/*
 * Screen whose content is a single fragment. BaseActivity takes the layout and title from the two
 * getters, and initViews puts a new WifiMapFragment into the frame.
 */
package com.pelredor.zmt.ui.activity;

import com.pelredor.zmt.base.BaseActivity;
import com.pelredor.zmt.ui.fragment.WifiMapFragment;
import com.sciov.nanshatong.R;

/**
 * The Wi-Fi map screen, opened from Wifi2Activity once the network is online. The map page itself
 * is WifiMapFragment.
 */
public class WifiActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wifi;
    }

    @Override
    protected int getTitleResId() {
        return R.string.wifi_map;
    }

    @Override
    protected void initViews() {
        // replace rather than add, so the frame holds only this fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout, new WifiMapFragment()).commit();
    }
}
