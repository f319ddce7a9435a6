// Stand-in for xqrcode's analysis callback.
package com.xuexiang.xqrcode.util;

import android.graphics.Bitmap;

public class QRCodeAnalyzeUtils {
    public interface AnalyzeCallback {
        void onAnalyzeSuccess(Bitmap mBitmap, String result);

        void onAnalyzeFailed();
    }
}
