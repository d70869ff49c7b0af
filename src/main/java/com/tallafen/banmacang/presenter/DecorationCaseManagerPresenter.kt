/*
 * Handles paged loading of a store's decoration cases and changes to a case's release status.
 * Paging state lives in pageStr and isLastData. A refresh resets the page to 1. A paging request
 * uses whatever page the view has advanced to through addPageStr, and is refused with a toast once
 * the server has reported that there is no next page. Each successful list response with data
 * updates isLastData.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.BaseBean
import com.tallafen.banmacang.bean.CaseListBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.DecorationCaseManagerContract
import com.tallafen.banmacang.netService.ComResultListener
import com.tallafen.banmacang.utils.ToastUtils

class DecorationCaseManagerPresenter(private val mView: DecorationCaseManagerContract.DecorationCaseManagerView<*>) :
    DecorationCaseManagerContract.DecorationCaseManagerPresenter {

    private val mainService by lazy {
        MainService(mView as Viewable)
    }

    /**
     * One-based page number that only addPageStr raises, so the view calls addPageStr before a
     * paging request. For example, a refresh followed by one addPageStr makes the next request
     * send page 2.
     */
    private var pageStr = 1
    private val limitStr = "10"
    /**
     * Starts true, so the first paging request goes through before any response arrives.
     */
    private var isLastData = true

    override fun addPageStr() {
        pageStr++
    }

    /**
     * When isPage is false the call is a refresh and does not check isLastData.
     */
    override fun getDecorationCaseList(storeId: String, status: Int, isPage: Boolean) {
        if (!isPage) {
            pageStr = 1
            getDecorationCaseBean(storeId, status, false)
        } else {
            if (isLastData) {
                getDecorationCaseBean(storeId, status, true)
            } else {
                ToastUtils.showCenter(mView.getTargetActivity(), "没有更多数据了")
            }
        }
    }

    private fun getDecorationCaseBean(storeId: String, status: Int, isPage: Boolean) {
        var map = mapOf(
            "store_id" to storeId,
            "release_status" to status,
            "page" to pageStr,
            "pagesize" to limitStr
        )
        mainService.getCaseList(map, object : ComResultListener<CaseListBean>(
            mView as Viewable
        ) {
            override fun success(result: CaseListBean?) {
                if (result != null) {
                    val data = result.data
                    if (data != null) {
                        mView.decorationCaseListSuccess(result, isPage)
                        isLastData = data.has_next //false = 最后一页
                    }
                }
            }
        })
    }

    override fun putDecorationCase(caseId: String, status: Int) {
        // The single id is wrapped in an array, so the request carries a list of one case.
        val arr = arrayOf<String>(caseId)
        val map = mapOf("case_id_list" to arr, "status" to status)

        mainService.putCaseList(map, object : ComResultListener<BaseBean>(
            mView as Viewable
        ) {
            override fun success(result: BaseBean?) {
                if (result != null) {
                    mView.decorationCaseSuccess()
                }
            }
        })

    }

    override fun start() {
    }

}
