/*
 * Loads the store's decoration-reservation list one page at a time. The page number and the
 * has_next flag from the last response are kept between calls, so callers must follow an order. A
 * refresh resets to page 1. To load more, the caller first calls addPageStr and then asks for the
 * next page.
 */
package com.tallafen.banmacang.presenter

import android.content.Context
import com.tallafen.banmacang.bean.DecorateReservationListBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.ReserveManagerContract
import com.tallafen.banmacang.netService.ComResultListener
import com.tallafen.banmacang.utils.SharePreferencesUtil
import com.tallafen.banmacang.utils.ToastUtils

class ReserveManagerPresenter(val mView: ReserveManagerContract.ReserveManagerView<*>) : ReserveManagerContract.ReserveManagerPresenter {

    private val mainService by lazy { MainService(mView) }
    /**
     * Page sent as "page"; only a refresh resets it to 1 and only addPageStr raises it.
     */
    private var pageStr: Int = 1
    private val limitStr = "10"
     /**
      * Starts true so the first load-more call can go ahead. After each response it holds that
      * response's has_next.
      */
     var isLastData = true

    override fun getDecorateReservationList(followResult: Int, isPage: Boolean) {
        if (!isPage) {
            pageStr = 1
            getDecorateReservationData(followResult, false)
        } else {
            // For example, after page 1 returns has_next = true and addPageStr raises the page to
            // 2, this requests page 2. Had has_next been false, a toast would show and no request
            // would be sent.
            if (isLastData) {
                getDecorateReservationData(followResult, true)
            } else {
                ToastUtils.showCenter(mView.targetActivity as Context, "没有更多数据了")
            }
        }
    }

    private fun getDecorateReservationData(followResult: Int, isPage: Boolean) {
        // The store id is read from shared preferences on every request. "source" is always 1, and
        // the page size is fixed at "10".
        val map = mapOf(
            "store_id" to SharePreferencesUtil.getString(mView.targetActivity as Context,"USER_STORE_ID"),
            "source" to 1,
            "follow_result" to followResult,
            "page" to pageStr,
            "pagesize" to limitStr
        )
        mainService.getDecorateReservationList(map, object : ComResultListener<DecorateReservationListBean>(mView) {
            override fun success(result: DecorateReservationListBean?) {
                // A null data field leaves both the view and isLastData untouched. isLastData is
                // updated only after the view has been given the page.
                if (result?.data != null) {
                    mView.decorateReservationListSuccess(result, isPage)
                    result.data?.let {
                        isLastData = it.has_next
                    }
                }
            }

        })
    }

    override fun addPageStr() {
        pageStr++
    }

    override fun start() {
    }
}
