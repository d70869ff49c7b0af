/*
 * Pairs a goods detail fetch by id and a goods operation with two view callbacks. One callback
 * carries the nullable detail bean, and the other signals that the operation finished.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.GoodsOptionPostBean
import com.tallafen.banmacang.bean.NewGoodsDetailsBean

interface NewGoodsDetailContract {
    interface NewGoodsDetailPresenter : BasePresenter {
        fun getDetailsData(id: String)
        /**
         * The post bean itself is nullable here, so implementations must handle a null request.
         */
        fun goodsOption(goodsOptionPostBean: GoodsOptionPostBean?)
    }

    interface NewGoodsDetailView<E : BasePresenter> : BaseView<E> {
        fun sucessData(newGoodsDetailsBean: NewGoodsDetailsBean?)
        fun sucessOption()
    }
}
