package android.support.constraint;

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
import com.zalvarel.library.util.LogUtils;

import java.util.UUID;

//应用工具类
public final class a$1 {

    //与LoginManager读取的是同一个设置文件
    private static final String PREFS_NAME = "NASHA_PLATFORM";

    private a$1() {
    }

    //隐藏软键盘
    public static void a(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    //字符串是否为空
    public static boolean b(String s) {
        return TextUtils.isEmpty(s);
    }

    //转换为int，无法转换时返回默认值
    public static int a(String s, int defaultValue) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    //转换为int，无法转换时返回0
    public static int c(String s) {
        return a(s, 0);
    }

    //转换为double，无法转换时返回0
    public static double d(String s) {
        try {
            return Double.parseDouble(s);
        } catch (Exception e) {
            return 0;
        }
    }

    //输出日志
    public static void b(Object o) {
        LogUtils.debug(String.valueOf(o));
    }

    //空值检查，为null时抛出NullPointerException
    public static void c(Object o) {
        if (o == null) {
            throw new NullPointerException();
        }
    }

    //读取设置
    public static String c(Context context, String key, String defaultValue) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    //保存设置
    public static void d(Context context, String key, String value) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    //设备ID，首次生成后保存在设置中
    public static String b(Context context) {
        String uuid = c(context, "DEVICE_UUID", "");
        if (b(uuid)) {
            uuid = UUID.randomUUID().toString();
            d(context, "DEVICE_UUID", uuid);
        }
        return uuid;
    }

    //当前连接的Wi-Fi名称，未连接或未知时为空
    public static String c(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager == null ? null : wifiManager.getConnectionInfo();
        if (info == null || info.getSSID() == null || "<unknown ssid>".equals(info.getSSID())) {
            return "";
        }
        return info.getSSID().replace("\"", "");
    }

    //拨打电话
    public static void c(Context context, String phone) {
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    //创建Volley请求队列，stack为null时使用默认实现
    public static RequestQueue a(Context context, HttpStack stack) {
        return Volley.newRequestQueue(context, stack);
    }
}
