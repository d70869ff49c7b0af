/*
 * Provides a search screen that returns the chosen keyword to the caller and closes. Both typed
 * and history searches go through setResultOk, which puts the keyword under SEARCH_KEY with
 * RESULT_OK. History is read from shared preferences by dataSpKey, and hot searches are hidden and
 * ignored.
 */
package com.tallafen.banmacang.activity

import android.app.Activity
import android.content.Intent
import com.tallafen.banmacang.utils.SharePreferencesUtil
import com.tallafen.banmacang.widget.search.SearchManagerListener

class ShareCusSearchActivity : SearchManagerActivity<Any>(), SearchManagerListener {

    override fun initSearchData() {}

    override fun getHistoryList(): MutableList<String> = SharePreferencesUtil.getValue(this, dataSpKey)

    override fun isHotShow(): Boolean = false

    override fun getListener(): SearchManagerListener? = this

    override fun onHotSearch(hotStr: String?) {}

    override fun onEditSearch(editStr: String?) {
        setResultOk(editStr)
    }

    override fun onHistorySearch(historySearch: String?) {
        setResultOk(historySearch)
    }

    /**
     * The extra key must match the one ShareCusActivity reads.
     */
    fun setResultOk(editStr: String?) {
        val intent = Intent()
        intent.putExtra("SEARCH_KEY", editStr)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
