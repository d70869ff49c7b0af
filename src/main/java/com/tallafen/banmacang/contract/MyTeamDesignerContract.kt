/*
 * Pairs a designer list request for one store with a view callback. The callback gets a non-null
 * DesignerListBean and the isPage flag passed to the request.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.DesignerListBean

interface MyTeamDesignerContract {
    interface MyTeamDesignerPresenter : BasePresenter {
        fun getDesignerList(storeId: String, isPage: Boolean)
        /**
         * Has no arguments and no result, so its only effect is on state held by the
         * implementation.
         */
        fun addPageStr()
    }

    interface MyTeamDesignerView<E : BasePresenter> : BaseView<E> {
        fun designerListSuccess(designerListBean: DesignerListBean, isPage: Boolean)
    }
}
