/*
 * Binds MessageDetailActivity's list, empty text, main frame and SpringView to views under a root
 * view, and nulls them in unbind.
 */
package com.tallafen.banmacang.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallafen.banmacang.R;
import com.tallafen.banmacang.widget.refreshload.SpringView;

public class MessageDetailActivity_ViewBinding implements Unbinder {
  private MessageDetailActivity target;

  /**
   * Uses the window's decor view as the root, so the content view must be set before construction.
   */
  public MessageDetailActivity_ViewBinding(MessageDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a wrong view type makes the lookup throw an exception naming the field, so
   * construction fails instead of leaving a null.
   */
  public MessageDetailActivity_ViewBinding(MessageDetailActivity target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.noDataText = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'noDataText'", TextView.class);
    target.flMsgMain = Utils.findRequiredViewAsType(source, R.id.fl_msg_main, "field 'flMsgMain'", FrameLayout.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", SpringView.class);
  }

  /**
   * target is cleared first, so a second unbind throws IllegalStateException.
   */
  @Override
  public void unbind() {
    MessageDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.noDataText = null;
    target.flMsgMain = null;
    target.sv = null;
  }
}
