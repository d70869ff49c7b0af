/*
 * Loads the decoration case list for a view. getCaseList hands the caller's query map to
 * MainService and passes the resulting CaseListBean, which may be null, to the view's
 * successCaseList; start does nothing.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.CaseListBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.DecorateCaseContract
import com.tallafen.banmacang.netService.ComResultListener

class DecorateCasePresenter(private val mView: DecorateCaseContract.DecorateCaseView<*>) :
    DecorateCaseContract.DecorateCasePresenter {

    /**
     * Built on the first request; the view must also implement Viewable, or this cast throws
     * ClassCastException.
     */
    private val mainService by lazy {
        MainService(mView as Viewable)
    }


    override fun getCaseList(map: Map<String, Any?>) {
        mainService.getCaseList(map, object : ComResultListener<CaseListBean>(
            mView as Viewable
        ) {
            override fun success(result: CaseListBean?) {
                mView.successCaseList(result)
            }
        })

    }

    override fun start() {
    }
}
