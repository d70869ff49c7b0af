/*
 * Requests a project's fee-return plan one page at a time and passes the BackFeesBean to the view
 * on success.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.bean.BackFeesBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.FeesBackContract
import com.tallafen.banmacang.netService.ComResultListener

/**
 * 费用返还
 */
class FeesBackPresenter(val mView: FeesBackContract.FeesBackView<*>) : FeesBackContract.FeesBackPresenter {

    private val mainService: MainService by lazy { MainService(mView) }


    override fun backFeesPlan(projId: String?, page: String, pagesize: String) {
        // Page and page size arrive as strings and are forwarded unchanged, as is a null projId;
        // no paging defaults are applied here.
        mainService.backFeesPlan(projId, page, pagesize,object : ComResultListener<BackFeesBean>(mView) {
            override fun success(result: BackFeesBean) {
                mView.sucessData(result)
            }
        })
    }

    override fun start() {

    }


}
