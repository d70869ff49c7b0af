/*
 * Connects SubcribeBuyActivity to its layout: each annotated field is looked up by id in the
 * source view and assigned, and the submit, customer-icon and address views get click listeners
 * that forward to the activity's click method. unbind clears every field and listener so the views
 * no longer refer to the activity.
 */
package com.tallafen.banmacang.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallafen.banmacang.R;

public class SubcribeBuyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private SubcribeBuyActivity target;

  /**
   * These three fields keep the clickable views so unbind can remove their listeners.
   */
  private View view7f0a0a26;

  private View view7f0a0b21;

  private View view7f0a03d5;

  /**
   * Uses the window's decor view as the root for all lookups.
   */
  public SubcribeBuyActivity_ViewBinding(SubcribeBuyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SubcribeBuyActivity_ViewBinding(final SubcribeBuyActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception if the id is missing from the layout or the view
    // has the wrong type.
    target.etPeopleName = Utils.findRequiredViewAsType(source, R.id.et_people_name, "field 'etPeopleName'", TextView.class);
    target.etPeoplePhone = Utils.findRequiredViewAsType(source, R.id.et_people_phone, "field 'etPeoplePhone'", TextView.class);
    // One lookup serves both the field and the click method; the view is kept so its listener can
    // be cleared later.
    view = Utils.findRequiredView(source, R.id.tv_people_address, "field 'tvPeopleAdress' and method 'click'");
    target.tvPeopleAdress = Utils.castView(view, R.id.tv_people_address, "field 'tvPeopleAdress'", TextView.class);
    view7f0a0a26 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so the handler is
    // not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.etPeopleAddressDetails = Utils.findRequiredViewAsType(source, R.id.et_people_address_details, "field 'etPeopleAddressDetails'", TextView.class);
    target.rlTopPeopleInfo = Utils.findRequiredViewAsType(source, R.id.rl_top_people_info, "field 'rlTopPeopleInfo'", RelativeLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvAllCountTitle = Utils.findRequiredViewAsType(source, R.id.tv_all_count_title, "field 'tvAllCountTitle'", TextView.class);
    target.tvAllCountNum = Utils.findRequiredViewAsType(source, R.id.tv_all_count_num, "field 'tvAllCountNum'", TextView.class);
    target.tvAllCountMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_count_money, "field 'tvAllCountMoney'", TextView.class);
    target.tvDiscountTitle = Utils.findRequiredViewAsType(source, R.id.tv_discount_title, "field 'tvDiscountTitle'", TextView.class);
    target.tvActualMoney = Utils.findRequiredViewAsType(source, R.id.tv_actual_money, "field 'tvActualMoney'", TextView.class);
    target.tvNoTransMoney = Utils.findRequiredViewAsType(source, R.id.tv_no_trans_money, "field 'tvNoTransMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'click'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    view7f0a0b21 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.clBottom = Utils.findRequiredViewAsType(source, R.id.cl_bottom, "field 'clBottom'", ConstraintLayout.class);
    target.ivTitleLeft = Utils.findRequiredViewAsType(source, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_person, "field 'ivPerson' and method 'click'");
    target.ivPerson = Utils.castView(view, R.id.iv_person, "field 'ivPerson'", ImageView.class);
    view7f0a03d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvInstallMoney = Utils.findRequiredViewAsType(source, R.id.tv_install_money, "field 'tvInstallMoney'", TextView.class);
    target.etMark = Utils.findRequiredViewAsType(source, R.id.et_mark, "field 'etMark'", EditText.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    SubcribeBuyActivity target = this.target;
    // A second call throws, because the target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPeopleName = null;
    target.etPeoplePhone = null;
    target.tvPeopleAdress = null;
    target.etPeopleAddressDetails = null;
    target.rlTopPeopleInfo = null;
    target.rvList = null;
    target.tvAllCountTitle = null;
    target.tvAllCountNum = null;
    target.tvAllCountMoney = null;
    target.tvDiscountTitle = null;
    target.tvActualMoney = null;
    target.tvNoTransMoney = null;
    target.tvSure = null;
    target.clBottom = null;
    target.ivTitleLeft = null;
    target.ivPerson = null;
    target.tvInstallMoney = null;
    target.etMark = null;
    target.scroll = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    view7f0a0a26.setOnClickListener(null);
    view7f0a0a26 = null;
    view7f0a0b21.setOnClickListener(null);
    view7f0a0b21 = null;
    view7f0a03d5.setOnClickListener(null);
    view7f0a03d5 = null;
  }
}
