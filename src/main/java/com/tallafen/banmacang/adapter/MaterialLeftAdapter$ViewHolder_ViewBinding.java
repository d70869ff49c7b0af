/*
 * Binds and releases the two views of a MaterialLeftAdapter.ViewHolder. The constructor finds each
 * view by id in the given root and stores it on the holder, and unbind nulls those fields again.
 * unbind may run only once per binding, and a second call throws IllegalStateException.
 */
package com.tallafen.banmacang.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallafen.banmacang.R;

public class MaterialLeftAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MaterialLeftAdapter.ViewHolder target;

  public MaterialLeftAdapter$ViewHolder_ViewBinding(MaterialLeftAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tvContent = Utils.findRequiredViewAsType(source, com.tallafen.picture.R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    MaterialLeftAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.tvContent = null;
  }
}
