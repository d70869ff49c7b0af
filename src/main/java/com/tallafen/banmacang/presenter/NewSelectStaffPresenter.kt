/*
 * Presenter for the staff selection screen. It sends a task option and loads pages of work teams,
 * both through a lazily built MainService, and hands each successful result back to the view.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.BaseBean
import com.tallafen.banmacang.bean.ProjectTeamModel
import com.tallafen.banmacang.bean.TaskOptionPostBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.NewSelectStaffContract
import com.tallafen.banmacang.netService.ComResultListener

class NewSelectStaffPresenter constructor(private val mView : NewSelectStaffContract.NewSelectStaffView<*>) :
    NewSelectStaffContract.NewSelectStaffPresenter {


    /**
     * Built on first use. The view must also be a Viewable, since it is cast here and for every
     * listener.
     */
    private val mainService by lazy { MainService(mView as Viewable) }

    override fun optionTask(taskOptionPostBean: TaskOptionPostBean) {
        mainService?.taskOption( taskOptionPostBean,object : ComResultListener<BaseBean>(mView as Viewable){
            override fun success(result: BaseBean) {
                mView.sucessOption()
            }
        })
    }

    override fun staffList(type: String, constructionProcessId: String, page: Int) {
        // Page size is fixed at 10, and the page number is sent as text, so page 2 goes out as
        // "2".
        mainService.workTeamList( type ,  constructionProcessId ,  page.toString() ,  "10" , object : ComResultListener<ProjectTeamModel>(mView as Viewable){
                override fun success(result: ProjectTeamModel) {
                    mView.sucessListData(result)
                }

            }
        )
    }

    override fun start() {
    }


}
