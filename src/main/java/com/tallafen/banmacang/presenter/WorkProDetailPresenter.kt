/*
 * Requests one page of process entries for a construction project and space name, with the caller
 * choosing page and page size, and hands the ProcessListBean to the view's sucessData.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.ProcessListBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.WorkProDetailContract
import com.tallafen.banmacang.netService.ComResultListener

class WorkProDetailPresenter(val mView: WorkProDetailContract.WorkProDetailView<*>): WorkProDetailContract.WorkProDetailPresenter {



    private val mainService by lazy { MainService(mView as Viewable) }

    override fun processListData(construction_project_id: String?, spaceName: String?, page: Int, pageSize: Int) {
        mainService.processList(construction_project_id,spaceName,page,pageSize, object : ComResultListener<ProcessListBean>(mView as Viewable){
            override fun success(result: ProcessListBean?) {
                // Unlike the presenters that check for null, this one forwards the result even
                // when null, so sucessData must accept a null bean.
                mView.sucessData(result)
            }})
    }

    override fun start() {
    }
}
