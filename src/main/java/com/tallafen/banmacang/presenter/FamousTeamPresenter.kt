/*
 * Fetches a team list through MainService using a caller-built map of mixed-type parameters and
 * forwards the FamousTeamBean to the view's successTeamData.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.bean.FamousTeamBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.FamousTeamContract
import com.tallafen.banmacang.netService.ComResultListener

/**
 * 名匠精选
 */
class FamousTeamPresenter(val mView: FamousTeamContract.FamousTeamView<*>) : FamousTeamContract.FamousTeamPresenter {

    /**
     * Built lazily on the first getFamousTeam call, and shares mView with every listener.
     */
    private val mainService: MainService by lazy { MainService(mView) }

    override fun getFamousTeam(map: Map<String, Any>) {
        mainService.getFamousTeam(map, object : ComResultListener<FamousTeamBean>(mView) {
            override fun success(result: FamousTeamBean) {
                mView.successTeamData(result)
            }
        })
    }

    override fun start() {

    }

}
