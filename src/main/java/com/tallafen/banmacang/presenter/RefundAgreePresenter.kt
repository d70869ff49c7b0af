/*
 * Sends a shop refund request through MainService and reports the outcome to the view. Unlike the
 * other calls, both failure hooks are overridden, so the view hears of failure whether it arrives
 * as an error code or as a Throwable.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.BaseBean
import com.tallafen.banmacang.bean.PostShopRefundBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.RefundAgreeContract
import com.tallafen.banmacang.netService.ComResultListener

class RefundAgreePresenter(private val mView: RefundAgreeContract.RefundAgreeView<*>) : RefundAgreeContract.RefundAgreePresenter{

    private val mainService by lazy { MainService(mView as Viewable) }


    override fun putOrderRefund(postShopRefundBean: PostShopRefundBean) {
        mainService.putOrderRefund(postShopRefundBean,object : ComResultListener<BaseBean>(mView as Viewable){
            override fun success(result: BaseBean?) {
                mView.putOrderRefundSuccess()
            }

            // The view is told before super.error runs, so its error state is set before any base
            // handling.
            override fun error(code: Int, msg: String?) {
                mView.putOrderRefundError()
                super.error(code, msg)
            }

            // This covers failures that arrive as a Throwable rather than a code, and it gives the
            // view the same callback as error.
            override fun errorHandle(e: Throwable?) {
                mView.putOrderRefundError()
                super.errorHandle(e)
            }
        })
    }

    override fun start() {

    }
}
