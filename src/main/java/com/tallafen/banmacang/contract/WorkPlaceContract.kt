/*
 * Declares one request taking a map of String keys to Any values and one view callback receiving a
 * nullable WorkPlaceBean.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.WorkPlaceBean

interface WorkPlaceContract {
    interface WorkPlaceView<E : BasePresenter> : BaseView<E> {
        fun successWokPlace(workPlaceBean: WorkPlaceBean?)
    }

    interface WorkPlacePresenter : BasePresenter {
        fun getWorkPlace(map: Map<String, Any>)
    }
}
