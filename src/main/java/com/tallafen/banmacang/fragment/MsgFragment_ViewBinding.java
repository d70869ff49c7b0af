/*
 * Binds MsgFragment's six view fields to views in the inflated layout by id, and unbind clears
 * them so the fragment stops holding those views. Each lookup is required, so a missing id or a
 * view of the wrong type throws during binding.
 */
package com.tallafen.banmacang.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.mytablayout.TabLayout;
import com.tallafen.banmacang.R;
import com.tallafen.banmacang.widget.refreshload.SpringView;

public class MsgFragment_ViewBinding implements Unbinder {
  private MsgFragment target;

  public MsgFragment_ViewBinding(MsgFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.springMessage = Utils.findRequiredViewAsType(source, R.id.spring_message, "field 'springMessage'", SpringView.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.noDataText = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noDataText'", TextView.class);
    // viewEmptyLine is a plain View, so it is looked up without a type cast check.
    target.viewEmptyLine = Utils.findRequiredView(source, R.id.view_empty_line, "field 'viewEmptyLine'");
  }

  @Override
  public void unbind() {
    MsgFragment target = this.target;
    // target is set to null on the first unbind, so a second call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.springMessage = null;
    target.tab = null;
    target.rlRoot = null;
    target.noDataText = null;
    target.viewEmptyLine = null;
  }
}
