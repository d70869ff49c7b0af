/*
 * Declares a view and presenter for submitting a dispatch confirmation. postDispatch sends one
 * clue id with a list of DispatchConfirmBean entries, and dispatchSuccess only reports success.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.DispatchConfirmBean

interface DispatchConfirmContract {


    interface DispatchConfirmView<E : BasePresenter> : BaseView<E> {

        //派单确认提交
        fun dispatchSuccess()
    }

    interface DispatchConfirmPresenter : BasePresenter {

        /**
         * 派单确认提交
         */
        fun postDispatch(clue_id:String,supplier_list:ArrayList<DispatchConfirmBean>)
    }
}
