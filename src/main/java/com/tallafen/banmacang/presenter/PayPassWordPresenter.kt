/*
 * Drives the pay-password flow: fetch an image captcha, request an SMS code, then submit the new
 * pay password. Each step is a MainService call whose ComResultListener forwards only success
 * (and, for the SMS step, failure) to the view. The view chains them, passing the captcha's uuid
 * and user input into sendCode and the received SMS code into postData.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.BaseBean
import com.tallafen.banmacang.bean.ImageCodeModel
import com.tallafen.banmacang.bean.PayWordPostBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.PayPassWordContract
import com.tallafen.banmacang.netService.ComResultListener

class PayPassWordPresenter(private val mView: PayPassWordContract.PayPassWordView<*>) : PayPassWordContract.PayPassWordPresenter{

    /**
     * Built on first use with the view cast to Viewable, so the view must implement Viewable as
     * well as the contract.
     */
    private val mainService: MainService by lazy { MainService(mView as Viewable) }

    override fun start() {

    }

    override fun getImageCode() {
        mainService.getImageCode(object : ComResultListener<ImageCodeModel>(mView as Viewable) {
            override fun success(result: ImageCodeModel?) {
                mView.sucessImageCode(result)
            }
        })
    }

    override fun sendCode(phone: String?, imageCode: String?, uuid: String?) {
        // The fixed "104" is passed as getSmsCode's first argument.
        mainService.getSmsCode("104", phone, imageCode, uuid, object : ComResultListener<BaseBean>(mView as Viewable) {
            override fun success(result: BaseBean?) {
                mView.sucessCode()
            }

            override fun error(code: Int, msg: String?) {
                // Default listener error handling runs before errorSmsCode, so the view's reaction
                // follows it.
                super.error(code, msg)
                mView.errorSmsCode()
            }

        })
    }

    override fun postData(phone: String?, wallet_type: String?, sms_code: String?, password: String?) {
        var bean = PayWordPostBean(phone,wallet_type,sms_code,password)
        mainService.setPayWord(bean, object : ComResultListener<BaseBean>(mView as Viewable) {
            override fun success(result: BaseBean?) {
                mView.sucessData()
            }
        })
    }
}
