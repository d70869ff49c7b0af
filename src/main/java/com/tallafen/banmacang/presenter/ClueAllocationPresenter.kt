/*
 * Loads the clue list with status fixed to 1, a page at a time, and submits the assignment of
 * clues to users, passing each outcome to the view. A refresh resets the page to 1. A load-more
 * reuses the current page, so the caller must call addPageStr before it. A load-more runs only
 * after an earlier response has set isLastData from has_next. mainService is built from the view
 * on first use and shared by both requests.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.bean.BaseBean
import com.tallafen.banmacang.bean.ClueAllocationBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.ClueAllocationContract
import com.tallafen.banmacang.netService.ComResultListener
import com.tallafen.banmacang.utils.ToastUtils

/**
 * 线索分配P
 */
class ClueAllocationPresenter(val mView: ClueAllocationContract.ClueAllocationView<*>)
    : ClueAllocationContract.ClueAllocationPresenter {

    override fun start() {

    }

    private val mainService: MainService by lazy {
        MainService(mView)
    }

    /**
     * (判断是否还有更多的数据)
     */
    var isLastData = false

    /**
     * 线索列表所需要的参数
     */
    private var pageStr: Int = 1
    private val limitStr: String = "10"
    private var searchStr: String = ""

    /**
     * 线索列表请求分装
     * isPage  是加载事件 还是刷新事件
     */
    override fun getClueServiceList(
        isPage: Boolean
    ) {
        // A refresh always starts again from page 1, whatever earlier load-mores advanced pageStr
        // to.
        if (!isPage) {
            pageStr = 1
            getClueService(isPage)
        } else {
            // isLastData starts false, so a load-more before any successful response only shows
            // the toast and sends nothing.
            if (isLastData)
                getClueService(isPage)
            else {
                ToastUtils.showCenter(mView.getTargetActivity(), "没有更多数据了")
            }
        }
    }


    override fun addPageStr() {
        pageStr += 1
    }

    /**
     * 线索分配请求接口
     */
    override fun postClueDistribution(clueIdList: ArrayList<Int>, userIdList: ArrayList<Long>) {
        // Both id lists go into the request map as lists, without conversion or checks for empty
        // or duplicate ids.
        val param: Map<String, Any> =
            mapOf("clue_id_list" to clueIdList, "user_id_list" to userIdList)

        mainService.postClueDistribution(
            param,
            object : ComResultListener<BaseBean>(mView) {
                override fun success(result: BaseBean?) {
                    // A null result makes no callback, so the view is not told the assignment
                    // finished.
                    if (result != null) {
                        mView.clueDistributionSuccess()
                    }
                }
            })
    }

    private fun getClueService(isPage: Boolean) {
        val param: Map<String, Any> =
            mapOf("page" to pageStr, "pagesize" to limitStr, "status" to 1)
        mainService.getClueServiceList(
            param, object : ComResultListener<ClueAllocationBean>(mView) {
            override fun success(result: ClueAllocationBean?) {
                if (result != null) {
                    // If data is null, neither the view nor isLastData changes. Otherwise the view
                    // gets the page first, then isLastData takes has_next, so has_next false
                    // blocks the next load-more.
                    result.data?.apply {
                        mView.clueServiceSuccess(result, isPage)
                        isLastData = has_next
                    }
                }
            }

        })
    }

}
