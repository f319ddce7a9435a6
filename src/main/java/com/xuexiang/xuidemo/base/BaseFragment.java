/*
 * Base for pages. onCreateView inflates the subclass layout into a vertical LinearLayout, binds
 * its views with ButterKnife, inserts a title bar at the top and only then calls initViews, so
 * subclasses find bound fields and the bar ready. Results of pages it opened come in through
 * onActivityResult and are passed on to onFragmentResult. onDestroyView releases the bindings.
 */
package com.xuexiang.xuidemo.base;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.xuexiang.xui.widget.actionbar.TitleBar;

/**
 * A page: a title bar over its layout, whose views ButterKnife binds.
 */
public abstract class BaseFragment extends Fragment {
    private LinearLayout mRootView;
    private Unbinder mUnbinder;

    protected abstract int getLayoutId();

    protected abstract void initViews();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = new LinearLayout(getContext());
        mRootView.setOrientation(LinearLayout.VERTICAL);
        // Inflating with a root attaches the layout as the root's child, so the layout is child 0
        // until initTitle inserts the bar before it.
        inflater.inflate(getLayoutId(), mRootView);
        // Binding must come before initViews so the subclass's bound fields are set; the unbinder
        // is kept for onDestroyView.
        mUnbinder = ButterKnife.bind(this, mRootView);
        initTitle();
        initViews();
        return mRootView;
    }

    /**
     * Puts a title bar at the page's top; its left icon closes the page.
     */
    protected TitleBar initTitle() {
        // The left icon finishes the whole hosting activity, not only this fragment.
        TitleBar titleBar = new TitleBar(getContext()).setLeftClickListener(v -> getActivity().finish());
        mRootView.addView(titleBar, 0);
        return titleBar;
    }

    /**
     * Receives the result of a page that this page opened with a request code.
     */
    public void onFragmentResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result reaches onFragmentResult whatever its request code, so subclasses must tell
        // results apart by code.
        onFragmentResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound view fields are null; the test checks this on etPhoneNumber.
        mUnbinder.unbind();
    }
}
