/*
 * Looks up the title, cancel and list views by id under the dialog's window or a given root view,
 * and stores them in the dialog's package-visible fields. unbind clears those fields and the
 * stored target so the dialog's views can be released.
 */
package com.tallafen.banmacang.widget;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rxandroid.frame.mymap.R;

public class PhoneListDialog_ViewBinding implements Unbinder {
  private PhoneListDialog target;

  public PhoneListDialog_ViewBinding(PhoneListDialog target) {
    // Searches the window's decor view, so the dialog's content must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public PhoneListDialog_ViewBinding(PhoneListDialog target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, com.tallafen.banmacang.R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, com.tallafen.banmacang.R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local before nulling the field, so the view fields can still be cleared
    // afterwards.
    PhoneListDialog target = this.target;
    // A second unbind throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCancel = null;
    target.rvList = null;
  }
}
