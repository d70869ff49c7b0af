/*
 * Loads a store's designer list in pages of ten and passes each page to the view, flagged as a
 * refresh or a load-more. A refresh puts the page back to 1, while a load-more reuses the page
 * counter and is sent only while the previous reply said more pages exist. The counter moves only
 * through addPageStr, so the caller must call it before each load-more request.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.bean.DesignerListBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.MyTeamDesignerContract
import com.tallafen.banmacang.netService.ComResultListener
import com.tallafen.banmacang.utils.ToastUtils

class MyTeamDesignerPresenter(val mView: MyTeamDesignerContract.MyTeamDesignerView<*>) : MyTeamDesignerContract.MyTeamDesignerPresenter {
    private val mainService: MainService by lazy {
        MainService(mView)
    }
    private var pageStr = 1
    private val limitStr = "10"
    /**
     * True before the first reply, so an early load-more is not blocked.
     */
    var isLastData = true

    override fun start() {
    }

    override fun addPageStr() {
        pageStr++
    }

    override fun getDesignerList(storeId: String, isPage: Boolean) {
        if (!isPage) {
            pageStr = 1
            getDesignerModel(storeId, isPage)
        } else {
            if (isLastData) {
                getDesignerModel(storeId, isPage)
            } else {
                ToastUtils.showCenter(mView.getTargetActivity(), "没有更多数据了")
            }
        }
    }

    private fun getDesignerModel(storeId: String, isPage: Boolean) {
        // For example, a refresh followed by addPageStr twice and a load-more requests page 3.
        val map = mapOf("store_id" to storeId, "page" to pageStr, "pagesize" to limitStr)
        mainService.getDesignerList(
            map, object : ComResultListener<DesignerListBean>(mView) {
                override fun success(result: DesignerListBean?) {
                    if (result != null) {
                        if (result.data != null) {
                            mView.designerListSuccess(result, isPage)
                            // Set after the view callback; if the reply or its data is null,
                            // neither the view nor this flag is touched.
                            isLastData = result.data.has_next
                        }
                    }
                }
            })
    }
}
