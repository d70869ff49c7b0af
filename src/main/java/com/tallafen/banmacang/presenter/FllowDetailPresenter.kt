/*
 * Loads follow detail data for one project id through MainService and passes a non-null result to
 * the view; start does nothing.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.FllowDetailModel
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.FllowDetailContract
import com.tallafen.banmacang.netService.ComResultListener

class FllowDetailPresenter(val mView: FllowDetailContract.FllowDetailView<*>) : FllowDetailContract.FllowDetailPresenter {

    private val mainService: MainService by lazy {
        MainService(mView as Viewable)
    }

    override fun FllowDetailData(projectId: String) {
        mainService.fllowDetailData(projectId, object : ComResultListener<FllowDetailModel>(mView) {
            override fun success(result: FllowDetailModel?) {
                // A null result leaves the view untouched, so FllowDetailDataSuccess never
                // receives null.
                result?.let { mView.FllowDetailDataSuccess(it) }
            }
        })
    }

    override fun start() {
    }

}
