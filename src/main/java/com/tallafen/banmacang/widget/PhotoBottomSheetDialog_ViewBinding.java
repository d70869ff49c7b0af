/*
 * Finds the camera, gallery and cancel views by id and keeps a reference to each. Their clicks are
 * routed to the dialog's onViewClicked together with the clicked view, so the dialog's switch can
 * tell them apart. Clicks pass through DebouncingOnClickListener, which drops a click that arrives
 * before an earlier one has finished being handled. unbind removes the three listeners and clears
 * the references.
 */
package com.tallafen.banmacang.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallafen.banmacang.R;

public class PhotoBottomSheetDialog_ViewBinding implements Unbinder {
  private PhotoBottomSheetDialog target;

  /**
   * Kept only so unbind can detach the listener later; the dialog itself has no field for this
   * view.
   */
  private View tvCamera;

  private View tvPhoto;

  private View tvCancle;

  public PhotoBottomSheetDialog_ViewBinding(PhotoBottomSheetDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhotoBottomSheetDialog_ViewBinding(final PhotoBottomSheetDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the message names the
    // method that needed the view.
    view = Utils.findRequiredView(source, R.id.tv_camera, "method 'onViewClicked'");
    tvCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_photo, "method 'onViewClicked'");
    tvPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'onViewClicked'");
    tvCancle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Calling unbind twice throws, since target is nulled here on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvCamera.setOnClickListener(null);
    tvCamera = null;
    tvPhoto.setOnClickListener(null);
    tvPhoto = null;
    tvCancle.setOnClickListener(null);
    tvCancle = null;
  }
}
