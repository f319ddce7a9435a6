/*
 * Starts a scan with request code 0 as soon as it is created. When the scan answers, it copies the
 * result code and data onto the hosting activity and finishes it, so whoever opened that activity
 * gets the scan result.
 */
package com.xuexiang.xuidemo.fragment.expands.qrcode;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

import com.xuexiang.xqrcode.XQRCode;

/**
 * The capture page: it runs the capture and hands the result to the page that opened it.
 */
public class CustomCaptureFragment extends Fragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        XQRCode.startScan(this, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is not checked, so any result closes the host.
        getActivity().setResult(resultCode, data);
        getActivity().finish();
    }
}
