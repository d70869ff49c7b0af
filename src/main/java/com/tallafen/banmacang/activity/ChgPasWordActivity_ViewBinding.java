/*
 * Looks up ChgPasWordActivity's three input fields and its error text by id, and sends clicks on
 * the save view to onViewClicked through a DebouncingOnClickListener. The save view is kept in
 * viewPasswordSave only so that unbind can detach its listener. unbind nulls every bound field and
 * may run only once.
 */
package com.tallafen.banmacang.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallafen.banmacang.R;

public class ChgPasWordActivity_ViewBinding implements Unbinder {
  private ChgPasWordActivity target;

  /**
   * Kept only so that unbind can remove the click listener from the save view.
   */
  private View viewPasswordSave;

  public ChgPasWordActivity_ViewBinding(ChgPasWordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChgPasWordActivity_ViewBinding(final ChgPasWordActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws when the id is missing from the layout or the
    // view is not an EditText.
    target.etOldPassword = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'etOldPassword'", EditText.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
    target.etNewPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.et_new_password_confirm, "field 'etNewPasswordConfirm'", EditText.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_password_save, "method 'onViewClicked'");
    viewPasswordSave = view;
    // ButterKnife's debouncing listener drops further clicks until the current one's frame has
    // passed, so a quick double tap normally triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChgPasWordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind call fails at the check above.
    this.target = null;

    target.etOldPassword = null;
    target.etNewPassword = null;
    target.etNewPasswordConfirm = null;
    target.tvError = null;

    // Detaching the listener stops the save view from keeping a reference to the activity after
    // unbind.
    viewPasswordSave.setOnClickListener(null);
    viewPasswordSave = null;
  }
}
