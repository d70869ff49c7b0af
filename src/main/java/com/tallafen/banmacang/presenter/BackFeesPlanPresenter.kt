/*
 * Requests the back-fee plan for a project, using the page and page size the caller passes in, and
 * hands the parsed result to the view on success. This presenter keeps no paging state, so the
 * caller must track pages itself.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.bean.BackFeesBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.BackFeesPlanContract
import com.tallafen.banmacang.netService.ComResultListener

class BackFeesPlanPresenter(val mView: BackFeesPlanContract.BackFeesPlanView<*>) : BackFeesPlanContract.BackFeesPlanPresenter {

    private val mainService by lazy { MainService(mView) }

    override fun backFeesPlan(projId: String?, page: String, pagesize: String) {
        mainService.backFeesPlan(projId, page, pagesize, object : ComResultListener<BackFeesBean>(mView) {
            override fun success(result: BackFeesBean) {
                mView.sucessData(result)
            }
        })
    }


    override fun start() {
    }
}
