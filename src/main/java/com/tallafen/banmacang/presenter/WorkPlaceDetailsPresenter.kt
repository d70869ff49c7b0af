/*
 * Fetches the details of one work site by its id through MainService and forwards the
 * WorkPlaceDetailsBean, possibly null, to the view's successDetailsData.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.WorkPlaceDetailsBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.WorkPlaceDetailsContract
import com.tallafen.banmacang.netService.ComResultListener

//工地的详情

class WorkPlaceDetailsPresenter(val mView: WorkPlaceDetailsContract.WorkPlaceDetailsView<*>): WorkPlaceDetailsContract.WorkPlaceDetailsPresenter {

    private val mainService by lazy { MainService(mView as Viewable) }

    /**
     * siteId is passed through as is, null included; only success is overridden, so every other
     * outcome is left to ComResultListener's own handling.
     */
    override fun getWorkPlaceDetails(siteId: String?) {
        mainService.getWorkPlaceDetails(siteId, object : ComResultListener<WorkPlaceDetailsBean>(mView as Viewable){
            override fun success(result: WorkPlaceDetailsBean?) {
                mView.successDetailsData(result)
            }
        })
    }

    override fun start() {
    }
}
