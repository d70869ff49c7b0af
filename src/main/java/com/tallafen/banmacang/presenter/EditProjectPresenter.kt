/*
 * Forwards a project-unit request, built from the caller's string map, to MainService and hands
 * the parsed ProjUnitBean back to the view on success.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.bean.ProjUnitBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.EditProjectContract
import com.tallafen.banmacang.netService.ComResultListener

/**
 * 自定义项目创建
 */
class EditProjectPresenter(val mView: EditProjectContract.EditProjectView<*>) : EditProjectContract.EditProjectPresenter {

    /**
     * Created on the first request rather than when the presenter is built, and bound to the same
     * view as the result listeners.
     */
    private val mainService: MainService by lazy { MainService(mView) }

    override fun projUnit(map: Map<String, String>) {
        mainService.projUnit(map, object : ComResultListener<ProjUnitBean>(mView) {
            override fun success(result: ProjUnitBean) {
                mView.sucessUnit(result)
            }
        })
    }

    override fun start() {

    }

}
