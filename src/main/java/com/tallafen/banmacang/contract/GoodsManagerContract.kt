/*
 * Declares the view and presenter pair for goods categories and brands. getSortCate answers
 * through sucessDataList with a non-null SortCateBean; brandList answers through sucessList with a
 * nullable BrandBean.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.BrandBean
import com.tallafen.banmacang.bean.SortCateBean

interface GoodsManagerContract {
    interface GoodsManagerView<E : BasePresenter> : BaseView<E> {
        fun sucessDataList(sortCateBean: SortCateBean)
        fun sucessList(brandBean: BrandBean?)
    }


    interface GoodsManagerPresenter : BasePresenter {
        fun getSortCate(map: Map<String, String>)


        /**
         * Both cateId and level are nullable.
         */
        fun brandList(cateId: String?, level: Int?)
    }

}
