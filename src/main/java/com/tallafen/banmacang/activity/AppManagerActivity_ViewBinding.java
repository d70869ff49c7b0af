/*
 * Binds AppManagerActivity's RecyclerView field from the activity's view tree and clears it again
 * on unbind. The one-argument constructor searches the window's decor view; unbind is allowed only
 * once.
 */
package com.tallafen.banmacang.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallafen.banmacang.R;

public class AppManagerActivity_ViewBinding implements Unbinder {
  private AppManagerActivity target;

  public AppManagerActivity_ViewBinding(AppManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AppManagerActivity_ViewBinding(AppManagerActivity target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AppManagerActivity target = this.target;
    // target is nulled by the first unbind, so a second call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
