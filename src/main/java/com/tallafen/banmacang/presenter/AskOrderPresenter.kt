/*
 * Loads the order status and the order list for the order screen through MainService. Both
 * requests take a SaleOrderPostBean and hand the raw result to the view. They are independent and
 * can be issued in either order.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.bean.AskOrderListBean
import com.tallafen.banmacang.bean.OrderStatusBean
import com.tallafen.banmacang.bean.SaleOrderPostBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.AskOrderContract
import com.tallafen.banmacang.netService.ComResultListener

class AskOrderPresenter(val mView: AskOrderContract.AskOrderView<*>) : AskOrderContract.AskOrderPresenter {


    private val mainService: MainService by lazy { MainService(mView) }
    override fun getOrderStatus(saleOrderPostBean: SaleOrderPostBean) {
        mainService.orderStatus(saleOrderPostBean,
                object : ComResultListener<OrderStatusBean>(mView) {
                    override fun success(result: OrderStatusBean?) {
                        mView.sucessOrderSatusData(result)
                    }
                    // Only the status request overrides isLoading to return false; the list
                    // request keeps the listener's default.
                    override fun isLoading(): Boolean {
                        return false
                    }
                })
    }

    override fun getOrderList(saleOrderPostBean: SaleOrderPostBean) {
        mainService.askOrderList(saleOrderPostBean,
                object : ComResultListener<AskOrderListBean>(mView) {
                    override fun success(result: AskOrderListBean?) {
                        // The result is passed on without a null check, so sucessListData must
                        // cope with null.
                        mView.sucessListData(result)
                    }
                })

    }

    override fun start() {
    }

}
