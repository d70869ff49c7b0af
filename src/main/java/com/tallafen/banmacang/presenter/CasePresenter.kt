/*
 * Requests the case list through MainService using a parameter map built by the caller, then hands
 * the possibly null result to the view. The view has to implement Viewable for the casts used by
 * the service and the listener.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.CaseListBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.CaseContract
import com.tallafen.banmacang.netService.ComResultListener

class CasePresenter(private val mView: CaseContract.CaseView<*>) : CaseContract.CasePresenter {

    private val mainService: MainService by lazy { MainService(mView as Viewable) }


    override fun start() {

    }

    /**
     * The map is forwarded as it is, so every filter and paging key must come from the caller.
     */
    override fun getCaseList(map: Map<String, Any>) {
       mainService.getCaseList(map,object : ComResultListener<CaseListBean>(mView as Viewable){
           override fun success(result: CaseListBean?) {
               mView.successCaseList(result)
           }
       })
    }
}
