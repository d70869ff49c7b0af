/*
 * Requests the rank list from MainService and passes it to the view only when a result and its
 * data are both present.
 */
package com.tallafen.banmacang.presenter

import com.tallafen.banmacang.base.Viewable
import com.tallafen.banmacang.bean.RankListBean
import com.tallafen.banmacang.common.MainService
import com.tallafen.banmacang.contract.LeaderBoardContract
import com.tallafen.banmacang.netService.ComResultListener

/**
 *  类描述 : 领军榜
 */
class LeaderBoardPresenter(private val mView: LeaderBoardContract.LeaderBoardView<*>) : LeaderBoardContract.LeaderBoardPresenter {

    /**
     * Created eagerly with the presenter, so a view that is not Viewable fails at construction,
     * unlike the lazy services in the other presenters.
     */
    private val mainService = MainService(mView as Viewable)

    override fun start() {

    }

    override fun getRankList() {
        mainService.getRankList(object : ComResultListener<RankListBean>(mView as Viewable) {
            override fun success(rankListBeanRankListBean: RankListBean?) {
                // If either the result or its data is null, the view receives no callback at all.
                if (rankListBeanRankListBean != null && rankListBeanRankListBean.data != null) {
                    mView.rankListSuccess(rankListBeanRankListBean)
                }
            }
        })
    }
}
