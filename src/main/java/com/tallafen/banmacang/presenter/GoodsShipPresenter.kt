/*
 * Fetches shipping details for an order and submits a shipment through MainService. Detail results
 * reach the view only when non-null. The submit call reports success, and on either kind of
 * failure it calls shipGoodsError before the listener's own handling runs.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.BaseBean
import com.tallafen.banmacang.bean.OrderShipBean
import com.tallafen.banmacang.bean.PostShipGoodsBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.GoodsShipContract
import com.tallafen.banmacang.netService.ComResultListener

class GoodsShipPresenter(val mView: GoodsShipContract.GoodsShipView<*>) : GoodsShipContract.GoodsShipPresenter {

    private val mainService: MainService by lazy {
        MainService(mView as Viewable)
    }


    override fun getShipGoodsDetails(order_id: String) {
        mainService.getShipGoodsDetails(order_id, object : ComResultListener<OrderShipBean>(mView) {
            override fun success(result: OrderShipBean?) {
                result?.let { mView.shipGoodsDetailsSuccess(it) }
            }
        })
    }

    override fun postShipGoods(postShipGoodsBean: PostShipGoodsBean) {
        mainService.postShipGoods(postShipGoodsBean,object : ComResultListener<BaseBean>(mView) {
            override fun success(result: BaseBean?) {
                // A null BaseBean means shipGoodsSuccess is not called, and no error callback
                // fires from this listener either.
                result?.let { mView.shipGoodsSuccess() }
            }

            override fun error(code: Int, msg: String?) {
                // Called before super, so the view gets its failure notice before the base
                // listener handles the code and message.
                mView.shipGoodsError()
                super.error(code, msg)
            }

            override fun errorHandle(e: Throwable?) {
                mView.shipGoodsError()
                super.errorHandle(e)
            }
        })
    }

    override fun start() {

    }

}
