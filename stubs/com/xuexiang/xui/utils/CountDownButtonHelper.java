// Stand-in for xui's countdown helper; nothing starts one, so recycle has nothing to free.
package com.xuexiang.xui.utils;

public class CountDownButtonHelper {
    public void recycle() {
    }
}
