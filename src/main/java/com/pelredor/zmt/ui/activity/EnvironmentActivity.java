/*
 * Shows weather read from stored app settings: a numeric code that gives both the description text
 * and the icon, plus a stored temperature string. It also loads an environment web page into the
 * embedded web view.
 */
package com.pelredor.zmt.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pelredor.zmt.base.BaseActivity;
import com.pelredor.zmt.common.AppContext;
import com.pelredor.zmt.view.MyWebView;
import com.sciov.nanshatong.R;
import com.zalvarel.library.util.AppUtils;

public class EnvironmentActivity extends BaseActivity {

    @BindView(R.id.webView)
    MyWebView webView;
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.ivWeather)
    ImageView ivWeather;
    @BindView(R.id.tvWeather)
    TextView tvWeather;
    @BindView(R.id.tvTemp)
    TextView tvTemp;


    @Override
    protected int getTitleResId() {
        return R.string.title_eviroment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_environment;
    }

    @Override
    protected void initViews() {
        getTitlebar().setRightIconVisibility(View.GONE);
        // The stored value is a string, and Integer.parseInt throws if it is not a whole number.
        // "0" is used when the setting is absent.
        int weatherCode = Integer.parseInt(AppUtils.getSetting(this, "WEATHER_ICON_NUM_KEY", "0"));
        tvWeather.setText(AppContext.getWeatherText(weatherCode));
        ivWeather.setImageResource(AppContext.getWeatherIconRes(weatherCode));
        // The temperature is shown exactly as stored, with "0°C" when nothing is saved.
        tvTemp.setText(AppUtils.getSetting(this, "WEATHER_TEMPERATURE_KEY", "0°C"));
        webView.load("http://portal.example/h5/environment/mobile/index.html?type=air",
                true, false);
    }

}
