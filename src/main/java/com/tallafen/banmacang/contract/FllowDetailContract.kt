/*
 * Declares a view and presenter for loading a project's follow detail by project id. Its callback
 * receives a non-null FllowDetailModel.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.FllowDetailModel

interface FllowDetailContract {
    interface FllowDetailView<E : BasePresenter> : BaseView<E> {
        fun FllowDetailDataSuccess(fllowDetailModel: FllowDetailModel)

    }


    interface FllowDetailPresenter : BasePresenter {
        fun FllowDetailData(projectId: String)
    }

}
