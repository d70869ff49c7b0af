/*
 * Binds the reason list field and the determine button of a RefundCauseBottomSheetDialog,
 * searching either its window's decor view or a given root. The button's clicks go through a
 * debouncing listener to the dialog's no-argument onViewClicked. unbind clears the list field,
 * detaches the button listener and drops both references, and it throws if called a second time.
 */
package com.tallafen.banmacang.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallafen.banmacang.R;

public class RefundCauseBottomSheetDialog_ViewBinding implements Unbinder {
  private RefundCauseBottomSheetDialog target;

  /**
   * Held only so unbind can remove the click listener set on this view.
   */
  private View tvDialogRefundDetermine;

  public RefundCauseBottomSheetDialog_ViewBinding(RefundCauseBottomSheetDialog target) {
    // Only the decor view is searched, so the dialog's content must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public RefundCauseBottomSheetDialog_ViewBinding(final RefundCauseBottomSheetDialog target,
      View source) {
    this.target = target;

    View view;
    // The typed lookup throws if the id is missing or the view is not a RecyclerView.
    target.rvDialogRefundCause = Utils.findRequiredViewAsType(source, R.id.rv_dialog_refund_cause, "field 'rvDialogRefundCause'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_dialog_refund_determine, "method 'onViewClicked'");
    tvDialogRefundDetermine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local before nulling the field, so the list field can still be cleared
    // afterwards.
    RefundCauseBottomSheetDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDialogRefundCause = null;

    tvDialogRefundDetermine.setOnClickListener(null);
    tvDialogRefundDetermine = null;
  }
}
