/*
 * Finds the single tvContent TextView of a MaterialRightAdapter.ViewHolder in the row view and
 * stores it on the holder. The lookup throws if that view is absent or of another type. unbind
 * clears the field and throws on a second call, because target is already null by then.
 */
package com.tallafen.banmacang.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallafen.picture.R;

/**
 * R here is imported from com.tallafen.picture, so tv_content resolves against that module's ids.
 */
public class MaterialRightAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MaterialRightAdapter.ViewHolder target;

  public MaterialRightAdapter$ViewHolder_ViewBinding(MaterialRightAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    MaterialRightAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field makes any later unbind fail at the check above.
    this.target = null;

    target.tvContent = null;
  }
}
