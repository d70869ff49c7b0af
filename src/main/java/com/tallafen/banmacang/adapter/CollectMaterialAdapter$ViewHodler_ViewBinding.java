/*
 * Looks up each required child view of an inflated row of CollectMaterialAdapter and stores it in
 * the matching field of a CollectMaterialAdapter.ViewHodler. The constructor binds all fields in
 * one pass from the row root, and unbind() clears them, allowing exactly one successful call.
 */
package com.tallafen.banmacang.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallafen.banmacang.R;

/**
 * Keeps the holder reference until unbind(), which uses its null state to detect a repeated call.
 */
public class CollectMaterialAdapter$ViewHodler_ViewBinding implements Unbinder {
  private CollectMaterialAdapter.ViewHodler target;

  /**
   * A missing id or a view of an unexpected type makes the constructor throw, with the quoted
   * field description in the message.
   */
  public CollectMaterialAdapter$ViewHodler_ViewBinding(CollectMaterialAdapter.ViewHodler target, View source) {
    this.target = target;

    // The divider is bound with the untyped lookup because its field is a plain View.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.ivIsSelect = Utils.findRequiredViewAsType(source, R.id.iv_is_select, "field 'ivIsSelect'", ImageView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    // Typed lookups cast the found view to the class given as the last argument, for example
    // CardView here.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, com.tallafen.picture.R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvMoneyUnit = Utils.findRequiredViewAsType(source, R.id.tv_money_unit, "field 'tvMoneyUnit'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.llMoney = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
    target.tvMoneyCombination = Utils.findRequiredViewAsType(source, R.id.tv_money_combination, "field 'tvMoneyCombination'", TextView.class);
    target.tvSpecificationAndModel = Utils.findRequiredViewAsType(source, R.id.tv_specification_and_model, "field 'tvSpecificationAndModel'", TextView.class);
    target.ivBuyWay = Utils.findRequiredViewAsType(source, R.id.iv_buy_way, "field 'ivBuyWay'", ImageView.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
  }

  /**
   * this.target is nulled before the fields, so a second call throws IllegalStateException instead
   * of running silently.
   */
  @Override
  public void unbind() {
    CollectMaterialAdapter.ViewHodler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's hold on the row's views.
    target.viewLine = null;
    target.ivIsSelect = null;
    target.ivImg = null;
    target.cardView = null;
    target.tvContent = null;
    target.tvMoneyUnit = null;
    target.tvMoney = null;
    target.llMoney = null;
    target.tvMoneyCombination = null;
    target.tvSpecificationAndModel = null;
    target.ivBuyWay = null;
    target.tvBrand = null;
  }
}
