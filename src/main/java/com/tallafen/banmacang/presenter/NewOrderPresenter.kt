/*
 * Presenter for an order list screen: it loads the list and the status data, closes an order and
 * creates a receivable bill, each through one MainService call whose ComResultListener reports
 * success to a matching view method. getOrderStatus and getListData both take a SaleOrderPostBean,
 * so one filter object can drive both requests.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.BaseBean
import com.tallafen.banmacang.bean.CreatBillPostBean
import com.tallafen.banmacang.bean.OrderStatusBean
import com.tallafen.banmacang.bean.SaleOrderListBean
import com.tallafen.banmacang.bean.SaleOrderPostBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.NewOrderContract
import com.tallafen.banmacang.netService.ComResultListener

class NewOrderPresenter(val mView: NewOrderContract.NewOrderView<*>) : NewOrderContract.NewOrderPresenter {


    private val mainService by lazy {
        MainService(mView)
    }
    override fun makeShould(creatBillPostBean: CreatBillPostBean) {
        mainService.creatShouldReceiveBill(creatBillPostBean,object :ComResultListener<BaseBean>(mView){
            override fun success(result: BaseBean) {
                mView.sucessCreat()
            }
        })
    }

    override fun closeOrder(orderId: String) {
        // The non-null order id is the only entry sent with the close request.
        val params=mapOf("order_id" to orderId)
        mainService.closeOrder(params,object :ComResultListener<BaseBean>(mView){
            override fun success(result: BaseBean) {
                mView.sucessCloseOrder()
            }
        })
    }

    override fun getOrderStatus(orderPostBean: SaleOrderPostBean) {
        //不显示 Loading
        mainService.orderStatus(orderPostBean,object : ComResultListener<OrderStatusBean>(mView){
            override fun success(result: OrderStatusBean) {
                mView.sucessStatusData(result)
            }

            // Only this listener in these presenters overrides isLoading; every other listener
            // keeps the inherited result.
            override fun isLoading(): Boolean {
                return false
            }
        })

    }

    override fun getListData(orderPostBean: SaleOrderPostBean) {
        mainService.saleOrderList(orderPostBean,object : ComResultListener<SaleOrderListBean>(mView){
            override fun success(result: SaleOrderListBean) {
                mView.sucessListData(result)
            }
        })

    }

    override fun start() {

    }
}
