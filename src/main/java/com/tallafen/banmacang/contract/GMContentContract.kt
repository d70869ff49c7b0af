/*
 * Declares a view and presenter for a paged goods list, with a nullable GoodsManagerListBean as
 * the result.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.GoodsManagerListBean

interface GMContentContract {
    interface GMContentView<E : BasePresenter> : BaseView<E> {

        fun sucessListData(goodsManagerListBean: GoodsManagerListBean?)

    }


    interface GMContentPresenter : BasePresenter {
        /**
         * page and status are required Ints, while origin and search may be null.
         */
        fun getList(page: Int, origin: String?, status: Int, search: String?)

    }

}
