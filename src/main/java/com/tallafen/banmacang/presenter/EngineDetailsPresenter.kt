/*
 * Loads one project's detail through MainService and passes the ProjectDetailModel to the view;
 * since start is empty, nothing loads until projDetail is called.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.bean.ProjectDetailModel
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.EngineDetailsContract
import com.tallafen.banmacang.netService.ComResultListener

/**
 * 工程管理详情
 */
class EngineDetailsPresenter(val mView: EngineDetailsContract.EngineDetailsView<*>) : EngineDetailsContract.EngineDetailsPresenter {

    private val mainService: MainService by lazy { MainService(mView) }

    override fun projDetail(project_id: String?, code: String?, scheme_id: String?) {
        // The three identifiers, nulls included, go to MainService unchanged; only the success
        // path is handled here.
        mainService.projDetail(project_id,code, scheme_id, object : ComResultListener<ProjectDetailModel>(mView) {
            override fun success(result: ProjectDetailModel) {
                mView.sucessData(result)
            }
        })
    }

    override fun start() {

    }

}
