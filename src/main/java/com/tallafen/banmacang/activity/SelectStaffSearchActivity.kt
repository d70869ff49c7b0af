/*
 * Search screen for picking staff, with hot searches turned off. A typed term and a tapped history
 * entry both go through setResultOk, which returns the term as "SEARCH_KEY" with RESULT_OK and
 * closes the screen.
 */
package com.tallafen.banmacang.activity

import android.content.Intent
import com.tallafen.banmacang.utils.SharePreferencesUtil
import com.tallafen.banmacang.widget.search.SearchManagerListener

/**
 *  选择员工搜索
 */
class SelectStaffSearchActivity : SearchManagerActivity<Any>(),SearchManagerListener {

    override fun initSearchData() {
    }

    override fun isHotShow(): Boolean {
        return false
    }

    override fun getListener(): SearchManagerListener {
        return this;
    }

    override fun onHotSearch(hotStr: String) {
    }

    override fun onEditSearch(editStr: String) {
        setResultOk(editStr)
    }

    override fun getHistoryList(): MutableList<String> {
        // History is read from shared preferences under the inherited dataSpKey.
        return SharePreferencesUtil.getValue(this, dataSpKey)
    }

    override fun onHistorySearch(historySearch: String) {

        setResultOk(historySearch)
    }


    /**
     *  返回搜索结果
     */
    fun setResultOk(editStr: String){

        var intent = Intent()
        intent.putExtra("SEARCH_KEY", editStr)
        setResult(RESULT_OK, intent)
        finish()
    }

}
