/*
 * Sends a work-project use request through MainService and tells the view when the service reports
 * success; start needs no setup.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.BaseBean
import com.tallafen.banmacang.bean.WorkProjPostBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.FillFeesContract
import com.tallafen.banmacang.netService.ComResultListener

class FillFeesPresenter(val mView: FillFeesContract.FillFeesView<*>) : FillFeesContract.FillFeesPresenter {

    private val mainService: MainService by lazy {
        MainService(mView as Viewable)
    }

    /**
     * The view's sucess is called whenever success fires, even if the returned BaseBean is null.
     */
    override fun workProjUse(workProjPostBean: WorkProjPostBean) {
        mainService.workProjUse(workProjPostBean,object : ComResultListener<BaseBean>(mView) {
            override fun success(result: BaseBean?) {
                mView.sucess()
            }
        })
    }

    override fun start() {
    }

}
