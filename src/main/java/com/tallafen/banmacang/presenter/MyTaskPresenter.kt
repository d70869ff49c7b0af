/*
 * Forwards the task screen's three requests (engine sorting, the paged work-order list and a task
 * option action) to MainService and hands each successful reply back to the view through its own
 * callback. The same view receives the results and is also passed to MainService and to each
 * ComResultListener. No state is kept between calls.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.bean.BaseBean
import com.tallafen.banmacang.bean.EngineSortBean
import com.tallafen.banmacang.bean.EngineSortPostBean
import com.tallafen.banmacang.bean.MyTaskBean
import com.tallafen.banmacang.bean.TaskOptionPostBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.MyTaskContract
import com.tallafen.banmacang.netService.ComResultListener

class MyTaskPresenter(val mView: MyTaskContract.MyTaskView<*>) : MyTaskContract.MyTaskPresenter  {
    /**
     * Built on the first request rather than when the presenter is constructed.
     */
    private val mainService: MainService by lazy {
        MainService(mView)
    }
    override fun start() {
    }

    override fun engineSort(engineSortPostBean: EngineSortPostBean) {
        mainService.engineSort(
            engineSortPostBean,
            object : ComResultListener<EngineSortBean>(mView) {
                override fun success(result: EngineSortBean?) {
                    mView.sucessSortData(result)
                }
            })
    }

    override fun myTask(
        sort: String?,
        type: String,
        search_data: String?,
        status: String?,
        project_id: String?,
        project_stage_id: String?,
        page: Int) {
        // The page size is fixed at 10 here, so the caller only picks the page number and must
        // pass page + 1 itself to load further pages.
        mainService.workOrder(sort,type,search_data,status,project_id,project_stage_id,page,10,object : ComResultListener<MyTaskBean>(mView) {
            override fun success(result: MyTaskBean?) {
                mView.sucessListData(result)
            }
        })
    }

    override fun optionTask(taskOptionPostBean: TaskOptionPostBean) {
        mainService.taskOption(taskOptionPostBean,object :ComResultListener<BaseBean>(mView) {
            override fun success(result: BaseBean?) {
                // The reply body is ignored; the view is only told that the action succeeded.
                mView.sucessOption()
            }
        })
    }
}
