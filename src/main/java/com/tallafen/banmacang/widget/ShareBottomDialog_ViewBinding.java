/*
 * Connects the share dialog's fields to views in its layout and routes taps on the four share rows
 * to its click method. ButterKnife.bind(this, inflate) in the dialog uses the two-argument
 * constructor, with the inflated layout as source. The one-argument form searches the window's
 * decor view instead. unbind reverses the work and may run only once.
 */
package com.tallafen.banmacang.widget;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallafen.banmacang.R;

public class ShareBottomDialog_ViewBinding implements Unbinder {
  private ShareBottomDialog target;

  private View rlWechatView;

  private View rlWechatQuanView;

  private View rlQqView;

  private View rlSinaView;

  public ShareBottomDialog_ViewBinding(ShareBottomDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing from source, and castView throws if the view is not a
   * RelativeLayout. A layout change therefore fails at construction rather than leaving a null
   * field for later.
   */
  public ShareBottomDialog_ViewBinding(final ShareBottomDialog target, View source) {
    this.target = target;

    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
    View view;
    view = Utils.findRequiredView(source, R.id.rl_wechat, "field 'rlWechat' and method 'click'");
    target.rlWechat = Utils.castView(view, R.id.rl_wechat, "field 'rlWechat'", RelativeLayout.class);
    rlWechatView = view;
    // DebouncingOnClickListener drops further clicks until the main thread re-enables them, so a
    // quick double tap on a row reaches click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wechat_quan, "field 'rlWechatQuan' and method 'click'");
    target.rlWechatQuan = Utils.castView(view, R.id.rl_wechat_quan, "field 'rlWechatQuan'", RelativeLayout.class);
    rlWechatQuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_qq, "field 'rlQq' and method 'click'");
    target.rlQq = Utils.castView(view, R.id.rl_qq, "field 'rlQq'", RelativeLayout.class);
    rlQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sina, "field 'rlSina' and method 'click'");
    target.rlSina = Utils.castView(view, R.id.rl_sina, "field 'rlSina'", RelativeLayout.class);
    rlSinaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShareBottomDialog target = this.target;
    // Clearing target first makes a second unbind throw instead of touching views already
    // released. Detaching the listeners stops the rows from keeping the dialog reachable through
    // the anonymous listeners.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view1 = null;
    target.view2 = null;
    target.view3 = null;
    target.view4 = null;
    target.rlWechat = null;
    target.rlWechatQuan = null;
    target.rlQq = null;
    target.rlSina = null;

    rlWechatView.setOnClickListener(null);
    rlWechatView = null;
    rlWechatQuanView.setOnClickListener(null);
    rlWechatQuanView = null;
    rlQqView.setOnClickListener(null);
    rlQqView = null;
    rlSinaView.setOnClickListener(null);
    rlSinaView = null;
  }
}
