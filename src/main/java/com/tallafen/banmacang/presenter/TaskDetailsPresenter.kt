/*
 * Fetches a task's detail record by one of two routes: a work order id, or a project and stage
 * pair. Both routes deliver a TaskDetailBean to the view's sucessDetailData. MainService is built
 * lazily from the view, which must implement Viewable. Results are passed on even when null, so
 * the view must handle a null bean.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.TaskDetailBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.TaskDetailsContract
import com.tallafen.banmacang.netService.ComResultListener

class TaskDetailsPresenter constructor(private val mView:TaskDetailsContract.TaskDetailsView<*> ): TaskDetailsContract.TaskDetailsPresenter {

    private val mainService:MainService by lazy{
        MainService(mView as Viewable)
    }
    override fun workOrderDetails(id: String) {

            mainService.workOrderDetails(id,object : ComResultListener<TaskDetailBean>(mView as Viewable){
                override fun success(result: TaskDetailBean?) {
                    mView.sucessDetailData(result)
                }

            })
    }

    /**
     * Either id may be null, and both are forwarded to taskDetails without checks.
     */
    override fun getTaskDetails(project_id: String?, project_stage_id: String?) {

        mainService.taskDetails(project_id,project_stage_id,object : ComResultListener<TaskDetailBean>(mView as Viewable){
            override fun success(result: TaskDetailBean?) {
                mView.sucessDetailData(result)
            }

        })
    }

    override fun start() {

    }

}
