/*
 * Binds CustomerManagementActivity's list, refresh container, scroll view, title views and three
 * header icons by id. Clicks on the back, search and add icons all go to one onViewClicked method,
 * which switches on the view id. Those three icons are also kept in their own fields only so that
 * unbind can detach their listeners. unbind nulls each bound activity field and may run only once.
 */
package com.tallafen.banmacang.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallafen.banmacang.R;
import com.tallafen.banmacang.widget.refreshload.SpringView;
import com.tallafen.banmacang.widget.scroll.MyScrollView;

public class CustomerManagementActivity_ViewBinding implements Unbinder {
  private CustomerManagementActivity target;

  /**
   * viewBack, viewSearch and viewAdd are held only so that unbind can remove their click
   * listeners.
   */
  private View viewBack;

  private View viewSearch;

  private View viewAdd;

  public CustomerManagementActivity_ViewBinding(CustomerManagementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomerManagementActivity_ViewBinding(final CustomerManagementActivity target,
      View source) {
    this.target = target;

    View view;
    // Every lookup here is required, so a layout missing any of these ids makes binding throw and
    // leaves the rest unbound.
    target.customerManagementList = Utils.findRequiredViewAsType(source, R.id.customer_management_list, "field 'customerManagementList'", RecyclerView.class);
    // Each header icon is both a field and a click target, so it is found once and then cast to
    // ImageView for the field.
    view = Utils.findRequiredView(source, R.id.iv_customer_back, "field 'ivCustomerBack' and method 'onViewClicked'");
    target.ivCustomerBack = Utils.castView(view, R.id.iv_customer_back, "field 'ivCustomerBack'", ImageView.class);
    viewBack = view;
    // All three listeners call the same method with the clicked view, so the activity picks the
    // action by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_customer_search, "field 'ivCustomerSearch' and method 'onViewClicked'");
    target.ivCustomerSearch = Utils.castView(view, R.id.iv_customer_search, "field 'ivCustomerSearch'", ImageView.class);
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_customer_add, "field 'ivCustomerAdd' and method 'onViewClicked'");
    target.ivCustomerAdd = Utils.castView(view, R.id.iv_customer_add, "field 'ivCustomerAdd'", ImageView.class);
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.springCustomer = Utils.findRequiredViewAsType(source, R.id.spring_customer, "field 'springCustomer'", SpringView.class);
    target.nvCustomer = Utils.findRequiredViewAsType(source, R.id.nv_customer, "field 'nvCustomer'", MyScrollView.class);
    // The title background is bound as a plain View because the activity field is declared as
    // View.
    target.viewCustomerTitleBg = Utils.findRequiredView(source, R.id.view_people_title_bg, "field 'viewCustomerTitleBg'");
    target.tvCustomerTitle = Utils.findRequiredViewAsType(source, R.id.tv_customer_title, "field 'tvCustomerTitle'", TextView.class);
    target.noDataText = Utils.findRequiredViewAsType(source, R.id.no_data_text, "field 'noDataText'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomerManagementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a second unbind fails at the check above.
    this.target = null;

    target.customerManagementList = null;
    target.ivCustomerBack = null;
    target.ivCustomerSearch = null;
    target.ivCustomerAdd = null;
    target.springCustomer = null;
    target.nvCustomer = null;
    target.viewCustomerTitleBg = null;
    target.tvCustomerTitle = null;
    target.noDataText = null;
    target.tvSubTitle = null;

    // Removing the three listeners lets the icons stop referencing the activity after unbind.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
  }
}
