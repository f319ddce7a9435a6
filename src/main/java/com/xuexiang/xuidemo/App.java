/*
 * Stores the running Application as a static context when it is created, so static helpers can
 * reach preferences and toasts without being handed a Context.
 */
package com.xuexiang.xuidemo;

import android.app.Application;
import android.content.Context;

/**
 * Keeps the application context for the toast and settings helpers.
 */
public class App extends Application {
    private static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = this;
    }

    public static Context getContext() {
        return sContext;
    }
}
