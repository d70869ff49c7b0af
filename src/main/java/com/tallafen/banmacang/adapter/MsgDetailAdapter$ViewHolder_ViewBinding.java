/*
 * Wires a MsgDetailAdapter.ViewHolder to its row. The constructor finds the title, time, content
 * and red-dot views in source and stores them on the holder, and unbind nulls them again. Each
 * lookup is required, so a layout lacking one of the ids fails at bind time.
 */
package com.tallafen.banmacang.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rxandroid.frame.mymap.R;

public class MsgDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MsgDetailAdapter.ViewHolder target;

  public MsgDetailAdapter$ViewHolder_ViewBinding(MsgDetailAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, com.tallafen.banmacang.R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, com.tallafen.picture.R.id.tv_content, "field 'tvContent'", TextView.class);
    target.viewRedRead = Utils.findRequiredView(source, com.tallafen.banmacang.R.id.view_red_read, "field 'viewRedRead'");
  }

  @Override
  public void unbind() {
    MsgDetailAdapter.ViewHolder target = this.target;
    // A second unbind finds target already cleared and throws here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTime = null;
    target.tvContent = null;
    target.viewRedRead = null;
  }
}
