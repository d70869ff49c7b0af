/*
 * A search screen that returns the chosen text to its caller. Tapping a history entry and
 * submitting typed text both go through setResultOk, which sends the text back as the "SEARCH_KEY"
 * extra with RESULT_OK and closes the screen. Hot searches are turned off, and history is read
 * from shared preferences under dataSpKey.
 */
package com.tallafen.banmacang.activity

import android.app.Activity
import android.content.Intent

import com.tallafen.banmacang.utils.SharePreferencesUtil
import com.tallafen.banmacang.widget.search.SearchManagerListener

class MyTaskSearchActivity : SearchManagerActivity<Any>(), SearchManagerListener {

    override fun initSearchData() {

    }

    override fun onHistorySearch(historySearch: String?) {
        setResultOk(historySearch)
    }

    override fun onEditSearch(editStr: String?) {
        setResultOk(editStr)
    }

    override fun onHotSearch(hotStr: String?) {

    }

    override fun isHotShow(): Boolean {
        return false
    }

    override fun getHistoryList(): MutableList<String> {
        return SharePreferencesUtil.getValue(this@MyTaskSearchActivity, dataSpKey)
    }

    override fun getListener(): SearchManagerListener {
        return this
    }

    /**
     * A null string is still put into the extra as it is.
     */
    fun setResultOk(editStr: String?) {
        val intent = Intent()
        intent.putExtra("SEARCH_KEY", editStr)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
