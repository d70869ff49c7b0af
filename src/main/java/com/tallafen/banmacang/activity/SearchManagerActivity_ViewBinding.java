/*
 * Connects the base search screen's views to its layout and sends taps on the search button and
 * the delete icon to onViewClicked. The constructor looks up each required view by id and assigns
 * it to a field. It attaches debounced click listeners to the two clickable views and keeps them
 * so unbind can remove those listeners. Views are looked up through the base class type, so every
 * subclass uses this one binding. unbind clears the fields and listeners and may run only once.
 */
package com.tallafen.banmacang.activity;

import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallafen.banmacang.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchManagerActivity_ViewBinding implements Unbinder {
  private SearchManagerActivity target;

  private View tvSearchBtnClick;
  private View ivDeleteClick;

  public SearchManagerActivity_ViewBinding(SearchManagerActivity target) {
    // Uses the activity's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public SearchManagerActivity_ViewBinding(final SearchManagerActivity target, View source) {
    this.target = target;

    // ButterKnife throws at bind time if a required view is missing or has the wrong type, and the
    // quoted text names the field.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    View searchBtnView;
    searchBtnView = Utils.findRequiredView(source, R.id.tv_search_btn, "field 'tvSearchBtn' and method 'onViewClicked'");
    target.tvSearchBtn = Utils.castView(searchBtnView, R.id.tv_search_btn, "field 'tvSearchBtn'", TextView.class);
    tvSearchBtnClick = searchBtnView;
    searchBtnView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The history-delete text view is stored as a field only; it gets no click listener.
    target.tvHistoryDelete = Utils.findRequiredViewAsType(source, R.id.tv_history_delete, "field 'tvHistoryDelete'", TextView.class);
    target.tagFlowSearchHistory = Utils.findRequiredViewAsType(source, R.id.tag_flow_search_history, "field 'tagFlowSearchHistory'", TagFlowLayout.class);
    // The stub is bound before inflation; initHotView later inflates it and finds the hot tag
    // layout inside.
    target.vsSearchHotLayout = Utils.findRequiredViewAsType(source, R.id.vs_search_hot_layout, "field 'vsSearchHotLayout'", ViewStub.class);
    View deleteView;
    // The delete icon has a click handler but no field, so it is kept only in ivDeleteClick for
    // unbinding.
    deleteView = Utils.findRequiredView(source, R.id.iv_delete, "method 'onViewClicked'");
    ivDeleteClick = deleteView;
    deleteView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SearchManagerActivity target = this.target;
    // A second unbind throws here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvSearchBtn = null;
    target.tvHistoryDelete = null;
    target.tagFlowSearchHistory = null;
    target.vsSearchHotLayout = null;

    // Detaching the listeners releases the anonymous classes that hold the activity.
    tvSearchBtnClick.setOnClickListener(null);
    tvSearchBtnClick = null;
    ivDeleteClick.setOnClickListener(null);
    ivDeleteClick = null;
  }
}
