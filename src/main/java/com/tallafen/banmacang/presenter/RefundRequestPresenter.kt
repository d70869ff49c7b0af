/*
 * Sends a new refund request for an order through a lazily created MainService. On success it
 * calls the view's orderRefundSuccess without reading the response body. Failures are left
 * entirely to the base ComResultListener.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.bean.BaseBean
import com.tallafen.banmacang.bean.PostRefundBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.RefundRequestContract
import com.tallafen.banmacang.netService.ComResultListener

class RefundRequestPresenter(val mView: RefundRequestContract.RefundRequestView<*>) : RefundRequestContract.RefundRequestPresenter {

    private val mainService: MainService by lazy { MainService(mView) }

    override fun postOrderRefund(postRefundBean: PostRefundBean) {
        mainService.postOrderRefund(postRefundBean, object : ComResultListener<BaseBean>(mView) {
            override fun success(result: BaseBean?) {
                mView.orderRefundSuccess()
            }

        })
    }

    override fun start() {
    }
}
