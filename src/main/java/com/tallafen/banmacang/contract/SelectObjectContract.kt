/*
 * Declares one list request and one view callback, both with nullable beans, so the presenter must
 * accept a null SelectObjectPostbean and the view a null SelectObjectBean.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.SelectObjectBean
import com.tallafen.banmacang.bean.SelectObjectPostbean

interface SelectObjectContract {
    interface SelectObjectView<E : BasePresenter> : BaseView<E> {
        fun sucessList(selectObjectBean: SelectObjectBean?)
    }

    interface SelectObjectPresenter : BasePresenter {
        fun getList(selectObjectPostbean: SelectObjectPostbean?)
    }
}
