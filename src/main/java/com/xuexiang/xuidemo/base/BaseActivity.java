package com.xuexiang.xuidemo.base;

import com.xuexiang.xpage.base.XPageActivity;

/**
 * The app's activities: page containers that show their pages with openPage.
 */
public class BaseActivity extends XPageActivity {
}
