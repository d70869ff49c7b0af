/*
 * Presenter for an order detail screen: each method sends one order request through a lazily built
 * MainService and, on success, calls the matching view method. A request either arrives ready as
 * an OrderGoodsPostBean or is built here as a map of strings. Delete, edit and add goods share
 * that one bean type but go to different service calls, and start is empty.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.bean.BaseBean
import com.tallafen.banmacang.bean.OrderDetailsBean
import com.tallafen.banmacang.bean.OrderGoodsPostBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.NewOrderDetailsContract
import com.tallafen.banmacang.netService.ComResultListener

class NewOrderDetailsPresenter(val mView: NewOrderDetailsContract.NewOrderDetailsView<*>) : NewOrderDetailsContract.NewOrderDetailsPresenter {

    private val mainService by lazy {
        MainService(mView)
    }
    override fun upOrderStatus(orderType: String?, orderStatus: String?, orderId: String?) {

        // Any of the three arguments may be null, and it is then kept as a null value under its
        // key.
        val params=mapOf("order_type" to orderType,"order_status" to orderStatus,"order_id" to orderId)
        mainService.orderUpStatus(params,object : ComResultListener<BaseBean>(mView){
            override fun success(result: BaseBean) {
                mView.sucessUpStatus()
            }
        })
    }

    override fun getDetails(orderId: String?) {
        val param=mapOf("order_id" to orderId)
        mainService.orderDetails(param,object :ComResultListener<OrderDetailsBean>(mView){
            override fun success(result: OrderDetailsBean) {
            }
        })
    }

    /**
     * Only the service call and the view callback set this apart from edit and addGoods, since all
     * three send the same bean shape.
     */
    override fun delete(orderGoodsPostBean: OrderGoodsPostBean) {
        mainService.orderDeleteGoods(orderGoodsPostBean,object :ComResultListener<BaseBean>(mView){
            override fun success(result: BaseBean) {
                mView.sucessDelete()
            }
        })
    }

    override fun edit(orderGoodsPostBean: OrderGoodsPostBean) {
        mainService.upDateOrderGoods(orderGoodsPostBean,object : ComResultListener<BaseBean>(mView){
            override fun success(result: BaseBean) {
                mView.sucessEdit()
            }
        })
    }

    override fun addGoods(orderGoodsPostBean: OrderGoodsPostBean) {
        mainService.orderAddGoods(orderGoodsPostBean,object :ComResultListener<BaseBean>(mView){
            override fun success(result: BaseBean) {
                mView.sucessAddGoods()
            }
        })
    }

    override fun start() {

    }
}
