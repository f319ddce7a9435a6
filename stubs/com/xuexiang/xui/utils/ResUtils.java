// Stand-in for xui's resource helpers.
package com.xuexiang.xui.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class ResUtils {
    public static Drawable getVectorDrawable(Context context, int resId) {
        return context.getDrawable(resId);
    }
}
