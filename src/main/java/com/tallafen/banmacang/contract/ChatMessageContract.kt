/*
 * Declares a chat presenter that fetches store details from two IM ids and a view that receives
 * them as a non-null bean.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.ChatStoreDetailsBean

interface ChatMessageContract {
    interface ChatMessagePresenter : BasePresenter {
        // 商户im详细信息
        fun getStoreImInfo(storeImId: String, customerImId: String)
    }

    interface ChatMessageView<E : BasePresenter> : BaseView<E> {
        // 商户im详细信息
        fun storeImInfoSuccess(chatStoreDetailsBean: ChatStoreDetailsBean)
    }
}
