/*
 * Declares a presenter that fetches a business card and a view that receives it, possibly as null.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.BusinessCardBean

interface BusinessCardContract {
    interface BusinessCardPresenter : BasePresenter {
        // 获取名片
        fun getBusinessCard(storeId: String?)
    }

    interface BusinessCardView<E : BasePresenter> : BaseView<E> {
        // 获取名片
        fun successCardData(businessCardBean: BusinessCardBean?)
    }
}
