/*
 * Static helpers shared across the app. They cover a network check that reads the static context,
 * a pair of weather lookups that turn one numeric code into text and into an icon, an area code
 * search in a bundled asset, and the signature for the weather request. The two weather lookups
 * use the same numbering: the array index is the code, and 53 is handled outside the array by
 * both. isConnected needs context to be set before it is called.
 */
package com.pelredor.zmt.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Base64;

import com.sciov.nanshatong.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URLEncoder;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

//全局应用信息与天气相关工具
public final class AppContext {

    //MyApplication启动时设置
    public static Context context;

    //天气现象编号对应的文字，下标即编号
    private static final String[] WEATHER_TEXTS = {"晴", "多云", "阴", "阵雨", "雷阵雨", "雷阵雨伴有冰雹", "雨夹雪",
            "小雨", "中雨", "大雨", "暴雨", "大暴雨", "特大暴雨", "阵雪", "小雪", "中雪", "大雪", "暴雪", "雾", "冻雨",
            "沙尘暴", "小到中雨", "中到大雨", "大到暴雨", "暴雨到大暴雨", "大暴雨到特大暴雨", "小到中雪", "中到大雪",
            "大到暴雪", "浮尘", "扬沙", "强沙尘暴"};

    /**
     * Private constructor, because the class holds only static members.
     */
    private AppContext() {
    }

    //当前网络已连接并通过系统的互联网验证
    public static boolean isConnected() {
        // The validated flag exists from API 23; before that the probe decides.
        if (Build.VERSION.SDK_INT < 23) {
            return false;
        }
        // Both the legacy NetworkInfo and the capabilities of the active network must agree before
        // this reports online.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        Network network = manager.getActiveNetwork();
        // A null active network leaves capabilities null, so the result is false rather than an
        // exception.
        NetworkCapabilities capabilities = network == null ? null : manager.getNetworkCapabilities(network);
        return info != null && info.isConnected() && capabilities != null
                && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    }

    //天气现象文字
    public static String getWeatherText(int code) {
        // Codes 0 to 31 index the array directly, for example 7 gives 小雨. Negative codes and codes
        // past the end skip the array.
        if (code >= 0 && code < WEATHER_TEXTS.length) {
            return WEATHER_TEXTS[code];
        }
        // 53 is the only code outside the array with its own text. Every other code out of range,
        // such as 32 or -1, gives the unknown text.
        return code == 53 ? "霾" : "未知";
    }

    //天气现象图标
    public static int getWeatherIconRes(int code) {
        // Sorts every code the text table names into one of six icons. Rain includes freezing rain
        // (19), snow includes sleet (6), and fog includes the dust and sand codes plus 53. Only
        // codes outside that set reach the default.
        switch (code) {
            case 0:
                return R.mipmap.icon_weather_sunny;
            case 1:
                return R.mipmap.icon_weather_cloudy;
            case 2:
                return R.mipmap.icon_weather_overcast;
            case 3: case 4: case 5: case 7: case 8: case 9: case 10: case 11: case 12:
            case 19: case 21: case 22: case 23: case 24: case 25:
                return R.mipmap.icon_weather_rain;
            case 6: case 13: case 14: case 15: case 16: case 17: case 26: case 27: case 28:
                return R.mipmap.icon_weather_snow;
            case 18: case 20: case 29: case 30: case 31: case 53:
                return R.mipmap.icon_weather_fog;
            default:
                return R.mipmap.icon_weather_unknown;
        }
    }

    //天气接口的地区编码，assets/areaid.txt 每行为 省,市,编码；找不到时为空
    public static String getAreaCode(Context context, String province, String city) {
        // The reader is declared outside the try so finally can close it on every exit, including
        // the early return from inside the loop.
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(context.getAssets().open("areaid.txt"), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                // A line is used only if it splits into exactly three fields. For example, "a,b,"
                // drops its trailing empty field, gives length 2 and is skipped. Both names must
                // match exactly, and the first matching line wins.
                String[] parts = line.split(",");
                if (parts.length == 3 && parts[0].equals(province) && parts[1].equals(city)) {
                    return parts[2];
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached when no line matches or the asset cannot be read. The empty string is the only
        // failure signal, so callers must check for it.
        return "";
    }

    //天气接口的请求key：以key对url做HMAC-SHA1，Base64后URL编码
    public static String sign(String url, String key) {
        try {
            // NO_WRAP keeps the Base64 on one line. A 20-byte SHA-1 digest becomes 28 characters
            // ending in '=', which URL encoding turns into %3D, along with any '+' or '/'.
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(key.getBytes("UTF-8"), "HmacSHA1"));
            byte[] raw = mac.doFinal(url.getBytes("UTF-8"));
            return URLEncoder.encode(Base64.encodeToString(raw, Base64.NO_WRAP), "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
