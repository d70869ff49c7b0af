/*
 * Fetches design team information with a caller-built parameter map and passes the response to the
 * view, with no paging or other state.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.bean.DesignTeamBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.DesignTeamContract
import com.tallafen.banmacang.netService.ComResultListener

class DesignTeamPresenter(private val mView: DesignTeamContract.DesignTeamView<*>) : DesignTeamContract.DesignTeamPresenter {

    private val mainService: MainService by lazy { MainService(mView) }

    override fun start() {}

    /**
     * 获取设计团队信息
     */
    override fun getDesignTeam(map: Map<String, Any>) {
        mainService.getDesignTeam(map, object : ComResultListener<DesignTeamBean>(mView) {
            override fun success(result: DesignTeamBean?) {
                // There is no null check here, so a null result is passed to the view as is.
                mView.successTeamData(result)
            }
        })
    }
}
