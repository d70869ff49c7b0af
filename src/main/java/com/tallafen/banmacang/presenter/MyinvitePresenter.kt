/*
 * Fetches the user's invite data through MainService and gives the reply to the view, with no
 * state kept between calls.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.bean.MyinviteBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.MyinviteContract
import com.tallafen.banmacang.netService.ComResultListener

class MyinvitePresenter(val mView: MyinviteContract.MyinviteView<*>) : MyinviteContract.MyinvitePresenter {
    private val mainService: MainService by lazy {
        MainService(mView)
    }
    override fun start() {
    }

    override fun getMyinvite() {
        // The request takes no parameters, and the result is passed to the view even when it is
        // null.
        mainService.myInvite(object : ComResultListener<MyinviteBean>(mView) {
            override fun success(result: MyinviteBean?) {
                mView.sucessData(result)
            }
        })
    }
}
