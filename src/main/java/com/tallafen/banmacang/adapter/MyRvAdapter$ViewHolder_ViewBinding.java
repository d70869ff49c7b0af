/*
 * Assigns MyRvAdapter.ViewHolder its value and name text views from the row view, failing at bind
 * time if either id is missing. unbind clears them.
 */
package com.tallafen.banmacang.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallafen.banmacang.R;

public class MyRvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyRvAdapter.ViewHolder target;

  public MyRvAdapter$ViewHolder_ViewBinding(MyRvAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    MyRvAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw above instead of passing.
    this.target = null;

    target.tvNum = null;
    target.tvName = null;
  }
}
