/*
 * Connects a customer row holder to its seven child views by id, including a circular avatar view,
 * and stores each one in the holder; unbind sets them back to null.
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

public class CustomerManagementAdapter$CustomerManagementHolder_ViewBinding implements Unbinder {
  private CustomerManagementAdapter.CustomerManagementHolder target;

  @UiThread
  public CustomerManagementAdapter$CustomerManagementHolder_ViewBinding(CustomerManagementAdapter.CustomerManagementHolder target,
      View source) {
    this.target = target;

    // The avatar is looked up as CircleImageView, so the layout must use that class at this id or
    // binding fails.
    target.ivCustomerHead = Utils.findRequiredViewAsType(source, R.id.iv_customer_head, "field 'ivCustomerHead'", CircleImageView.class);
    target.tvCustomerHeadName = Utils.findRequiredViewAsType(source, R.id.tv_customer_head_name, "field 'tvCustomerHeadName'", TextView.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    target.tvCustomerPhone = Utils.findRequiredViewAsType(source, R.id.tv_customer_phone, "field 'tvCustomerPhone'", TextView.class);
    target.tvCustomerAddress = Utils.findRequiredViewAsType(source, R.id.tv_customer_address, "field 'tvCustomerAddress'", TextView.class);
    target.ivCustomerOrder = Utils.findRequiredViewAsType(source, R.id.iv_customer_order, "field 'ivCustomerOrder'", ImageView.class);
    target.ivCustomerPhone = Utils.findRequiredViewAsType(source, R.id.iv_customer_phone, "field 'ivCustomerPhone'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerManagementAdapter.CustomerManagementHolder target = this.target;
    // Only the first unbind succeeds. The target is cleared before the fields, so a repeat call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCustomerHead = null;
    target.tvCustomerHeadName = null;
    target.tvCustomerName = null;
    target.tvCustomerPhone = null;
    target.tvCustomerAddress = null;
    target.ivCustomerOrder = null;
    target.ivCustomerPhone = null;
  }
}
