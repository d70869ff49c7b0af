/*
 * Search screen that hands the chosen keyword back to its caller: a history entry or typed text
 * both go through setResultOk. That method returns RESULT_OK with the text under "SEARCH_KEY" and
 * closes the screen. Hot searches are hidden and ignored.
 */
package com.tallafen.banmacang.activity

import android.app.Activity
import android.content.Intent
import com.tallafen.banmacang.utils.SharePreferencesUtil
import com.tallafen.banmacang.widget.search.SearchManagerListener

class CusSeaSearchActivity : SearchManagerActivity<Any>(), SearchManagerListener {

    override fun getListener(): SearchManagerListener = this
    override fun initSearchData() {}
    override fun isHotShow(): Boolean = false
    override fun onHistorySearch(historySearch: String?) {
        setResultOk(historySearch)
    }

    override fun onHotSearch(hotStr: String?) {}
    /**
     * History is read from preferences under the inherited dataSpKey.
     */
    override fun getHistoryList(): MutableList<String> =
        SharePreferencesUtil.getValue(this, dataSpKey)

    override fun onEditSearch(editStr: String?) {
        setResultOk(editStr)
    }

    fun setResultOk(editStr: String?) {
        val intent = Intent()
        intent.putExtra("SEARCH_KEY", editStr)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
