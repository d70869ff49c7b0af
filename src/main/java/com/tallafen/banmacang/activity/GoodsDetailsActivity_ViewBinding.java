/*
 * Connects GoodsDetailsActivity to its layout. Each annotated field is looked up by id in the root
 * view and cast to its type, and the left and right title containers get click listeners that
 * forward to target.click. unbind reverses this by clearing every field and detaching both
 * listeners, and it may run only once.
 */
package com.tallafen.banmacang.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.mytablayout.TabLayout;
import com.tallafen.banmacang.R;

public class GoodsDetailsActivity_ViewBinding implements Unbinder {
  private GoodsDetailsActivity target;

  /**
   * Kept so that unbind can remove the left title container's listener.
   */
  private View view7f0a04ab;

  /**
   * Kept so that unbind can remove the right title container's listener.
   */
  private View view7f0a04ae;

  public GoodsDetailsActivity_ViewBinding(GoodsDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsDetailsActivity_ViewBinding(final GoodsDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    // findRequiredView fails when the id is missing, and the message names both the field and the
    // click method for that case.
    view = Utils.findRequiredView(source, R.id.ll_title_left, "field 'llTitleLeft' and method 'click'");
    target.llTitleLeft = Utils.castView(view, R.id.ll_title_left, "field 'llTitleLeft'", LinearLayout.class);
    view7f0a04ab = view;
    // The debouncing listener filters out repeat taps that arrive before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tabBar = Utils.findRequiredViewAsType(source, R.id.tab_bar, "field 'tabBar'", TabLayout.class);
    target.llTitleText = Utils.findRequiredViewAsType(source, R.id.ll_title_text, "field 'llTitleText'", RelativeLayout.class);
    target.ivTitleRightImage = Utils.findRequiredViewAsType(source, R.id.iv_title_right_image, "field 'ivTitleRightImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_title_right_image, "field 'llTitleRightImage' and method 'click'");
    target.llTitleRightImage = Utils.castView(view, R.id.ll_title_right_image, "field 'llTitleRightImage'", LinearLayout.class);
    view7f0a04ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GoodsDetailsActivity target = this.target;
    // target is nulled straight after this check, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.ivLeft = null;
    target.llTitleLeft = null;
    target.tabBar = null;
    target.llTitleText = null;
    target.ivTitleRightImage = null;
    target.llTitleRightImage = null;
    target.rlTitle = null;

    // Both listeners are removed so the views no longer hold callbacks that point back to the
    // activity.
    view7f0a04ab.setOnClickListener(null);
    view7f0a04ab = null;
    view7f0a04ae.setOnClickListener(null);
    view7f0a04ae = null;
  }
}
