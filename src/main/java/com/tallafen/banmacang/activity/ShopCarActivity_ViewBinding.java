/*
 * Binds the shopping-cart screen's views into a ShopCarActivity and wires eight of them to the
 * activity's single click(View) handler. The constructor looks up each view by id under a root
 * view, fills the activity's fields, and keeps each clickable view in a field of its own. unbind()
 * reverses this: it nulls the activity's view fields and detaches every listener. It may run only
 * once for each binding.
 */
package com.tallafen.banmacang.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallafen.banmacang.R;

public class ShopCarActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(); a null value is how a second unbind() call is
   * detected.
   */
  private ShopCarActivity target;

  /**
   * Each view* field holds a clicked view only so unbind() can remove its listener. The three
   * viewTvCollect* fields are the only reference kept to those views, because the activity has no
   * fields for them.
   */
  private View viewIvCollectAllSelect;

  private View viewIvAllSelect;

  private View viewTvAllSelect;

  private View viewTvSubscribeBuy;

  private View viewTvTry;

  private View viewTvCollectAllSelect;

  private View viewTvCollectDelete;

  private View viewTvCollectTransTo;

  public ShopCarActivity_ViewBinding(ShopCarActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  public ShopCarActivity_ViewBinding(final ShopCarActivity target, View source) {
    this.target = target;

    View view;
    // Throws if R.id.rv_list is absent or is not a RecyclerView; the quoted text names the field
    // in that exception message.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // The lookup and the cast are separate steps so that one View instance can both fill
    // ivAllSelect and receive the click listener.
    view = Utils.findRequiredView(source, R.id.iv_all_select, "field 'ivAllSelect' and method 'click'");
    target.ivAllSelect = Utils.castView(view, R.id.iv_all_select, "field 'ivAllSelect'", ImageView.class);
    viewIvAllSelect = view;
    // ButterKnife's DebouncingOnClickListener drops a click that follows too quickly after an
    // earlier one, which keeps a double tap from running click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eight listeners call the same method, so click must work out which control was
        // tapped from v, for example by its id.
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_collect_all_select, "field 'ivCollectAllSelect' and method 'click'");
    target.ivCollectAllSelect = Utils.castView(view, R.id.iv_collect_all_select, "field 'ivCollectAllSelect'", ImageView.class);
    viewIvCollectAllSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_select, "field 'tvAllSelect' and method 'click'");
    target.tvAllSelect = Utils.castView(view, R.id.tv_all_select, "field 'tvAllSelect'", TextView.class);
    viewTvAllSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tvAllMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_subscribe_buy, "field 'tvSubscribeBuy' and method 'click'");
    target.tvSubscribeBuy = Utils.castView(view, R.id.tv_subscribe_buy, "field 'tvSubscribeBuy'", TextView.class);
    viewTvSubscribeBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.clBottom = Utils.findRequiredViewAsType(source, R.id.cl_bottom, "field 'clBottom'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_try, "field 'tvTry' and method 'click'");
    target.tvTry = Utils.castView(view, R.id.tv_try, "field 'tvTry'", TextView.class);
    viewTvTry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.rlCollectottom = Utils.findRequiredViewAsType(source, R.id.rl_collect_bottom, "field 'rlCollectottom'", RelativeLayout.class);
    // These three views are bound for clicks only; the activity gets no field for them, so they
    // can be reached only through click's argument.
    view = Utils.findRequiredView(source, R.id.tv_collect_all_select, "method 'click'");
    viewTvCollectAllSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collect_delete, "method 'click'");
    viewTvCollectDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collect_trans_to, "method 'click'");
    viewTvCollectTransTo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    ShopCarActivity target = this.target;
    // A second unbind() fails at once instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference first, so any later call hits the guard above.
    this.target = null;

    target.rvList = null;
    target.ivAllSelect = null;
    target.ivCollectAllSelect = null;
    target.tvAllSelect = null;
    target.tvAllMoney = null;
    target.tvSubscribeBuy = null;
    target.clBottom = null;
    target.tvTry = null;
    target.llEmpty = null;
    target.rlCollectottom = null;

    // The anonymous listeners capture target. Removing them ends the views' hold on the activity,
    // and then the stored view references are released.
    viewIvAllSelect.setOnClickListener(null);
    viewIvAllSelect = null;
    viewIvCollectAllSelect.setOnClickListener(null);
    viewIvCollectAllSelect = null;
    viewTvAllSelect.setOnClickListener(null);
    viewTvAllSelect = null;
    viewTvSubscribeBuy.setOnClickListener(null);
    viewTvSubscribeBuy = null;
    viewTvTry.setOnClickListener(null);
    viewTvTry = null;
    viewTvCollectAllSelect.setOnClickListener(null);
    viewTvCollectAllSelect = null;
    viewTvCollectDelete.setOnClickListener(null);
    viewTvCollectDelete = null;
    viewTvCollectTransTo.setOnClickListener(null);
    viewTvCollectTransTo = null;
  }
}
