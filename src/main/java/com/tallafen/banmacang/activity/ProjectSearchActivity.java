/*
 * A search screen that hides hot searches and reads its history from shared preferences under
 * getDataSpKey. A typed or history search returns the keyword as "SEARCH_KEY" with RESULT_OK and
 * closes; hot searches and initSearchData do nothing.
 */
package com.tallafen.banmacang.activity;

import android.content.Intent;

import com.tallafen.banmacang.utils.SharePreferencesUtil;
import com.tallafen.banmacang.widget.search.SearchManagerListener;

import java.util.List;

public class ProjectSearchActivity extends SearchManagerActivity implements SearchManagerListener {
    @Override
    void initSearchData() {

    }

    @Override
    SearchManagerListener getListener() {
        return this;
    }

    @Override
    boolean isHotShow() {
        return false;
    }

    @Override
    List<String> getHistoryList() {
        return SharePreferencesUtil.getValue(this, getDataSpKey());
    }

    public void setResultOk(String s) {
        Intent intent = new Intent();
        intent.putExtra("SEARCH_KEY", s);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onHotSearch(String s) {

    }

    @Override
    public void onEditSearch(String s) {
        setResultOk(s);
    }

    @Override
    public void onHistorySearch(String s) {
        setResultOk(s);
    }
}
