/*
 * Connects a collected-project row holder to its views. The constructor looks up five child views
 * of the row by id and stores them in the holder's fields. unbind sets those fields back to null,
 * and only the first call succeeds.
 */
package com.tallafen.banmacang.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallafen.banmacang.R;

public class CollectProjectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CollectProjectAdapter.ViewHolder target;

  @UiThread
  public CollectProjectAdapter$ViewHolder_ViewBinding(CollectProjectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type, so a layout mismatch fails at binding instead of leaving a null.
    target.ivIsSelect = Utils.findRequiredViewAsType(source, R.id.iv_is_select, "field 'ivIsSelect'", ImageView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.ivVr = Utils.findRequiredViewAsType(source, R.id.iv_vr, "field 'ivVr'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectProjectAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later unbind fails the check above.
    this.target = null;

    target.ivIsSelect = null;
    target.ivImg = null;
    target.tvComment = null;
    target.tv1 = null;
    target.ivVr = null;
  }
}
