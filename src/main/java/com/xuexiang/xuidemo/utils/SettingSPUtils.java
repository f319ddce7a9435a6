/*
 * Writes settings to the private SharedPreferences file "settings" through App's static context.
 * Each getInstance call returns a new object that holds no state.
 */
package com.xuexiang.xuidemo.utils;

import android.content.Context;

import com.xuexiang.xuidemo.App;

/**
 * The app's settings in SharedPreferences.
 */
public final class SettingSPUtils {
    public static SettingSPUtils getInstance() {
        return new SettingSPUtils();
    }

    public void setIsAgreePrivacy(boolean isAgreePrivacy) {
        // apply writes to disk in the background but updates the in-memory preferences at once, so
        // a read right after sees the new value.
        App.getContext().getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
                .putBoolean("is_agree_privacy", isAgreePrivacy).apply();
    }
}
