/*
 * Loads the work plan for a project, filtered by related construction and construction process
 * ids, and passes the WorkPlanModel to the view only when it is non-null.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.WorkPlanModel
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.WorkPlanContract
import com.tallafen.banmacang.netService.ComResultListener

class WorkPlanPresenter(val mView: WorkPlanContract.WorkPlanView<*>): WorkPlanContract.WorkPlanPresenter {

    private val mainService by lazy { MainService(mView as Viewable) }

    override fun WorkPlanData(projectId:String, relateConstruction:String,constructionProcessId:String) {
        mainService.workPlanList(projectId,relateConstruction,constructionProcessId, object : ComResultListener<WorkPlanModel>(mView as Viewable){
            override fun success(result: WorkPlanModel?) {
                // A null result is dropped without any view callback, so the view gets no signal
                // for that case.
                result?.run {
                    mView.workPlanDataSuccess(this)
                }
            }})
    }

    override fun start() {
    }
}
