// Stand-in for xui's material dialog: its builder is AlertDialog's.
package com.xuexiang.xui.widget.dialog.materialdialog;

import android.app.AlertDialog;
import android.content.Context;

public class MaterialDialog {
    /**
     * show() here gives an AlertDialog, where xui's builder gives its own MaterialDialog.
     */
    public static class Builder extends AlertDialog.Builder {
        public Builder(Context context) {
            super(context);
        }

        public Builder iconRes(int iconRes) {
            setIcon(iconRes);
            return this;
        }

        public Builder title(CharSequence title) {
            setTitle(title);
            return this;
        }

        public Builder content(CharSequence content) {
            setMessage(content);
            return this;
        }

        public Builder positiveText(int positiveRes) {
            setPositiveButton(positiveRes, null);
            return this;
        }
    }
}
