/*
 * Binds the dialog's annotated fields and its click method to views found under a source view. The
 * constructor finds each required view by id, casts it to TextView and stores it in the dialog.
 * For the three buttons it also attaches a debouncing click listener that forwards the clicked
 * view to onViewClicked. unbind undoes all of this: it clears the dialog's fields, detaches the
 * listeners and drops its own references. A second call to unbind throws.
 */
package com.tallafen.banmacang.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallafen.banmacang.R;

public class InviteFriendBottomSheetDialog_ViewBinding implements Unbinder {
  private InviteFriendBottomSheetDialog target;

  /**
   * These references are kept so that unbind can still detach the listeners after the dialog's
   * fields have been nulled.
   */
  private View viewFriendSave;

  private View viewFriendLink;

  private View viewFriendCancel;

  public InviteFriendBottomSheetDialog_ViewBinding(InviteFriendBottomSheetDialog target) {
    // Uses the window's decor view as the search root, so the dialog's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public InviteFriendBottomSheetDialog_ViewBinding(final InviteFriendBottomSheetDialog target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The description string names the field and
    // method that need it and is used in that error.
    view = Utils.findRequiredView(source, R.id.tv_friend_save, "field 'tvFriendSave' and method 'onViewClicked'");
    target.tvFriendSave = Utils.castView(view, R.id.tv_friend_save, "field 'tvFriendSave'", TextView.class);
    viewFriendSave = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeat clicks before calling doClick,
    // which forwards the tap to the dialog's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_friend_link, "field 'tvFriendLink' and method 'onViewClicked'");
    target.tvFriendLink = Utils.castView(view, R.id.tv_friend_link, "field 'tvFriendLink'", TextView.class);
    viewFriendLink = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_friend_cancel, "field 'tvFriendCancel' and method 'onViewClicked'");
    target.tvFriendCancel = Utils.castView(view, R.id.tv_friend_cancel, "field 'tvFriendCancel'", TextView.class);
    viewFriendCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The title has no click handler, so it is only looked up and cast and is not tracked for
    // unbind.
    target.tvFriendTitle = Utils.findRequiredViewAsType(source, R.id.tv_friend_title, "field 'tvFriendTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    InviteFriendBottomSheetDialog target = this.target;
    // target doubles as the bound flag, so the second call fails here before touching any views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFriendSave = null;
    target.tvFriendLink = null;
    target.tvFriendCancel = null;
    target.tvFriendTitle = null;

    // Removing the listeners frees the anonymous classes that hold the final target reference.
    viewFriendSave.setOnClickListener(null);
    viewFriendSave = null;
    viewFriendLink.setOnClickListener(null);
    viewFriendLink = null;
    viewFriendCancel.setOnClickListener(null);
    viewFriendCancel = null;
  }
}
