/*
 * Search screen that hands the chosen text back to its caller: typed searches and history taps
 * both end in setResultOk, which returns RESULT_OK with the text under "SEARCH_KEY" and closes the
 * screen. Hot searches are switched off, and the history entries come from shared preferences
 * under the key that getDataSpKey gives.
 */
package com.tallafen.banmacang.activity;

import android.content.Context;
import android.content.Intent;

import com.tallafen.banmacang.contract.SearchManagerContract;
import com.tallafen.banmacang.utils.SharePreferencesUtil;
import com.tallafen.banmacang.widget.search.SearchManagerListener;

import java.util.List;

public class CustomerManagerSearchActivity extends SearchManagerActivity<SearchManagerContract.SearchManagerPresenter> implements SearchManagerContract.SearchManagerView<SearchManagerContract.SearchManagerPresenter>, SearchManagerListener {

    /**
     * Only builds the Intent; the caller must start it for a result in order to read SEARCH_KEY
     * back.
     */
    public static Intent intentActivity(Context activity) {
        return new Intent(activity,CustomerManagerSearchActivity.class);
    }

    @Override
    boolean isHotShow() {
        return false;
    }

    @Override
    void initSearchData() {

    }

    @Override
    List<String> getHistoryList() {
        return SharePreferencesUtil.getValue(this, getDataSpKey());
    }

    @Override
    SearchManagerListener getListener() {
        return this;
    }

    @Override
    public void onHotSearch(String text) {

    }

    @Override
    public void onEditSearch(String text) {
        setResultOk(text);
    }

    @Override
    public void onHistorySearch(String text) {
        setResultOk(text);
    }
    public void setResultOk(String key){
        Intent intent = new Intent();
        intent.putExtra("SEARCH_KEY",key);
        setResult(RESULT_OK,intent);
        finish();
    }
}
