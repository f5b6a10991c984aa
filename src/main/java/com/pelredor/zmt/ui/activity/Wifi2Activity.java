/*
 * Checks whether the device is on Wi-Fi and, if so, starts a captive-portal authentication through
 * CaptivePortalChecker, showing a spinning icon until a ConnectStatus event reports the outcome.
 * onResume runs the check again each time the screen returns, such as after the user comes back
 * from system Wi-Fi settings. The authenticating flag keeps a second authentication from starting
 * while one is pending. The last status type received decides what a tap on tvChangeNet does, and
 * only type 1 turns on the link to WifiActivity.
 */
package com.pelredor.zmt.ui.activity;

import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelredor.zmt.base.BaseActivity;
import com.pelredor.zmt.captive.CaptivePortalChecker;
import com.pelredor.zmt.event.ConnectStatus;
import com.sciov.nanshatong.R;
import com.zalvarel.library.util.AppUtils;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class Wifi2Activity extends BaseActivity {
    @BindView(R.id.ivConnectStatus)
    ImageView ivConnectStatus;
    @BindView(R.id.tvConnectStatus)
    TextView tvConnectStatus;
    @BindView(R.id.tvChangeNet)
    TextView tvChangeNet;
    @BindView(R.id.tvMap)
    TextView tvMap;

    private Animation loadingAnimation;
    /**
     * Type of the last ConnectStatus received. It is 0 until one arrives, and in that state
     * tvChangeNet opens the Wi-Fi settings.
     */
    private int connectType;
    /**
     * True from startAuth until the next ConnectStatus arrives, so repeated resumes do not start
     * overlapping authentications.
     */
    private boolean authenticating = false;
    /**
     * Set by a type 1 status, and checked before the map screen opens.
     */
    private boolean connected;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_2wifi;
    }

    @Override
    protected int getTitleResId() {
        return R.string.title_wifi;
    }

    @Override
    protected void initViews() {
        // The rotation is loaded once and reused for every authentication run.
        loadingAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate_anim);
    }

    /**
     * Any status ends the pending run: the spinner stops and startAuth may run again. Type 1 is
     * the only case that shows the map entry and sets connected. Types 2 to 4 disable the status
     * views but leave tvChangeNet tappable, type 5 makes it untappable, and any other value only
     * stops the spinner.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBaseEventBus(ConnectStatus status) {
        connectType = status.getType();
        loadingAnimation.cancel();
        authenticating = false;
        switch (status.getType()) {
            case 1:
                tvMap.setVisibility(View.VISIBLE);
                ivConnectStatus.setImageResource(R.drawable.img_wifi_selector);
                ivConnectStatus.setEnabled(true);
                tvChangeNet.setText("切换Wi-Fi");
                tvChangeNet.setClickable(true);
                connected = true;
                break;
            case 2:
                ivConnectStatus.setImageResource(R.drawable.img_wifi_selector);
                ivConnectStatus.setEnabled(false);
                tvConnectStatus.setEnabled(false);
                tvChangeNet.setText("无法认证，请切换Wi-Fi");
                tvChangeNet.setClickable(true);
                break;
            case 3:
                ivConnectStatus.setImageResource(R.drawable.img_wifi_selector);
                ivConnectStatus.setEnabled(false);
                tvConnectStatus.setEnabled(false);
                tvChangeNet.setText("认证失败，请重试");
                tvChangeNet.setClickable(true);
                break;
            case 4:
                ivConnectStatus.setImageResource(R.drawable.img_wifi_selector);
                ivConnectStatus.setEnabled(false);
                tvConnectStatus.setEnabled(false);
                tvChangeNet.setText("非专用Wi-Fi，请切换");
                tvChangeNet.setClickable(true);
                break;
            case 5:
                ivConnectStatus.setImageResource(R.drawable.img_wifi_selector);
                ivConnectStatus.setEnabled(false);
                tvConnectStatus.setEnabled(false);
                tvChangeNet.setText("认证失败，请稍候再试");
                // tvChangeNet stays untappable until a later status, or the no-Wi-Fi branch of
                // onResume, makes it tappable again.
                tvChangeNet.setClickable(false);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // An empty SSID is treated as not being on Wi-Fi.
        String ssid = AppUtils.getWifiSsid(this);
        boolean hasSsid = !TextUtils.isEmpty(ssid);
        // Re-enables the status label that an earlier status disabled, now that an SSID is
        // present.
        if (!tvConnectStatus.isEnabled() && hasSsid) {
            tvConnectStatus.setEnabled(true);
        }

        if (hasSsid) {
            tvConnectStatus.setText("已连接 " + ssid);
            // Authentication starts on every resume that has an SSID, unless a run is already
            // pending.
            startAuth();

        } else {
            // Without Wi-Fi, the status views are disabled, the map link is hidden and tvChangeNet
            // is made tappable.
            ivConnectStatus.setEnabled(false);
            tvConnectStatus.setEnabled(false);
            tvConnectStatus.setText("未连接无线Wi-Fi");
            tvChangeNet.setText("立即连接");
            tvChangeNet.setClickable(true);
            tvMap.setVisibility(View.GONE);
        }
    }

    private void startAuth() {
        // Guards against starting a second check while one is still waiting for its ConnectStatus.
        if (!authenticating) {
            tvMap.setVisibility(View.GONE);
            if (!tvConnectStatus.isEnabled()) {
                tvConnectStatus.setEnabled(true);
            }
            tvChangeNet.setText("认证中...");
            tvChangeNet.setClickable(false);

            ivConnectStatus.setImageResource(R.mipmap.icon_wifi_loading);
            ivConnectStatus.startAnimation(loadingAnimation);
            // Nothing is returned here; this screen learns the outcome only through the
            // ConnectStatus handler.
            CaptivePortalChecker.getInstance().start2(this, null);
            authenticating = true;
        }

    }

    @OnClick({R.id.tvChangeNet, R.id.tvMap})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvChangeNet:
                // Status 3 allows retrying the authentication
                if (connectType == 3) {
                    startAuth();
                } else {
                    // Every other status, including none yet, sends the user to the system Wi-Fi
                    // settings, and onResume checks again when they return.
                    startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                }
                break;
            case R.id.tvMap:
                // The map screen opens only after a type 1 status has been seen.
                if (connected) {
                    startActivity(new Intent(this, WifiActivity.class));
                }
                break;
        }
    }
}
