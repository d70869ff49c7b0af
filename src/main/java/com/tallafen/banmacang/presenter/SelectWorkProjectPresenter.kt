/*
 * Fetches one page of work projects through MainService.workProj and returns it to the view via
 * sucess; start is empty, so paging is driven entirely by the view's workProj calls.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.WorkProjBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.SelectWorkProjectContract
import com.tallafen.banmacang.netService.ComResultListener

class SelectWorkProjectPresenter(private val mView: SelectWorkProjectContract.SelectWorkProjectView<*>) :
    SelectWorkProjectContract.SelectWorkProjectPresenter {

    private val mainService: MainService by lazy { MainService(mView as Viewable) }

    override fun start() {
    }

    override fun workProj(template_type: String?, page: String) {
        // The page size argument is always "10"; only template_type and page vary between calls,
        // and a null template_type is passed through unchanged.
        mainService.workProj(template_type, page, "10", object : ComResultListener<WorkProjBean>(mView as Viewable) {
            override fun success(result: WorkProjBean?) {
                mView.sucess(result)
            }
        })
    }
}
