/*
 * Forwards the buy-order screen's requests to MainService and hands each successful reply back to
 * the view. These requests create a payable bill, close an order, fetch an order's status and
 * fetch the order list. Each call wraps the view in a ComResultListener built from the view cast
 * to Viewable, so the view must also implement Viewable or the cast throws ClassCastException.
 * Only the success callbacks are overridden here, so every other outcome follows
 * ComResultListener's own handling.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.BaseBean
import com.tallafen.banmacang.bean.CreatBillPostBean
import com.tallafen.banmacang.bean.OrderStatusBean
import com.tallafen.banmacang.bean.SaleOrderListBean
import com.tallafen.banmacang.bean.SaleOrderPostBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.BuyOrderContract
import com.tallafen.banmacang.netService.ComResultListener

class BuyOrderPresenter(private val mView: BuyOrderContract.BuyOrderView<*>) :BuyOrderContract.BuyOrderPresenter{


    /**
     * Created on first use, so the Viewable cast here runs when the first request is made, not
     * when the presenter is constructed.
     */
    private val mainService by lazy { MainService(mView as Viewable) }


    override fun start() {
    }

    override fun makeShouldPay(creatBillPostBean: CreatBillPostBean) {
        mainService.creatShouldPayBill(creatBillPostBean,object :ComResultListener<BaseBean>(mView as Viewable){
            override fun success(result: BaseBean?) {
                mView.sucessPay()
            }
        })
    }

    override fun closeOrder(orderId:String) {
         // The order id is sent as the only entry of the request map, under the key "order_id".
         mainService.closeOrder(mapOf("order_id" to orderId),object :ComResultListener<BaseBean>(mView as Viewable){
             override fun success(result: BaseBean?) {
                 mView.sucessClose()
             }
         })
    }

    override fun getOrderStatus(orderPostBean: SaleOrderPostBean) {
        mainService.orderStatus(orderPostBean,object :ComResultListener<OrderStatusBean>(mView as Viewable){
            // Returning false switches off whatever ComResultListener ties to isLoading, and of
            // the four requests in this class only the status request does this.
            override fun isLoading(): Boolean {
                return false
            }

            override fun success(result: OrderStatusBean?) {
                mView.sucessStatusData(result)
            }
        })
    }

    override fun getListData(orderPostBean: SaleOrderPostBean) {
        mainService.buyOrderList(orderPostBean,object :ComResultListener<SaleOrderListBean>(mView as Viewable){
            override fun success(result: SaleOrderListBean?) {
                mView.sucessListData(result)
            }
        })
    }

}
