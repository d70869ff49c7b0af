/*
 * Presenter for the creation-success screen. It holds a lazily built MainService, but start does
 * nothing and no requests are made.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.CreatSucessContract

/**
 * @describe 创建成功界面
 *
 */
class CreatSucessPresenter(private val mView:CreatSucessContract.CreatSucessView<*>) : CreatSucessContract.CreatSucessPresenter {

    /**
     * The lazy delegate means the Viewable cast only runs if this property is ever read.
     */
    private val mainService: MainService by lazy {
        MainService(
            mView as Viewable
        )
    }
    override fun start() {

    }


}
