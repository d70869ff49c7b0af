/*
 * Binds or changes a WeChat link by sending a one-entry map keyed "weixin_code" through
 * MainService, then reports the returned openid to the view. Both calls share the lazily built
 * service and need the view to also be a Viewable.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.LoginUserBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.SetContract
import com.tallafen.banmacang.netService.ComResultListener

class SetPresenter(private val mView: SetContract.SetView<*>) : SetContract.SetPresenter{

    private val mainService:MainService by lazy { MainService(mView as Viewable) }
    override fun start() {
    }

    override fun postBindWX(weixin_code: String) {
        val toHashMap = mapOf("weixin_code" to weixin_code)
        mainService.postBindWX(toHashMap,object : ComResultListener<LoginUserBean>(mView as Viewable){
            override fun success(result: LoginUserBean?) {
                // If the result, its data or its openid is null, the view gets an empty string,
                // never null.
                mView.bindWXSuccess(result?.data?.weixin_app_openid?:"")
            }
        })
    }

    override fun putChangeWX(weixin_code: String?) {
        // Because weixin_code may be null here, the map can carry a null value to the service.
        val toHashMap = mapOf("weixin_code" to weixin_code)
        mainService.putChangeWX(toHashMap,object : ComResultListener<LoginUserBean>(mView as Viewable){
            override fun success(result: LoginUserBean?) {
                mView.changeWXSuccess(result?.data?.weixin_app_openid?:"")
            }
        })
    }
}
