/*
 * Declares a clue-pool presenter that loads a paged, filtered clue list and a view that receives
 * it together with the isPage flag. The search text and clue status are set through separate
 * setters, while time, sort and region filters are passed with each load.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.CluePoolListBean

interface CluePoolContract {
    interface CluePoolActivityPresenter : BasePresenter {
        // 添加分页
        fun addPageStr()

        // 线索列表
        fun getCluePoolList(
            isPage: Boolean, time_type: Int, sort: String,
            province: String, city: String, district: String
        )

        //修改搜索框
        fun setSearchStr(searchStr: String)

        //修改状态选择
        fun setClueStatus(searchStr: Int)
    }

    interface CluePoolActivityView<E : BasePresenter> : BaseView<E> {
        // 线索列表
        fun successCluePoolList(cluePoolListBean: CluePoolListBean?, isPage: Boolean)
    }
}
