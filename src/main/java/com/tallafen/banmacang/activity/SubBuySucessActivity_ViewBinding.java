/*
 * Binds the purchase-success screen's three text views into a SubBuySucessActivity by id and
 * clears them in unbind(). The activity sets its own click listeners, so none are attached here.
 */
package com.tallafen.banmacang.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallafen.banmacang.R;

public class SubBuySucessActivity_ViewBinding implements Unbinder {
  private SubBuySucessActivity target;

  public SubBuySucessActivity_ViewBinding(SubBuySucessActivity target) {
    // Searches from the window's decor view, so the ids must exist in the activity's inflated
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public SubBuySucessActivity_ViewBinding(SubBuySucessActivity target, View source) {
    this.target = target;

    target.tvSucess = Utils.findRequiredViewAsType(source, R.id.tv_sucess, "field 'tvSucess'", TextView.class);
    target.tvLookOrder = Utils.findRequiredViewAsType(source, R.id.tv_look_order, "field 'tvLookOrder'", TextView.class);
    target.tvBackHome = Utils.findRequiredViewAsType(source, R.id.tv_back_home, "field 'tvBackHome'", TextView.class);
  }

  @Override
  public void unbind() {
    SubBuySucessActivity target = this.target;
    // Calling unbind() twice throws, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSucess = null;
    target.tvLookOrder = null;
    target.tvBackHome = null;
  }
}
