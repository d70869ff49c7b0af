/*
 * Assigns MyFragAdapter.ViewHolder its label and icon views from the row view, failing at bind
 * time if either id is missing. unbind clears them again.
 */
package com.tallafen.banmacang.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallafen.banmacang.R;

public class MyFragAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyFragAdapter.ViewHolder target;

  public MyFragAdapter$ViewHolder_ViewBinding(MyFragAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvMy = Utils.findRequiredViewAsType(source, R.id.tv_my, "field 'tvMy'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyFragAdapter.ViewHolder target = this.target;
    // Clearing target first makes a second unbind throw above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMy = null;
    target.ivImg = null;
  }
}
