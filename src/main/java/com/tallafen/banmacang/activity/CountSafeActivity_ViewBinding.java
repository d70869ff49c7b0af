/*
 * Binds CountSafeActivity's password row as a field and routes clicks on both the password row and
 * the phone row to its click method. Each clicked view is kept in its own field so that unbind can
 * detach the listener. unbind nulls the single bound field and may run only once.
 */
package com.tallafen.banmacang.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallafen.banmacang.R;

public class CountSafeActivity_ViewBinding implements Unbinder {
  private CountSafeActivity target;

  private View viewSetPassword;

  private View viewChangePhone;

  public CountSafeActivity_ViewBinding(CountSafeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CountSafeActivity_ViewBinding(final CountSafeActivity target, View source) {
    this.target = target;

    View view;
    // The password row is both a field and a click target, so it is looked up once and then cast
    // for the field.
    view = Utils.findRequiredView(source, R.id.rl_set_password, "field 'rlSetPassWord' and method 'click'");
    target.rlSetPassWord = Utils.castView(view, R.id.rl_set_password, "field 'rlSetPassWord'", RelativeLayout.class);
    viewSetPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so that click can choose its branch by view id.
        target.click(p0);
      }
    });
    // The phone row has no field in the activity; it is looked up only to attach the listener, and
    // kept in viewChangePhone for unbind.
    view = Utils.findRequiredView(source, R.id.rl_change_phone_num, "method 'click'");
    viewChangePhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CountSafeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of touching views again.
    this.target = null;

    target.rlSetPassWord = null;

    // Both listeners are removed so the rows no longer hold the activity once unbinding is done.
    viewSetPassword.setOnClickListener(null);
    viewSetPassword = null;
    viewChangePhone.setOnClickListener(null);
    viewChangePhone = null;
  }
}
