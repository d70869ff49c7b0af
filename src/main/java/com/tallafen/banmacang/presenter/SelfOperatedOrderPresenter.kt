/*
 * Serves an order screen with two requests that share one lazily built MainService: getListData
 * fetches the order list and getOrderStatus fetches status data, both from a SaleOrderPostBean.
 * Each result goes to its own view callback, and start does nothing.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.OrderStatusBean
import com.tallafen.banmacang.bean.SaleOrderListBean
import com.tallafen.banmacang.bean.SaleOrderPostBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.SelfOperatedOrderContract
import com.tallafen.banmacang.netService.ComResultListener

class SelfOperatedOrderPresenter(private val mView: SelfOperatedOrderContract.SelfOperatedOrderView<*>) :
    SelfOperatedOrderContract.SelfOperatedOrderPresenter {
    private val mainService: MainService by lazy { MainService(mView as Viewable) }
    override fun start() {
    }

    override fun getListData(orderPostBean: SaleOrderPostBean) {
        mainService.getSelfOperatedList(orderPostBean, object : ComResultListener<SaleOrderListBean>(mView as Viewable) {
            override fun success(result: SaleOrderListBean?) {
                mView.successListData(result)
            }
        })
    }

    /**
     * Takes the same post bean type as getListData but calls orderStatus and reports through
     * successStatusData.
     */
    override fun getOrderStatus(orderPostBean: SaleOrderPostBean) {
        mainService.orderStatus(orderPostBean, object : ComResultListener<OrderStatusBean>(mView as Viewable) {
            // Returning false here changes whatever loading behaviour ComResultListener ties to
            // isLoading for this request only; getListData keeps the default.
            override fun isLoading(): Boolean = false

            override fun success(result: OrderStatusBean?) {
                mView.successStatusData(result)
            }
        })
    }
}
