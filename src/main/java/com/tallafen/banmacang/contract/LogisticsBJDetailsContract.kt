/*
 * Declares the view and presenter pair for two logistics requests: details for one goods line of
 * an order, and the step list for a whole order.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.LogisticsBJDetailsBean
import com.tallafen.banmacang.bean.LogisticsRelationBean

/**
 * 物流详情
 */
interface LogisticsBJDetailsContract {

    interface LogisticsBJDetailsView<E : BasePresenter> : BaseView<E> {

        //物流详情
        fun logisticsDetailsSuccess(logisticsDetailsBean: LogisticsBJDetailsBean)
        //物流步骤
        fun logisticsRelationSuccess(logisticsRelationBean: LogisticsRelationBean)

    }

    /**
     * getLogisticsDetails needs both orderId and orderGoodsId, while getLogisticsRelation takes
     * only orderId; each answers through its own view callback.
     */
    interface LogisticsBJDetailsPresenter : BasePresenter {

        //物流详情
        fun getLogisticsDetails(orderId:String,orderGoodsId:String)

        //物流步骤
        fun getLogisticsRelation(orderId:String)
    }
}
