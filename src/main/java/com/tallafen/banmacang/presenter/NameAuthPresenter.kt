/*
 * Sends the real-name verification requests through MainService and reports each reply to the
 * view: ID card recognition, its phone code, bank card activation and the bank name lookup. Only
 * bank card activation also reports failure to the view.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.bean.ActivateBankPostBean
import com.tallafen.banmacang.bean.BaseBean
import com.tallafen.banmacang.bean.IdCardCodeBean
import com.tallafen.banmacang.bean.NameAuthBean
import com.tallafen.banmacang.bean.WalletSetBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.NameAuthContract
import com.tallafen.banmacang.netService.ComResultListener

class NameAuthPresenter(val mView: NameAuthContract.NameAuthView<*>) : NameAuthContract.NameAuthPresenter {
    private val mainService: MainService by lazy {
        MainService(mView)
    }

    override fun start() {
    }

    override fun postIdCardRecognize(map: Map<String, Any?>) {
        // The reply may be null and is forwarded unchanged, so the view handles the null case.
        mainService.postIdCardRecognize(map, object : ComResultListener<NameAuthBean>(mView) {
            override fun success(result: NameAuthBean?) {
                mView.successIdAuth(result)
            }
        })
    }

    override fun postIdCardRecognizeCode(map: Map<String, Any?>) {
        mainService.postIdCardRecognizeCode(map, object : ComResultListener<IdCardCodeBean>(mView) {
            override fun success(result: IdCardCodeBean?) {
                mView.successPhoneCode(result)
            }
        })
    }

    override fun activateBankCard(activateBankPostBean: ActivateBankPostBean) {
        mainService.activateBankCard(activateBankPostBean,object :ComResultListener<BaseBean>(mView) {
            override fun success(result: BaseBean?) {
                // The reply body is dropped; success alone is reported.
                mView.successRecognize()
            }

            // The shared listener handling runs first, then the view is told so it can react to
            // the failed activation.
            override fun error(code: Int, msg: String?) {
                super.error(code, msg)
                mView.errorRecognize()
            }
        })
    }

    override fun getBankName() {
        // The lookup always sends wallet_type as the string "2". A null reply produces no view
        // callback at all.
        mainService.getBankName(mapOf("wallet_type" to "2"),object :ComResultListener<WalletSetBean>(mView){
            override fun success(result: WalletSetBean?) {
                if(result != null){
                    mView.successBankName(result.data)
                }
            }
        })
    }


}
