/*
 * Pairs a craftsman list request for one store with a view callback. The callback gets a non-null
 * CraftsmanListBean and the isPage flag passed to the request.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.CraftsmanListBean

interface MyTeamCraftsmanContract {
    interface MyTeamCraftsmanPresenter : BasePresenter {
        fun getCraftsmanList(storeId: String, isPage: Boolean)
        /**
         * Takes nothing and returns nothing, so it only changes state the implementation keeps.
         */
        fun addPageStr()
    }

    interface MyTeamCraftsmanView<E : BasePresenter> : BaseView<E> {
        fun craftsmanListSuccess(craftsmanListBean: CraftsmanListBean, isPage: Boolean)
    }
}
