/*
 * Connects a data-option row holder to its text view, select icon and divider by id, and clears
 * all three in unbind.
 */
package com.tallafen.banmacang.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallafen.picture.R;

public class DataManagerItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DataManagerItemAdapter.ViewHolder target;

  @UiThread
  public DataManagerItemAdapter$ViewHolder_ViewBinding(DataManagerItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, com.tallafen.banmacang.R.id.iv_select, "field 'ivSelect'", ImageView.class);
    // The divider is fetched as a plain View because only its visibility is changed.
    target.viewLine = Utils.findRequiredView(source, com.tallafen.banmacang.R.id.view_line, "field 'viewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DataManagerItemAdapter.ViewHolder target = this.target;
    // A second unbind throws because the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.ivSelect = null;
    target.viewLine = null;
  }
}
