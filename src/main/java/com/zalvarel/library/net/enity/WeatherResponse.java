/*
 * Holder shaped after the forecast JSON. All fields are public strings, so the codes must be
 * parsed to int before the weather lookups.
 */
package com.zalvarel.library.net.enity;

import java.util.List;

//天气预报接口返回结果
public class WeatherResponse {

    public Forecast f;  //预报

    public static class Forecast {
        public List<Temperature> f1;    //逐日预报
    }

    public static class Temperature {
        public String fa;   //白天天气现象编号
        public String fb;   //晚上天气现象编号
        public String fc;   //白天温度
        public String fd;   //晚上温度
    }
}
