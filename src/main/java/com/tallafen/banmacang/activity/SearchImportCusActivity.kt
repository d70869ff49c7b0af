/*
 * Search screen for imported customers, typed with the import-customer presenter contract, that
 * hands the chosen term back to its caller. A typed search and a tapped history entry both end in
 * setResultOk. That method puts the text under SEARCH_KEY, sets RESULT_OK and finishes. Hot search
 * is turned off and its handler ignores its input.
 */
package com.tallafen.banmacang.activity

import android.content.Intent
import com.tallafen.banmacang.contract.SearchImportCusContract
import com.tallafen.banmacang.utils.SharePreferencesUtil
import com.tallafen.banmacang.widget.search.SearchManagerListener

/**
 * 搜索导入客户
 */
class SearchImportCusActivity : SearchManagerActivity<SearchImportCusContract.SearchImportCusPresenter>(), SearchImportCusContract.SearchImportCusView<SearchImportCusContract.SearchImportCusPresenter>, SearchManagerListener {
    override fun initSearchData() {
    }

    override fun onEditSearch(editStr: String?) {
        setResultOk(editStr)
    }

    override fun isHotShow() = false

    override fun onHotSearch(hotStr: String?) {
    }

    override fun onHistorySearch(historySearch: String?) {
        setResultOk(historySearch)
    }

    override fun getHistoryList() = SharePreferencesUtil.getValue<String>(this, dataSpKey)

    override fun getListener(): SearchManagerListener {
        return this@SearchImportCusActivity
    }

    fun setResultOk(editStr: String?) {
        val intent = Intent()
        intent.putExtra("SEARCH_KEY", editStr)
        setResult(RESULT_OK, intent)
        finish()
    }
}
