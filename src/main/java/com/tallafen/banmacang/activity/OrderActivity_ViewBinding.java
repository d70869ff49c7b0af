/*
 * Looks up an OrderActivity's tab layout, list, refresh container and empty-state layout under a
 * root view and stores them in the activity's fields. Taps on one more view are forwarded to the
 * activity's click method. unbind reverses this: it clears those fields and that listener, and
 * throws if it is called a second time.
 */
package com.tallafen.banmacang.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.mytablayout.TabLayout;
import com.tallafen.banmacang.R;
import com.tallafen.banmacang.widget.refreshload.SpringView;

public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  /**
   * Kept only so unbind can remove the click listener it was given.
   */
  private View view2131362987;

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    this.target = target;

    View view;
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", SpringView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_order_empty, "field 'rlEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_order_to_e_portal, "method 'click'");
    view2131362987 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderActivity target = this.target;
    // Reading and nulling target first makes a second unbind fail here instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.rvList = null;
    target.sv = null;
    target.rlEmpty = null;

    view2131362987.setOnClickListener(null);
    view2131362987 = null;
  }
}
