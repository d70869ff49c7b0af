/*
 * Pairs a clue list request with a view callback. The request is filtered by time type, sort key
 * and province, city and district. The callback receives the list and the same isPage flag the
 * request was given.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.CluePoolListBean

interface MyClueContract {
    interface MyClueActivityPresenter : BasePresenter {
        fun getMyClueList(
            isPage: Boolean,
            time_type: Int,
            sort: String,
            province: String,
            city: String,
            district: String
        )

        /**
         * setClueStatus, setSearchStr and addPageStr return nothing and have no callback, so they
         * only change state that the implementation keeps.
         */
        fun setClueStatus(searchStr: Int)
        fun setSearchStr(searchStr: String)
        fun addPageStr()
    }

    interface MyClueActivityView<E : BasePresenter> : BaseView<E> {
        fun successMyClueList(cluePoolListBean: CluePoolListBean?, isPage: Boolean)
    }
}
