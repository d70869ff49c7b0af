/*
 * Loads one construction project's detail through MainService and returns it to the view. The view
 * must implement Viewable, because both the service and the listener receive it through an as-cast
 * that throws ClassCastException otherwise.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.WorkProjDetailBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.WorkProjectDetailContract
import com.tallafen.banmacang.netService.ComResultListener

/*
 * 引擎端工地详情
 * */
class WorkProjectDetailPresenter(val mView: WorkProjectDetailContract.WorkProjectDetailView<*>) : WorkProjectDetailContract.WorkProjectDetailPresenter {

    override fun workProjDetail(construction_project_id: String?) {
        mainService.workProjDetail(construction_project_id, object : ComResultListener<WorkProjDetailBean>(mView as Viewable) {
            override fun success(result: WorkProjDetailBean?) {
                mView?.run {
                    sucess(result);
                }
            }
        })
    }

    /**
     * Created on first request, then reused by later calls from the same presenter.
     */
    private val mainService: MainService by lazy { MainService(mView as Viewable) }

    override fun start() {
    }

}
