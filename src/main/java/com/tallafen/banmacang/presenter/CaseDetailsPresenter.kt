/*
 * Fetches one case's details by scheme id through MainService and passes the reply, which may be
 * null, to successCaseDetails. The view must also be a Viewable, because both the service and the
 * listener are built from it with that cast.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.CaseDetailsBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.CaseDetailsContract
import com.tallafen.banmacang.netService.ComResultListener

class CaseDetailsPresenter(private val mView: CaseDetailsContract.CaseDetailsView<*>) : CaseDetailsContract.CaseDetailsPresenter {

    private val mainService: MainService by lazy { MainService(mView as Viewable) }

    override fun start() {

    }



    /**
     * schemeId is passed on unchanged, even when it is null.
     */
    override fun getCaseDetails(schemeId: String?) {
        mainService.getCaseDetails(schemeId,object :ComResultListener<CaseDetailsBean>(mView as Viewable){
            override fun success(result: CaseDetailsBean?) {
                mView.successCaseDetails(result)
            }
        })
    }
}
