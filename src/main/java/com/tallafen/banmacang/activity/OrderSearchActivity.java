/*
 * Order search screen built on SearchManagerActivity: each hook it supplies returns null or false
 * or has an empty body, so it adds no history list, listener, hot-search display, view setup or
 * data loading of its own.
 */
package com.tallafen.banmacang.activity;

import com.tallafen.banmacang.contract.OrderSearchContract;
import com.tallafen.banmacang.widget.search.SearchManagerListener;

import java.util.List;

public class OrderSearchActivity extends SearchManagerActivity<OrderSearchContract.OrderSearchPresenter> implements OrderSearchContract.OrderSearchView<OrderSearchContract.OrderSearchPresenter> {
    @Override
    List<String> getHistoryList() {
        return null;
    }

    @Override
    SearchManagerListener getListener() {
        return null;
    }

    @Override
    void initSearchData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
    }

    @Override
    boolean isHotShow() {
        return false;
    }
}
