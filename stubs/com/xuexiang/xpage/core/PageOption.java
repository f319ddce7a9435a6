// Stand-in for xpage's page opener: the page's result reaches the opener's onActivityResult.
package com.xuexiang.xpage.core;

import android.app.Fragment;
import android.content.Intent;

import com.xuexiang.xpage.base.XPageActivity;

public class PageOption {
    private final Class<? extends Fragment> mPage;
    private int mRequestCode;

    private PageOption(Class<? extends Fragment> page) {
        mPage = page;
    }

    public static PageOption to(Class<? extends Fragment> page) {
        return new PageOption(page);
    }

    public PageOption setRequestCode(int requestCode) {
        mRequestCode = requestCode;
        return this;
    }

    /**
     * Pages always open in a new activity here.
     */
    public PageOption setNewActivity(boolean newActivity) {
        return this;
    }

    public void open(Fragment from) {
        from.startActivityForResult(new Intent(from.getActivity(), XPageActivity.class)
                .putExtra(XPageActivity.KEY_PAGE, mPage.getName()), mRequestCode);
    }
}
