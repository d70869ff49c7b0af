/*
 * Message center presenter; it only prepares a lazily created MainService, and neither start nor
 * any other method sends a request.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.MessageCenterContract

class MessageCenterPresenter(private val mView: MessageCenterContract.MessageCenterView<*>) : MessageCenterContract.MessageCenterPresenter {
    private val mainService by lazy { MainService(mView) }

    override fun start() {

    }


}
