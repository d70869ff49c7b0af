/*
 * Sends a project-creation request built from a CreatProjPostBean. The result goes to the view's
 * sucess callback, and a failure goes to its fail callback after the listener's own error handling
 * has run.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.CreatProjBean
import com.tallafen.banmacang.bean.CreatProjPostBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.CreatProjectContract
import com.tallafen.banmacang.netService.ComResultListener

/**
 * @describe 创建项目界面数据交互层
 *
 */
class CreatProjectPresenter(internal val mView:CreatProjectContract.CreatProjectView<*>) : CreatProjectContract.CreatProjectPresenter {

    /**
     * Created lazily. A view that is not Viewable throws a ClassCastException on the first
     * postCreatProj.
     */
    private val mainService: MainService by lazy {
        MainService(
            mView as Viewable
        )
    }
    override fun start() {

    }

    override fun postCreatProj(creatProjPostBean: CreatProjPostBean) {
        mainService.postCreatProj(
            creatProjPostBean,
            object : ComResultListener<CreatProjBean>((mView as Viewable?)!!) {
                override fun success(result: CreatProjBean?) {
                    // Unlike the other presenters, this passes the result on even when it is null,
                    // so the view must handle null.
                    mView.sucess(result)
                }
                override fun error(code: Int, msg: String?) {
                    // super.error runs first, so the listener's default handling happens before
                    // the view is told about the failure.
                    super.error(code, msg)
                    mView.fail()
                }
            })

    }

}
