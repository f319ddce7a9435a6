/*
 * Shows toasts on the application context so callers need no Context. info and the one-argument
 * toast both show a short toast.
 */
package com.xuexiang.xuidemo.utils;

import android.widget.Toast;

import com.xuexiang.xuidemo.App;

public final class XToastUtils {
    public static void toast(String message) {
        toast(message, Toast.LENGTH_SHORT);
    }

    public static void toast(String message, int duration) {
        Toast.makeText(App.getContext(), message, duration).show();
    }

    public static void info(String message) {
        toast(message);
    }
}
