/*
 * Search screen that returns the chosen term to its caller as SEARCH_KEY with RESULT_OK. Typed
 * searches and taps on history entries both finish with that result, while the hot list is hidden
 * and its taps do nothing. History is read through SharePreferencesUtil under dataSpKey.
 */
package com.tallafen.banmacang.activity

import android.content.Intent
import com.tallafen.banmacang.utils.SharePreferencesUtil
import com.tallafen.banmacang.widget.search.SearchManagerListener

class GoodsManagerSearchActivity : SearchManagerActivity<Any>(), SearchManagerListener{

    override fun onHotSearch(hotStr: String?) {
    }

    override fun onEditSearch(editStr: String?) {
        setResultOk(editStr)
    }

    override fun onHistorySearch(historySearch: String?) {
        setResultOk(historySearch)
    }

    override fun getHistoryList(): MutableList<String> {
        return SharePreferencesUtil.getValue(this, dataSpKey)
    }

    override fun getListener(): SearchManagerListener? {
        return this
    }

    /**
     * Ends the screen right after setting the result, so the caller gets the term in its
     * activity-result callback.
     */
    fun setResultOk(editStr: String?){
        val intent = Intent()
        intent.putExtra("SEARCH_KEY", editStr)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun initSearchData() {
    }

    override fun isHotShow(): Boolean {
        return false
    }
}
