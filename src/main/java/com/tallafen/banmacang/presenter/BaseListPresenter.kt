/*
 * Base for list presenters that share one lazily built request map holding page and pagesize.
 * addPageStr, resetPageStr and setPageLimit keep that map in step with their counters. getDataList
 * chooses between a fresh load and the next page, then hands off to getRealDataList, which each
 * subclass implements. Subclasses report whether more data exists through setLastData.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.utils.ToastUtils

abstract class BaseListPresenter<out T : BaseView<*>> constructor(private val mView: T) : com.tallafen.banmacang.contract.BaseListPresenter {

    private var pageStr: Int = 1
    private var limitStr: Int = 10
    /**
     * Starts true, so the first load-more is allowed before any response has reported its state.
     */
    private var mIsLastData = true

    override fun addPageStr() {
        pageStr++
        getParamsMap()["page"] = pageStr
    }

    override fun resetPageStr() {
        pageStr = 1
        getParamsMap()["page"] = pageStr
    }

    override fun setPageLimit(pageLimit: Int) {
        limitStr = pageLimit
        getParamsMap()["pagesize"] = limitStr
    }

    /**
     * 根据是页码判断是请求列表还是更多
     */
    override fun getDataList(params: MutableMap<String, Any>, isPage: Boolean) {
        // For example, after a fresh load on page 1, a load-more sets the page to 2 in both the
        // counter and the map before the subclass request runs.
        if (isPage) {
            if (mIsLastData) {
                addPageStr()
                getRealDataList(params, true)
            } else {
                ToastUtils.showCenter(mView.getTargetActivity(), "没有更多数据了")
            }
        } else {
            resetPageStr()
            getRealDataList(params, false)
        }
    }

    /**
     * 设置数据加载状态
     */
    override fun setLastData(isLastData: Boolean) {
        mIsLastData = isLastData
    }

    abstract fun getRealDataList(params: Map<String, Any>, isPage: Boolean)

    private var mainService: MainService? = null

    override fun getMainService(): MainService {
        if (mainService == null) {
            mainService = MainService(mView)
        }
        return mainService!!
    }

    override fun start() {

    }

    private var params: MutableMap<String, Any>? = null

    override fun getParamsMap(): MutableMap<String, Any> {
        if (params == null) {
            params = mutableMapOf()
            params!!["page"] = pageStr
            params!!["pagesize"] = limitStr
        }
        return params!!
    }
}
