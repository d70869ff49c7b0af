/*
 * Connects a data-group row holder to its title view and nested list by id; unbind clears both and
 * works only once.
 */
package com.tallafen.banmacang.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rxandroid.frame.mymap.R;

public class DataMangerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DataMangerAdapter.ViewHolder target;

  @UiThread
  public DataMangerAdapter$ViewHolder_ViewBinding(DataMangerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The nested list must be a RecyclerView at this id, because the adapter sets its adapter and
    // layout manager.
    target.rvList = Utils.findRequiredViewAsType(source, com.tallafen.banmacang.R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataMangerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvList = null;
  }
}
