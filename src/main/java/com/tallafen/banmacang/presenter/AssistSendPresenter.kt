/*
 * Posts an assist-send form through MainService and tells the view on success. The returned
 * BaseBean is not read.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.bean.AssistSendBean
import com.tallafen.banmacang.bean.BaseBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.AssistSendContract
import com.tallafen.banmacang.netService.ComResultListener

class AssistSendPresenter(val mView: AssistSendContract.AssistSendView<*>) : AssistSendContract.AssistSendPresenter {
    private val mainService: MainService by lazy { MainService(mView) }
    override fun postAssistSend(assistSendBean: AssistSendBean) {
        mainService.postAssistSend(assistSendBean, object : ComResultListener<BaseBean>(mView) {
            override fun success(result: BaseBean?) {
                // Errors are not overridden, so the view only hears about success.
                mView.assistSendSuccess()
            }
        })
    }

    override fun start() {
    }
}
