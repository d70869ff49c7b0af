/*
 * Loads a store's decoration schemes page by page, filtered by status, and changes one scheme's
 * status. A non-paged call resets the page to 1. A paged call requests the page set by addPageStr
 * and is refused with a toast when the previous response had no next page.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.bean.BaseBean
import com.tallafen.banmacang.bean.DecorateSchemeListBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.DecorationSchemeManagerContract
import com.tallafen.banmacang.netService.ComResultListener
import com.tallafen.banmacang.utils.ToastUtils

class DecorationSchemeManagerPresenter(private val mView: DecorationSchemeManagerContract.DecorationSchemeManagerView<*>) : DecorationSchemeManagerContract.DecorationSchemeManagerPresenter {

    private val mainService: MainService by lazy { MainService(mView) }

    /**
     * Page number sent with each list request. It is reset to 1 on refresh and advanced only by
     * addPageStr.
     */
    private var pageStr = 1
    private val limitStr = "10"

    /**
     * Mirrors has_next of the last list response. It starts true so the first paged request is
     * sent.
     */
    private var isLastData = true

    override fun start() {

    }

    override fun addPageStr() {
        pageStr++
    }

    /**
     * 获取门店方案列表
     */
    override fun getDecorationSchemeList(storeId: String, status: Int, isPage: Boolean) {
        if (!isPage) {
            pageStr = 1
            getDecorationSchemeBean(storeId, status, false)
        } else {
            if (isLastData) {
                getDecorationSchemeBean(storeId, status, true)
            } else {
                ToastUtils.showCenter(mView.targetActivity, "没有更多数据了")
            }
        }
    }

    private fun getDecorationSchemeBean(storeId: String, status: Int, isPage: Boolean) {
        val map = mapOf(
            "store_id" to storeId,
            "status" to status,
            "page" to pageStr,
            "pagesize" to limitStr
        )
        mainService.getDecorateSchemeList(map, object : ComResultListener<DecorateSchemeListBean>(mView) {
            override fun success(result: DecorateSchemeListBean?) {
                // Only a result with non-null data reaches the view, and has_next is read from
                // that data.
                result?.data?.apply {
                    mView.decorationSchemeListSuccess(result, isPage)
                    isLastData = has_next
                }
            }

        })
    }

    /**
     * 修改方案状态
     */
    override fun putDecorationScheme(schemeId: String, status: Int) {
        // The single id is wrapped in a one-element array under scheme_id_list.
        val map = mapOf(
            "scheme_id_list" to arrayOf(schemeId),
            "status" to status
        )
        mainService.putSchemeList(map, object : ComResultListener<BaseBean>(mView) {
            override fun success(result: BaseBean?) {
                // The view is told only when a non-null result arrives.
                result?.apply {
                    mView.decorationSchemeSuccess()
                }
            }

        })
    }

}
