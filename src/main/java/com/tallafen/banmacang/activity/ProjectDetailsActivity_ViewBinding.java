/*
 * Binds ProjectDetailsActivity's view fields to the views with matching ids under a root view and
 * sends clicks on four views to its click method. Each lookup is required, so a missing id or a
 * view of another type fails at bind time. unbind reverses the work: it nulls the fields, detaches
 * the listeners and marks the binding as cleared.
 */
package com.tallafen.banmacang.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.android.mytablayout.TabLayout;
import com.tallafen.banmacang.R;

public class ProjectDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind is detected.
   */
  private ProjectDetailsActivity target;

  /**
   * The four clickable views are kept so unbind can remove their listeners.
   */
  private View llTitleLeftView;

  private View tvUseView;

  private View ivCollectView;

  private View llMaterialListLookView;

  /**
   * Uses the window's decor view as the root, so the whole activity layout is searched.
   */
  public ProjectDetailsActivity_ViewBinding(ProjectDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProjectDetailsActivity_ViewBinding(final ProjectDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the view is absent or of another type; the quoted text
    // names the field in that error.
    target.rlProjectRoot = Utils.findRequiredViewAsType(source, R.id.rl_project_root, "field 'rlProjectRoot'", RelativeLayout.class);
    target.bgaProject = Utils.findRequiredViewAsType(source, R.id.bga_project, "field 'bgaProject'", BGABanner.class);
    target.tvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tvGoodsTitle'", TextView.class);
    target.tvProjectCode = Utils.findRequiredViewAsType(source, R.id.tv_project_code, "field 'tvProjectCode'", TextView.class);
    target.tvProjectContent = Utils.findRequiredViewAsType(source, R.id.tv_project_content, "field 'tvProjectContent'", TextView.class);
    target.tvProjectIntroduceTitle = Utils.findRequiredViewAsType(source, R.id.tv_project_introduce_title, "field 'tvProjectIntroduceTitle'", TextView.class);
    target.tvProjectIntroduceComment = Utils.findRequiredViewAsType(source, R.id.tv_project_introduce_comment, "field 'tvProjectIntroduceComment'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.myscroll = Utils.findRequiredViewAsType(source, R.id.myscroll, "field 'myscroll'", NestedScrollView.class);
    target.ivTitleLeft = Utils.findRequiredViewAsType(source, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
    // Found once and then used twice: cast into the field and given the click listener.
    view = Utils.findRequiredView(source, R.id.ll_title_left, "field 'llTitleLeft' and method 'click'");
    target.llTitleLeft = Utils.castView(view, R.id.ll_title_left, "field 'llTitleLeft'", LinearLayout.class);
    llTitleLeftView = view;
    // The debouncing listener ignores a click that arrives before an earlier one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tabBar = Utils.findRequiredViewAsType(source, R.id.table_bar, "field 'tabBar'", TabLayout.class);
    target.llTitleText = Utils.findRequiredViewAsType(source, R.id.ll_title_text, "field 'llTitleText'", RelativeLayout.class);
    target.ivTitleRightImage = Utils.findRequiredViewAsType(source, R.id.iv_title_right_image, "field 'ivTitleRightImage'", ImageView.class);
    target.llTitleRightImage = Utils.findRequiredViewAsType(source, R.id.ll_title_right_image, "field 'llTitleRightImage'", LinearLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_use, "field 'tvUse' and method 'click'");
    target.tvUse = Utils.castView(view, R.id.tv_use, "field 'tvUse'", TextView.class);
    tvUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'click'");
    target.ivCollect = Utils.castView(view, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    ivCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvProjectWarning = Utils.findRequiredViewAsType(source, R.id.tv_project_warning, "field 'tvProjectWarning'", TextView.class);
    // This view gets only a click listener; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.ll_material_list_look, "method 'click'");
    llMaterialListLookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProjectDetailsActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlProjectRoot = null;
    target.bgaProject = null;
    target.tvGoodsTitle = null;
    target.tvProjectCode = null;
    target.tvProjectContent = null;
    target.tvProjectIntroduceTitle = null;
    target.tvProjectIntroduceComment = null;
    target.rvList = null;
    target.myscroll = null;
    target.ivTitleLeft = null;
    target.llTitleLeft = null;
    target.tabBar = null;
    target.llTitleText = null;
    target.ivTitleRightImage = null;
    target.llTitleRightImage = null;
    target.rlTitle = null;
    target.tvUse = null;
    target.rlBottom = null;
    target.ivCollect = null;
    target.tvProjectWarning = null;

    // Listeners are cleared before the references are dropped, so the views no longer call into
    // the activity.
    llTitleLeftView.setOnClickListener(null);
    llTitleLeftView = null;
    tvUseView.setOnClickListener(null);
    tvUseView = null;
    ivCollectView.setOnClickListener(null);
    ivCollectView = null;
    llMaterialListLookView.setOnClickListener(null);
    llMaterialListLookView = null;
  }
}
