/*
 * Connects the reset screen's fields to its layout and sends taps on the get-code and reset
 * buttons to its click method. The constructor looks up each required view by id, casts it, and
 * assigns it to the activity's fields. It keeps the two clickable views so unbind can remove their
 * listeners later. unbind clears every field and listener and may run only once; a second call
 * throws.
 */
package com.tallafen.banmacang.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallafen.banmacang.R;
import com.tallafen.banmacang.widget.ClearEditText;

public class ReSetWordActivity_ViewBinding implements Unbinder {
  private ReSetWordActivity target;

  private View tvGetCodeClick;
  private View tvResetClick;

  public ReSetWordActivity_ViewBinding(ReSetWordActivity target) {
    // Searches the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public ReSetWordActivity_ViewBinding(final ReSetWordActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is missing or the view has another
    // type, and the quoted text names the field in that error.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearEditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", ClearEditText.class);
    View getCodeView;
    getCodeView = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'click'");
    target.tvGetCode = Utils.castView(getCodeView, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    // Held only so unbind can remove this button's listener.
    tvGetCodeClick = getCodeView;
    // ButterKnife's debouncing listener ignores rapid repeat clicks, so a double tap does not
    // trigger click twice.
    getCodeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.etPassWord = Utils.findRequiredViewAsType(source, R.id.et_pass_word, "field 'etPassWord'", ClearEditText.class);
    View resetView;
    resetView = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'click'");
    target.tvReset = Utils.castView(resetView, R.id.tv_reset, "field 'tvReset'", TextView.class);
    tvResetClick = resetView;
    resetView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    ReSetWordActivity target = this.target;
    // Stops a second unbind from running against fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.etPassWord = null;
    target.tvReset = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer reference it.
    tvGetCodeClick.setOnClickListener(null);
    tvGetCodeClick = null;
    tvResetClick.setOnClickListener(null);
    tvResetClick = null;
  }
}
