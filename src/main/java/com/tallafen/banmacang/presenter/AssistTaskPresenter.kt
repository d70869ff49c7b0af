/*
 * Pages through the assist task list for a given type. getAssistTaskList decides whether to
 * restart at page 1, fetch the current page, or show a toast. getAssistTask builds the request
 * from pageStr and stores each response's has_next. The page number only moves forward through
 * addPageStr, which the caller must call before asking for the next page.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.bean.AssistTaskBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.AssistTaskContract
import com.tallafen.banmacang.netService.ComResultListener
import com.tallafen.banmacang.utils.ToastUtils

class AssistTaskPresenter(val mView: AssistTaskContract.AssistTaskActivityView<*>) : AssistTaskContract.AssistTaskActivityPresenter {

    private val mainService: MainService by lazy { MainService(mView) }

    private var pageStr = 1

    private val limitStr ="10"
    /**
     * Holds has_next from the last response: true means another page exists. It starts false, so a
     * paged call before any load just shows the toast.
     */
    var isLastData = false
    override fun getAssistTaskList(isPage: Boolean, type: Int) {

        // A refresh resets the page to 1. A paged call with isLastData true fetches the current
        // pageStr, for example page 2 after one addPageStr call.
        if (!isPage) {
            pageStr = 1
            getAssistTask(isPage, type)
        } else if (isLastData){
            getAssistTask(isPage, type)

        } else {
            ToastUtils.showCenter(mView.getTargetActivity(), "没有更多数据了")
        }

    }

    override fun addPageStr() {
        pageStr += 1
    }

    private fun getAssistTask(isPage: Boolean, type: Int) {
        val map = mapOf("page" to pageStr.toString(), "pagesize" to limitStr, "type" to type.toString() )
            mainService.getAssistList(map, object : ComResultListener<AssistTaskBean>(mView) {
                override fun success(result: AssistTaskBean?) {
                    if (result?.data != null) {
                        mView.assistTaskSuccess(result, isPage)
                        // The flag is set after the view gets the data. When data is null it is
                        // not updated and keeps its previous value.
                        isLastData = result.data!!.has_next
                    }

                }

            })
        }

    override fun start() {
    }

}
