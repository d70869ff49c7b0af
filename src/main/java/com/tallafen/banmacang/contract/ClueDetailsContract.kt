/*
 * Declares a clue-details presenter that loads a clue, loads customer types, adds a customer and
 * converts a clue into a customer. Its view has one callback for each; only the customer-type list
 * may be null, and the two write callbacks carry no data.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.CluePoolDetailsBean
import com.tallafen.banmacang.bean.CusTypeListBean
import com.tallafen.banmacang.bean.CusTypePostBean

interface ClueDetailsContract {
    interface ClueDetailsPresenter : BasePresenter {
        // 获取线索详情
        fun getClueDetails(clue_id: String)

        // 获取客户类型列表
        fun getCusTypeList(cusTypePostBean: CusTypePostBean)

        // 新增客户
        fun postAddClue(
            params: Map<String, String>
        )

        // 转为客户
        fun putAddClue(params: Map<String, String>)
    }

    interface ClueDetailsView<E : BasePresenter> : BaseView<E> {
        // 获取线索详情
        fun successCLueDetails(cluePoolDetailsBean: CluePoolDetailsBean)

        // 获取客户类型列表
        fun successTypeList(cusTypeListBean: CusTypeListBean?)

        //新增客户
        fun addClueSuccess()

        //转为客户
        fun putCLueSuccess()
    }
}
