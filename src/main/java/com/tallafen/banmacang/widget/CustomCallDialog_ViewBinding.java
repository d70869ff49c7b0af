/*
 * Connects CustomCallDialog to its layout. It fills dialogCallNumber from the source view. Clicks
 * on the cancel and finish views go to onViewClicked through debouncing listeners. Both click
 * views are held in fields so unbind() can remove their listeners.
 */
package com.tallafen.banmacang.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallafen.banmacang.R;

public class CustomCallDialog_ViewBinding implements Unbinder {
  private CustomCallDialog target;

  private View view2131362138;

  private View view2131362139;

  public CustomCallDialog_ViewBinding(CustomCallDialog target) {
    // Looks views up in the dialog window's decor view, so the layout must be in place before this
    // constructor runs. A missing required view makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  public CustomCallDialog_ViewBinding(final CustomCallDialog target, View source) {
    this.target = target;

    View view;
    target.dialogCallNumber = Utils.findRequiredViewAsType(source, R.id.dialog_call_number, "field 'dialogCallNumber'", TextView.class);
    // Cancel and finish are click targets only, not fields, so they are found without a cast.
    view = Utils.findRequiredView(source, R.id.dialog_call_cancel, "method 'onViewClicked'");
    view2131362138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_call_finish, "method 'onViewClicked'");
    view2131362139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CustomCallDialog target = this.target;
    // target is null after the first unbind(), so a repeated call throws IllegalStateException
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogCallNumber = null;

    // Clearing the listeners drops the views' references to the dialog.
    view2131362138.setOnClickListener(null);
    view2131362138 = null;
    view2131362139.setOnClickListener(null);
    view2131362139 = null;
  }
}
