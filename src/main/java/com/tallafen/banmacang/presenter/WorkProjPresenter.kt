/*
 * Fetches the site list for an optional project id through MainService and passes the result to
 * the view's sucess callback.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.WorkProjListBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.WorkProjContract
import com.tallafen.banmacang.netService.ComResultListener

/*
 * 引擎端工地列表
 * */
class WorkProjPresenter(val mView: WorkProjContract.WorkProjView<*>) : WorkProjContract.WorkProjPresenter {
    override fun workProjList(projId: String?) {
        mainService.workProjList(projId, object : ComResultListener<WorkProjListBean>(mView as Viewable) {
            override fun success(result: WorkProjListBean?) {
               // mView is a non-null property, so this block always runs, and sucess may receive a
               // null list.
               mView?.run {
                   sucess(result);
               }
            }
        })
    }

    private val mainService: MainService by lazy { MainService(mView as Viewable) }

    override fun start() {
    }

}
