/*
 * Declares a partner selection contract with two paged lists, an assign list and a partner list by
 * province and city. It also declares dispatching a clue to chosen staff, and each request has its
 * own view callback.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.PartnerChooseBean

interface PartnerChooseContract {
    interface PartnerChoosePresenter : BasePresenter {
        /**
         * setListType and addPageStr return nothing and have no callback, so they only change
         * state kept by the implementation.
         */
        fun setListType(listType: Int)

        /**
         * The staff ids must be passed as an ArrayList of Long, not as any List.
         */
        fun postDispatch(clue_id: String, staff_id_list: ArrayList<Long>)
        fun getAssignChooseList(isPage: Boolean)
        fun getPartnerChooseList(isPage: Boolean, province: String, city: String)
        fun addPageStr()
    }

    interface PartnerChooseView<E : BasePresenter> : BaseView<E> {
        fun assignChooseListSuccess(partnerChooseBean: PartnerChooseBean, isPage: Boolean)
        fun partnerChooseListSuccess(partnerChooseBean: PartnerChooseBean, isPage: Boolean)
        fun dispatchSuccess()
    }
}
