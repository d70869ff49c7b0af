/*
 * Connects the views of ShopSelectDialog's layout to its fields and routes the cart, buy and close
 * taps to its click method. The constructor looks each view up in source with ButterKnife's Utils,
 * which throw if a required id is missing or has the wrong type. It attaches a
 * DebouncingOnClickListener to the three clickable views. unbind clears every bound field and
 * listener and can run only once per binding.
 */
package com.tallafen.banmacang.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallafen.banmacang.R;

public class ShopSelectDialog_ViewBinding implements Unbinder {
  private ShopSelectDialog target;

  private View tvBuyClickView;

  private View tvAddCarClickView;

  private View ivDimissClickView;

  public ShopSelectDialog_ViewBinding(ShopSelectDialog target) {
    // Uses the dialog window's decor view as the lookup root; ShopSelectDialog itself binds
    // against its inflated layout, which goes through the two-argument constructor.
    this(target, target.getWindow().getDecorView());
  }

  public ShopSelectDialog_ViewBinding(final ShopSelectDialog target, View source) {
    this.target = target;

    View view;
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvMoneyUnite = Utils.findRequiredViewAsType(source, R.id.tv_money_unite, "field 'tvMoneyUnite'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvNumTitle = Utils.findRequiredViewAsType(source, R.id.tv_num_title, "field 'tvNumTitle'", TextView.class);
    target.tvReduce = Utils.findRequiredViewAsType(source, R.id.tv_reduce, "field 'tvReduce'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvBagNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_bag_num, "field 'tvBagNum'", TextView.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    // Looked up as a plain View first so the same reference can be cast into tvBuy and also kept
    // in tvBuyClickView for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'click'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    tvBuyClickView = view;
    // The debouncing listener drops a click that arrives while a previous one is still pending, so
    // a quick double tap does not call click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_car, "field 'tvAddCar' and method 'click'");
    target.tvAddCar = Utils.castView(view, R.id.tv_add_car, "field 'tvAddCar'", TextView.class);
    tvAddCarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvNumUnit = Utils.findRequiredViewAsType(source, R.id.tv_num_unit, "field 'tvNumUnit'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    // The close icon has no field; only its listener is bound and tracked so it can be removed
    // later.
    view = Utils.findRequiredView(source, R.id.iv_dimiss, "method 'click'");
    ivDimissClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopSelectDialog target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvMoneyUnite = null;
    target.rvList = null;
    target.tvNumTitle = null;
    target.tvReduce = null;
    target.tvNum = null;
    target.tvAdd = null;
    target.tvMoney = null;
    target.tvBagNum = null;
    target.tvBrand = null;
    target.tvBuy = null;
    target.tvAddCar = null;
    target.tvNumUnit = null;
    target.viewLine = null;

    // Clearing the listeners means later taps on these views no longer reach click.
    tvBuyClickView.setOnClickListener(null);
    tvBuyClickView = null;
    tvAddCarClickView.setOnClickListener(null);
    tvAddCarClickView = null;
    ivDimissClickView.setOnClickListener(null);
    ivDimissClickView = null;
  }
}
