/*
 * Binds MyCollectActivity's annotated fields and its click method to the layout. Each view is
 * looked up by id, cast and assigned, and five views get a debouncing listener that forwards to
 * click. Those five views are also kept in their own fields so unbind can detach the listeners
 * after clearing the activity's fields. unbind throws if it is called a second time on the same
 * instance.
 */
package com.tallafen.banmacang.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.mytablayout.TabLayout;
import com.tallafen.banmacang.R;

public class MyCollectActivity_ViewBinding implements Unbinder {
  private MyCollectActivity target;

  private View llTitleLeftView;
  private View llTitleRightView;
  private View ivAllSelectView;
  private View tvCancelView;
  private View tvCancelCollectView;

  public MyCollectActivity_ViewBinding(MyCollectActivity target) {
    // With no explicit root, the lookup starts at the window's decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  public MyCollectActivity_ViewBinding(final MyCollectActivity target, View source) {
    this.target = target;

    View view;
    target.ivTitleLeft = Utils.findRequiredViewAsType(source, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
    // Views that are both fields and click targets are looked up once, cast for the field and kept
    // here for unbind.
    view = Utils.findRequiredView(source, R.id.ll_title_left, "field 'llTitleLeft' and method 'click'");
    target.llTitleLeft = Utils.castView(view, R.id.ll_title_left, "field 'llTitleLeft'", LinearLayout.class);
    llTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    // These required lookups fail when an id is missing or has another type, so the layout must
    // contain every one of these views.
    target.tabBar = Utils.findRequiredViewAsType(source, R.id.tabBar, "field 'tabBar'", TabLayout.class);
    target.llTitleText = Utils.findRequiredViewAsType(source, R.id.ll_title_text, "field 'llTitleText'", RelativeLayout.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_title_right, "field 'llTitleRight' and method 'click'");
    target.llTitleRight = Utils.castView(view, R.id.ll_title_right, "field 'llTitleRight'", LinearLayout.class);
    llTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_all_select, "field 'ivAllSelect' and method 'click'");
    target.ivAllSelect = Utils.castView(view, R.id.iv_all_select, "field 'ivAllSelect'", ImageView.class);
    ivAllSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'click'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // tv_cancel_collect has no field in the activity; it is looked up only to attach the click
    // listener, which leads into doSelect through click.
    view = Utils.findRequiredView(source, R.id.tv_cancel_collect, "method 'click'");
    tvCancelCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MyCollectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a second unbind fail at the check above instead
    // of touching cleared fields.
    this.target = null;

    target.ivTitleLeft = null;
    target.llTitleLeft = null;
    target.tabBar = null;
    target.llTitleText = null;
    target.tvRight = null;
    target.llTitleRight = null;
    target.rlTitle = null;
    target.ivAllSelect = null;
    target.tvCancel = null;
    target.rlBottom = null;
    target.viewPager = null;

    // Removing the listeners means these views no longer reach the activity through them once
    // unbind returns.
    llTitleLeftView.setOnClickListener(null);
    llTitleLeftView = null;
    llTitleRightView.setOnClickListener(null);
    llTitleRightView = null;
    ivAllSelectView.setOnClickListener(null);
    ivAllSelectView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvCancelCollectView.setOnClickListener(null);
    tvCancelCollectView = null;
  }
}
