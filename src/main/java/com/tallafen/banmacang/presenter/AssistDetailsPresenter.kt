/*
 * Fetches one assist record by id and gives it to the view only when the response carries data.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.bean.AssistDetailsBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.AssistDetailsContract
import com.tallafen.banmacang.netService.ComResultListener

class AssistDetailsPresenter(val mView: AssistDetailsContract.AssistDetailsView<*>) : AssistDetailsContract.AssistDetailsPresenter {
    private val mainService: MainService by lazy { MainService(mView) }

    override fun getAssistDetails(assistId: String) {
        mainService.getAssistDetails(assistId, object : ComResultListener<AssistDetailsBean>(mView) {
            override fun success(result: AssistDetailsBean?) {
                // A null result or null data ends the callback without calling the view, so
                // assistDetailsSuccess can count on result.data being present.
                if (result == null || result.data == null) return
                mView.assistDetailsSuccess(result)
            }

        })
    }

    override fun start() {
    }
}
