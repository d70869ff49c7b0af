/*
 * Connects ModifyPhoneActivity's annotated fields and click handler to views in its layout. The
 * constructor looks up each view by id, assigns the fields, and sends clicks on both the code and
 * save buttons through a debouncing listener into onViewClicked. unbind reverses all of this. The
 * views that carry listeners are kept in fields so unbind can detach them, and unbind may run only
 * once per instance.
 */
package com.tallafen.banmacang.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallafen.banmacang.R;
import com.tallafen.banmacang.widget.ClearEditText;

public class ModifyPhoneActivity_ViewBinding implements Unbinder {
  private ModifyPhoneActivity target;

  private View tvModifyPhoneCodeView;
  private View tvModifyPhoneSaveView;

  public ModifyPhoneActivity_ViewBinding(ModifyPhoneActivity target) {
    // With no explicit root, the lookup starts at the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPhoneActivity_ViewBinding(final ModifyPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.etModifyPhone = Utils.findRequiredViewAsType(source, R.id.et_modify_phone, "field 'etModifyPhone'", ClearEditText.class);
    target.etModifyPhoneCode = Utils.findRequiredViewAsType(source, R.id.et_modify_phone_code, "field 'etModifyPhoneCode'", ClearEditText.class);
    // The code button is both a field and a click target, so it is found once, cast for the field
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_modify_phone_code, "field 'tvModifyPhoneCode' and method 'onViewClicked'");
    target.tvModifyPhoneCode = Utils.castView(view, R.id.tv_modify_phone_code, "field 'tvModifyPhoneCode'", TextView.class);
    tvModifyPhoneCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The save button has no field in the activity; it is kept here only so its listener can be
    // removed.
    view = Utils.findRequiredView(source, R.id.tv_modify_phone_save, "method 'onViewClicked'");
    tvModifyPhoneSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind hit the check above and throw.
    this.target = null;

    target.etModifyPhone = null;
    target.etModifyPhoneCode = null;
    target.tvModifyPhoneCode = null;

    tvModifyPhoneCodeView.setOnClickListener(null);
    tvModifyPhoneCodeView = null;
    tvModifyPhoneSaveView.setOnClickListener(null);
    tvModifyPhoneSaveView = null;
  }
}
