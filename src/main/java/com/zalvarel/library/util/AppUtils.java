/*
 * Static helpers: number parsing with fallbacks, settings kept in one private SharedPreferences
 * file, a device id built on those settings, and thin wrappers over Android services. getDeviceId
 * goes through getSetting and putSetting, so it shares that file and its key space with every
 * other setting.
 */
package com.zalvarel.library.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HttpStack;
import com.android.volley.toolbox.Volley;
import java.util.UUID;

//应用工具类
public final class AppUtils {

    //与LoginManager读取的是同一个设置文件
    private static final String PREFS_NAME = "NASHA_PLATFORM";

    /**
     * Private constructor, because the class holds only static members.
     */
    private AppUtils() {
    }

    //隐藏软键盘
    public static void hideSoftInput(Activity activity) {
        // The focused view supplies the window token for hiding the keyboard. With no focused
        // view, nothing happens.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    //字符串是否为空
    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    //转换为int，无法转换时返回默认值
    public static int parseInt(String text, int defaultValue) {
        try {
            // Null, or text like "12a", "3.5" or " 7", throws NumberFormatException and gives the
            // default; parseInt does not trim spaces.
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    //转换为int，无法转换时返回0
    public static int parseInt(String text) {
        return parseInt(text, 0);
    }

    //转换为double，无法转换时返回0
    public static double parseDouble(String text) {
        try {
            // Catches every exception because a null text throws NullPointerException here, not
            // NumberFormatException. " 2.5 " still parses, since surrounding whitespace is
            // trimmed.
            return Double.parseDouble(text);
        } catch (Exception e) {
            return 0;
        }
    }

    //输出日志
    public static void log(Object value) {
        LogUtils.debug(String.valueOf(value));
    }

    //空值检查，为null时抛出NullPointerException
    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    //读取设置
    public static String getSetting(Context context, String key, String defaultValue) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    //保存设置
    public static void putSetting(Context context, String key, String value) {
        // apply writes to disk in the background, but a following getSetting sees the new value at
        // once.
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    //设备ID，首次生成后保存在设置中
    public static String getDeviceId(Context context) {
        String uuid = getSetting(context, "DEVICE_UUID", "");
        // A missing key and a stored empty string both lead to a new id.
        if (isEmpty(uuid)) {
            // A random UUID, so clearing app data or reinstalling gives a new id.
            uuid = UUID.randomUUID().toString();
            putSetting(context, "DEVICE_UUID", uuid);
        }
        return uuid;
    }

    //当前连接的Wi-Fi名称，未连接或未知时为空
    public static String getWifiSsid(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager == null ? null : wifiManager.getConnectionInfo();
        // Android reports an unknown network as the literal "<unknown ssid>", which is mapped to
        // empty like a missing value.
        if (info == null || info.getSSID() == null || "<unknown ssid>".equals(info.getSSID())) {
            return "";
        }
        // The SSID arrives wrapped in double quotes when it is a UTF-8 name, so "Home" comes back
        // as Home. Every quote is removed, including any inside the name.
        return info.getSSID().replace("\"", "");
    }

    //拨打电话
    public static void dial(Context context, String phone) {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call.
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    //创建Volley请求队列，stack为null时使用默认实现
    public static RequestQueue newRequestQueue(Context context, HttpStack stack) {
        return Volley.newRequestQueue(context, stack);
    }
}
