/*
 * A search screen that returns the chosen term to its caller. Both a typed search and a tapped
 * history entry are put under "SEARCH_KEY" with RESULT_OK, and then the activity finishes. Hot
 * searches are turned off, and the history list is read from shared preferences under dataSpKey.
 */
package com.tallafen.banmacang.activity

import android.app.Activity
import android.content.Intent

import com.tallafen.banmacang.utils.SharePreferencesUtil
import com.tallafen.banmacang.widget.search.SearchManagerListener

class EngineSearchActivity:SearchManagerActivity<Any>(),SearchManagerListener{
    override fun getListener(): SearchManagerListener? = this

    override fun initSearchData() {

    }

    override fun isHotShow():Boolean = false

    override fun getHistoryList(): MutableList<String> {
          return SharePreferencesUtil.getValue(this,dataSpKey)

    }

    override fun onEditSearch(editStr: String) {
        setResultOk(editStr)
    }

    override fun onHotSearch(hotStr: String) {

    }

    override fun onHistorySearch(historySearch: String) {
        setResultOk(historySearch)
    }

    fun setResultOk(editStr: String){
        var intent = Intent()
        intent.putExtra("SEARCH_KEY",editStr)
        setResult(Activity.RESULT_OK,intent)
        finish()
    }
}
