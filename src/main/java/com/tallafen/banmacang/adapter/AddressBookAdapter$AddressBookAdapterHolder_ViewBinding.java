/*
 * Wires the six view fields of an address-book row holder to views found by id in the row layout,
 * and later clears them. The constructor fills the holder's fields from the given source view, and
 * unbind sets the same six fields back to null, so a field added to the holder needs a line in
 * both places.
 */
package com.tallafen.banmacang.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallafen.banmacang.R;
import com.tallafen.banmacang.widget.CircleImageView;

public class AddressBookAdapter$AddressBookAdapterHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets this to null so a second unbind can be detected.
   */
  private AddressBookAdapter.AddressBookAdapterHolder target;

  @UiThread
  public AddressBookAdapter$AddressBookAdapterHolder_ViewBinding(AddressBookAdapter.AddressBookAdapterHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the source view or the view has a different
    // type, so the row layout must contain all six ids.
    target.ivStaffHead = Utils.findRequiredViewAsType(source, R.id.iv_staff_head, "field 'ivStaffHead'", CircleImageView.class);
    target.tvStaffHeadName = Utils.findRequiredViewAsType(source, R.id.tv_staff_head_name, "field 'tvStaffHeadName'", TextView.class);
    target.tvStaffName = Utils.findRequiredViewAsType(source, R.id.tv_staff_name, "field 'tvStaffName'", TextView.class);
    target.tvStaffLabel = Utils.findRequiredViewAsType(source, R.id.tv_staff_label, "field 'tvStaffLabel'", TextView.class);
    target.tvStaffPhone = Utils.findRequiredViewAsType(source, R.id.tv_staff_phone, "field 'tvStaffPhone'", TextView.class);
    target.ivStaffPhone = Utils.findRequiredViewAsType(source, R.id.iv_staff_phone, "field 'ivStaffPhone'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressBookAdapter.AddressBookAdapterHolder target = this.target;
    // Calling unbind twice fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStaffHead = null;
    target.tvStaffHeadName = null;
    target.tvStaffName = null;
    target.tvStaffLabel = null;
    target.tvStaffPhone = null;
    target.ivStaffPhone = null;
  }
}
