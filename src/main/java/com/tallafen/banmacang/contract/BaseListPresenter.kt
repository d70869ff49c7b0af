/*
 * Common presenter contract for paged lists. getDataList loads from a mutable parameter map with
 * an isPage flag, and paging is adjusted by separate calls such as setPageLimit, resetPageStr and
 * setLastData.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.common.MainService

/**
 * 数据列表基类
 */
interface BaseListPresenter : BasePresenter {

    fun getMainService(): MainService

    fun getDataList(params: MutableMap<String, Any>, isPage: Boolean)

    fun addPageStr()

    fun getParamsMap(): Map<String, Any>

    fun setPageLimit(pageLimit: Int)

    fun resetPageStr()

    fun setLastData(isLastData: Boolean)
}
