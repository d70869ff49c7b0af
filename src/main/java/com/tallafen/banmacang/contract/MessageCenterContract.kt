/*
 * Declares a view and presenter pair that adds no methods to BaseView and BasePresenter.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView

/**
 * 消息中心
 */
interface MessageCenterContract {

    interface MessageCenterView<E : BasePresenter> : BaseView<E> {
    }

    interface MessageCenterPresenter : BasePresenter {
    }
}
