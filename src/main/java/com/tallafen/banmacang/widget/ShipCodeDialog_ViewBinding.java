/*
 * Binds the ship-code dialog's title and input field, and wires its close and confirm views to
 * onViewClicked. unbind clears these links and may run only once.
 */
package com.tallafen.banmacang.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallafen.banmacang.R;

public class ShipCodeDialog_ViewBinding implements Unbinder {
  private ShipCodeDialog target;

  private View closeView;

  private View bindView;

  public ShipCodeDialog_ViewBinding(ShipCodeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShipCodeDialog_ViewBinding(final ShipCodeDialog target, View source) {
    this.target = target;

    target.etInputInviteContent = Utils.findRequiredViewAsType(source, R.id.et_input_invite_content, "field 'etInputInviteContent'", EditText.class);
    target.tvInputInviteTitle = Utils.findRequiredViewAsType(source, R.id.tv_input_invite_title, "field 'tvInputInviteTitle'", TextView.class);
    View view;
    // The close and confirm views have no field in the dialog. They are held here only so unbind
    // can detach their listeners. findRequiredView throws if either id is absent from source.
    view = Utils.findRequiredView(source, R.id.iv_my_invite_close, "method 'onViewClicked'");
    closeView = view;
    // The debouncing listener ignores a repeated tap until the main thread re-enables clicks, so a
    // fast double tap on confirm yields one onShipCode call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_input_invite_bind, "method 'onViewClicked'");
    bindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShipCodeDialog target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInputInviteContent = null;
    target.tvInputInviteTitle = null;

    closeView.setOnClickListener(null);
    closeView = null;
    bindView.setOnClickListener(null);
    bindView = null;
  }
}
