/*
 * Binds MaterialActivity's view fields and click handlers to views found under a root view, and
 * undoes both in unbind. The constructor looks up each id under the source view and casts it to
 * the field's declared type. It gives six views a debouncing listener, and all six forward to the
 * single materialClick method, which must tell them apart by the clicked view. Those six views are
 * kept in fields so unbind can detach their listeners after it nulls every bound field on the
 * activity. The layout must already be inflated under source, and unbind may run only once.
 */
package com.tallafen.banmacang.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.mytablayout.TabLayout;
import com.tallafen.banmacang.R;
import com.tallafen.banmacang.widget.refreshload.SpringView;

public class MaterialActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null and uses that to reject a
   * second call.
   */
  private MaterialActivity target;

  /**
   * Kept only so unbind can remove the brand selector's click listener. The other five *ClickView
   * fields serve the same purpose for their own views.
   */
  private View brandClickView;

  private View titleLeftClickView;

  private View titleRightImageClickView;

  private View searchClickView;

  private View sortClickView;

  private View shopCarClickView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's window can be
   * found. The activity must have set its content view before this runs.
   */
  public MaterialActivity_ViewBinding(MaterialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws an exception naming the field when the id is missing from source
   * or the view has another type. A layout change that drops or retypes one of these ids therefore
   * breaks construction instead of leaving a null field.
   */
  public MaterialActivity_ViewBinding(final MaterialActivity target, View source) {
    this.target = target;

    View view;
    // tv_title is resolved through the com.rxandroid.frame.mymap R class rather than the app's own
    // R class.
    target.tvTitle = Utils.findRequiredViewAsType(source, com.rxandroid.frame.mymap.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBrandSelect = Utils.findRequiredViewAsType(source, R.id.tv_brand_select, "field 'tvBrandSelect'", TextView.class);
    // For a clickable view, the view is looked up once, cast into the activity's field, and the
    // same reference is stored for later listener removal. The description string names both the
    // field and the method so a failed lookup reports both.
    view = Utils.findRequiredView(source, R.id.ll_brand_select, "field 'llBrand' and method 'materialClick'");
    target.llBrand = Utils.castView(view, R.id.ll_brand_select, "field 'llBrand'", LinearLayout.class);
    brandClickView = view;
    // Debouncing drops a click that arrives before the previous click's re-enable has run on the
    // main thread, so a fast double tap calls materialClick once. Every clickable view here routes
    // to that same method, passing the clicked view as the argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.materialClick(clicked);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.ivTitleLeft = Utils.findRequiredViewAsType(source, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_title_left, "field 'llTitleLeft' and method 'materialClick'");
    target.llTitleLeft = Utils.castView(view, R.id.ll_title_left, "field 'llTitleLeft'", LinearLayout.class);
    titleLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.materialClick(clicked);
      }
    });
    target.ivTitleLeftImage = Utils.findRequiredViewAsType(source, R.id.iv_title_left_image, "field 'ivTitleLeftImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_title_right_image, "field 'llTitleRightImage' and method 'materialClick'");
    target.llTitleRightImage = Utils.castView(view, R.id.ll_title_right_image, "field 'llTitleRightImage'", LinearLayout.class);
    titleRightImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.materialClick(clicked);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'materialClick'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.materialClick(clicked);
      }
    });
    target.rvRight = Utils.findRequiredViewAsType(source, R.id.rv_right, "field 'rvRight'", RecyclerView.class);
    target.rvLeft = Utils.findRequiredViewAsType(source, R.id.rv_left, "field 'rvLeft'", RecyclerView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.ivSortDown = Utils.findRequiredViewAsType(source, R.id.iv_sort_down, "field 'ivSortDown'", ImageView.class);
    target.tvTopBrandSelect = Utils.findRequiredViewAsType(source, R.id.tv_top_brand_select, "field 'tvTopBrandSelect'", TextView.class);
    target.ivTopSortDown = Utils.findRequiredViewAsType(source, R.id.iv_top_sort_down, "field 'ivTopSortDown'", ImageView.class);
    target.llTopSort = Utils.findRequiredViewAsType(source, R.id.rl_top_sort, "field 'llTopSort'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_sort, "field 'rlSort' and method 'materialClick'");
    target.rlSort = Utils.castView(view, R.id.rl_sort, "field 'rlSort'", LinearLayout.class);
    sortClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.materialClick(clicked);
      }
    });
    target.llSortBottom = Utils.findRequiredViewAsType(source, R.id.ll_sort_bottom, "field 'llSortBottom'", LinearLayout.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", SpringView.class);
    view = Utils.findRequiredView(source, R.id.iv_shop_car, "field 'ivShopCar' and method 'materialClick'");
    target.ivShopCar = Utils.castView(view, R.id.iv_shop_car, "field 'ivShopCar'", ImageView.class);
    shopCarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.materialClick(clicked);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
    // tv_empty is taken from the com.tallafen.picture R class.
    target.tvEmpty = Utils.findRequiredViewAsType(source, com.tallafen.picture.R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", LinearLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tabBottom = Utils.findRequiredViewAsType(source, R.id.tablayout_bottom, "field 'tabBottom'", TabLayout.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
  }

  /**
   * Clears target before anything else, so calling unbind again throws instead of nulling the
   * fields twice. After this, the activity's view fields are null and must not be used.
   */
  @Override
  public void unbind() {
    MaterialActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvBrandSelect = null;
    target.llBrand = null;
    target.rvList = null;
    target.ivTitleLeft = null;
    target.ivBg = null;
    target.llTitleLeft = null;
    target.ivTitleLeftImage = null;
    target.llTitleRightImage = null;
    target.rlTitle = null;
    target.nestedScrollView = null;
    target.llSearch = null;
    target.rvRight = null;
    target.rvLeft = null;
    target.drawerLayout = null;
    target.ivSortDown = null;
    target.tvTopBrandSelect = null;
    target.ivTopSortDown = null;
    target.llTopSort = null;
    target.rlSort = null;
    target.llSortBottom = null;
    target.sv = null;
    target.ivShopCar = null;
    target.tabLayout = null;
    target.tvEmpty = null;
    target.rlEmpty = null;
    target.tvNum = null;
    target.tabBottom = null;
    target.tvSearch = null;

    // Removing the listeners drops the anonymous classes that capture target, so these views no
    // longer reference the activity.
    brandClickView.setOnClickListener(null);
    brandClickView = null;
    titleLeftClickView.setOnClickListener(null);
    titleLeftClickView = null;
    titleRightImageClickView.setOnClickListener(null);
    titleRightImageClickView = null;
    searchClickView.setOnClickListener(null);
    searchClickView = null;
    sortClickView.setOnClickListener(null);
    sortClickView = null;
    shopCarClickView.setOnClickListener(null);
    shopCarClickView = null;
  }
}
