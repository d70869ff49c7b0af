/*
 * Declares a view and presenter for loading goods categories from a string map. The result is a
 * nullable SortCateBean.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.SortCateBean

interface GoodsSortContract {
    interface GoodsSortView<E : BasePresenter> : BaseView<E> {
        fun sucessDataList(sortCateBean: SortCateBean?)
    }


    interface GoodsSortPresenter : BasePresenter {
        fun getSortCate(map:Map<String,String>)
    }
}
