/*
 * Declares a view and presenter for loading logistics details into a non-null
 * LogisticsDetailsBean.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.LogisticsDetailsBean

/**
 * 物流详情
 */
interface LogisticsDetailsContract {

    interface LogisticsDetailsView<E : BasePresenter> : BaseView<E> {

        //物流详情
        fun logisticsDetailsSuccess(logisticsDetails: LogisticsDetailsBean)

    }

    /**
     * Only tacking_num is required; code, orderId and logisticsId may each be null.
     */
    interface LogisticsDetailsPresenter : BasePresenter {

        //物流详情
        fun getDetails(tacking_num:String, code:String?, orderId:String?, logisticsId:String?)
    }
}
