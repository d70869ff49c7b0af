/*
 * Hooks the cancel and delete views of CustomDeleteWarningDialog to onViewClicked through
 * debouncing click listeners. It keeps both views so unbind() can detach them. No fields of the
 * dialog are assigned.
 */
package com.tallafen.banmacang.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallafen.banmacang.R;

public class CustomDeleteWarningDialog_ViewBinding implements Unbinder {
  private CustomDeleteWarningDialog target;

  private View view2131363731;

  private View view2131364641;

  public CustomDeleteWarningDialog_ViewBinding(CustomDeleteWarningDialog target) {
    // Binds against the window's decor view, which must already contain both button views or the
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public CustomDeleteWarningDialog_ViewBinding(final CustomDeleteWarningDialog target,
      View source) {
    this.target = target;

    View view;
    // The lookup throws when the id is absent from the source view, and the message names
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_dialog_delete_new_cancel, "method 'onViewClicked'");
    view2131363731 = view;
    // Debouncing ignores a second tap that arrives before the first is handled, so a quick double
    // tap does not fire onDeleteClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dialog_delete_new_delete, "method 'onViewClicked'");
    view2131364641 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CustomDeleteWarningDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated unbind() throws IllegalStateException.
    this.target = null;

    view2131363731.setOnClickListener(null);
    view2131363731 = null;
    view2131364641.setOnClickListener(null);
    view2131364641 = null;
  }
}
