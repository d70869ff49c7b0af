/*
 * Sends an image for OCR and submits company activation, passing the results to the view. The OCR
 * request manages its own progress: every outcome path hides progress. ocr_type is handed back on
 * success and on error, so the view can tell which image the response belongs to.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.bean.AuthActivateBean
import com.tallafen.banmacang.bean.AuthOCRBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.CompanyAuthContract
import com.tallafen.banmacang.netService.ComResultListener

/**
 * 更改企业认证信息 操作提交的P
 */
class CompanyAuthPresenter(val mView: CompanyAuthContract.CompanyAuthView<*>) :
    CompanyAuthContract.CompanyAuthPresenter {
    override fun start() {
    }


    private val mainService: MainService by lazy {
        MainService(mView)
    }

    override fun postAuthOCR(ocr_type: Int, img_url: String, side: String) {
        val param: Map<String, Any> = mapOf(
            "ocr_type" to ocr_type, "img_url" to img_url, "side" to side
        )
        mainService.postAuthOCR(param, object : ComResultListener<AuthOCRBean>(mView) {
            override fun success(result: AuthOCRBean?) {
                mView.hideProgress()
                // Progress is hidden first. A response with null data therefore ends with progress
                // gone but with neither authOCRSuccess nor authOCRError called.
                if (result != null && result.data != null) {
                    mView.authOCRSuccess(result, ocr_type)
                }
            }

            override fun error(code: Int, msg: String?) {
                // The base handling runs first, then the view is told this ocr_type failed.
                // errorHandle below does the same for thrown errors.
                super.error(code, msg)
                mView.hideProgress()
                mView.authOCRError(ocr_type)
            }

            override fun errorHandle(e: Throwable?) {
                super.errorHandle(e)
                mView.hideProgress()
                mView.authOCRError(ocr_type)
            }

            // Answers false to the listener's isLoading query, while the outcome paths above call
            // hideProgress themselves.
            override fun isLoading(): Boolean {
                return false
            }
        })

    }


    /**
     * 身份证认证请求
     */
    override fun postCompanyActivate(params: Map<String, Any>) {
        val param: Map<String, Any> = params
        // The activation goes through postIdCardCode, and the view hears back only when both the
        // body and its data are non-null.
        mainService.postIdCardCode(param, object : ComResultListener<AuthActivateBean>(mView) {
            override fun success(result: AuthActivateBean?) {
                if (result != null && result.data != null) {
                    mView.companyActivateSuccess(result)
                }
            }

        })
    }
}
