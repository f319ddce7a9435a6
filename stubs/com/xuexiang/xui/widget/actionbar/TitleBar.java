// Stand-in for xui's title bar: a left icon and a title in a row.
package com.xuexiang.xui.widget.actionbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TitleBar extends LinearLayout {
    private final ImageView mLeftImage;
    private final TextView mTitle;

    public TitleBar(Context context) {
        super(context);
        addView(mLeftImage = new ImageView(context));
        addView(mTitle = new TextView(context));
    }

    // An immersive bar pads itself below the status bar.
    public TitleBar setImmersive(boolean immersive) {
        setFitsSystemWindows(immersive);
        return this;
    }

    public TitleBar setTitle(CharSequence title) {
        mTitle.setText(title);
        return this;
    }

    public TitleBar setLeftImageDrawable(Drawable drawable) {
        mLeftImage.setImageDrawable(drawable);
        return this;
    }

    public TitleBar setLeftClickListener(OnClickListener listener) {
        mLeftImage.setOnClickListener(listener);
        return this;
    }
}
