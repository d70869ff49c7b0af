/*
 * Finds the five child views of a MaterialListAdapter.ViewHolder in the inflated row and stores
 * them on the holder. unbind nulls them again. Each findRequiredViewAsType call throws when the id
 * is absent or the view is of another type. The field names in the quoted strings only label those
 * errors.
 */
package com.tallafen.banmacang.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallafen.banmacang.R;

public class MaterialListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MaterialListAdapter.ViewHolder target;

  public MaterialListAdapter$ViewHolder_ViewBinding(MaterialListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAttr = Utils.findRequiredViewAsType(source, R.id.tv_attr, "field 'tvAttr'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, com.tallafen.picture.R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivHadOut = Utils.findRequiredViewAsType(source, R.id.iv_had_out, "field 'ivHadOut'", ImageView.class);
  }

  @Override
  public void unbind() {
    MaterialListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is dropped before the fields are cleared, so a repeated unbind reaches the throw
    // above.
    this.target = null;

    target.ivImg = null;
    target.tvName = null;
    target.tvAttr = null;
    target.tvContent = null;
    target.ivHadOut = null;
  }
}
