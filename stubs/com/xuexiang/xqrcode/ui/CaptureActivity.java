// Stand-in for xqrcode's capture screen. With no camera here it decodes nothing:
// it answers RESULT_OK with RESULT_TYPE RESULT_FAILED.
package com.xuexiang.xqrcode.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.xuexiang.xqrcode.XQRCode;

public class CaptureActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, new Intent().putExtra(XQRCode.RESULT_TYPE, XQRCode.RESULT_FAILED));
        finish();
    }
}
