/*
 * Declares one request posting a site id, a section, a list of image URLs and a description, and
 * one view callback, workPlaceLiveSuccess, carrying no data.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView

interface WorkPlaceSendContract {
    interface WorkPlaceSendView<E : BasePresenter> : BaseView<E> {
        fun workPlaceLiveSuccess()
    }

    interface WorkPlaceSendPresenter : BasePresenter {
        fun postWorkPlaceLive(siteId: String, section: String, imageUrl: ArrayList<String>, describe: String)
    }
}
