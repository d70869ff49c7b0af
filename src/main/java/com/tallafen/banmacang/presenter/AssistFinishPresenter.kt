/*
 * Submits an assist-finish form through MainService and tells the view once the request succeeds.
 * The response body is not read.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.bean.AssistFinishBean
import com.tallafen.banmacang.bean.BaseBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.AssistFinishContract
import com.tallafen.banmacang.netService.ComResultListener

class AssistFinishPresenter(val mView: AssistFinishContract.AssistFinishView<*>) : AssistFinishContract.AssistFinishPresenter {
    private val mainService: MainService by lazy { MainService(mView) }

    override fun putAssistFinish(assistFinishBean: AssistFinishBean) {
        mainService.putAssistFinish(assistFinishBean, object : ComResultListener<BaseBean>(mView) {
            override fun success(result: BaseBean?) {
                // Only success is overridden, so failures get the listener's default error
                // handling and the view is not told.
                mView.assistFinishSuccess()
            }
        })
    }

    override fun start() {
    }
}
