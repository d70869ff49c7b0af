/*
 * Declares a list request by store id, Int status and an isPage flag, a no-argument addPageStr,
 * and a put of an Int putaway value for a site. The view gets the list as a non-null bean with
 * isPage, plus a no-data callback.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.WorkPlaceManagerListBean

interface WorkPlaceManagerContract {
    interface WorkPlaceManagerView<E : BasePresenter> : BaseView<E> {
        fun workPlaceListSuccess(workPlaceManagerListBean: WorkPlaceManagerListBean, isPage: Boolean)
        fun workPlaceFunctionSuccess()
    }

    interface WorkPlaceManagerPresenter : BasePresenter {
        fun getWorkPlaceList(storeId: String, status: Int, isPage: Boolean)
        fun addPageStr()
        fun putWorkPlaceFunction(siteId: String, putaway: Int)
    }
}
