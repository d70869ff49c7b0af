/*
 * Forwards refund-detail requests for one order to MainService and reports the outcomes to the
 * view: loading the detail, deleting a refund, and resubmitting a modified one. Each call passes
 * an anonymous ComResultListener built with the same view, so the base listener gets the view too.
 * Only the resubmit path tells the view about failures. start does nothing.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.bean.BaseBean
import com.tallafen.banmacang.bean.PostShopRefundBean
import com.tallafen.banmacang.bean.RefundDetailBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.RefundDetailsContract
import com.tallafen.banmacang.netService.ComResultListener

class RefundDetailsPresenter(val mView: RefundDetailsContract.RefundDetailsView<*>): RefundDetailsContract.RefundDetailsPresenter{

    /**
     * Created on first use, so the view is only handed to MainService once a request is made;
     * later calls share that one instance.
     */
    private val mainService by lazy { MainService(mView) }

    override fun getOrderRefund(order_id: String) {
        mainService.getOrderRefund(order_id,object :ComResultListener<RefundDetailBean>(mView){
            override fun success(result: RefundDetailBean?) {
                // A response whose data or data.id is null is dropped, so the view never gets a
                // detail without an id.
                if (result?.data?.id != null) {
                    mView.getOrderRefundSuccess(result)
                }
            }
        })
    }

    override fun deleteOrderRefund(id:String,order_id: String) {
        mainService.deleteOrderRefund(id,order_id,object :ComResultListener<BaseBean>(mView){
            override fun success(result: BaseBean?) {
                mView.deleteOrderRefundSuccess()
            }
        })
    }


    override fun putOrderRefund(postShopRefundBean: PostShopRefundBean) {
        mainService.putOrderRefund(postShopRefundBean,object : ComResultListener<BaseBean>(mView) {
            override fun success(result: BaseBean?) {
                mView.putOrderRefundSuccess()

            }

            // Tells the view about the failure first, then hands off to the base listener's own
            // error handling.
            override fun error(code: Int, msg: String?) {
                mView.putOrderRefundError()

                super.error(code, msg)
            }

            // Network or parse exceptions take the same path as error codes: the view hears about
            // the failure, then the base handler runs.
            @Throws(Exception::class)
            override fun errorHandle(e: Throwable?) {
                mView.putOrderRefundError()
                super.errorHandle(e)
            }
        })
    }

    override fun start() {
    }
}
