/*
 * Declares the view and presenter pair for shipping an order: loading ship details by order id,
 * then posting a PostShipGoodsBean.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.OrderShipBean
import com.tallafen.banmacang.bean.PostShipGoodsBean

interface GoodsShipContract {
    interface GoodsShipView<E : BasePresenter> : BaseView<E> {
        fun shipGoodsDetailsSuccess(orderShipBean: OrderShipBean)
        fun shipGoodsSuccess()
        /**
         * This contract declares an explicit failure callback; posting ends in either
         * shipGoodsSuccess or shipGoodsError.
         */
        fun shipGoodsError()
    }


    interface GoodsShipPresenter : BasePresenter {
      fun getShipGoodsDetails(order_id:String)
        fun postShipGoods(postShipGoodsBean: PostShipGoodsBean)
    }

}
