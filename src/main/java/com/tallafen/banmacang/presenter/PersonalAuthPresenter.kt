/*
 * Runs personal verification: OCR of an ID image, an ID-card code request, and personal
 * activation, each a MainService call whose callbacks forward results to the view. Only the OCR
 * call manages the view's progress itself; the other two leave failures to the ComResultListener
 * defaults.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.AuthActivateBean
import com.tallafen.banmacang.bean.AuthOCRBean
import com.tallafen.banmacang.bean.BaseBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.PersonalAuthContract
import com.tallafen.banmacang.netService.ComResultListener

class PersonalAuthPresenter(private val mView: PersonalAuthContract.PersonalAuthView<*>) : PersonalAuthContract.PersonalAuthPresenter{

    private val mainService: MainService by lazy { MainService(mView as Viewable) }

    override fun start() {

    }

    override fun postAuthOCR(ocr_type: Int, img_url: String, side: String) {

        // ocr_type is captured by the callbacks below, so the view learns which scan succeeded or
        // failed.
        val map: Map<String, Any?> = mapOf(
                Pair("ocr_type", ocr_type),
                Pair("img_url", img_url),
                Pair("side", side)
        )

        mainService.postAuthOCR(map, object : ComResultListener<AuthOCRBean>(mView as Viewable) {
            // Answers false to the listener's isLoading query; every outcome below then hides the
            // view's progress on its own.
            override fun isLoading(): Boolean {
                return false
            }

            override fun success(result: AuthOCRBean?) {
                mView.hideProgress()
                // A reply with null result or null data hides progress but calls neither
                // authOCRSuccess nor authOCRError, so the view gets no outcome.
                if (result != null && result.data != null){
                    mView.authOCRSuccess(result,ocr_type)
                }
            }

            override fun error(code: Int, msg: String?) {
                super.error(code, msg)
                mView.hideProgress()
                mView.authOCRError(ocr_type)
            }

            // Handles a Throwable, as opposed to a server code in error; both paths end in
            // authOCRError with the same ocr_type.
            override fun errorHandle(e: Throwable?) {
                super.errorHandle(e)
                mView.hideProgress()
                mView.authOCRError(ocr_type)
            }
        })
    }

    override fun postIdCardCode(params: Map<String, Any>) {
        mainService.postIdCardCode(params, object : ComResultListener<AuthActivateBean>(mView as Viewable) {
            override fun success(result: AuthActivateBean?) {
                // A null result or null data is dropped without notifying the view.
                if (result != null && result.data != null){
                    mView.idCardCodeSuccess(result)
                }
            }
        })
    }

    override fun postPersonalActivate(params: Map<String, Any>) {
        mainService.postPersonalActivate(params, object : ComResultListener<BaseBean>(mView as Viewable) {
            override fun success(result: BaseBean?) {
                mView.personalActivateSuccess()
            }
        })
    }
}
