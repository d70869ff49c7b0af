/*
 * Issues four MainService requests for the bound view: an image code, an SMS code, a registration
 * submit and a registration-progress query. Each call wraps the view in a ComResultListener and
 * reports success through its own view callback. Only the SMS request also tells the view about
 * failure.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.BaseBean
import com.tallafen.banmacang.bean.ImageCodeModel
import com.tallafen.banmacang.bean.RegisterBean
import com.tallafen.banmacang.bean.RegisterProcess
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.JoinNowContract
import com.tallafen.banmacang.netService.ComResultListener

class JoinNowPresenter(private val mView: JoinNowContract.JoinNowView<*>) : JoinNowContract.JoinNowPresenter {
    private val mainService by lazy {
        MainService(mView as Viewable)
    }

    override fun start() {

    }

    override fun getImgCode() {
        mainService.getImageCode(object : ComResultListener<ImageCodeModel>(mView as Viewable) {
            override fun success(result: ImageCodeModel) {
                mView.sucessImgCode(result)
            }
        })
    }

    override fun getSmsCode(mobile: String?, imgCode: String?, uuid: String?) {
        // The fixed "103" string is sent as the first argument of every SMS request, and mobile,
        // image code and uuid are forwarded unchanged, nulls included.
        mainService.getSmsCode("103", mobile, imgCode, uuid, object : ComResultListener<BaseBean>(mView as Viewable) {
            override fun success(result: BaseBean) {
                mView.sucessCode()
            }

            // super.error runs first so the listener's shared error handling still happens, then
            // codeError tells the view this request failed.
            override fun error(code: Int, msg: String?) {
                super.error(code, msg)
                mView.codeError()
            }
        })
    }

    override fun postRegister(registerBean: RegisterBean) {
        mainService.userRegister(registerBean, object : ComResultListener<BaseBean>(mView as Viewable) {
            override fun success(result: BaseBean) {
                mView.sucessRegister()
            }
        })
    }

    override fun getRegisterProcess(phone: String?) {
        // Kotlin's toString on a null receiver gives the text null, so a null phone is sent as
        // that text rather than throwing.
        mainService.registerProcess(phone.toString(), object : ComResultListener<RegisterProcess>(mView as Viewable) {
            override fun success(result: RegisterProcess) {
                mView.sucess(result)
            }

        })
    }

}
