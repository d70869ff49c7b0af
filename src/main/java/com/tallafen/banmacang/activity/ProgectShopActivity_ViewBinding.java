/*
 * Butter Knife view binding for the scheme shop screen. The constructor finds each required view
 * by id, stores it in the activity's bound field and routes taps on the color and style rows to
 * click. unbind undoes all of this. Any missing or wrongly typed view makes the lookup throw, so
 * binding must happen after the layout is set.
 */
package com.tallafen.banmacang.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallafen.banmacang.R;
import com.tallafen.banmacang.widget.refreshload.SpringView;

public class ProgectShopActivity_ViewBinding implements Unbinder {
  private ProgectShopActivity target;

  private View rlColorView;
  private View rlStyleView;

  /**
   * Binds against the window's decor view, which holds the whole content layout.
   */
  public ProgectShopActivity_ViewBinding(ProgectShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProgectShopActivity_ViewBinding(final ProgectShopActivity target, View source) {
    this.target = target;

    View view;
    target.rlProjectRoot = Utils.findRequiredViewAsType(source, R.id.rl_project_root, "field 'rlProjectRoot'", RelativeLayout.class);
    target.ivColor = Utils.findRequiredViewAsType(source, R.id.iv_color, "field 'ivColor'", ImageView.class);
    target.tvColor = Utils.findRequiredViewAsType(source, R.id.tv_color, "field 'tvColor'", TextView.class);
    // This id comes from the R class of a different package than the other ids.
    target.tvEmpty = Utils.findRequiredViewAsType(source, com.tallafen.picture.R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    // The same lookup serves both the field and the click listener, which is why the message names
    // both.
    view = Utils.findRequiredView(source, R.id.rl_color, "field 'rlColor' and method 'click'");
    target.rlColor = Utils.castView(view, R.id.rl_color, "field 'rlColor'", LinearLayout.class);
    rlColorView = view;
    // The debouncing listener drops a second tap that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.ivStyle = Utils.findRequiredViewAsType(source, R.id.iv_style, "field 'ivStyle'", ImageView.class);
    target.tvStyle = Utils.findRequiredViewAsType(source, R.id.tv_style, "field 'tvStyle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_style, "field 'rlStyle' and method 'click'");
    target.rlStyle = Utils.castView(view, R.id.rl_style, "field 'rlStyle'", LinearLayout.class);
    rlStyleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.llSort = Utils.findRequiredViewAsType(source, R.id.ll_sort, "field 'llSort'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", SpringView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProgectShopActivity target = this.target;
    // A second call to unbind throws instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlProjectRoot = null;
    target.ivColor = null;
    target.tvColor = null;
    target.tvEmpty = null;
    target.rlColor = null;
    target.ivStyle = null;
    target.tvStyle = null;
    target.rlStyle = null;
    target.llSort = null;
    target.rvList = null;
    target.sv = null;
    target.llEmpty = null;

    // Removing the listeners stops the views from keeping the anonymous listeners, which reference
    // the activity.
    rlColorView.setOnClickListener(null);
    rlColorView = null;
    rlStyleView.setOnClickListener(null);
    rlStyleView = null;
  }
}
