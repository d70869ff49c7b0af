/*
 * Looks up HomeFragment's views by id, stores them in the fragment's fields, and routes clicks on
 * eight views to the single target.click method through DebouncingOnClickListener. Each clickable
 * view is also kept in a field of its own so that unbind can detach its listener. The views for
 * tv_data_manager, tv_app_manager and iv_person_name_select are bound only for clicks and have no
 * fragment field. unbind nulls every fragment field, removes all eight listeners, and throws
 * IllegalStateException if it is called a second time.
 */
package com.tallafen.banmacang.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallafen.banmacang.R;
import com.tallafen.banmacang.widget.refreshload.SpringView;
import com.zhouwei.mzbanner.MZBannerView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private HomeFragment target;

  /**
   * The clickable views are held here only so that unbind can remove their listeners.
   */
  private View tvPersonNameView;

  private View tvHomeBmcView;

  private View tvHomeBJView;

  private View tvLeaderBoardTitleView;

  private View ivHomeMessageBtnView;

  private View tvDataManagerView;

  private View tvAppManagerView;

  private View ivPersonNameSelectView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up untyped first so the listener can be
    // attached, then cast when a fragment field needs it.
    View view;
    target.tvBusinesName = Utils.findRequiredViewAsType(source, R.id.tv_busines_name, "field 'tvBusinesName'", TextView.class);
    // The description string names both the field and the click method, for the error thrown when
    // the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_person_name, "field 'tvPersonName' and method 'click'");
    target.tvPersonName = Utils.castView(view, R.id.tv_person_name, "field 'tvPersonName'", TextView.class);
    tvPersonNameView = view;
    // ButterKnife's DebouncingOnClickListener forwards to doClick but drops a click that arrives
    // immediately after another debounced click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every clickable view calls the same click method with the clicked view, so the fragment
        // has to tell the views apart by id.
        target.click(clicked);
      }
    });
    target.ivBusinessLogo = Utils.findRequiredViewAsType(source, R.id.iv_business_logo, "field 'ivBusinessLogo'", ImageView.class);
    target.tvDataEmpty = Utils.findRequiredViewAsType(source, R.id.tv_data_empty, "field 'tvDataEmpty'", TextView.class);
    // Field and id names differ here: llOval is bound to ll_indictor and viewPager to vp_data.
    target.llOval = Utils.findRequiredViewAsType(source, R.id.ll_indictor, "field 'llOval'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_data, "field 'viewPager'", ViewPager.class);
    target.bannerVp = Utils.findRequiredViewAsType(source, R.id.banner, "field 'bannerVp'", MZBannerView.class);
    view = Utils.findRequiredView(source, R.id.tv_home_bmc, "field 'tvHomeBmc' and method 'click'");
    target.tvHomeBmc = Utils.castView(view, R.id.tv_home_bmc, "field 'tvHomeBmc'", TextView.class);
    tvHomeBmcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_bj, "field 'tvHomeBJ' and method 'click'");
    target.tvHomeBJ = Utils.castView(view, R.id.tv_home_bj, "field 'tvHomeBJ'", TextView.class);
    tvHomeBJView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_leader_board_title, "field 'tvLeaderBoardTitle' and method 'click'");
    target.tvLeaderBoardTitle = Utils.castView(view, R.id.tv_leader_board_title, "field 'tvLeaderBoardTitle'", TextView.class);
    tvLeaderBoardTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_message_btn, "field 'ivHomeMessageBtn' and method 'click'");
    target.ivHomeMessageBtn = Utils.castView(view, R.id.iv_home_message_btn, "field 'ivHomeMessageBtn'", ImageView.class);
    ivHomeMessageBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.rvAppList = Utils.findRequiredViewAsType(source, R.id.rv_app_list, "field 'rvAppList'", RecyclerView.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", SpringView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.llHomeDataSwitch = Utils.findRequiredViewAsType(source, R.id.ll_home_data_switch, "field 'llHomeDataSwitch'", LinearLayout.class);
    // These three views have a click handler but no fragment field, so only the untyped lookup is
    // done.
    view = Utils.findRequiredView(source, R.id.tv_data_manager, "method 'click'");
    tvDataManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_app_manager, "method 'click'");
    tvAppManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_person_name_select, "method 'click'");
    ivPersonNameSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are cleared first; then each click listener is removed and the
    // held view is released.
    target.tvBusinesName = null;
    target.tvPersonName = null;
    target.ivBusinessLogo = null;
    target.tvDataEmpty = null;
    target.llOval = null;
    target.viewPager = null;
    target.bannerVp = null;
    target.tvHomeBmc = null;
    target.tvHomeBJ = null;
    target.tvLeaderBoardTitle = null;
    target.ivHomeMessageBtn = null;
    target.rvAppList = null;
    target.sv = null;
    target.ivBg = null;
    target.llHomeDataSwitch = null;

    // Removing the listener stops later clicks from calling click on a fragment whose view fields
    // have already been cleared, because the listener still captures the target.
    tvPersonNameView.setOnClickListener(null);
    tvPersonNameView = null;
    tvHomeBmcView.setOnClickListener(null);
    tvHomeBmcView = null;
    tvHomeBJView.setOnClickListener(null);
    tvHomeBJView = null;
    tvLeaderBoardTitleView.setOnClickListener(null);
    tvLeaderBoardTitleView = null;
    ivHomeMessageBtnView.setOnClickListener(null);
    ivHomeMessageBtnView = null;
    tvDataManagerView.setOnClickListener(null);
    tvDataManagerView = null;
    tvAppManagerView.setOnClickListener(null);
    tvAppManagerView = null;
    ivPersonNameSelectView.setOnClickListener(null);
    ivPersonNameSelectView = null;
  }
}
