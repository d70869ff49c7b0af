/*
 * Looks up each required child view of an inflated row of CheckAdapter and stores it in the
 * matching field of a CheckAdapter.ViewHolder. The constructor fills all fields at once from the
 * row's root view. unbind() clears them again and can only run once per binding.
 */
package com.tallafen.banmacang.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rxandroid.frame.mymap.R;

/**
 * Holds the holder until unbind(), so the binding knows which fields to clear and can tell a
 * second unbind() from the first.
 */
public class CheckAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CheckAdapter.ViewHolder target;

  /**
   * Each lookup searches inside source; a view that is missing or of the wrong type makes the
   * constructor fail with an exception whose message carries the quoted field description.
   */
  public CheckAdapter$ViewHolder_ViewBinding(CheckAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivSelect = Utils.findRequiredViewAsType(source, com.tallafen.banmacang.R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, com.tallafen.banmacang.R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvMoneyCombination = Utils.findRequiredViewAsType(source, com.tallafen.banmacang.R.id.tv_money_combination, "field 'tvMoneyCombination'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, com.tallafen.banmacang.R.id.tv_num, "field 'tvNum'", TextView.class);
    // Uses the untyped lookup because viewLine is declared as a plain View, so no cast is needed.
    target.viewLine = Utils.findRequiredView(source, com.tallafen.banmacang.R.id.view_line, "field 'viewLine'");
    target.tvCheck = Utils.findRequiredViewAsType(source, com.tallafen.banmacang.R.id.tv_check, "field 'tvCheck'", TextView.class);
    target.tvNoAsk = Utils.findRequiredViewAsType(source, com.tallafen.banmacang.R.id.tv_no_ask, "field 'tvNoAsk'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, com.tallafen.banmacang.R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAttr = Utils.findRequiredViewAsType(source, com.tallafen.banmacang.R.id.tv_attr, "field 'tvAttr'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, com.tallafen.banmacang.R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.ivDown = Utils.findRequiredViewAsType(source, com.tallafen.banmacang.R.id.iv_down, "field 'ivDown'", ImageView.class);
  }

  @Override
  public void unbind() {
    CheckAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the row's view tree be released while the holder object
    // itself may still be referenced.
    target.ivSelect = null;
    target.tvTitle = null;
    target.tvMoney = null;
    target.tvMoneyCombination = null;
    target.tvNum = null;
    target.viewLine = null;
    target.tvCheck = null;
    target.tvNoAsk = null;
    target.tvTime = null;
    target.tvAttr = null;
    target.ivImg = null;
    target.ivDown = null;
  }
}
