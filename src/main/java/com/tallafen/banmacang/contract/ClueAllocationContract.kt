/*
 * Declares a clue-allocation presenter that pages through clues and assigns them to users, and a
 * view that receives the clue list and the assignment result.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.ClueAllocationBean

interface ClueAllocationContract {
    interface ClueAllocationPresenter : BasePresenter {
        // 线索列表
        fun getClueServiceList(isPage: Boolean)

        // 线索列表加页
        fun addPageStr()

        // 线索分配
        fun postClueDistribution(
            clueIdList: ArrayList<Int>,
            userIdList: ArrayList<Long>
        )
    }

    interface ClueAllocationView<E : BasePresenter> : BaseView<E> {
        // 线索列表
        fun clueServiceSuccess(clueAllocationBean: ClueAllocationBean, isPage: Boolean)

        // 线索分配
        fun clueDistributionSuccess()
    }
}
