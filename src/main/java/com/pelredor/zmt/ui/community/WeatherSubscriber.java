package com.pelredor.zmt.ui.community;

import android.content.Context;

import com.zalvarel.library.net.enity.WeatherResponse;
import com.zalvarel.library.net.http.ProgressSubscriber;
import com.zalvarel.library.util.AppUtils;

/*-----天气预报------*/
final class WeatherSubscriber extends ProgressSubscriber {
    private HomePresenter owner;

    WeatherSubscriber(HomePresenter presenter, Context context) {
        super(context);
        this.owner = presenter;
    }

    @Override
    protected void onSuccess(Object o) {
        // Of fc and fd, the one whose AppUtils.parseInt value has the larger absolute value is kept, together
        // with its icon (fa or fb); ties keep fc. For example, values 3 and -7 pick fd and fb.
        WeatherResponse weatherBean = (WeatherResponse) o;
        if (weatherBean.f.f1 != null && weatherBean.f.f1.size() > 0) {
            WeatherResponse.Temperature temperature = weatherBean.f.f1.get(0);
            String temperatureString = temperature.fc;
            String iconDay = temperature.fa;
            int tempValue1 = Math.abs(AppUtils.parseInt(temperature.fc, 0));
            int tempValue2 = Math.abs(AppUtils.parseInt(temperature.fd, 0));
            if (tempValue1 < tempValue2) {
                temperatureString = temperature.fd;
                iconDay = temperature.fb;
            }
            // A "0" value is not stored, so the previously saved value remains. The stored
            // temperature has °C appended.
            if (!"0".equals(temperatureString)) {
                AppUtils.putSetting(owner.context, "WEATHER_TEMPERATURE_KEY", temperatureString + "°C");
            }
            if (!"0".equals(iconDay)) {
                AppUtils.putSetting(owner.context, "WEATHER_ICON_NUM_KEY", iconDay);
            }
            // Called whenever a forecast entry exists, even if nothing new was stored.
            owner.view.showWeather();
        }
    }

    @Override
    protected void onFailure(String message) {

    }
}
