/*
 * Asks MainService for a project's work-process details and hands a non-null WorkProcessModel back
 * to the view. The view is cast to Viewable and backs both the service and the result listener.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.WorkProcessModel
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.WorkProcessContract
import com.tallafen.banmacang.netService.ComResultListener

class WorkProcessPresenter(val mView: WorkProcessContract.WorkProcessView<*>) : WorkProcessContract.WorkProcessPresenter {
    override fun workProcessDetails(projectId: String) {
        mainService.workProcessDetails(projectId, object : ComResultListener<WorkProcessModel>(mView as Viewable) {
            override fun success(result: WorkProcessModel?) {
                // A null result stops here, so workProcessDetailsSuccess is never called with
                // null.
                result?.run {
                    mView?.workProcessDetailsSuccess(this)
                }
            }
        })
    }

    private val mainService: MainService by lazy { MainService(mView as Viewable) }

    override fun start() {

    }
}
