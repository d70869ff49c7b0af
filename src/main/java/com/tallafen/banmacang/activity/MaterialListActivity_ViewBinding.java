/*
 * Binds MaterialListActivity's tab row, list and empty-state text to views under a root view, and
 * clears those fields in unbind.
 */
package com.tallafen.banmacang.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.mytablayout.TabLayout;
import com.tallafen.banmacang.R;

public class MaterialListActivity_ViewBinding implements Unbinder {
  private MaterialListActivity target;

  /**
   * Searches the window's decor view, so the activity's content view must already be set.
   */
  public MaterialListActivity_ViewBinding(MaterialListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MaterialListActivity_ViewBinding(MaterialListActivity target, View source) {
    this.target = target;

    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // tv_empty comes from the com.tallafen.picture R class and is bound into tvNoData.
    target.tvNoData = Utils.findRequiredViewAsType(source, com.tallafen.picture.R.id.tv_empty, "field 'tvNoData'", TextView.class);
  }

  /**
   * Nulls target before the fields, so a second call throws IllegalStateException instead of
   * running again.
   */
  @Override
  public void unbind() {
    MaterialListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.rvList = null;
    target.tvNoData = null;
  }
}
