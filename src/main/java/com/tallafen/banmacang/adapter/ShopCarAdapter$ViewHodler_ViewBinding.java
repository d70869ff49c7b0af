/*
 * Binds the views of one shopping-cart row holder and later releases them. The constructor looks
 * up each required child of the row's root view by its layout id and stores it in the matching
 * holder field. unbind then sets all those fields to null. The constructor must run before any
 * field is read, and unbind may run only once per binding, because it clears the stored target and
 * a second call throws.
 */
package com.tallafen.banmacang.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallafen.banmacang.R;

/**
 * Links one ViewHodler to its views and keeps a reference to the holder only until unbind.
 */
public class ShopCarAdapter$ViewHodler_ViewBinding implements Unbinder {
  private ShopCarAdapter.ViewHodler target;

  @UiThread
  public ShopCarAdapter$ViewHodler_ViewBinding(ShopCarAdapter.ViewHodler target, View source) {
    this.target = target;

    target.ivIsSelect = Utils.findRequiredViewAsType(source, R.id.iv_is_select, "field 'ivIsSelect'", ImageView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.ivAttr = Utils.findRequiredViewAsType(source, R.id.iv_attr, "field 'ivAttr'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvReduce = Utils.findRequiredViewAsType(source, R.id.tv_reduce, "field 'tvReduce'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvNumUnit = Utils.findRequiredViewAsType(source, R.id.tv_num_unit, "field 'tvNumUnit'", TextView.class);
    target.tvMoneytext = Utils.findRequiredViewAsType(source, R.id.tv_moneytext, "field 'tvMoneytext'", TextView.class);
    target.tvAttr = Utils.findRequiredViewAsType(source, R.id.tv_attr, "field 'tvAttr'", TextView.class);
    target.tvMoneyUnit = Utils.findRequiredViewAsType(source, R.id.tv_money_unit, "field 'tvMoneyUnit'", TextView.class);
    target.clAttr = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'clAttr'", ConstraintLayout.class);
    target.llNum = Utils.findRequiredViewAsType(source, R.id.ll_num, "field 'llNum'", LinearLayout.class);
    // viewLine is looked up as a plain View, so any view type in the layout is accepted here.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared first, so a repeated unbind sees
    // null and throws instead of clearing the fields twice.
    ShopCarAdapter.ViewHodler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every reference lets the row's views be garbage-collected while the holder object
    // itself stays alive.
    target.ivIsSelect = null;
    target.ivImg = null;
    target.ivAttr = null;
    target.tvContent = null;
    target.tvReduce = null;
    target.tvNum = null;
    target.tvAdd = null;
    target.tvMoney = null;
    target.tvUnit = null;
    target.tvNumUnit = null;
    target.tvMoneytext = null;
    target.tvAttr = null;
    target.tvMoneyUnit = null;
    target.clAttr = null;
    target.llNum = null;
    target.viewLine = null;
  }
}
