/*
 * Looks up the RecyclerView with id rv_list in the given root view and assigns it to the
 * activity's rvList; unbind clears it again. The one-argument constructor uses the activity
 * window's decor view as the root.
 */
package com.tallafen.banmacang.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallafen.banmacang.R;

public class DataManagerActivity_ViewBinding implements Unbinder {
  private DataManagerActivity target;

  public DataManagerActivity_ViewBinding(DataManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DataManagerActivity_ViewBinding(DataManagerActivity target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DataManagerActivity target = this.target;
    // target is nulled right after this check, so each binding can be cleared only once and a
    // second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
