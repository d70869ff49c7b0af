/*
 * Declares the view and presenter pair for stock entry: loading a stock list for an inquiry, then
 * submitting a SubmitStockPostBean.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.GoodsStockListBean
import com.tallafen.banmacang.bean.SubmitStockPostBean

interface GoodsStockContract {
    interface GoodsStockView<E : BasePresenter> : BaseView<E> {
        fun sucessListData(goodsStockListBean: GoodsStockListBean?)
        fun sucessSubmit()
    }


    interface GoodsStockPresenter : BasePresenter {
        /**
         * inquiryId may be null, and the list arrives as a nullable GoodsStockListBean.
         */
        fun getListData(inquiryId:String?)
        fun submitStock(submitStockPostBean: SubmitStockPostBean)
    }
}
