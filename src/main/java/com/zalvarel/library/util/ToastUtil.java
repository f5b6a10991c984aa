/*
 * Shows a short toast; it must run on a thread with a Looper, such as the main thread.
 */
package com.zalvarel.library.util;

import android.content.Context;
import android.widget.Toast;

//Toast提示
public class ToastUtil {

    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
