/*
 * Declares a goods-receipt presenter that lists delivery notes, lists exceptions, checks received
 * goods and loads stock-order details. Its view receives each result through its own callback;
 * sucessCheck carries no data and the others may be null.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.AskListBean
import com.tallafen.banmacang.bean.ExceptionListBean
import com.tallafen.banmacang.bean.GoodsStockListBean
import com.tallafen.banmacang.bean.ReceiveGoodsPostBean

interface CheckReceiveContract {
    interface CheckReceivePresenter : BasePresenter {
        //送货单列表
        fun getList(map: Map<String, String>)

        //异常列表
        fun exceptionList()

        //验货
        fun checkReceive(receiveGoodsPostBean: ReceiveGoodsPostBean)

        //获取入库单订单详情
        fun getStockList(inquiryId: String?)
    }

    /**
     * Every callback with data takes a nullable bean, so each must handle null.
     */
    interface CheckReceiveView<E : BasePresenter> : BaseView<E> {
        //送货单列表
        fun sucessList(askListBean: AskListBean?)

        //异常列表
        fun sucessExceptionList(exceptionListBean: ExceptionListBean?)

        //验货
        fun sucessCheck()

        //获取入库单订单详情
        fun sucessStockListData(goodsStockListBean: GoodsStockListBean?)
    }
}
