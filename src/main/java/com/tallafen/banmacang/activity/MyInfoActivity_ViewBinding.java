/*
 * Connects MyInfoActivity to its layout. It looks up each annotated view into the activity's
 * fields and routes clicks on the head row, the gender row and the save button to click(View).
 * unbind reverses this and can succeed only once.
 */
package com.tallafen.banmacang.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallafen.banmacang.R;

public class MyInfoActivity_ViewBinding implements Unbinder {
  private MyInfoActivity target;

  private View rlHeadClick;
  private View infoSexClick;
  private View saveClick;

  public MyInfoActivity_ViewBinding(MyInfoActivity target) {
    // With no explicit root, lookups search the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MyInfoActivity_ViewBinding(final MyInfoActivity target, View source) {
    this.target = target;

    View view;
    // The description text names the field or method in the error reported when a required view is
    // absent from the layout.
    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_head_img, "field 'ivHeadImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_head, "field 'rlHead' and method 'click'");
    target.rlHead = Utils.castView(view, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    rlHeadClick = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", TextView.class);
    target.rlName = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_info_sex, "field 'tvSex'", TextView.class);
    // The gender row is bound only for clicks and has no field.
    view = Utils.findRequiredView(source, R.id.rl_info_sex, "method 'click'");
    infoSexClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_info_save, "method 'click'");
    saveClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyInfoActivity target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and removing the listeners drops the references from the views back to
    // the activity.
    target.ivHeadImg = null;
    target.rlHead = null;
    target.etName = null;
    target.rlName = null;
    target.tvSex = null;

    rlHeadClick.setOnClickListener(null);
    rlHeadClick = null;
    infoSexClick.setOnClickListener(null);
    infoSexClick = null;
    saveClick.setOnClickListener(null);
    saveClick = null;
  }
}
