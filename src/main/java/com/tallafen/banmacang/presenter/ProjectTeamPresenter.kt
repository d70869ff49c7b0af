/*
 * Implements the project-team presenter contract with an empty start and a lazily built
 * MainService, and issues no requests.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.ProjectTeamContract

class ProjectTeamPresenter(private val mView: ProjectTeamContract.ProjTeamView<*>) : ProjectTeamContract.ProjTeamPresenter{

    private val mainService: MainService by lazy { MainService(mView as Viewable) }

    override fun start() {

    }
}
