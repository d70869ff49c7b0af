/*
 * Loads a paged list of project teams filtered by a type and a construction process id, which
 * addParams should set first; both start as empty strings. A refresh restarts at page 1. Later
 * pages need addPageStr first and stop once a response reports no next page.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.bean.ProjectTeamModel
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.PTContentContract
import com.tallafen.banmacang.netService.ComResultListener
import com.tallafen.banmacang.utils.ToastUtils

class PTContentPresenter(val mView: PTContentContract.PTContentView<*>) : PTContentContract.PTContentPresenter {
    // 为 true 表示没有更多数据
    internal var isLastData = false
    private var pageStr = 1
    private val limitStr = "10"
    private var type = ""
    private var constructionProcessId = ""

    /**
     * These values are kept for every later load, refreshes included.
     */
    override fun addParams(type: String, constructionProcessId: String) {
        this.type = type
        this.constructionProcessId = constructionProcessId
    }

    override fun projectTeamData(isPage: Boolean) {
        if (!isPage) {
            pageStr = 1
            getProjectTeam(type, constructionProcessId,false)
        } else {
            // Here the flag is the inverse of has_next, so false lets paging continue.
            if (!isLastData) {
                getProjectTeam(type, constructionProcessId,true)
            } else {
                ToastUtils.showCenter(mView.targetActivity, "没有更多数据了")
            }
        }

    }

    private fun getProjectTeam(type: String, constructionProcessId: String, isPage: Boolean) {
        mainService.workTeamList(type, constructionProcessId,pageStr.toString(), limitStr, object : ComResultListener<ProjectTeamModel>(mView) {
            override fun success(result: ProjectTeamModel?) {
                if (result != null) {
                    mView.ProjectTeamDataSuccess(result, isPage)
                    // For example, has_next true stores false, allowing one more page; a null
                    // result leaves the flag unchanged.
                    isLastData = !result.data.has_next
                }
            }
        })
    }

    private val mainService: MainService by lazy {
        MainService(mView)
    }

    override fun addPageStr() {
        pageStr++
    }

    override fun start() {

    }
}
