/*
 * Binds the shipping-method sheet's RecyclerView field and routes taps on its confirm view to
 * onViewClicked. That method takes no arguments, so the clicked view is not passed on. unbind
 * clears the field, detaches the listener and throws if called a second time.
 */
package com.tallafen.banmacang.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallafen.banmacang.R;

public class ShippingMethodsBottomSheetDialog_ViewBinding implements Unbinder {
  private ShippingMethodsBottomSheetDialog target;

  private View determineView;

  public ShippingMethodsBottomSheetDialog_ViewBinding(ShippingMethodsBottomSheetDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShippingMethodsBottomSheetDialog_ViewBinding(final ShippingMethodsBottomSheetDialog target,
      View source) {
    this.target = target;

    target.rvDialogShippingMethods = Utils.findRequiredViewAsType(source, R.id.rv_dialog_shipping_methods, "field 'rvDialogShippingMethods'", RecyclerView.class);
    View view;
    // findRequiredView throws if the confirm id is missing. The debouncing listener lets a fast
    // double tap through only once, so onShippingMethods does not fire twice from it.
    view = Utils.findRequiredView(source, R.id.tv_dialog_shipping_determine, "method 'onViewClicked'");
    determineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ShippingMethodsBottomSheetDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDialogShippingMethods = null;

    determineView.setOnClickListener(null);
    determineView = null;
  }
}
