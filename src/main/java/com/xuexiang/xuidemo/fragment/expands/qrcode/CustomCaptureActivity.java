/*
 * Opens the capture screen for a fragment's result in a chosen theme. start puts the theme id in
 * the "theme" extra, and onCreate applies it before the parent builds its views.
 */
package com.xuexiang.xuidemo.fragment.expands.qrcode;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

import com.xuexiang.xqrcode.ui.CaptureActivity;

/**
 * The capture screen in the opener's theme.
 */
public class CustomCaptureActivity extends CaptureActivity {
    public static void start(Fragment fragment, int requestCode, int theme) {
        fragment.startActivityForResult(new Intent(fragment.getActivity(), CustomCaptureActivity.class)
                .putExtra("theme", theme), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setTheme must run before super.onCreate so the parent inflates its views in this theme.
        // A missing extra gives 0.
        setTheme(getIntent().getIntExtra("theme", 0));
        super.onCreate(savedInstanceState);
    }
}
