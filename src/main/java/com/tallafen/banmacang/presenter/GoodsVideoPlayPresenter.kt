/*
 * Pairs the video play view with a lazily created MainService; start does nothing, and the view is
 * cast to Viewable only on the first access to mainService.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.GoodsVideoPlayContract

class GoodsVideoPlayPresenter(private val mView: GoodsVideoPlayContract.GoodsVideoPlayView<*>) : GoodsVideoPlayContract.GoodsVideoPlayPresenter {


    private val mainService: MainService by lazy {
        MainService(mView as Viewable)
    }
    override fun start() {

    }


}
