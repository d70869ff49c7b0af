/*
 * Looks up store details for a chat identified by a store IM id and a customer IM id through
 * MainService, then hands them to the view. start does nothing, and the view must implement
 * Viewable for the casts that build the service and the listener.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.ChatStoreDetailsBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.ChatMessageContract
import com.tallafen.banmacang.netService.ComResultListener

class ChatMessagePresenter(private val mView: ChatMessageContract.ChatMessageView<*>) : ChatMessageContract.ChatMessagePresenter {

    private val mainService: MainService by lazy { MainService(mView as Viewable) }


    override fun start() {

    }

    override fun getStoreImInfo(storeImId: String, customerImId: String) {
        mainService.getStoreImInfo(storeImId,customerImId,object :ComResultListener<ChatStoreDetailsBean>(mView as Viewable){
            override fun success(result: ChatStoreDetailsBean?) {
                // A null result is dropped, so storeImInfoSuccess only ever receives a non-null
                // bean.
                result?.let {
                    mView.storeImInfoSuccess(it)
                }
            }
        })
    }

}
