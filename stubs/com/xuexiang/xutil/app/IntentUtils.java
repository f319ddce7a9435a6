// Stand-in for xutil's intent helpers.
package com.xuexiang.xutil.app;

import android.content.Intent;

public final class IntentUtils {
    public static Intent getDocumentPickerIntent(String mimeType) {
        return new Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType(mimeType);
    }
}
