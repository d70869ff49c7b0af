/*
 * Fetches one page of list content for a project and space name. It forwards the
 * WPListContentBean, null included, to the view's sucessListData, using a MainService built lazily
 * from the view.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.WPListContentBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.WPListContentContract
import com.tallafen.banmacang.netService.ComResultListener

class WPListContentPresenter constructor(private val mView: WPListContentContract.WPListContentView<*>): WPListContentContract.WPListContentPresenter {
    private val mainService: MainService by lazy {
        MainService(mView as Viewable)
    }
    /**
     * page and pageSize pass through unchanged, so the caller must work out the next page number.
     * projId and spaceName may be null.
     */
    override fun wpListContent(projId: String?, spaceName: String?, page: Int, pageSize: Int) {
        mainService.wpListContent(projId,spaceName,page,pageSize,object : ComResultListener<WPListContentBean>(mView as Viewable){
            override fun success(result: WPListContentBean?) {
                mView.sucessListData(result)
            }

        })
    }



    override fun start() {

    }
}
