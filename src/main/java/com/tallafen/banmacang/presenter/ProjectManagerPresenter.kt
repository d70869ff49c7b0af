/*
 * Lists project managers page by page with an optional search key, and can hand a project to a
 * manager. Paging state lives here: pageStr is the page to request, isLastData comes from the last
 * reply's has_next. The view must call addPageStr before asking for the next page.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.BaseBean
import com.tallafen.banmacang.bean.ProjMagerBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.ProjectManagerContract
import com.tallafen.banmacang.netService.ComResultListener
import com.tallafen.banmacang.utils.ToastUtils

class ProjectManagerPresenter(private val mView: ProjectManagerContract.ProjectManagerView<*>) : ProjectManagerContract.ProjectManagerPresenter{

    private val mainService: MainService by lazy { MainService(mView as Viewable) }

    /**
     * 1-based page number, sent as a string and reset to 1 on every refresh.
     */
    private var pageStr = 1

    private val limitStr = "10"

    private var searchKey = ""

    override fun start() {

    }

    /**
     * Updated only on a successful reply. Example: page 3 answers has_next=false, so isLastData
     * becomes true and the next paging call only shows a toast.
     */
    private var isLastData = false

    override fun addPageStr() {
        pageStr++
    }

    /**
     * false refreshes from page 1; true requests the current pageStr, so without a prior
     * addPageStr it fetches the same page again.
     */
    override fun projectMangerList(isPage: Boolean) {
        if (!isPage){
            pageStr = 1
            getProjectMangerList(false)
        }else{
            if (!isLastData){
                getProjectMangerList(true)
            }else{
                ToastUtils.showCenter(mView.getTargetActivity(),"没有更多数据了")
            }
        }
    }

    private fun getProjectMangerList(isPage: Boolean) {
        mainService.projMangerList(pageStr.toString(),limitStr,searchKey, object : ComResultListener<ProjMagerBean>(mView as Viewable) {
            override fun success(result: ProjMagerBean?) {
                if (result != null){
                    mView.projectMangerSuccess(result, isPage)
                    // Set after the view is notified, and only for a non-null result.
                    isLastData = !result.data.has_next
                }
            }
        })
    }

    override fun projToEngine(project_id: String, project_manager: String, project_manager_name: String) {

        val map: Map<String, String?> = mapOf(
                Pair("project_id", project_id),
                Pair("project_manager", project_manager),
                Pair("project_manager_name", project_manager_name)
        )

        mainService.projToEngine(map, object : ComResultListener<BaseBean>(mView as Viewable) {
            override fun success(result: BaseBean?) {
                mView.sucessToEngine()
            }

        })
    }

    /**
     * Only stored; it applies from the next list request on.
     */
    override fun addSearchKey(searchKey: String) {
        this.searchKey = searchKey
    }
}
