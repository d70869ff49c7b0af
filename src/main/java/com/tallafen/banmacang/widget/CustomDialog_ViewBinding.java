/*
 * Binds CustomDialog to its layout. It resolves the title, both button views and tvTitle from the
 * source view into the dialog's fields. Clicks on the two buttons are routed to onViewClicked
 * through debouncing listeners. The button views are also kept here so unbind() can clear their
 * listeners after nulling the dialog's fields.
 */
package com.tallafen.banmacang.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallafen.banmacang.R;

public class CustomDialog_ViewBinding implements Unbinder {
  private CustomDialog target;

  private View view2131362143;

  private View view2131362144;

  public CustomDialog_ViewBinding(CustomDialog target) {
    // Uses the dialog window's decor view as the source, so the content must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public CustomDialog_ViewBinding(final CustomDialog target, View source) {
    this.target = target;

    View view;
    target.dialogDeleteTitle = Utils.findRequiredViewAsType(source, R.id.dialog_delete_title, "field 'dialogDeleteTitle'", TextView.class);
    // Each button is looked up once and used twice: cast to TextView for the field, and given the
    // click listener.
    view = Utils.findRequiredView(source, R.id.dialog_construction_cancel_btn, "field 'dialogCancelBtn' and method 'onViewClicked'");
    target.dialogCancelBtn = Utils.castView(view, R.id.dialog_construction_cancel_btn, "field 'dialogCancelBtn'", TextView.class);
    view2131362143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_construction_confirm_btn, "field 'dialogconfirmBtn' and method 'onViewClicked'");
    target.dialogconfirmBtn = Utils.castView(view, R.id.dialog_construction_confirm_btn, "field 'dialogconfirmBtn'", TextView.class);
    view2131362144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvTitle is resolved with an id from the R class of com.rxandroid.frame.mymap. This is a
    // required lookup, so the layout must contain that id or binding throws.
    target.tvTitle = Utils.findRequiredViewAsType(source, com.rxandroid.frame.mymap.R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so a second unbind() fails fast with
    // IllegalStateException.
    this.target = null;

    target.dialogDeleteTitle = null;
    target.dialogCancelBtn = null;
    target.dialogconfirmBtn = null;
    target.tvTitle = null;

    // Detaching the listeners drops the anonymous classes that hold the dialog reference.
    view2131362143.setOnClickListener(null);
    view2131362143 = null;
    view2131362144.setOnClickListener(null);
    view2131362144 = null;
  }
}
