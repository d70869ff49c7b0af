/*
 * Serves the hand-over screen: staffList fetches a staff list for the view, and projToEngine
 * submits a project_id with project_manager and project_manager_name. Successes go to the view;
 * failures get only ComResultListener's default handling.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.BaseBean
import com.tallafen.banmacang.bean.ProjToEngineBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.ProjToEngineContract
import com.tallafen.banmacang.netService.ComResultListener

class ProjToEnginePresenter(private val mView: ProjToEngineContract.ProjToEngineView<*>) : ProjToEngineContract.ProjToEnginePresenter{

    private val mainService: MainService by lazy { MainService(mView as Viewable) }

    override fun start() {

    }

    override fun projToEngine(project_id: String?, project_manager: String?, project_manager_name: String?) {

        // Null arguments stay in the map as null values; how they are sent depends on
        // MainService.projToEngine.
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

    override fun staffList() {
        mainService.staffList(object : ComResultListener<ProjToEngineBean>(mView as Viewable) {
            override fun success(result: ProjToEngineBean?) {
                mView.sucessList(result)
            }
        })
    }
}
