/*
 * Presenter for a project-management list screen: each of three methods sends one MainService
 * request and, on success, calls one matching view callback. Sorting data, per-item operations and
 * paged listing are independent calls that share one lazily created MainService bound to the view.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.bean.BaseBean
import com.tallafen.banmacang.bean.EngineListBean
import com.tallafen.banmacang.bean.EngineSortBean
import com.tallafen.banmacang.bean.EngineSortPostBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.EngineManagerContract
import com.tallafen.banmacang.netService.ComResultListener

/**
 * 工程管理
 */
class EngineManagerPresenter(val mView: EngineManagerContract.EngineManagerView<*>) : EngineManagerContract.EngineManagerPresenter {

    private val mainService: MainService by lazy { MainService(mView) }

    override fun engineSort(engineSortPostBean: EngineSortPostBean) {
        mainService.engineSort(engineSortPostBean, object : ComResultListener<EngineSortBean>(mView) {
            override fun success(result: EngineSortBean) {
                mView.sucessSortData(result)
            }
        })
    }

    override fun engineOption(project_id: String, construction_process_id: String, operation_type: Int) {
        // The arguments are packed into a map whose values mix Strings and the Int operation_type;
        // the view is notified with no data, since the BaseBean result is not read.
        mainService.engineOption(mapOf("project_id" to project_id, "construction_process_id" to construction_process_id, "operation_type" to operation_type), object : ComResultListener<BaseBean>(mView) {
            override fun success(result: BaseBean) {
                mView.suncessOption()
            }
        })
    }

    override fun engineList(page: Int, searchName: String, origin: Int, project_manager_name: String, status: String?, sort: String) {
        // Page size is fixed at 10; page and the filters are passed through as given, and status
        // may be null.
        mainService.engineList(page, 10, searchName, origin, project_manager_name, status, sort, object : ComResultListener<EngineListBean>(mView) {
            override fun success(result: EngineListBean) {
                mView.sucessListData(result)
            }
        })
    }

    override fun start() {

    }

}
