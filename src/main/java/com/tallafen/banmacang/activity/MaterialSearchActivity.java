/*
 * Search screen that returns the chosen keyword to its caller instead of searching itself. History
 * and typed searches both end in setResultOk, which finishes the screen with RESULT_OK and the
 * keyword stored under "SEARCH_KEY". Hot searches are hidden and ignored, and history is read from
 * shared preferences under getDataSpKey.
 */
package com.tallafen.banmacang.activity;

import android.app.Activity;
import android.content.Intent;

import com.tallafen.banmacang.utils.SharePreferencesUtil;
import com.tallafen.banmacang.widget.search.SearchManagerListener;

import java.util.List;

public class MaterialSearchActivity extends SearchManagerActivity implements SearchManagerListener {

    @Override
    boolean isHotShow() {
        return false;
    }

    @Override
    SearchManagerListener getListener() {
        return this;
    }

    @Override
    void initSearchData() {
       
    }

    @Override
    List<String> getHistoryList() {
        return SharePreferencesUtil.getValue(this,getDataSpKey());
    }

    @Override
    public void onHotSearch(String keyworkds) {
    }

    @Override
    public void onHistorySearch(String keyworkds) {
        setResultOk(keyworkds);
    }

    @Override
    public void onEditSearch (String keyworkds) {
        setResultOk(keyworkds);
    }

    public void setResultOk (String keyworkds) {
        Intent intent = new Intent();
        intent.putExtra("SEARCH_KEY", keyworkds);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
