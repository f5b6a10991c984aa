/*
 * Turns a location fix into a weather request and a saved area name. On a successful fix it trims
 * the province and city names, looks up an area code, and builds a signed weather URL. It sends
 * the weather request, whose result WeatherSubscriber handles, then saves city plus district and
 * hides the view's loading state. Failed fixes are only logged, and hideLoading is not called for
 * them.
 */
package com.pelredor.zmt.ui.community;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.pelredor.zmt.common.AppContext;
import com.pelredor.zmt.net.Api;
import com.zalvarel.library.net.enity.WeatherResponse;
import com.zalvarel.library.net.base.LifecycleState;
import com.zalvarel.library.net.http.HttpManager;
import com.zalvarel.library.util.AppUtils;
import com.zalvarel.library.util.LogUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

final class LocationListener implements AMapLocationListener {
    private HomePresenter owner;

    LocationListener(HomePresenter presenter) {
        owner = presenter;
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            LogUtils.debug(amapLocation.toStr());
            if (amapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                String province = amapLocation.getProvince();
                String city = amapLocation.getCity();
                // Trimming runs only when both names are present. For example, 广东省 becomes 广东 and
                // 广州市 becomes 广州, and these are the forms passed to the area code lookup.
                if (!TextUtils.isEmpty(province) && !TextUtils.isEmpty(city)) {
                    province = province.endsWith("省") ? province.substring(0, province.length() - 1) : province;
                    city = city.endsWith("市") ? city.substring(0, city.length() - 1) : city;
                }
                String area_code = AppContext.getAreaCode(owner.context, province, city);//获取定位地区编码
                // Only the first six characters of the app id are sent as the ak parameter, while
                // the signed URL holds the full id.
                String ak = "YOUR_WEATHER_APP_ID".substring(0, 6);
                // Minute-precision timestamp, used in the signed URL and also sent as a request
                // parameter, so both carry the same value.
                String date = new SimpleDateFormat("yyyyMMddHHmm").format(new Date(System.currentTimeMillis()));
                String url = String.format("http://open.weather.com.cn/data/?areaid=%s&type=%s&date=%s&appid=%s", area_code, "forecast_v", date, "YOUR_WEATHER_APP_ID");
                // The signature covers the whole URL string, and the same area code, type and date
                // are then passed to getWeather.
                String key = AppContext.sign(url, "YOUR_WEATHER_PRIVATE_KEY");
                rx.Observable<WeatherResponse> call = Api.getWeatherApi().getWeather(area_code, "forecast_v", date, ak, key);
                HttpManager.getInstance().request(call, new WeatherSubscriber(owner, owner.context), "cacheKey", LifecycleState.CREATE,
                        owner.lifecycleSubject, false, false);
                if (!TextUtils.isEmpty(amapLocation.getCity()) && !TextUtils.isEmpty(amapLocation.getDistrict())) {
                    AppUtils.putSetting(owner.context, "location_area", amapLocation.getCity() + amapLocation.getDistrict());
                }
                owner.view.hideLoading();
            } else {
                //记录错误信息，ErrCode是错误码，errInfo是错误信息
                LogUtils.error("location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }
    }
}
