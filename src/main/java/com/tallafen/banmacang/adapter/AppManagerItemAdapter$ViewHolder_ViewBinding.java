/*
 * Connects the title text, the selection icon and the divider of an app-value row holder to views
 * found by id, and clears them on unbind. The title id is taken from the imported
 * com.rxandroid.frame.mymap R class, which matches the holder's annotation. The icon and divider
 * ids come from the app's own R class.
 */
package com.tallafen.banmacang.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rxandroid.frame.mymap.R;

public class AppManagerItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AppManagerItemAdapter.ViewHolder target;

  @UiThread
  public AppManagerItemAdapter$ViewHolder_ViewBinding(AppManagerItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvContent'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, com.tallafen.banmacang.R.id.iv_select, "field 'ivSelect'", ImageView.class);
    // The divider is looked up as a plain View, so no type check applies to it.
    target.viewLine = Utils.findRequiredView(source, com.tallafen.banmacang.R.id.view_line, "field 'viewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AppManagerItemAdapter.ViewHolder target = this.target;
    // A second unbind throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.ivSelect = null;
    target.viewLine = null;
  }
}
