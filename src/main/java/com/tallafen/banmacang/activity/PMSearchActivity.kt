/*
 * Search screen that hands the chosen term back to its caller instead of showing results: typing a
 * query or tapping a history entry both end in setResultOk, hot searches are turned off, and
 * history is read from preferences under dataSpKey.
 */
package com.tallafen.banmacang.activity

import android.app.Activity
import android.content.Intent
import com.tallafen.banmacang.utils.SharePreferencesUtil
import com.tallafen.banmacang.widget.search.SearchManagerListener

class PMSearchActivity : SearchManagerActivity<Any>(), SearchManagerListener {
    override fun isHotShow(): Boolean {
        return false
    }

    override fun initSearchData() {

    }

    override fun getListener(): SearchManagerListener {
        return this
    }

    override fun onHistorySearch(historySearch: String?) {
        setResultOk(historySearch)
    }

    override fun getHistoryList(): MutableList<String> {
        return SharePreferencesUtil.getValue(this,dataSpKey)
    }

    override fun onEditSearch(editStr: String?) {
        setResultOk(editStr)
    }

    override fun onHotSearch(hotStr: String?) {
    }

    /**
     * Puts the term, possibly null, under SEARCH_KEY, sets RESULT_OK and closes the screen.
     */
    fun setResultOk(editStr: String?){
        val intent = Intent()
        intent.putExtra("SEARCH_KEY",editStr)
        setResult(Activity.RESULT_OK,intent)
        finish()
    }

}
