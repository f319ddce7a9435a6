/*
 * Hosts the registration screen by opening RegFragment as a page and passing along the activity's
 * intent extras.
 */
package com.xuexiang.xuidemo;

import android.os.Bundle;

import com.xuexiang.xuidemo.base.BaseActivity;
import com.xuexiang.xuidemo.fragment.RegFragment;

public class RegActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        openPage(RegFragment.class, getIntent().getExtras());
    }
}
