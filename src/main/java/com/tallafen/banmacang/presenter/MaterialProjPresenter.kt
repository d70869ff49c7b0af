/*
 * Loads one material project's details through a lazily created MainService and passes the outcome
 * to the view.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.bean.MaterialProjBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.MaterialProjContract
import com.tallafen.banmacang.netService.ComResultListener

class MaterialProjPresenter(private val mView: MaterialProjContract.MaterialProjView<*>) :
    MaterialProjContract.MaterialProjPresenter {
    override fun start() {

    }
    private val mainService by lazy {
        MainService(mView)
    }
    override fun materiaProj(projId: String?) {
        mainService.materialProjDetail(projId,object :ComResultListener<MaterialProjBean>(mView){
            override fun success(result: MaterialProjBean?) {
                // Unlike the other presenters here, a null result is still forwarded, so
                // sucessData has to handle null.
                mView.sucessData(result)
            }
        })
    }
}
