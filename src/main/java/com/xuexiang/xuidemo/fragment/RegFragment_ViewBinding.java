/*
 * Connects RegFragment's bound fields and its click handler to views in an inflated layout. The
 * constructor looks up the three edit texts and the switch, and a missing view or a wrong type
 * raises an error that names the field. It attaches debouncing click listeners to the switch, the
 * login button and the privacy text, and each forwards the click to onViewClicked. unbind reverses
 * this once, nulling the fields and removing the listeners.
 */
package com.xuexiang.xuidemo.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xuexiang.xui.widget.button.switchbutton.SwitchButton;
import com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText;
import com.xuexiang.xuidemo.R;

public class RegFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings are already cleared.
   */
  private RegFragment target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View sbView;

  private View loginView;

  private View privacyProtocolView;

  public RegFragment_ViewBinding(final RegFragment target, View source) {
    this.target = target;

    View view;
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", MaterialEditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_driver_name, "field 'etPassword'", MaterialEditText.class);
    target.etPassword2 = Utils.findRequiredViewAsType(source, R.id.et_driver_name2, "field 'etPassword2'", MaterialEditText.class);
    // The switch serves as both a field and a click source, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.sb_ios, "field 'sb' and method 'onViewClicked'");
    target.sb = Utils.castView(view, R.id.sb_ios, "field 'sb'", SwitchButton.class);
    sbView = view;
    // The debouncing listener filters rapid repeat clicks before they reach onViewClicked, in
    // addition to @SingleClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_protocol, "method 'onViewClicked'");
    privacyProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RegFragment target = this.target;
    // A second unbind throws, because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhoneNumber = null;
    target.etPassword = null;
    target.etPassword2 = null;
    target.sb = null;

    // Removing the listeners keeps the views from holding the fragment through these anonymous
    // classes.
    sbView.setOnClickListener(null);
    sbView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    privacyProtocolView.setOnClickListener(null);
    privacyProtocolView = null;
  }
}
