/*
 * Declares a view and presenter for a leaderboard. getRankList takes no arguments, and
 * rankListSuccess receives a non-null RankListBean.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.RankListBean

/**
* @Description 排行榜
 */
interface LeaderBoardContract {

    interface LeaderBoardView<E : BasePresenter> : BaseView<E> {
       //排行榜
        fun rankListSuccess(rankListBean: RankListBean)

    }
    interface LeaderBoardPresenter : BasePresenter {
        //排行榜
        fun getRankList()
    }
}
