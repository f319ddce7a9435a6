// Stand-in for xpage's page container: an activity showing one page, a Fragment.
package com.xuexiang.xpage.base;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;

public class XPageActivity extends Activity {
    public static final String KEY_PAGE = "xpage";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String page = getIntent().getStringExtra(KEY_PAGE);
        if (page != null) {
            openPage(page, null);
        }
    }

    public void openPage(Class<? extends Fragment> page, Bundle params) {
        openPage(page.getName(), params);
    }

    private void openPage(String page, Bundle params) {
        getFragmentManager().beginTransaction()
                .replace(android.R.id.content, Fragment.instantiate(this, page, params)).commit();
    }
}
