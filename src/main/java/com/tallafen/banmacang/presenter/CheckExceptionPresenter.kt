/*
 * Sends an exception record and requests the inquiry list through MainService. Each reply arrives
 * in a ComResultListener whose success callback hands the result to the view. The view is cast to
 * Viewable, so it must implement that type.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.AskListBean
import com.tallafen.banmacang.bean.BaseBean
import com.tallafen.banmacang.bean.ExceptionPostBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.CheckExceptionContract
import com.tallafen.banmacang.netService.ComResultListener

class CheckExceptionPresenter(val mView: CheckExceptionContract.CheckExceptionView<*>) : CheckExceptionContract.CheckExceptionPresenter {
    /**
     * Lazy, so the service and its Viewable cast are only created on the first request.
     */
    private val mainService by lazy { MainService(mView as Viewable) }

    override fun start() {

    }

    override fun postExcetion(exceptionPostBean: ExceptionPostBean) {
        mainService.importException(exceptionPostBean,object :ComResultListener<BaseBean>(mView as Viewable){
            override fun success(result: BaseBean) {
                    mView.sucessImport()

            }

        })
    }

    /**
     * The filter map goes to askList unchanged.
     */
    override fun getList(map: Map<String, String>) {

        mainService.askList(map,object :ComResultListener<AskListBean>(mView as Viewable){
            override fun success(result: AskListBean) {
                    mView.sucessList(result)

            }

        })
    }
}
