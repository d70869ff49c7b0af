/*
 * Declares a case-management presenter that pages through a store's cases and sets a case's
 * status, and a view that receives the list and the status change.
 */
package com.tallafen.banmacang.contract

import com.tallafen.banmacang.base.BasePresenter
import com.tallafen.banmacang.base.BaseView
import com.tallafen.banmacang.bean.CaseListBean

interface DecorationCaseManagerContract {
    interface DecorationCaseManagerPresenter : BasePresenter {
        // 加载分页
        fun addPageStr()

        // 获取案例管理列表
        fun getDecorationCaseList(storeId: String, status: Int, isPage: Boolean)

        // 设定案例状态
        fun putDecorationCase(caseId: String, status: Int)
    }

    interface DecorationCaseManagerView<E : BasePresenter> : BaseView<E> {
        // 获取案例管理列表
        fun decorationCaseListSuccess(caseListBean: CaseListBean, isPage: Boolean)

        // 设定案例状态
        fun decorationCaseSuccess()
    }
}
