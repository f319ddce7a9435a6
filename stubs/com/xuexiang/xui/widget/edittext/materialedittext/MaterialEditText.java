// Stand-in for xui's material edit text: valid when not empty.
package com.xuexiang.xui.widget.edittext.materialedittext;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class MaterialEditText extends EditText {
    public MaterialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows an error on an empty field and returns false; clears it otherwise.
     */
    public boolean validate() {
        boolean valid = !getEditValue().isEmpty();
        setError(valid ? null : getHint() + "不能为空");
        return valid;
    }

    public String getEditValue() {
        return getText().toString();
    }
}
