/*
 * Loads one project's detail by project id, code and scheme id through MainService and passes the
 * model, possibly null, straight to the view's sucessData.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.ProjectDetailModel
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.ProjDetailContract
import com.tallafen.banmacang.netService.ComResultListener

class ProjDetailPresenter(private val mView: ProjDetailContract.ProjDetailView<*>) : ProjDetailContract.ProjDetailPresenter{

    /**
     * Created on the first projDetail call; the view must also implement Viewable.
     */
    private val mainService: MainService by lazy { MainService(mView as Viewable) }

    override fun start() {

    }

    override fun projDetail(project_id: String?, code: String?, scheme_id: String?) {
        mainService.projDetail(project_id, code, scheme_id, object : ComResultListener<ProjectDetailModel>(mView as Viewable) {
            override fun success(result: ProjectDetailModel?) {
                mView.sucessData(result)
            }

        })
    }
}
