/*
 * Loads the clue pool page by page, filtered by time type, sort, region, search term and a status
 * list. The search term and status list are set through setters and kept until the next request. A
 * refresh resets the page to 1. A load-more reuses pageStr, which the caller advances with
 * addPageStr, and runs only if the last response set isLastData from has_next.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.bean.CluePoolListBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.CluePoolContract
import com.tallafen.banmacang.netService.ComResultListener
import com.tallafen.banmacang.utils.ToastUtils

/**
 * 线索池P
 */
class CluePoolPresenter(val mView: CluePoolContract.CluePoolActivityView<*>) :
    CluePoolContract.CluePoolActivityPresenter {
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
     * Default statuses sent as status_list. setClueStatus replaces the whole array.
     */
    private var clueStatus: Array<Int> = arrayOf(0, 1, 4)

    /**
     * 线索列表请求分装
     * isPage  是加载事件 还是刷新事件
     */
    override fun getCluePoolList(
        isPage: Boolean, time_type: Int, sort: String,
        province: String, city: String, district: String
    ) {
        if (!isPage) {
            pageStr = 1
            getClueList(isPage, time_type, sort, province, city, district)
        } else {
            // isLastData starts false, so a load-more before any successful response only shows
            // the toast.
            if (isLastData)
                getClueList(isPage, time_type, sort, province, city, district)
            else {
                ToastUtils.showCenter(mView.getTargetActivity(), "没有更多数据了")
            }
        }
    }

    override fun addPageStr() {
        pageStr += 1
    }

    private fun getClueList(
        isPage: Boolean, time_type: Int, sort: String,
        province: String, city: String, district: String
    ) {
        // Numbers are sent as strings here, e.g. page 3 becomes "3", while status_list goes as an
        // Int array and source is always "0".
        val param: Map<String, Any> =
            mapOf(
                "page" to pageStr.toString(),
                "pagesize" to limitStr,
                "term" to searchStr,
                "time_type" to time_type.toString(),
                "sort" to sort,
                "province" to province,
                "city" to city,
                "district" to district,
                "source" to "0",
                "status_list" to clueStatus
            )
        mainService.getClueList(param, object : ComResultListener<CluePoolListBean>(mView) {
            override fun success(result: CluePoolListBean?) {
                if (result != null) {
                    result.data?.apply {
                        mView.successCluePoolList(result, isPage)
                        isLastData = has_next
                    }
                    // With null data, a refresh still passes the result to the view. A load-more
                    // drops it, and isLastData keeps its old value.
                    if (result.data == null && !isPage) mView.successCluePoolList(result, isPage)
                }
            }

        })
    }

    override fun setSearchStr(searchStr: String) {
        this.searchStr = searchStr
    }

    override fun setClueStatus(searchStr: Int) {
        // Worked example: -1 gives [0, 1, 4], the same as the default, while 4 gives [4].
        clueStatus = if (searchStr == -1) {//-1 表示全部状态
            arrayOf(0, 1, 4)
        } else {
            arrayOf(searchStr)
        }
    }


}
