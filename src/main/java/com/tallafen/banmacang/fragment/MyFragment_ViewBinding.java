/*
 * Binds MyFragment's view fields by id. Clicks on the name text, the name arrow and the scan
 * background all go to MyFragment.click through debouncing listeners. The three clickable views
 * are kept in fields so unbind can remove their listeners after it clears the fragment's fields.
 * unbind may run only once.
 */
package com.tallafen.banmacang.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallafen.banmacang.R;
import com.tallafen.banmacang.widget.CircleImageView;

public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  /**
   * Kept so unbind can remove this view's listener, along with the two holders below.
   */
  private View tvPersonNameView;

  private View viewScanBgView;

  private View ivPersonNameRightView;

  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    View view;
    // One lookup serves both the tvPersonName field, after a TextView cast check, and the click
    // binding.
    view = Utils.findRequiredView(source, R.id.tv_person_name, "field 'tvPersonName' and method 'click'");
    target.tvPersonName = Utils.castView(view, R.id.tv_person_name, "field 'tvPersonName'", TextView.class);
    tvPersonNameView = view;
    // Each listener passes the clicked view, so click can switch on its id;
    // DebouncingOnClickListener holds back rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvMyLabel = Utils.findRequiredViewAsType(source, R.id.tv_my_label, "field 'tvMyLabel'", TextView.class);
    target.tvServiceName = Utils.findRequiredViewAsType(source, R.id.tv_service_name, "field 'tvServiceName'", TextView.class);
    target.tvScanBtn = Utils.findRequiredViewAsType(source, R.id.tv_scan_btn, "field 'tvScanBtn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_scan_bg, "field 'viewScanBg' and method 'click'");
    target.viewScanBg = view;
    viewScanBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // This id is bound only to the method, so the fragment has no field for it and the view lives
    // only in ivPersonNameRightView.
    view = Utils.findRequiredView(source, R.id.iv_person_name_right, "method 'click'");
    ivPersonNameRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyFragment target = this.target;
    // target is null after the first unbind, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvPersonName = null;
    target.rvList = null;
    target.tvMyLabel = null;
    target.tvServiceName = null;
    target.tvScanBtn = null;
    target.viewScanBg = null;

    // The anonymous listeners capture target, so they are removed to drop that reference from the
    // views.
    tvPersonNameView.setOnClickListener(null);
    tvPersonNameView = null;
    viewScanBgView.setOnClickListener(null);
    viewScanBgView = null;
    ivPersonNameRightView.setOnClickListener(null);
    ivPersonNameRightView = null;
  }
}
