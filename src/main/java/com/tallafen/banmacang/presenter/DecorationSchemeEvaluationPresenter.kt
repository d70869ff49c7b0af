/*
 * Pages through the comments of one decoration scheme and sends per-comment display and sort
 * changes. List requests share a page counter and a more-data flag. A non-paged call resets the
 * counter to 1. A paged call fetches whatever page addPageStr has advanced to, and is refused with
 * a toast once the last response reported no next page. Every success callback hands the parsed
 * result to the view.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.bean.BaseBean
import com.tallafen.banmacang.bean.DecorateCommentBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.DecorationSchemeEvaluationContract
import com.tallafen.banmacang.netService.ComResultListener
import com.tallafen.banmacang.utils.SharePreferencesUtil
import com.tallafen.banmacang.utils.ToastUtils

class DecorationSchemeEvaluationPresenter(private val mView: DecorationSchemeEvaluationContract.DecorationSchemeEvaluationView<*>) : DecorationSchemeEvaluationContract.DecorationSchemeEvaluationPresenter {

    /**
     * Created on the first request and bound to the view.
     */
    private val mainService: MainService by lazy { MainService(mView) }

    /**
     * Current page, starting at 1. Only addPageStr raises it, and only a non-paged
     * getSchemeComment resets it.
     */
    private var pageStr = 1
    private val limitStr = "10"

    /**
     * Copy of has_next from the latest list response. It starts true so the first paged request is
     * sent.
     */
    private var isLastData = true

    override fun start() {

    }

    override fun addPageStr() {
        pageStr++
    }

    /**
     * 获取装修评价列表
     */
    override fun getSchemeComment(schemeId: String, isPage: Boolean) {
        // A refresh ignores the flag. A paged call does not advance the page itself, so the caller
        // must call addPageStr first, e.g. page 1, then addPageStr, then a request for page 2.
        if (!isPage) {
            pageStr = 1
            getSchemeCommentData(schemeId, false)
        } else {
            if (isLastData) {
                getSchemeCommentData(schemeId, true)
            } else {
                ToastUtils.showCenter(mView.targetActivity, "没有更多数据了")
            }
        }
    }

    private fun getSchemeCommentData(schemeId: String, isPage: Boolean) {
        // The store id is read from shared preferences, not passed in by the caller.
        val map = mapOf(
            "store_id" to SharePreferencesUtil.getString(mView.targetActivity, "USER_STORE_ID"),
            "scheme_id" to schemeId,
            "page" to pageStr,
            "pagesize" to limitStr
        )
        mainService.getDecorateCommentList(map, object : ComResultListener<DecorateCommentBean>(mView) {
            override fun success(result: DecorateCommentBean?) {
                // Nothing reaches the view when result or its data is null. The flag is updated
                // after the view is notified.
                result?.data?.apply {
                    mView.schemeCommentSuccess(result, isPage)
                    isLastData = has_next
                }
            }

        })
    }

    /**
     * 修改装修评价是否展示
     */
    override fun putSchemeCommentShow(commentId: String, commentStatus: Int) {
        // Uses the same endpoint as the sort update; only the comment_status field differs.
        val map = mapOf(
            "comment_id" to commentId,
            "comment_status" to commentStatus
        )
        mainService.putDecorateCommentFunction(map, object : ComResultListener<BaseBean>(mView) {
            override fun success(result: BaseBean?) {
                result?.apply {
                    mView.schemeCommentShowSuccess()
                }
            }

        })
    }

    /**
     * 修改装修评价排序
     */
    override fun putSchemeCommentSort(commentId: String, commentSort: Int) {
        val map = mapOf(
            "comment_id" to commentId,
            "comment_sort" to commentSort
        )
        mainService.putDecorateCommentFunction(map, object : ComResultListener<BaseBean>(mView) {
            override fun success(result: BaseBean?) {
                result?.apply {
                    mView.schemeCommentSortSuccess()
                }
            }

        })
    }
}
